/*
 * Builds one checkbox row for a service field inside the given layout and turns its checked state
 * into a flow of field values. The constructor inflates the row, sets the label and hint from the
 * field name, and seeds the check from the stored or default value. It then wraps the checkbox's
 * checked states in CheckBoxIntFlow, CheckBoxStringFlow and CheckBoxValueFlow, in that order, and
 * valueFlow returns the end of that chain.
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

public final class ArticleBooleanFieldHolder implements ServiceFieldBinding {
    public final CheckBoxValueFlow binding;

    public ArticleBooleanFieldHolder(LinearLayout linearLayout, ServiceFieldNewEO fieldEntity, ServiceFieldValue fieldValue) {
        // The row is inflated with attachToRoot false and added on the next line, so it is
        // attached exactly once.
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.field_service_boolean, linearLayout, false);
        linearLayout.addView(view);
        CheckBox fieldCheckBox = view.findViewById(R.id.field_CheckBox);
        fieldCheckBox.setText(fieldEntity.getName());
        CheckBox fieldCheckBox2 = view.findViewById(R.id.field_CheckBox);
        String value;
        if (fieldValue == null || (value = fieldValue.getValue()) == null) {
            value = fieldEntity.getDefaultValue();
        }
        // Only the exact string "1" checks the box here; "true" leaves it unchecked.
        fieldCheckBox2.setChecked(Intrinsics.areEqual(value, "1"));
        TextView hintTextView = view.findViewById(R.id.hint_TextView);
        Intrinsics.checkNotNullExpressionValue(hintTextView, "hint_TextView");
        com.ashokvarma.bottomnavigation.a_2.F(hintTextView, !kotlin.text.StringsKt.isBlank(fieldEntity.getName()));
        ((TextView) view.findViewById(R.id.hint_TextView)).setText(fieldEntity.getName());
        CheckBox fieldCheckBox3 = view.findViewById(R.id.field_CheckBox);
        Intrinsics.checkNotNullExpressionValue(fieldCheckBox3, "view.field_CheckBox");
        Flow combine = ViewFlows.checkedStates(fieldCheckBox3);
        CheckBoxIntFlow checkToInt = new CheckBoxIntFlow(combine);
        CheckBoxStringFlow intToString = new CheckBoxStringFlow(checkToInt);
        binding = new CheckBoxValueFlow(intToString, fieldEntity);
    }

    @Override
    public final Flow<ServiceFieldValue> valueFlow() {
        return binding;
    }
}
