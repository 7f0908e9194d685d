/*
 * Holds a continuation and, when c() is called, passes null to its resumeWith.
 */
package app.repository2;

public final class TaskCancelListener implements w3.b_2 {
   public final wd.d_2<Object> continuation;

   public TaskCancelListener(wd.h_2 continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void c() {
      this.continuation.resumeWith(null);
   }
}
