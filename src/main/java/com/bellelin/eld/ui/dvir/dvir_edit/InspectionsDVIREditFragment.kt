/*
 * Runs a multi-page vehicle inspection form: the proceed button and back handling move a page
 * index kept in InspectionPagesHelper, and updateViews shows the odometer, vehicle and trailer
 * sections that fit the current page while the recycler lists that page's items. On the final or
 * only page, checks run in a fixed chain: odometer, then service center, then vehicle condition,
 * then CheckTrailerAndLastPageAction, which receives this fragment. Submission follows a LiveData
 * chain: each vehicleId emission asks for the distance, the distance observer copies the form
 * fields into the helper and sends them, and save completion navigates away. Photos go from the
 * camera into a temp file, are compressed under a per-section name, attached to the helper and
 * uploaded, and the view model returns a presigned URL. The fragment and view model share the
 * pending image's name, section and category, the chosen trailerId and the selectable trailer and
 * dangerous-goods lists.
 */
package com.bellelin.eld.ui.dvir.dvir_edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.eld.R
import com.bellelin.eld.ui.baseviews.BaseFragment
import com.bellelin.eld.ui.custom.StepProgress
import com.bellelin.eld.ui.dvir.DriverInspectionItemClickListeners
import com.bellelin.eld.ui.dvir.InspectionBackPress
import com.bellelin.eld.ui.dvir.InspectionPagesHelper
import com.bellelin.eld.ui.dvir.getInspectionDuration
import com.bellelin.eld.ui.dvir.getInspectionImageFileName
import com.bellelin.eld.ui.dvir.getInspectionTempImageFileName
import com.bellelin.eld.ui.dvir.dvir_display.InspectionsDVIRFragment
import com.bellelin.eld.ui.dvir.servicecenter.ServiceCenterSearchableActivity
import com.bellelin.eld.ui.home_dvir_only_driver.DvirOnlyDriverHomeActivity
import com.bellelin.eld.utils.InputTextDialog
import com.bellelin.eld.utils.SettingsSelectionDialog
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.eldmanager.common.isValidOdometer
import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.inspection.DangerousGoods
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.utils.ConnectionUtils
import com.bellelin.eldcore.utils.CustomEditText
import com.bellelin.eldcore.utils.DecimalDigitsInputFilter
import com.bellelin.eldcore.utils.FileProviderUtils
import com.bellelin.eldcore.utils.LogUtil
import com.bellelin.eldcore.utils.PermissionRequestsUtils
import com.bellelin.eldcore.utils.Utils
import com.bellelin.eldcore.utils.dpToPx
import com.bellelin.eldcore.utils.getDimen
import com.bellelin.eldcore.utils.gone
import com.bellelin.eldcore.utils.showAlertDialog
import com.bellelin.eldcore.utils.showErrorDialog
import com.bellelin.eldcore.utils.visible
import com.bellelin.eldcore.utils.image.compressImage
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own listener for the proceed button, the paired checkboxes, the in-house mechanic
 * switch and the recycler item callbacks, so one instance handles every event on this screen.
 */
