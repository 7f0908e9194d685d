package additionalservices;

import mvi.ViewIntent;

/*
 * Base type of the view actions of the additional services screen.
 */
public abstract class AdditionalServicesEvent implements ViewIntent {
}
