package com.belrelia.sdk.ui.utils.sharing

import android.view.View
import java.io.File

/**
 * Renders a view into a file of one format so it can be shared.
 */
interface ContentSharingProvider {
    val fileExtension: String
    val contentMimeType: String

    fun saveContentIntoFile(content: View, destination: File, targetWidth: Int, targetHeight: Int)
}
