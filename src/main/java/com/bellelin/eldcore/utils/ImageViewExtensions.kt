package com.bellelin.eldcore.utils

import android.content.Context
import android.widget.ImageView

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bellelin.eldcore.utils.image.CircleTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.io.File

// loads a url as an image at any specified size
// by default the Picasso centerInside style of resizing is used
fun ImageView.load(
    authNeeded: Boolean = false,
    context: Context?,
    url: String?,
    width: Int? = null,
    height: Int? = null,
    isCircle: Boolean = false,
    centerInside: Boolean = true,
    centerCrop: Boolean = false,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    okHttp3Downloader: OkHttp3Downloader
) {
    // With a null context or a null or empty url, nothing loads and neither callback runs.
    if (context != null && !url.isNullOrEmpty()) {

        // One Picasso instance is shared per downloader. The given downloader is used only when
        // authNeeded is true.
        picassoFor(context, if (authNeeded) okHttp3Downloader else null)
            .load(url)
            // No memory caching, so a file rewritten at the same path is shown anew.
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .apply {
            // Resizing happens only when both dimensions are given. centerInside wins over
            // centerCrop when both are true.
            if (width != null && height != null) {
                this.resize(width, height)
                if (centerInside) {
                    this.centerInside()
                } else if (centerCrop) {
                    this.centerCrop()
                }
            }
            if (isCircle) {
                this.transform(CircleTransformation())
            }
        }
            .into(this, object : Callback {
                override fun onSuccess() {
                    onSuccess?.invoke()
                }

                // The exception is not passed to onError.
                override fun onError(e: Exception) {
                    onError?.invoke()
                }

            })
    }
}


private val picassoInstances = mutableMapOf<OkHttp3Downloader?, Picasso>()

internal fun picassoFor(context: Context, downloader: OkHttp3Downloader?): Picasso =
    synchronized(picassoInstances) {
        picassoInstances.getOrPut(downloader) {
            val picassoBuilder = Picasso.Builder(context)
            if (downloader != null) picassoBuilder.downloader(downloader)
            picassoBuilder.build()
        }
    }

// loads a local image file with Coil, with SVG, GIF and ImageDecoder support
fun ImageView.loadWithCoin(context: Context, file: File) {
    // A new ImageLoader is built for every call.
    ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
            add(ImageDecoderDecoder.Factory())
            add(GifDecoder.Factory())
        }
        .build()
        .enqueue(
            ImageRequest.Builder(this.context)
                .data(file)
                .target(this)
                .build()
        )
}
