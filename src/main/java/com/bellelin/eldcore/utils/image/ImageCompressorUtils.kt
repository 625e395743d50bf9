/*
 * Two compressImage overloads decode an image file, re-encode it as JPEG at quality 60 into a temp
 * path from FilesHelper, and delete the source only once the output file exists. The first
 * stretches the image to a fixed 1224x1632 and writes it under a name the caller gives. The second
 * keeps the pixel size, names the output with getTempCompressedFileName, copies the EXIF
 * orientation and returns the new file. Any exception is logged and swallowed, and the second
 * overload then returns null.
 */
package com.bellelin.eldcore.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import com.bellelin.eldcore.eldmanager.common.FilesHelper
import com.bellelin.eldcore.utils.DateUtils
import com.bellelin.eldcore.utils.LogUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Scales the temp image to a fixed size, saves it under the new name and deletes the original.
 */
fun compressImage(
    context: Context,
    originalFileImageName: String,
    resizedImageName: String
) {
    try {
        val imageFile = FilesHelper.getFullImageTempFilePath(context, originalFileImageName)
        if (imageFile != null) {
            val bitmap = BitmapFactory.decodeFile(imageFile.path)
            // The aspect ratio is not kept: a 4000x3000 source is scaled by about 0.31
            // horizontally and 0.54 vertically.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                ImageCompressorConstants.IMAGE_WIDTH,
                ImageCompressorConstants.IMAGE_HEIGHT,
                false
            )
            val bytes = ByteArrayOutputStream()
            scaledBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                ImageCompressorConstants.DEFAULT_COMPRESSION_VALUE,
                bytes
            )
            val resizedFile = FilesHelper.getFullImageTempFilePath(context, resizedImageName)
            resizedFile?.createNewFile()
            val compressFile = FileOutputStream(resizedFile)
            compressFile.write(bytes.toByteArray())
            compressFile.close()
            // Reached only if every write succeeded, since an exception jumps to the catch and
            // leaves the original in place.
            if (resizedFile != null && resizedFile.exists()) {
                imageFile.delete()
            }
        }
    } catch (ex: Exception) {
        LogUtil.d("compressImage", "unable to compress")
    }
}

fun compressImage(
    context: Context,
    uncompressedFile: File
): File? {
    return try {
        val bitmap = BitmapFactory.decodeFile(uncompressedFile.path)
        // The target size equals the source size, so only the JPEG re-encoding makes the file
        // smaller.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            bitmap.width,
            bitmap.height,
            false
        )
        val bytes = ByteArrayOutputStream()
        scaledBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            ImageCompressorConstants.DEFAULT_COMPRESSION_VALUE,
            bytes
        )

        // The name comes from the current millisecond, so two calls in the same millisecond target
        // the same file.
        val tempFileName = getTempCompressedFileName()
        val resizedFile = FilesHelper.getFullImageTempFilePath(context, tempFileName)
        resizedFile?.createNewFile()
        val compressFile = FileOutputStream(resizedFile)
        compressFile.write(bytes.toByteArray())
        compressFile.close()
        // Bitmap.compress writes no EXIF data, so the original orientation tag is copied over to
        // keep the photo displayed the right way up.
        resizedFile?.let { compressedFile ->
            val currExif = ExifInterface(compressedFile.path)
            val originExif = ExifInterface(uncompressedFile.path)
            currExif.setAttribute(
                ExifInterface.TAG_ORIENTATION,
                originExif.getAttribute(ExifInterface.TAG_ORIENTATION)
            )
            currExif.saveAttributes()

            if (compressedFile.exists()) {
                uncompressedFile.delete()
            }
        }
        resizedFile
    } catch (ex: Exception) {
        LogUtil.d("compressImage", "unable to compress")
        null
    }
}

/**
 * create temp file name with format : IMG_{TIMESTAMP}.jpg
 */
fun getTempCompressedFileName(): String {
    val nameBuilder = StringBuilder()
    nameBuilder.append("IMG_")
    nameBuilder.append(DateUtils.getTimestampMillis())
    nameBuilder.append(".jpg")

    return nameBuilder.toString()
}
