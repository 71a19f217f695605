package com.galrotro.android.contract.initializable

import android.app.Application

import java.util.LinkedHashSet

/**
 * An initializer for [AppInitializable] evaluation
 */
class AppInitializer(
    /**
     * Set of initializables. Please make sure its an ordered type
     *
     * @see LinkedHashSet
     */
    private val orderedInitializables: LinkedHashSet<AppInitializable>
) {

    /**
     * Initialize method, that strings out whats inside the `orderedInitializables`
     */
    fun initialize(application: Application) {
        // Runs in the set's insertion order. An initializable added twice is kept once, so it runs
        // only once.
        orderedInitializables.forEach { initializable -> initializable(application) }
    }
}
