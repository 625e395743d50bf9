/*
 * Manages the app's document and picture folders, builds random file names, copies bundled assets
 * into internal storage, hands files to other apps through content URIs, zips files and deletes
 * them. getDir and getImageDir underlie most path methods, so each lookup also creates the folder
 * and its .nomedia marker. Names from getPdfFileName or getImageFileName are resolved to paths
 * through getFileByName or getFullImageTempFilePath. compressFiles runs on a background IO
 * coroutine and reports its result only through the callback.
 */
package com.bellelin.eldcore.eldmanager.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bellelin.eldcore.utils.FileProviderUtils
import com.bellelin.eldcore.utils.LogUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FilesHelper {
    private val folderName = "_clutch"

    const val JPG = ".jpg"
    private val PDF = ".pdf"
    private val IMAGE_TEMP_JPG = "image_temp.jpg"
    private val AUDIO_TEMP = ".mp4"


    fun getFileURI(file: File?): Uri? {
        return Uri.fromFile(file)
    }

    /**
     * A random UUID plus the extension keeps generated names from colliding, for example a random
     * UUID followed by ".pdf".
     */
    fun getPdfFileName() = UUID.randomUUID().toString() + PDF

    fun getImageFileName() = UUID.randomUUID().toString() + JPG

    fun getAudioFileName() = UUID.randomUUID().toString() + AUDIO_TEMP


    fun getFileByName(context: Context?, fileName: String): File {
        return File(getDir(context!!).toString() + "/" + fileName)
    }

    fun getDir(context: Context): File {
        // Prefers the app-specific external ".Docs" folder, which is null when external storage is
        // unavailable.
        var dir = context.getExternalFilesDir(".Docs")
        if (dir == null) {
            // The fallback is a folder named "_clutch" under the device data directory.
            dir = File(Environment.getDataDirectory().toString() + "/" + folderName + "/")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // keeps media scanners from indexing this folder
        val noMedia = File(dir, ".nomedia")
        try {
            // createNewFile simply returns false when the marker already exists, so repeated calls
            // are harmless.
            noMedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return dir
    }

    fun getImageDir(context: Context): File {
        var dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (dir == null) {
            dir = File(Environment.getDataDirectory().toString() + "/" + folderName + "/")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val nomedia = File(dir, ".nomedia")
        try {
            nomedia.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return dir
    }

    /**
     * The temp image always has the same name, so each capture overwrites the previous one.
     */
    fun getFullImageTempFile(context: Context?) = File(getImageDir(context!!).toString() + "/" + IMAGE_TEMP_JPG)

    fun getFullImageTempFilePath(context: Context, imageName: String) = File(getImageDir(context).toString() + "/" + imageName)

    /**
     * The URI authority is the package name plus the given suffix, so it must match a provider
     * declared with that authority.
     */
    fun getImageThumb(context: Context, fileProviderSuffix: String, filename: String): Uri? {
        val imageFileName = getImageDir(context).toString() + "/" + filename
        val file = File(imageFileName)
        return FileProviderUtils.getUriForFile(context, context.packageName + fileProviderSuffix, file)
    }

    fun renameFile(context: Context?, fullFile: File, fileName: String) {
        // Moves the file into the getDir folder under the new name; the boolean result of renameTo
        // is ignored.
        fullFile.renameTo(getFileByName(context, fileName))
    }

    @Throws(IOException::class)
    fun getFileFromAsset(
        context: Context,
        filePath: String,
        fileName: String
    ): File? {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        val assetManager = context.assets
        // filePath names only the destination subfolder under internal storage; the asset itself
        // is opened by fileName alone.
        val storageDir = File(context.filesDir, filePath)
        try {
            if (!storageDir.exists()) storageDir.mkdirs()
            val file = File(storageDir, fileName)
            if (!file.exists()) file.createNewFile()
            inputStream = assetManager.open(fileName)
            // Passing false truncates any existing copy, so each call rewrites the file from the
            // asset.
            outputStream = FileOutputStream(file, false)
            val buffer = ByteArray(4096)
            var read: Int
            // read returns -1 at end of stream; only the bytes actually read are written.
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // These closes sit outside the catch, so an IOException from close propagates to the
            // caller, as the @Throws declares.
            inputStream?.close()
            outputStream?.close()
        }
        return null
    }


    fun openPdfFile(context: Context, file: File?) {
        // The authority packageName plus ".fileprovider" must match the app's FileProvider
        // declaration; a null file means nothing opens.
        val uri =
            file?.let { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) }

        if (uri != null) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // Without this grant the viewer app could not read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun emailLogList(context: Context, file: File?, emailSubject: String, emailAddress: String) {
        val contentUri: Uri? = file?.let {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it)
        }

        val uris = ArrayList<Uri?>().apply {
            add(contentUri)
        }

        val emailIntent = Intent().apply {
            // ACTION_SEND_MULTIPLE expects the attachments as a list of URIs in EXTRA_STREAM.
            action = Intent.ACTION_SEND_MULTIPLE
            type = "text/plain"
            putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(emailAddress)
            )
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            // The email body carries the text returned by LogUtil.getLogInfo.
            putExtra(Intent.EXTRA_TEXT, LogUtil.getLogInfo())
        }

        context.startActivity(Intent.createChooser(emailIntent, "Send Email"))
    }

    fun compressFiles(context: Context, files: List<File>, outputFileName: String, callback: (File?) -> Unit) {
        val outputFile = getFileByName(context,outputFileName)
        // A fresh scope per call means the work cannot be cancelled from outside, and the callback
        // runs on an IO thread, not the main thread.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFile))).use { output ->
                files.forEach { file ->
                    FileInputStream(file).use { fis ->
                        BufferedInputStream(fis).use { input ->
                            val entry = ZipEntry(file.absolutePath.substringAfterLast("/"))
                            // Each entry is named by the file's last path segment; two files with
                            // the same name raise a ZipException, which is caught below and
                            // reported as null.
                            output.putNextEntry(entry)
                            input.copyTo(output, 1024)
                        }
                    }
                }
                // putNextEntry closes the previous entry itself, so only the last entry needs
                // closing here.
                output.closeEntry()
            }
            callback(outputFile)
            } catch (e: IOException) {
                e.printStackTrace()
                // On any IO failure the caller gets null, and a partly written zip may remain at
                // outputFile.
                callback(null)
            }
        }
    }


    fun deleteFiles(context: Context) {
        val directory = getDir(context)
        if (directory.isDirectory()) {
            val children: Array<String> = directory.list()
            for (i in children.indices) {
                val currentFile = File(directory, children[i])
                // Matching has no dot, so "scan.jpg" and "report.pdf" are deleted, but so would be
                // a name such as "xjpg".
                if (currentFile.name.endsWith("jpg") || currentFile.name.endsWith("pdf")) {
                    currentFile.delete()
                }
            }
        }
    }

    fun deleteFile(context: Context, fileName: String) {
        val file = getFileByName(context,fileName)
        // Logs only on success; a missing file returns false silently.
        if (file.delete()) {
            LogUtil.d(javaClass.simpleName, "$fileName deleted")
        }
    }
}
