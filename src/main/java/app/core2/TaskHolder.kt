/*
 * Packs two untyped slots, `first` and `second`, plus an integer `kind` into one object that
 * implements many unrelated callback interfaces. Each override casts the slots to the types that
 * callback needs, so a holder only works for the callbacks whose slot types match what its
 * constructor stored; any other call fails with a ClassCastException. Only `execute` reads `kind`,
 * choosing between asset-pack session checks and pack-manager setup. `onUploadResult` is the
 * largest path: it deletes uploaded rows in one transaction on success, records failure times
 * otherwise, and always finishes the upload.
 */
package app.core2

import android.content.ComponentName
import android.database.sqlite.SQLiteException
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import app.zip.BaseContext
import assetpacks.PackManager
import assetpacks.PackSession
import assetpacks.SessionOperation
import assetpacks.SessionRegistry
import assetpacks.SessionStates
import bitmaps.BitmapResource
import chat.ChatProvider
import com.google.firebase.remoteconfig.internal.a_2
import deps.Producer
import encoding.EncodeOptions
import encoding.EncodeStrategy
import encoding.Factory
import engine.Resource
import fetching.ThrottlingException
import inject.Provider
import keys.BundleKeys
import logging.AppLogger
import measurement.MeasurementHost
import measurement.UploadCallback
import measurement.UploadController
import pool.BitmapPool
import app.practice.PracticeUseCase
import registry.CallRegistry
import scheduling.Uploader
import signals.SignalFlow
import students.StudentRepository
import tasks.CompletionListener
import tasks.PendingCall
import tasks.Task
import tasks.TaskContinuation
import transport.Destination
import java.io.File
import java.util.Collections
import java.util.Date

/**
 * One instance serves only the interfaces whose casts match its slots; the other overrides are
 * still callable but throw.
 */
class TaskHolder : Factory,Provider,AppLogger.Block,CompletionListener,UploadCallback,SessionOperation,Producer,TaskContinuation {
    // Selects which of the shared callbacks this instance serves.
    @JvmField
    val kind: Int

