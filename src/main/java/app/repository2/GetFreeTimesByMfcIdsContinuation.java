package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {116},
   m = "getFreeTimesByMfcIds"
)
public final class GetFreeTimesByMfcIdsContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeTimesByMfcIdsContinuation(RegistrationRepoImpl repo, Continuation<? super GetFreeTimesByMfcIdsContinuation> continuation) {
      super((Continuation) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; fetchFreeTimes then receives null and this object.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchFreeTimes(null, this);
   }
}
