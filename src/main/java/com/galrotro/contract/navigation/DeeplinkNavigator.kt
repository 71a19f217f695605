package com.galrotro.contract.navigation

interface DeeplinkNavigator : Navigable {
    /**
     * Navigates to the screen identified by the given deep-link [uri].
     */
    fun navigateToDeepLink(
        uri: String,
        removeFragmentFromNavController: Int = NO_REMOVAL
    )

    /**
     * NO_REMOVAL is the default, so callers that omit the argument request no removal.
     */
    companion object {
        /** Sentinel value used to represent no [removeFragmentFromNavController] action */
        const val NO_REMOVAL = -1
    }
}
