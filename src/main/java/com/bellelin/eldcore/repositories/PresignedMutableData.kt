/*
 * Holds one image's local name, server file name and presigned URL.
 */
package com.bellelin.eldcore.repositories

data class PresignedMutableData(val currentCategoryType: String?, val sectionKey: String, val localImageName: String,
                                val serverImageFileName: String, val presignedUrl: String)
