// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_select_filial_address.xml
package kotlinx.android.synthetic.main.view_select_filial_address.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R

val View.rv_items: RecyclerView get() = findViewById(R.id.rv_items)
