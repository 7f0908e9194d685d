package app.loadrefresh;

import mvi.ViewModelPresenter;

public final class LoadErrorMapper<T, R> implements io.reactivex.functions.Function {
   public final ReloadMapper reloadMapper;

   /**
    * Maps a load error to RefreshError and also posts RefreshState.RefreshingError with the same error to the
    * presenter's events.
    */
   @Override
   public final Object apply(Object input) {
      Throwable error = (Throwable) input;
      ViewModelPresenter presenter = this.reloadMapper.presenter;
      presenter.events.onNext(new RefreshState.RefreshingError(error));
      return new LRAction.RefreshError(error);
   }

   public LoadErrorMapper(ReloadMapper reloadMapper) {
      this.reloadMapper = reloadMapper;
   }
}
