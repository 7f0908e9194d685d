/*
 * Wraps a drawable through FlowUtils.wrapDrawable with the given resources.
 */
package app.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import util.FlowUtils

fun Drawable.tinting(resources: Resources): Drawable = FlowUtils.wrapDrawable(this, resources)
