package com.bellelin.eldcore.rawDataParser.base

import android.content.res.AssetManager
import android.content.res.Resources

import androidx.annotation.RawRes

import java.io.InputStream

/**
 * Read text from assets
 *
 * @param fileName path to file in assets folder
 *
 * @return text data from file
 */
fun AssetManager.readAssetsFile(fileName: String): String =
    open(fileName).readText()

/**
 * Read text from raw resources
 *
 * @param rawRes resource id
 *
 * @return text data from resource
 */
fun Resources.readText(@RawRes rawRes: Int): String =
    openRawResource(rawRes).readText()

/**
 * Decodes as UTF-8 by default, and use closes the stream even if reading throws.
 */
private fun InputStream.readText(): String =
    bufferedReader().use { it.readText() }
