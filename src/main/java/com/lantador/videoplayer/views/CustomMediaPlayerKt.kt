package com.lantador.videoplayer.views

/**
 * An amount (in ms) to rewind the video.
 */
const val REWIND_MILLIS = 10000
