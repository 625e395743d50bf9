/*
 * Lets the user photograph an accident in fixed slots (broad views, truck corners, trailer
 * corners) plus any number of "other" photos, and hands the results to the shared
 * AccidentsViewModel. Tapping an add button checks permissions, then launches the camera with a
 * FileProvider URI. The request code, the saved slot layout and the "other" image view carry the
 * context over to onActivityResult. There setImageInImageView compresses the shot, shows it and
 * appends records to accidentImagesListObject and the file to accidentImageFilesList. Delete
 * buttons reverse this through toggleToParentVisible, and Confirm copies both lists into the view
 * model's accident before opening the witness screen.
 */
package com.bellelin.eld.ui.accidents

import android.app.Activity
import android.content.Intent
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
import com.bellelin.eldcore.models.AccidentImageObject
import com.bellelin.eldcore.models.AccidentImageTypes
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.image.compressImage
import com.bellelin.eldcore.utils.showPositiveCancelDialog
import com.bellelin.eldcore.utils.toUpperCaseString
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_accident_photos.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.io.File

class AccidentPhotosFragment : BaseFragment() {

    /**
     * Most recent file resolved after a capture; setImageInImageView loads it, stamps its name on
     * new records and adds it to accidentImageFilesList.
     */
    private var photoFile: File? = null
    /**
     * Image view of the "other" row whose add button was last tapped; onActivityResult fills it,
     * because the camera result does not say which row launched it.
     */
    private var otherPhotoImageView: AppCompatImageView? = null
    /**
     * Slot layout saved by capturePicture just before launching the camera, and made visible by
     * setImageInImageView once the photo returns.
     */
    private var parentLayout: ConstraintLayout? = null
    private val viewModel: AccidentsViewModel by sharedViewModel()

