/*
 * Activity extension properties that look up the main layout's drawer, root frame and navigation
 * view by id.
 */
@file:Suppress("ObjectPropertyName")
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.sc.mfckomi.R

/**
 * Each access calls findViewById again, and nothing is cached.
 */
val Activity.activity_DrawerLayout: DrawerLayout get() = findViewById(R.id.activity_DrawerLayout)
val Activity.activityRoot_FrameLayout: FrameLayout get() = findViewById(R.id.activityRoot_FrameLayout)
val Activity.navigation_view: NavigationView get() = findViewById(R.id.navigation_view)
