/*
 * Links the activity lifecycle to the named global scheduler. A resume attaches the activity and a
 * pause detaches it, so through these callbacks the pool gets only FragmentActivities. Work
 * scheduled while none is resumed waits until the next attach.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.galrotro.domain.common.failure.domain.UnknownDomain
import javax.inject.Inject
import javax.inject.Named

/**
 * Puts each resumed FragmentActivity into the global scheduler's pool and takes it out when paused.
 */
class GlobalContextPoolSchedulerActivityCallbacks @Inject constructor(
    @Named("GlobalContextPoolLifecycleAwareScheduler")
    private val globalScheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Plain Activities are skipped. A resume of an activity already in the pool moves it to
        // the end, making it the one that scheduled work runs on.
        if (activity is FragmentActivity) globalScheduler.attach(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is FragmentActivity) globalScheduler.detach(activity)
    }

    /**
     * The other lifecycle events leave the pool unchanged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
