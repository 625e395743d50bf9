package com.bellelin.eld.ui.work_order_view_photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity

/**
 * Activity to view a work order image within a ViewPager. Allows the user to navigate through
 * a set of work order images, delete the currently viewed image, and close the activity.
 */
class WorkOrderViewPhotoActivity : BaseActivity() {

    private lateinit var workOrderViewPhotoAdapter: WorkOrderViewPhotoAdapter
    private var photosModified: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_order_view_photo)
        setToolBar()
        initView()
        setupListeners()
        setupBackNavigation()
    }

    /**
     * Sets up click listeners for the delete button.
     */
    private fun setupListeners() {
        findViewById<AppCompatButton>(R.id.btn_delete).setOnClickListener {
            // Set before removal so a result is still returned when the last photo is deleted and
            // the list becomes empty.
            photosModified = true
            val id = findViewById<ViewPager2>(R.id.view_pager).currentItem
            workOrderViewPhotoAdapter.removeFragment(id)
            // Deleting the final photo closes the screen at once, returning an empty URL list as
            // the result.
            if (workOrderViewPhotoAdapter.itemCount == 0) {
                finishActivity()
            }
        }
    }

    /**
     * Sets up back navigation using the OnBackPressedDispatcher.
     */
    private fun setupBackNavigation() {
        // Back press goes through finishActivity so that any deletions are reported to the caller.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
    }

    /**
     * Finishes the activity. If photos were modified, sets the result with the updated image URLs.
     */
    private fun finishActivity() {
        if (photosModified) {
            val intent = Intent()
            // A count of 0 or of 2 or more takes the else branch and returns the adapter's own
            // list, not a copy.
            val arrayList = when (workOrderViewPhotoAdapter.itemCount) {
                1 -> {
                    arrayListOf(workOrderViewPhotoAdapter.imageUrls[0])
                }
                else -> {
                    workOrderViewPhotoAdapter.imageUrls as ArrayList<String>
                }
            }
            intent.putStringArrayListExtra(
                "WORK_ORDER_DEFECT_IMAGES_URLS",
                arrayList
            )
            // A result is set only after a deletion. Otherwise the caller gets the default
            // cancelled result, and it must check for code 501.
            setResult(
                501,
                intent
            )
        }

        finish()
    }

    /**
     * Initializes the ViewPager adapter and populates it with image names and URLs from the intent.
     * Also configures the visibility of the delete button based on the intent flag.
     */
    private fun initView() {
        workOrderViewPhotoAdapter = WorkOrderViewPhotoAdapter(supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.view_pager).adapter = workOrderViewPhotoAdapter
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 3

        // Both extras are required, and the double-bang throws if either is missing. The two lists
        // are matched by index.
        workOrderViewPhotoAdapter.setData(
            intent.getStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_NAMES")!!,
            intent.getStringArrayListExtra("WORK_ORDER_DEFECT_IMAGES_URLS")!!
        )
        // When the flag is absent, the photos are editable and the delete button shows.
        findViewById<AppCompatButton>(R.id.btn_delete).visibility =
            if (intent.getBooleanExtra("WORK_ORDER_DEFECT_EDITABLE", true)) View.VISIBLE else View.GONE
    }

    /**
     * Sets up the toolbar for the activity.
     */
    private fun setToolBar() {
        val toolbar = findViewById<View>(R.id.layout_toolbar)
        val title = getString(R.string.work_order_defect_item_photo_title)
        setupCommonToolbar(toolbar, title, true, {
            finishActivity()
        })
    }
}
