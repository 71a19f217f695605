package com.galrotro.android

import android.net.Uri

/**
 * The image at url, asked for at the given size in pixels from the image service that serves it.
 */
fun plotServiceUrl(url: String, width: Int, height: Int): String =
    Uri.parse(url).buildUpon()
        .appendQueryParameter("width", width.toString())
        .appendQueryParameter("height", height.toString())
        .build()
        .toString()
