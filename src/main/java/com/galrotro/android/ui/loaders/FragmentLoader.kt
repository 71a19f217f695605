package com.galrotro.android.ui.loaders

import android.content.Context
import androidx.loader.content.Loader

/**
 * A loader that delivers nothing: the loader manager keeps it across configuration changes, so a
 * fragment keeps its component in it. [memoryObject] is null only in a new process or first start.
 */
class FragmentLoader<C>(context: Context) : Loader<Any>(context) {
    @JvmField
    var memoryObject: Any? = null

    @JvmField
    var fragmentComponent: C? = null
}
