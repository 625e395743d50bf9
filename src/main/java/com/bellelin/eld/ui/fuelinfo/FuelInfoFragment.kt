/*
 * Collects a fuel purchase (amount, odometer, total cost, jurisdiction and a receipt photo) and
 * submits it. The camera app writes into a temp file, and on a successful result that file is
 * compressed into the receipt file, which is kept in photoFile and previewed; the delete button
 * clears it. The jurisdiction is read from a view model shared with the host activity. On save,
 * every field is required: online, the receipt is uploaded and the observed upload response drives
 * the loader and dialogs, while offline it is stored in the local database and the screen closes
 * after the user confirms.
 */
package com.bellelin.eld.ui.fuelinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.FuelInfo
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.repositories.Status
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.image.compressImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import java.io.File
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FuelInfoFragment : BaseFragment() {

    companion object {
        val TAG: String = FuelInfoFragment::class.java.name
        fun newInstance(): FuelInfoFragment = FuelInfoFragment()
    }

    /**
     * Scoped to the host activity rather than to this fragment, so selectedJurisdiction outlives
     * this fragment's view while another fragment is shown in the same frame.
     */
    private val viewModel: FuelInfoViewModel by sharedViewModel()
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private val REQUEST_IMAGE_CAPTURE = 112

    /**
     * The compressed receipt file. It is null until a capture succeeds and again after delete, and
     * save is refused while it is null.
     */
    private var photoFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_fuel_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is only available once onCreateView has returned, so view lookups for listeners
        // and observers happen here.
        setToolBar()
        setListeners()
        setObservers()
        viewModel.logAFuelInfoOpenedAnalyticsEvent()
    }

    private fun setToolBar() {
        baseActivity()?.let {
            it.setupCommonToolbar(
                view?.findViewById(R.id.layout_toolbar),
                getString(R.string.fuel_info_title), true,
                { it.onBackPressed() }
            )
        }
    }

    private fun setListeners() {
        view?.findViewById<MaterialButton>(R.id.btn_save)?.setOnClickListener {
            val fuelAmount = view?.findViewById<CustomEditText>(R.id.et_fuel_amount)?.text.toString().trim()
            val odometerValue = view?.findViewById<CustomEditText>(R.id.et_odometer)?.text.toString().trim()
            val totalCost = view?.findViewById<CustomEditText>(R.id.et_total_cost)?.text.toString().trim()

            // Trimming first means whitespace-only input counts as blank; any missing value,
            // including the photo or the jurisdiction, shows a warning and sends nothing.
            if (fuelAmount.isBlank() || odometerValue.isBlank() || totalCost.isBlank() || photoFile == null
                || viewModel.selectedJurisdiction.value == null
            ) {
                baseActivity()?.showAlertDialog(
                    getString(R.string.warning),
                    getString(R.string.fuel_info_page_dialog_message),
                    (getString(R.string.ok) to {})
                )
            } else {
                photoFile?.let {
                    // Text that does not parse, such as "12,5", becomes null instead of throwing,
                    // while "40.5" becomes 40.5.
                    val fuelRequest = FuelInfo(
                        driverId = PreferenceHelper.getUserId(),
                        odometer = odometerValue.toDoubleOrNull(),
                        totalCost = totalCost.toDoubleOrNull(),
                        fuelQuantity = fuelAmount.toDoubleOrNull(),
                        location = viewModel.selectedJurisdiction.value?.networkKey
                    )

                    // With a network, the result arrives through the upload-response observer.
                    // Without one, the receipt is stored locally and the screen closes only after
                    // the user confirms.
                    if (ConnectionUtils.isNetworkAvailable(requireContext())) {
                        viewModel.saveFuelReceipt(fuelRequest, it)
                    } else {
                        // Offline: keep the receipt locally until it can be uploaded
                        viewModel.saveFuelReceiptInDB(fuelRequest, it)
                        baseActivity()?.let { activity ->
                            activity.showAlertDialog(
                                getString(R.string.warning),
                                getString(R.string.fuel_info_page_dialog_success_save_db_message),
                                (getString(R.string.ok) to { activity.onBackPressed() })
                            )
                        }
                    }
                }
            }
        }

        view?.findViewById<ConstraintLayout>(R.id.layout_location)?.setOnClickListener {
            // The keyboard is hidden before the search fragment is added on top. The cast ties
            // this click to hosting by FuelActivity.
            Utils.hideKeyboard(it.rootView, requireContext())
            (containerActivity as FuelActivity?)?.loadSearchJurisdictionFragment()
        }

        view?.findViewById<AppCompatImageView>(R.id.iv_add_photo)?.setOnClickListener {
            dispatchTakePictureIntent()
        }

        view?.findViewById<AppCompatImageView>(R.id.iv_delete)?.setOnClickListener {
            // Shows the add-photo button, hides the preview and sets photoFile to null, so save
            // will again demand a photo; the file on disk is left in place.
            toggleToParentVisible(
                view?.findViewById(R.id.iv_add_photo)!!,
                view?.findViewById(R.id.lyt_receipt_photo)!!
            )
            view?.findViewById<AppCompatImageView>(R.id.iv_add_photo)?.visible()
        }
    }

    private fun dispatchTakePictureIntent() {
        // Both camera and storage permission are needed. Otherwise only camera permission is
        // requested, and the user has to tap again after granting it.
        if (PermissionRequestsUtils.isCameraPermissionGranted(requireContext())
            && PermissionRequestsUtils.isStoragePermissionGranted(requireContext())
        ) capturePicture()
        else PermissionRequestsUtils.askCameraPermission(requireContext())
    }

    private fun capturePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, resolveActivity returns null and the tap does
        // nothing.
        takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
            val file =
                FilesHelper.getFullImageTempFilePath(requireContext(), FuelUiUtils.getFuelReceiptTempFileName())
            // The camera app writes the full-size picture into the temp file
            file?.let { tempFile ->
                val photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.fileprovider",
                    tempFile
                )
                // With EXTRA_OUTPUT set, the picture is read back from the temp file rather than
                // from the result Intent, which is why onActivityResult ignores data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // A cancelled or failed capture leaves any earlier photoFile and preview
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    val imageView = view?.findViewById<ShapeableImageView>(R.id.img_receipt_photo)
                    imageView?.let { setImageInImageView(it) }
                }
            }
        }
    }

    private fun setImageInImageView(roundedImageView: ShapeableImageView) {
        val receiptImageFileName = FuelUiUtils.getFuelReceiptImageFileName()
        // Reads the temp capture by name and writes the compressed copy under the receipt name,
        // which is then resolved through the same path helper.
        compressImage(
            requireContext(),
            FuelUiUtils.getFuelReceiptTempFileName(),
            receiptImageFileName
        )

        val file = FilesHelper.getFullImageTempFilePath(requireContext(), receiptImageFileName)
        // If the path helper returns null, photoFile keeps its earlier value even though the
        // preview below is still shown.
        file?.let { photoFile = it }

        view?.findViewById<ConstraintLayout>(R.id.lyt_receipt_photo)?.visible()
        view?.findViewById<AppCompatImageView>(R.id.iv_add_photo)?.gone()

        // Picasso loads the file asynchronously into the preview.
        photoFile?.let { Picasso.get().load(it).into(roundedImageView) }
    }

    private fun toggleToParentVisible(imageView: ImageView, parentLayout: ConstraintLayout) {
        imageView.visibility = View.VISIBLE
        parentLayout.visibility = View.GONE
        photoFile = null
    }

    private fun setObservers() {
        viewModel.selectedJurisdiction.observe(viewLifecycleOwner) {
            // The shown text comes from displayName, while the request sends networkKey from the
            // same jurisdiction.
            view?.findViewById<AppCompatTextView>(R.id.et_location)?.text = it.displayName
        }

        viewModel.observeFuelReceiptUploadResponse().observe(viewLifecycleOwner) {
            // Runs against the activity, so an update is ignored when baseActivity() returns null.
            baseActivity()?.run {
                when (it.status) {
                    Status.LOADING -> showLoader()
                    // Closing the activity after OK also ends this fragment, so a successful
                    // upload leaves the screen.
                    Status.SUCCESS -> {
                        hideLoader()
                        showAlertDialog(
                            getString(R.string.success),
                            getString(R.string.fuel_info_page_dialog_success_message),
                            (getString(R.string.ok) to { finish() })
                        )
                    }
                    Status.ERROR -> {
                        // With no message, no dialog is shown and the screen stays open for
                        // another try; either way the loader is hidden.
                        it.message?.let { errorMessage ->
                            showErrorDialog(
                                message = errorMessage,
                                action = { finish() }
                            )
                        }
                        hideLoader()
                    }
                    else -> hideLoader()
                }
            }
        }
    }
}
