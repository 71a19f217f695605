/*
 * Defines two system UI visibility flag sets: PORTRAIT_FLAGS leaves the status and navigation bars
 * shown, and FULLSCREEN_FLAGS hides both.
 */
package com.lantador.videoplayer.utils

import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_VISIBLE

const val PORTRAIT_FLAGS: Int = SYSTEM_UI_FLAG_VISIBLE
/**
 * The LAYOUT_ flags draw content behind the bars so it does not reflow, and IMMERSIVE_STICKY lets
 * a swipe reveal the bars briefly.
 */
const val FULLSCREEN_FLAGS: Int =
    SYSTEM_UI_FLAG_LAYOUT_STABLE or
            SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            SYSTEM_UI_FLAG_FULLSCREEN or
            SYSTEM_UI_FLAG_IMMERSIVE_STICKY
