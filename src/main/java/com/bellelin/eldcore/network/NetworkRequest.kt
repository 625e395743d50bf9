/*
 * Exposes the client's server operations as suspend functions in one stateless singleton, each
 * taking the interface it talks to as its first argument. Every body hands a single request lambda
 * to apiCallForDataAndException, or, for raw file and reseller fetches, to apiCallForFileDownload,
 * and returns the ApiResult that wrapper produces. The request inside the lambda is either a
 * package-level helper from this package or a method called directly on the passed interface.
 * Arguments pass through without checks or changes, sometimes in a different order. Because
 * nothing is cached or shared here, calls may run concurrently and in any order, and each must be
 * made from a coroutine.
 */
package com.bellelin.eldcore.network

import com.bellelin.eldcore.coordinateApi.CoordinateStatus
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogRequest
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ApproveDailyLogResponse
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLogHistory
import com.bellelin.eldcore.eldmanager.dailylog.model.network.Document
import com.bellelin.eldcore.eldmanager.dailylog.model.network.EmailDailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.LastDocumentsRequestModel
import com.bellelin.eldcore.eldmanager.dailylog.model.network.ReassignDailyLogResponse
import com.bellelin.eldcore.eldmanager.hardware.model.network.CheckFirmwareUpdateResponse
import com.bellelin.eldcore.eldmanager.unidentifiedlog.model.network.UnIdentifiedLog
import com.bellelin.eldcore.eldmanager.violations.AlertRequest
import com.bellelin.eldcore.models.AddTrailerRequest
import com.bellelin.eldcore.models.ApprovedCoDriverDetails
import com.bellelin.eldcore.models.BaseRequest
import com.bellelin.eldcore.models.CoDriverDetails
import com.bellelin.eldcore.models.DriverListResponse
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.models.EmailWithLogAndPosition
import com.bellelin.eldcore.models.LogsListResponse
import com.bellelin.eldcore.models.ServiceCenter
import com.bellelin.eldcore.models.Trailer
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.Vehicle
import com.bellelin.eldcore.models.inspection.requestmodels.InspectionRequest
import com.bellelin.eldcore.models.inspection.responsemodels.CustomInspectionResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionAdvancedSectionsResponse
import com.bellelin.eldcore.models.inspection.responsemodels.InspectionDataClassifiedByStatus
import com.bellelin.eldcore.models.inspection.responsemodels.LatestInspectionsData
import com.bellelin.eldcore.network.Network.apiCallForDataAndException
import com.bellelin.eldcore.network.Network.apiCallForFileDownload
import com.bellelin.eldcore.network.image.ImageApiInterface
import com.bellelin.eldcore.network.requestmodels.AddVehicleRequest
import com.bellelin.eldcore.network.requestmodels.BulkDownloadRequest
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import com.bellelin.eldcore.network.requestmodels.DeviceInfo
import com.bellelin.eldcore.network.requestmodels.LogoutRequest
import com.bellelin.eldcore.network.requestmodels.PushNotificationRequest
import com.bellelin.eldcore.network.requestmodels.ResetPasswordRequest
import com.bellelin.eldcore.network.requestmodels.TokenRequestModel
import com.bellelin.eldcore.network.requestmodels.UpdatePasswordRequest
import com.bellelin.eldcore.network.responsemodels.AdditionalRulesResponse
import com.bellelin.eldcore.network.responsemodels.ApproveRejectWorkOrder
import com.bellelin.eldcore.network.responsemodels.AvailableELDResponse
import com.bellelin.eldcore.network.responsemodels.ChangeTrailerResponseModel
import com.bellelin.eldcore.network.responsemodels.ChangeVehicleResponseModel
import com.bellelin.eldcore.network.responsemodels.CoDriverResponse
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import com.bellelin.eldcore.network.responsemodels.DriverSettingsResponse
import com.bellelin.eldcore.network.responsemodels.EldDocumentResponse
import com.bellelin.eldcore.network.responsemodels.EnterpriseFeatureResponseModel
import com.bellelin.eldcore.network.responsemodels.FmscaLastDateResponse
import com.bellelin.eldcore.network.responsemodels.JurisdictionItem
import com.bellelin.eldcore.network.responsemodels.PartSearchDetails
import com.bellelin.eldcore.network.responsemodels.Policy
import com.bellelin.eldcore.network.responsemodels.PresignedUrlResponse
import com.bellelin.eldcore.network.responsemodels.ResellerInfoResponse
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel
import com.bellelin.eldcore.network.responsemodels.SignatureResponse
import com.bellelin.eldcore.network.responsemodels.SubscriptionsResponseModel
import com.bellelin.eldcore.network.responsemodels.TokenResponseModel
import com.bellelin.eldcore.network.responsemodels.VehicleStatusResponse
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel
import com.bellelin.eldcore.network.responsemodels.WorkOrderAwaitingReviewCountResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse
import com.bellelin.eldcore.network.updatePassword as updatePasswordCall
import com.bellelin.eldcore.network.updateTrailer as updateTrailerCall
import com.bellelin.eldcore.network.updateVehicle as updateVehicleCall
import com.bellelin.eldcore.network.uploadAccident as uploadAccidentCall
import com.bellelin.eldcore.network.uploadFuelReceipt as uploadFuelReceiptCall
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Holds no fields, so all connection state lives in the interface instances callers pass in. Many
 * bodies call a helper by its fully qualified name because the helper shares this member's name
 * and parameter list. Inside the object an unqualified call would resolve to the member itself and
 * recurse without end.
 */
