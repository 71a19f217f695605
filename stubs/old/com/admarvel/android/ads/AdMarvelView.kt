// Stand-in for the AdMarvel ad SDK's banner view (not served; ads are not rebuilt): an empty,
// collapsed view that accepts ad requests and shows no ad.
package com.admarvel.android.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AdMarvelView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun requestNewAd(targetParams: Map<String, String>?, partnerId: String?, siteId: String?) {
        visibility = GONE
    }
}
