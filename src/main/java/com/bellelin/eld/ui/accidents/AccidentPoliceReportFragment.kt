/*
 * Collects the police report details for an accident held in a shared view model, lets the user
 * attach a camera photo, and uploads the accident on confirm. Tapping add-photo checks the camera
 * and storage permissions, then starts the camera with a FileProvider URI to a fixed temp file.
 * onActivityResult compresses that temp file into a timestamped image, shows it, and registers it
 * in the view model's image object list and file list. Delete undoes that registration for the
 * current photo. Confirm copies the text fields into viewModel.accident, uploads it, and shows a
 * dialog whose OK finishes the host activity.
 */
package com.bellelin.eld.ui.accidents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.models.Accident
import com.bellelin.eldcore.models.AccidentImageObject
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.showOkDialog
import com.bellelin.eldcore.utils.isValid
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.image.compressImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class AccidentPoliceReportFragment : BaseFragment() {

    /**
     * Shared with the host activity's scope, so values written here go into the same accident
     * object that the other accident screens fill in.
     */
    private val viewModel: AccidentsViewModel by sharedViewModel()
    lateinit var accident: Accident
    /**
     * The compressed photo that is currently attached, or null after delete or before any capture;
     * delete uses its name to find the matching image object.
     */
    private var photoFile: File? = null
    /**
     * Saved when the camera is launched so that setImageInImageView can reveal this layout once
     * the result arrives.
     */
    private var parentLayout: ConstraintLayout? = null
    /**
     * Used to tell the camera result apart from other results in onActivityResult.
     */
    val REQUEST_IMAGE_CAPTURE = 111

    companion object {
        fun newInstance() = AccidentPoliceReportFragment()
        val TAG: String = AccidentPoliceReportFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_accident_police_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        initListeners()
    }

    private fun setToolBar() {
        baseActivity()?.apply {
            setupCommonToolbar(
                view = requireView().findViewById(R.id.layout_toolbar),
                title = getString(R.string.accidents_title),
                showBackButton = true,
                onBackClick = { onBackPressed() }
            )
        }
    }

    private fun initListeners() {

        requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
            makeCompleteAccidentObject()
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_add_photo).setOnClickListener {
            val reportPhotoLayout = requireView().findViewById<ConstraintLayout>(R.id.lyt_report_photo)
            dispatchTakePictureIntent(reportPhotoLayout)
        }

        // Hides the preview, shows the add button again and removes this photo from the view
        // model, so the upload no longer carries it.
        requireView().findViewById<AppCompatImageView>(R.id.iv_delete).setOnClickListener {
            val addPhotoImageView = requireView().findViewById<AppCompatImageView>(R.id.iv_add_photo)
            val reportPhotoLayout = requireView().findViewById<ConstraintLayout>(R.id.lyt_report_photo)
            toggleToParentVisible(addPhotoImageView, reportPhotoLayout)
            photoFile?.let { file ->
                viewModel.accident.accidentImageObjects?.removeAll { it.fileName == file.name }
                viewModel.accidentImageFiles.remove(file)
            }
            // Cleared so that a later confirm stores a null reportImageFileName.
            photoFile = null
        }

    }

    private fun makeCompleteAccidentObject() {
        // Text is copied as entered, so an empty field stores an empty string rather than null.
        viewModel.accident.reportNumber = requireView().findViewById<CustomEditText>(R.id.et_report_no).text.toString()

        viewModel.accident.reportOfficerName = requireView().findViewById<CustomEditText>(R.id.et_officer_name).text.toString()
        viewModel.accident.reportOfficerPhone = requireView().findViewById<CustomEditText>(R.id.et_phone).text.toString()

        val reportOfficerBadgeNumberStr = requireView().findViewById<CustomEditText>(R.id.et_badge).text.toString()
        if (reportOfficerBadgeNumberStr.isValid()) {
            // A badge number that is not a valid integer is ignored
            runCatching {
                viewModel.accident.reportOfficerBadgeNumber = reportOfficerBadgeNumberStr.toInt()
            }
        }

        // Null when no photo is attached.
        viewModel.accident.reportImageFileName = photoFile?.name

        getContext()?.apply {
            val message: String

            // The boolean from uploadAccident only chooses the message; OK finishes the activity
            // in both cases.
            message = if (viewModel.uploadAccident(this)) {
                getString(R.string.fragment_accident_report_send_report_success)
            } else {
                getString(R.string.fragment_accident_report_send_report_failure)
            }

            showOkDialog(
                message = message,
                action = { baseActivity()?.finish() },
                okButtonText = getString(R.string.ok)
            )
        }
    }

    private fun toggleToParentVisible(parent: ImageView, photoLayout: ConstraintLayout) {
        parent.visibility = View.VISIBLE
        photoLayout.visibility = View.GONE
    }

    private fun dispatchTakePictureIntent(photoLayout: ConstraintLayout) {
        getContext()?.apply {
            // Both permissions must already be granted; if either is missing, only the camera
            // permission is requested and nothing is captured, so the user has to tap again.
            if (PermissionRequestsUtils.isCameraPermissionGranted(this)
                && PermissionRequestsUtils.isStoragePermissionGranted(this)
            ) {
                capturePicture(photoLayout)
            } else
                PermissionRequestsUtils.askCameraPermission(this)
        }
    }

    private fun capturePicture(photoLayout: ConstraintLayout) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        activity?.let { activity ->
            takePictureIntent.resolveActivity(activity.packageManager ?: return)?.also {
                getContext()?.run {
                    // Every capture writes to the same temp name, overwriting the previous one;
                    // the launch stops if that path cannot be resolved.
                    val imageFile = FilesHelper.getFullImageTempFilePath(this, AccidentUiUtils.getAccidentTempFileName()) ?: return
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "${activity.packageName}${AccidentUiUtils.FILE_PROVIDER_SUFFIX}",
                        imageFile
                    )

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    parentLayout = photoLayout
                    // Started from the fragment so the result is delivered to this fragment's
                    // onActivityResult.
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture leaves the UI and the view model unchanged.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val reportPhotoLayout = requireView().findViewById<ConstraintLayout>(R.id.lyt_report_photo)
            reportPhotoLayout.visible()
            setImageInImageView(requireView().findViewById(R.id.img_report_photo))
        }
    }

    /**
     * Each accepted capture appends one entry and one file; photoFile keeps only the latest, so
     * delete removes only that one.
     */
    private fun setImageInImageView(roundedImageView: ShapeableImageView) {
        getContext()?.let { context ->
            val imageFileName = AccidentUiUtils.getAccidentImageFileName()
            // Compresses the temp image into a new timestamped name, so successive captures do not
            // collide.
            compressImage(context, AccidentUiUtils.getAccidentTempFileName(), imageFileName)
            // If the path cannot be resolved, photoFile keeps its previous value.
            FilesHelper.getFullImageTempFilePath(context, imageFileName)?.let {
                this.photoFile = it
            }
        }

        parentLayout?.visibility = View.VISIBLE
        photoFile?.let {Picasso.get().load(it).into(roundedImageView)}

        val accidentImageObject = AccidentImageObject(
            fileName = this.photoFile?.name)

        // No entry is added when accidentImageObjects is null.
        viewModel.accident.accidentImageObjects?.add(accidentImageObject)
        photoFile?.let {
            viewModel.accidentImageFiles.add(it)
        }
    }

}
