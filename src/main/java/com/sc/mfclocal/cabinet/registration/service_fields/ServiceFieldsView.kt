/*
 * Shows the entry fields a registration service needs, one input widget per field, and keeps what
 * the user types in a shared step result. The view gets its step object from diManager when it is
 * built. When attached, it either restores earlier fields and values or asks the step to load
 * them. It then rebuilds the field widgets on each fieldsData emission and sends each edit back
 * into the step state and stepResults.
 */
package com.sc.mfclocal.cabinet.registration.service_fields

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.ashokvarma.bottomnavigation.a_2
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseFrameLayout
import com.sc.mfclocal.model.entity.registration.ServiceFieldType
import di.diManager
import app.flow.launchWhenStarted
import app.field.flow.ArticleBooleanFieldHolder
import app.field.flow.BooleanFieldHolder
import app.field.flow.NumberFieldHolder
import app.field.flow.StringFieldHolder
import kotlinx.android.synthetic.main.view_service_fields_new.view.*
import kotlinx.coroutines.flow.map
import app.registration.fields.ServiceFieldsResult
import app.registration.fields.ServiceFieldsStep
import app.registration.fields.initData

@SuppressLint("ViewConstructor")
class ServiceFieldsView(
        context: Context,
        serviceId: Long
) : BaseFrameLayout<ServiceFieldsStep>(context) {

    init {
        val stepResults = diManager.getOrCreateEntry(serviceId).buildFieldValues()
        LayoutInflater.from(context).inflate(R.layout.view_service_fields_new, this, true)

        viewModel = diManager.currentRegistrationComponent.createServiceFieldsStep(
                stepResults,
                stepResults.serviceState.value?.fields!!,
                stepResults.serviceState.value?.service?.noCaseCount ?: false
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.apply {
            stepResults.fieldsState.value?.run {
                // Non-empty saved fields are put back into state without loading again; with none,
                // the data is loaded. If fieldsState holds no value at all, neither branch runs.
                if (fields.isNullOrEmpty()) loadServiceData() else state.update(fields, fieldValues, noCaseCount)
            }
            initData()
        }
        btn_retry.setOnClickListener { viewModel.onRetryButtonClick() }
        viewModel.state.fieldsState.map {
            // Each emission of the field state goes to a_2.G together with view_animator_fields.
            a_2.G(view_animator_fields, it)
        }.launchWhenStarted(lifecycleCoroutineScope)

        // The container is cleared on each emission, so earlier widgets never stay beside new
        // ones.
        viewModel.state.fieldsData.map { pair ->
            fields_container.removeAllViews()
            // Fields are only built when there are values for them
            pair.takeIf { it.second.isNotEmpty() }?.first?.forEach { field ->
                val fieldBinding = when (field.type) {
                    // Types are matched on the enum's toString(), and any type not listed falls
                    // back to a string holder.
                    ServiceFieldType.NUMBER.toString() -> {
                        NumberFieldHolder(
                                fields_container,
                                field,
                                pair.second[field.id]
                        )
                    }
                    ServiceFieldType.BOOLEAN.toString() ->
                        BooleanFieldHolder(
                                fields_container,
                                field,
                                pair.second[field.id]
                        )
                    ServiceFieldType.CHECKBOX.toString() -> {
                        ArticleBooleanFieldHolder(
                                fields_container,
                                field,
                                pair.second[field.id]
                        )
                    }
                    ServiceFieldType.STRING.toString() -> {
                        StringFieldHolder(
                                fields_container,
                                field,
                                pair.second[field.id]
                        )
                    }
                    else ->
                        StringFieldHolder(
                                fields_container,
                                field,
                                pair.second[field.id]
                        )
                }
                // Each holder starts with its stored value from the map, which is null if that id
                // has no entry.
                fieldBinding.valueFlow().map { value ->
                    val id = field.id
                    val state = viewModel.state
                    // Store a changed value and recompute whether all fields are valid
                    if (state.fieldValues.getValue(id).value != value.value) {
                        state.fieldValues = state.fieldValues + (id to value)
                        state.validData.value = state.fieldValues.all { it.value.valid }
                    }
                    viewModel.stepResults.fieldsState.value = ServiceFieldsResult(state.fields, state.fieldValues, state.loaded)
                }.launchWhenStarted(lifecycleCoroutineScope)
            }
        }.launchWhenStarted(lifecycleCoroutineScope)
    }
}
