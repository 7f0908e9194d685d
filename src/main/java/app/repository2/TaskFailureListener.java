package app.repository2;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.coroutines.Continuation;

public final class TaskFailureListener implements OnFailureListener {
   public final Continuation<Object> continuation;

   public TaskFailureListener(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onFailure(Exception e) {
      // Resumes with null; the exception is not passed on.
      this.continuation.resumeWith(null);
   }
}
