/*
 * Supplies Koin with a FacebookLoginManager and reads neither the scope nor the parameters.
 */
package com.belrelia.sdk.ui

import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import com.belrelia.sdk.ui.data.signin.facebook.FacebookSdkLoginManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginManagerDefinition : Function2<Scope, ParametersHolder, FacebookLoginManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FacebookLoginManager {
        // Each call returns a new FacebookSdkLoginManager, so whether one is shared depends on how
        // this definition is registered.
        return FacebookSdkLoginManager()
    }
}
