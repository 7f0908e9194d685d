/*
 * Reports whether code runs on the UI and supplies that Scheduler.
 */
package scheduling;

import io.reactivex.Scheduler;

public interface UiSchedulerProvider {

    boolean isOnUi();

    Scheduler getUiScheduler();
}
