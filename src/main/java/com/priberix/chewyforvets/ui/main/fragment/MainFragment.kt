/*
 * Hosts a five-tab bottom-navigation screen where each tab is its own NavHostFragment, added to
 * the child fragment manager under the tag "bottomNavigation#index" in the order home,
 * prescriptions, orders, directory, account. onCreateView binds the layout and calls
 * setupNavigation, which attaches only the selected tab's host, installs the selection,
 * reselection and back-stack listeners, and switches tabs for a deep-link launch intent.
 * onViewCreated obtains the presenter, and onStart attaches it. onStart then subscribes to the
 * presenter's state stream to drive tab visibility, the pending badge, bottom bar visibility and a
 * one-time biometric prompt. It also routes the tabs' click streams into tab switches. The
 * presenter is detached in onStop and the binding cleared in onDestroyView, so every binding!! use
 * depends on the view existing.
 */
package com.priberix.chewyforvets.ui.main.fragment

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.base.getActivityComponent
import app.main.BottomNavListener
import app.main.MainEvent
import app.main.MainViewModel
import app.main.MainViewModelFactory
import app.main.MainViewState
import app.status.Status
import app.ui.widgets.KeyboardStatusObservable
import biometric.BiometricBottomSheet
import com.jakewharton.rxbinding4.view.clicks
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.MainActivity
import com.priberix.chewyforvets.ui.main.pages.account.AccountFragment
import com.priberix.chewyforvets.ui.main.pages.directory.DirectoryFragment
import com.priberix.chewyforvets.ui.main.pages.home.HomeFragment
import com.priberix.chewyforvets.ui.main.pages.orders.OrdersFragment
import com.priberix.chewyforvets.ui.main.pages.prescription.PrescriptionsFragment
import com.priberix.chewyforvets.ui.view.SplitButtonView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.di3.analytics
import app.di3.appointmentRepository
import app.di3.cartRepository
import app.di3.mainActivity
import app.di3.notificationManager
import app.di3.orderRepository
import app.di3.preferences
import app.binding.MainLayoutBinding as MainFragmentBinding
import extensions.hide
import extensions.lambdaSubscriber
import extensions.show
import kotlin.jvm.internal.Ref
import mvi.MviIntent
import mvi.MviView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import user.CapabilityAction
import ei.*

class MainFragment : BaseFragment(), MviView<MainViewState> {
    // Set in onCreateView and cleared in onDestroyView; every observer in onStart reads it with
    // !!.
    var binding: MainFragmentBinding? = null

    // Assigned in onViewCreated, which runs before onStart uses it.
    lateinit var presenter: MainViewModel

    // Created in onCreateView, before setupNavigation and before onStart subscribes to its dialog
    // and buttons.
    lateinit var biometricBottomSheet: BiometricBottomSheet

    // Kept so setupNavigation can remove the back-stack listener it added on an earlier call
    // before adding a new one.
    private var registeredBackStackListener: NavigationBackStackListener? = null

    override fun isLoginScreen(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.main_fragment, container, false)
        // Id reported in the exception when a required view is missing from the layout.
        var missingViewId = R.id.bottom_navigation
        val bottomNavigationView =
            rootView.findViewById<BottomNavigationView?>(R.id.bottom_navigation)
        if (bottomNavigationView != null) {
            val navigationHostFragmentView =
                rootView.findViewById<FragmentContainerView?>(R.id.main_nav_host_fragment)
            if (navigationHostFragmentView != null) {
                binding = MainFragmentBinding(
                    rootView as ConstraintLayout,
                    bottomNavigationView,
                    navigationHostFragmentView,
                )
                biometricBottomSheet = BiometricBottomSheet(requireActivity())
                // Must run after binding is assigned, because setupNavigation reads the bottom bar
                // through binding!!.
                setupNavigation()

                // Orders and directory start hidden; the capability observers in onStart show them
                // once a user with the right access appears in state.
                binding!!.bottomNavigation.menu.findItem(R.id.orders_graph).isVisible = false
                binding!!.bottomNavigation.menu.findItem(R.id.directory_graph).isVisible = false

                return binding!!.root
            }

            missingViewId = R.id.main_nav_host_fragment
        }

