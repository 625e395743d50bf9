/*
 * Lists the documents of one category, shows a per-row delete menu on swipe, and captures new
 * documents with the camera app. setCategory on the view model starts each load: the result fills
 * the adapter and the empty label, and a successful delete or a returned create reloads it the
 * same way. A photo goes from the camera app to a file remembered in photoFile, which survives
 * recreation through the saved state. That file, with the category, is then handed to the upload
 * screen, and a successful return from it reloads the list.
 */
package com.bellelin.eld.ui.documents_listing_screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.DocumentItemClickListener
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.document_types.DocumentListAdapter
import com.bellelin.eld.ui.document_types.DocumentListViewModel
import com.bellelin.eld.ui.document_types.DocumentTypesFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ActivityRequestCodes
import com.bellelin.eldcore.utils.FilePathHelper
import com.bellelin.eldcore.utils.IntentExtras
import com.bellelin.eldcore.utils.NextScreen
import com.bellelin.eldcore.utils.ParamExtraConstant
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stored documents of one category. A tap opens a document, a swipe shows the delete menu of a
 * synced one, and the toolbar's add button photographs a new one for the upload screen.
 */
class DocumentListFragment : BaseFragment(), DocumentItemClickListener {

    companion object {
        val TAG: String = DocumentListFragment::class.java.name
        fun newInstance(category: String) = DocumentListFragment().apply {
            arguments = Bundle().apply { putString(ParamExtraConstant.DOCUMENT_CATEGORY, category) }
        }
    }

    private val viewModel: DocumentListViewModel by viewModel()
    private lateinit var documentListAdapter: DocumentListAdapter
    /**
     * With no argument the category is "", which matches no document type and takes the fallback
     * title below.
     */
    private val category: String by lazy { arguments?.getString(ParamExtraConstant.DOCUMENT_CATEGORY) ?: "" }
    /**
     * Set just before the camera app starts and read when its result comes back.
     */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera app may outlive this screen; the photo's file comes back with its state.
        photoFile = savedInstanceState?.getString(IntentExtras.EXTRA_FILE_PATH)?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only once a photo has been started; otherwise onCreate restores null.
        photoFile?.let { outState.putString(IntentExtras.EXTRA_FILE_PATH, it.absolutePath) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is the string paired with the document type whose value equals the category;
        // with no match the daily documents title is used.
        val titleId = DocumentTypesFragment.documentTypes.firstOrNull { it.first.value == category }?.second
        baseActivity()?.setupCommonToolbar(
            view = view.findViewById(R.id.layout_toolbar),
            title = getString(titleId ?: R.string.more_item_daily_documents),
            showBackButton = true,
            onBackClick = { baseActivity()?.onBackPressed() },
            rightBtnText = getString(R.string.document_list_add),
            rightBtnAction = { takePicture() }
        )
        // This fragment is the adapter's click listener for opening and removing rows.
        documentListAdapter = DocumentListAdapter(this)
        val documentList = view.findViewById<RecyclerView>(R.id.rv_document_list)
        documentList.layoutManager = LinearLayoutManager(documentList.context)
        documentList.adapter = documentListAdapter
        // Only synced documents (the menu-visible rows) can be swiped to show their delete menu.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Rows cannot be dragged; only left swipes are handled.
            override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            // Returning 0 disables swiping on rows that are not menu-visible.
            override fun getSwipeDirs(rv: RecyclerView, vh: RecyclerView.ViewHolder) =
                if (vh is DocumentListAdapter.MenuVisibleViewHolder) super.getSwipeDirs(rv, vh) else 0

            override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
                // A swipe opens the row's menu instead of removing it; the row stays in the list
                // until a delete succeeds.
                documentListAdapter.showMenu(vh.adapterPosition)
            }
        }).attachToRecyclerView(documentList)
        setObservers()
        // Loads the list for this category; the same call reloads it later.
        viewModel.setCategory(category)
        viewModel.logAnalyticsEvent()
    }

    private fun setObservers() {
        viewModel.observeRetrieveDocumentResponse().observe(viewLifecycleOwner) {
            // Loading and error states keep the rows shown before.
            if (it.status != Status.SUCCESS) return@observe
            // Null data is treated as an empty list, which also shows the empty label.
            val documents = it.data ?: emptyList()
            documentListAdapter.setData(documents)
            requireView().findViewById<AppCompatTextView>(R.id.tv_document_list_empty).visibility =
                if (documents.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.observeDocumentDeleteResponse().observe(viewLifecycleOwner) {
            if (baseActivity()?.isUnauthorized(it) != false) return@observe
            when (it.status) {
                Status.LOADING -> baseActivity()?.showLoader()
                Status.SUCCESS -> {
                    baseActivity()?.hideLoader()
                    viewModel.setCategory(category)
                }
                else -> {
                    baseActivity()?.hideLoader()
                    // On failure, open menus are closed so no row stays swiped open.
                    documentListAdapter.closeAllMenus()
                    it.message?.let { message -> baseActivity()?.showErrorDialog(message = message) {} }
                }
            }
        }
    }

    override fun onItemClick(eldDocument: EldDocument) {
        // Rows without a local id ignore taps; the local id is passed under DOCUMENT_EXTERNAL to
        // the upload screen.
        val documentId = eldDocument.dbId ?: return
        startActivity(Intent(requireContext(), MoreItemActivity::class.java).apply {
            putExtra(NextScreen.KEY, NextScreen.DOC_UPLOAD)
            putExtra(ParamExtraConstant.DOCUMENT_EXTERNAL, documentId)
        })
    }

    override fun onItemRemoveClick(documentEntity: EldDocument) {
        // Deleting uses the externalId, so rows without one get no confirmation; cancelling closes
        // any open menus.
        val externalId = documentEntity.externalId ?: return
        requireContext().showPositiveCancelDialog(
            getString(R.string.confirm),
            getString(R.string.document_list_delete_confirm),
            { viewModel.deleteDocumentById(viewLifecycleOwner, externalId) },
            negativeAction = { documentListAdapter.closeAllMenus() }
        )
    }

    /**
     * Without the camera and storage permissions this only asks for them.
     */
    private fun takePicture() {
        val context = requireContext()
        // If either permission is missing, only the camera permission is asked for, and the user
        // has to tap add again.
        if (!PermissionRequestsUtils.isCameraPermissionGranted(context) || !PermissionRequestsUtils.isStoragePermissionGranted(context)) {
            PermissionRequestsUtils.askCameraPermission(context)
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app to take the picture, it returns before any file is created.
        intent.resolveActivity(context.packageManager) ?: return
        val file = FilePathHelper.createImageFile(context)
        photoFile = file
        // The camera app writes into the file through a content URI from this app's
        // "<package>.fileprovider" authority.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file))
        startActivityForResult(intent, ActivityRequestCodes.REQ_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both requests.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // If photoFile is null the photo is dropped; otherwise the upload screen gets the
            // photo's path and the category.
            ActivityRequestCodes.REQ_CAMERA -> photoFile?.let { file ->
                startActivityForResult(Intent(requireContext(), MoreItemActivity::class.java).apply {
                    putExtra(NextScreen.KEY, NextScreen.DOC_UPLOAD)
                    putExtra(IntentExtras.EXTRA_FILE_PATH, file.absolutePath)
                    putExtra(ParamExtraConstant.DOCUMENT_CATEGORY, category)
                }, ActivityRequestCodes.REQ_DOCUMENT_CREATE)
            }
            // A document created on the upload screen shows up after this reload.
            ActivityRequestCodes.REQ_DOCUMENT_CREATE -> viewModel.setCategory(category)
        }
    }
}
