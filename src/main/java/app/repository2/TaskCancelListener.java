package app.repository2;

import com.google.android.gms.tasks.OnCanceledListener;
import kotlin.coroutines.Continuation;

public final class TaskCancelListener implements OnCanceledListener {
   public final Continuation<Object> continuation;

   public TaskCancelListener(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onCanceled() {
      // Resumes with null, the same as the failure listener.
      this.continuation.resumeWith(null);
   }
}
