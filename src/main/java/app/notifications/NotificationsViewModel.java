/*
 * Presenter for the notifications screen. Its change stream is the repository's notification
 * stream mapped by a ResultMapper, exposed through getStates. reduce turns each change into a
 * fresh NotificationsViewState, starting from a state whose list is null.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;

import holders.ValueHolder;

import io.reactivex.Observable;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

import mvi.ViewModelPresenter;
import mvi.Change;


import app.repository.NotificationRepository;

import scheduling.UiSchedulerProvider;

import whereToGo.ResultMapper;

public final class NotificationsViewModel extends ViewModelPresenter {

    public final Observable stateFlow;

    public final NotificationsViewState initialState;

    @Override
    public final Object getInitialState() {
        return initialState;
    }

    @Override
    public final Object reduce(Object s, Change c) {
        Intrinsics.checkNotNullParameter((NotificationsViewState) s, "vs");
        Intrinsics.checkNotNullParameter(c, "change");
        if (!(c instanceof NotificationsChange)) {
            // Intrinsics.checkNotNull(null) throws at once, so a change of any other type ends
            // here with an exception.
            Intrinsics.checkNotNull(null);
            throw new KotlinNothingValueException();
        }
        if (!(((NotificationsChange) c) instanceof NotificationsChange.NotificationsListChanged)) {
            throw new NoWhenBranchMatchedException();
        }
        // The new state depends only on the change; the previous state is just checked for null.
        return new NotificationsViewState((((NotificationsChange.NotificationsListChanged) c).notifications));
    }

    @Override
    public final Observable<Change> getStates() {
        return stateFlow;
    }

    public NotificationsViewModel(ValueHolder useCase, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        // A null list makes the fragment show its progress bar until the first list arrives.
        this.initialState = new NotificationsViewState(null);
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        stateFlow = ((NotificationRepository) useCase.value).observeNotifications().map(new ResultMapper(8));
    }
}