    /**
     * Set once by a constructor; its meaning depends entirely on which override is invoked.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    fun select(isLeft: Boolean): Map<String,Any>? {
        // Returns `first` when isLeft is true, otherwise `second`. A null slot yields null. A slot
        // holding something other than a Map throws, but the key and value types are not checked
        // here.
        return (if(isLeft) first else second) as Map<String,Any>?
    }

    override fun execute(): Any? {
        // Kinds other than 11 and 12 all fall to the pack-manager branch, including 0, 1 and 15
        // from the constructors below.
        return when (kind) {
            11 -> {
                val registry = first as SessionRegistry
                val bundle = second as Bundle
                // Bundle.getInt returns 0 for a missing key, so a bundle without a session id
                // reaches the final `true`.
                val sessionId = bundle.getInt("session_id")
                if (sessionId != 0) {
                    val sessions = registry.sessions
                    if (sessions.containsKey(sessionId)) {
                        val session = registry.sessions[sessionId] as PackSession
                        // A stored status of 6 short-circuits to false before the bundle's status
                        // is read.
                        if (session.state.status == 6) {
                            return false
                        }
                        // The status key is built from "status" together with a name derived from
                        // the same bundle.
                        val status = bundle.getInt(BundleKeys.key("status", SessionRegistry.nameOf(bundle)))
                        // Returns true when moving from the stored status to the incoming one is
                        // not allowed.
                        return !SessionStates.canTransition(session.state.status, status)
                    }
                }
                // Reached when the id is 0 or no session is registered under it.
                true
            }
            12 -> {
                val registry = first as SessionRegistry
                val names = second as List<*>
                // Keeps the session with the highest id for each requested pack.
                val latest = HashMap<String, PackSession>()
                for (session in registry.sessions.values as Collection<PackSession>) {
                    val name = session.state.packName
                    if (names.contains(name)) {
                        val current = latest[name]
                        // A missing entry compares as -1, so the first matching session is taken.
                        // For ids 3 then 5 the map keeps 5, and for 5 then 3 it also keeps 5.
                        // Because the comparison is strict, equal ids keep the one seen first.
                        if ((current?.sessionId ?: -1) < session.sessionId) {
                            latest[name] = session
                        }
                    }
                }
                // Requested names with no matching session are simply absent from the map.
                latest
            }
            else -> {
                // Both producers are resolved before any component change, so a failure here
                // leaves component states untouched.
                val instance = (first as Producer).execute()
                val context = (second as BaseContext).execute()
                val manager = instance as PackManager
                // Sets two components within the app's own package to states 4 and 1, and only
                // then validates and returns the manager.
                AppHelpers.setComponentState(
                    context.packageManager, ComponentName(
                        context.packageName,
                        "com.google.android.play.core.assetpacks.AssetPackExtractionService"
                    ), 4
                )
                AppHelpers.setComponentState(
                    context.packageManager, ComponentName(
                        context.packageName,
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                    ), 1
                )
                AppHelpers.checkProvided(manager)
                manager
            }
        }
    }

    /**
     * Runs on the scheduler's worker thread. Every path, including the early returns, ends in the
     * finally block that clears uploadInProgress and calls finishUpload.
     */
    override fun onUploadResult(path: String?, httpStatusCode: Int, exception: Throwable?, responseBytes: ByteArray?, headers: Map<String?, List<String?>?>?): Unit {
        val uploader = second as UploadController
        uploader.service.getScheduler().checkOnWorkerThread()
        uploader.checkState()
        try {
            // A null response body counts as zero bytes, which only affects the size that gets
            // logged.
            val bytes = responseBytes ?: ByteArray(0)
            val rowIds = uploader.pendingRowIds
            // Pending ids are taken and cleared before any outcome is handled, so they are dropped
            // even if a later step throws.
            uploader.pendingRowIds = null
            // Success needs status 200 or 204 with no exception. For example, a 200 that arrives
            // with an exception still takes the failure path.
            if ((httpStatusCode == 200 || httpStatusCode == 204) && exception == null) {
                try {
                    val lastSuccess = uploader.service.getPreferences().lastSuccessTime
                    lastSuccess.set(System.currentTimeMillis())
                    uploader.service.getPreferences().lastFailureTime.set(0L)
                    uploader.updateSchedule()
                    uploader.service.getLogger().verbose.logValues("Successful upload. Got network response. code, size", httpStatusCode, bytes.size)
                    // All deletions share one transaction, so a rethrown error skips
                    // setTransactionSuccessful and endTransaction rolls every deletion back.
                    uploader.getDatabase().beginTransaction()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val database = uploader.getDatabase()
                                val id: Long = rowId
                                database.verifyThread()
                                database.verifyInitialized()
                                val sqlDatabase = database.openDatabase()
                                val args = arrayOf(id.toString())
                                try {
                                    // Each row id must delete exactly one row; deleting 0 rows is
                                    // turned into an SQLiteException.
                                    if (sqlDatabase.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    (database.host as MeasurementHost).getLogger().error.logValue("Failed to delete a bundle in a queue table", e)
                                    // Rethrown so the outer per-row handler decides whether this
                                    // row may be skipped.
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // Failures are tolerated only for rows listed in retryRowIds.
                                val retryIds = uploader.retryRowIds
                                // A failed row is tolerated only if its id is in retryRowIds.
                                // Otherwise the exception escapes to the handler that disables
                                // uploads.
                                if (retryIds == null || !retryIds.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        uploader.getDatabase().setTransactionSuccessful()
                    } finally {
                        uploader.getDatabase().endTransaction()
                    }
                    uploader.retryRowIds = null
                    // Starts another upload right away while the network is up and work remains;
                    // otherwise it resets the retry deadline and reschedules.
                    if (uploader.getConnectivity().isNetworkAvailable() && uploader.hasPendingUploads()) {
                        uploader.startUpload()
                    } else {
                        uploader.retryDeadline = -1L
                        uploader.updateSchedule()
                    }
                    // Clearing this marker re-enables uploads after a previous database failure.
                    uploader.uploadDisabledSince = 0L
                    return
                } catch (e: SQLiteException) {
                    uploader.service.getLogger().error.logValue("Database error while trying to delete uploaded bundles", e)
                    // Stores the monotonic time of the failure, which marks uploads as disabled
                    // since then.
                    uploader.uploadDisabledSince = SystemClock.elapsedRealtime()
                    uploader.service.getLogger().verbose.logValue("Disable upload, time", uploader.uploadDisabledSince)
                    return
                }
            }
            uploader.service.getLogger().verbose.logValues("Network upload failed. Will retry later. code, error", httpStatusCode, exception)
            val lastFailure = uploader.service.getPreferences().lastFailureTime
            lastFailure.set(System.currentTimeMillis())
            // HTTP 503 (Service Unavailable) and 429 (Too Many Requests) also stamp a backoff time
            // on top of the failure time.
            if (httpStatusCode == 503 || httpStatusCode == 429) {
                val lastBackoff = uploader.service.getPreferences().lastBackoffTime
                lastBackoff.set(System.currentTimeMillis())
            }
            // The rows stay queued and are marked as failed, so a later upload can send them
            // again.
            uploader.getDatabase().recordFailedUpload(rowIds)
            uploader.updateSchedule()
        } finally {
            uploader.uploadInProgress = false
            uploader.finishUpload()
        }
    }

    /**
     * Drops the stored pending call from the registry; the finished task itself is not inspected.
     */
    override fun removeListener(task: Task): Unit {
        (second as CallRegistry).pending.remove(first as PendingCall)
    }

    /**
     * Asks both providers on every call, so each call builds a new PracticeUseCase.
     */
    override fun get(): Any? {
        val signals = (first as Provider).get() as SignalFlow
        val repository = (second as Provider).get() as StudentRepository
        return PracticeUseCase(signals, repository)
    }

    override fun encodeBitmap(data: Any?, file: File, options: EncodeOptions): Boolean {
        val resource = data as Resource<*>
        // Takes the bitmap out of the drawable, wraps it with the pool from `first`, and hands
        // encoding to the factory in `second`.
        return (second as Factory).encodeBitmap(BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapPool), file, options)
    }

    override fun onConfigFetched(task: Task): Any? {
        val fetchHandler = first as a_2
        val nowMs = second as Date
        // On success it writes status -1 and the fetch time from `second`. On failure it writes 2
        // for a ThrottlingException and 1 for any other error.
        if(task.succeeded()){
            val metadata = fetchHandler.g
            // Every write locks on metadata.b, so concurrent fetch callbacks cannot interleave
            // their edits.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", nowMs.time).apply()
            }
        }
        else{
            val error = task.failure()
            // A failed task that reports no exception leaves the stored status unchanged.
            if(error!=null){
                if(error is ThrottlingException){
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                }
                else{
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the same task, so a chained continuation sees the original outcome.
        return task
    }

    override fun perform(): Any? {
        val uploader = first as Uploader
        val destination = second as Destination
        // Loads the stored events for one destination through the uploader's store.
        return uploader.store.loadEvents(destination)
    }

    override fun getEncoder(options: EncodeOptions): EncodeStrategy {
        // Only `second` is used; `first` is ignored by this delegation.
        return (second as Factory).getEncoder(options)
    }

    constructor(first: Any?, second: Any?, type: Int) {
        this.kind = type
        this.first = first
        this.second = second
    }

    /**
     * Takes `second` before `first`, but stores each value into its own slot just as the primary
     * constructor does.
     */
    constructor(second: Any?, first: Any?, type: Int, construct: androidx.appcompat.widget.p0_2?) {
        this.kind = type
        this.second = second
        this.first = first
    }

    /**
     * The endpoint goes in `first` and the possibly null options map in `second`.
     */
    constructor(endpoint: String, options: MutableMap<String, Any?>?) {
        this.kind = 0
        this.first = endpoint
        this.second = options
    }

    /**
     * Both slots start as empty, separate maps, so select(true) and select(false) return different
     * objects.
     */
    constructor() {
        this.kind = 1
        this.second = HashMap<String, Any?>()
        this.first = HashMap<String, Any?>()
    }

    constructor(chatProvider: ChatProvider?) {
        this.kind = 15
        // The map in `second` is synchronized, so it can be shared across threads, while `first`
        // keeps the provider.
        this.second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.first = chatProvider
    }
}
