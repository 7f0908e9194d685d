/*
 * A single anonymous holder type serves every row. Each bind stores the DrawerItem and fills the
 * row's image and text from its resource ids.
 */
package mb

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R
import menu.DrawerItem
import recycler.BaseAdapter
import recycler.BaseViewHolder

/** Drawer menu rows: icon and title; a tap sends the item to itemClicks. */
class DrawerMenuAdapter : BaseAdapter<DrawerItem>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder<DrawerItem> =
        object : BaseViewHolder<DrawerItem>(parent, R.layout.item_drawer_menu) {
            override fun bind(m: DrawerItem) {
                item = m
                itemView.findViewById<ImageView>(R.id.icon_ImageView).setImageResource(m.iconRes)
                // setText with an Int treats it as a string resource id, not as a number.
                itemView.findViewById<TextView>(R.id.title_TextView).setText(m.titleRes)
            }
        }
}
