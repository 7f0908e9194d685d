/*
 * Resumes a suspended RegistrationRepoImpl call: invokeSuspend records the resumed value in
 * result, marks labelBits, then calls fetchFreeTimes again with null and this object.
 */
package app.repository2;

@yd.e(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {116},
   m = "getFreeTimesByMfcIds"
)
public final class GetFreeTimesByMfcIdsContinuation extends yd.c_2 {
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeTimesByMfcIdsContinuation(RegistrationRepoImpl repo, wd.d_2<? super GetFreeTimesByMfcIdsContinuation> continuation) {
      super((wd.d_2) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit changes here, e.g. labelBits 2 becomes -2147483646.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchFreeTimes(null, this);
   }
}