object NetworkRequest {
    /**
     * Passes appType and domain unchanged and in the same order to fetchLatestAppVersion. That
     * helper has a different name, so it needs no package qualifier.
     */
    suspend fun getLatestAppVersion(apiInterface: ApiInterface, appType: String, domain: String):
            ApiResult<VersionResponseModel> = apiCallForDataAndException { fetchLatestAppVersion(apiInterface, appType, domain) }

    /**
     * The header string and token body go to checkTokenCall exactly as given, and nothing here
     * builds or checks the header value.
     */
    suspend fun checkToken(
        apiInterface: ApiInterface, header: String, body: TokenRequestModel
    ): ApiResult<TokenResponseModel> = apiCallForDataAndException {
        checkTokenCall(apiInterface, header, body)
    }

    /**
     * Needs the package qualifier, since an unqualified login(apiInterface) would match this
     * member and call itself.
     */
    suspend fun login(
        apiInterface: ApiInterface
    ): ApiResult<User> = apiCallForDataAndException { com.bellelin.eldcore.network.login(apiInterface) }

    /**
     * Qualified for the same reason as login. The request body is forwarded untouched.
     */
    suspend fun resetPassword(
        apiInterface: ApiInterface, body: ResetPasswordRequest
    ): ApiResult<ResetPasswordResponseModel> =
        apiCallForDataAndException { com.bellelin.eldcore.network.resetPassword(apiInterface, body) }

    /**
     * Calls the imported updatePassword through its alias updatePasswordCall as an extension on
     * ApiInterface. The alias keeps the imported name apart from this member's name. Void as the
     * type argument means callers get no payload, only the outcome.
     */
    suspend fun updatePassword(
        apiInterface: ApiInterface, updatePasswordRequest: UpdatePasswordRequest
    ): ApiResult<Void> =
        apiCallForDataAndException { apiInterface.updatePasswordCall(updatePasswordRequest) }

    /**
     * Takes no input beyond the interface. The acceptance is only whatever the helper sends.
     */
    suspend fun agreeToTermsAndConditions(
        apiInterface: ApiInterface
    ): ApiResult<Void> = apiCallForDataAndException { agreeToTermsAndConditionsCall(apiInterface) }

    /**
     * The signature part must be built by the caller, with its form-field name and media type,
     * because it is forwarded as is.
     */
    suspend fun saveSignature(
        apiInterface: ApiInterface, signatureMultiPart: MultipartBody.Part
    ): ApiResult<SignatureResponse> =
        apiCallForDataAndException {
            com.bellelin.eldcore.network.saveSignature(apiInterface,
                signatureMultiPart
            )
        }

    /**
     * searchKey is not trimmed or checked here, so an empty key reaches the helper unchanged.
     */
    suspend fun searchVehicle(
        apiInterface: ApiInterface, searchKey: String
    ): ApiResult<ChangeVehicleResponseModel> =
        apiCallForDataAndException { com.bellelin.eldcore.network.searchVehicle(apiInterface, searchKey) }

    /**
     * Returns the Vehicle from the response, so a caller can update local state from the server's
     * copy instead of its own.
     */
    suspend fun assignVehicle(
        apiInterface: ApiInterface, vehicleId: Int
    ): ApiResult<Vehicle> = apiCallForDataAndException { assignVehicleCall(apiInterface, vehicleId) }

    /**
     * Declines with no vehicle id, unlike assignVehicle.
     */
    suspend fun declineVehicle(
        apiInterface: ApiInterface
    ): ApiResult<Void> = apiCallForDataAndException { declineVehicleCall(apiInterface) }

    /**
     * Mirrors searchVehicle but yields a ChangeTrailerResponseModel. The key is forwarded
     * unchecked.
     */
    suspend fun searchTrailer(
        apiInterface: ApiInterface, searchKey: String
    ): ApiResult<ChangeTrailerResponseModel> =
        apiCallForDataAndException { com.bellelin.eldcore.network.searchTrailer(apiInterface, searchKey) }

