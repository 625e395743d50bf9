/*
 * Flattens a User model into one flat record of nullable fields. Nested objects are reduced to
 * their ids, the selected role to its value, and the role list to a single string.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.User

/**
 * Every property is a nullable var. Only role and resellerPath have defaults, so callers of the
 * primary constructor must pass all the others.
 */
data class UserEntity(
    var id: Int?,
    var firstName: String?,
    var lastName: String?,
    var phone: String?,
    var email: String?,
    var companyId: Int?,
    var unIdentifiedDriverId: Int?,
    var role: String? = null,
    var signatureLink: String?,

    var eldAnnotation: String?,
    var isRequiredEld: Boolean?,
    var isExemptFromEld: Boolean?,
    var isYardMovesEnabled: Boolean?,
    var isFlexUser: Boolean?,
    var isPersonalConveyanceEnabled: Boolean?,
    var isNonDotTripEnabled: Boolean?,
    var isNonDotTripAdminEnabled: Boolean?,
    var isLoadCheckAlertEnabled: Boolean?,
    var isEldEditEnabled: Boolean?,
    var isPartsInventoryEnabled: Boolean?,
    var isAgExemptionEnabled: Boolean?,
    var vehicleId: Int?,
    var dummyVehicleId: Int?,

    var roles: String?,

    var resellerPath: String? = null,

    var enableBigDayShortHaul: Boolean?,

) {
    /**
     * A null user gives an entity with every field null. Roles are joined with joinToString's
     * default ", " separator, so two roles whose toString values are "x" and "y" become "x, y",
     * and an empty list becomes "".
     */
    constructor(user: User?): this(
        user?.id,
        user?.firstName,
        user?.lastName,
        user?.phone,
        user?.email,
        user?.company?.id,
        user?.unIdentifiedDriverId,
        user?.selectedRole?.value,
        user?.signatureLink,
        user?.eldAnnotation,
        user?.isRequiredEld,
        user?.isExemptFromEld,
        user?.isYardMovesEnabled,
        user?.isFlexUser,
        user?.isPersonalConveyanceEnabled,
        user?.isNonDotTripEnabled,
        user?.isNonDotTripAdminEnabled,
        user?.isLoadCheckAlertEnabled,
        user?.isEldEditEnabled,
        user?.isPartsInventoryEnabled,
        user?.isAgExemptionEnabled,
        user?.vehicle?.id,
        user?.dummyVehicle?.id,
        user?.roles?.joinToString(),
        user?.resellerPath,
        user?.enableBigDayShortHaul
    )
}
