/*
 * Shows the More-screen entries as RecyclerView rows. At bind time it turns each item's string and
 * drawable names into resource IDs by reflection on the R classes. A tap passes the resolved
 * string resource ID to the callback, so that ID also serves as the item's identity. updateItems
 * replaces the whole list and redraws every row.
 */
package com.bellelin.eld.ui.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.config.MoreConfigurationItem
import com.bellelin.eldcore.utils.LogUtil

class MoreItemAdapter(
    private var list: List<MoreConfigurationItem>,
    private val clickAction: (itemViewId: Int) -> Unit
) : RecyclerView.Adapter<MoreItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val columnView = layoutInflater.inflate(R.layout.list_more_item, parent, false)
        return ViewHolder(columnView)
    }

    override fun getItemCount(): Int = list.size

    fun updateItems(itemList: List<MoreConfigurationItem>) {
        this.list = itemList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Either lookup returns 0 when the name has no matching R field. The row then keeps
        // whatever text, icon or listener its view already had.
        val stringId = getId(item.itemStringId, R.string::class.java)
        val drawableId = getId(item.itemDrawableId, R.drawable::class.java)

        if (stringId != 0) {
            holder.itemView.findViewById<TextView?>(R.id.tv_more_item_name)?.setText(stringId)
            // The callback gets the string resource ID rather than the adapter position, so the
            // click handler tells entries apart by that ID.
            holder.itemView.setOnClickListener { clickAction.invoke(stringId) }
        }
        if (drawableId != 0) {
            holder.itemView.findViewById<AppCompatImageView?>(R.id.iv_more_item_icon)
                ?.setImageResource(drawableId)
        }
    }

    /** Looks up a resource ID by its field name in the given R class; returns 0 if not found. */
    private fun getId(resourceName: String, c: Class<*>): Int = try {
        val idField = c.getDeclaredField(resourceName)
        // R fields are static, so reflection ignores the object argument and reads the class
        // value.
        idField.getInt(idField)
    } catch (e: Exception) {
        LogUtil.e(
            MoreItemAdapter::class.java.simpleName,
            "No resource ID found for: $resourceName / $c"
        )
        // 0 is never a valid Android resource ID, so it marks "not found" for onBindViewHolder.
        0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
