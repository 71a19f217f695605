package com.galrotro.android.rx

import android.database.Cursor

/** Runs a query and hands back its cursor, or null when there is none. */
fun interface QueryDelegate {
    fun invoke(): Cursor?
}

/** Turns the cursor's current row into a [T]. */
fun interface QueryMapper<T> {
    fun map(cursor: Cursor): T
}
