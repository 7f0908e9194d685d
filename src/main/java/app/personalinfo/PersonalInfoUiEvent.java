/*
 * Defines the two view intents the personal-info screen handles, each a stateless singleton that
 * is compared by identity.
 */
package app.personalinfo;

import mvi.ViewIntent;

public abstract class PersonalInfoUiEvent implements ViewIntent {

    public static final class EditClick extends PersonalInfoUiEvent {
        public static final EditClick INSTANCE = new EditClick();
    }

    public static final class EmailClick extends PersonalInfoUiEvent {
        public static final EmailClick INSTANCE = new EmailClick();
    }
}
