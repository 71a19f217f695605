package com.galrotro.contract.navigation

/**
 * Marks a navigator that a screen can be handed to move on with.
 */
interface Navigable
