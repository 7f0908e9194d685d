/*
 * Base presenter that queues intent sources before they are bound. bindIntent makes a new subject
 * for each source and adds the pair to pendingIntents; view states go through stateSubject. The
 * constructor leaves the queue empty, firstRun true and bound false. binder, viewSubscription,
 * stateObserver and disposables are not set here.
 */
package app.mvi;

import bd.i_2;

import java.util.ArrayList;

import tc.m_2;

public abstract class BasePresenter<V extends c7.a_2, VS> implements MviPresenter<V, VS> {

  public ViewStateRenderer<V, VS> binder;

  public boolean bound = false;

  public final rd.a_2<VS> stateSubject;

  public ArrayList pendingIntents;

  public boolean firstRun = true;

  public i_2 viewSubscription;

  public StateObserver stateObserver;

  public wc.b_2 disposables;

  /**
   * Each call adds one queue entry, even for a source that is already queued, and returns that
   * entry's subject to the caller.
   */
  public final rd.e bindIntent(IntentSource source) {
    rd.e subject = new rd.e(tc.e.a);
    pendingIntents.add(new PendingIntent2(subject, source));
    return subject;
  }

  public BasePresenter() {
    stateSubject = new rd.a_2();
    pendingIntents = new ArrayList(4);
    firstRun = true;
    pendingIntents.clear();
    bound = false;
  }

  public interface ViewStateRenderer<V extends c7.a_2, VS> {

    void render(V view, VS viewState);
  }

  public interface IntentSource<V extends c7.a_2, I> {

    m_2<I> intents(V view);
  }

  public final class PendingIntent2<I> {

    public final IntentSource<V, I> mapper;

    public final rd.d_2<I> subject;

    public PendingIntent2(rd.e subject, IntentSource mapper) {
      this.subject = subject;
      this.mapper = mapper;
    }
  }
}
