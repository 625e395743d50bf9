/*
 * Feeds a ViewPager2 with one page per work order photo, keeping three parallel lists (names,
 * URLs, page ids) aligned by index. setData fills them and removeFragment drops one entry from
 * each at the same position, so paging and deletion stay in step. Each page is a nested fragment
 * that receives its name and path through arguments, shows the name, and loads the image with
 * Picasso, either from a local file or, for links starting with "http", through the app's shared
 * downloader while a loader is shown.
 */
package com.bellelin.eld.ui.work_order_view_photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.utils.load
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Adapter for a ViewPager2 to display work order photos. It manages a list of image URLs and names,
 * and creates a ViewPhotoFragment for each one.
 */
class WorkOrderViewPhotoAdapter(
    val supportFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(supportFragmentManager, lifecycle) {

    /**
     * imageNames, imageUrls and pageIds must keep the same order, so that index n in each
     * describes the same page.
     */
    private val imageNames: MutableList<String> = mutableListOf()
    val imageUrls: MutableList<String> = mutableListOf()
    private val pageIds = mutableListOf<Long>()

    fun setData(imageNames: ArrayList<String>, imageUrls: ArrayList<String>) {
        this@WorkOrderViewPhotoAdapter.imageNames.clear()
        this@WorkOrderViewPhotoAdapter.imageUrls.clear()
        this@WorkOrderViewPhotoAdapter.imageNames.addAll(imageNames)
        this@WorkOrderViewPhotoAdapter.imageUrls.addAll(imageUrls)
        // Page ids are each URL's hash, the same value getItemId returns, so containsItem can tell
        // FragmentStateAdapter which fragments still belong to live pages.
        pageIds.addAll(imageUrls.map { it.hashCode().toLong() })
        notifyDataSetChanged()
    }

    /**
     * The page count follows pageIds, so it changes only when pageIds does.
     */
    override fun getItemCount(): Int = pageIds.size
    override fun createFragment(position: Int): Fragment {
        return ViewPhotoFragment.createNewInstance(imageNames[position], imageUrls[position])
    }

    /**
     * Removes the entry at position from all three lists; a position outside their range makes
     * removeAt throw IndexOutOfBoundsException.
     */
    fun removeFragment(position: Int) {
        imageNames.removeAt(position)
        imageUrls.removeAt(position)
        pageIds.removeAt(position)
        notifyItemRangeChanged(position, pageIds.size)
        notifyDataSetChanged()
    }

    /**
     * Ids come from the URL, not the position, so they stay stable when pages shift: after page 0
     * is deleted, the old page 1 keeps its id while moving to position 0.
     */
    override fun getItemId(position: Int): Long = imageUrls[position].hashCode().toLong()

    /**
     * Returns false for a deleted photo's id, so the adapter drops that fragment instead of
     * reusing it.
     */
    override fun containsItem(itemId: Long): Boolean = pageIds.contains(itemId)

    /**
     * Fragment to display a single work order photo. It can load images from a local file path or a remote URL.
     */
    class ViewPhotoFragment : BaseFragment() {

        private lateinit var imageName: String
        private lateinit var imageLink: String

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.item_work_order_photo_view, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            arguments?.let {
                // Both keys are set by createNewInstance; the !! throws if a fragment was built
                // without them.
                imageName = it.getString("ImageName")!!
                imageLink = it.getString("ImageLink")!!
            }
            getBaseActivity()?.showLoader()

            requireView().apply {
                findViewById<AppCompatTextView>(R.id.tv_image_name).text = imageName
            }

            // Links beginning with "http", which includes "https", are fetched remotely; any other
            // string is treated as a local file path.
            if (imageLink.startsWith("http")) {
                loadRemoteImage(imageLink)
            } else {
                loadImageFromLocal(File(imageLink))
                // The loader is hidden as soon as Picasso queues the local load, not when the
                // image finishes drawing.
                getBaseActivity()?.hideLoader()
            }
        }

        private fun loadImageFromLocal(imgFile: File) {
            Picasso.get()
                .load(imgFile)
                .into(requireView().findViewById<AppCompatImageView>(R.id.iv_image))
        }

        private fun loadRemoteImage(link: String) {
            // Returns only when containerActivity is null; a non-null host of another type would
            // throw on the cast.
            val containerActivity = containerActivity as WorkOrderViewPhotoActivity? ?: return
            requireView().findViewById<AppCompatImageView>(R.id.iv_image).apply {
                // Both the success and error callbacks hide the loader.
                load(
                    true, containerActivity, link,
                    onSuccess = { getBaseActivity()?.hideLoader() },
                    onError = {
                        getBaseActivity()?.hideLoader()
                    },
                    okHttp3Downloader = ClutchApp.instance.getPicassoDownloader()
                )
            }
        }

        companion object {
            /**
             * Both values go in the arguments, which onViewCreated reads back into the lateinit
             * fields, so a page the system recreates shows the same photo.
             */
            fun createNewInstance(imageName: String, imageLink: String): ViewPhotoFragment {
                return ViewPhotoFragment().apply {
                    arguments = Bundle().apply {
                        putString("ImageName", imageName)
                        putString("ImageLink", imageLink)
                    }
                }
            }
        }
    }
}
