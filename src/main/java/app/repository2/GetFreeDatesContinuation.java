/*
 * Keeps a RegistrationRepoImpl call's state between resumptions: invokeSuspend saves the incoming
 * value in result, flags labelBits, then re-enters fetchAvailableDates with null and this object
 * as continuation.
 */
package app.repository2;

@yd.e(
   c = "com.sc.mfclocal.data.repository.RegistrationRepoImpl",
   f = "RegistrationRepoImpl.kt",
   l = {63, 75},
   m = "getFreeDates"
)
public final class GetFreeDatesContinuation extends yd.c_2 {
   public String key;
   public Object result;
   public int labelBits;
   public final RegistrationRepoImpl repo;

   public GetFreeDatesContinuation(RegistrationRepoImpl repo, wd.d_2<? super GetFreeDatesContinuation> continuation) {
      super((wd.d_2) continuation);
      this.repo = repo;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the top bit and keeps the others, e.g. labelBits 1
      // becomes -2147483647.
      this.labelBits |= Integer.MIN_VALUE;
      return this.repo.fetchAvailableDates(null, this);
   }
}
