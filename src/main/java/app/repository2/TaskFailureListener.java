/*
 * Holds a continuation and, when e() receives an exception, passes null to its resumeWith without
 * forwarding the exception.
 */
package app.repository2;

public final class TaskFailureListener implements w3.d_2 {
   public final wd.d_2<Object> continuation;

   public TaskFailureListener(wd.h_2 continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void e(Exception e) {
      this.continuation.resumeWith(null);
   }
}