        val resourceName = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    // setupNavigation runs again on every resume; existing hosts are reused by tag and the old
    // back-stack listener is replaced, so repeated calls do not add fragments or stack listeners.
    override fun onResume() {
        super.onResume()
        setupNavigation()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)

        val biometricSheetObserver = ti.c_2(hi.e<Boolean> {
            biometricBottomSheet.dialog.show()
        })
        // The prompt needs isUsingFingerprint to be exactly false, so a null value never shows it,
        // and the account tab must not be selected. take(1) shows the sheet at most once per
        // onStart. Example: available true, dismissed false, isUsingFingerprint false, home tab
        // selected gives true, and the sheet opens.
        presenter.stateSubject.map(Function<MainViewState, Boolean> {
            it.isUsingFingerprint == false && it.biometricsAvailable && !it.biometricsIncentiveDismissed &&
                binding!!.bottomNavigation.selectedItemId != R.id.account_graph
        })
            .filter(Predicate<Boolean> { it })
            .take(1)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(biometricSheetObserver)
        disposables.add(biometricSheetObserver)

        val rightButton = (biometricBottomSheet.binding.splitButton as SplitButtonView).binding.rightButton
        // Storing the flag under "pref_biometric_sign_in" and closing the sheet happen together,
        // so the prompt is not left open after the choice is recorded.
        val biometricSignInObserver = ti.c_2(hi.e<Unit> {
            preferencesManager.repository.putBoolean("pref_biometric_sign_in", true)
            biometricBottomSheet.dialog.dismiss()
        })
        fh.a_2(rightButton).c().C(di.b_2.a()).H(biometricSignInObserver)
        disposables.c(biometricSignInObserver)

        val directoryVisibilityObserver = ti.c_2(hi.e<Boolean> { isVisible ->
            binding!!.bottomNavigation.menu.findItem(R.id.directory_graph).isVisible = isVisible
        })
        // States with no user are skipped, so the tab keeps its last visibility (hidden from
        // onCreateView) until a user arrives. distinctUntilChanged touches the menu only when
        // canReadClient flips.
        presenter.stateSubject.filter(Predicate<MainViewState> { it.user != null }).map(
            Function<MainViewState, Boolean> { it.user!!.canReadClient() },
        ).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(directoryVisibilityObserver)
        disposables.add(directoryVisibilityObserver)

        val ordersVisibilityObserver = ti.c_2(hi.e<Boolean> { isVisible ->
            binding!!.bottomNavigation.menu.findItem(R.id.orders_graph).isVisible = isVisible
        })
        presenter.stateSubject.filter(Predicate<MainViewState> { it.user != null }).map(
            Function<MainViewState, Boolean> { state ->
                // Orders are shown only with read access to the "Order" resource.
                val orderPermission = state.user!!.capabilities!!.find { it.name == "Order" }
                orderPermission?.actions?.contains(CapabilityAction.READ) ?: false
            },
        ).n().C(di.b_2.a()).H(ordersVisibilityObserver)
        disposables.c(ordersVisibilityObserver)

        // Status.Idle hides the bottom bar and every other status shows it. The status comes from
        // KeyboardStatusChangedEvent intents emitted by observeState.
        val bottomNavigationStateObserver = lambdaSubscriber(Consumer<Status> {
            if (it is Status.Idle) {
                binding!!.bottomNavigation.hide()
            } else {
                binding!!.bottomNavigation.show()
            }
        })
        presenter.stateSubject.map(Function<MainViewState, Status> { it.keyboardStatus })
            .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(bottomNavigationStateObserver)
        disposables.add(bottomNavigationStateObserver)

