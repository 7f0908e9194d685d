/*
 * A search bar view that inflates its layout, takes its hint from a styled attribute, and wires
 * the clear, close and editor-action handlers to the query field. setSearchVisible opens the
 * search row through a pre-draw reveal listener and closes it with a shrinking circular reveal.
 * closedState is set false on opening and true once the closing animation ends. Only one animator
 * is kept in currentAnimator, and it is cancelled when replaced or when the view detaches.
 * createQueryFlow turns edits of the field into a flow of non-empty strings.
 */
package com.sc.mfclocal.util

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged

import com.ashokvarma.bottomnavigation.a_2
import com.sc.mfckomi.R
import p8.BaseActivity as KeyboardManager

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import app.flow.EmptyAnimatorListener
import androidx.core.animation.doOnEnd
import search.SearchEditorActionListener
import app.flow.SearchRevealListener
import app.flow.TextInputBinder

class SearchUINew(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {

        /**
         * Index 0 of the SearchUINew styleable array, read in init as the field hint.
         */
        const val HINT_INDEX = 0

        // Cancels the running animator before replacing it.
        internal fun assignAnimator(
            sui: SearchUINew,
            animator: Animator?
        ) {
            sui.apply {
                currentAnimator?.cancel()
                currentAnimator = animator
            }
        }

    }

    /**
     * Memoizes findViewById by id; only non-null results are stored, so a missing view is looked
     * up again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var currentAnimator: Animator? = null
    val queryState = MutableStateFlow("")
    val closedState = MutableStateFlow(false)

    private var queryBinder: TextInputBinder? = null

    init {
        a_2.w(this, R.layout.view_search_new, true)

        context.obtainStyledAttributes(attrs, R.styleable.SearchUINew).run {
            (findCachedView(R.id.et_query) as AppCompatEditText).hint =
                getString(HINT_INDEX)
            // The TypedArray must be recycled after the hint is read, and it is not used
            // afterwards.
            recycle()
        }

        (findCachedView(R.id.et_query) as AppCompatEditText).also {
            // queryBinder is assigned only here, so the clear button, setQuery and createQueryFlow
            // depend on init having reached this point.
            queryBinder = TextInputBinder(it)
        }
        (findCachedView(R.id.btn_clear_search) as AppCompatImageView).setOnClickListener {
            queryBinder?.setText("")
        }
        (findCachedView(R.id.btn_close) as AppCompatImageView).setOnClickListener {
            setSearchVisible(false)
        }

        (findCachedView(R.id.et_query) as AppCompatEditText).setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )
    }

    fun setSearchVisible(isSearchVisible: Boolean) {
        // closedState is reset before the reveal, so observers never see a stale true while the
        // row is open.
        if(isSearchVisible) {
            closedState.value = false
        }
        if(isSearchVisible)
        {
            // This guard keeps a second pre-draw listener from being added while the row is
            // already visible.
            if(!isSearchShown()) {
                a_2.F(findCachedView(R.id.ll_search) as LinearLayout, true)
                // The reveal is handed to a pre-draw listener, which runs before the next frame is
                // drawn with the row now visible.
                viewTreeObserver.addOnPreDrawListener(
                    SearchRevealListener(this, this)
                )
            }
        }
        else
        {
            if(isSearchShown()) {
                (findCachedView(R.id.et_query) as AppCompatEditText).setText("")
                (context as KeyboardManager).hideKeyboard(true)

                // The circle is centred a half-height in from the right edge. For width 1000 and
                // height 100 the centre is (950, 50), and the radius shrinks from 1000 to
                // a_2.L(resources, 8).
                val animator = ViewAnimationUtils.createCircularReveal(
                    findCachedView(R.id.ll_search) as LinearLayout,
                    (findCachedView(R.id.ll_search) as LinearLayout).width - (findCachedView(R.id.ll_search) as LinearLayout).height / 2,
                    (findCachedView(R.id.ll_search) as LinearLayout).height / 2,
                    (findCachedView(R.id.ll_search) as LinearLayout).width.toFloat(),
                    a_2.L(resources, 8).toFloat()
                )
                // The row stays visible while it shrinks and is hidden only at the end, which is
                // also when closedState becomes true.
                animator.doOnEnd { a_2.F(findCachedView(R.id.ll_search) as LinearLayout, false); closedState.value = true }
                // Any animator still running is cancelled before this one is stored and started.
                assignAnimator(
                    this,
                    animator
                )
                animator.start()
            }
        }
    }

    // Emits the query text, starting with the current content of the field.
    fun createQueryFlow(): Flow<String> {
        // queryBinder is non-null here once init has run.
        val binder = queryBinder!!
        val editText = binder.editText
        // Each collector registers its own watcher, and awaitClose removes it when that collection
        // stops. The current text is emitted first. Because empty strings are filtered out, typing
        // "ab" and then clearing the field emits "a" and "ab" only.
        return callbackFlow<CharSequence?> {
            val watcher = editText.doAfterTextChanged { trySend(it) }
            awaitClose { editText.removeTextChangedListener(watcher) }
        }
            .onStart { emit(editText.text) }
            .map { text -> text?.toString() ?: binder.editText.text.toString() }
            .filter { s -> s.isNotEmpty() }
    }

    override fun onDetachedFromWindow() {
        // This stops a running reveal from acting on a view that is no longer attached.
        currentAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    fun isSearchShown() = (findCachedView(R.id.ll_search) as LinearLayout).visibility == View.VISIBLE

    fun setQuery(query: String) {
        // Does nothing if queryBinder was never set.
        queryBinder?.setText(query)
    }

}
