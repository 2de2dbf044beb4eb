/*
 * Hosts the app's main screen and makes the user update when the installed app is older than a
 * practice's required version. onCreate builds the activity component, looks up its dependencies
 * and subscribes to the practice stream. Each new required version triggers an update-info fetch,
 * handed to DownloadedUpdateListener, which can start the immediate Play update flow under request
 * code 11. If that flow is cancelled, onActivityResult shows a dialog that restarts the flow when
 * dismissed. Most lateinit fields are set in onCreate, so reading them earlier throws.
 */
package com.priberix.chewyforvets.ui.main

import activitycomponent.ActivityComponent
import app.di.MainActivityHolder
import app.tracking.EventDispatcher
import android.app.Activity
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import com.google.android.play.core.install.model.AppUpdateType
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import base.BaseActivity
import com.priberix.chewyforvets.R
import app.base.Event as ActivityEvent
import core.getApplicationComponent
import model.AppVersion
import app.practice.model.Practice
import app.practice.PracticeUseCase
import presenter.Presenter
import presenter.PresenterStore
import app.zip.DateFormatter
import java.util.Objects
import androidx.navigation.j_2
import java.util.ArrayDeque
import ei.*

class MainActivity : BaseActivity() {

    object NonNullResultFilter : Predicate<Practice> {
        // Keep only practices that carry a required app version
        override fun test(o: Practice): Boolean =
            o.minSupportedVersion != null
    }

    // Meant to run after NonNullResultFilter; on a practice without a version, the !! throws
    // NullPointerException.
    object ResultExtractor : Function<Practice, AppVersion> {
        // Only reached after NonNullResultFilter, so the version is set
        override fun apply(o: Practice): AppVersion =
            o.minSupportedVersion!!
    }

    private val disposables = fi.a_2()
    lateinit var activityComponent: ActivityComponent
    lateinit var practiceManager: PracticeUseCase
    lateinit var navController: NavController

    lateinit var presenterStore: PresenterStore

    // A PublishProcessor has no replay, so subscribers see only back presses emitted after they
    // subscribe.
    internal val backPressSubject = PublishProcessor.create<ActivityEvent.ResetEvent>()
    lateinit var analyticsManager: EventDispatcher

    // When false, a back press still emits a ResetEvent but the default back handling is skipped.
    internal var backEnabled = true
    // Set in onCreate and shared with DownloadedUpdateListener through getAppUpdateManager and
    // with the dismiss listener in onActivityResult.
    private lateinit var appUpdateManager: AppUpdateManager

    override fun getSystemService(name: String): Any? {
        // Other components get the activity component by asking for this service name; before
        // onCreate assigns it, the lateinit read throws.
        return if (name == "SYSTEM_SERVICE_ACTIVITY_COMPONENT") {
            activityComponent
        } else {
            return super.getSystemService(name)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The update flow started with request code 11 did not end with RESULT_OK
        val updateCancelled = requestCode == 11 && resultCode != Activity.RESULT_OK

        if (updateCancelled) {
            // Tell the user that the update is required
            val dialogBuilder = MaterialAlertDialogBuilder(this)
            dialogBuilder.setTitle(getString(R.string.update_required_title))
            dialogBuilder.setMessage(getString(R.string.update_required_message))
            // The positive button has a null listener, so pressing OK still dismisses the dialog
            // and lands here. The flow restarts and reports back under code 11, so each cancel
            // brings the dialog back.
            dialogBuilder.setOnDismissListener(DialogInterface.OnDismissListener {
                // Fetch the update info again and hand it to the update manager
                appUpdateManager.appUpdateInfo.addOnSuccessListener { result ->
                    startUpdateFlow(appUpdateManager, result, this)
                }
            })
            dialogBuilder.setPositiveButton(android.R.string.ok, null)
            dialogBuilder.show()
        }
    }

    override fun onBackPressed() {
        // Emit an event. This lets different components know that the user
        // is attempting to do something
        backPressSubject.onNext(ActivityEvent.ResetEvent)
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        val appServiceComponent = getApplicationComponent(this)

        var mainModule = MainActivityHolder(this)
        // Built before the lookups below, so getSystemService can return it from here on.
        activityComponent = ActivityComponent(mainModule, appServiceComponent)
        // The returned dependency is only checked for null and then dropped; requireNonNull throws
        // NullPointerException with this message if it is null.
        Objects.requireNonNull(
            appServiceComponent.getActivityDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        practiceManager = Objects.requireNonNull(
            appServiceComponent.getCartRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        analyticsManager = Objects.requireNonNull(
            appServiceComponent.eventDispatcher(),
            "Cannot return null from a non-@Nullable component method"
        )

        presenterStore = ViewModelProvider(this).get(PresenterStore::class.java)

        // Create the app update manager once and share it
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)

        // Add 'force update' alerts when needed
        val practiceObserver = Consumer<AppVersion> { practice ->
            val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
            // This is the installed version. The listener receives it as its latestVersion and the
            // required version as its currentVersion. It starts the flow when the required version
            // compares greater, such as 2.1 required with 2.0 installed.
            val latestVersion = AppVersion.parse(currentVersion)
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener(DownloadedUpdateListener<AppUpdateInfo>(this, practice, latestVersion))
        }
        // Practices without a required version are dropped, and distinctUntilChanged skips
        // repeats. Emissions of null, 2.0, 2.0 and 2.1 reach practiceObserver twice, for 2.0 and
        // 2.1. observeOn runs it on the main thread.
        practiceManager.getPractice().filter(NonNullResultFilter).map(ResultExtractor)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(practiceObserver)
            // Held in the collection that onDestroy clears.
            .let { disposables.add(it) }

        // Only runs below API 27 (O_MR1).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = w.a_2.c(this, R.color.bottom_nav_bar)
        }
    }

    companion object {
        /**
         * Reads the lateinit field, so it throws if called before that activity's onCreate.
         */
        fun getAppUpdateManager(activity: MainActivity): AppUpdateManager {
            return activity.appUpdateManager
        }

        /**
         * The update is required, so the flow is the immediate one; its result comes back to
         * onActivityResult under request code 11.
         */
        fun startUpdateFlow(manager: AppUpdateManager, info: AppUpdateInfo, activity: Activity) {
            manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11)
        }
    }

    override fun onDestroy() {
        // Ends the practice subscription before the activity goes away, so no later emission
        // reaches the update check.
        disposables.d()
        analyticsManager.release()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        val useUpNav = DateFormatter.usesMainNavController(this)
        // Picks the stored navController or the one bound to nav_host_fragment. The result of
        // navigateUp on the chosen controller is returned.
        val finalNavController = if (useUpNav) {
            navController
        } else {
            Navigation.findNavController(this, R.id.nav_host_fragment)
        }
        return finalNavController.navigateUp()
    }

    // presenterStore comes from ViewModelProvider, so presenters live in a ViewModel rather than
    // in this activity instance. The factory lambda runs only when the key has no presenter; later
    // calls with the same key get that same instance.
    fun getOrCreatePresenter(
        presenterKey: String,
        presenter: () -> Presenter<*, *>
    ): Presenter<*, *> {
        val store = presenterStore
        var value = store.presenters[presenterKey]
        if (value == null) {
            // If there's no value associated with the key, put a new value in.
            value = presenter()
            store.presenters[presenterKey] = value
        }
        return value
    }

    // After removal, the next getOrCreatePresenter call with this key builds a new presenter.
    fun removePresenter(presenterKey: String) {
        presenterStore.presenters.remove(presenterKey)
    }
}
