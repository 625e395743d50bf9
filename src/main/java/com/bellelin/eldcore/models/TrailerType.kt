/*
 * Lists trailer kinds, each paired with the uppercase string used for it, and maps such a string
 * back to its constant.
 */
package com.bellelin.eldcore.models

enum class TrailerType(val value: String) {
    Flatbed("FLATBED"),
    DryVan("DRY_VAN"),
    Reefer("REEFER"),
    Tanker("TANKER"),
    Dump("DUMP"),
    Vacuum("VACUUM"),
    Pneumatic("PNEUMATIC"),
    Other("OTHER");

    companion object {
        /**
         * The match is exact and case-sensitive: "DRY_VAN" gives DryVan, while "dry_van" or any
         * unlisted string gives null.
         */
        fun getTrailerType(value: String): TrailerType? {
            return when (value) {
                Flatbed.value -> Flatbed
                DryVan.value -> DryVan
                Reefer.value -> Reefer
                Tanker.value -> Tanker
                Dump.value -> Dump
                Vacuum.value -> Vacuum
                Pneumatic.value -> Pneumatic
                Other.value -> Other
                else -> {
                    null
                }
            }
        }
    }
}
