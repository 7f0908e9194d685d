/*
 * Carries resumption state for a RegistrationRepoImpl call: each invokeSuspend stores the value it
 * was resumed with, then calls fetchFreeDates again, passing null and itself as the continuation.
 */
package app.repository2;

@yd.e(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {101},
   m = "getFreeTimesByMfcId"
)
public final class GetFreeTimesByMfcIdContinuation extends yd.c_2 {
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeTimesByMfcIdContinuation(RegistrationRepoImpl repo, wd.d_2<? super GetFreeTimesByMfcIdContinuation> continuation) {
      super((wd.d_2) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit is idempotent: labelBits 0 becomes -2147483648 and stays that on later
      // calls.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchFreeDates(null, this);
   }
}
