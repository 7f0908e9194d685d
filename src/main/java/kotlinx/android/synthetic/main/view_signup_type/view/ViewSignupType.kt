// Hand-written stand-in for the removed kotlin-android-extensions synthetics of view_signup_type.xml
package kotlinx.android.synthetic.main.view_signup_type.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R

val View.rv_types: RecyclerView get() = findViewById(R.id.rv_types)
