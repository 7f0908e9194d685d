// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_show_all_button_with_loading.xml
package kotlinx.android.synthetic.main.view_show_all_button_with_loading.view

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.sc.mfckomi.R

/**
 * Each property re-runs findViewById on the receiver's subtree at every read.
 */
val View.query_TextInputLayout: TextInputLayout get() = findViewById(R.id.query_TextInputLayout)
/**
 * An AppCompat auto-complete field, so it takes an adapter of suggestions through setAdapter.
 */
val View.query_AutoCompleteTextView: AppCompatAutoCompleteTextView get() = findViewById(R.id.query_AutoCompleteTextView)
val View.clear_Button: ImageButton get() = findViewById(R.id.clear_Button)
/**
 * A ViewAnimator shows one child at a time, and setting displayedChild switches between its
 * children.
 */
val View.button_ViewAnimator: ViewAnimator get() = findViewById(R.id.button_ViewAnimator)
val View.showAll_Button: ImageButton get() = findViewById(R.id.showAll_Button)
/**
 * Typed as ProgressBar, so its visibility and progress can be set without casting.
 */
val View.loading_ProgressBar: ProgressBar get() = findViewById(R.id.loading_ProgressBar)
