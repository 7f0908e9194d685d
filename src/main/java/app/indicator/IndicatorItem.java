/*
 * Indicator entry with four fixed fields and one mutable checked flag. Equality and hashing cover
 * all five fields, so two items with the same text are unequal when only one of them is checked.
 */
package app.indicator;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.r_2;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class IndicatorItem {
   public final int id;
   public final String title;
   public final String altTitle;
   public final String description;
   /**
    * IndicatorAdapter.select writes this flag. Because equals and hashCode use it, toggling it
    * changes the hash of an item that is already stored in a hash-based collection.
    */
   public boolean checked;

   public IndicatorItem(int id, String title, String altTitle, String description) {
      this.id = id;
      this.title = title;
      this.altTitle = altTitle;
      this.description = description;
      this.checked = false;
   }

   @Override
   public final int hashCode() {
      // Each later field is folded in as (sum + fieldHash) * 31, with a null string counting as 0,
      // and checked adds 1 at the very end. For example, if the title step yields T and both
      // optional strings are null, a checked item hashes to T * 31 * 31 + 1 and an unchecked one
      // to T * 961.
      int result = this.id * 31;
      int titleHash = HashCodes.accumulate(this.title, result, 31);
      String altTitle = this.altTitle;
      int altTitleHash = (titleHash + (altTitle == null ? 0 : altTitle.hashCode())) * 31;
      String description = this.description;
      int descriptionHash = (altTitleHash + (description != null ? description.hashCode() : 0)) * 31;
      int checkedHash = this.checked ? 1 : 0;
      return descriptionHash + (checkedHash != 0 ? 1 : checkedHash);
   }

   @Override
   public final String toString() {
      StringBuilder builder = b_2.i("IndicatorItem(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", altTitle=");
      builder.append(this.altTitle);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", isChecked=");
      return r_2.h(builder, this.checked, ')');
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof IndicatorItem)) {
         return false;
      }
      IndicatorItem item = (IndicatorItem) other;
      // The int id is compared first. The strings go through Intrinsics.areEqual, so two nulls
      // count as equal.
      if (this.id != item.id) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, item.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.altTitle, item.altTitle)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.description, item.description)) {
         return false;
      }
      return this.checked == item.checked;
   }
}
