package com.belrelia.sdk.ui.base.utils

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

import com.belrelia.sdk.analytics.errors.AXSErrorTracker

import org.koin.android.ext.android.getKoin

class FragmentNavigationController(private val fragment: Fragment) {
    /**
     * This is looked up on every access. If the fragment is not hosted by a NavHostFragment,
     * findNavController throws, including from navigateUp and has, which have no try.
     */
    private val controller: NavController
        get() = NavHostFragment.findNavController(fragment)

    fun navigate(directions: NavDirections) {
        // Failures such as an action unknown from the current destination are reported to the
        // tracker and swallowed, so the caller never sees them.
        try {
            controller.navigate(directions)
        } catch (th: Throwable) {
            fragment.getKoin().get<AXSErrorTracker>().trackError(th, "")
        }
    }

    /**
     * Pop back off of the back stack, e.g. user pressed up button
     * If has reached the last destination in the back stack and [allowFinishActivity] is true,
     * the Activity that hosts this NavHostFragment will be finished
     */
    fun navigateUp(
        destination: Int = 0,
        inclusive: Boolean = false,
        allowFinishActivity: Boolean = true
    ) = controller.run {
        // A destination of 0 means "pop only the top entry".
        val navigatedUp = if (destination != 0) {
            popBackStack(destination, inclusive)
        } else {
            popBackStack()
        }
        // popBackStack returns false when nothing was popped. The activity is finished only in
        // that case, and only if the fragment is still attached.
        if (!navigatedUp && allowFinishActivity) {
            fragment.activity?.finish()
        }
        navigatedUp
    }

    /**
     * Pop back off of the back stack, e.g. user pressed up button
     * If has reached the last destination in the back stack and [allowFinishActivity] is true,
     * the Activity that hosts this NavHostFragment will be finished
     * @param activitySuccess defines whether the parent activity should have setResult(Activity.RESULT_OK) set
     * if the parent activity was finished before it
     * @param intent optional intent data to set while finishing the parent activity, works the
     * same way as [Activity.setResult]
     */
    fun navigateUp(
        destination: Int = 0,
        inclusive: Boolean = false,
        allowFinishActivity: Boolean,
        activitySuccess: Boolean = false,
        intent: Intent? = null
    ) = controller.run {
        val navigatedUp = if (destination != 0) {
            popBackStack(destination, inclusive)
        } else {
            popBackStack()
        }
        if (!navigatedUp && allowFinishActivity) {
            fragment.activity?.let { activity ->
                if (activitySuccess) {
                    if (intent != null) activity.setResult(Activity.RESULT_OK, intent)
                    else activity.setResult(Activity.RESULT_OK)
                }
                activity.finish()
            }
        }
        navigatedUp
    }

    fun has(destId: Int) = controller.has(destId)
}
