package app.loadrefresh;

import java.util.List;

import o3.i9_2;

import s3.q2_2;
import s3.t2_2;

public final class ReplaceWithSecond implements xc.b_2, q2_2 {
   public static final ReplaceWithSecond INSTANCE = new ReplaceWithSecond();
   public static final ReplaceWithSecond SUPPLIER = new ReplaceWithSecond();

   @Override
   public Object a() {
      List list = t2_2.a;
      return i9_2.t.a().H();
   }

   /**
    * As a combiner, it drops the first value and keeps the second.
    */
   @Override
   public Object apply(Object first, Object second) {
      return second;
   }
}
