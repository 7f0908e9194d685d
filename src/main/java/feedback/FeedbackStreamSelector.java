/*
 * Chooses which stream of the bound view feeds a presenter intent, by the number given at
 * construction: 0 gives the page events of a FeedbackView, 1 the message changes of a ReviewView,
 * 2 the intents of a ServiceDetailsView, and any other number those of a SettingsView. A view of
 * the wrong type makes the cast throw.
 */
package feedback;

import app.review.ReviewView;

import app.servicedetail.ServiceDetailsView;

import app.settings.SettingsView;

import io.reactivex.Observable;

public final class FeedbackStreamSelector implements mvi.ViewModelPresenter.IntentSource
{
    public final int constructor;


    @Override
    public final Observable bind(com.hannesdorfmann.mosby3.mvp.MvpView va)
    {
        switch (constructor)
        {
            case 0:
                return ((FeedbackView)va).getPageEvents();

            case 1:
                return ((ReviewView)va).messageChanges();

            case 2:
                return ((ServiceDetailsView)va).getIntents();

            default:
                return ((SettingsView)va).getIntents();
        }
    }

    public FeedbackStreamSelector(int index)
    {
        constructor = index;
    }
}
