package com.galrotro.android.dayofevent.repository.pdf

/**
 * A ticket PDF to fetch: its id and where it is.
 */
data class PdfRequestData(val id: String, val url: String)
