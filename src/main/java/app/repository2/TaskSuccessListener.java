package app.repository2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import kotlin.coroutines.Continuation;

public final class TaskSuccessListener<TResult> implements OnSuccessListener<Object> {
   public final Continuation<Object> continuation;
   public final Task<Object> task;

   public TaskSuccessListener(Task task, Continuation continuation) {
      this.continuation = continuation;
      this.task = task;
   }

   @Override
   public final void onSuccess(Object result) {
      // Resumes with the value read from the stored task, not the listener argument.
      this.continuation.resumeWith(this.task.getResult());
   }
}
