/*
 * Builds and holds the in-progress inspection that the screens edit one page at a time. All state
 * lives in the companion object, so every InspectionPagesHelper instance shares one context, one
 * page list and one InspectionData until resetInspectionData clears them. addSectionsToInspection
 * fills pageTitles, nextPageTitles and the condition list. It takes them from custom pages set by
 * updateCustomAdvancedPagesFromApi, or else from parsed default pages plus advanced sections, so
 * those API updates must come first. The page index then picks which conditions are shown. The
 * image, comment and defect updates recompute each condition's fail flag, while the other setters
 * fill the remaining request fields.
 */
package com.bellelin.eld.ui.dvir

import android.content.Context
import android.view.View
import com.bellelin.eld.R
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.inspection.DangerousGoods
import com.bellelin.eldcore.models.inspection.InspectionType
import com.bellelin.eldcore.models.inspection.requestmodels.DailyLiquidsRequest
import com.bellelin.eldcore.models.inspection.requestmodels.DangerousGoodsRequest
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionData
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionDefects
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionFile
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionParameter
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionVehicleCondition
import com.bellelin.eldcore.models.inspection.responsemodels.CustomInspectionResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionAdvancedSectionsResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionInformationPageResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionInformationResponse
import com.bellelin.eldcore.models.settings.SettingsSelectionItem
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.bellelin.eldcore.rawDataParser.InspectionPagesParser
import com.bellelin.eldcore.rawDataParser.InspectionPagesWithTrailerParser
import com.bellelin.eldcore.repositories.PresignedMutableData
import com.bellelin.eldcore.utils.DateUtils

class InspectionPagesHelper(ctx: Context) {

    init {
        // Writes the shared companion field, so the context of the newest instance is the one
        // every instance uses for parsing and string lookup.
        mContext = ctx
    }

    /**
     * The index is not clamped here; isTheFirstInspectionPage and isTheLastInspectionPage report
     * the two ends.
     */
    fun updatePageIndexForward() {
        displayPageIndex++
    }

    fun updatePageIndexBackWard() {
        displayPageIndex--
    }

    fun isTheFirstInspectionPage(): Boolean = displayPageIndex == 0

    /**
     * With no pages loaded, size - 1 is -1, so this is false at the starting index 0.
     */
    fun isTheLastInspectionPage(): Boolean = displayPageIndex == pageTitles.size -1

    fun isSingleInspectionPage(): Boolean = pageTitles.size == 1

    fun totalPages(): Int = pageTitles.size

    /**
     * One-based for display: index 0 of three pages gives page 1 of totalPages() = 3.
     */
    fun currentPage(): Int = displayPageIndex + 1

    /**
     * Must be set before addSectionsToInspection, because getAdvancedSectionsForPage reads
     * advancedSections while the default pages are built.
     */
    fun updateAdvancedSectionsFromApi(advancedSectionsFromApi: InspectionAdvancedSectionsResponse) {
        advancedSections = advancedSectionsFromApi
    }

    /**
     * Past the end it yields an empty string instead of throwing; with three titles and index 3
     * the result is "".
     */
    fun getCurrentInspectionTitleToDisplay(): String =
        if (displayPageIndex >= pageTitles.size) {
            ""
        } else {
            pageTitles[displayPageIndex]
        }

    /**
     * nextPageTitles is filled in step with pageTitles by both add methods, so the two lists have
     * the same size and share an index.
     */
    fun getNextInspectionTitleToDisplay(): String = nextPageTitles[displayPageIndex]

    fun getInspectionData(): InspectionData = inspectionDataModified

    /**
     * Sections are matched to the page only by categoryType equal to the current title, so two
     * pages with the same title would show each other's sections.
     */
    fun getCurrentInspectionListToDisplay(): List<InspectionVehicleCondition> {
        val currentDisplayedInspectionList = ArrayList<InspectionVehicleCondition>()
        inspectionDataModified.conditions?.forEach {
            if (it.categoryType == getCurrentInspectionTitleToDisplay()) {
                currentDisplayedInspectionList.add(it)
            }
        }

        return currentDisplayedInspectionList
    }
    /**
     * Chooses the parser by trailer presence and returns null when no context is stored, which
     * leaves the default path with no pages.
     */
    private fun getInspectionInformation(hasTrailer: Boolean): InspectionInformationResponse? {
        return mContext?.let {
            if (hasTrailer) {
                InspectionPagesWithTrailerParser.parse(it)
            } else {
                InspectionPagesParser.parse(it)
            }
        }
    }

