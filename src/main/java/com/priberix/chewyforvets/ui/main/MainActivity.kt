package com.priberix.chewyforvets.ui.main

import activitycomponent.ActivityComponent
import app.di.MainActivityHolder
import app.tracking.EventDispatcher
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.j_2
import androidx.navigation.k
import androidx.navigation.l_2
import base.BaseActivity
import com.priberix.chewyforvets.R
import core.ActivityEvent
import core.getApplicationComponent
import model.AppVersion
import app.practice.model.Practice
import app.practice.PracticeUseCase
import presenter.Presenter
import presenter.PresenterStore
import app.zip.DateFormatter
import java.util.ArrayDeque
import java.util.Objects

class MainActivity : BaseActivity() {

    object NonNullResultFilter : hi.g_2<Practice> {
        // Keep only practices that carry a required app version
        override fun b(o: Practice): Boolean =
            o.requiredAppVersion != null
    }

    object ResultExtractor : hi.f_2<Practice, AppVersion> {
        // Only reached after NonNullResultFilter, so the version is set
        override fun c(o: Practice): AppVersion =
            o.requiredAppVersion!!
    }

    private val disposables = fi.a_2()
    lateinit var activityComponent: ActivityComponent
    lateinit var practiceManager: PracticeUseCase
    lateinit var navController: NavController

    lateinit var presenterStore: PresenterStore

    private val backPressSubject = xi.c_2<ActivityEvent.ResetEvent>()
    lateinit var analyticsManager: EventDispatcher

    private var backEnabled = true
    private lateinit var appUpdateManager: pe.b_2

