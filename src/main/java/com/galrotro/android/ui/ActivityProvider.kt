package com.galrotro.android.ui

import androidx.fragment.app.FragmentActivity

/** Hands out the activity that hosts a screen, or null while detached. */
interface ActivityProvider {
    fun getActivity(): FragmentActivity?
}
