package com.lantador.videoplayer.views

/**
 * An amount (in ms) to rewind the video.
 */
const val REWIND_SECONDS = 10000
