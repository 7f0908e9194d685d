/*
 * Lets Kotlin callers write dialog.showDialog(show, context); FilialMapper.showDialog does the
 * work.
 */
package app.data

import android.content.Context
import androidx.appcompat.app.AlertDialog

fun AlertDialog.showDialog(show: Boolean, context: Context) = FilialMapper.showDialog(this, show, context)
