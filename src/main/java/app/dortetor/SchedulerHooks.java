package app.dortetor;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class SchedulerHooks {

	public static volatile Consumer<? super Throwable> errorHandler;

	/**
	 * Passes the error to {@link #errorHandler}. Errors of types other than the known
	 * bug types are wrapped in an UndeliverableException first. If no handler is set,
	 * or the handler itself throws, the error goes to the current thread's uncaught
	 * exception handler.
	 *
	 * @param error the unexpected exception
	 */
	public static void reportError(Throwable error) {
		// Read once into a local, so a concurrent change to the volatile field cannot swap the
		// handler between the null check and the call.
		Consumer<? super Throwable> c = errorHandler;
		if (error == null) {
			// Replaced so the handler and the uncaught path always receive a non-null error.
			error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
		} else {
			if (!(error instanceof OnErrorNotImplementedException
					|| error instanceof MissingBackpressureException
					|| error instanceof IllegalStateException
					|| error instanceof NullPointerException
					|| error instanceof IllegalArgumentException
					|| error instanceof CompositeException)) {
				error = new UndeliverableException(error);
			}
		}

		if (c != null) {
			try {
				c.accept(error);
				return;
			} catch (Throwable t2) {
				t2.printStackTrace();
				Thread thread = Thread.currentThread();
				// After the handler's own failure is reported, control falls through, and the
				// original error is reported as well.
				thread.getUncaughtExceptionHandler().uncaughtException(thread, t2);
			}
		}

		error.printStackTrace();
		Thread thread = Thread.currentThread();
		thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
	}

	public static Scheduler callScheduler(Callable<Scheduler> scheduler) {
		try {
			Object sch = scheduler.call();
			ObjectHelper.requireNonNull(sch, "Scheduler Callable result can't be null");
			return (Scheduler) sch;
		} catch (Throwable ex) {
			// The method declares no checked exceptions, so any failure from call leaves as
			// whatever wrapOrThrow returns.
			throw ExceptionHelper.wrapOrThrow(ex);
		}
	}

	public static void checkRunnable(Runnable run) {
		if (run == null) {
			throw new NullPointerException("run is null");
		}
	}
}