        val pendingBadgeObserver = ti.c_2(hi.e<Boolean> { hasPendingOrderOrHasTrackingInfo ->
            binding!!.bottomNavigation.getChildAt(0).let {
                val menuItemView = it as BottomNavigationMenuView
                menuItemView.getChildAt(1).let { it2 ->
                    val bottomNavigationItemView = it2 as BottomNavigationItemView
                    // The lookup searches the whole item for a badge that is already present.
                    val badgeView = bottomNavigationItemView.findViewById<ImageView?>(R.id.badge)
                    // Inflates only when no badge is present, so repeated true states cannot stack
                    // badges. The inflated layout is attached directly to the item view.
                    if (hasPendingOrderOrHasTrackingInfo && badgeView == null) {
                        LayoutInflater.from(requireActivity())
                            .inflate(R.layout.pending_badge, bottomNavigationItemView, true)
                    }

                    // On false, the existing badge is removed from whatever parent holds it; when
                    // there is none, nothing happens.
                    if (!hasPendingOrderOrHasTrackingInfo) {
                        badgeView?.let {
                            (it.parent as ViewGroup).removeView(it)
                        }
                    }
                }
            }
        })
        presenter.stateSubject.map(Function<MainViewState, Boolean> { it.showPendingBadge })
            .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(pendingBadgeObserver)
        disposables.add(pendingBadgeObserver)

        // The tag index follows navGraphIds in setupNavigation (0 home, 1 prescriptions, 3
        // directory). Each lookup takes the primary navigation fragment of that host's own child
        // manager. Nothing is wired when the host or that fragment is absent at onStart, or when
        // it is of another type.
        childFragmentManager.findFragmentByTag("bottomNavigation#0")?.childFragmentManager?.primaryNavigationFragment?.let { homeFragment ->
            if (homeFragment is HomeFragment) {
                // A prescriptions tap on home records the analytics event with source "Home",
                // marks the prescriptions page as opened from home and then selects its tab. If
                // that page is not a PrescriptionsFragment, the tab is not changed.
                val prescriptionsObserver = ti.c_2(hi.e<Unit> {
                    childFragmentManager.findFragmentByTag("bottomNavigation#1")?.childFragmentManager?.primaryNavigationFragment?.let {
                        if (it is PrescriptionsFragment) {
                            analyticsManager.track(AnalyticsEvent.PrescriptionsOpened("Home"))

                            it.openedFromHome = true

                            binding!!.bottomNavigation.selectedItemId = R.id.prescriptions_graph
                        }
                    }
                })
                homeFragment.prescriptionsClicks.C(di.b_2.a()).H(prescriptionsObserver)
                disposables.c(prescriptionsObserver)

                // Unlike the observer above, the tab switch here happens whenever the
                // prescriptions host has a primary fragment; only setting showPending needs it to
                // be a PrescriptionsFragment.
                val pendingPrescriptionsObserver = ti.c_2(hi.e<Unit> {
                    childFragmentManager.findFragmentByTag("bottomNavigation#1")?.childFragmentManager?.primaryNavigationFragment?.let {
                        if (it is PrescriptionsFragment) {
                            it.showPending = true
                        }

                        binding!!.bottomNavigation.selectedItemId = R.id.prescriptions_graph
                    }
                })
                homeFragment.pendingPrescriptionsClicks.C(di.b_2.a()).H(pendingPrescriptionsObserver)
                disposables.c(pendingPrescriptionsObserver)

                val directoryObserver = ti.c_2(hi.e<Unit> {
                    childFragmentManager.findFragmentByTag("bottomNavigation#3")?.childFragmentManager?.primaryNavigationFragment?.let {
                        if (it is DirectoryFragment) {
                            it.openedFromHome = true

                            binding!!.bottomNavigation.selectedItemId = R.id.directory_graph
                        }
                    }
                })
                homeFragment.directoryClicks.C(di.b_2.a()).H(directoryObserver)
                disposables.c(directoryObserver)
            }
        }

