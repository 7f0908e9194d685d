package app.loadrefresh;

import app.presenter.StatePresenter;

public final class LoadErrorMapper<T, R> implements xc.f_2 {
   public final ReloadMapper reloadMapper;

   /**
    * Maps a load error to RefreshError and also posts FetchState.Loaded with the same error to the
    * presenter's events.
    */
   @Override
   public final Object apply(Object input) {
      Throwable error = (Throwable) input;
      StatePresenter presenter = this.reloadMapper.presenter;
      presenter.events.d(new FetchState.Loaded(error));
      return new LRAction.RefreshError(error);
   }

   public LoadErrorMapper(ReloadMapper reloadMapper) {
      this.reloadMapper = reloadMapper;
   }
}
