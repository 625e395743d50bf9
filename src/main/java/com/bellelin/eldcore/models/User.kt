/*
 * Represents the signed-in user, filled from two sources: Gson writes each field from the login
 * reply through its SerializedName key, and the secondary constructor rebuilds a User from its
 * stored UserEntity row. Every field is a nullable var that defaults to null, so a key the server
 * leaves out stays null instead of failing the parse, and callers must read a null flag as unknown
 * rather than false. A User rebuilt from the entity never sets serviceCenter, mechanicVehicles,
 * firstLoginDate or termsAndConditionsAccepted, so those stay null. For roles, a stored "A, B"
 * becomes the list [A, B]; an empty stored string gives null rather than a list holding one empty
 * string, because takeIf drops it before split runs.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.UserEntity
import com.google.gson.annotations.SerializedName

/**
 * The user of GET v1/login. Gson fills it from the JSON (company, vehicles and service centre
 * joined in); the database keeps only the scalar fields and the ids, so a User rebuilt from a
 * UserEntity has companyId, vehicleId and dummyVehicleId but no company or vehicle objects.
 */
data class User(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("companyId") var companyId: Int? = null,
    @SerializedName("company") var company: Company? = null,
    @SerializedName("unIdentifiedDriverId") var unIdentifiedDriverId: Int? = null,
    @SerializedName("roles") var roles: List<String>? = null,
    @SerializedName("signatureLink") var signatureLink: String? = null,
    @SerializedName("eldAnnotation") var eldAnnotation: String? = null,
    @SerializedName("isRequiredEld") var isRequiredEld: Boolean? = null,
    @SerializedName("isExemptFromEld") var isExemptFromEld: Boolean? = null,
    @SerializedName("isYardMovesEnabled") var isYardMovesEnabled: Boolean? = null,
    @SerializedName("isFlexUser") var isFlexUser: Boolean? = null,
    @SerializedName("isPersonalConveyanceEnabled") var isPersonalConveyanceEnabled: Boolean? = null,
    @SerializedName("isNonDotTripEnabled") var isNonDotTripEnabled: Boolean? = null,
    @SerializedName("isNonDotTripAdminEnabled") var isNonDotTripAdminEnabled: Boolean? = null,
    @SerializedName("isLoadCheckAlertEnabled") var isLoadCheckAlertEnabled: Boolean? = null,
    @SerializedName("isEldEditEnabled") var isEldEditEnabled: Boolean? = null,
    @SerializedName("isPartsInventoryEnabled") var isPartsInventoryEnabled: Boolean? = null,
    @SerializedName("isAgExemptionEnabled") var isAgExemptionEnabled: Boolean? = null,
    @SerializedName("enableBigDayShortHaul") var enableBigDayShortHaul: Boolean? = null,
    @SerializedName("vehicleId") var vehicleId: Int? = null,
    @SerializedName("vehicle") var vehicle: Vehicle? = null,
    @SerializedName("dummyVehicleId") var dummyVehicleId: Int? = null,
    @SerializedName("dummyVehicle") var dummyVehicle: Vehicle? = null,
    @SerializedName("mechanicVehicles") var mechanicVehicles: List<Vehicle>? = null,
    @SerializedName("serviceCenter") var serviceCenter: ServiceCenter? = null,
    @SerializedName("firstLoginDate") var firstLoginDate: String? = null,
    @SerializedName("resellerPath") var resellerPath: String? = null,
    @SerializedName("termsAndConditionsAccepted") var termsAndConditionsAccepted: Boolean? = null,
    /** The role chosen on this device; kept in preferences, not sent by the server. */
    var selectedRole: UserRole? = null
) {
    /**
     * The stored role string becomes selectedRole, and roles, stored joined with ", ", is split
     * back into a list. A null entity gives a User with every field null.
     */
    constructor(userEntity: UserEntity?) : this(
        id = userEntity?.id,
        firstName = userEntity?.firstName,
        lastName = userEntity?.lastName,
        phone = userEntity?.phone,
        email = userEntity?.email,
        companyId = userEntity?.companyId,
        unIdentifiedDriverId = userEntity?.unIdentifiedDriverId,
        roles = userEntity?.roles?.takeIf { it.isNotEmpty() }?.split(", "),
        signatureLink = userEntity?.signatureLink,
        eldAnnotation = userEntity?.eldAnnotation,
        isRequiredEld = userEntity?.isRequiredEld,
        isExemptFromEld = userEntity?.isExemptFromEld,
        isYardMovesEnabled = userEntity?.isYardMovesEnabled,
        isFlexUser = userEntity?.isFlexUser,
        isPersonalConveyanceEnabled = userEntity?.isPersonalConveyanceEnabled,
        isNonDotTripEnabled = userEntity?.isNonDotTripEnabled,
        isNonDotTripAdminEnabled = userEntity?.isNonDotTripAdminEnabled,
        isLoadCheckAlertEnabled = userEntity?.isLoadCheckAlertEnabled,
        isEldEditEnabled = userEntity?.isEldEditEnabled,
        isPartsInventoryEnabled = userEntity?.isPartsInventoryEnabled,
        isAgExemptionEnabled = userEntity?.isAgExemptionEnabled,
        enableBigDayShortHaul = userEntity?.enableBigDayShortHaul,
        vehicleId = userEntity?.vehicleId,
        dummyVehicleId = userEntity?.dummyVehicleId,
        resellerPath = userEntity?.resellerPath,
        selectedRole = userEntity?.role?.let { UserRole.getEnum(it) }
    )

    // Turns the nullable flag into a plain Boolean: only an explicit true gives true, and both
    // false and null give false. A User built from a UserEntity therefore always answers false
    // here, because that constructor leaves termsAndConditionsAccepted null.
    fun isTermsAndConditionsAccepted(): Boolean = termsAndConditionsAccepted == true
}