    /**
     * Requests for this key return the activity's component, so any code holding this context can
     * fetch it; every other name goes to the platform.
     */
    override fun getSystemService(name: String): Any? {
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
            val dialogBuilder = yd.b_2(this)
            dialogBuilder.a_5.d = getString(R.string.update_required_title)
            dialogBuilder.a_5.f = getString(R.string.update_required_message)
            dialogBuilder.a_5.l = DialogInterface.OnDismissListener {
                // Fetch the update info again and hand it to the update manager
                appUpdateManager.b().d(ye.c_2.a) { result ->
                    appUpdateManager.a(result, this)
                }
            }
            // The OK button has no listener of its own; closing the dialog fires the dismiss
            // listener above.
            dialogBuilder.e(android.R.string.ok, null)
            dialogBuilder.b()
        }
    }

    override fun onBackPressed() {
        // Emit an event. This lets different components know that the user
        // is attempting to do something
        backPressSubject.c(ActivityEvent.ResetEvent)
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)

        val appServiceComponent = getApplicationComponent(this)

        var mainModule = MainActivityHolder(this)
        activityComponent = ActivityComponent(mainModule, appServiceComponent)
        // The result is unused; this only fails fast with that message if the component returns
        // null.
        Objects.requireNonNull(
            appServiceComponent.getActivityDependency(),
            "Cannot return null from a non-@Nullable component method"
        )
        practiceManager = Objects.requireNonNull(
            appServiceComponent.getCartRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        analyticsManager = Objects.requireNonNull(
            appServiceComponent.getAnalytics(),
            "Cannot return null from a non-@Nullable component method"
        )

        // Presenters kept in this store outlive a configuration change, unlike this activity
        // instance.
        presenterStore = ViewModelProvider(this).get(PresenterStore::class.java)

        // Create the app update manager once and share it
        val updateComponent = synchronized(pe.r_2::class.java) {
            if (pe.r_2.g == null) {
                pe.r_2.g = y3.g1_2(pe.h_2(applicationContext ?: this, 0))
            }
            pe.r_2.g
        }
        appUpdateManager = (updateComponent.f as ve.t_2).b() as pe.b_2

        // Add 'force update' alerts when needed
        val practiceObserver = ti.c_2(hi.e<AppVersion> { practice ->
            val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName
            val latestVersion = AppVersion.parse(currentVersion)
            appUpdateManager.b()
                .d(ye.c_2.a, DownloadedUpdateListener<pe.a_2>(this, practice, latestVersion))
        })
        // Practices without a required version are filtered out first, so the !! in
        // ResultExtractor cannot throw.
        ni.y_2(ni.n(practiceManager.getPractice(), NonNullResultFilter), ResultExtractor)
            .n()
            .C(di.b_2.a())
            .H(practiceObserver)
        // Held in the collection that onDestroy calls d() on.
        disposables.c(practiceObserver)

        // Only below API 27 is the colour set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            window.navigationBarColor = w.a_2.c(this, R.color.bottom_nav_bar)
        }
    }

    companion object {
        /**
         * Lets DownloadedUpdateListener reach the private update manager.
         */
        fun getAppUpdateManager(activity: MainActivity): pe.b_2 {
            return activity.appUpdateManager
        }
    }

    override fun onDestroy() {
        disposables.d()
        analyticsManager.release()
        super.onDestroy()
    }

    /**
     * With one back-stack entry, this relaunches the task at the first parent whose start
     * destination differs from the current one. It returns false when no parent qualifies, and
     * otherwise navigates up normally.
     */
    override fun onSupportNavigateUp(): Boolean {
        val useUpNav = DateFormatter.usesMainNavController(this)
        var destinationMatch: k? = null
        val finalNavController = if (useUpNav) {
            navController
        } else {
            androidx.navigation.r_2.b(v.b_2.e(this))
                ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131362394")
        }

        // Find the start destination of the graph
        var currentDestination: k? = finalNavController.g()
        val startDestinationIds: MutableSet<Int> = HashSet()
        while (currentDestination is l_2) {
            currentDestination = currentDestination.p(currentDestination.p, true)
        }
        // Throws if the controller has no graph.
        startDestinationIds.add(currentDestination!!.i)

        finalNavController.e()
        if (finalNavController.f() == 1) {
            // Only one entry on the back stack: start the parent's task from a deep link
            val currentEntry = finalNavController.e()
            var destinationId = currentEntry.i
            var parent: l_2? = currentEntry.h
            while (parent != null) {
                // A destination that is its parent's start destination is skipped; the walk moves
                // one level up.
                if (parent.p != destinationId) {
                    val bundle = Bundle()
                    val activity = finalNavController.b
                    // The launch intent and its deep-link arguments are copied only when it
                    // carried data.
                    if (activity != null && activity.intent != null && finalNavController.b.intent.data != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", finalNavController.b.intent)
                        val match = finalNavController.d.m(j_2(finalNavController.b.intent))
                        if (match != null) {
                            bundle.putAll(match.g.e(match.h))
                        }
                    }
                    val context = finalNavController.a_5
                    // An Activity context relaunches its own class; otherwise the package launch
                    // intent, or an empty Intent, is used.
                    val intent: Intent = if (context is Activity) {
                        Intent(context, context.javaClass)
                    } else {
                        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
                    }
                    intent.addFlags(268468224)
                    val graph = finalNavController.g()
                    val parentId = parent.i
                    if (graph != null) {
                        // Look up the parent destination in the graph
                        val deque = ArrayDeque<k>()
                        deque.add(graph)
                        // Breadth-first search that stops at the first node with the parent's id.
                        while (!deque.isEmpty() && destinationMatch == null) {
                            val node = deque.poll()
                            if (node.i == parentId) {
                                destinationMatch = node
                                continue
                            }
                            if (node is l_2) {
                                val iterator = l_2.a(node)
                                while (iterator.hasNext()) {
                                    deque.add(iterator.next() as k)
                                }
                            }
                        }
                        if (destinationMatch == null) {
                            val displayName = k.k(context, parentId)
                            throw IllegalArgumentException(
                                "Navigation destination $displayName cannot be found in the navigation graph $graph"
                            )
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", destinationMatch.h())
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle)
                    // Without a graph no ids were set, so the graph error is reported first.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw IllegalStateException("You must call setGraph() before constructing the deep link")
                        }
                        throw IllegalStateException("You must call setDestination() before constructing the deep link")
                    }
                    val taskStackBuilder = v.p_2(context)
                    taskStackBuilder.e(Intent(intent))
                    // Every intent in the stack carries the deep-link intent.
                    for (index in 0 until taskStackBuilder.g.size) {
                        taskStackBuilder.g[index].putExtra("android-support-nav:controller:deepLinkIntent", intent)
                    }
                    taskStackBuilder.i()
                    // This activity finishes so the rebuilt task stands in its place.
                    finalNavController.b?.finish()
                    return true
                }
                destinationId = parent.i
                parent = parent.h
            }
            return false
        }
        return finalNavController.l()
    }

    /**
     * The factory runs only when the key has no presenter (or maps to null); later calls return
     * the stored one.
     */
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

    fun removePresenter(presenterKey: String) {
        presenterStore.presenters.remove(presenterKey)
    }
}