    /**
     * For each parsed page it appends the title and next title, then the parsed sections, then the
     * API advanced sections for that title. All of them carry the page's isTrailerSection. fail
     * starts false when needDefaultOkStatus is set, or else null, which marks the section as
     * unanswered for checkIfAllConditionsAreSetForCurrentPage and isMissingPartInspectionFound.
     * Titles are appended rather than replaced, so the lists start empty only after
     * resetInspectionData.
     */
    private fun addDefaultAndAdvancedSectionsToInspection(hasTrailer:Boolean,needDefaultOkStatus: Boolean = true) {
        val inspectionInformation = getInspectionInformation(hasTrailer)
        val list = ArrayList<InspectionVehicleCondition>()
        inspectionInformation?.pages?.forEach { page ->
            var categoryType = page.pageTitle
            pageTitles.add(categoryType)
            nextPageTitles.add(page.nextPageTitle)
            page.sectionList?.forEach {
                list.add(
                    InspectionVehicleCondition(
                        fail = if (needDefaultOkStatus) false else null,
                        categoryType = categoryType,
                        isAdv = it.isAdvanceDVIRSection,
                        sectionName = it.key,
                        files = emptyList(),
                        info = "",
                        defectsList = it.defectsList?.map { name -> InspectionDefects(name, false) },
                        isTrailerSection = page.isTrailerSection
                    )
                )
            }
            getAdvancedSectionsForPage(categoryType).forEach {
                list.add(
                    InspectionVehicleCondition(
                        fail = if (needDefaultOkStatus) false else null,
                        categoryType = categoryType,
                        isAdv = true,
                        sectionName = it,
                        files = emptyList(),
                        info = "",
                        defectsList = null,
                        isTrailerSection = page.isTrailerSection
                    )
                )
            }
        }
        // Replaces parameters with an all-null object so that the later null-safe writes in
        // updateOdometerValue and setInspectionData have a target; before this runs, parameters is
        // null and those writes are skipped.
        val defaultParameters = InspectionParameter(null, null, null, null, null, null, null, null)
        inspectionDataModified.parameters = defaultParameters
        inspectionDataModified.conditions = list
    }

    /**
     * Maps exact page title strings to fields of advancedSections. Any other title, or a missing
     * response or field, gives an empty list.
     */
    private fun getAdvancedSectionsForPage(category: String): ArrayList<String> {
        val requestList = ArrayList<String>()
        when(category) {
            "Cab" -> {
                advancedSections?.cab?.let {
                    requestList.addAll(it)
                }
            }
            "Front" -> {
                advancedSections?.frontSection?.let {
                    requestList.addAll(it)
                }
            }
            "Curbside Front Axle" -> {
                advancedSections?.curbsideFrontAxle?.let {
                    requestList.addAll(it)
                }
            }
            "Driver Front Axle" -> {
                advancedSections?.driverFrontAxle?.let {
                    requestList.addAll(it)
                }
            }
            "Driver Rear Axle" -> {
                advancedSections?.driverRearAxle?.let {
                    requestList.addAll(it)
                }
            }
            "Curbside Rear Axle" -> {
                advancedSections?.curbsideRearAxle?.let {
                    requestList.addAll(it)
                }
            }
            "Trailer" -> {
                advancedSections?.trailer?.let {
                    requestList.addAll(it)
                }
            }
            "Rear" -> {
                advancedSections?.rear?.let {
                    requestList.addAll(it)
                }
            }
        }
        return requestList
    }


    /**
     * Always a one-element list typed "IMAGE"; updateImageFileWithPresignedUrl later fills in the
     * first element.
     */
    private fun createImageFileModel(imageName: String): List<InspectionFile> {
        val listOfFiles = ArrayList<InspectionFile>()
        listOfFiles.add(
            InspectionFile(
                fileName = imageName,
                fileType = "IMAGE"
            )
        )
        return listOfFiles
    }

