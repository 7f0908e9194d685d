/*
 * Fragment extension properties that find the toolbar, swipe-refresh layout and two info texts by
 * id in the fragment's view.
 */
@file:Suppress("ObjectPropertyName")
// Hand-written stand-in for the removed kotlin-android-extensions synthetics of fragment_mark_new.xml
package kotlinx.android.synthetic.main.fragment_mark_new

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sc.mfckomi.R

/**
 * requireView throws IllegalStateException when the fragment has no view, so use these only
 * between onCreateView and onDestroyView.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.swipe_refresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh)
val Fragment.tv_info_main: TextView get() = requireView().findViewById(R.id.tv_info_main)
val Fragment.tv_info: TextView get() = requireView().findViewById(R.id.tv_info)
