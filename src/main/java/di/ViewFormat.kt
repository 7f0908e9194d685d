/*
 * Extension shorthands that pass the receiver straight to FilialMapper's showDialog and
 * toHexColor.
 */
package di

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.data.FilialMapper

fun AlertDialog.showDialog(show: Boolean, context: Context) = FilialMapper.showDialog(this, show, context)

fun Int.toHexColor(): String = FilialMapper.toHexColor(this)
