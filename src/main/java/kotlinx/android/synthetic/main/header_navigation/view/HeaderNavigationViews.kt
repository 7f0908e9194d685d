/*
 * View extension properties that find the header's menu list, the onSite and logout items, the top
 * offset view and fio_TextView by id.
 */
@file:Suppress("ObjectPropertyName")
package kotlinx.android.synthetic.main.header_navigation.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R

/**
 * The search covers only the receiver and its descendants, so the receiver must contain the header
 * views.
 */
val View.navigation_recyclerView: RecyclerView get() = findViewById(R.id.navigation_recyclerView)
val View.onSite_MenuItem: View get() = findViewById(R.id.onSite_MenuItem)
val View.logout_MenuItem: View get() = findViewById(R.id.logout_MenuItem)
val View.topOffset_View: View get() = findViewById(R.id.topOffset_View)
val View.fio_TextView: TextView get() = findViewById(R.id.fio_TextView)
