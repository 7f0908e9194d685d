package app.loadrefresh;

import gd.d0_2;
import gd.y_2;

/**
 * Maps each input to the actions of one fresh loadModel call, attaching LoadingStarted and mapping
 * errors through errorMapper.
 */
public final class LoadMapper<T, R> implements xc.f_2 {
   public final LRPresenter presenter;

   @Override
   public final Object apply(Object input) {
      tc.m_2 loaded = this.presenter.loadModel(input).h();
      c5.a_2 mapper = c5.a_2.a0;
      y_2 mapped = new y_2<>(loaded, mapper);
      com.ashokvarma.bottomnavigation.a_2 errorMapper = com.ashokvarma.bottomnavigation.a_2.A;
      return new d0_2<>(mapped, errorMapper).r(new LRAction.LoadingStarted(0));
   }

   public LoadMapper(LRPresenter presenter) {
      this.presenter = presenter;
   }
}
