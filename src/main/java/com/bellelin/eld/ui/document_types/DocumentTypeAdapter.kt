/*
 * Shows a fixed list of document categories as rows with a name and an icon. Tapping a row passes
 * the row's name string resource id to clickAction.
 */
package com.bellelin.eld.ui.document_types

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R

/**
 * In each pair, first is a string resource id for the name and second is a drawable resource id
 * for the icon.
 */
class DocumentTypeAdapter(private val list: List<Pair<Int, Int>>, private val clickAction: (result: Int) -> Unit) :
    RecyclerView.Adapter<DocumentTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewDoc = inflater.inflate(R.layout.list_document_type_item, parent, false)
        return ViewHolder(viewDoc)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.run{
            // If the layout lacks a view, the ?. call skips it without error.
            findViewById<TextView>(R.id.tv_document_item_name)?.setText(item.first)
            findViewById<AppCompatImageView>(R.id.iv_document_item_icon)?.setImageResource(item.second)
            setOnClickListener {
                // The caller identifies the category by its string resource id.
                clickAction.invoke(item.first)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
