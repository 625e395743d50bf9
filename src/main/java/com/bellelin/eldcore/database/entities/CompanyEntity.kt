/*
 * Holds a company's record as flat, nullable, mutable fields, and fills them from a Company model
 * through a secondary constructor that copies each value across.
 */
package com.bellelin.eldcore.database.entities

import com.bellelin.eldcore.models.Company

/**
 * All 21 parameters are nullable with no defaults, so the primary constructor must be given every
 * value positionally.
 */
data class CompanyEntity(
    var id: Int?,
    var name: String?,
    var address: String?,
    var otherLocationAddress: String?,
    var phone: String?,
    var otherLocationPhone: String?,
    var contactPerson: String?,
    var otherLocationContactPerson: String?,
    var website: String?,
    var city: String?,
    var state: String?,
    var terminalAddress: String?,
    var terminalCity: String?,
    var terminalState: String?,
    var existingTerminal: String?,
    var timeZone: String?,
    var latestTimeZone: String?,
    var existingTimeZone: String?,
    var companyTimeZone: String?,
    var zipCode: String?,
    var terminalZipCode: String?
) {
    /**
     * A null company produces an entity with every field null, id included. Most arguments are
     * String?, so a swapped or shifted argument still compiles; keep this order matched to the
     * primary constructor.
     */
    constructor(company: Company?) : this(
        company?.id,
        company?.name,
        company?.address,
        company?.otherLocationAddress,
        company?.phone,
        company?.otherLocationPhone,
        company?.contactPerson,
        company?.otherLocationContactPerson,
        company?.website,
        company?.city,
        company?.state,
        company?.terminalAddress,
        company?.terminalCity,
        company?.terminalState,
        company?.existingTerminal,
        company?.timeZone,
        company?.latestTimeZone,
        company?.existingTimeZone,
        company?.companyTimeZone,
        company?.zipCode,
        company?.terminalZipCode,
    )
}
