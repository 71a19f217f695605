package com.galrotro.contract.navigation.destination

import com.galrotro.api.model.sales.PayoutMethod

/** Where a screen asks to go: a route of the host app only, or one that the SDK serves too. */
sealed interface NavDestination

interface AppDestination : NavDestination

interface SharedDestination : NavDestination

/** Verifying a payout method that still needs the payout terms accepted. */
data class PayoutVerifyNavDestination(val payoutMethod: PayoutMethod) : SharedDestination
