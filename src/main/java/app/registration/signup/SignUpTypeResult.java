/*
 * Value object for the sign-up type choice: the selected position and its item. The item's type
 * decides the order of the registration steps. equals and hashCode compare both fields.
 */
package app.registration.signup;

import com.sc.mfclocal.model.entity.registration.SignUpTypeItem;
import com.sc.mfclocal.model.entity.registration.StepTags;

import kotlin.collections.CollectionsKt;
import util.FlowUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SignUpTypeResult {

  public enum SignUpItemType { TYPE_EMPTY, TYPE_FILIAL, TYPE_SERVICE }

  /**
   * -1 from the no-argument constructor means nothing is selected.
   */
  public final int selectedItem;
  public final SignUpTypeItem item;

  public SignUpTypeResult(final int selectedItem,
      final SignUpTypeItem item) {
    this.selectedItem = selectedItem;
    this.item = item;
  }

  public SignUpTypeResult() {
    // The state before any selection, with no item, which leads getStepIds to the MFC-first order.
    this(-1, null);
  }

  public ArrayList<Integer> getStepIds() {
    final ArrayList<Integer> ids;
    // A null item counts as not a service, so it falls to the else branch.
    final SignUpItemType type = item != null ? item.getType() : null;
    // Choosing a service puts SERVICE right after SIGN_UP_TYPE and moves MFC to fifth place.
    if (type == SignUpItemType.TYPE_SERVICE) {
      final Iterable<StepTags> steps = FlowUtils.listOf(new StepTags[] { StepTags.SIGN_UP_TYPE, StepTags.SERVICE,
          StepTags.FIELDS, StepTags.TIME, StepTags.MFC, StepTags.PERSONAL_INFO });
      // Sizes the list to the step count, which is 6 here; 10 is used only for a non-collection
      // iterable.
      ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
      for (final StepTags v : steps) {
        ids.add(v.getId());
      }
    } else {
      // TYPE_EMPTY, TYPE_FILIAL or a null item choose the MFC before the service.
      final Iterable<StepTags> steps = FlowUtils.listOf(new StepTags[] { StepTags.SIGN_UP_TYPE, StepTags.MFC,
          StepTags.SERVICE, StepTags.FIELDS, StepTags.TIME, StepTags.PERSONAL_INFO });
      ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
      for (final StepTags v : steps) {
        ids.add(v.getId());
      }
    }
    // Each call returns a new list of six ids.
    return ids;
  }

  @Override
  public String toString() {
    return "SignUpTypeResult(selectedItem=" + selectedItem + ", item=" + item + ')';
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof SignUpTypeResult)) return false;

    final SignUpTypeResult other = (SignUpTypeResult)o;
    if (selectedItem != other.selectedItem) return false;
    if (!Intrinsics.areEqual(item, other.item)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // For example, selectedItem 2 with a null item gives 2 * 31 + 0 = 62.
    return selectedItem * 31 + (item == null ? 0 : item.hashCode());
  }
}
