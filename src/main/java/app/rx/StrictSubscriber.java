/*
 * The AtomicInteger value is a gate. An item is passed down only when it moves 0 to 1, so items
 * that arrive while another call holds the gate are dropped. A terminal call that finds the gate
 * held raises it and leaves delivery to the item path. Requests made before an upstream exists are
 * saved in requested and sent once it is set.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kf.b_2;
import kf.c_2;

import tc.h_2;

// Wraps a subscriber, enforcing the subscription rules and serializing the terminal events.
public final class StrictSubscriber<T> extends AtomicInteger implements h_2<T>, c_2 {
    public final b_2<? super T> downstream;
    public final md.b_2 errors;
    public volatile boolean done;
    public final AtomicLong requested;
    public final AtomicBoolean subscribed;
    public final AtomicReference<c_2> upstream;

    public StrictSubscriber(b_2<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new md.b_2();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<>();
        this.subscribed = new AtomicBoolean();
    }

    @Override // kf.c_2
    public final void cancel() {
        // After a terminal event, cancel does nothing.
        if (this.done) {
            return;
        }
        ld.b_2.d(this.upstream);
    }

    @Override // kf.b_2
    public final void a() {
        this.done = true;
        b_2<? super T> subscriber = this.downstream;
        md.b_2 errorHolder = this.errors;
        // If an item is being delivered, the count goes to 2 and d delivers the terminal event
        // when it decrements.
        if (getAndIncrement() == 0) {
            Throwable thB = errorHolder.b();
            if (thB != null) {
                subscriber.onError(thB);
            } else {
                subscriber.a();
            }
        }
    }

    @Override // kf.b_2
    public final void onError(Throwable th) {
        this.done = true;
        b_2<? super T> subscriber = this.downstream;
        md.b_2 errorHolder = this.errors;
        // When errors.a rejects the throwable, it goes to pd.a_2.b instead of the downstream.
        if (!errorHolder.a(th)) {
            pd.a_2.b(th);
        } else if (getAndIncrement() == 0) {
            subscriber.onError(errorHolder.b());
        }
    }

    @Override // kf.b_2
    public final void d(T t4) {
        b_2<? super T> subscriber = this.downstream;
        md.b_2 errorHolder = this.errors;
        if (get() == 0 && compareAndSet(0, 1)) {
            subscriber.d(t4);
            // A nonzero result means a terminal call arrived during delivery. The stored error, if
            // any, wins over completion.
            if (decrementAndGet() != 0) {
                Throwable thB = errorHolder.b();
                if (thB != null) {
                    subscriber.onError(thB);
                } else {
                    subscriber.a();
                }
            }
        }
    }

    @Override // kf.c_2
    public final void e(long j5) {
        if (j5 > 0) {
            AtomicReference<c_2> atomicReference = this.upstream;
            AtomicLong atomicLong = this.requested;
            c_2 subscription = atomicReference.get();
            // Once upstream is set, requests go straight to it.
            if (subscription != null) {
                subscription.e(j5);
                return;
            }
            if (ld.b_2.g(j5)) {
                // The amount is recorded in requested, then upstream is read again. If f stored it
                // in between, the pending total is taken with getAndSet(0) so it is sent only
                // once.
                c5.a_2.m(atomicLong, j5);
                c_2 subscription2 = atomicReference.get();
                if (subscription2 != null) {
                    long andSet = atomicLong.getAndSet(0L);
                    if (andSet != 0) {
                        subscription2.e(andSet);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Zero or negative amounts, such as e(0), cancel and report the §3.9 error.
        cancel();
        onError(new IllegalArgumentException(androidx.fragment.app.a_2.c("§3.9 violated: positive request amount required but it was ", j5)));
    }

    @Override // kf.b_2
    public final void f(c_2 subscription) {
        // Only the first call passes this compare-and-set.
        if (this.subscribed.compareAndSet(false, true)) {
            // The downstream is given this object before upstream is stored. Any request it makes
            // in this callback is saved in requested and flushed just below.
            this.downstream.f(this);
            AtomicReference<c_2> atomicReference = this.upstream;
            AtomicLong atomicLong = this.requested;
            if (ld.b_2.f(atomicReference, subscription)) {
                long andSet = atomicLong.getAndSet(0L);
                if (andSet != 0) {
                    subscription.e(andSet);
                    return;
                }
                return;
            }
            return;
        }
        // On a repeat call, the new subscription and the current one are both cancelled, then the
        // §2.12 error is reported.
        subscription.cancel();
        cancel();
        onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
}
