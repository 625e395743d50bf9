/*
 * Routes file URI creation through a single object.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Content URIs for the app's files, through the FileProvider the manifest declares.
 */
object FileProviderUtils {

    /**
     * FileProvider throws IllegalArgumentException for a file outside its configured paths.
     */
    fun getUriForFile(context: Context, authority: String, file: File): Uri =
        FileProvider.getUriForFile(context, authority, file)
}
