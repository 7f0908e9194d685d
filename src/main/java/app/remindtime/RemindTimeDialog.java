/*
 * A dialog fragment that shows the allowed remind delays as a radio list, scrolls to and marks the
 * current selection, and reports the first tapped row. It wires an adapter, a pre-draw scroller
 * and a selection consumer. The consumer receives the object returned by the reveal helper and
 * sends it the chosen index. A nested formatter turns a minute count into readable text for
 * settings.
 */
package app.remindtime;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;

import com.jalnenex.circular_reveal_dialog.g_2;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import app.flow.ValidationPatterns;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.jalnenex.circular_reveal_dialog.d_2;

import kotlin.collections.CollectionsKt;

public final class RemindTimeDialog extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public final VariantAdapter adapter;
    /**
     * This map is emptied in onDestroyView.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    public View dialogView;
    /**
     * Reveal coordinates start at -1 and are passed unchanged to the reveal helper along with a
     * 400 ms duration.
     */
    public int revealX;
    public int revealY;
    /**
     * Set this before the dialog is created. It becomes the adapter's checked row and the position
     * the pre-draw scroller jumps to.
     */
    public int selectedIndex;

    public static final class DurationFormatter {
        // Formats a remind time given in minutes; a negative value means no reminder.
        public static String formatDuration(Resources resources, int i3) {
            String str;
            String strF5;
            String and_text;
            String comma_text;
            String strF;
            String strF2;
            String strF3;
            String strF4;
            // Negative input takes the else branch and returns the "don't remind" text. Zero
            // returns the plural for zero seconds inside the value format.
            if (i3 >= 0) {
                Object[] objArr = new Object[1];
                // The input is converted to seconds and then split into seconds, minutes, hours
                // and days. Whole minutes always leave a zero seconds remainder, so no seconds
                // part is produced.
                int i5 = i3 * 60;
                if (i5 == 0) {
                    strF = resources.getQuantityString(com.sc.mfckomi.R.plurals.seconds, 0, 0);
                    Intrinsics.checkNotNullExpressionValue(strF, "getQuantityString(R.plurals.seconds, 0, 0)");
                } else {
                    int i6 = i5 % 60;
                    int i7 = i5 / 60;
                    int i8 = i7 % 60;
                    int i9 = i7 / 60;
                    int i10 = i9 % 24;
                    int i11 = i9 / 24;
                    // Each unit is kept only when it is positive. Zero units become null and are
                    // dropped, so 60 minutes gives just "1 hour".
                    Number numValueOf = Integer.valueOf(i11);
                    if (!(numValueOf.intValue() > 0)) {
                        numValueOf = null;
                    }
                    if (numValueOf != null) {
                        int iIntValue = numValueOf.intValue();
                        strF2 = resources.getQuantityString(com.sc.mfckomi.R.plurals.days, iIntValue, Integer.valueOf(iIntValue));
                    } else {
                        strF2 = null;
                    }
                    Number numValueOf2 = Integer.valueOf(i10);
                    if (!(numValueOf2.intValue() > 0)) {
                        numValueOf2 = null;
                    }
                    if (numValueOf2 != null) {
                        int iIntValue2 = numValueOf2.intValue();
                        strF3 = resources.getQuantityString(com.sc.mfckomi.R.plurals.hours, iIntValue2, Integer.valueOf(iIntValue2));
                    } else {
                        strF3 = null;
                    }
                    Number numValueOf3 = Integer.valueOf(i8);
                    if (!(numValueOf3.intValue() > 0)) {
                        numValueOf3 = null;
                    }
                    if (numValueOf3 != null) {
                        int iIntValue3 = numValueOf3.intValue();
                        strF4 = resources.getQuantityString(com.sc.mfckomi.R.plurals.minutes, iIntValue3, Integer.valueOf(iIntValue3));
                    } else {
                        strF4 = null;
                    }
                    Number numValueOf4 = Integer.valueOf(i6);
                    if (!(numValueOf4.intValue() > 0)) {
                        numValueOf4 = null;
                    }
                    if (numValueOf4 != null) {
                        int iIntValue4 = numValueOf4.intValue();
                        strF5 = resources.getQuantityString(com.sc.mfckomi.R.plurals.seconds, iIntValue4, Integer.valueOf(iIntValue4));
                    } else {
                        strF5 = null;
                    }
                    and_text = resources.getString(com.sc.mfckomi.R.string.and_text);
                    String strE = " " + and_text + " ";
                    comma_text = resources.getString(com.sc.mfckomi.R.string.comma_text) + " ";
                    // Example: 1501 minutes is 1 day, 1 hour and 1 minute. The parts come out as
                    // "1 day, 1 hour and 1 minute", and 1500 minutes comes out as "1 day and 1
                    // hour".
                    ArrayList listM = kotlin.collections.ArraysKt.filterNotNullTo(new String[]{strF2, strF3, strF4, strF5}, new ArrayList<>());
                    Iterator it = listM.iterator();
                    if (!it.hasNext()) {
                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                    }
                    Object next = it.next();
                    int i12 = 1;
                    while (it.hasNext()) {
                        Object next2 = it.next();
                        int i13 = i12 + 1;
                        // This guards the running index against int overflow, in the way Kotlin's
                        // indexed reduce does.
                        if (i12 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str2 = (String) next;
                        String str3 = (String) next2;
                        // The last part is joined with "and", the others with a comma.
                        String separator;
                        // i12 is the index of the part being appended. It equals the last index
                        // only for the final part, which is joined with "and".
                        if (i12 == util.FlowUtils.lastIndex(listM)) {
                            separator = strE;
                        } else {
                            separator = comma_text;
                        }
                        next = r_2.e(str2, separator, str3);
                        i12 = i13;
                    }
                    strF = (String) next;
                }
                objArr[0] = strF;
                // The joined text is inserted into the settings value format string.
                str = resources.getString(com.sc.mfckomi.R.string.settings_remind_time_value_format, objArr);
                Intrinsics.checkNotNullExpressionValue(str, "{\n                    re…      )\n                }");
            } else {
                str = resources.getString(com.sc.mfckomi.R.string.settings_remind_time_dont_remind);
                Intrinsics.checkNotNullExpressionValue(str, "{\n                    re…remind)\n                }");
            }
            return str;
        }
    }

    public RemindTimeDialog() {
        this.adapter = new VariantAdapter();
        this.revealX = -1;
        this.revealY = -1;
    }

    @Override // androidx.fragment.app.n_2
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // The inflated view is kept in dialogView so the selection consumer can find the list
        // again after a tap.
        View viewInflate = LayoutInflater.from(requireContext()).inflate(com.sc.mfckomi.R.layout.dialog_remind_time, null);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(requireContext()).i\u2026dialog_remind_time, null)");
        this.dialogView = viewInflate;
        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(com.sc.mfckomi.R.id.variants_RecyclerView);
        RecyclerView recyclerView2 = recyclerView;
        requireContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, the two row refreshes from setSelectedPosition apply at once.
        recyclerView2.setItemAnimator(null);
        recyclerView2.setAdapter(this.adapter);
        // The list has no laid-out rows yet, so scrolling waits for the first pre-draw pass.
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new PreDrawScroller(recyclerView, recyclerView2, this));
        VariantAdapter variantAdapter = this.adapter;
        // One Variant is built per allowed delay, in the same order. This keeps adapter positions
        // equal to indexes into ValidationPatterns.ALLOWED_DELAYS, which SelectedIndexConsumer
        // relies on when it calls indexOf.
        Iterable iterable = ValidationPatterns.ALLOWED_DELAYS;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new Variant(((Number) it.next()).intValue()));
        }
        variantAdapter.submit(new recycler.BaseAdapter.Items(arrayList, null));
        // This must follow submit, so that the refreshed positions exist in the list.
        this.adapter.setSelectedPosition(this.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(com.sc.mfckomi.R.string.settings_remind_time);
        View view2 = this.dialogView;
        if (view2 != null) {
            builder.setView(view2);
            builder.setNegativeButton(android.R.string.cancel, null);
            AlertDialog alertDialog = builder.create();
            // The returned object goes to the selection consumer, which passes it the result
            // intent.
            d_2 resultListener = com.jalnenex.circular_reveal_dialog.e.a(this, alertDialog, new g_2(), this.revealX, this.revealY, 400L);
            PublishSubject<Variant> selectionEvents = this.adapter.itemClicks;
            selectionEvents.getClass();
            // firstElement takes only the first row tap. Later taps on the same dialog are not
            // handled.
            selectionEvents.firstElement().doOnSuccess(new SelectedIndexConsumer(this, resultListener)).subscribe();
            return alertDialog;
        }
        // This is reached only if dialogView were unset. It is assigned at the top of this method.
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
    }

    @Override // androidx.fragment.app.n_2
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
