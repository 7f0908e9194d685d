/*
 * Builds a PIN title and four dot views in code and adds them to the given container at
 * construction. The whole block stays hidden until setVisible(true). setPinIndicators redraws the
 * dots from a pair holding the entered PIN text and its mode.
 */
package app.authpin.flow

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A title over four PIN dots, added to the given container. */
class PinIndicatorsView(parent: LinearLayout, private val context: Context) {
    enum class IndicatorMode { NORMAL, ERROR }

    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER; visibility = LinearLayout.GONE }
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val dotsRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
    /**
     * There are exactly four dots. A longer PIN string would still fill only these four, since the
     * rest of the string is ignored.
     */
    private val dots = List(4) { TextView(context).apply { text = "○"; setPadding(16, 8, 16, 8) } }

    init {
        dots.forEach { dotsRow.addView(it) }
        root.addView(title)
        root.addView(dotsRow)
        parent.addView(root)
    }

    fun setTitle(resId: Int) = title.setText(resId)

    /**
     * The dimension resource is already resolved to pixels, so the size is set in px units to keep
     * it from being scaled a second time.
     */
    fun setTitleSize(dimenRes: Int) = title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimenRes))

    fun setVisible(visible: Boolean) { root.visibility = if (visible) LinearLayout.VISIBLE else LinearLayout.GONE }

    fun setIndicatorsVisible(visible: Boolean) { dotsRow.visibility = if (visible) LinearLayout.VISIBLE else LinearLayout.GONE }

    /** One filled dot per entered digit; red in ERROR mode. */
    fun setPinIndicators(state: Pair<String, IndicatorMode>) {
        dots.forEachIndexed { i, dot ->
            dot.text = if (i < state.first.length) "●" else "○"
            // In NORMAL mode the dots copy the title's current text colour.
            dot.setTextColor(if (state.second == IndicatorMode.ERROR) Color.RED else title.currentTextColor)
        }
    }
}
