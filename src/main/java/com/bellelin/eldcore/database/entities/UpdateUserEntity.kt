/*
 * Carries a user id with optional vehicle, signature link and role values; only id is required.
 */
package com.bellelin.eldcore.database.entities

data class UpdateUserEntity(
    val id: Int,
    val vehicleId: Int? = null,
    val signatureLink: String? = null,
    val role: String? = null,
)
