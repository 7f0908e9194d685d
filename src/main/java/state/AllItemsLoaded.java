/*
 * Models a StateItem holding one count, with equals and hashCode based only on originalItemsCount
 * and an id that is the same for every instance.
 */
package state;

import androidx.recyclerview.widget.r_2;

public final class AllItemsLoaded implements StateItem {
   public final int originalItemsCount;

   public AllItemsLoaded(int originalItemsCount) {
      this.originalItemsCount = originalItemsCount;
   }

   @Override
   public final String toString() {
      return r_2.f(android.support.v4.media.b_2.i("AllItemsLoaded(originalItemsCount="), this.originalItemsCount, ")");
   }

   @Override
   public final int hashCode() {
      // Returning the count itself keeps hashCode consistent with equals: two items with count 3
      // are equal and both hash to 3.
      return this.originalItemsCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AllItemsLoaded) {
            AllItemsLoaded item = (AllItemsLoaded)other;
            if (this.originalItemsCount == item.originalItemsCount) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * The constant ignores originalItemsCount, so items with counts 3 and 5 share one id even
    * though equals tells them apart.
    */
   @Override
   public final long getId() {
      return 239436367872309623L;
   }
}
