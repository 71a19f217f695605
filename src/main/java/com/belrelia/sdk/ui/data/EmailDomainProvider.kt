/*
 * Loads two line-based word lists from the app's assets when it is constructed and answers
 * case-insensitive membership checks against them. Both files are read at once on the calling
 * thread, so a missing asset makes the constructor throw.
 */
package com.belrelia.sdk.ui.data

import android.content.Context

class EmailDomainProvider(context: Context) {

    val domains: List<String>
    private val topLevelDomains: List<String>

    init {
        // useLines closes the reader. Each line becomes one entry as it is, without trimming.
        domains = context.assets.open(SOURCE_DOMAINS).bufferedReader().useLines { it.toList() }
        topLevelDomains = context.assets.open(SOURCE_TOP_LEVEL_DOMAINS).bufferedReader().useLines { it.toList() }
    }

    /**
     * Scans the whole list on every call, ignoring case.
     */
    fun isValidDomain(domain: String) = domains.any { it.equals(domain, true) }

    fun isValidTopLevelDomain(domain: String) = topLevelDomains.any { it.equals(domain, true) }

    companion object {
        private const val SOURCE_DOMAINS = "domains.txt"
        private const val SOURCE_TOP_LEVEL_DOMAINS = "top-level-domains.txt"
    }
}