    /**
     * Finds the condition by both sectionName and categoryType; a null sectionName never matches.
     * A null or empty fileName removes the image.
     */
    fun updateImageFile(categoryType: String?, sectionName: String?, fileName: String?) {
        inspectionDataModified.conditions?.forEach {
            if (it.sectionName != null && it.sectionName == sectionName) {
                if (categoryType == it.categoryType) {
                    it.files = if (!fileName.isNullOrEmpty()) createImageFileModel((fileName)) else emptyList()
                    if (!it.files.isNullOrEmpty()) {
                        val noCommentRequired = (it.info?:"").isEmpty() && !it.files?.first()?.fileName.isNullOrEmpty()
                        val haveCommentAndImageNeeded = !(it.info?:"").isEmpty() && !it.files?.first()?.fileName.isNullOrEmpty()
                        val haveCommentAndForceDefect = !(it.info?:"").isEmpty() && it.files?.first()?.fileName.isNullOrEmpty()
                        // files is only set from a non-empty name, so the first file name is
                        // non-empty here. That makes noCommentRequired or
                        // haveCommentAndImageNeeded true, so attaching an image always marks the
                        // section failed; e.g. info "" and "a.jpg" gives noCommentRequired = true.
                        it.fail =  noCommentRequired || haveCommentAndImageNeeded || haveCommentAndForceDefect
                    } else {
                        // With no image, only a comment or a checked defect keeps the section
                        // failed.
                        it.fail =  !(it.info?:"").isNullOrEmpty() || (it.defectsList?.any { defect -> defect.isChecked } ?: false)
                    }
                }
            }
        }
    }

    /**
     * Stores the upload URL and server name on the first file of the matching section; a section
     * with no file is left unchanged. Unlike the other updaters, this one does not reject a null
     * section name.
     */
    fun updateImageFileWithPresignedUrl(presignedResponse: PresignedMutableData) {
        inspectionDataModified.conditions?.forEach {
            if (it.sectionName == presignedResponse.sectionKey) {
                if (presignedResponse.currentCategoryType == it.categoryType) {
                    if (!it.files.isNullOrEmpty()) {
                        it.files?.get(0)?.presignedUrl = presignedResponse.presignedUrl
                        it.files?.get(0)?.serverFileName = presignedResponse.serverImageFileName
                    }
                }
            }
        }
    }

