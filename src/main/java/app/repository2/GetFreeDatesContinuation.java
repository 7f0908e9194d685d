package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {63, 75},
   m = "getFreeDates"
)
public final class GetFreeDatesContinuation extends ContinuationImpl {
   // Holds state across the two resume points listed above.
   public String key;
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeDatesContinuation(RegistrationRepoImpl repo, Continuation<? super GetFreeDatesContinuation> continuation) {
      super((Continuation) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; fetchAvailableDates then receives null and this object.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchAvailableDates(null, this);
   }
}
