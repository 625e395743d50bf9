/*
 * Shows one stored document read-only. With an entity id, onViewCreated sets the toolbar, asks the
 * view model to load the document, then registers observers. Each emitted document fills the date,
 * location and type-specific text rows and picks a local or remote image source. Without an id, no
 * toolbar is set up and no load is requested. A second observer closes the host activity with
 * RESULT_OK when the save stream emits.
 */
package com.bellelin.eld.ui.document_upload

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.ClutchApp
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.DocumentCategory
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.documentLink
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.load
import com.bellelin.eldcore.utils.visible
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The id is kept only as a constructor field, not in the arguments bundle, so an instance built
 * through the no-argument path has a null id and shows an empty screen.
 */
class DocumentViewFragment(private val documentEntityId: Long? = null) : BaseFragment() {
    private val viewModel: DocumentUploadViewModel by viewModel()

    companion object {
        const val TAG = "DocumentViewFragment"
        fun newInstance(documentEntityId: Long) = DocumentViewFragment(documentEntityId = documentEntityId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setObservers()
    }

    private fun setupToolbar() {
        // The toolbar and its back action are set up only when an id was given.
        documentEntityId?.let {
            baseActivity()?.apply {
                setupCommonToolbar(
                    requireView().findViewById(R.id.layout_toolbar),
                    getString(R.string.title_view_document),
                    showBackButton = true,
                    onBackClick = {
                        this@DocumentViewFragment.containerActivity?.onBackPressed()
                    })
            }
        }
    }

    private fun setupViews() {
        documentEntityId?.let {
            viewModel.getDocumentById(it)
        }
    }

    private fun setObservers() {
        // Runs on every emitted document. Each text row falls back to "-" when its value is null
        // or fails isValid.
        viewModel.fetchDocument().observe(viewLifecycleOwner) { document ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_date_value).text =
                getFormattedDateTime(document.day, document.time)
            setDeliveryReceiptDocumentDetails(document)
            setBillOfLadingDocumentDetails(document)
            requireView().findViewById<AppCompatTextView>(R.id.tv_location_value).text =
                document.location?.takeIf { it.isValid() } ?: "-"
            loadImage(document)

            // These rows are disabled after they are filled, so the screen stays display-only.
            requireView().findViewById<AppCompatTextView>(R.id.tv_location_value).isEnabled = false
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name_value).isEnabled = false
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name_value).isEnabled = false
        }

        // Hides the loader before finishing, so the activity does not close with a spinner still
        // showing.
        viewModel.saveDocumentObserver.observe(viewLifecycleOwner) {
            baseActivity()?.hideLoader()
            baseActivity()?.setResult(Activity.RESULT_OK)
            baseActivity()?.finish()
        }
    }

    private fun setDeliveryReceiptDocumentDetails(eldDocument: EldDocument) {
        // Types are compared by enum name. Customer and job rows, labels and values alike, are
        // shown only for delivery receipts and hidden for every other type, including a null type.
        if (eldDocument.type?.name == DocumentCategory.DELIVERY_RECEIPT.name) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name_value).text =
                eldDocument.customerName?.takeIf { it.isValid() } ?: "-"
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name_value).text =
                eldDocument.customerJob?.takeIf { it.isValid() } ?: "-"
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name_value).visible()
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name_value).visible()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_customer_name_value).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_job_name_value).gone()
        }
    }

    private fun setBillOfLadingDocumentDetails(eldDocument: EldDocument) {
        // The bill-of-lading row needs both the view model flag and a matching type. If either
        // fails, the label and value are hidden and nothing is written.
        if (!viewModel.showBillOfLadingNumber() || eldDocument.type?.name != DocumentCategory.BILL_OF_LADING.name) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number_value).gone()
            return
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number_value).text =
            eldDocument.billOfLadingNumber?.takeIf { it.isValid() } ?: "-"
        requireView().findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number).visible()
        requireView().findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number_value).visible()
    }

    /**
     * If filePath is valid and link is also valid, the file is looked up by name through
     * FilesHelper. If only filePath is valid, it is opened directly as a path. If filePath is not
     * valid, the remote link is used. For example, filePath "a.jpg" with an empty link gives
     * File("a.jpg") and a local load.
     */
    private fun loadImage(doc: EldDocument) {
        if (doc.filePath?.isValid() == true) {
            doc.filePath?.let { filePath ->
                val imgFile = if (doc.link?.isValid() == true && doc.filePath?.isValid() == true) {
                    FilesHelper.getFileByName(context, filePath)
                } else {
                    File(filePath)
                }
                // A File constructor never yields null, so the remote fallback here is reached
                // only when FilesHelper returns null.
                if (imgFile == null) loadRemoteImage(doc.link) else loadDocumentImageFromLocal(imgFile)
            }
        } else {
            loadRemoteImage(doc.link)
        }
    }

    private fun loadRemoteImage(link: String?) {
        // A null link leaves the image view unchanged. Otherwise the link is turned into a URL by
        // documentLink and fetched with the app's shared Picasso downloader.
        link?.let {
            requireView().findViewById<ShapeableImageView>(R.id.iv_document).load(
                true,
                requireContext(),
                it.documentLink(),
                okHttp3Downloader = ClutchApp.instance.getPicassoDownloader()
            )
        }
    }

    private fun loadDocumentImageFromLocal(
        imgFile: File
    ) {
        // Picasso loads the local file straight into the same image view used for remote images.
        Picasso.get()
            .load(imgFile)
            .into(requireView().findViewById<ShapeableImageView>(R.id.iv_document))
    }

    /**
     * Returns an empty string when either part is missing. Otherwise the date string is parsed in
     * YYYY_MM_DD form and re-rendered in YYYY_MMM_DD form. It is joined by ", " to the time-of-day
     * minutes rendered in 12-hour format. The Long minutes are narrowed with toInt first.
     */
    private fun getFormattedDateTime(date: String?, timeMints: Long?): String {
        if (date == null || timeMints == null) return ""

        val dateObj = DateUtils.getDate(date, DateUtils.FORMAT.YYYY_MM_DD)
        return "${
            DateUtils.getDateStr(
                dateObj, DateUtils.FORMAT.YYYY_MMM_DD
            )
        }, ${DateUtils.getDateStrFromDayMints(
            timeMints.toInt(), DateUtils.FORMAT.TIME_12_HR
        )}"
    }
}
