/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, and Retrofit builds an
 * implementation at runtime that turns each method call into a request on a path resolved against
 * the configured base URL. Annotations decide how each argument travels: as a header, a query
 * parameter, a URL path segment, a converted JSON body, or a multipart part. Every method returns
 * a Deferred, so the Retrofit instance must have a call adapter that can produce Deferred, and
 * callers await the result. Each endpoint except downloadFile wraps its payload in BaseResponse,
 * and the type argument names the expected data.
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
import com.bellelin.eldcore.models.BaseResponse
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
import com.bellelin.eldcore.network.requestmodels.AddVehicleRequest
import com.bellelin.eldcore.network.requestmodels.BulkDownloadRequest
import com.bellelin.eldcore.network.requestmodels.CoDriverRequest
import com.bellelin.eldcore.network.requestmodels.DeviceInfo
import com.bellelin.eldcore.network.requestmodels.LogoutRequest
import com.bellelin.eldcore.network.requestmodels.PresignedUrlRequest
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
import com.bellelin.eldcore.network.responsemodels.ResetPasswordResponseModel
import com.bellelin.eldcore.network.responsemodels.SignatureResponse
import com.bellelin.eldcore.network.responsemodels.SubscriptionsResponseModel
import com.bellelin.eldcore.network.responsemodels.TokenResponseModel
import com.bellelin.eldcore.network.responsemodels.VehicleStatusResponse
import com.bellelin.eldcore.network.responsemodels.VersionResponseModel
import com.bellelin.eldcore.network.responsemodels.WorkOrderAwaitingReviewCountResponse
import com.bellelin.eldcore.network.responsemodels.WorkOrderInventory
import com.bellelin.eldcore.network.responsemodels.WorkOrderResponse

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Results come as retrofit2 Response, so an HTTP error status does not throw on its own. The
 * caller checks isSuccessful; on failure body() is null and the server's reply is in errorBody().
 * Endpoints typed BaseResponse<Void> give back no usable data, so only the status and the wrapper
 * matter.
 */
interface ApiInterface {

    /**
     * The Authorization value is sent exactly as the caller builds it, with no prefix added here.
     * This shares its path with login below, and only the HTTP method (POST here, GET there) tells
     * the two apart.
     */
    @POST("v1/login")
    fun getToken(@Header("Authorization") header: String, @Body reqBody: TokenRequestModel): Deferred<Response<BaseResponse<TokenResponseModel>>>

    /**
     * The credential goes in the custom header named on this parameter rather than in
     * Authorization, and the request object is sent as the body.
     */
    @POST("v1/recovery")
    fun resetPasswordAsync(@Header("FleetmgPasswordRecovery") header: String, @Body reqBody: ResetPasswordRequest): Deferred<Response<BaseResponse<ResetPasswordResponseModel>>>

    @POST("v1/user/notification")
    fun registerPushNotification(@Body req: PushNotificationRequest): Deferred<Response<BaseResponse<Void>>>

    @PUT("v1/user/updatePassword")
    fun updatePassword(@Body reqBody: UpdatePasswordRequest): Deferred<Response<BaseResponse<Void>>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so getLatestAppVersion(null, "x")
     * requests v1/version?domain=x with no appType at all.
     */
    @GET("v1/version")
    fun getLatestAppVersion(@Query("appType") appType: String?, @Query("domain") domain: String?): Deferred<Response<BaseResponse<VersionResponseModel>>>

    @GET("v1/settings")
    fun getSettings(): Deferred<Response<BaseResponse<DriverSettingsResponse>>>

    /**
     * Takes the same type that getSettings returns, so a fetched settings object can be edited and
     * posted back whole.
     */
    @POST("v1/settings")
    fun saveSettings(@Body settingsEntries: DriverSettingsResponse): Deferred<Response<BaseResponse<Void>>>

    @GET("v1/subscriptions")
    fun getAllSubscriptions(): Deferred<Response<BaseResponse<SubscriptionsResponseModel>>>

    @POST("v1/accept-tc")
    fun acceptTermsAndConditions(): Deferred<Response<BaseResponse<Void>>>

    /**
     * Decoded into a map from a string key to a list of items, so the converter must be able to
     * read a JSON object whose values are arrays.
     */
    @GET("v1/states")
    fun getJurisdictionList(): Deferred<Response<BaseResponse<Map<String,List<JurisdictionItem>>>>>

