/*
 * Holds the address, title and optional redirect address for a web page screen.
 */
package com.belrelia.sdk.ui.content.other

import com.belrelia.sdk.ui.base.template.BaseViewModel

class WebPageViewModel(
        val url: String,
        val title: String,
        val appRedirectUrl: String?): BaseViewModel() {
}
