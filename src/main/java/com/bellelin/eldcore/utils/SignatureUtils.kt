/*
 * Downloads the current user's signature image through Picasso and writes it as a PNG to the
 * signature file on an IO coroutine. fetchSignature returns right after queuing the load and gives
 * no result to the caller. Success or failure is only logged. The shared pendingTargets set keeps
 * each target alive from queuing until one of its callbacks removes it.
 */
package com.bellelin.eldcore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bellelin.eldcore.managers.UserManager
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SignatureUtils {

    // Picasso holds targets weakly, so pending targets are kept here until a callback fires.
    private val pendingTargets = mutableSetOf<Target>()

    fun fetchSignature(userManager: UserManager, context: Context, okHttp3Downloader: OkHttp3Downloader) {
        val prefix = "FetchImage"
        // Null when there is no current user or no signature link; documentLink() also keeps null
        // as null.
        val documentLink = userManager.currentUser?.signatureLink?.documentLink()
        if (documentLink.isNullOrEmpty()) {
            LogUtil.e(prefix, "Signature URL is empty")
            return
        }
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                pendingTargets.remove(this)
                LogUtil.d(prefix, "Image fetched")

                // Writes off the callback thread; the file contents change some time after this
                // callback returns.
                CoroutineScope(Dispatchers.IO).launch {
                    val file = FileUtils.getSignatureFile(context)
                    // Create a file output stream
                    val fos = FileOutputStream(file)
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 80, fos)
                    fos.close()

                    LogUtil.d(prefix, "Image saved to file")
                }
            }
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                // Logs an empty message when no exception is supplied.
                val errorMessage = e?.localizedMessage ?: ""
                LogUtil.e(prefix, errorMessage)
            }
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        pendingTargets.add(target)
        // One Picasso instance is kept per downloader, so requests go through the supplied
        // downloader.
        picassoFor(context, okHttp3Downloader)
            .load(documentLink)
            .into(target)
    }

}
