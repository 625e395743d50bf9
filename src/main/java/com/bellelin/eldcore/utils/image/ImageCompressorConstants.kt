package com.bellelin.eldcore.utils.image

object ImageCompressorConstants {
    /**
     * JPEG quality for Bitmap.compress, on its 0–100 scale.
     */
    const val DEFAULT_COMPRESSION_VALUE = 60

    // Size of image after it has been compressed
    const val IMAGE_WIDTH = 1224
    const val IMAGE_HEIGHT = 1632
}
