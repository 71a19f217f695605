/*
 * Keeps a file-backed copy of the ticket feed and publishes it through the stored relay.
 * initialize wires the flow. Settled controller outputs trigger prefetch jobs, are paired with the
 * file's current contents, and are then replaced or merged by storeInDatabase, written back and
 * emitted. The file is read once up front, so subscribers see cached data before any network
 * result. Update notifications and a change from logged out to a signed-in user both reload the
 * controller, and a prefetch worker is enqueued. Nothing reaches stored until initialize has run.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import arrow.core.getOrElse

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventOutputMerger
import com.galrotro.android.dayofevent.repository.DayOfEventOutputRetainer
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.rx.util.withPrevious
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.AuthUser

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class MyTicketsRepositoryImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    private val gson: Gson,
    private val prefetchManager: PrefetchManager,
    private val crashReporter: CrashReporter,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val updateNotifier: DayOfEventUpdateNotifier,
    private val galroTroWorkManager: GalroTroWorkManager,
    private val authController: AuthController,
) : MyTicketsRepository {

    /**
     * Replays the latest output to each new subscriber; only the pipeline built in initialize
     * feeds it.
     */
    override val stored = BehaviorRelay.create<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>()

    /**
     * Counts incoming transfers in each live controller output, not in the stored copy; each read
     * of this property maps a fresh stream.
     */
    override val transfers: Observable<Int>
        get() = buzzfeedController.output.map {
            var transferCount = 0
            // The callback runs once for each content item visited, so an output holding two
            // incoming transfers among five items maps to 2.
            walkDownContent(it) { content ->
                if (content is MyTicketsBuzzfeedContentTransferIncoming) {
                    transferCount++
                }
            }

            transferCount
        }

    fun initialize() {
        buzzfeedController.output
            .observeOn(Schedulers.io())
            .filter {
                when (it.state) {
                    is MyTicketsBuzzfeedState.Loading, is MyTicketsBuzzfeedState.ErrorReloading -> false
                    else -> true
                }
            }
            .doOnNext { prefetchManager.triggerPrefetchJobs(it) }
            .concatMapSingle { readFromDatabase().map { stored -> stored to it } }
            .map { storeInDatabase(it.first, it.second) }
            .startWith(readFromDatabase().toObservable())
            .subscribe(stored)

        // A reload's result comes back through the controller output pipeline above.
        updateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe { buzzfeedController.reload() }

        authController.authUserUpdates()
            .map { it.getOrElse { AuthUser.LOGGED_OUT } }
            .withPrevious()
            .filter { (current, prev) ->
                prev == AuthUser.LOGGED_OUT && current != null && current != AuthUser.LOGGED_OUT
            }
            .subscribe(
                {
                    buzzfeedController.reload()
                },
                crashReporter::failsafe,
            )

        galroTroWorkManager
            .enqueue(MyTicketsFetchWorker.forPrefetch())
            .subscribe({}, crashReporter::failsafe)
    }

    /**
     * Parses the saved JSON with Gson and then runs assignTypesAndRank on it. Any failure becomes
     * an empty feed carrying the error, so this Single never errors.
     */
    private fun readFromDatabase(): Single<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
        return Single
            .fromCallable {
                fileManager.openMyTicketsInput().use { fileInputStream ->
                    InputStreamReader(fileInputStream).use {
                        // The TypeToken keeps the generic arguments that are erased at runtime, so
                        // Gson can build the nested types.
                        val type = object : TypeToken<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>() {}.type
                        gson.fromJson<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>(it, type).apply { assignTypesAndRank(this) }
                    }
                }
            }
            .doOnError {
                // A missing file is normal before the first write, so only other errors are
                // reported.
                if (it !is FileNotFoundException) {
                    crashReporter.failsafe(it)
                }
            }
            .onErrorReturn { MyTicketsBuzzfeedDelegate.noTickets(state = MyTicketsBuzzfeedState.ErrorReloading(error = it)) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns the value emitted to stored and, for settled states, persists it.
     */
    private fun storeInDatabase(
        storedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // Loading, None and ErrorReloading keep the file as it is and re-emit the stored copy.
        when (output.state) {
            is MyTicketsBuzzfeedState.Loading -> return storedOutput
            is MyTicketsBuzzfeedState.None -> return storedOutput
            is MyTicketsBuzzfeedState.Complete -> {}
            is MyTicketsBuzzfeedState.NoMoreNext -> {}
            is MyTicketsBuzzfeedState.ErrorLoadingMore -> {}
            is MyTicketsBuzzfeedState.ErrorReloading -> return storedOutput
        }

        // A response whose status is not 200 is merged into the stored output
        val retained = DayOfEventOutputRetainer.retain(output)?.let {
            val firstResponse = it.topLevelResponses.firstOrNull()
            // A null status becomes the string "null" and is treated as invalid, so it is merged;
            // "200" is kept as is.
            val isValid = firstResponse?.meta?.status.toString().startsWith("200")
            if (isValid) {
                return@let it
            } else {
                DayOfEventOutputMerger.merge(storedOutput, it)
            }
        }
        // When retain yields null, an empty NoMoreNext feed is written and replaces the saved one.
        val merged = retained ?: MyTicketsBuzzfeedDelegate.noTickets(state = MyTicketsBuzzfeedState.NoMoreNext())

        // I/O failures while writing are caught. On such a failure the merged output is still
        // returned and emitted.
        try {
            fileManager.openMyTicketsOutput().use {
                OutputStreamWriter(it).use { writer ->
                    gson.toJson(merged, writer)
                }
            }
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        } catch (e: JsonIOException) {
            crashReporter.failsafe(e)
        }

        return merged
    }
}