    /**
     * GET on the same path that getToken uses with POST. It takes no arguments, so any credentials
     * must come from the client that sends the request.
     */
    @GET("v1/login")
    fun login(): Deferred<Response<BaseResponse<User>>>

    @GET("v1/login/enterprisefeature")
    fun getEnterpriseFeatures(): Deferred<Response<BaseResponse<EnterpriseFeatureResponseModel>>>

    @Multipart
    @POST("v1/signature")
    fun saveSignature(@Part signature: MultipartBody.Part): Deferred<Response<BaseResponse<SignatureResponse>>>

    /**
     * The status is fixed in the path, so new, scheduled and past work orders are three separate
     * requests, each returning its own list.
     */
    @GET("v1/workOrder/NOT_STARTED")
    fun getNewWorkOrders(): Deferred<Response<BaseResponse<List<WorkOrderResponse>>>>

    @GET("v1/workOrder/SCHEDULED")
    fun getScheduledWorkOrders(): Deferred<Response<BaseResponse<List<WorkOrderResponse>>>>

    @GET("v1/workOrder/history")
    fun getPastWorkOrders(): Deferred<Response<BaseResponse<List<WorkOrderResponse>>>>

    /**
     * Both parameters are non-null, so both are always sent; an empty search string still goes out
     * as searchString= with no value.
     */
    @GET("v1/drivers")
    fun getDrivers(@Query("page") page: Int, @Query("searchString") searchString: String): Deferred<Response<BaseResponse<List<DriverListResponse>>>>

    @GET("v1/workordersForApprove")
    fun getWorkOrdersAwaitingReview(): Deferred<Response<BaseResponse<List<WorkOrderResponse>>>>

    @GET("v1/completedWorkordersCount")
    fun getWorkOrdersAwaitingReviewCount(): Deferred<Response<BaseResponse<WorkOrderAwaitingReviewCountResponse>>>

    /**
     * The path has no v1 segment, so it resolves straight under the base URL. Each file in the
     * list becomes its own part, and the work order goes in a form field named workOrder whose
     * content type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("workOrder")
    fun pushWorkOrder(@Part files: List<MultipartBody.Part>, @Part("workOrder") workOrderBody: RequestBody): Deferred<Response<BaseResponse<Void>>>

    /**
     * Path values are URL-encoded by default, so a key such as a/b is sent as a%2Fb and stays a
     * single path segment.
     */
    @GET("v1/serviceCenter/search/{search_key}")
    fun searchServiceCenter(@Path("search_key") searchKey: String): Deferred<Response<BaseResponse<ArrayList<ServiceCenter>>>>

    @GET("v1/parts/search/{searchString}")
    fun searchWorkOrderParts(@Path("searchString") searchString: String): Deferred<Response<BaseResponse<List<PartSearchDetails>>>>

    @POST("v1/parts/add")
    fun saveWorkOrderInventoryParts(@Body workOrderInventory: WorkOrderInventory): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/approveRejectWorkorder")
    fun approveRejectWorkOrder(@Body approveRejectWorkOrder: ApproveRejectWorkOrder): Deferred<Response<BaseResponse<Void>>>

    @GET("v1/vehicle/hardwareDevices/retrieveAll")
    fun getAvailableELD(): Deferred<Response<BaseResponse<List<AvailableELDResponse>>>>

    @POST("v1/activity/sync")
    fun syncActivityLog(@Body deviceInfo: DeviceInfo): Deferred<Response<BaseResponse<Void>>>

    @GET("v1/dailyDocuments")
    fun getDailyDocuments(): Deferred<Response<BaseResponse<List<EldDocument>>>>

    @POST("v1/dailyDocuments")
    @Multipart
    fun sendDocument(@Part fileMultipart: MultipartBody.Part, @Part("description") malfunctionReqBody: RequestBody): Deferred<Response<BaseResponse<EldDocumentResponse>>>

    /**
     * The document id is encoded into the path, and the reply carries a String payload, not an
     * object.
     */
    @DELETE("v1/dailyDocuments/{documentId}")
    fun deleteDocument(@Path("documentId") documentId: String): Deferred<Response<BaseResponse<String>>>

    @POST("v1/reportMalfunction")
    @Multipart
    fun reportMalfunction(@Part fileMultipart: MultipartBody.Part, @Part("malfunction") malfunctionReqBody: RequestBody): Deferred<Response<BaseResponse<Void>>>

