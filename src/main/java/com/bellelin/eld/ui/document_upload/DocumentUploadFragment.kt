/*
 * Shows a form for one captured document image, fills in the date and location, and sends the
 * compressed image with the typed fields to DocumentUploadViewModel. The file path and category
 * come in through the constructor, not an arguments bundle. The category decides which extra
 * fields are visible. Save shows a loader and calls sendDocument. When saveDocumentObserver emits,
 * the loader is hidden and the host activity finishes with RESULT_OK. The no-argument newInstance
 * leaves both values null, so no image loads, no field visibility changes, and save stops after
 * the location check.
 */
package com.bellelin.eld.ui.document_upload

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseActivity
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.moreitem.MoreItemActivity
import com.bellelin.eldcore.eldmanager.ELDManager
import com.bellelin.eldcore.models.DocumentCategory
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.image.compressImage
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentUploadFragment(
    filePath: String? = null,
    private val category: String? = null
) : BaseFragment() {

    companion object {
        const val TAG = "DocumentUploadFragment"
        fun newInstance(filePath: String, category: String) =
            DocumentUploadFragment(filePath, category)

        fun newInstance() =
            DocumentUploadFragment()
    }

    private val viewModel: DocumentUploadViewModel by viewModel()
    /**
     * Null when no path was given, which turns off image loading and saving.
     */
    private val imageFile = filePath?.let { File(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_document_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers are registered. setupViews reads
        // viewModel.showBillOfLadingNumber, so the lazy view model is first created here.
        setupToolbar()
        setupViews()
        setObservers()
    }

    private fun setupToolbar() {
        baseActivity()?.setupCommonToolbar(
            view = requireView().findViewById(R.id.layout_toolbar),
            title = getString(R.string.title_create_document),
            showBackButton = true,
            onBackClick = { containerActivity?.onBackPressed() },
            rightBtnText = getString(R.string.document_upload_save),
            rightBtnAction = { onSaveDocument() }
        )
    }

    private fun setupViews() {
        // Both setters run for every category, and each hides its own fields unless the category
        // matches. A delivery receipt therefore also hides the bill-of-lading fields. With a null
        // category, the layout's default visibility stays.
        category?.let {
            setDeliveryReceiptDocumentDetails(it)
            setBillOfLadingDocumentDetails(it)
        }
        imageFile?.let { loadDocumentImageFromLocal(it) }
        view?.findViewById<AppCompatTextView>(R.id.tv_date_value)?.text = getCurrentDateTime()
        // The location is only a suggestion. The user can edit it, and save rejects it if blank.
        view?.findViewById<CustomEditText>(R.id.et_location)?.setText(getLatestLocationAddress())
    }

    private fun setDeliveryReceiptDocumentDetails(category: String) {
        if (category == DocumentCategory.DELIVERY_RECEIPT.value) {
            view?.findViewById<AppCompatTextView>(R.id.tv_customer_name)?.visible()
            view?.findViewById<AppCompatTextView>(R.id.tv_job_name)?.visible()
            view?.findViewById<CustomEditText>(R.id.et_customer_name)?.visible()
            view?.findViewById<CustomEditText>(R.id.et_job_name)?.visible()
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_customer_name)?.gone()
            view?.findViewById<AppCompatTextView>(R.id.tv_job_name)?.gone()
            view?.findViewById<CustomEditText>(R.id.et_customer_name)?.gone()
            view?.findViewById<CustomEditText>(R.id.et_job_name)?.gone()
        }
    }

    private fun setBillOfLadingDocumentDetails(category: String) {
        // Both the feature flag and the category must match. If showBillOfLadingNumber is false,
        // the fields stay hidden even for a bill of lading.
        if (viewModel.showBillOfLadingNumber() && category == DocumentCategory.BILL_OF_LADING.value) {
            view?.findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number)?.visible()
            view?.findViewById<CustomEditText>(R.id.et_bill_of_lading_number)?.visible()
        } else {
            view?.findViewById<AppCompatTextView>(R.id.tv_bill_of_lading_number)?.gone()
            view?.findViewById<CustomEditText>(R.id.et_bill_of_lading_number)?.gone()
        }
    }

    /**
     * Joins the current date and the current 12-hour time with ", ", reading the clock twice.
     */
    private fun getCurrentDateTime() =
        DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MMM_DD) + ", " + DateUtils.getCurrentDateStr(
            DateUtils.FORMAT.TIME_12_HR
        )

    /**
     * load the document pic from the local path
     */
    private fun loadDocumentImageFromLocal(imgFile: File) {
        Picasso.get().load(imgFile)
            .into(requireView().findViewById<ShapeableImageView>(R.id.iv_document))
    }

    /**
     * The "as MoreItemActivity?" cast only absorbs null. A host of any other activity type throws
     * ClassCastException. With no host, the field starts empty.
     */
    private fun getLatestLocationAddress() =
        (containerActivity as MoreItemActivity?)?.let { ELDManager.getLatestLocationAddress(it) }
            ?: ""

    private fun setObservers() {
        // The emitted Boolean is ignored, so any posted value ends the screen.
        viewModel.saveDocumentObserver.observe(viewLifecycleOwner) {
            baseActivity()?.hideLoader()
            getBaseActivity()?.setResult(Activity.RESULT_OK)
            getBaseActivity()?.finish()
        }
    }

    private fun onSaveDocument() {
        // A location that is null, empty or only whitespace opens an error dialog instead of
        // saving.
        if (view?.findViewById<CustomEditText>(R.id.et_location)?.text.isNullOrBlank()) {
            getBaseActivity()?.let { act ->
                act.showErrorDialog(
                    act.getString(R.string.default_input_error_string),
                    act.getString(R.string.document_upload_location_empty)
                ) {}
                return
            }
        }
        // Saving needs both a category and an image file. If either is missing, the method returns
        // without feedback.
        category?.let { category ->
            if (imageFile != null) {
                // The loader is shown before compression, so compressImage runs while it is
                // visible.
                baseActivity()?.showLoader()
                // Nothing is sent when compression returns null, and the loader is hidden again.
                // All four fields are read even when hidden, so hidden fields send their current
                // text.
                compressImage(requireContext(), imageFile)?.let {
                    viewModel.sendDocument(
                        file = it,
                        category = category,
                        location = requireView().findViewById<CustomEditText>(R.id.et_location).text.toString(),
                        customerName = requireView().findViewById<CustomEditText>(R.id.et_customer_name).text.toString(),
                        customerJob = requireView().findViewById<CustomEditText>(R.id.et_job_name).text.toString(),
                        billOfLadingNumber = requireView().findViewById<CustomEditText>(R.id.et_bill_of_lading_number).text.toString()
                    )
                } ?: baseActivity()?.hideLoader()
            }
        }
    }
}
