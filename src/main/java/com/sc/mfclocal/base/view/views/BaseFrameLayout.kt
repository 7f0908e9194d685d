/*
 * Base frame layout that toggles the pb_loader progress bar from a loading view model's
 * loadingFlow. Assign viewModel and lifecycleCoroutineScope before the view attaches, or the
 * lateinit reads throw.
 */
package com.sc.mfclocal.base.view.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import com.sc.mfckomi.R
import app.flow.launchWhenStarted
import kotlinx.coroutines.flow.map
import app.loading.LoadingViewModel

@SuppressLint("ViewConstructor")
open class BaseFrameLayout<V: LoadingViewModel>(context: Context) : FrameLayout(context, null, 0), LifecycleObserver {
    lateinit var viewModel:V
    lateinit var lifecycleCoroutineScope:LifecycleCoroutineScope
    /**
     * The safe call skips layouts that have no pb_loader view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Show the progress bar while the view model reports loading
        viewModel.loadingFlow
            .map { findViewById<ProgressBar>(R.id.pb_loader)?.isVisible = it }
            .launchWhenStarted(lifecycleCoroutineScope)
    }
}
