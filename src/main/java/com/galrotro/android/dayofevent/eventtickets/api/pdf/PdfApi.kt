package com.galrotro.android.dayofevent.eventtickets.api.pdf

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Downloads a ticket PDF from its address.
 */
fun interface PdfApi {
    fun downloadPdf(url: String): Call<ResponseBody>
}
