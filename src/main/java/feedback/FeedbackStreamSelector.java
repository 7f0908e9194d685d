package feedback;

import app.review.ReviewView;

import app.servicedetail.ServiceDetailsView;

import settings.SettingsView;

import tc.m_2;

/**
 * Selects a view stream by index: 0 feedback page events, 1 review message changes, 2 service
 * detail intents, anything else settings intents. The view passed must match that type.
 */
public final class FeedbackStreamSelector implements b7.d_2.b_2
{
    public final int constructor;


    @Override
    public final m_2 a(c7.a_2 va)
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
