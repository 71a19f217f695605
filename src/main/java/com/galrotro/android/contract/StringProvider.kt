package com.galrotro.android.contract

import androidx.annotation.StringRes

/** Resolves string resources for code that holds no context. */
interface StringProvider {
    fun resolveString(@StringRes resId: Int): String
}
