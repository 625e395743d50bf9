/*
 * Holds a company's profile as a Gson model and can be built from a database CompanyEntity by
 * copying each field across. Two helpers join the main office parts and the terminal parts into
 * single display lines, skipping any part that is null.
 */
package com.bellelin.eldcore.models

import com.bellelin.eldcore.database.entities.CompanyEntity
import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("contactPerson")
    var contactPerson: String?,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("otherLocationAddress")
    var otherLocationAddress: String?,
    @SerializedName("otherLocationContactPerson")
    var otherLocationContactPerson: String?,
    @SerializedName("otherLocationPhone")
    var otherLocationPhone: String?,
    @SerializedName("website")
    var website: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("terminalAddress")
    var terminalAddress: String?,
    @SerializedName("terminalCity")
    var terminalCity: String?,
    @SerializedName("terminalState")
    var terminalState: String?,
    @SerializedName("existingTerminal")
    var existingTerminal: String?,
    @SerializedName("timeZone")
    var timeZone: String?,
    @SerializedName("existingTimeZone")
    var existingTimeZone: String?,
    @SerializedName("latestTimeZone")
    var latestTimeZone: String?,
    @SerializedName("companyTimeZone")
    var companyTimeZone: String?,
    @SerializedName("terminalZipCode")
    var terminalZipCode: String?,
    @SerializedName("zipCode")
    var zipCode: String?
) {

    /**
     * A null entity yields a Company with every field null rather than an exception. The arguments
     * are positional, so their order must match the primary constructor's parameter order.
     */
    constructor(companyEntity: CompanyEntity?) : this(
        companyEntity?.id,
        companyEntity?.name,
        companyEntity?.address,
        companyEntity?.contactPerson,
        companyEntity?.phone,
        companyEntity?.otherLocationAddress,
        companyEntity?.otherLocationContactPerson,
        companyEntity?.otherLocationPhone,
        companyEntity?.website,
        companyEntity?.city,
        companyEntity?.state,
        companyEntity?.terminalAddress,
        companyEntity?.terminalCity,
        companyEntity?.terminalState,
        companyEntity?.existingTerminal,
        companyEntity?.timeZone,
        companyEntity?.existingTimeZone,
        companyEntity?.latestTimeZone,
        companyEntity?.companyTimeZone,
        companyEntity?.terminalZipCode,
        companyEntity?.zipCode
    )

    /**
     * Builds "address city, state zip": address "1 Main St", city "Austin", state "TX" and zipCode
     * "78701" give "1 Main St Austin, TX 78701". A null part is dropped together with its
     * separator, so a null address with city "Austin" gives " Austin" with a leading space. Empty
     * strings still add their separator.
     */
    fun getMainOfficeAddress(): String {
        var mainOfficeAddress = address ?: ""
        city?.let {
            mainOfficeAddress += " $it"
        }
        state?.let {
            mainOfficeAddress += ", $it"
        }
        zipCode?.let {
            mainOfficeAddress += " $it"
        }
        return mainOfficeAddress
    }

    /**
     * Joins the terminal fields the same way as getMainOfficeAddress; with all four null the
     * result is an empty string.
     */
    fun getTerminal(): String {
        var terminal = terminalAddress ?: ""
        terminalCity?.let {
            terminal += " $it"
        }
        terminalState?.let {
            terminal += ", $it"
        }
        terminalZipCode?.let {
            terminal += " $it"
        }
        return terminal
    }

}
