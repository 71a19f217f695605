/*
 * Builds the navigation action from the unverified-email screen to a web page, packing the url and
 * title into the argument bundle that the destination reads.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class UnverifiedEmailFragmentDirections private constructor() {
    private data class ActionUnverifiedAccountToWebPage(val url: String, val title: String = "") :
        NavDirections {
        override val actionId = R.id.action_unverified_account_to_web_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        /**
         * The private constructor and private action class make this factory the only way to
         * create the action.
         */
        fun actionUnverifiedAccountToWebPage(url: String, title: String = ""): NavDirections =
            ActionUnverifiedAccountToWebPage(url, title)
    }
}
