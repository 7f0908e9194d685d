/*
 * Inflates a query field, a show-all button, a progress bar and a clear button, then configures
 * them from styled attributes: icon, progress tint, margin, hint, focusability and clear-button
 * visibility. A ViewAnimator holds the button and the progress bar. setState either hides it or
 * shows one of its children. A text watcher keeps the clear button in step with the field's text.
 */
package com.sc.mfclocal.autocomplete

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sc.mfckomi.R
import kotlinx.android.synthetic.main.view_show_all_button_with_loading.view.*
import app.ui2.AutoCompleteSaveDisabler

class AutocompleteUI(
        context: Context,
        attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    /**
     * NTH hides the button area; LOADING and SHOW_ALL show it with animator child 1 and child 0
     * respectively.
     */
    enum class QueryMode { NTH, LOADING, SHOW_ALL }

    private val userInputEditTextLazy = lazy {
        AutoCompleteSaveDisabler(query_AutoCompleteTextView)
    }

    init {
        // Attaching to this view places the inflated children under it, which the synthetic view
        // accessors used below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_show_all_button_with_loading, this, true)
        // Attribute indices refer to R.styleable.AutocompleteUI
        context.obtainStyledAttributes(attributeSet, R.styleable.AutocompleteUI).apply {
            // Used only when attribute index 5 supplies no drawable.
            val iconExpand = ContextCompat.getDrawable(context, R.drawable.ic_expand_more_black_24dp)
            val showAllTint = getDrawable(5)
            showAll_Button.setImageDrawable(showAllTint ?: iconExpand)

            // Fallback is the theme's colorAccent, or 0 if the theme has none; this temporary
            // array is recycled at once.
            val defaultLoadingColor = context.obtainStyledAttributes(intArrayOf(R.attr.colorAccent)).run {
                val color = getColor(0, 0)
                recycle()
                color
            }
            val loadingTint = getColor(2, defaultLoadingColor)
            // MULTIPLY mixes the tint into the indeterminate drawable's existing colours instead
            // of replacing them.
            loading_ProgressBar.indeterminateDrawable.setColorFilter(loadingTint, PorterDuff.Mode.MULTIPLY)

            // Default is 4dp in whole pixels, e.g. density 2.625 gives 10.5, truncated to 10.
            val margin = getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, this@AutocompleteUI.resources.displayMetrics).toInt().toFloat()).toInt()
            (loading_ProgressBar.layoutParams as ViewGroup.MarginLayoutParams).run {
                setMargins(margin, margin, margin, margin)
            }
            val showAll = getBoolean(4, false)
            val focusable = getBoolean(6, false)
            val showClearButton = getBoolean(1, false)
            // Construction yields only NTH or SHOW_ALL; LOADING is reached only through setState.
            val mode = if (showAll) QueryMode.SHOW_ALL else QueryMode.NTH
            query_TextInputLayout.hint = getString(0)

            // A TypedArray may not be read after recycle, so every attribute read must stay above
            // this line.
            recycle()
            setState(mode)
            query_AutoCompleteTextView.isFocusable = !focusable
            clear_Button.visibility = if (!showClearButton || !isInEditMode) View.GONE else View.VISIBLE
            query_AutoCompleteTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Null text counts as empty, so the button is shown only when clearing is
                    // enabled and text is present.
                    clear_Button.visibility = if (showClearButton && s?.isNotEmpty() == true) View.VISIBLE else View.GONE
                }
            })
        }

        // Screen width minus a 12dp gap on each side, e.g. 1080px at density 3 gives 1080 - 36*2 =
        // 1008.
        query_AutoCompleteTextView.dropDownWidth = resources.displayMetrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt() * 2
    }

    /**
     * The displayed child is reassigned only when it differs from the wanted one.
     */
    private fun setState(mode: QueryMode) {
        when (mode) {
            QueryMode.NTH -> {
                button_ViewAnimator.visibility = View.GONE
            }
            QueryMode.LOADING -> {
                button_ViewAnimator.visibility = View.VISIBLE
                if (1 != button_ViewAnimator.displayedChild) button_ViewAnimator.displayedChild = 1
            }
            QueryMode.SHOW_ALL -> {
                button_ViewAnimator.visibility = View.VISIBLE
                if (0 != button_ViewAnimator.displayedChild) button_ViewAnimator.displayedChild = 0
            }
        }
    }

    private val userInputEditText get() = userInputEditTextLazy.value
}
