package app.mvi;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.UnicastSubject;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * Base presenter that queues view intent sources and holds state in stateSubject.
 */
public abstract class BasePresenter<V extends MvpView, VS> implements MviPresenter<V, VS> {

  public ViewStateRenderer<V, VS> binder;

  public boolean bound = false;

  public final BehaviorSubject<VS> stateSubject;

  /**
   * Raw list of PendingIntent2 entries, kept in the order bindIntent was called.
   */
  public ArrayList pendingIntents;

  public boolean firstRun = true;

  public LambdaObserver viewSubscription;

  public StateObserver stateObserver;

  public CompositeDisposable disposables;

  /**
   * Each call queues a fresh subject paired with its source and returns it at once; sources are
   * not subscribed here.
   */
  public final UnicastSubject bindIntent(IntentSource source) {
    UnicastSubject subject = UnicastSubject.create(Flowable.bufferSize());
    pendingIntents.add(new PendingIntent2(subject, source));
    return subject;
  }

  public BasePresenter() {
    stateSubject = BehaviorSubject.create();
    pendingIntents = new ArrayList(4);
    firstRun = true;
    pendingIntents.clear();
    bound = false;
  }

  public interface ViewStateRenderer<V extends MvpView, VS> {

    void render(V view, VS viewState);
  }

  public interface IntentSource<V extends MvpView, I> {

    Observable<I> intents(V view);
  }

  public final class PendingIntent2<I> {

    public final IntentSource<V, I> mapper;

    public final Subject<I> subject;

    public PendingIntent2(UnicastSubject subject, IntentSource mapper) {
      this.subject = subject;
      this.mapper = mapper;
    }
  }
}
