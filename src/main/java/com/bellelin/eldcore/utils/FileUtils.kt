/*
 * Finds and deletes the signature images in the app's private "files" directory, and resolves
 * other files through FilesHelper.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.net.Uri

import com.bellelin.eldcore.eldmanager.common.FilesHelper

import java.io.File
import java.io.InputStream

object FileUtils {


    /**
     * getDir creates the private directory if it is missing; the signature file itself may not
     * exist.
     */
    fun getSignatureFile(context: Context): File {
        return File(context.getDir("files", Context.MODE_PRIVATE), FileConstants.SIGNATURE_FILE_NAME)
    }

    /**
     * A file URI sends FilePathHelper.getPath down its file-scheme branch, so this returns the
     * path even when no signature has been saved.
     */
    fun getSavedSignaturePath(context: Context): String? {
        val signatureFile = getSignatureFile(context)
        val vUri = Uri.fromFile(signatureFile)
        val path = FilePathHelper.getPath(context, vUri)
        LogUtil.d("SignatureFilePath", path ?: "")
        return path
    }

    /**
     * Removes both the current and the new signature image. A missing file is skipped, since
     * delete just returns false.
     */
    fun deleteSignatureFiles(context: Context) {
        getSignatureFile(context).delete()

        File(context.getDir("files", Context.MODE_PRIVATE),
            FileConstants.SIGNATURE_NEW_FILE_NAME
        ).delete()
    }

    fun isValidFile(file: File?): Boolean {
        file?.let {
            return file.exists()
        }
        return false
    }

    fun getFile(dName : String,context: Context):File? = FilesHelper.getFileByName(context,dName)

    fun getImageFile(dName: String, context: Context): File = File(FilesHelper.getImageDir(context).toString() + "/" +dName)

    /**
     * use closes the file stream after copying and overwrites any previous content. The input
     * stream is left open for the caller.
     */
    fun File.copyInputStreamToFile(inputStream: InputStream) {
        this.outputStream().use { fileOut ->
            inputStream.copyTo(fileOut)
        }
    }
}
