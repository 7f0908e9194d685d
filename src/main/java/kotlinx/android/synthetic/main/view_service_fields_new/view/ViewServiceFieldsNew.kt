// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_service_fields_new.xml
package kotlinx.android.synthetic.main.view_service_fields_new.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ViewAnimator
import com.sc.mfckomi.R

/**
 * Each read runs a fresh findViewById, and the ViewAnimator shows one child at a time, switched
 * through displayedChild.
 */
val View.view_animator_fields: ViewAnimator get() = findViewById(R.id.view_animator_fields)
/**
 * Typed as LinearLayout, so callers can add field views with addView.
 */
val View.fields_container: LinearLayout get() = findViewById(R.id.fields_container)
val View.btn_retry: Button get() = findViewById(R.id.btn_retry)
