/*
 * Implements a registration form step view: it inflates its layout, builds a PersonalInfoStep
 * model from cached field values, and on attach fills the fio, phone and email fields from saved
 * state or, when those are blank, from the stored user info. It then starts the form use case and
 * an init coroutine, and collects several flows while started. The step index switches the
 * animator child, debounced phone text is written back into the edit field, validity flows set or
 * clear errors on the input layouts, and agreement events open a dialog. A touch listener on the
 * agreement text records coordinates that are passed to that dialog, so they stay -1 unless a
 * touch comes first.
 */
package com.sc.mfclocal.cabinet.registration.personal_info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ViewAnimator
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.binding.RegistrationFormBinding2
import app.data.diManager
import app.utils.showChild
import app.flow.ValidationPatterns
import app.flow.launchWhenStarted
import lifecycle.LifecycleScopes
import mkgu.GetMkguFormUseCase
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.base.view.views.BaseBindingFrameLayout
import app.browser.ToolbarHost as KeyboardManager
import com.sc.mfclocal.navigation.main_activity.MainActivity
import registration.personalinfo.ManageOptionsCallback
import registration.personalinfo.PersonalInfoStep
import registration.personalinfo.PersonalInfoViewModel
import registration.personalinfo.RegistrationAgreementDialog
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
internal class PersonalInfoView(context: Context, val registrationScreenId: Long) :
    BaseBindingFrameLayout<PersonalInfoStep, RegistrationFormBinding2>(context) {

    /**
     * Last touch point on the agreement text, rounded to whole pixels; -1 until touched or when
     * the event is null.
     */
    @JvmField internal var startX: Int = -1
    @JvmField internal var startY: Int = -1

    init {
        // Field values come from the entry for registrationScreenId and are handed to the step
        // model built below.
        val fieldValues = diManager.getOrCreateEntry(registrationScreenId).buildFieldValues()
        fieldValues.personalInfoState.value
        // Inflated with attachToParent true, so the layout root becomes a child of this view.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_personal_info_new,
            this,
            true
        )
        val accessory = diManager.tertiaryCache
        viewModel = PersonalInfoStep(
            GetMkguFormUseCase(accessory.appComponent.accountProvider.get()),
            fieldValues,
            accessory.appComponent.accountProvider.get(),
            PersonalInfoViewModel()
        )
        // Set only after viewModel is assigned, so the layout binds to the new model.
        binding.setViewModel(viewModel)

        findViewById<AppCompatTextView>(R.id.tv_agreement)
            .let(LifecycleScopes::applyTextStyle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val fieldValues = viewModel.stepResults.personalInfoState.value
        if (fieldValues != null) {
            with(viewModel.viewModel) {
                // A saved value wins; a blank one falls back to the user info, and to an empty
                // string when there is no user info.
                val fio = fieldValues.fio.ifBlank { viewModel.userSettingsRepo.getUserInfo()?.fio ?: "" }
                val phone = fieldValues.phone.ifBlank {
                    viewModel.userSettingsRepo.getUserInfo()?.phone?.let {
                        // Removes parentheses and plus signs, e.g. "+7(900)123" becomes "7900123".
                        Pattern.compile("[()+]*").matcher(it).replaceAll("")
                    } ?: ""
                }
                val email = fieldValues.email.ifBlank { viewModel.userSettingsRepo.getUserInfo()?.email ?: "" }
                val agreement = fieldValues.agree
                fioText.value = fio
                phoneText.value = phone
                emailText.value = email
                // Validity is computed from the values just assigned; a null value would count as
                // valid.
                fioValid.value = fioText.value?.isNotBlank() ?: true
                phoneValid.value = phoneText.value?.let { ValidationPatterns.PHONE_REGEX.matches(it) } ?: true
                emailValid.value = isEmailValid()
                agreeState.value = agreement
            }
        }
        // Starts the form use case in the model's scope with a null argument; its results go to
        // ManageOptionsCallback.
        viewModel.mkguFormUseCase.execute(viewModel.viewModelScope, null, ManageOptionsCallback(viewModel))

        val default = viewModel.viewModel.phoneInputObservable.value.orEmpty().length

        // Runs in viewModelScope, not in the view's lifecycle scope used by the collectors below.
        viewModel.viewModelScope.launch {
            registration.personalinfo.InitDataCoroutine(this, viewModel).initData()
        }

        // Remember where the agreement text was touched so the dialog can open from that point
        findViewById<AppCompatTextView>(R.id.tv_agreement)
                .setOnTouchListener { _, event ->
                    startX = event?.x?.roundToInt() ?: -1
                    // Returning false leaves the touch unconsumed, so normal click handling on the
                    // text still runs.
                    startY = event?.y?.roundToInt() ?: -1
                    false
                }

        with(viewModel.viewModel) {
            // Index 0 waits 300 ms before being shown; every other index switches the animator
            // child immediately.
            stepIndexObservable.map { index ->
                if (index == 0) delay(300)
                findViewById<ViewAnimator>(R.id.view_animator_info).showChild(index)
            }.launchWhenStarted(lifecycleCoroutineScope)
            // Writes the phone text only after 300 ms without a new value, then puts the cursor at
            // the end, e.g. an 11-character number gives selection 11.
            phoneText.debounce(300)
                    .map { phone ->
                        findViewById<TextInputEditText>(R.id.et_phone).setText(phone)
                        findViewById<TextInputEditText>(R.id.et_phone)
                                .setSelection(findViewById<TextInputEditText>(R.id.et_phone).text?.length ?: 0)
                    }
                    .launchWhenStarted(lifecycleCoroutineScope)

            // Each emission toggles the matching layout's error; a false validity shows the
            // message.
            phoneValid.map { valid -> setFieldError(
                    findViewById(R.id.til_phone),
                    !valid,
                    R.string.registration_phone_invalid
            )}.launchWhenStarted(lifecycleCoroutineScope)
            emailValidObservable.map { valid -> setFieldError(
                    findViewById(R.id.til_email),
                    !valid,
                    R.string.registration_email_invalid
            )}.launchWhenStarted(lifecycleCoroutineScope)
            fioValidObservable.map { valid -> setFieldError(
                    findViewById(R.id.til_fio),
                    !valid,
                    R.string.registration_fio_invalid
            )}.launchWhenStarted(lifecycleCoroutineScope)
            // A null text falls back to the default agreement string.
            phoneInputObservable.map { text ->
                findViewById<AppCompatTextView>(R.id.tv_agreement)
                        .text = text ?: resources.getString(R.string.registration_agree_default)
            }.launchWhenStarted(lifecycleCoroutineScope)
            // A null from take() or a false value does nothing; only true builds and shows the
            // dialog.
            agreeObservable.map { event ->
                event.take()?.let { if (it) {
                    val dialog = RegistrationAgreementDialog().apply {
                        arguments = Bundle().apply {
                            putLong("registrationScreenId", registrationScreenId)
                            putInt("startX", startX)
                            putInt("startY", startY)
                        }
                    }
                    // Requires the context to be both a MainActivity and a KeyboardManager;
                    // otherwise the cast throws ClassCastException.
                    dialog.show((context as MainActivity).supportFragmentManager, "agreement")
                    (context as KeyboardManager).showProgress(true)
                }}
            }.launchWhenStarted(lifecycleCoroutineScope)
        }
    }

    /**
     * Shows the message when isError and clears it otherwise, then calls viewModel.submit() after
     * each update.
     */
    private fun setFieldError(layout: TextInputLayout, isError: Boolean, @StringRes messageRes: Int) {
        layout.isErrorEnabled = isError
        layout.error = if (isError) resources.getString(messageRes) else null
        viewModel.submit()
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
