/*
 * Shows EldDocument items as rows with a thumbnail, a formatted date and time with an optional
 * location, and a hidden delete panel. setData wraps each document in DocumentListEntity, which
 * holds a mutable isMenuShown flag. showMenu and closeAllMenus change those flags and ask for a
 * rebind, and onBindViewHolder reads the flag to swap the delete layout with the info layout.
 * Thumbnails come from a local file when filePath is valid, and from the remote link through
 * Picasso otherwise. Row taps and delete taps go to DocumentItemClickListener.
 */
package com.bellelin.eld.ui.document_types

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.DocumentItemClickListener
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.documentLink
import com.bellelin.eldcore.utils.getDimen
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.load
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import java.io.File
import java.util.Locale

class DocumentListAdapter(private val documentItemClickListener: DocumentItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it stays null until the first holder is created; the dimension
     * lookup and the image loaders use whichever parent context was seen last.
     */
    private var context: Context? = null
    /**
     * Holds the per-row menu state, so replacing the data through setData also resets every menu
     * to hidden.
     */
    private val documentList: MutableList<DocumentListEntity> = mutableListOf()

    /**
     * Both view types inflate the same layout, so the type only decides which holder class wraps
     * it.
     */
    private val VIEW_TYPE_MENU_VISIBLE = 100
    private val VIEW_TYPE_MENU_HIDDEN = 101

    fun setData(documentList: List<EldDocument>) {
        this.documentList.clear()
        this.documentList.addAll(documentList.map {
            DocumentListEntity(
                it
            )
        })
        // The whole list is replaced, so a full refresh is requested rather than per-item changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val viewDoc = inflater.inflate(R.layout.list_document_item, parent, false)
        // Any unknown view type falls back to MenuVisibleViewHolder.
        return if (viewType == VIEW_TYPE_MENU_VISIBLE) {
            MenuVisibleViewHolder(viewDoc)
        } else if (viewType == VIEW_TYPE_MENU_HIDDEN) {
            MenuHideViewHolder(viewDoc)
        } else {
            MenuVisibleViewHolder(viewDoc)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A document with no externalId gets the hidden type; every other document gets the
        // visible type.
        return if (documentList[position].data.externalId == null) {
            VIEW_TYPE_MENU_HIDDEN
        } else {
            VIEW_TYPE_MENU_VISIBLE
        }
    }

    override fun getItemCount(): Int = documentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val documentItemWidth =
            context?.getDimen(R.dimen.document_list_item_image_size)
                ?.let { Utils.convertDpToPixel(it).toInt() } ?: 0
        val entity = documentList[position]
        holder.itemView.run {
            val doc = entity.data

            val imageView = holder.itemView.findViewById<ShapeableImageView>(R.id.img_document)!!
            loadImage(doc, imageView)
            val formattedDateTime = getFormattedDateTime(entity.data.day, entity.data.time)
            findViewById<AppCompatTextView>(R.id.txt_date).text = formattedDateTime
            // The location is added after a comma on a new line only when isValid returns true;
            // Locale.US keeps the formatting independent of the device locale.
            findViewById<AppCompatTextView>(R.id.txt_info).text =
                if (entity.data.location?.isValid() == true) {
                    String.format(
                        Locale.US,
                        "%s,\n%s",
                        formattedDateTime,
                        entity.data.location
                    )
                } else {
                    formattedDateTime
                }
            findViewById<AppCompatTextView>(R.id.txt_delete).setOnClickListener {
                documentItemClickListener.onItemRemoveClick(entity.data)
            }
            // With the menu open the info layout is INVISIBLE, so it keeps its space while the
            // delete panel shows; with the menu closed the delete panel is GONE.
            if (entity.isMenuShown) {
                findViewById<LinearLayout>(R.id.layout_delete).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.layout_info).visibility = View.INVISIBLE
            } else {
                findViewById<LinearLayout>(R.id.layout_delete).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.layout_info).visibility = View.VISIBLE
            }
            // Listeners are set again on every bind because recycled views still hold the previous
            // row's entity.
            setOnClickListener {
                documentItemClickListener.onItemClick(entity.data)
            }
        }
    }

    private fun loadImage(doc: EldDocument, imageView: ImageView) {
        // When both filePath and link are valid, the file is looked up by name through
        // FilesHelper, and a null result falls back to the remote link. Otherwise filePath is used
        // directly as a path, and since File(it) is never null that case always loads locally.
        if (doc.filePath != null && doc.filePath!!.isValid()) {
            doc.filePath?.let {
                //load from local file
                val imgFile =
                    if (doc.link != null && doc.link!!.isValid() && doc.filePath!!.isValid()) {
                        FilesHelper.getFileByName(context, it)
                    } else {
                        File(it)
                    }
                if (imgFile == null) {
                    loadRemoteImage(doc.link, imageView)
                } else {
                    loadDocumentImageFromLocal(imgFile, imageView)
                }
            }
        } else {
            loadRemoteImage(doc.link, imageView)
        }
    }

    private fun loadRemoteImage(link: String?, imageView: ImageView) {
        // Nothing is loaded when link is null.
        link?.let {
            imageView.load(
                true,
                context,
                link.documentLink(),
                okHttp3Downloader = ClutchApp.instance.getPicassoDownloader()
            )
        }
    }

    private fun loadDocumentImageFromLocal(imgFile: File, imageView: ImageView) {
        Picasso.get().load(imgFile).into(imageView)
    }

    /**
     * Returns an empty string if either value is null. timeMints is read as minutes within the day
     * and shown in 12-hour form after the reformatted date, as "<date>, <time>".
     */
    private fun getFormattedDateTime(date: String?, timeMints: Long?): String {
        date ?: return ""
        timeMints ?: return ""

        val cal = DateUtils.getDate(date, DateUtils.FORMAT.YYYY_MM_DD)
        return "${
            DateUtils.getDateStr(
                cal,
                DateUtils.FORMAT.YYYY_MMM_DD
            )
        }, ${DateUtils.getDateStrFromDayMints(timeMints.toInt(), DateUtils.FORMAT.TIME_12_HR)}"
    }

    /**
     * The old state is read before closing. If row 2 is open, showMenu(5) closes row 2 and opens
     * row 5. A second showMenu(2) on the open row 2 reads true, closes it, then sets it to !true,
     * so it stays closed.
     */
    fun showMenu(position: Int) {
        val wasMenuShownOnPosition = documentList[position].isMenuShown
        if (isMenuShown()) {
            closeAllMenus()
        }
        documentList[position].isMenuShown = !wasMenuShownOnPosition
        notifyItemChanged(position)
    }

    private fun isMenuShown(): Boolean {
        return documentList.any { it.isMenuShown }
    }

    /**
     * Stops after the first open row, which relies on the rule that showMenu keeps at most one
     * menu open.
     */
    fun closeAllMenus() {
        for (index in 0 until documentList.size) {
            if (documentList[index].isMenuShown) {
                documentList[index].isMenuShown = false
                notifyItemChanged(index)
                return
            }
        }
    }

    class MenuVisibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class MenuHideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * isMenuShown is declared in the body, so equals and hashCode compare only data.
     */
    data class DocumentListEntity(val data: EldDocument) {
        var isMenuShown: Boolean = false
    }
}
