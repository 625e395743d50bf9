/*
 * Shared top-level values for the app package: external links, the Android app type label, the app
 * domain and a storage base URL.
 */
package com.bellelin.eld

import com.bellelin.eldcore.network.NetworkUrls

/**
 * This is a plain val rather than const because its value comes from a function call at runtime.
 */
val AMAZON_STORAGE_BASE_URL = NetworkUrls.serverUrl("/files/", "https://files-bucket.example/")

const val DvirAppId = ""

const val FAQBotLink = ""

val fleetOpsLink = "https://loads.example/"

const val AppManualLink = "https://vendor.example/uploads/user-manual.pdf"

const val RoadsideInspectionManualLink = "https://vendor.example/uploads/dot-cab-card.pdf"

const val PRIVACY_POLICY_URL = "https://vendor.example/privacy-policy/"

const val AppTypeAndroid = "Android"

const val AppDomain = "fleettrack"
