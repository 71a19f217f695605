package com.galrotro.android.ui.loaders

import android.content.Context
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader

/**
 * Creates a FragmentLoader for any id and ignores load results, since that loader delivers none.
 */
class FragmentLoaderCallback<C>(context: Context) : LoaderManager.LoaderCallbacks<Any> {
    /**
     * Keeps the application context for the loader rather than the context passed in.
     */
    private val context = context.applicationContext

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Any> = FragmentLoader<C>(context)

    override fun onLoadFinished(loader: Loader<Any>, data: Any?) = Unit

    override fun onLoaderReset(loader: Loader<Any>) = Unit
}