    /**
     * Reads from the same path that signDailyLog posts to; the HTTP method decides which operation
     * runs.
     */
    @GET("v1/dailyLog")
    fun getDailyLogs(): Deferred<Response<BaseResponse<List<DailyLog>>>>

    @POST("v1/presignedUrl")
    fun getPresignedURL(@Body fileNames: PresignedUrlRequest): Deferred<Response<BaseResponse<List<PresignedUrlResponse>>>>

    @POST("v1/dailyLog")
    fun signDailyLog(@Body dailyLog: BaseRequest<DailyLog>): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/sendToEmail")
    fun sendLogsViaEmail(@Body emailDailyLog: EmailDailyLog): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/dailyLogs/sendLogsToFMCSA")
    fun sendLogsToFcmsa(@Body emailRequest: EmailWithLogAndPosition): Deferred<Response<BaseResponse<Void>>>

    /**
     * Every filter except page may be null and is then omitted, so getLogs(null, null, "x", 2)
     * requests v1/dailylog/list?searchString=x&page=2.
     */
    @GET("v1/dailylog/list")
    fun getLogs(@Query("startDate") startDate: String?, @Query("endDate") endDate: String?, @Query("searchString") searchString: String?, @Query("page") page: Int): Deferred<Response<BaseResponse<List<LogsListResponse>>>>

    @POST("v1/dailyLogs/download")
    fun bulkDownload(@Body bulkDownloadRequest: BulkDownloadRequest): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/coordinates")
    fun sendPosition(@Body coordinateStatus: CoordinateStatus): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/incompleteDailyLogs")
    fun sendIncompleteDailyLogs(@Body dailyLogs: BaseRequest<List<DailyLog>>): Deferred<Response<BaseResponse<Void>>>

    @GET("v1/incompleteDailyLogs")
    fun getIncompleteDailyLogs(): Deferred<Response<BaseResponse<List<DailyLog>>>>

    @GET("v1/pendingDailyLogs")
    fun getPendingDailyLogs(): Deferred<Response<BaseResponse<List<DailyLog>>>>

    @GET("v1/reassignedLogs")
    fun getReassignedDailyLogs(): Deferred<Response<BaseResponse<List<DailyLog>>>>

    @POST("v1/pendingDailyLogs")
    fun approvePendingDailyLog(@Body approveRequest: ApproveDailyLogRequest): Deferred<Response<BaseResponse<ApproveDailyLogResponse>>>

    @POST("v1/assignDailyLog")
    fun reassignDailyLogToCoDriver(@Body request: BaseRequest<DailyLog>): Deferred<Response<BaseResponse<ReassignDailyLogResponse>>>

    @POST("v1/lastDocuments")
    fun getLastDocuments(@Body lastDocumentsRequestModel: LastDocumentsRequestModel): Deferred<Response<BaseResponse<List<Document>>>>

    @POST("v1/dailyLogHistory")
    fun saveDailyLogsHistory(@Body dailyLogs: BaseRequest<List<DailyLogHistory>>): Deferred<Response<BaseResponse<List<DailyLogHistory>>>>

    /**
     * Both parameters are required, and days is sent as its decimal text.
     */
    @GET("v1/unidentifiedLogs")
    fun getUdLogs(@Query("eldAuthValue") eldAuthValue: String, @Query("days") days: Int): Deferred<Response<BaseResponse<List<UnIdentifiedLog>>>>

    @POST("v1/unidentifiedDriverLog")
    fun syncUDLogsToServer(@Body dailyLogs: BaseRequest<List<UnIdentifiedLog>>): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/alerts")
    fun sendAlerts(@Body alertData: AlertRequest?): Deferred<Response<BaseResponse<Void>>>

    @GET("v1/inspection/list")
    fun getInspectionDataByStatus(): Deferred<Response<BaseResponse<InspectionDataClassifiedByStatus>>>

    @GET("v1/advancedInspection")
    fun getAdvancedDVIRSectionsAsync(): Deferred<Response<BaseResponse<InspectionAdvancedSectionsResponse>>>

    /**
     * The only endpoint here under v2, and it answers with the saved inspection in the same type
     * that getLatestInspectionsAsync returns as a list.
     */
    @POST("v2/inspection")
    fun postInspectionAsync(@Body request: InspectionRequest): Deferred<Response<BaseResponse<LatestInspectionsData>>>

