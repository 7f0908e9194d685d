/*
 * Base frame layout that pairs a loading view model with a data binding and toggles the pb_loader
 * progress bar from the view model's loadingFlow. Set dataBinding and viewModel and call
 * bindLifecycle before the view attaches, because attaching reads the lateinit scope and view
 * model.
 */
package com.sc.mfclocal.base.view.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.sc.mfckomi.R
import app.flow.launchWhenStarted
import app.registration.RegistrationFragment
import kotlinx.coroutines.flow.map
import app.loading.LoadingViewModel

@SuppressLint("ViewConstructor")
open class BaseBindingFrameLayout<V: LoadingViewModel, B : ViewDataBinding>(context: Context) : FrameLayout(context, null, 0), LifecycleObserver {
    lateinit var viewModel:V
    lateinit var lifecycleCoroutineScope:LifecycleCoroutineScope
    var dataBinding: B? = null
    /**
     * Throws a NullPointerException if read before dataBinding is assigned.
     */
    val binding: B get() = dataBinding!!
    /**
     * Requires dataBinding to be set; registers this view as an observer and takes the lifecycle's
     * coroutine scope for onAttachedToWindow.
     */
    fun bindLifecycle(lifecycleOwner:RegistrationFragment){
        lifecycleOwner.lifecycle.addObserver(this)
        lifecycleCoroutineScope = lifecycleOwner.lifecycle.coroutineScope
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * A layout without pb_loader gives null here, so the emission is ignored.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Show the progress bar while the view model reports loading
        viewModel.loadingFlow
            .map { findViewById<ProgressBar>(R.id.pb_loader)?.isVisible = it }
            .launchWhenStarted(lifecycleCoroutineScope)
    }
}
