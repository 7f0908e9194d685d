/*
 * Maps an integer type to one view intent stream for presenters: bind casts the given view to the
 * interface that type expects and returns that view's observable. Type 0 yields the where-to-go
 * reload intent that WhereToGoPresenter binds.
 */
package whereToGo;

import feedback.FeedbackView;
import app.review.ReviewView;
import app.servicedetail.ServiceDetailsView;
import app.servicedetail.ServiceDetailsViewModel;
import settings.SettingsView;

public final class ActionSourceMapper implements mvi.ViewModelPresenter.IntentSource {
   // Selects which view intent is bound
   public final int type;

   @Override
   public final io.reactivex.Observable bind(com.hannesdorfmann.mosby3.mvp.MvpView view) {
      switch (this.type) {
         case 0:
            return ((WhereToGoIntents) view).reloadIntent();
         case 1:
            return ((FeedbackView) view).getMessageState();
         case 2:
            return ((ReviewView) view).sendButtonState();
         case 3:
            return ((ReviewView) view).agreeChanges();
         case 4:
            {
               ServiceDetailsView serviceDetailsView = (ServiceDetailsView) view;
               return serviceDetailsView.getPageEvents();
            }
         case 5:
            return ((SettingsView) view).pushChanges();
         // Any type outside 0 to 5, negatives included, takes the settings logout stream.
         default:
            return ((SettingsView) view).logoutChanges();
      }
   }

   public ActionSourceMapper(int type) {
      this.type = type;
   }
}
