package com.galrotro.android.epoxy

import com.airbnb.epoxy.SimpleEpoxyController

/**
 * Shows the list of models it is given; a model whose id repeats an earlier one is left out
 * instead of failing the build.
 */
open class NoDuplicateSimpleEpoxyController : SimpleEpoxyController() {
    init {
        setFilterDuplicates(true)
    }
}
