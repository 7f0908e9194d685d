package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {101},
   m = "getFreeTimesByMfcId"
)
public final class GetFreeTimesByMfcIdContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeTimesByMfcIdContinuation(RegistrationRepoImpl repo, Continuation<? super GetFreeTimesByMfcIdContinuation> continuation) {
      super((Continuation) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; fetchFreeDates then receives null and this object.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchFreeDates(null, this);
   }
}
