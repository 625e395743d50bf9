/*
 * Serves as a save callback that deletes each listed inspection file through FilesHelper, then
 * signals completion.
 */
package com.bellelin.eldcore.managers

import android.content.Context
import com.bellelin.eldcore.eldmanager.common.FilesHelper

class DeleteFilesThenNotify(
    private val inspectionFilesToDelete: List<String>,
    private val onDataSaved: (Boolean) -> Unit,
    private val context: Context
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        inspectionFilesToDelete.forEach { fileLink ->
            fileLink?.let { link ->
                FilesHelper.deleteFile(context, link)
            }
        }
        // Reports true whatever success value arrived.
        onDataSaved(true)
    }
}
