/*
 * Registers activity lifecycle callbacks on the application when the provider is created, so
 * EventHolder.events receives the currently resumed activity. A resume emits a wrapper holding
 * that activity, and a pause emits an empty wrapper. The provider answers no data requests.
 */
package com.jalnenex.permesso_coroutines

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import activitycallbacks.EventHolder
import activitycallbacks.AppActivityLifeCycle as LifecycleLogger
import activitycallbacks.emit
import androidx.appcompat.app.AppCompatActivity

/**
 * ContentProvider для отслеживания текущей возобновлённой Activity
 */
class PermessoContentProvider : ContentProvider() {
    /**
     * Registration happens once for each provider instance, and returning true reports a
     * successful start.
     */
    override fun onCreate(): Boolean {

        (context!!.applicationContext as Application).registerActivityLifecycleCallbacks(object : LifecycleLogger() {
            override fun onActivityPaused(activity: Activity) {
                // The cast requires the paused activity to be an AppCompatActivity, as the resume
                // cast does, but the activity itself is not passed on.
                activity as AppCompatActivity
                // An empty wrapper tells subscribers that no activity is resumed between this
                // pause and the next resume.
                EventHolder.events emit EventHolder.Wrapper<AppCompatActivity>(null)
            }

            override fun onActivityResumed(activity: Activity) {
                EventHolder.events emit EventHolder.Wrapper(activity as AppCompatActivity)
            }
        })

        return true
    }

    /**
     * Every data operation is inert: queries return no cursor and writes report zero affected
     * rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