    /**
     * Image records for this screen in capture order; a trailer capture adds one record per
     * trailer, so it can hold several records sharing one file name.
     */
    private val accidentImagesListObject = arrayListOf<AccidentImageObject>()
    /**
     * Files kept in parallel with the records, one entry per capture; removals match files to
     * records by file name.
     */
    private val accidentImageFilesList = arrayListOf<File>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_accident_photos, container, false)

    /**
     * setToolBar reads requireView(), so it must run after the view exists; addOtherImageLayout
     * adds the first empty "other" row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar()
        initListeners()
        addOtherImageLayout()
        setTrailerSectionVisibility()
    }

    /**
     * Builds one "other" row and appends it to lyt_other; a new row is added after each successful
     * OTHER capture, so an empty row stays available at the end.
     */
    private fun addOtherImageLayout() {
        val inflater = LayoutInflater.from(requireContext())
        val otherView =
            inflater.inflate(R.layout.layout_accident_other_photo, lyt_other, false)
        (otherView as? ConstraintLayout)?.let { parentView ->
            parentView.findViewById<AppCompatImageView>(R.id.iv_other_vehicle_add_photo)
                ?.setOnClickListener { _ ->
                    this.otherPhotoImageView =
                        parentView.findViewById(R.id.img_other_vehicle_photo)
                    // The filled-photo container of this row is passed on, so capturePicture
                    // stores it and setImageInImageView can reveal it.
                    val photoLayout =
                        parentView.findViewById<ConstraintLayout>(R.id.lyt_other_vehicle_photo)
                    dispatchTakePictureIntent(photoLayout, OTHER_PHOTO)
                }

            // Delete looks up the record stored in the row image's tag by setImageInImageView. If
            // the tag is missing, indexOf gives -1 and removeAccidentTypeObj finds nothing to
            // drop; for example, with OTHER records A, B, C and the row tagged B, the index is 1.
            parentView.findViewById<AppCompatImageView>(R.id.btn_other_vehicle_delete)
                .setOnClickListener { _ ->
                    val otherVehicleAddPhoto =
                        parentView.findViewById<AppCompatImageView>(R.id.iv_other_vehicle_add_photo)
                    // The position of this row's record among the OTHER records is passed on.
                    toggleToParentVisible(
                        otherVehicleAddPhoto, parentView, OTHER_PHOTO,
                        accidentImagesListObject.filter { it.type == AccidentImageTypes.OTHER.name }
                            .indexOf(parentView.findViewById<AppCompatImageView>(R.id.img_other_vehicle_photo).tag as? AccidentImageObject)
                    )
                }

            // lyt_other is read through a nullable synthetic reference; if it is null, the row is
            // built but never shown.
            lyt_other?.addView(parentView)
        }
    }

    private fun setToolBar() {
        // With no base activity nothing is set up, so the toolbar gets neither a title nor the
        // abort action.
        baseActivity()?.let { activity ->
            val toolBarLayout = requireView().findViewById<View>(R.id.layout_toolbar)
            activity.setupCommonToolbar(
                toolBarLayout,
                getString(R.string.accidents_title), true,
                {
                    // The toolbar's action asks before leaving: the confirm label reuses the abort
                    // title in upper case.
                    val title = resources.getString(R.string.accident_abort_title)
                    val message = resources.getString(R.string.accident_abort_message)
                    val yes = resources.getString(R.string.accident_abort_title).toUpperCaseString()
                    val cancel = resources.getString(R.string.cancel).toUpperCaseString()
                    activity.showPositiveCancelDialog(title, message, {
                        // Finishing the activity drops everything captured here, since nothing has
                        // been written to the view model yet; cancel only closes the dialog.
                        activity.finish()
                    }, yes, {}, cancel)
                }
            )
        }
    }

    private fun initListeners() {
        // The accident must be filled before navigating so the witness screen sees the photos.
        btn_confirm.setOnClickListener {
            makeAccidentObject()
            navigateToWitnessPartyFragment()
        }

        // Each add button opens the camera for its own slot layout and request code; the request
        // code later decides both the target image view and the record type.
        iv_broadview_add_photo.setOnClickListener { _ ->
            dispatchTakePictureIntent(
                lyt_broadview_photo,
                BROADVIEW_PHOTO
            )
        }

        iv_broadview2_add_photo.setOnClickListener { _ ->
            dispatchTakePictureIntent(
                lyt_broadview2_photo,
                BROADVIEW_2_PHOTO
            )
        }

        // Each delete button shows its add button again, hides the filled slot and removes the
        // records for that slot's request code.
        btn_broadview_delete.setOnClickListener {
            val view = iv_broadview_add_photo as ImageView
            toggleToParentVisible(view, lyt_broadview_photo, BROADVIEW_PHOTO)
        }

        btn_broadview2_delete.setOnClickListener {
            val view = iv_broadview2_add_photo as ImageView
            toggleToParentVisible(view, lyt_broadview2_photo, BROADVIEW_2_PHOTO)
        }

        iv_driver_front_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_driver_front_photo,
                DRIVER_FRONT_PHOTO
            )
        }

        iv_passenger_front_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_passenger_front_photo,
                PASSENGER_FRONT_PHOTO
            )
        }

        iv_driver_rear_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_driver_rear_photo,
                DRIVER_REAR_PHOTO
            )
        }

        iv_passenger_rear_add_photo.setOnClickListener { _ ->
            dispatchTakePictureIntent(
                lyt_passenger_rear_photo,
                PASSENGER_REAR_PHOTO
            )
        }

        btn_driver_front_delete.setOnClickListener {
            val view = iv_driver_front_add_photo as ImageView
            toggleToParentVisible(view, lyt_driver_front_photo, DRIVER_FRONT_PHOTO)
        }

        btn_passenger_front_delete.setOnClickListener {
            val view = iv_passenger_front_add_photo as ImageView
            toggleToParentVisible(view, lyt_passenger_front_photo, PASSENGER_FRONT_PHOTO)
        }

        btn_driver_rear_delete.setOnClickListener {
            val view = iv_driver_rear_add_photo as ImageView
            toggleToParentVisible(view, lyt_driver_rear_photo, DRIVER_REAR_PHOTO)
        }

        btn_passenger_rear_delete.setOnClickListener {
            val view = iv_passenger_rear_add_photo as ImageView
            toggleToParentVisible(view, lyt_passenger_rear_photo, PASSENGER_REAR_PHOTO)
        }

        // Trailer section
        iv_trailer_driver_front_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_trailer_driver_front_photo,
                TRAILER_DRIVER_FRONT_PHOTO
            )
        }

        iv_trailer_passenger_front_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_trailer_passenger_front_photo,
                TRAILER_PASSENGER_FRONT_PHOTO
            )
        }

        iv_trailer_driver_rear_add_photo.setOnClickListener {
            dispatchTakePictureIntent(
                lyt_trailer_driver_rear_photo,
                TRAILER_DRIVER_REAR_PHOTO
            )
        }

        iv_trailer_passenger_rear_add_photo.setOnClickListener { _ ->
            dispatchTakePictureIntent(
                lyt_trailer_passenger_rear_photo,
                TRAILER_PASSENGER_REAR_PHOTO
            )
        }

        btn_trailer_driver_front_delete.setOnClickListener {
            val view = iv_trailer_driver_front_add_photo as ImageView
            toggleToParentVisible(view, lyt_trailer_driver_front_photo, TRAILER_DRIVER_FRONT_PHOTO)
        }

        btn_trailer_passenger_front_delete.setOnClickListener {
            val view = iv_trailer_passenger_front_add_photo as ImageView
            toggleToParentVisible(
                view,
                lyt_trailer_passenger_front_photo,
                TRAILER_PASSENGER_FRONT_PHOTO
            )
        }

        btn_trailer_driver_rear_delete.setOnClickListener {
            val view = iv_trailer_driver_rear_add_photo as ImageView
            toggleToParentVisible(view, lyt_trailer_driver_rear_photo, TRAILER_DRIVER_REAR_PHOTO)
        }

        btn_trailer_passenger_rear_delete.setOnClickListener {
            val view = iv_trailer_passenger_rear_add_photo as ImageView
            toggleToParentVisible(
                view,
                lyt_trailer_passenger_rear_photo,
                TRAILER_PASSENGER_REAR_PHOTO
            )
        }
    }

    private fun makeAccidentObject() {
        // Writes this screen's results into the shared accident object held by the view model,
        // stamping the current date and time at the moment Confirm is tapped.
        val accidentObject = viewModel.accident
        accidentObject.day = DateUtils.getCurrentDateString(DateUtils.FORMAT.YYYY_MM_DD)
        accidentObject.time = DateUtils.getMinutes()
        accidentObject.accidentImageObjects =
            accidentImagesListObject
        if (accidentObject.accidentWitnesses.isEmpty()) accidentObject.accidentWitnesses =
            arrayListOf()

        accidentObject.timeZone = viewModel.timeZone
        // The view model receives the file list so the image files can be found alongside the
        // records naming them.
        accidentImageFilesList?.let { viewModel.accidentImageFiles = it }
    }

    /**
     * Shows the "add" button again, hides the filled slot and drops the matching image records.
     * otherItemPosition is only used for OTHER.
     */
    private fun toggleToParentVisible(
        imageView: ImageView,
        parentLayout: ConstraintLayout,
        requestCode: Int,
        otherItemPosition: Int? = null
    ) {
        // The add button and the filled slot are swapped back, so the slot is ready for a new
        // capture.
        imageView.visibility = View.VISIBLE
        parentLayout.visibility = View.GONE

        // Truck and trailer codes map to the same image types; only the trailer flag tells
        // removeAccidentTypeObj to pick records by trailer id.
        when (requestCode) {
            OTHER_PHOTO -> removeAccidentTypeObj(
                AccidentImageTypes.OTHER,
                isTrailerRemove = false,
                otherItemPosition = otherItemPosition
            )
            BROADVIEW_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.BROADVIEW)
            BROADVIEW_2_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.BROADVIEW_2)
            DRIVER_FRONT_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.DRIVER_FRONT)
            PASSENGER_FRONT_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.PASSENGER_FRONT)
            DRIVER_REAR_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.DRIVER_REAR)
            PASSENGER_REAR_PHOTO -> removeAccidentTypeObj(AccidentImageTypes.PASSENGER_REAR)
            TRAILER_DRIVER_FRONT_PHOTO -> removeAccidentTypeObj(
                AccidentImageTypes.DRIVER_FRONT,
                true
            )
            TRAILER_PASSENGER_FRONT_PHOTO -> removeAccidentTypeObj(
                AccidentImageTypes.PASSENGER_FRONT,
                true
            )
            TRAILER_DRIVER_REAR_PHOTO -> removeAccidentTypeObj(
                AccidentImageTypes.DRIVER_REAR,
                true
            )
            TRAILER_PASSENGER_REAR_PHOTO -> removeAccidentTypeObj(
                AccidentImageTypes.PASSENGER_REAR,
                true
            )
        }
    }

    /**
     * Removes records from this screen's image list. For OTHER the record at otherItemPosition
     * among OTHER records is chosen; otherwise the last match, or every trailer match.
     */
    private fun removeAccidentTypeObj(
        type: AccidentImageTypes,
        isTrailerRemove: Boolean = false,
        otherItemPosition: Int? = null
    ) {
        // Works on the fragment's own list, then writes it back to the accident so an already
        // built accident stays in step.
        val list = accidentImagesListObject
        var imageObject: AccidentImageObject? = null

        if (!isTrailerRemove) {
            // getOrNull with a missing position turns -1 into null, so an absent or stale index
            // removes nothing instead of throwing.
            if (type == AccidentImageTypes.OTHER) imageObject =
                list.filter { it.type == type.name }.getOrNull(otherItemPosition ?: -1)
            else list?.forEach {
                // Non-OTHER types match by name alone.
                if (it.type == type.name)
                    imageObject = it
            }
            // When imageObject is null, neither the record list nor the file list changes, since
            // no File name equals null.
            list?.remove(imageObject)
            accidentImageFilesList.removeAll { it.name == imageObject?.fileName }
            // The list is reassigned to the accident on every removal, not only on Confirm.
            viewModel.accident.accidentImageObjects = list
        } else {
            /** When Truck have Trailer */
            viewModel.currentVehicle?.let {
                // Trailer removal needs the current vehicle's trailer list; a null vehicle, null
                // trailers or an empty list leave both lists untouched.
                it.trailers?.let { trailers ->
                    if (trailers.size > 0) {
                        // Gathers every record whose idTrailer equals one of the current trailers'
                        // ids; the type filter is applied afterwards.
                        val listWithoutTrailer = arrayListOf<AccidentImageObject>()

                        trailers.forEach { trailer ->
                            list?.forEach { accident ->
                                if (accident.idTrailer != null &&
                                    accident.idTrailer == trailer.id.toString()
                                ) listWithoutTrailer.add(accident)
                            }
                        }

                        // For example, with two trailers a trailer driver-front capture added two
                        // DRIVER_FRONT records; both are removed here along with their shared
                        // file.
                        listWithoutTrailer.forEach { image ->
                            if (image.type == type.name) {
                                list.remove(image)
                                accidentImageFilesList.removeAll { it.name == image.fileName }
                            }
                        }
                        // Every matching record is removed, as a trailer capture adds one
                        // record per trailer. With a null vehicle or no trailers, nothing is
                        // removed.
                        viewModel.accident.accidentImageObjects = list
                    }
                }
            }
        }
    }

    private fun navigateToWitnessPartyFragment() {
        // The witness screen is added on top in content_frame under its TAG, so this fragment and
        // its lists stay behind it.
        containerActivity?.addFragment(
            AccidentWitnessFragment.newInstance(),
            com.fleettrack.eld.R.id.content_frame, AccidentWitnessFragment.TAG
        )
    }

    /**
     * Both camera and storage permission are needed. Otherwise the missing ones are requested and
     * this tap is not retried, so the user must tap again.
     */
    private fun dispatchTakePictureIntent(parentLayout: ConstraintLayout, imageReq: Int) {
        // With no attached context, the tap is ignored.
        context?.let {
            if (PermissionRequestsUtils.isCameraPermissionGranted(it) &&
                PermissionRequestsUtils.isStoragePermissionGranted(it)
            ) capturePicture(parentLayout, imageReq)
            else PermissionRequestsUtils.askCameraPermission(it)
        }
    }

    private fun capturePicture(parentLayout: ConstraintLayout, imageReq: Int) {
        // The camera app writes the full-size photo to the given URI instead of returning it in
        // the result intent, which is why onActivityResult ignores data.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
            activity?.packageManager?.let {
                // resolveActivity returns null when no app handles image capture, and then nothing
                // is launched.
                intent.resolveActivity(it)?.also {
                    context?.let {
                        // Temp file that the camera app writes into; setImageInImageView reads the
                        // same temp name back, so getAccidentTempFileName must name this same file
                        // on both calls.
                        val image =
                            FilesHelper.getFullImageTempFilePath(it, AccidentUiUtils.getAccidentTempFileName())
                        image?.let { file ->
                            val imagePathUri = FileProvider.getUriForFile(
                                requireActivity(),
                                "${activity?.packageName}.fileprovider",
                                file
                            )
                            // The authority must match a FileProvider declared for this package,
                            // or getUriForFile throws.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePathUri)
                            // Saved only once a launch is certain, so a failed launch leaves the
                            // previous slot in place.
                            this.parentLayout = parentLayout
                            // The request code comes back unchanged in onActivityResult and
                            // selects the slot.
                            startActivityForResult(intent, imageReq)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; a cancelled capture leaves the slot hidden and adds no
        // record.
        when (requestCode) {
            OTHER_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If no "other" row was tapped, the result is dropped.
                    otherPhotoImageView?.let {
                        setImageInImageView(it, OTHER_PHOTO)
                        // A fresh empty row is appended after each filled one, so more "other"
                        // photos can be taken.
                        addOtherImageLayout()
                    }
                }
            }
            BROADVIEW_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_broadview_photo, BROADVIEW_PHOTO)
                }
            }
            BROADVIEW_2_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_broadview2_photo, BROADVIEW_2_PHOTO)
                }
            }
            DRIVER_FRONT_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_driver_front_photo, DRIVER_FRONT_PHOTO)
                }
            }
            PASSENGER_FRONT_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_passenger_front_photo, PASSENGER_FRONT_PHOTO)
                }
            }
            DRIVER_REAR_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_driver_rear_photo, DRIVER_REAR_PHOTO)
                }
            }
            PASSENGER_REAR_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_passenger_rear_photo, PASSENGER_REAR_PHOTO)
                }
            }
            TRAILER_DRIVER_FRONT_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(
                        img_trailer_driver_front_photo,
                        TRAILER_DRIVER_FRONT_PHOTO
                    )
                }
            }
            TRAILER_PASSENGER_FRONT_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(
                        img_trailer_passenger_front_photo,
                        TRAILER_PASSENGER_FRONT_PHOTO
                    )
                }
            }
            TRAILER_DRIVER_REAR_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(img_trailer_driver_rear_photo, TRAILER_DRIVER_REAR_PHOTO)
                }
            }
            TRAILER_PASSENGER_REAR_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    setImageInImageView(
                        img_trailer_passenger_rear_photo,
                        TRAILER_PASSENGER_REAR_PHOTO
                    )
                }
            }
        }
    }

    private fun setImageInImageView(roundedImageView: AppCompatImageView, requestImageCode: Int) {
        context?.let { context ->
            val accidentImageFileName = AccidentUiUtils.getAccidentImageFileName()
            // compressImage is given the temp file's name as its source and the new name as its
            // target; the file is then looked up by the new name.
            compressImage(
                context,
                AccidentUiUtils.getAccidentTempFileName(),
                accidentImageFileName
            )
            FilesHelper.getFullImageTempFilePath(
                context,
                accidentImageFileName
            )?.let { photoFile = it }
        }
        // Reveals the slot that capturePicture stored, so the filled layout replaces the add
        // button.
        parentLayout?.visibility = View.VISIBLE
        photoFile?.let { Picasso.get().load(it).into(roundedImageView) }
        when (requestImageCode) {
            OTHER_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name, null, AccidentImageTypes.OTHER.name, 0
                )
                // The row keeps its record in the tag so its delete button can find its position
                // among the OTHER records.
                roundedImageView.tag = imageObject
                accidentImagesListObject.add(imageObject)
            }
            BROADVIEW_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name, null, AccidentImageTypes.BROADVIEW.name, 0
                )
                accidentImagesListObject.add(imageObject)
            }
            BROADVIEW_2_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name, null, AccidentImageTypes.BROADVIEW_2.name, 1
                )
                accidentImagesListObject.add(imageObject)
            }
            // Truck corner records carry the current vehicle's id and no trailer id, while broad
            // views and others carry neither.
            DRIVER_FRONT_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name,
                    viewModel.currentVehicle?.id,
                    AccidentImageTypes.DRIVER_FRONT.name,
                    0
                )
                accidentImagesListObject.add(imageObject)
            }
            PASSENGER_FRONT_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name,
                    viewModel.currentVehicle?.id,
                    AccidentImageTypes.PASSENGER_FRONT.name,
                    1
                )
                accidentImagesListObject.add(imageObject)
            }
            DRIVER_REAR_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name,
                    viewModel.currentVehicle?.id,
                    AccidentImageTypes.DRIVER_REAR.name,
                    2
                )
                accidentImagesListObject.add(imageObject)
            }
            PASSENGER_REAR_PHOTO -> {
                val imageObject = AccidentImageObject(
                    photoFile?.name,
                    viewModel.currentVehicle?.id,
                    AccidentImageTypes.PASSENGER_REAR.name,
                    3
                )
                accidentImagesListObject.add(imageObject)
            }
            // A trailer capture makes one record per trailer of the current vehicle, each with
            // that trailer's id and the same file name; with no vehicle or trailers it makes none,
            // though the file is still added below.
            TRAILER_DRIVER_FRONT_PHOTO -> {
                viewModel.currentVehicle?.let {
                    it.trailers?.let { trailers ->
                        if (trailers.size > 0) {
                            trailers.forEach { trailer ->
                                val imageObject = AccidentImageObject(
                                    photoFile?.name, null, AccidentImageTypes.DRIVER_FRONT.name,
                                    0, trailer.id.toString()
                                )
                                accidentImagesListObject.add(imageObject)
                            }
                        }
                    }
                }
            }
            TRAILER_PASSENGER_FRONT_PHOTO -> {
                viewModel.currentVehicle?.let {
                    it.trailers?.let { trailers ->
                        if (trailers.size > 0) {
                            trailers.forEach { trailer ->
                                val imageObject = AccidentImageObject(
                                    photoFile?.name, null,
                                    AccidentImageTypes.PASSENGER_FRONT.name,
                                    1, trailer.id.toString()
                                )
                                accidentImagesListObject.add(imageObject)
                            }
                        }
                    }
                }
            }
            TRAILER_DRIVER_REAR_PHOTO -> {
                viewModel.currentVehicle?.let {
                    it.trailers?.let { trailers ->
                        if (trailers.size > 0) {
                            trailers.forEach { trailer ->
                                val imageObject = AccidentImageObject(
                                    photoFile?.name, null,
                                    AccidentImageTypes.DRIVER_REAR.name,
                                    2, trailer.id.toString()
                                )
                                accidentImagesListObject.add(imageObject)
                            }
                        }
                    }
                }
            }
            TRAILER_PASSENGER_REAR_PHOTO -> {
                viewModel.currentVehicle?.let {
                    it.trailers?.let { trailers ->
                        if (trailers.size > 0) {
                            trailers.forEach { trailer ->
                                val imageObject = AccidentImageObject(
                                    photoFile?.name, null,
                                    AccidentImageTypes.PASSENGER_REAR.name,
                                    3, trailer.id.toString()
                                )
                                accidentImagesListObject.add(imageObject)
                            }
                        }
                    }
                }
            }
        }
        // The file is added once per capture, however many records were created for it.
        photoFile?.let { accidentImageFilesList?.add(it) }
    }

    /** If no trailer and current truck not has trailer then hide trailer section */
    private fun setTrailerSectionVisibility() {
        // A null vehicle or null trailer list counts as having no trailers.
        val haveTrailers = viewModel.currentVehicle?.trailers?.isNotEmpty() ?: false
        val showTrailers = viewModel.showTrailerDetails()
        // The section shows if either source asks for it; for example, a vehicle with no trailers
        // still shows it when showTrailerDetails() is true.
        val visibility = if (haveTrailers || showTrailers) View.VISIBLE else View.GONE

        tv_accident_trailer?.visibility = visibility
        lyt_trailer_driver_front?.visibility = visibility
        lyt_trailer_passenger_front?.visibility = visibility
        lyt_trailer_driver_rear?.visibility = visibility
        lyt_trailer_passenger_rear?.visibility = visibility
    }

    /**
     * The request codes run from 100 to 110 and must stay distinct, since onActivityResult and
     * toggleToParentVisible both branch on them; each trailer code pairs with a truck code of the
     * same image type.
     */
    companion object {

        val TAG: String = AccidentPhotosFragment::class.java.name

        // Request codes for the camera intents
        private const val OTHER_PHOTO = 100
        private const val BROADVIEW_PHOTO = 101
        private const val BROADVIEW_2_PHOTO = 102
        private const val DRIVER_FRONT_PHOTO = 103
        private const val PASSENGER_FRONT_PHOTO = 104
        private const val DRIVER_REAR_PHOTO = 105
        private const val PASSENGER_REAR_PHOTO = 106
        private const val TRAILER_DRIVER_FRONT_PHOTO = 107
        private const val TRAILER_PASSENGER_FRONT_PHOTO = 108
        private const val TRAILER_DRIVER_REAR_PHOTO = 109
        private const val TRAILER_PASSENGER_REAR_PHOTO = 110

        /**
         * Takes no arguments; all state starts empty and comes from captures and the shared view
         * model.
         */
        fun newInstance(): AccidentPhotosFragment {
            return AccidentPhotosFragment()
        }
    }
}
