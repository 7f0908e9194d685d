// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_select_new_service.xml
package kotlinx.android.synthetic.main.view_select_new_service.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R

val View.rv_items: RecyclerView get() = findViewById(R.id.rv_items)