    @GET("v1/latestInspections")
    fun getLatestInspectionsAsync(): Deferred<Response<BaseResponse<List<LatestInspectionsData>>>>

    @GET("v1/settings/additionalRules")
    fun getAdditionalRules(): Deferred<Response<BaseResponse<AdditionalRulesResponse>>>

    @GET("v1/fmcsaResponse")
    fun getFmcsaResponse(): Deferred<Response<BaseResponse<FmscaLastDateResponse>>>

    /**
     * The device name is URL-encoded into one path segment, so names containing spaces or slashes
     * are escaped and not split.
     */
    @GET("v1/activity/isfirmwareUpdateNeeded/{deviceName}")
    fun isFirmwareUpdateNeeded(@Path("deviceName") deviceName: String): Deferred<Response<BaseResponse<CheckFirmwareUpdateResponse>>>

    @GET("v1/document/getPolicies")
    fun getPolicies(): Deferred<Response<BaseResponse<List<Policy>>>>

    /**
     * A null policyId makes Retrofit throw IllegalArgumentException while building the request,
     * because path values must not be null.
     */
    @POST("v1/document/signPolicy/{documentId}")
    fun signPolicy(@Path("documentId") policyId: String?): Deferred<Response<BaseResponse<Policy>>>

    @GET("v1/user/getCycleRule")
    fun getCycleRulesForUser(): Deferred<Response<BaseResponse<CycleRulesResponse>>>

    /**
     * The status comes back as a plain String payload, and nothing in this interface ties it to
     * syncConnectionLogs.
     */
    @GET("v1/mobileLog/logStatus")
    fun getConnectionLogSyncRequiredStatus(): Deferred<Response<BaseResponse<String>>>

    /**
     * Uploads one already-compressed file as a single part; its field name must be set inside the
     * part.
     */
    @Multipart
    @POST("v1/mobileLog")
    fun syncConnectionLogs(@Part compressedFile: MultipartBody.Part): Deferred<Response<BaseResponse<Void>>>

    @POST("v1/logout")
    fun logout(@Body request: BaseRequest<LogoutRequest>): Deferred<Response<BaseResponse<Void>>>

    @GET
    fun downloadFile(@Url url: String): Deferred<Response<ResponseBody>>

    @POST("v1/vehicle/addVehicle")
    fun addNewVehicle(@Body addVehicleRequest: AddVehicleRequest): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/vehicle/update")
    fun updateVehicle(@Body addVehicleRequest: AddVehicleRequest): Deferred<Response<BaseResponse<Vehicle>>>

    /**
     * The Int id is written into the path as text, so 42 becomes v1/vehicle/assign/42. The same
     * applies to every other Int path parameter in this interface.
     */
    @PUT("v1/vehicle/assign/{vehicle_id}")
    fun assignVehicle(@Path("vehicle_id") vehicleId: Int): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/trailer/update")
    fun updateTrailer(@Body trailerReq: AddTrailerRequest): Deferred<Response<BaseResponse<Trailer>>>

    @POST("v1/trailer/addTrailer")
    fun addTrailer(@Body trailerReq: AddTrailerRequest): Deferred<Response<BaseResponse<Trailer>>>

    @PUT("v1/trailer/assign/{trailer_id}")
    fun assignTrailer(@Path("trailer_id") trailerId: Int): Deferred<Response<BaseResponse<Trailer>>>

    @GET("v1/trailer/search/{search_key}")
    fun searchTrailer(@Path("search_key") searchKey: String): Deferred<Response<BaseResponse<ChangeTrailerResponseModel>>>

    /**
     * A null key makes Retrofit throw IllegalArgumentException instead of sending the request. A
     * non-null key is encoded as one segment, the same as in searchTrailer.
     */
    @GET("v1/vehicle/search/{search_key}")
    fun searchVehicle(@Path("search_key") searchKey: String?): Deferred<Response<BaseResponse<ChangeVehicleResponseModel>>>

    @PUT("v1/vehicle/mechanic/declineVehicle/{vehicle_id}")
    fun removeVehicle(@Path("vehicle_id") vehicleId: Int): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/trailer/remove/{trailer_id}")
    fun removeTrailer(@Path("trailer_id") trailerId: Int): Deferred<Response<BaseResponse<Trailer>>>

    @PUT("v1/vehicle/mechanic/assign/{vehicle_id}")
    fun assignMechanicVehicle(@Path("vehicle_id") vehicleId: Int): Deferred<Response<BaseResponse<Vehicle>>>

