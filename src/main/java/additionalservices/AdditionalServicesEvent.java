package additionalservices;

import app.mvi.core.ViewAction;

/*
 * Base type of the view actions of the additional services screen.
 */
public abstract class AdditionalServicesEvent implements ViewAction {
}
