/*
 * Fragment extension properties that find the toolbar, indicator pager, error status text and
 * points view by id in the fragment's view.
 */
@file:Suppress("ObjectPropertyName")
// Hand-written stand-in for the removed kotlin-android-extensions synthetics of fragment_mkgu_new.xml
package kotlinx.android.synthetic.main.fragment_mkgu_new

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.sc.mfckomi.R
import com.sc.mfclocal.util.PointsView

/**
 * Each read does a fresh lookup through requireView, which throws while the fragment has no view.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.vp_indicators: ViewPager get() = requireView().findViewById(R.id.vp_indicators)
val Fragment.tv_error_status: TextView get() = requireView().findViewById(R.id.tv_error_status)
val Fragment.points_view: PointsView get() = requireView().findViewById(R.id.points_view)
