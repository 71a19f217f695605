/*
 * Holds the sign-in, sign-up, social sign-in, sign-out, reset-password email, migrate email and
 * PlusId use cases as fields of one object. It has no logic of its own, so callers invoke each use
 * case directly.
 */
package com.belrelia.sdk.managers.user.auth

import com.belrelia.sdk.usecases.user.auth.SendMigrateEmail
import com.belrelia.sdk.usecases.user.auth.SendResetPasswordEmail
import com.belrelia.sdk.usecases.user.auth.SignIn
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.auth.SignUp
import com.belrelia.sdk.usecases.user.auth.social.SignInWithApple
import com.belrelia.sdk.usecases.user.auth.social.SignInWithBlizzard
import com.belrelia.sdk.usecases.user.auth.social.SignInWithFacebook
import com.belrelia.sdk.usecases.user.auth.social.plusid.CheckPlusIdStatus
import com.belrelia.sdk.usecases.user.auth.social.plusid.FillPlusIdDetails

class AuthManager(
  @JvmField val signIn: SignIn,

  @JvmField val signUp: SignUp,

  @JvmField val signInWithFacebook: SignInWithFacebook,
  @JvmField val signInWithBlizzard: SignInWithBlizzard,
  @JvmField val signInWithApple: SignInWithApple,

  @JvmField val sendMigrateEmail: SendMigrateEmail,

  @JvmField val signOut: SignOut,

  @JvmField val sendResetPasswordEmail: SendResetPasswordEmail,

  @JvmField val checkPlusIdStatus: CheckPlusIdStatus,
  @JvmField val fillPlusIdDetails: FillPlusIdDetails,
)
