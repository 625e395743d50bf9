/*
 * Classifies a customer as Freemium, NonFreemium or NotApplicable and offers predicates for each
 * pairing of tiers. The companion versions test a raw stored name instead, so an unrecognised
 * string matches neither group.
 */
package com.bellelin.eldcore.models

enum class CustomerTier(val storedName: String) {
    Freemium("Freemium"),
    NonFreemium("NonFreemium"),
    NotApplicable("NotApplicable");

    fun isFreemiumOrNA() = this == Freemium || this == NotApplicable

    fun isFreemium() = this == Freemium

    fun isNonFreemiumOrNA() = this == NonFreemium || this == NotApplicable

    fun isNonFreemium() = this == NonFreemium

    fun isFreemiumOrNonFreemium() = this == Freemium || this == NonFreemium

    companion object {
        /**
         * The match is exact and case-sensitive, so "freemium" returns false.
         */
        fun isFreemiumOrNA(storedName: String) = storedName == Freemium.storedName || storedName == NotApplicable.storedName

        fun isNonFreemiumOrNA(storedName: String) = storedName == NonFreemium.storedName || storedName == NotApplicable.storedName
    }
}