        // Each of the remaining tabs exposes homeClicks. Every one of them selects the home tab,
        // which goes through the BottomNavListener set in setupNavigation.
        childFragmentManager.findFragmentByTag("bottomNavigation#1")?.childFragmentManager?.primaryNavigationFragment?.let {
            if (it is PrescriptionsFragment) {
                val homeObserver = ti.c_2(hi.e<Unit> {
                    binding!!.bottomNavigation.selectedItemId = R.id.home_graph
                })
                it.homeClicks.C(di.b_2.a()).H(homeObserver)
                disposables.c(homeObserver)
            }
        }

        childFragmentManager.findFragmentByTag("bottomNavigation#2")?.childFragmentManager?.primaryNavigationFragment?.let {
            if (it is OrdersFragment) {
                val homeObserver = ti.c_2(hi.e<Unit> {
                    binding!!.bottomNavigation.selectedItemId = R.id.home_graph
                })
                it.homeClicks.C(di.b_2.a()).H(homeObserver)
                disposables.c(homeObserver)
            }
        }

        childFragmentManager.findFragmentByTag("bottomNavigation#3")?.childFragmentManager?.primaryNavigationFragment?.let {
            if (it is DirectoryFragment) {
                val homeObserver = ti.c_2(hi.e<Unit> {
                    binding!!.bottomNavigation.selectedItemId = R.id.home_graph
                })
                it.homeClicks.C(di.b_2.a()).H(homeObserver)
                disposables.c(homeObserver)
            }
        }

        childFragmentManager.findFragmentByTag("bottomNavigation#4")?.childFragmentManager?.primaryNavigationFragment?.let {
            if (it is AccountFragment) {
                val homeObserver = ti.c_2(hi.e<Unit> {
                    binding!!.bottomNavigation.selectedItemId = R.id.home_graph
                })
                it.homeClicks.C(di.b_2.a()).H(homeObserver)
                disposables.c(homeObserver)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with attach in onStart, so the presenter only holds this view while the fragment
        // is started.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = requireActivity().getActivityComponent()
        sessionManager = component.appointmentRepository
        userManager = component.orderRepository
        practiceManager = component.cartRepository
        preferencesManager = component.analytics
        orderManager = component.notificationManager
        analyticsManager = component.preferences
        val mainActivity = component.mainActivity
        // The presenter is looked up or created by the activity under the key
        // "MainFragmentPresenter", with the factory supplying its dependencies from the activity
        // component.
        presenter = mainActivity.getOrCreatePresenter(
            "MainFragmentPresenter",
            MainViewModelFactory(
                component.analytics,
                component.notificationManager,
                component.orderRepository,
            ),
        ) as MainViewModel
    }

    override fun observeState(): Flowable<MviIntent> {
        // Three intent sources feed the presenter: each dismissal of the biometric sheet becomes
        // EmptyEvent, the inherited biometricEvents pass through, and keyboard status changes seen
        // on the nav host container become KeyboardStatusChangedEvent. The keyboard source keeps
        // only the newest value under backpressure.
        val biometricSheetIntents = biometricBottomSheet.dismissSubject.onBackpressureLatest().map(
            Function<Any, MviIntent> { MainEvent.EmptyEvent },
        )
        val navigationIntents = Flowable.create(KeyboardStatusObservable<Status>(binding!!.mainNavHostFragment), BackpressureStrategy.LATEST).map(
            Function<Status, MviIntent> { MainEvent.KeyboardStatusChangedEvent(it) },
        )
        return ei.e.B(
            biometricSheetIntents,
            biometricEvents,
            navigationIntents,
        )
    }

    fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int,
    ): NavHostFragment {
        // Reuse the NavHostFragment already added under this tag, otherwise create and add a new one.
        var navHostFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        if (navHostFragment != null)
            return navHostFragment

        // A graph id of 0 means no graph, so no arguments are set. Otherwise the id goes under the
        // argument key NavHostFragment reads its graph from.
        val bundle: Bundle? = if (navGraphId != 0) Bundle() else null
        if (bundle != null)
            bundle.putInt("android-support-nav:fragment:graphId", navGraphId)

        navHostFragment = NavHostFragment()
        if (bundle != null)
            navHostFragment.arguments = bundle

        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.main_nav_host_fragment, navHostFragment, fragmentTag)
        // commitNow adds the fragment synchronously, so the caller can read navController.graph
        // right after this returns.
        transaction.commitNow()

