package app.loadrefresh;

import app.util.ConstantMapper;
import app.util.ErrorHandler;
import app.util.ExceptionMapper;
import app.util.ExceptionMatcher;
import app.util.ValueMatcher;

import gd.c0_2;
import gd.d0_2;
import gd.e0;
import gd.f0_2;
import gd.g0_2;
import gd.h0_2;
import gd.p0_2;
import gd.p_2;
import gd.t0_2;
import gd.y_2;
import gd.z;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds the refresh pipeline for one input: it merges the load results with RefreshCancelled,
 * which is emitted when refresh intents arrive, and ends on the cancelled value.
 */
public final class ReloadMapper<T, R> implements xc.f_2 {
   public final LRPresenter presenter;

   @Override
   public final Object apply(Object input) {
      tc.m_2 loaded = this.presenter.loadModel(input).h();
      b1.a_2 mapper = b1.a_2.x;
      y_2 mapped = new y_2<>(loaded, mapper);
      LoadErrorMapper errorMapper = new LoadErrorMapper<>(this);
      gd.d_2 refresh = new d0_2<>(mapped, errorMapper).r(new LRAction.RefreshStarted(0));
      LRPresenter owner = this.presenter;
      tc.m_2 reloadIntents = tc.m_2.o(owner.neverEvents, owner.refreshStream);
      // This one instance both feeds the cancel branch and is the value ValueMatcher looks for, so
      // they must stay the same object.
      LRAction.RefreshCancelled cancelled = new LRAction.RefreshCancelled(0);
      // The same Exception object goes to ExceptionMapper and ExceptionMatcher. It is created once
      // per apply and shared by both.
      Exception cancellation = new Exception();
      AtomicReference reference = new AtomicReference<>();
      e0.c_2 subscriber = new e0.c_2<>(reference);
      g0_2 published = new e0<>(subscriber, refresh, reference);
      TimeUnit unit = TimeUnit.NANOSECONDS;
      jd.l_2 scheduler = qd.a_2.d;
      // The count 2 checked here is the count passed to h0_2 below; change both together.
      zc.b_2.c(2, "subscriberCount");
      if (unit == null) {
         throw new NullPointerException("unit is null");
      }
      if (scheduler == null) {
         throw new NullPointerException("scheduler is null");
      }
      h0_2 shared = new h0_2<>(new f0_2<>(published.f()), 2, unit, scheduler);
      z sharedSource = new z<>(shared);
      ExceptionMapper exceptionMapper = new ExceptionMapper<>(cancellation);
      y_2 failing = new y_2<>(sharedSource, exceptionMapper);
      gd.g_2 results = new gd.g_2<>(failing);
      // shared feeds both the results branch and the reload branch, so the load runs through one
      // shared upstream.
      p0_2 untilReload = new p0_2<>(reloadIntents, shared);
      z reloadSource = new z<>(untilReload);
      com.ashokvarma.bottomnavigation.a_2 filter = com.ashokvarma.bottomnavigation.a_2.I;
      p_2 filtered = new p_2<>(reloadSource, filter);
      ConstantMapper cancelledMapper = new ConstantMapper<>(cancelled);
      tc.m_2 merged = tc.m_2.o(results, new y_2<>(filtered, cancelledMapper));
      ValueMatcher cancelledMatcher = new ValueMatcher<>(cancelled);
      t0_2 untilCancelled = new t0_2<>(merged, cancelledMatcher);
      ExceptionMatcher exceptionMatcher = new ExceptionMatcher(cancellation);
      ErrorHandler errorHandler = new ErrorHandler<>(exceptionMatcher);
      return new c0_2<>(untilCancelled, errorHandler);
   }

   public ReloadMapper(LRPresenter presenter) {
      this.presenter = presenter;
   }
}
