/*
 * Supplies an RxJava Scheduler through one getter.
 */
package scheduling;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler getScheduler();
}
