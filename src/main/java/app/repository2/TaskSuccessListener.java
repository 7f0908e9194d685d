/*
 * Holds a task and a continuation, and when b() is called it ignores its argument and passes
 * task.i() to the continuation's resumeWith.
 */
package app.repository2;

public final class TaskSuccessListener<TResult> implements w3.e {
   public final wd.d_2<Object> continuation;
   public final w3.g_2<Object> task;

   public TaskSuccessListener(w3.u_2 task, wd.h_2 continuation) {
      this.continuation = continuation;
      this.task = task;
   }

   @Override
   public final void b(Object result) {
      this.continuation.resumeWith(this.task.i());
   }
}