        return navHostFragment
    }

    fun setupNavigation() {
        val navGraphIds = listOf(
            R.navigation.home_graph,
            R.navigation.prescriptions_graph,
            R.navigation.orders_graph,
            R.navigation.directory_graph,
            R.navigation.account_graph,
        )

        val fragmentManager = childFragmentManager
        val intent: Intent = activity?.intent ?: Intent()

        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        // The Ref holders are passed to the listeners below, so updates they make to the selected
        // tag, first-tab flag and graph id are shared with one another.
        val firstFragmentGraphId = Ref.IntRef().also { it.element = 0 }

        // Menu item ids must equal graph ids for the selection check to match. Example: if the
        // selected item id equals the orders graph id, index 2 is attached and the other four are
        // detached. It is not made primary, because only index 0 is ever set as the primary
        // navigation fragment here.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            val navHostFragment: NavHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)

            val graphId = navHostFragment.navController.graph.id
            if (index == 0) firstFragmentGraphId.element = graphId

            graphIdToTagMap.put(graphId, fragmentTag)

            if (binding!!.bottomNavigation.selectedItemId == graphId) {
                val navController = navHostFragment.navController
                selectedNavController.value = navController
                (activity as MainActivity).navController = navController

                val isPrimaryNavFragment = index == 0

                val transaction = fragmentManager.beginTransaction()
                transaction.attach(navHostFragment)
                if (isPrimaryNavFragment) transaction.setPrimaryNavigationFragment(navHostFragment)

                transaction.commitNow()
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.detach(navHostFragment)
                transaction.commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String>().also {
            // Null when the selected item id matches no graph id in the map.
            it.element = graphIdToTagMap.get(binding!!.bottomNavigation.selectedItemId)
        }

        // The home graph's tag, used by the listeners to tell whether the user is on the first
        // tab.
        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)
        val isOnFirstFragment = Ref.BooleanRef().also { it.element = selectedItemTag.element == firstFragmentTag }
        binding!!.bottomNavigation.setOnNavigationItemSelectedListener(
            BottomNavListener(
                this,
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavController
            )
        )
        binding!!.bottomNavigation.setOnNavigationItemReselectedListener(
            NavigationItemReselectedListener(
                this,
                graphIdToTagMap,
                fragmentManager
            )
        )

        // Select the tab whose graph handles the launch intent as a deep link.
        val bottomNavigationView = binding!!.bottomNavigation
        // Runs after the selection listener is installed, so changing selectedItemId here goes
        // through BottomNavListener. obtainNavHostFragment returns the hosts created above. If
        // several graphs accept the intent, the last one checked decides the selected tab.
        navGraphIds.forEachIndexed { index, navGraphId ->
            val navHostFragment: NavHostFragment = obtainNavHostFragment(fragmentManager, "bottomNavigation#$index", navGraphId)

            if (navHostFragment.navController.handleDeepLink(intent)) {
                val selectedItemId = bottomNavigationView.selectedItemId
                val graphId = navHostFragment.navController.graph.id

                if (selectedItemId != graphId) {
                    bottomNavigationView.selectedItemId = navHostFragment.navController.graph.id
                }
            }
        }

        // setupNavigation runs from both onCreateView and onResume; removing the earlier listener
        // keeps exactly one registered.
        registeredBackStackListener?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        val backStackListener = NavigationBackStackListener(
            this,
            isOnFirstFragment,
            fragmentManager,
            firstFragmentTag,
            firstFragmentGraphId,
            selectedNavController,
        )

        fragmentManager.addOnBackStackChangedListener(backStackListener)
        registeredBackStackListener = backStackListener

        // Pushes the navController of the tab selected in the first loop to the activity once
        // more. If no tab matched, the value is null and the activity is left unchanged.
        val navController = selectedNavController.value
        if (navController != null && activity is MainActivity)
            (activity as MainActivity).navController = navController
    }
}
