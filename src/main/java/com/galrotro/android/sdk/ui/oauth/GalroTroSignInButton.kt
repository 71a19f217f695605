/*
 * A button that injects its OAuthClient while it is constructed, shows a default sign-in label
 * when the layout gives none, and on a tap starts OAuth from the Activity found by unwrapping its
 * context. Injection happens in init, so the view's context must reach a
 * GalroTroSignInButtonInjector through getViewComponent.
 */
package com.galrotro.android.sdk.ui.oauth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.GalroTroSignInButtonInjector
import javax.inject.Inject

/**
 * A button a host app puts in its layouts: a tap starts the SDK's sign-in from the activity that
 * shows it.
 */
class GalroTroSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    @Inject
    lateinit var oAuthClient: OAuthClient

    init {
        getViewComponent<GalroTroSignInButtonInjector>(context).inject(this)
        if (text.isNullOrEmpty()) setText(R.string.sg_sign_in)
        setOnClickListener { oAuthClient.beginOAuth(findActivity(context)) }
    }

    /**
     * Follows baseContext links until it reaches an Activity. A context chain without one throws
     * IllegalStateException at tap time, not at construction.
     */
    private tailrec fun findActivity(context: Context): Activity = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> throw IllegalStateException("GalroTroSignInButton must be shown in an activity")
    }
}
