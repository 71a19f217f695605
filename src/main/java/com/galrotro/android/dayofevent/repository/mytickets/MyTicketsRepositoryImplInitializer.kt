/*
 * Runs the tickets repository's initialize at app startup through the AppInitializable hook, so
 * its file pipeline and reload triggers are wired before use.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application

import com.galrotro.android.contract.initializable.AppInitializable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyTicketsRepositoryImplInitializer @Inject constructor(
    private val myTicketsRepositoryImpl: MyTicketsRepositoryImpl,
) : AppInitializable {
    override fun invoke(application: Application) {
        myTicketsRepositoryImpl.initialize()
    }
}
