package app.scheduling;

import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import scheduling.SchedulerProvider;
import scheduling.UiSchedulerProvider;

/** The app's schedulers: repository work on the I/O pool, screen updates on the main thread. */
public final class AppSchedulers implements SchedulerProvider, UiSchedulerProvider {
    @Override
    public Scheduler getScheduler() {
        return Schedulers.io();
    }

    @Override
    public boolean isOnUi() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Scheduler getUiScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
