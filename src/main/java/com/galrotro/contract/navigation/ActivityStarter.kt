/*
 * Lets callers launch an activity by passing a lambda that builds the Intent from a Context.
 */
package com.galrotro.contract.navigation

import android.content.Context
import android.content.Intent

interface ActivityStarter {

    fun startActivity(body: (Context) -> Intent)
}
