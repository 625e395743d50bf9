/*
 * Turns a content, document or file URI into a filesystem path, or copies a photo provider's
 * content into a cache file. getPath dispatches on the URI's authority and scheme, and for
 * provider URIs it asks getDataColumn to read the data column through the content resolver.
 * getImagePathFromGooglePhotosUri instead streams the content into a timestamped temp file from
 * createImageFile and returns that copy's path.
 */
package com.bellelin.eldcore.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.bellelin.eldcore.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FilePathHelper {

    private const val IMAGE_EXTENSION = ".jpg"

    private const val IMAGE_TIMESTAMP = "yyyyMMdd_HHmmss"

    private const val EXTERNAL_STORAGE_DOCUMENT = "com.android.externalstorage.documents"

    private const val DOWNLOADS_DOCUMENT = "com.android.providers.downloads.documents"

    private const val MEDIA_DOCUMENT = "com.android.providers.media.documents"

    private const val GOOGLE_PHOTOS = "com.google.android.apps.photos.contentprovider"

    private const val DOWNLOADS_BASE_URL = "content://downloads/public_downloads"

    private const val SCHEME_CONTENT = "content"

    private const val SCHEME_FILE = "file"

    private const val TYPE_PRIMARY = "primary"

    private const val TYPE_VIDEO = "video"

    private const val TYPE_AUDIO = "audio"

    private const val TYPE_IMAGE = "image"

    /**
     * Returns null when no branch returns a path, including a document URI from an unlisted
     * authority. Such a URI never reaches the content or file checks below.
     */
    fun getPath(context: Context, uri: Uri): String? {
        val isKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

        // DocumentProvider
        if (isKitkat && DocumentsContract.isDocumentUri(context, uri)) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A document id like "primary:Download/a.pdf" splits into the volume "primary"
                    // and the relative path, giving "<external storage>/Download/a.pdf". Other
                    // volumes fall through to null.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    if (TYPE_PRIMARY.equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }

                isDownloadsDocument(uri) -> {
                    val id = DocumentsContract.getDocumentId(uri)
                    // The document id must be numeric, since toLong throws otherwise. It is
                    // appended as the row id of the public downloads table.
                    val contentUri = ContentUris.withAppendedId(Uri.parse(DOWNLOADS_BASE_URL), id.toLong())
                    return getDataColumn(context, contentUri, null, null)
                }

                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]

                    // An id such as "image:42" selects the external images table, and the
                    // selection below then matches the row with _id 42.
                    val contentUri: Uri? = when (type) {
                        TYPE_IMAGE      -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        TYPE_VIDEO      -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        TYPE_AUDIO      -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else            -> null
                    }

                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])

                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
            // MediaStore (and general)
        } else if (SCHEME_CONTENT.equals(uri.scheme!!, ignoreCase = true)) {
            // Google Photos URIs return their last path segment unchanged. Other content URIs are
            // resolved through the data column.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
            // File
        } else if (SCHEME_FILE.equals(uri.scheme!!, ignoreCase = true)) {
            // A file URI already carries its path, so no query is needed.
            return uri.path
        }

        return null
    }

    /**
     * Reads the data column of the first row and returns null if the query gives no cursor or no
     * rows. Exceptions from the query propagate, but the cursor is closed either way.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        try {
            cursor = context.contentResolver.query(uri!!, columns, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri?): Boolean {
        return uri != null && EXTERNAL_STORAGE_DOCUMENT == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri?): Boolean {
        return uri != null && DOWNLOADS_DOCUMENT == uri.authority
    }

    private fun isMediaDocument(uri: Uri?): Boolean {
        return uri != null && MEDIA_DOCUMENT == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri?): Boolean {
        return uri != null && GOOGLE_PHOTOS == uri.authority
    }

    /**
     * Returns the path of a fresh cache copy. It returns null for a null URI, a URI without an
     * authority, or a failed open or read; those exceptions are printed and swallowed.
     */
    fun getImagePathFromGooglePhotosUri(
        context: Context,
        uri: Uri?
    ): String? {
        uri?.let {
            if (uri.authority != null) {
                try {
                    val inputStream: InputStream = context.contentResolver.openInputStream(uri)!!
                    val photoFile: File? = createFileFromInputStream(context, inputStream)
                    inputStream.close()
                    return photoFile?.path
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }
        return null
    }

    /**
     * Copies in 8 KB chunks and returns null for a null stream. On an IOException the file is
     * still returned, possibly partly written, or null if it could not be created.
     */
    private fun createFileFromInputStream(context: Context, inputStream: InputStream?): File? {
        inputStream?.let {
            var file: File? = null
            try {
                file = createImageFile(context)
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(8192)
                var length: Int
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                    outputStream.flush()
                }
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file
        }
        return null
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val storageDirectory = File(context.cacheDir, context.getString(R.string.app_name))
        storageDirectory.let {
            if (!storageDirectory.exists()) storageDirectory.mkdirs()
        }

        val format = SimpleDateFormat(IMAGE_TIMESTAMP, Locale.getDefault())
        val timestamp = format.format(Date())

        return File.createTempFile(timestamp, IMAGE_EXTENSION, storageDirectory)
    }
}