class InspectionsDVIREditFragment : BaseFragment(),
    View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener,
    CompoundButton.OnCheckedChangeListener,
    DriverInspectionItemClickListeners,
    InspectionBackPress {

    companion object {
        /**
         * Fully qualified class name, usable as a fragment tag.
         */
        val TAG: String = InspectionsDVIREditFragment::class.java.name
        /**
         * Stores the id straight on the new instance; a null id leaves the inspection unflagged as
         * existing when fetchInspectionData runs.
         */
        fun newInstance(inspectionId: Long?) = InspectionsDVIREditFragment().apply {
            this.inspectionId = inspectionId
        }
    }

    /**
     * The view model is supplied by Koin and holds the pending image details, the trailer and
     * dangerous-goods selections and the inspection times used below.
     */
    internal val viewModel by viewModel<InspectionDVIREditViewModel>()
    /**
     * Set in onAttach; also cast to Activity when the dismiss dialog is built.
     */
    private lateinit var mContext: Context
    /**
     * Only tested for null in fetchInspectionData.
     */
    private var inspectionId: Long? = null
    /**
     * Adapter position of the item whose photo is being taken, kept so processImageData can
     * refresh that row after the camera returns.
     */
    private var recyclerFocusPosition: Int = 0
    /**
     * Holds the page index and the inspection data being built; created only once per fragment
     * instance by checkInspectionPageInitialization.
     */
    lateinit var inspectionHelper: InspectionPagesHelper
    private lateinit var inspectionListAdapter: InspectionItemListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspection_edit, container, false)
    }

    /**
     * Order matters: the helper must exist before initRecyclerView reads isCustomInspectionPages,
     * and the adapter must exist before the observers call updateViews. fetchInspectionData runs
     * last so its results reach observers that are already registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbar()
        checkInspectionPageInitialization()
        setListeners()
        initRecyclerView()
        initViews()
        setDataObservers()
        configureViews()
        setNewServiceCenter(PreferenceHelper.getDefaultServiceCenter())
        fetchInspectionData()
    }

    /**
     * Shows the bottom navigation again, which configureViews hid when the host is the DVIR-only
     * home activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        when(val activity = baseActivity()) {
            is DvirOnlyDriverHomeActivity -> {
                activity.setBottomNavigationMenuVisibility(View.VISIBLE)
            }
        }
    }

    private fun setProgressVisibility() {
        requireView().findViewById<StepProgress>(R.id.step_progress)?.apply {
            if (viewModel.showDvirProgress()) visible() else gone()
        }
    }

    /**
     * Only the proceed button is handled. Validation may stop on any branch, yet the scroll to top
     * and the focus on the step progress happen either way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.fleettrack.eld.R.id.bt_inspection_proceed -> {
                // A single-page inspection is checked first, so it never falls into the first-page
                // branch even if that page also counts as the first.
                if (inspectionHelper.isSingleInspectionPage()) {
                    checkSinglePageConditions()
                } else if (inspectionHelper.isTheFirstInspectionPage()) {
                    checkFirstPageConditions()
                } else if (inspectionHelper.isTheLastInspectionPage()) {
                    checkLastPageConditions()
                } else {
                    // Middle pages need no validation and simply advance.
                    inspectionHelper.updatePageIndexForward()
                    updateViews()
                }
                smoothScroll(View.FOCUS_UP)
                requireView().findViewById<StepProgress>(R.id.step_progress).requestFocus()
            }
        }
    }

    /**
     * Same odometer rules as checkFirstPageConditions, but on success it goes straight on to the
     * last-page checks instead of moving the page index.
     */
    private fun checkSinglePageConditions() {
        var odometerValue = ""
        val odometerStartValue = requireView().findViewById<CustomEditText>(
            if (viewModel.isInspectionPdfCanadaEnabled()) {
                R.id.et_odometer_start
            } else R.id.et_odometer
        ).text.toString()
        if (odometerStartValue.trim().isEmpty()) {
            val title = getString(R.string.inspection_dialog_error_no_odometer_title)
            val message = getString(
                if (viewModel.isInspectionPdfCanadaEnabled()) {
                    R.string.inspection_dialog_error_no_odometer_start_message
                } else R.string.inspection_dialog_error_no_odometer_message
            )
            // An empty value gets a titled dialog, while an invalid one gets a message with an
            // empty title.
            this.showAlert(title, message)
        } else {
            if (!odometerStartValue.trim().isValidOdometer()) {
                val message = getString(R.string.inspection_dialog_error_invalid_odometer_message)
                this.showAlert("", message)
            } else {
                odometerStartValue.let { odometerValue = it }
                val odometerEndValue = requireView().findViewById<CustomEditText>(R.id.et_odometer_end).text.toString().trim()
                // The end odometer goes through the same conversion as the start; the third
                // argument records whether the pre-trip box is checked.
                inspectionHelper.updateOdometerValue(viewModel.getOdometerValueToSend(odometerValue), viewModel.getOdometerValueToSend(odometerEndValue).ifBlank { "" }, requireView().findViewById<AppCompatCheckBox>(R.id.cb_pre_trip).isChecked)
                this.checkLastPageConditions()
            }
        }
    }

    /**
     * The when compares the sender with freshly looked-up views and takes the first match. Each
     * checkbox pair is kept so one box is always checked after the user touches either.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            // Example: unchecking pre-trip checks post-trip with the listener still attached, so
            // the listener fires for post-trip with true and silently clears pre-trip, which is
            // already clear.
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_pre_trip) -> {
                val postTripCheckbox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_post_trip)
                manageCheckBoxSettings(postTripCheckbox, isChecked)
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_post_trip) -> {
                val preTripCheckBox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_pre_trip)
                manageCheckBoxSettings(preTripCheckBox, isChecked)
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_satisfactory) -> {
                val unSatisfactoryCheckBox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_un_satisfactory)
                manageCheckBoxSettings(unSatisfactoryCheckBox, isChecked)
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_un_satisfactory) -> {
                val satisfactoryCheckBox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_satisfactory)
                manageCheckBoxSettings(satisfactoryCheckBox, isChecked)
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_satisfactory) -> {
                val trailerUnSatisfactoryCheckBox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_un_satisfactory)
                manageCheckBoxSettings(trailerUnSatisfactoryCheckBox, isChecked)
            }
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_un_satisfactory) -> {
                val trailerSatisfactoryCheckBox =
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_satisfactory)
                manageCheckBoxSettings(trailerSatisfactoryCheckBox, isChecked)
            }
            // The switch on means an in-house mechanic, so service-center assignment is turned off
            // and the service center fields are hidden.
            requireView().findViewById<SwitchCompat>(R.id.switch_in_house_mechanic) -> {
                inspectionHelper.assignToServiceCenter(!isChecked)
                if (isChecked) {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_service_center_title).gone()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_service_center_value).gone()
                    requireView().findViewById<MaterialButton>(R.id.btn_change_service_center).gone()
                } else {
                    // Turning the switch off restores the default service center before showing
                    // its fields again.
                    setNewServiceCenter(PreferenceHelper.getDefaultServiceCenter())
                    requireView().findViewById<AppCompatTextView>(R.id.tv_service_center_title).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_service_center_value).visible()
                    requireView().findViewById<MaterialButton>(R.id.btn_change_service_center).visible()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onBackPressed() {
        checkConditionsForBackPress()
    }

    /**
     * Shared by the system back press and the toolbar back button. On the first page it asks
     * before leaving the inspection; on any other page it steps back one page without validation.
     */
    private fun checkConditionsForBackPress() {
        if (inspectionHelper.isTheFirstInspectionPage()) {
            InputTextDialog(
                mContext as Activity,
                getString(R.string.inspection_dialog_confirm_done),
                getString(R.string.inspection_dialog_confirm_message_dismiss),
                positiveActionText = getString(R.string.inspection_dialog_confirm_ok_dismiss),
                negativeActionText = getString(R.string.cancel),
                positiveAction = {
                    navigateToInspectionList()
                },
                isInputAreaVisible = false
            ).show()
        } else {
            inspectionHelper.updatePageIndexBackWard()
            // Passing true keeps updateViews from rewriting the odometer field when the first page
            // is shown again.
            updateViews(true)
        }
    }

    /**
     * The target image name, section key and category are stored in the view model because
     * processImageData reads them only when the camera result arrives.
     */
    override fun onImageAddListener(
        categoryType: String?,
        sectionKey: String,
        sectionName: String,
        position: Int
    ) {
        recyclerFocusPosition = position
        viewModel.mCurrentImageName = getInspectionImageFileName(sectionKey, sectionName)
        viewModel.mCurrentSectionKey = sectionKey
        viewModel.mCurrentCategoryType = categoryType
        // Both camera and storage permission are needed; otherwise only camera permission is
        // requested, and the capture resumes from onRequestPermissionsResult.
        if (PermissionRequestsUtils.isCameraPermissionGranted(mContext) && PermissionRequestsUtils.isStoragePermissionGranted(
                mContext
            )
        ) {
            captureImage()
        } else PermissionRequestsUtils.askCameraPermission(mContext)
    }

    override fun onEditInfoListener(
        categoryType: String?,
        sectionKey: String?,
        defectText: String?,
        defectList: List<InspectionDefects>?
    ) {
        // The fourth argument is true for every user who is not DVIR-only.
        inspectionHelper.updateEditInfo(
            categoryType,
            sectionKey,
            defectText,
            !viewModel.isDvirOnlyUser(),
            defectList
        )
    }

    override fun onImageRemoveListener(categoryType: String?, sectionKey: String?) {
        // A null file name detaches the image from that section.
        inspectionHelper.updateImageFile(categoryType, sectionKey, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 97 is handled, and only the first grant result is checked before
        // starting the capture.
        if (requestCode == 97) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureImage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 100 matches the camera intent sent by captureImage; code 101 matches the service
        // center search started from the change button.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            processImageData()
        }
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The as? cast gives null for a missing or differently typed extra, and
            // setNewServiceCenter then leaves the shown name and the id unchanged.
            setNewServiceCenter(data?.getSerializableExtra("service_center") as? ServiceCenter)
        }
    }

    /**
     * Does nothing when service center selection is off or no center is given. A center with a
     * null name shows as "-" and still has its id stored.
     */
    private fun setNewServiceCenter(serviceCenter: ServiceCenter?) {
        if (viewModel.showServiceCenterSelection() && serviceCenter != null) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_service_center_value).text =
                serviceCenter.name ?: "-"
            inspectionHelper.updateServiceCenterId(serviceCenter.id)
        }
    }

    /**
     * Compresses the temp capture into the section's final file, attaches that name to the helper,
     * refreshes the stored row and starts the upload. A null file path throws into the catch, so
     * the image is logged as failed and nothing is attached.
     */
    private fun processImageData() {
        try {
            val currentCategoryType = viewModel.mCurrentCategoryType
            val currentSectionKey = viewModel.mCurrentSectionKey
            val currentImageName = viewModel.mCurrentImageName
            compressImage(
                mContext,
                getInspectionTempImageFileName(),
                currentImageName
            )
            FilesHelper.getFullImageTempFilePath(mContext, currentImageName)?.let { imageFile ->
                inspectionHelper.updateImageFile(
                    currentCategoryType,
                    currentSectionKey,
                    currentImageName
                )
                inspectionListAdapter.updateImageData(
                    inspectionHelper.getCurrentInspectionListToDisplay(),
                    recyclerFocusPosition
                )
                viewModel.uploadInspectionImage(
                    imageFile,
                    currentCategoryType,
                    currentSectionKey,
                    currentImageName
                )
            } ?: throw Exception()
        } catch (e: Exception) {
            LogUtil.d("processImageData", "Not able to process image data")
        }
    }

    /**
     * Unlike the single-page path, the value is trimmed before it is validated and passed on.
     */
    private fun checkFirstPageConditions() {
        val odometerValue = requireView().findViewById<CustomEditText>(
            if (viewModel.isInspectionPdfCanadaEnabled()) {
                R.id.et_odometer_start
            } else R.id.et_odometer
        ).text.toString().trim()
        if (odometerValue.isEmpty()) {
            val title = getString(R.string.inspection_dialog_error_no_odometer_title)
            val message = getString(
                if (viewModel.isInspectionPdfCanadaEnabled()) {
                    R.string.inspection_dialog_error_no_odometer_start_message
                } else R.string.inspection_dialog_error_no_odometer_message
            )
            this.showAlert(title, message)
        } else {
            if (!odometerValue.isValidOdometer()) {
                val message = getString(R.string.inspection_dialog_error_invalid_odometer_message)
                this.showAlert("", message)
            } else {
                // The page index moves forward before the odometer values are stored and before
                // updateViews draws the next page.
                inspectionHelper.updatePageIndexForward()
                val odometerEndVale = requireView().findViewById<CustomEditText>(R.id.et_odometer_end).text.toString().trim()
                inspectionHelper.updateOdometerValue(viewModel.getOdometerValueToSend(odometerValue), viewModel.getOdometerValueToSend(odometerEndVale).ifBlank { "" }, requireView().findViewById<AppCompatCheckBox>(R.id.cb_pre_trip).isChecked)
                updateViews()
            }
        }
    }

    private fun showAlertChecklistNotCompleted() {
        this.showAlert(
            getString(R.string.inspection_dialog_error_checklist_not_completed_title),
            getString(R.string.inspection_dialog_error_checklist_not_completed_message)
        )
    }

    /**
     * Each check runs the next one only when it passes, so a failure shows its dialog and stops
     * the chain.
     */
    private fun checkLastPageConditions() {
        validateServiceCenter {
            validateDvirCondition {
                CheckTrailerAndLastPageAction(this).invoke()
            }
        }
    }

    /**
     * At least one of the satisfactory and unsatisfactory boxes must be checked; the pairing in
     * onCheckedChanged ensures that after the first tap.
     */
    private fun validateDvirCondition(result: () -> Unit) {
        if (!(requireView().findViewById<AppCompatCheckBox>(R.id.cb_satisfactory).isChecked || requireView().findViewById<AppCompatCheckBox>(R.id.cb_un_satisfactory).isChecked)) {
            this.showAlert(
                getString(R.string.inspection_dialog_error_no_vehicle_condition_title),
                getString(R.string.inspection_dialog_error_no_vehicle_condition_message)
            )
        } else result.invoke()
    }

    /**
     * A service center is required only for DVIR-only users who have service center selection;
     * everyone else passes straight through.
     */
    private fun validateServiceCenter(result: () -> Unit) {
        if (viewModel.isDvirOnlyUser() && viewModel.showServiceCenterSelection()) {
            if (!inspectionHelper.checkIfServiceCenterAssigned()) {
                this.showAlert(
                    getString(R.string.inspection_dialog_error_no_service_center_title),
                    getString(R.string.inspection_dialog_error_no_service_center_message)
                )
            } else result.invoke()
        } else result.invoke()
    }

    /**
     * Skipped when the trailer section is hidden or no trailer defect is marked. With defects, a
     * trailer must be chosen and a trailer condition checked. Checking trailer unsatisfactory
     * already counts as a defect and as a checked condition, so the condition dialog can only show
     * when the helper reports trailer defects while neither box is checked.
     */
    internal fun validateTrailerCondition(result: () -> Unit) {
        val clTrailerSection = requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer)
        if (clTrailerSection.visibility == View.VISIBLE) {
            if (areAnyTrailerDefectsMarked()) {
                if (isTrailerSelected()) {
                    if (!(requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_satisfactory).isChecked || requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_un_satisfactory).isChecked)) {
                        baseActivity()?.let {
                            it.showAlertDialog(
                                getString(R.string.inspection_dialog_error_no_trailer_condition_title),
                                getString(R.string.inspection_dialog_error_no_trailer_condition_message),
                                ok = Pair(
                                    getString(R.string.ok),
                                ) {}
                            )
                        }
                    } else result.invoke()
                } else {
                    baseActivity()?.let {
                        it.showAlertDialog(
                            getString(R.string.inspection_dialog_error_no_trailer_selected_title),
                            getString(R.string.inspection_dialog_error_no_trailer_selected_message),
                            ok = Pair(
                                getString(R.string.ok)
                            ) {}
                        )
                    }
                }
            } else result.invoke()
        } else result.invoke()
    }

    /**
     * A trailer counts as chosen when its label has non-blank text, which onTrailerSelected sets
     * to the trailer's name.
     */
    private fun isTrailerSelected(): Boolean {
        return !requireView().findViewById<AppCompatTextView>(R.id.tv_select_trailer).text.isNullOrBlank()
    }

    /**
     * True when trailer unsatisfactory is checked or when the helper finds a trailer defect, given
     * the trailer-assigned and DVIR-only flags.
     */
    private fun areAnyTrailerDefectsMarked(): Boolean {
        return requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_un_satisfactory).isChecked
                || inspectionHelper.checkTrailerDefectAdded(
            viewModel.isTrailerAssigned(),
            viewModel.isDvirOnlyUser()
        )
    }

    private fun setDataObservers() {
        // The end of submission: leaves the screen, hides the loader shown by
        // sendInspectedDataToServer and, for users who are not DVIR-only, refreshes the clocks.
        viewModel.observeInspectionSaveCompletion().observe(viewLifecycleOwner, {
            navigateToInspectionList()
            baseActivity()?.hideLoader()
            if (!viewModel.isDvirOnlyUser()) viewModel.updateClocks()
        })
        // Rebuilds the selectable trailer list when a list arrives, then adds the trailer
        // inspection sections only when the list is non-empty and trailer details are enabled.
        // This observer calls updateViews, so it draws the first page's content.
        viewModel.trailerList.observe(viewLifecycleOwner, { trailerList ->
            if (trailerList != null) {
                with(viewModel) {
                    selectableTrailerList =
                        inspectionHelper.mapTrailerListToSelectionList(
                            viewModel.trailerList.value
                        )
                }
            }
            val mainTrailerList =
                trailerList?.isNotEmpty() == true && viewModel.showTrailerDetails()
            inspectionHelper.addSectionsToInspection(
                mainTrailerList,
                !viewModel.isDvirOnlyUser()
            )
            updateViews()
        })
        // The value is converted to Double before display, so 1500 is shown as 1500.0; the cursor
        // is then moved to the end of the text.
        viewModel.odometerValue.observe(viewLifecycleOwner, {
            if (it != null) {
                val odometerValue = it.toDouble()
                requireView().findViewById<CustomEditText>(R.id.et_odometer).setText(odometerValue.toString())
                requireView().findViewById<CustomEditText>(R.id.et_odometer).text?.let { item ->
                    requireView().findViewById<CustomEditText>(R.id.et_odometer).setSelection(item.length)
                }
            }
        })
        // Each vehicleId emission stamps the end time and asks for the distance, which starts the
        // submission chain below.
        viewModel.vehicleId.observe(viewLifecycleOwner, {
            viewModel.setInspectionEndTime()
            viewModel.getInspectionDistance()
        })
        // Copies the current form state into the helper: the duration from the start and end
        // times, vehicle and trailer conditions, remarks, engine hours, dangerous goods and, for
        // Canada mode, tire condition. It then submits. A null distance becomes an empty string
        // and a missing vehicle id becomes 0.
        viewModel.observeInspectionDistance().observe(viewLifecycleOwner, {
            inspectionHelper.setInspectionData(
                getInspectionDuration(
                    viewModel.inspectionStartTime,
                    viewModel.inspectionEndTime
                ),
                requireView().findViewById<AppCompatCheckBox>(R.id.cb_satisfactory).isChecked,
                it ?: "",
                remarks = requireView().findViewById<CustomEditText>(R.id.et_inspection_remarks).text.toString()
                    .trim(),
                vehicleId = viewModel.vehicleId.value ?: 0L,
                location = viewModel.getLatestLocation(),
                trailerId = viewModel.trailerId,
                trailerRemarks = requireView().findViewById<CustomEditText>(R.id.et_trailer_inspection_remarks).text.toString()
                    .trim(),
                isTrailerSatisfactory = if (requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer).visibility == View.VISIBLE) {
                    requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_satisfactory).isChecked
                } else null,
                engineHours = requireView().findViewById<CustomEditText>(R.id.et_engine_hours_start).text.toString()
                    .trim(),
                engineHoursEnd = requireView().findViewById<CustomEditText>(R.id.et_engine_hours_end).text.toString()
                    .trim(),
                dangerousGoods = viewModel.selectableDangerousGoodsList,
                dailyLiquids = null,
                tireCondition =  if (viewModel.isInspectionPdfCanadaEnabled()) {
                    requireView().findViewById<CustomEditText>(R.id.et_tire_condition).text.toString()
                        .trim()
                } else null
            )
            sendInspectedDataToServer()
        })
        // Each presigned URL result is passed to the helper after an image upload.
        viewModel.presignedUrlResponse().observe(viewLifecycleOwner, {
            inspectionHelper.updateImageFileWithPresignedUrl(it)
        })
    }

    private fun sendInspectedDataToServer() {
        baseActivity()?.showLoader()
        viewModel.sendInspectionData(inspectionHelper.getInspectionData())
    }

    /**
     * Chooses the sections for the page type. The single page shows all of them, the first page
     * only the odometer, the last page the vehicle and trailer sections, and middle pages none
     * besides the item list. The progress bar is redrawn and the keyboard hidden afterward.
     */
    private fun updateViews(isBackWard: Boolean = false) {
        updateRecyclerData()
        if (inspectionHelper.isSingleInspectionPage()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_odometer).visible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_vehicle).visible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer)
                .apply {
                    visibility = inspectionHelper.getTrailerSectionVisibility(
                        viewModel.isTrailerAssigned(),
                        viewModel.isDvirOnlyUser(),
                        viewModel.showTrailerDetails()
                    )
                }
            requireView().findViewById<CustomEditText>(R.id.et_odometer).requestFocus()
        } else if (inspectionHelper.isTheFirstInspectionPage()) {
            // The heading and the odometer reformat run only on forward or initial display, so
            // stepping back does not rewrite what the user typed.
            if (!isBackWard) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_odometer)
                    .setText(viewModel.getOdometerHeading())
                requireView().findViewById<CustomEditText>(R.id.et_odometer)
                    .setText(
                        viewModel.getOdometerValueToSend(
                            requireView().findViewById<CustomEditText>(R.id.et_odometer).text?.trim()
                                .toString(),
                        )
                    )
            }
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_odometer).visible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_vehicle).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer).gone()
            requireView().findViewById<CustomEditText>(R.id.et_odometer).requestFocus()
        } else if (inspectionHelper.isTheLastInspectionPage()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_odometer).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_vehicle).visible()
            // Trailer visibility comes from the helper using the trailer-assigned, DVIR-only and
            // show-trailer-details flags; validateTrailerCondition and the submitted trailer
            // condition both read it.
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer)
                .apply {
                    visibility = inspectionHelper.getTrailerSectionVisibility(
                        viewModel.isTrailerAssigned(),
                        viewModel.isDvirOnlyUser(),
                        viewModel.showTrailerDetails()
                    )
                }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_odometer).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_vehicle).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer).gone()
        }
        updateProgress()
        activity?.let {
            Utils.hideKeyboard(requireView().findViewById<MaterialButton>(R.id.bt_inspection_proceed).rootView, it)
        }
    }

    /**
     * For two pages or fewer, the step progress is given the minimum width from resources,
     * converted from dp to pixels. It then shows the total and current page counts.
     */
    private fun updateProgress() {
        if (viewModel.showDvirProgress()) {
            if (inspectionHelper.totalPages() <= 2) {
                context?.let {
                    val minWidth = it.dpToPx(
                        it.getDimen(R.dimen.dvir_step_progress_min_width)
                    )
                    (requireView().findViewById<StepProgress>(R.id.step_progress)?.layoutParams)?.width =
                        minWidth.toInt()
                }
            }
            requireView().findViewById<StepProgress>(R.id.step_progress)
                ?.setStepCount(inspectionHelper.totalPages())
            requireView().findViewById<StepProgress>(R.id.step_progress)
                ?.setProgressStepCount(inspectionHelper.currentPage())
        }
        setProgressVisibility()
    }

    private fun updateRecyclerData() {
        // Existing item views are cleared before the new page's list is handed to the adapter.
        requireView().findViewById<RecyclerView>(R.id.rv_inspection_item_list).removeAllViews()
        requireView().findViewById<AppCompatTextView>(R.id.tv_recycler_heading)
            .setText(inspectionHelper.getCurrentInspectionTitleToDisplay())
        requireView().findViewById<MaterialButton>(R.id.bt_inspection_proceed)
            .setText(
                getProceedButtonText()
            )
        inspectionListAdapter.updateData(inspectionHelper.getCurrentInspectionListToDisplay())
    }

    /**
     * Gives the prefix string, a space and the next page's title on every page but the last; on
     * the last page the next title is the whole label.
     */
    private fun getProceedButtonText(): String {
        val nextStageName = inspectionHelper.getNextInspectionTitleToDisplay()
        return if (!inspectionHelper.isTheLastInspectionPage()) {
            getString(R.string.inspection_proceed_button_prefix) + " " + nextStageName
        } else nextStageName
    }

    private fun fetchInspectionData() {
        // Only the presence of an id is recorded; loading the odometer value and the trailer list
        // happens either way.
        inspectionId?.let {
            viewModel.isExistingInspection = true
        }
        viewModel.getOdometerValue()
        viewModel.getTrailerList()
    }

    // Keeps the paired checkbox in the opposite state without re-triggering the listener.
    private fun manageCheckBoxSettings(
        checkBox: AppCompatCheckBox,
        isChecked: Boolean
    ) {
        // Unchecking one box checks its partner with the listener attached, so the callback then
        // clears the original box silently and the pair never ends up both unchecked.
        if (isChecked) {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = false
            checkBox.setOnCheckedChangeListener(this)
        } else checkBox.isChecked = true
    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.bt_inspection_proceed)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_pre_trip)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_post_trip)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_satisfactory)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_un_satisfactory)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_satisfactory)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_trailer_un_satisfactory)
            .setOnCheckedChangeListener(this)
        requireView().findViewById<SwitchCompat>(R.id.switch_in_house_mechanic).setOnCheckedChangeListener(this)

        // Assigning the array replaces any filters set on the odometer field with this single
        // DecimalDigitsInputFilter.
        requireView().findViewById<CustomEditText>(R.id.et_odometer).filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(2))

        // The search activity opens only with a network connection; its result comes back through
        // onActivityResult with code 101.
        requireView().findViewById<MaterialButton>(R.id.btn_change_service_center).setOnClickListener {
            activity?.let {
                if (ConnectionUtils.isNetworkAvailable(it)) {
                    containerActivity?.let { container ->
                        container.hideLoader()
                        startActivityForResult(
                            Intent(context, ServiceCenterSearchableActivity::class.java),
                            101
                        )
                    }
                } else {
                    it.showErrorDialog(
                        message = getString(R.string.service_center_network_error),
                        action = {}
                    )
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_select_trailer).setOnClickListener {
            // Nothing opens until the trailer list observer has built the selectable list.
            viewModel.selectableTrailerList?.let {
                SettingsSelectionDialog(
                    requireContext(),
                    getString(R.string.driver_inspection_select_trailer),
                    it,
                    btnText = getString(R.string.select),
                    onSave = TrailerSelectedListener(this)).show()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.et_inspection_dangerous_goods).setOnClickListener {
            // A null dangerous-goods list opens the dialog with no items.
            SettingsSelectionDialog(
                requireContext(),
                getString(R.string.driver_inspection_select_dangerous_goods),
                viewModel.selectableDangerousGoodsList ?: emptyList(),
                false,
                btnText = getString(R.string.select),
                onSave = DangerousGoodsSelectedListener(this)).show()
        }
    }

    /**
     * A null trailer id leaves trailerId null. Only items equal to the chosen trailer stay marked,
     * so the selection is single.
     */
    internal fun onTrailerSelected(item: Trailer) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_select_trailer).text = item.name
        viewModel.trailerId = item.id?.toLong()
        viewModel.selectableTrailerList?.let {
            it.forEach { listItem ->
                listItem.isSelected = listItem.item == item
            }
        }
    }

    internal fun onDangerousGoodsSelected(selectedItems: List<SettingsSelectionItem<DangerousGoods>>?) {
        // The selected goods appear as their item names joined by ", ". An empty or null selection
        // clears the text and unselects every item.
        if (!selectedItems.isNullOrEmpty()) {
            requireView().findViewById<AppCompatTextView>(R.id.et_inspection_dangerous_goods).text =
                selectedItems.joinToString(transform = DangerousGoodsItemName)
            // Flags are refreshed by list membership, so each item is matched against the returned
            // items by equality.
            viewModel.selectableDangerousGoodsList?.let {
                it.forEach { listItem ->
                    listItem.isSelected = selectedItems.contains(listItem)
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.et_inspection_dangerous_goods).text = ""
            viewModel.selectableDangerousGoodsList?.let {
                it.forEach { listItem ->
                    listItem.isSelected = false
                }
            }
        }

    }

    private fun initRecyclerView() {
        // The inspection start time is recorded when the list is first built; the distance
        // observer later measures the duration from it.
        viewModel.setInspectionInitialTime()
        inspectionListAdapter = InspectionItemListAdapter(
            mContext,
            this,
            inspectionHelper.isCustomInspectionPages(),
            viewModel.isDvirOnlyUser(),
            viewModel.isInspectionPdfCanadaEnabled()
        )
        with(requireView().findViewById<RecyclerView>(R.id.rv_inspection_item_list)) {
            layoutManager = LinearLayoutManager(mContext)
            adapter = inspectionListAdapter
            // A drag clears keyboard focus from the item fields, and a release calls performClick.
            // Returning false lets the RecyclerView still handle the touch, so scrolling keeps
            // working.
            setOnTouchListener { v, event ->
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> {
                        inspectionListAdapter.clearKeyboardFocus()
                    }
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                    }
                }
                false
            }
        }
    }

    /**
     * The camera writes its photo into the temp file through a FileProvider URI whose authority is
     * the package name plus ".fileprovider". If no temp path is found, no intent is sent; any
     * exception is logged and dropped.
     */
    private fun captureImage() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            FilesHelper.getFullImageTempFilePath(mContext, getInspectionTempImageFileName())?.let {
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProviderUtils.getUriForFile(
                        mContext,
                        context?.packageName + ".fileprovider", it
                    )
                )
                // Code 100 routes the result to processImageData.
                startActivityForResult(takePictureIntent, 100)
            }
        } catch (e: Exception) {
            LogUtil.d("captureImage", "Error occurred while creating the File")
        }
    }

    private fun checkInspectionPageInitialization() {
        // An existing helper is kept, so the page index and the data already entered remain if the
        // view is created again on the same instance.
        if (!::inspectionHelper.isInitialized) inspectionHelper =
            InspectionPagesHelper(mContext)
    }

    private fun setToolbar() {
        // The toolbar back button goes through the same confirmation and page stepping as the
        // system back press.
        baseActivity()?.setupCommonToolbar(
            view = requireView().findViewById(R.id.layout_inspection_toolbar),
            title = getString(R.string.title_driver_inspection_screen),
            showBackButton = true,
            onBackClick = {
                checkConditionsForBackPress()
            }
        )
    }

    /**
     * Every alert offers only OK; on the first page OK puts focus back on the odometer field.
     */
    private fun showAlert(
        title: String,
        message: String
    ) {
        baseActivity()?.showAlertDialog(
            title = title,
            message = message,
            ok = Pair(
                getString(R.string.ok),
            ) {
                if (inspectionHelper.isTheFirstInspectionPage()) {
                    requireView().findViewById<CustomEditText>(R.id.et_odometer).requestFocus()
                }
            }
        )
    }

    /**
     * Users who are not DVIR-only get the inspection list fragment placed at the root of the
     * content frame. DVIR-only users get a new home activity, and the current container activity
     * is finished.
     */
    private fun navigateToInspectionList() {
        if (!viewModel.isDvirOnlyUser()) {
            baseActivity()?.startFragmentFromRoot(
                InspectionsDVIRFragment::class.java,
                null,
                com.fleettrack.eld.R.id.content_frame
            )
        } else {
            containerActivity?.apply {
                hideLoader()
                val intent = Intent(
                    this,
                    DvirOnlyDriverHomeActivity::class.java
                )
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The starting state before page data arrives: only the odometer section is visible.
     */
    private fun initViews() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_odometer).visible()
        requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_vehicle).gone()
        requireView().findViewById<ConstraintLayout>(R.id.cl_inspection_assess_trailer).gone()
    }

    private fun configureViews() {
        // Service center fields appear only for DVIR-only users with service center selection; the
        // in-house mechanic toggle is a further option inside that layout.
        if (viewModel.isDvirOnlyUser() && viewModel.showServiceCenterSelection()) {
            requireView().findViewById<ConstraintLayout>(R.id.lyt_service_center).visible()
            if (viewModel.showInHouseMechanicSelection()) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_in_house_heading).visible()
                requireView().findViewById<SwitchCompat>(R.id.switch_in_house_mechanic).visible()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_in_house_heading).gone()
                requireView().findViewById<SwitchCompat>(R.id.switch_in_house_mechanic).gone()
            }
        }

        val isCanadaDvirEnabled = viewModel.isInspectionPdfCanadaEnabled()
        // Exactly one of the Canada and non-Canada groups is visible, and the Canada vehicle
        // assessment group follows the same flag.
        requireView().findViewById<Group>(R.id.group_isInspectionPdfCanadaEnabled).isVisible = isCanadaDvirEnabled
        requireView().findViewById<Group>(R.id.group_non_canada_DVIR).isVisible = !isCanadaDvirEnabled
        requireView().findViewById<Group>(R.id.group_assess_vehicle_canada_dvir).isVisible = isCanadaDvirEnabled

        if(isCanadaDvirEnabled) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_assess_vehicle_heading).setText(R.string.driver_inspection_assess_vehicle_canada_pdf)
            requireView().findViewById<AppCompatTextView>(R.id.tv_assess_trailer_heading).setText(R.string.driver_inspection_assess_trailer_canada_pdf)
        }

        // Hidden here and restored in onDestroy.
        when(val activity = baseActivity()) {
            is DvirOnlyDriverHomeActivity -> {
                activity.setBottomNavigationMenuVisibility(View.GONE)
            }
        }
    }


    private fun smoothScroll(direction: Int) {
        // Posted so the scroll runs after the pending layout pass. It ends with smoothScrollTo(0,
        // 0), so the view settles at the top whatever direction is passed.
        requireView().findViewById<NestedScrollView>(R.id.sv_chart_listing).post {
            requireView().findViewById<NestedScrollView>(R.id.sv_chart_listing).apply {
                fullScroll(direction)
                fling(0)
                smoothScrollTo(0, 0)
            }
        }
    }

    override fun onScrollChanged() {}

    /**
     * When the helper finds unmarked parts, OK marks all of them as fine and then continues, while
     * Cancel stops. With nothing missing, it continues at once.
     */
    internal fun validateAllPartsInspected(result: () -> Unit) {
        if(inspectionHelper.isMissingPartInspectionFound(viewModel.isDvirOnlyUser())) {
            baseActivity()?.let { activity ->
                activity.showAlertDialog(
                    title = getString(R.string.alert),
                    message = getString(R.string.inspection_dialog_alert_mark_all_ok_message),
                    ok = Pair(
                        getString(R.string.ok)
                    ) {
                        inspectionHelper.markEveryUnmarkedPartsAsOk()
                        result.invoke()
                    },
                    cancel = Pair(
                        getString(R.string.cancel)
                    ) {}
                )
            }
        } else result.invoke()
    }
}
