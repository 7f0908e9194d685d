package app.data

import android.app.Activity
import android.app.Dialog

/** Shows the progress dialog while loading, hides it otherwise. */
fun updateDrawerToggle(dialog: Dialog, isLoading: Boolean, activity: Activity) {
    if (isLoading && !activity.isFinishing) dialog.show() else dialog.dismiss()
}
