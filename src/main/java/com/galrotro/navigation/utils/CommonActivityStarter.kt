/*
 * Starts an Activity from the held Context, using the Intent that body builds with that Context as
 * its receiver.
 */
package com.galrotro.navigation.utils

import android.content.Context
import android.content.Intent
import com.galrotro.contract.navigation.ActivityStarter

class CommonActivityStarter(
    private val context: Context
) : ActivityStarter {
    override fun startActivity(body: Context.() -> Intent) {
        return this.context.startActivity(context.body())
    }
}