    @GET("v1/vehicle/checkState/{vehicleIdPub}")
    fun getVehicleStatus(@Path("vehicleIdPub") vehicleId: String?): Deferred<Response<BaseResponse<VehicleStatusResponse>>>

    /**
     * Uses the same multipart layout as pushWorkOrder: one part per file plus a form field, here
     * named accident.
     */
    @Multipart
    @POST("v1/uploadAccident")
    fun uploadAccident(@Part files: List<MultipartBody.Part>, @Part("accident") accidentReq: RequestBody): Deferred<Response<BaseResponse<Void>>>

    /**
     * Receipt images plus the fuel details in a form field named "fuel", laid out as uploadAccident.
     */
    @Multipart
    @POST("v1/fuel")
    fun uploadFuelReceipt(@Part files: List<MultipartBody.Part>, @Part("fuel") fuelInfoReq: RequestBody): Deferred<Response<BaseResponse<Void>>>

    /**
     * The String body goes through the registered converter, not as raw text, and a null value
     * throws IllegalArgumentException before the request is sent.
     */
    @POST("v1/accident")
    fun sendAccidentAlert(@Body dummy: String?): Deferred<Response<BaseResponse<Void>>>

    /**
     * Follows the same body rules as sendAccidentAlert, posted to a separate path.
     */
    @POST("v1/accident911")
    fun sendAccidentEmergencyCalled(@Body dummy: String?): Deferred<Response<BaseResponse<Void>>>

    /**
     * Path parameters bind by name, not by position, so getCoDriversListWithDate("D", 5) requests
     * v1/vehicle/drivers/5/D even though date is the first argument.
     */
    @GET("v1/vehicle/drivers/{vehicleId}/{date}")
    fun getCoDriversListWithDate(@Path("date") date: String?, @Path("vehicleId") vehicleId: Int?): Deferred<Response<BaseResponse<List<CoDriverResponse>>>>

    @GET("v1/customInspection/{vehicleIdPub}")
    fun getCustomAdvancedDvirAsync(@Path("vehicleIdPub") vehicleId: String): Deferred<Response<BaseResponse<CustomInspectionResponse>>>

    /**
     * The vehicle id is nullable here, but a null value throws IllegalArgumentException because
     * Retrofit cannot build a path from null.
     */
    @GET("v1/vehicle/drivers/{vehicleId}")
    fun getCoDriversListWithoutDate(@Path("vehicleId") vehicleId: Int?): Deferred<Response<BaseResponse<List<CoDriverResponse>>>>

    /**
     * Takes no arguments; the reply lists pending requests as ApprovedCoDriverDetails, not
     * CoDriverRequest.
     */
    @GET("v1/vehicle/pendingCoDriverRequest")
    fun retrievePendingCoDriverRequests(): Deferred<Response<BaseResponse<List<ApprovedCoDriverDetails>>>>

    @GET("v1/user/search/{searchString}")
    fun searchUsers(@Path("searchString") searchString: String?): Deferred<Response<BaseResponse<List<CoDriverDetails>>>>

    /**
     * This one takes a non-null request and returns no data, unlike the approval and rejection
     * calls below, which return the updated Vehicle.
     */
    @PUT("v1/vehicle/assignCoDriver")
    fun assignOrDeleteCoDriver(@Body request: CoDriverRequest): Deferred<Response<BaseResponse<Void>>>

    /**
     * This and the next three PUTs take a nullable CoDriverRequest, but a null body throws
     * IllegalArgumentException, so each needs a real request object.
     */
    @PUT("v1/vehicle/coDriverApproval")
    fun acceptCoDriverRequest(@Body request: CoDriverRequest?): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/vehicle/coDriverReject")
    fun rejectCoDriverRequest(@Body request: CoDriverRequest?): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/vehicle/deleteCoDriver")
    fun approveCoDriverDeleteRequest(@Body request: CoDriverRequest?): Deferred<Response<BaseResponse<Vehicle>>>

    @PUT("v1/vehicle/rejectDelete")
    fun rejectCoDriverDeleteRequest(@Body request: CoDriverRequest?): Deferred<Response<BaseResponse<Vehicle>>>

    @POST("v1/declineVehicle")
    fun declineVehicle(): Deferred<Response<BaseResponse<Void>>>
}