    /**
     * Always replaces info and the defect list. fail is recomputed only when needToMarkFail is
     * true and files is non-null; otherwise the previous fail value stays.
     */
    fun updateEditInfo(categoryType: String?, sectionName: String?, defectDescription: String?, needToMarkFail: Boolean = true, defectList: List<InspectionDefects>?) {
        inspectionDataModified.conditions?.forEach {
            if (it.sectionName != null && it.sectionName == sectionName) {
                if (categoryType == it.categoryType) {
                    it.info = defectDescription
                    it.defectsList = defectList
                    it.files?.let {files ->
                        if (needToMarkFail) {
                            // Example: an empty comment, no image and one checked defect gives
                            // true; an empty comment with no checked defects and no image gives
                            // false.
                            val commentIsEdited = !defectDescription.isNullOrEmpty()
                            val defectsAdded = it.defectsList?.any { defect -> defect.isChecked } ?: false
                            it.fail = if (!files.isNullOrEmpty()) {
                                // When the first file has a name, an empty comment makes this true
                                // and a non-empty comment makes commentIsEdited true, so a named
                                // image always fails the section.
                                val noCommentRequired = (it.info?:"").isEmpty() && !files.first()?.fileName.isNullOrEmpty()
                                val failNeeded = noCommentRequired || commentIsEdited || defectsAdded
                                failNeeded
                            } else {
                                commentIsEdited || defectsAdded
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The odometer writes do nothing until a section-building method has created parameters.
     */
    fun updateOdometerValue(odometer: String, odometerEnd: String? = null, isPreTrip: Boolean) {
        if (isPreTrip) {
            inspectionDataModified.prePost = "PRE_TRIP"
        } else {
            inspectionDataModified.prePost = "POST_TRIP"
        }
        inspectionDataModified.parameters?.odometr = odometer
        inspectionDataModified.parameters?.odometerEnd = odometerEnd
    }


    /**
     * Top-level fields are always written, but the parameters fields need parameters to exist, so
     * sections must be added first. dailyLiquids defaults to null and overwrites any earlier value
     * when omitted.
     */
    fun setInspectionData(
        duration: String,
        isSatisfactory: Boolean,
        distance: String,
        remarks: String,
        vehicleId: Long,
        location: String?,
        trailerId: Long?,
        trailerRemarks: String?,
        isTrailerSatisfactory: Boolean?,
        engineHours: String?,
        engineHoursEnd: String?,
        dangerousGoods: List<SettingsSelectionItem<DangerousGoods>>?,
        dailyLiquids: List<DailyLiquidsRequest>? = null,
        tireCondition: String?) {
        inspectionDataModified.location = location
        inspectionDataModified.idVehicle = vehicleId
        inspectionDataModified.trailerId = trailerId
        inspectionDataModified.dailyLiquids = dailyLiquids
        inspectionDataModified.tireCondition = tireCondition
        inspectionDataModified.parameters?.distance = distance
        inspectionDataModified.parameters?.duration = duration
        inspectionDataModified.parameters?.acceptable = isSatisfactory
        inspectionDataModified.parameters?.info = remarks

        inspectionDataModified.parameters?.isTrailerSatisfactory = isTrailerSatisfactory
        inspectionDataModified.parameters?.trailerRemarks = trailerRemarks

        // Keeps only each item's name and selection flag for the request.
        inspectionDataModified.dangerousGoods = dangerousGoods?.map { DangerousGoodsRequest(it.itemName, it.isSelected) }

        inspectionDataModified.parameters?.engineHours = engineHours
        inspectionDataModified.parameters?.engineHoursEnd = engineHoursEnd
    }

    /**
     * A non-empty page list here switches addSectionsToInspection to the custom path, so this must
     * come before it.
     */
    fun updateCustomAdvancedPagesFromApi(response: CustomInspectionResponse) {
        customInspectionPages = response.pages
    }

    fun addSectionsToInspection(hasTrailer:Boolean,needDefaultOkStatus: Boolean) {
        if (isCustomInspectionPages()) {
            addCustomPagesToInspection(hasTrailer,needDefaultOkStatus)
        } else {
            addDefaultAndAdvancedSectionsToInspection(hasTrailer,needDefaultOkStatus)
        }
    }

    fun isCustomInspectionPages(): Boolean = !customInspectionPages.isNullOrEmpty()

    /**
     * Every custom section is marked advanced. The next title is derived from the following page
     * instead of being parsed, and it is written back onto the response page objects.
     */
    private fun addCustomPagesToInspection(hasTrailer:Boolean,needDefaultOkStatus: Boolean = true) {
        val list = ArrayList<InspectionVehicleCondition>()
        customInspectionPages?.let { pages ->
            pages.forEachIndexed { index, page ->
                val pageTitle = page.pageTitle
                pageTitles.add(pageTitle)
                // For pages A, B and C (size 3), indexes 0 and 1 satisfy index <= 1 and get "B"
                // and "C"; C is last and gets the sign-and-save text, or the literal fallback when
                // no context is stored.
                if (index <= pages.size - 2) {
                    page.nextPageTitle = pages[index + 1].pageTitle
                } else {
                    page.nextPageTitle = mContext?.getString(R.string.inspection_last_page_sign_and_save) ?: "Sign and Save the Report"
                }
                nextPageTitles.add(page.nextPageTitle)
                page.sectionList?.forEach {
                    list.add(
                        InspectionVehicleCondition(
                            fail = if (needDefaultOkStatus) false else null,
                            categoryType = pageTitle,
                            isAdv = true,
                            sectionName = it.sectionTitle,
                            files = emptyList(),
                            info = "",
                            defectsList = it.defectsList?.map { name -> InspectionDefects(name, false) },
                            isTrailerSection = page.isTrailerSection

                        )
                    )
                }
            }
        }
        val defaultParameters = InspectionParameter(null, null, null, null, null, null, null, null)
        inspectionDataModified.parameters = defaultParameters
        inspectionDataModified.conditions = list
    }

    /**
     * A page with no sections counts as complete, because all() on an empty list is true.
     */
    fun checkIfAllConditionsAreSetForCurrentPage(): Boolean {
        return  getCurrentInspectionListToDisplay().all { it.fail != null }
    }

    /**
     * Returns a View visibility constant; all four conditions must hold, and the condition list
     * must contain at least one trailer section.
     */
    fun getTrailerSectionVisibility(isTrailerAssigned:Boolean,isDvirOnlyUser:Boolean,showTrailerDetails:Boolean): Int {
        val isTrailerSectionAvailable = inspectionDataModified.conditions?.any { it.isTrailerSection } ?: false
        return if(isTrailerSectionAvailable && isTrailerAssigned && isDvirOnlyUser && showTrailerDetails) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    fun updateServiceCenterId(id: Long?) {
        inspectionDataModified.serviceCenterId = id
    }

    /**
     * False only when assignment is requested and no id is set; when assignment is off, this is
     * true whatever the id.
     */
    fun checkIfServiceCenterAssigned(): Boolean =
        !(inspectionDataModified.assignToServiceCenter == true && inspectionDataModified.serviceCenterId == null)

    fun assignToServiceCenter(assign: Boolean) {
        inspectionDataModified.assignToServiceCenter = assign
        // If no default service center is stored, the id becomes null and
        // checkIfServiceCenterAssigned reports false.
        updateServiceCenterId(if (assign) PreferenceHelper.getDefaultServiceCenter()?.id else null)
    }

    fun isLocationValid(): Boolean {
        return !inspectionDataModified.location.isNullOrEmpty()
    }

    fun updateLocation(location: String?) {
        inspectionDataModified.location = location
    }

    /**
     * A null list gives an empty list, and a trailer with a null name gets an empty label.
     */
    fun mapTrailerListToSelectionList(trailerList: ArrayList<Trailer>?): List<SettingsSelectionItem<Trailer>> {
        return trailerList?.map { SettingsSelectionItem(it, it.name ?: "") } ?: emptyList()
    }

    fun checkTrailerDefectAdded(isTrailerAssigned:Boolean,isDvirOnlyUser: Boolean): Boolean {
        // Counts only trailer sections whose fail is explicitly true; null (unanswered) does not
        // count.
        val isTrailerDefected = inspectionDataModified.conditions?.any { it.isTrailerSection && it.fail==true } ?: false
        return isTrailerDefected && isTrailerAssigned && isDvirOnlyUser
    }

    fun isMissingPartInspectionFound(isDvirOnlyUser: Boolean): Boolean =
        inspectionDataModified.conditions?.any{ it.fail==null }?:false && isDvirOnlyUser

    /**
     * Only unanswered (null) sections become OK; sections already set to true or false keep their
     * value.
     */
    fun markEveryUnmarkedPartsAsOk() {
        inspectionDataModified.conditions?.forEach {
            if (it.fail == null) {
                it.fail = false
            }
        }
    }

    companion object {
        private var mContext: Context? = null

        var advancedSections: InspectionAdvancedSectionsResponse? = null
        var customInspectionPages: List<InspectionInformationPageResponse>? = null

        /**
         * Zero-based index shared by pageTitles and nextPageTitles.
         */
        var displayPageIndex = 0

        var pageTitles: MutableList<String> = ArrayList()

        var nextPageTitles: MutableList<String> = ArrayList()

        /**
         * Created when the companion initialises, so day and time reflect that moment until
         * resetInspectionData creates a fresh one.
         */
        var inspectionDataModified = createVoidData()

        /**
         * Must run before building a new inspection, since the add methods append to the title
         * lists instead of clearing them.
         */
        fun resetInspectionData() {
            mContext = null
            advancedSections = null
            customInspectionPages = null
            displayPageIndex = 0
            pageTitles.clear()
            nextPageTitles.clear()
            inspectionDataModified = createVoidData()
        }

        /**
         * Starts as a pre-trip DVIR with no conditions and null parameters; the parameters are
         * created only when sections are added.
         */
        private fun createVoidData() = InspectionData(
            prePost = "PRE_TRIP",
            day = DateUtils.getCurrentDateStr(DateUtils.FORMAT.YYYY_MM_DD),
            conditions = arrayListOf(),
            files = null,
            location = null,
            idVehicle = null,
            parameters = null,
            time = DateUtils.getMinutes().toInt(),
            timeZone = DateUtils.getTimeZone().id.toString(),
            type = InspectionType.DVIR.toString()
        )
    }
}
