package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

// Wraps a subscriber, enforcing the subscription rules and serializing the terminal events.
public final class StrictSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final AtomicThrowable errors;
    public volatile boolean done;
    public final AtomicLong requested;
    public final AtomicBoolean subscribed;
    public final AtomicReference<Subscription> upstream;

    public StrictSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void cancel() {
        // Once a terminal event has arrived, cancel leaves upstream untouched.
        if (this.done) {
            return;
        }
        SubscriptionHelper.cancel(this.upstream);
    }

    @Override
    public final void onComplete() {
        // done is set before the counter, so a later cancel does nothing.
        this.done = true;
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable errorHolder = this.errors;
        // The counter acts as a lock. Only the caller that raises it from 0 emits. An onNext still
        // running sees the increment and emits the terminal event itself.
        if (getAndIncrement() == 0) {
            Throwable thB = errorHolder.terminate();
            if (thB != null) {
                subscriber.onError(thB);
            } else {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.done = true;
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable errorHolder = this.errors;
        // An error that cannot be stored goes to RxJavaPlugins.onError instead of downstream.
        if (!errorHolder.addThrowable(th)) {
            RxJavaPlugins.onError(th);
        } else if (getAndIncrement() == 0) {
            subscriber.onError(errorHolder.terminate());
        }
    }

    @Override
    public final void onNext(T t4) {
        Subscriber<? super T> subscriber = this.downstream;
        AtomicThrowable errorHolder = this.errors;
        // No value is delivered after a terminal event, because the counter then stays above 0.
        if (get() == 0 && compareAndSet(0, 1)) {
            subscriber.onNext(t4);
            // A non-zero result means a terminal event arrived during delivery, and it is emitted
            // here.
            if (decrementAndGet() != 0) {
                Throwable thB = errorHolder.terminate();
                if (thB != null) {
                    subscriber.onError(thB);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    @Override
    public final void request(long j5) {
        // Non-positive amounts cancel the subscription and report an IllegalArgumentException.
        if (j5 > 0) {
            AtomicReference<Subscription> atomicReference = this.upstream;
            AtomicLong atomicLong = this.requested;
            Subscription subscription = atomicReference.get();
            if (subscription != null) {
                subscription.request(j5);
                return;
            }
            // Before upstream arrives, amounts add up in requested. The re-read covers a
            // subscription set in the meantime, and getAndSet(0) forwards the sum only once.
            if (SubscriptionHelper.validate(j5)) {
                io.reactivex.internal.util.BackpressureHelper.add(atomicLong, j5);
                Subscription subscription2 = atomicReference.get();
                if (subscription2 != null) {
                    long andSet = atomicLong.getAndSet(0L);
                    if (andSet != 0) {
                        subscription2.request(andSet);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        cancel();
        onError(new IllegalArgumentException(androidx.fragment.app.a_2.c("§3.9 violated: positive request amount required but it was ", j5)));
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first subscription is accepted. A second one is cancelled and reported as an
        // error.
        if (this.subscribed.compareAndSet(false, true)) {
            // Downstream gets this wrapper, so its requests pass through request and are held until
            // upstream is set.
            this.downstream.onSubscribe(this);
            AtomicReference<Subscription> atomicReference = this.upstream;
            AtomicLong atomicLong = this.requested;
            if (SubscriptionHelper.setOnce(atomicReference, subscription)) {
                // Requests made during downstream.onSubscribe are forwarded now.
                long andSet = atomicLong.getAndSet(0L);
                if (andSet != 0) {
                    subscription.request(andSet);
                    return;
                }
                return;
            }
            return;
        }
        subscription.cancel();
        cancel();
        onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
}
