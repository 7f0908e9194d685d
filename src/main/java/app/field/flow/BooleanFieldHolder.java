/*
 * Builds one checkbox row for a service field inside the given layout and exposes its checked
 * state as a flow of field values. The label and hint both show the field name, and the box starts
 * from the stored value or the field default. The checked states pass through BooleanStringFlow
 * into a ServiceValueFlow tied to fieldEntity, which valueFlow returns.
 */
package app.field.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class BooleanFieldHolder implements ServiceFieldBinding {
    public final ServiceValueFlow binding;

    public BooleanFieldHolder(LinearLayout linearLayout, ServiceFieldNewEO fieldEntity, ServiceFieldValue fieldValue) {
        // attachToRoot is false because the row is added explicitly on the next line.
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.field_service_boolean, linearLayout, false);
        linearLayout.addView(view);
        CheckBox fieldCheckBox = view.findViewById(R.id.field_CheckBox);
        fieldCheckBox.setText(fieldEntity.getName());
        CheckBox fieldCheckBox2 = view.findViewById(R.id.field_CheckBox);
        String value;
        // A stored value is used only when fieldValue and its value are both non-null; otherwise
        // the default applies, so a stored null falls back to it.
        if (fieldValue == null || (value = fieldValue.getValue()) == null) {
            value = fieldEntity.getDefaultValue();
        }
        // Only the exact strings "1" or "true" check the box, so "0", "" or a null default all leave
        // it unchecked.
        fieldCheckBox2.setChecked(Intrinsics.areEqual(value, "1") || Intrinsics.areEqual(value, "true"));
        TextView hintTextView = view.findViewById(R.id.hint_TextView);
        Intrinsics.checkNotNullExpressionValue(hintTextView, "hint_TextView");
        com.ashokvarma.bottomnavigation.a_2.F(hintTextView, !kotlin.text.StringsKt.isBlank(fieldEntity.getName()));
        ((TextView) view.findViewById(R.id.hint_TextView)).setText(fieldEntity.getName());
        CheckBox fieldCheckBox3 = view.findViewById(R.id.field_CheckBox);
        Intrinsics.checkNotNullExpressionValue(fieldCheckBox3, "view.field_CheckBox");
        Flow combine = ViewFlows.checkedStates(fieldCheckBox3);
        BooleanStringFlow booleanToString = new BooleanStringFlow(combine);
        binding = new ServiceValueFlow(booleanToString, fieldEntity);
    }

    @Override
    public final Flow<ServiceFieldValue> valueFlow() {
        return binding;
    }
}
