/*
 * Builds one free-text input row for a service field and exposes its text as a flow of field
 * values. The label shows the field name, the required marker is paired with the field's required
 * flag, and the input starts from the stored or default value. The edit text's states run through
 * StringTextFlow into a StringValueFlow, which valueFlow returns.
 */
package app.field.flow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class StringFieldHolder implements ServiceFieldBinding {
    public final StringValueFlow binding;

    public StringFieldHolder(LinearLayout linearLayout, ServiceFieldNewEO fieldEntity, ServiceFieldValue fieldValue) {
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.new_field_service_string, linearLayout, false);
        linearLayout.addView(view);
        ((AppCompatTextView) view.findViewById(R.id.tv_label)).setText(fieldEntity.getName());
        TextInputEditText textInputEditText = view.findViewById(R.id.field_EditText);
        String value;
        // The stored value is taken only when fieldValue and its value are both non-null; a null
        // default then leaves the input empty, since TextView shows null text as empty.
        if (fieldValue == null || (value = fieldValue.getValue()) == null) {
            value = fieldEntity.getDefaultValue();
        }
        textInputEditText.setText(value);
        AppCompatTextView tvIsRequired = view.findViewById(R.id.tv_is_required);
        Intrinsics.checkNotNullExpressionValue(tvIsRequired, "tv_is_required");
        com.ashokvarma.bottomnavigation.a_2.F(tvIsRequired, fieldEntity.getRequired());
        TextInputEditText fieldEditText = view.findViewById(R.id.field_EditText);
        Intrinsics.checkNotNullExpressionValue(fieldEditText, "view.field_EditText");
        Flow combine = ViewFlows.textStates(fieldEditText);
        StringTextFlow stringText = new StringTextFlow(combine);
        binding = new StringValueFlow(stringText, fieldEntity);
    }

    @Override
    public final Flow<ServiceFieldValue> valueFlow() {
        return binding;
    }
}