    /**
     * Like assignVehicle, returns the server's Trailer object for the given id.
     */
    suspend fun assignTrailer(
        apiInterface: ApiInterface, trailerId: Int
    ): ApiResult<Trailer> = apiCallForDataAndException { assignTrailerCall(apiInterface, trailerId) }

    /**
     * Unlike declineVehicle, returns a Trailer rather than Void, and takes the id of the trailer
     * to drop.
     */
    suspend fun removeTrailer(
        apiInterface: ApiInterface, trailerId: Int
    ): ApiResult<Trailer> = apiCallForDataAndException { com.bellelin.eldcore.network.removeTrailer(apiInterface, trailerId) }

    /**
     * Fetches the driver settings. saveSettings below takes this same DriverSettingsResponse type,
     * so a fetched object can be changed and sent back.
     */
    suspend fun getSettings(
        apiInterface: ApiInterface
    ): ApiResult<DriverSettingsResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getSettings(apiInterface) }

    /**
     * Sends the whole settings object, not a diff. Fields the caller left unchanged are sent as
     * they are.
     */
    suspend fun saveSettings(
        apiInterface: ApiInterface, settingsEntries: DriverSettingsResponse
    ): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.saveSettings(apiInterface, settingsEntries) }

    /**
     * Fetches the cycle rules. getAdditionalRules below has its own response type and is a
     * separate call.
     */
    suspend fun getCycleRules(
        apiInterface: ApiInterface
    ): ApiResult<CycleRulesResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getCycleRules(apiInterface) }

    /**
     * Goes through getAdditionalRulesCall, so no qualifier is needed.
     */
    suspend fun getAdditionalRules(
        apiInterface: ApiInterface
    ): ApiResult<AdditionalRulesResponse> =
        apiCallForDataAndException { getAdditionalRulesCall(apiInterface) }

    /**
     * Returns a List<DailyLog>, the same element type that signDailyLog and
     * reassignDailyLogToCoDriver accept inside a BaseRequest.
     */
    suspend fun getDailyLogs(
        apiInterface: ApiInterface
    ): ApiResult<List<DailyLog>> = apiCallForDataAndException { com.bellelin.eldcore.network.getDailyLogs(apiInterface) }

    /**
     * A single DailyLog must be wrapped in BaseRequest by the caller before it is signed.
     */
    suspend fun signDailyLog(
        apiInterface: ApiInterface, dailyLog: BaseRequest<DailyLog>
    ): ApiResult<Void> = apiCallForDataAndException { com.bellelin.eldcore.network.signDailyLog(apiInterface, dailyLog) }

    /**
     * Fetches the incomplete logs, whose list type matches what sendIncompleteDailyLogs takes. A
     * caller can fill the fetched logs, wrap the list in BaseRequest and send it back.
     */
    suspend fun getIncompleteDailyLogs(
        apiInterface: ApiInterface
    ): ApiResult<List<DailyLog>> =
        apiCallForDataAndException { fetchIncompleteDailyLogs(apiInterface) }

    /**
     * The whole list travels in one BaseRequest, so an empty list is still sent as one request.
     */
    suspend fun sendIncompleteDailyLogs(
        apiInterface: ApiInterface, dailyLogsReq: BaseRequest<List<DailyLog>>
    ): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.sendIncompleteDailyLogs(apiInterface, dailyLogsReq) }

    /**
     * The request model is forwarded to fetchLastDocuments, and the result is a List<Document>.
     */
    suspend fun getLastDocuments(
        apiInterface: ApiInterface, lastDocumentsRequestModel: LastDocumentsRequestModel
    ): ApiResult<List<Document>> =
        apiCallForDataAndException { fetchLastDocuments(apiInterface, lastDocumentsRequestModel) }

    /**
     * Uses apiCallForFileDownload instead of the data wrapper and yields the raw OkHttp
     * ResponseBody. That body holds an open stream, which the caller must read and close.
     */
    suspend fun downloadFile(
        apiInterface: ApiInterface, link: String
    ): ApiResult<ResponseBody> = apiCallForFileDownload { downloadFileCall(apiInterface, link) }

    /**
     * The logout payload must arrive already wrapped in BaseRequest.
     */
    suspend fun logoutUser(
        apiInterface: ApiInterface, request: BaseRequest<LogoutRequest>
    ): ApiResult<Void> = apiCallForDataAndException { com.bellelin.eldcore.network.logoutUser(apiInterface, request) }

    /**
     * Calls syncHistory directly on the interface instead of through a package helper. It sends
     * and receives DailyLogHistory lists, so the reply can be matched to what was sent.
     */
    suspend fun syncHistory(
        apiInterface: ApiInterface, dailyLogsReq: BaseRequest<List<DailyLogHistory>>
    ): ApiResult<List<DailyLogHistory>> =
        apiCallForDataAndException { apiInterface.syncHistory(dailyLogsReq) }

    /**
     * The name is used as it stands. The email request is forwarded through the qualified helper.
     */
    suspend fun sendLogsToFcmsa(
        apiInterface: ApiInterface, emailRequest: EmailWithLogAndPosition
    ): ApiResult<Void> = apiCallForDataAndException { com.bellelin.eldcore.network.sendLogsToFcmsa(apiInterface, emailRequest) }

    /**
     * Sends an EmailDailyLog through the qualified helper of the same name, with Void as the
     * result type.
     */
    suspend fun sendLogsViaEmail(
        apiInterface: ApiInterface, emailDailyLog: EmailDailyLog
    ): ApiResult<Void> = apiCallForDataAndException { com.bellelin.eldcore.network.sendLogsViaEmail(apiInterface, emailDailyLog) }

    /**
     * Calls syncUdLogsToServer directly on the interface. The UnIdentifiedLog list must be wrapped
     * in BaseRequest first.
     */
    suspend fun syncUDLogsToServer(
        apiInterface: ApiInterface, udLogsReq: BaseRequest<List<UnIdentifiedLog>>
    ): ApiResult<Void> = apiCallForDataAndException { apiInterface.syncUdLogsToServer(udLogsReq) }

    /**
     * Goes through fetchFmcsaResponse and yields an FmscaLastDateResponse.
     */
    suspend fun getFmcsaResponse(
        apiInterface: ApiInterface
    ): ApiResult<FmscaLastDateResponse> =
        apiCallForDataAndException { fetchFmcsaResponse(apiInterface) }

    /**
     * days is not range-checked here, so zero or negative values reach the helper unchanged.
     */
    suspend fun getUdLogsFromServer(
        apiInterface: ApiInterface, eldAuthValue: String, days: Int
    ): ApiResult<List<UnIdentifiedLog>> =
        apiCallForDataAndException {
            // The arguments keep the wrapper's order: interface, eldAuthValue, then days.
            com.bellelin.eldcore.network.getUdLogsFromServer(apiInterface,
                eldAuthValue,
                days
            )
        }

    /**
     * The file part and the describing RequestBody must both be built by the caller and are
     * forwarded in this order.
     */
    suspend fun reportMalfunction(
        apiInterface: ApiInterface,
        fileMultipart: MultipartBody.Part,
        malfunctionReqBody: RequestBody
    ): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.reportMalfunction(apiInterface, fileMultipart, malfunctionReqBody) }

    /**
     * The AlertRequest body is forwarded through the qualified helper, with no result payload.
     */
    suspend fun sendAlerts(apiInterface: ApiInterface, body: AlertRequest): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.sendAlerts(apiInterface, body) }

    /**
     * Sends the CoordinateStatus straight to the interface method of the same name.
     */
    suspend fun sendLocationToServer(apiInterface: ApiInterface, coordinateStatus: CoordinateStatus): ApiResult<Void> =
        apiCallForDataAndException { apiInterface.sendLocationToServer(coordinateStatus) }

    /**
     * Asks with the device name as given and returns a CheckFirmwareUpdateResponse for the caller
     * to act on.
     */
    suspend fun checkIfFirmwareUpdateIsNeeded(
        apiInterface: ApiInterface,
        deviceName: String
    ): ApiResult<CheckFirmwareUpdateResponse> = apiCallForDataAndException {
        checkFirmwareUpdateCall(apiInterface,
            deviceName
        )
    }

    //CO DRIVER APIS
    suspend fun searchUser(
        apiInterface: ApiInterface, searchString: String
    ): ApiResult<List<CoDriverDetails>> = apiCallForDataAndException {
        // Qualified like login. The search string goes through as is and returns matching
        // CoDriverDetails.
        com.bellelin.eldcore.network.searchUser(apiInterface,
            searchString
        )
    }

    /**
     * A single CoDriverRequest type serves assigning and deleting here, and the accept, reject and
     * delete-approval calls below take it too.
     */
    suspend fun assignorDeleteCoDriverRequest(
        apiInterface: ApiInterface, coDriverRequest: CoDriverRequest
    ): ApiResult<Void> =
        apiCallForDataAndException { assignOrDeleteCoDriverCall(apiInterface, coDriverRequest) }

    /**
     * Returns ApprovedCoDriverDetails entries for requests still pending.
     */
    suspend fun retrievePendingCoDriverRequests(
        apiInterface: ApiInterface,
    ): ApiResult<List<ApprovedCoDriverDetails>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.retrievePendingCoDriverRequests(apiInterface) }

    /**
     * An accepted request yields the shared Vehicle. rejectCoDriverRequest below also returns a
     * Vehicle.
     */
    suspend fun acceptCoDriverRequest(
        apiInterface: ApiInterface, confirmCoDriverRequest: CoDriverRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { acceptCoDriverRequestCall(apiInterface, confirmCoDriverRequest) }

    /**
     * Qualified like login. It takes the same CoDriverRequest shape as acceptCoDriverRequest.
     */
    suspend fun rejectCoDriverRequest(
        apiInterface: ApiInterface, confirmCoDriverRequest: CoDriverRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { com.bellelin.eldcore.network.rejectCoDriverRequest(apiInterface, confirmCoDriverRequest) }

    /**
     * Takes only the vehicle id and returns CoDriverResponse entries.
     */
    suspend fun retrieveCoDriversListWithoutDate(
        apiInterface: ApiInterface, vehicleId: Int
    ): ApiResult<List<CoDriverResponse>> = apiCallForDataAndException {
        com.bellelin.eldcore.network.retrieveCoDriversListWithoutDate(apiInterface, vehicleId)
    }

    /**
     * This wrapper takes vehicleId before date, but the helper takes date first.
     */
    suspend fun retrieveCoDriversListWithDate(
        apiInterface: ApiInterface, vehicleId: Int, date: String
    ): ApiResult<List<CoDriverResponse>> = apiCallForDataAndException {
        // The swapped order matters: the helper receives date, then vehicleId. Their types differ
        // (String and Int), so the compiler would reject a mismatched swap.
        com.bellelin.eldcore.network.retrieveCoDriversListWithDate(apiInterface, date, vehicleId)
    }

    /**
     * Approves a co-driver deletion and returns the updated Vehicle.
     */
    suspend fun approveCoDriverDeleteRequest(
        apiInterface: ApiInterface, confirmCoDriverRequest: CoDriverRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { approveCoDriverDeleteRequestCall(apiInterface, confirmCoDriverRequest) }

    /**
     * The rejecting counterpart of approveCoDriverDeleteRequest, with the same request and result
     * types.
     */
    suspend fun rejectCoDriverDeleteRequest(
        apiInterface: ApiInterface, confirmCoDriverRequest: CoDriverRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { com.bellelin.eldcore.network.rejectCoDriverDeleteRequest(apiInterface, confirmCoDriverRequest) }

    /**
     * Returns the pending logs, which approvePendingDailyLog below acts on one at a time.
     */
    suspend fun getPendingDailyLogs(
        apiInterface: ApiInterface
    ): ApiResult<List<DailyLog>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getPendingDailyLogs(apiInterface) }

    /**
     * Returns an ApproveDailyLogResponse rather than Void, so callers can read the server's
     * verdict.
     */
    suspend fun approvePendingDailyLog(
        apiInterface: ApiInterface, approveRequest: ApproveDailyLogRequest
    ): ApiResult<ApproveDailyLogResponse> =
        apiCallForDataAndException { approvePendingDailyLogCall(apiInterface, approveRequest) }

    /**
     * Fetches logs reassigned to this user, as a List<DailyLog>.
     */
    suspend fun getReassignedDailyLogs(
        apiInterface: ApiInterface
    ): ApiResult<List<DailyLog>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getReassignedDailyLogs(apiInterface) }

    /**
     * The log must be wrapped in BaseRequest, as in signDailyLog. The reply is a
     * ReassignDailyLogResponse.
     */
    suspend fun reassignDailyLogToCoDriver(
        apiInterface: ApiInterface, request: BaseRequest<DailyLog>
    ): ApiResult<ReassignDailyLogResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.reassignDailyLogToCoDriver(apiInterface, request) }

    /**
     * Returns LatestInspectionsData items, the same type that sendInspection yields for a new
     * inspection.
     */
    suspend fun getLatestInspections(
        apiInterface: ApiInterface
    ): ApiResult<List<LatestInspectionsData>> =
        apiCallForDataAndException { fetchLatestInspections(apiInterface) }

    /**
     * Fetches the advanced section layout used to build an InspectionRequest.
     */
    suspend fun getAdvancedDVIRSections(
        apiInterface: ApiInterface
    ): ApiResult<InspectionAdvancedSectionsResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getAdvancedDVIRSections(apiInterface) }

    /**
     * Calls sendInspection directly on the interface. The returned LatestInspectionsData can be
     * merged into a list from getLatestInspections.
     */
    suspend fun sendInspection(
        apiInterface: ApiInterface, request: InspectionRequest
    ): ApiResult<LatestInspectionsData> =
        apiCallForDataAndException { apiInterface.sendInspection(request) }

    /**
     * Registers the push token payload as given.
     */
    suspend fun registerPushNotification(
        apiInterface: ApiInterface, req: PushNotificationRequest
    ): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.registerPushNotification(apiInterface, req) }

    /**
     * The DeviceInfo is sent as is through the qualified helper.
     */
    suspend fun syncActivityLog(apiInterface: ApiInterface, deviceInfo: DeviceInfo): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.syncActivityLog(apiInterface, deviceInfo) }

    /**
     * Returns an EnterpriseFeatureResponseModel that callers can check for enabled features.
     */
    suspend fun getEnterpriseFeatures(
        apiInterface: ApiInterface
    ): ApiResult<EnterpriseFeatureResponseModel> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getEnterpriseFeatures(apiInterface) }

    /**
     * Fetches subscriptions as a single SubscriptionsResponseModel.
     */
    suspend fun getAllSubscriptions(
        apiInterface: ApiInterface
    ): ApiResult<SubscriptionsResponseModel> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getAllSubscriptions(apiInterface) }

    /**
     * The file part and its metadata body are forwarded in this order. The resulting
     * EldDocumentResponse describes the stored document.
     */
    suspend fun sendDocument(
        apiInterface: ApiInterface,
        fileMultipart: MultipartBody.Part,
        eldDocumentRequestBody: RequestBody
    ): ApiResult<EldDocumentResponse> =
        apiCallForDataAndException {
            com.bellelin.eldcore.network.sendDocument(apiInterface, fileMultipart, eldDocumentRequestBody)
        }

    /**
     * documentId is a String here and is forwarded unchecked. The result is a String, not Void.
     */
    suspend fun deleteDocument(
        apiInterface: ApiInterface, documentId: String
    ): ApiResult<String> =
        apiCallForDataAndException { deleteDocumentCall(apiInterface, documentId) }

    /**
     * Lists the stored documents as EldDocument items.
     */
    suspend fun getAllDocuments(
        apiInterface: ApiInterface
    ): ApiResult<List<EldDocument>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getAllDocuments(apiInterface) }

    //Trailer CRUD Operations
    suspend fun addTrailer(
        apiInterface: ApiInterface, trailerReq: AddTrailerRequest
    ): ApiResult<Trailer> = apiCallForDataAndException { addTrailerCall(apiInterface, trailerReq) }

    //Trailer CRUD Operations
    suspend fun updateTrailer(
        apiInterface: ApiInterface, trailerReq: AddTrailerRequest
    ): ApiResult<Trailer> = apiCallForDataAndException { apiInterface.updateTrailerCall(trailerReq) }

    //CUSTOM INSPECTIONS
    suspend fun getCustomAdvancedDvir(
        apiInterface: ApiInterface, vehicleId: String
    ): ApiResult<CustomInspectionResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getCustomAdvancedDvir(apiInterface, vehicleId) }

    //ACCIDENT
    suspend fun sendAccidentAlert(apiInterface: ApiInterface, dummy: String = ""): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.sendAccidentAlert(apiInterface, dummy) }

    /**
     * The dummy argument, like sendAccidentAlert's, is forwarded untouched, so callers may omit
     * it.
     */
    suspend fun sendAlertEmergencyCalled(
        apiInterface: ApiInterface, dummy: String = ""
    ): ApiResult<Void> = apiCallForDataAndException { com.bellelin.eldcore.network.sendAlertEmergencyCalled(apiInterface, dummy) }

    /**
     * Takes a MutableList of parts but only forwards it. The call goes through the
     * uploadAccidentCall alias as an ApiInterface extension.
     */
    suspend fun uploadAccident(
        apiInterface: ApiInterface,
        fileMultipartList: MutableList<MultipartBody.Part>,
        accidentReq: RequestBody
    ): ApiResult<Void> =
        apiCallForDataAndException {
            // The parts come first and the accident body second, matching the alias's parameter
            // order.
            apiInterface.uploadAccidentCall(
                fileMultipartList,
                accidentReq
            )
        }

    //NEW SERVICE WORKER APIS
    suspend fun getNewWorkOrders(
        apiInterface: ApiInterface
    ): ApiResult<List<WorkOrderResponse>> =
        apiCallForDataAndException { fetchNewWorkOrders(apiInterface) }

    /**
     * Shares the WorkOrderResponse element type with the new-order and history lists, so one model
     * serves all three tabs.
     */
    suspend fun getScheduledWorkOrders(
        apiInterface: ApiInterface
    ): ApiResult<List<WorkOrderResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getScheduledWorkOrders(apiInterface) }

    /**
     * Returns completed orders in the same shape as the other work-order lists.
     */
    suspend fun getWorkOrderHistory(
        apiInterface: ApiInterface
    ): ApiResult<List<WorkOrderResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getWorkOrderHistory(apiInterface) }

    /**
     * Goes through fetchInspectionDataByStatus, with no qualifier needed.
     */
    suspend fun getInspectionDataByStatus(
        apiInterface: ApiInterface
    ): ApiResult<InspectionDataClassifiedByStatus> =
        apiCallForDataAndException { fetchInspectionDataByStatus(apiInterface) }

    /**
     * Returns the Vehicle from the response rather than Void.
     */
    suspend fun removeVehicle(
        apiInterface: ApiInterface, vehicleId: Int
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { com.bellelin.eldcore.network.removeVehicle(apiInterface, vehicleId) }

    /**
     * The mechanic's counterpart to assignVehicle. It uses assignMechanicVehicleCall and returns a
     * Vehicle.
     */
    suspend fun assignMechanicVehicle(
        apiInterface: ApiInterface, vehicleId: Int
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { assignMechanicVehicleCall(apiInterface, vehicleId) }

    /**
     * files defaults to an empty list, so a text-only update needs no parts. The wrapper takes
     * workOrderBody first, but the interface receives files first.
     */
    suspend fun updateWorkOrder(
        apiInterface: ApiInterface,
        workOrderBody: RequestBody,
        files: List<MultipartBody.Part> = emptyList()
    ): ApiResult<Void> = apiCallForDataAndException { apiInterface.updateWorkOrder(files, workOrderBody) }

    /**
     * Returns the full awaiting-review list. getWorkOrdersAwaitingReviewCount below returns only a
     * count model.
     */
    suspend fun getWorkOrdersAwaitingReview(
        apiInterface: ApiInterface
    ): ApiResult<List<WorkOrderResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getWorkOrdersAwaitingReview(apiInterface) }

    /**
     * One ApproveRejectWorkOrder payload carries both outcomes, and the result is Void.
     */
    suspend fun approveRejectWorkOrder(
        apiInterface: ApiInterface,
        order: ApproveRejectWorkOrder
    ): ApiResult<Void> = apiCallForDataAndException { approveRejectWorkOrderCall(apiInterface, order) }

    /**
     * vehicleId is a String here, whereas removeVehicle and assignMechanicVehicle take an Int.
     */
    suspend fun getVehicleStatus(
        apiInterface: ApiInterface, vehicleId: String
    ): ApiResult<VehicleStatusResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getVehicleStatus(apiInterface, vehicleId) }

    /**
     * Returns an ArrayList, not a List, of ServiceCenter.
     */
    suspend fun searchServiceCenter(
        apiInterface: ApiInterface, searchKey: String
    ): ApiResult<ArrayList<ServiceCenter>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.searchServiceCenter(apiInterface, searchKey) }

    /**
     * Lighter than fetching the whole awaiting-review list when only the number is needed.
     */
    suspend fun getWorkOrdersAwaitingReviewCount(
        apiInterface: ApiInterface
    ): ApiResult<WorkOrderAwaitingReviewCountResponse> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getWorkOrdersAwaitingReviewCount(apiInterface) }

    /**
     * The part search string is forwarded unchecked and returns PartSearchDetails items.
     */
    suspend fun searchWorkOrderParts(
        apiInterface: ApiInterface,
        searchString: String
    ): ApiResult<List<PartSearchDetails>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.searchWorkOrderParts(apiInterface, searchString) }

    /**
     * Saves the WorkOrderInventory as given, with Void as the result type.
     */
    suspend fun saveWorkOrderInventoryParts(
        apiInterface: ApiInterface,
        workOrderInventory: WorkOrderInventory
    ): ApiResult<Void> =
        apiCallForDataAndException { com.bellelin.eldcore.network.saveWorkOrderInventoryParts(apiInterface, workOrderInventory) }

    /**
     * Works like uploadAccident. Parts and body go through the uploadFuelReceiptCall extension
     * alias in that order.
     */
    suspend fun uploadFuelReceipt(
        apiInterface: ApiInterface,
        fileMultipartList: MutableList<MultipartBody.Part>,
        fuelInfoReq: RequestBody
    ): ApiResult<Void> =
        apiCallForDataAndException {
            apiInterface.uploadFuelReceiptCall(
                fileMultipartList,
                fuelInfoReq
            )
        }

    /**
     * Lists the policies, which signPolicy then signs by id.
     */
    suspend fun getPolicies(
        apiInterface: ApiInterface
    ): ApiResult<List<Policy>> = apiCallForDataAndException { com.bellelin.eldcore.network.getPolicies(apiInterface) }

    /**
     * Returns the signed Policy, so callers can swap it into the list from getPolicies.
     */
    suspend fun signPolicy(
        apiInterface: ApiInterface, policyID: String
    ): ApiResult<Policy> = apiCallForDataAndException { com.bellelin.eldcore.network.signPolicy(apiInterface, policyID) }

    /**
     * page and searchString are forwarded in the same order. Nothing here checks for a negative
     * page.
     */
    suspend fun getDrivers(
        apiInterface: ApiInterface, page: Int, searchString: String
    ): ApiResult<List<DriverListResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getDrivers(apiInterface, page, searchString) }

    /**
     * The helper takes startDate, endDate, searchString and then page, which differs from this
     * signature's order.
     */
    suspend fun getLogs(
        apiInterface: ApiInterface,
        page: Int,
        searchString: String,
        startDate: String,
        endDate: String
    ): ApiResult<List<LogsListResponse>> =
        apiCallForDataAndException {
            // Three of these arguments are Strings, so swapping startDate, endDate or searchString
            // would still compile. The order here must match fetchLogs.
            fetchLogs(apiInterface,
                startDate,
                endDate,
                searchString,
                page
            )
        }

    //VEHICLE
    suspend fun addNewVehicle(
        apiInterface: ApiInterface, addVehicleRequest: AddVehicleRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { addNewVehicleCall(apiInterface, addVehicleRequest) }

    /**
     * Shares AddVehicleRequest with addNewVehicle and goes through the updateVehicleCall extension
     * alias.
     */
    suspend fun updateVehicle(
        apiInterface: ApiInterface, addVehicleRequest: AddVehicleRequest
    ): ApiResult<Vehicle> =
        apiCallForDataAndException { apiInterface.updateVehicleCall(addVehicleRequest) }

    /**
     * Returns AvailableELDResponse entries.
     */
    suspend fun getAvailableELD(
        apiInterface: ApiInterface
    ): ApiResult<List<AvailableELDResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getAvailableELD(apiInterface) }

    /**
     * The BulkDownloadRequest goes to bulkDownloadCall, and the result is Void.
     */
    suspend fun bulkDownload(
        apiInterface: ApiInterface, bulkDownloadRequest: BulkDownloadRequest
    ): ApiResult<Void> =
        apiCallForDataAndException { bulkDownloadCall(apiInterface, bulkDownloadRequest) }


    /**
     * The status comes back as a plain String, not a model.
     */
    suspend fun getConnectionLogSyncStatus(
        apiInterface: ApiInterface,
    ): ApiResult<String> = apiCallForDataAndException {
        com.bellelin.eldcore.network.getConnectionLogSyncStatus(apiInterface)
    }

    /**
     * The caller must build the compressed file part. It is forwarded unchanged.
     */
    suspend fun syncConnectionLogs(
        apiInterface: ApiInterface,
        compressedFile: MultipartBody.Part,
    ): ApiResult<Void> = apiCallForDataAndException {
        com.bellelin.eldcore.network.syncConnectionLogs(apiInterface, compressedFile)
    }

    /**
     * The result is a Map whose String keys each hold a list of JurisdictionItem.
     */
    suspend fun getJurisdictions(
        apiInterface: ApiInterface,
    ): ApiResult<Map<String, List<JurisdictionItem>>> = apiCallForDataAndException {
        fetchJurisdictions(apiInterface)
    }

    /**
     * Sends all file names in one request and returns one PresignedUrlResponse list.
     */
    suspend fun getPresignedURL(
        apiInterface: ApiInterface, fileNames: List<String>
    ): ApiResult<List<PresignedUrlResponse>> =
        apiCallForDataAndException { com.bellelin.eldcore.network.getPresignedURL(apiInterface, fileNames) }

    /**
     * The only call here on an ImageApiInterface. The upload address comes in as presignedUrl, and
     * getPresignedURL above is the method that returns PresignedUrlResponse entries.
     */
    suspend fun uploadImageFile(
        apiInterface: ImageApiInterface, presignedUrl: String, file: RequestBody
    ): ApiResult<Void> =
        apiCallForDataAndException { apiInterface.uploadImageFile(presignedUrl, file) }

    /**
     * Takes a StorageApiInterface and uses apiCallForFileDownload even though it yields a
     * ResellerInfoResponse model. The name is used as it stands.
     */
    suspend fun retreiveResellerInfo(
        apiInterface: StorageApiInterface,
        resellerPath: String
    ): ApiResult<ResellerInfoResponse> =
        apiCallForFileDownload { com.bellelin.eldcore.network.retreiveResellerInfo(apiInterface, resellerPath) }

    /**
     * Builds on the same reseller path as retreiveResellerInfo, adding imageName. It returns a raw
     * ResponseBody that the caller must read and close.
     */
    suspend fun downloadResellerLogoFile(
        storageApiInterface: StorageApiInterface,
        resellerPath: String,
        imageName: String
    ): ApiResult<ResponseBody> =
        apiCallForFileDownload { downloadResellerLogoFileCall(storageApiInterface, resellerPath, imageName) }
}
