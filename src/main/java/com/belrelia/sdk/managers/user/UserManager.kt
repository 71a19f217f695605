/*
 * Bundles the profile, auth, tickets, bank account and flash managers into one holder that is
 * passed around as a single unit.
 */
package com.belrelia.sdk.managers.user

import com.belrelia.sdk.managers.user.auth.AuthManager
import com.belrelia.sdk.managers.user.bank.UserBankAccountManager
import com.belrelia.sdk.managers.user.flash.FlashUserManager
import com.belrelia.sdk.managers.user.profile.UserProfileManager
import com.belrelia.sdk.managers.user.tickets.TicketsManager

class UserManager(
  @JvmField val profile: UserProfileManager,
  @JvmField val auth: AuthManager,
  @JvmField val tickets: TicketsManager,
  @JvmField val bankAccount: UserBankAccountManager,
  @JvmField val flash: FlashUserManager
)
