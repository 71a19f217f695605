package com.galrotro.android.gson.adapter

/**
 * Maps a model read from the API to the model the app works with.
 */
interface ModelMapper<in From, out To> {
    operator fun invoke(from: From): To
}
