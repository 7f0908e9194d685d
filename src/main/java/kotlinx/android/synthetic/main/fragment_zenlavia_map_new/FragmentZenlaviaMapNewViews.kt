/*
 * Fragment extension properties that find the map view, the zoom and find-me buttons, cl_details,
 * three texts and a delimiter by id in the fragment's view.
 */
@file:Suppress("ObjectPropertyName")
// Hand-written stand-in for the removed kotlin-android-extensions synthetics of fragment_zenlavia_map_new.xml
package kotlinx.android.synthetic.main.fragment_zenlavia_map_new

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sc.mfckomi.R
import com.sc.mfclocal.map.YandexMapViewNew

/**
 * Every property repeats requireView and findViewById on each read, and requireView throws if the
 * fragment has no view.
 */
val Fragment.map_view: YandexMapViewNew get() = requireView().findViewById(R.id.map_view)
/**
 * The buttons are typed as plain View, so only View members are reachable without a cast.
 */
val Fragment.btn_zoom_in: View get() = requireView().findViewById(R.id.btn_zoom_in)
val Fragment.btn_zoom_out: View get() = requireView().findViewById(R.id.btn_zoom_out)
val Fragment.btn_find_me: View get() = requireView().findViewById(R.id.btn_find_me)
val Fragment.cl_details: View get() = requireView().findViewById(R.id.cl_details)
val Fragment.tv_title: TextView get() = requireView().findViewById(R.id.tv_title)
val Fragment.tv_address: TextView get() = requireView().findViewById(R.id.tv_address)
val Fragment.tv_distance: TextView get() = requireView().findViewById(R.id.tv_distance)
val Fragment.view_delimiter: View get() = requireView().findViewById(R.id.view_delimiter)
