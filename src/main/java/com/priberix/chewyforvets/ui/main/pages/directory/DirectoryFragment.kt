/*
 * Builds a directory screen with a two-tab strip that slides a clients list and a pets list in and
 * out, plus a create-client button and a home icon. Tab selections are pushed into tabEvents,
 * which the presenter reads through observeState; presenter state flows back through three
 * subscriptions made in onResume that select a tab and set the button's visibility. The presenter
 * is obtained in onViewCreated, attached in onResume and detached in onPause. The click listeners
 * and the button callbacks hold the binding that existed when they were created. On tablets, item
 * clicks also update the selection processors and replace the current destination instead of
 * sliding a new one in.
 */
package com.priberix.chewyforvets.ui.main.pages.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavOptions
import app.base.BaseFragment
import app.base.getActivityComponent
import app.binding.DirectoryFragmentBinding
import app.directory.state.ClientsAnimationEndHandler
import app.directory.state.DirectoryEvent
import app.directory.state.DirectoryFragmentViewModel
import app.directory.state.DirectoryViewModel
import app.directory.state.DirectoryViewModelFactory
import app.directory.state.PetsAnimationEndHandler
import app.pets.stream.PetsEvent
import app.util.buildSlideOptionsWithDefaults
import app.util.findChildViewById
import app.view.ViewUtils
import app.zip.DateFormatter
import bj.i_2
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.clients.view.ClientsView
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetsView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import dashboard.ClientsEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.PublishProcessor
import hi.f_2
import hi.g_2
import presenter.PresenterView
import presenter.UiEvent
import user.CapabilityAction
import xi.c_2
import ei.*

class DirectoryFragment : BaseFragment(), PresenterView<DirectoryFragmentViewModel> {
    // Receives one event per tab selection, carrying the tab position; its only reader is
    // observeState.
    private val tabEvents = PublishProcessor.create<DirectoryEvent.DirectorySelectedTabChangedEvent>()
    // Fed by home-icon clicks and exposed as homeClicks; despite its name, the create-client
    // button does not emit here.
    private val createClientClicks = PublishProcessor.create<Unit>()
    // Assigned in onViewCreated, which runs before onResume, so attach and detach find it set.
    private lateinit var presenter: DirectoryViewModel
    // One-shot flag written through openedFromHome and cleared by the next onResume.
    private var resetTabOnResume = false
    // Non-null only between onCreateView and onDestroyView; every binding!! below assumes it runs
    // inside that window.
    private var binding: DirectoryFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.directory_fragment, container, false)

        // Required views must be present in the inflated layout; optional ones are only looked up.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val clients = findChildViewById(view, R.id.clients_view) as ClientsView?
            ?: missingView(R.id.clients_view)
        findChildViewById(view, R.id.container) as FrameLayout?
            ?: missingView(R.id.container)
        val fab = findChildViewById(view, R.id.create_client_fab) as ExtendedFloatingActionButton?
            ?: missingView(R.id.create_client_fab)
        findChildViewById(view, R.id.directory_nav_host_fragment) as FragmentContainerView?
        findChildViewById(view, R.id.divider)
            ?: missingView(R.id.divider)
        findChildViewById(view, R.id.divider2)
        findChildViewById(view, R.id.guideline1) as Guideline?
        val homeIcon = findChildViewById(view, R.id.home_icon) as ImageView?
            ?: missingView(R.id.home_icon)
        val pets = findChildViewById(view, R.id.pets_view) as PetsView?
            ?: missingView(R.id.pets_view)
        val tabs = findChildViewById(view, R.id.tab_layout) as TabLayout?
            ?: missingView(R.id.tab_layout)
        findChildViewById(view, R.id.toolbar) as ConstraintLayout?
            ?: missingView(R.id.toolbar)
        findChildViewById(view, R.id.toolbar_title) as TextView?
            ?: missingView(R.id.toolbar_title)

        // Only six of the looked-up views go into the binding; the rest are checked for presence
        // and then dropped.
        binding = DirectoryFragmentBinding(view as ConstraintLayout, clients, fab, homeIcon, pets, tabs)

        // Home-icon taps emit Unit on createClientClicks, which outside code reads as homeClicks.
        homeIcon.setOnClickListener {
            createClientClicks.onNext(Unit)
        }

        // Tab order sets the positions used below: clients is position 0, which equals
        // defaultTabIndex, and pets is position 1.
        binding!!.tabLayout.apply {
            newTab().apply {
                setText(R.string.clients)
                addTab(this)
            }

            newTab().apply {
                setText(R.string.pets)
                addTab(this)
            }
        }

        // Reselecting the current tab does nothing, and unselect is ignored; only onTabSelected
        // animates and reports.
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                hideKeyboard()
                tab?.let {
                    when (it.position) {
                        defaultTabIndex -> {
                            binding!!.apply {
                                clientsView.apply {
                                    visibility = View.VISIBLE

                                    // From-X is minus the view's current width, so clients slides
                                    // in from the left. With a width of 1080 it moves from -1080
                                    // to 0; an unlaid-out view of width 0 does not move.
                                    val translateAnimation = TranslateAnimation(
                                        -width.toFloat(), 0f, 0f, 0f
                                    ).apply {
                                        duration = resources.getInteger(
                                            R.integer.tab_animation_duration
                                        ).toLong()
                                    }

                                    startAnimation(translateAnimation)
                                }

                                // Pets slides right by its own width, from 0 to width. It gets
                                // PetsAnimationEndHandler as the listener for the end of that
                                // animation.
                                petsView.apply {
                                    val translateAnimation = TranslateAnimation(
                                        0f, width.toFloat(), 0f, 0f
                                    ).apply {
                                        duration = resources.getInteger(
                                            R.integer.tab_animation_duration
                                        ).toLong()
                                        setAnimationListener(
                                            PetsAnimationEndHandler(
                                                petsView
                                            )
                                        )
                                    }

                                    startAnimation(translateAnimation)
                                }
                            }
                        }
                        // Mirror case for pets: pets enters from +width, and clients leaves toward
                        // -width with ClientsAnimationEndHandler attached.
                        1 -> {
                            binding!!.apply {
                                petsView.apply {
                                    visibility = View.VISIBLE

                                    val translateAnimation = TranslateAnimation(
                                        width.toFloat(), 0f, 0f, 0f
                                    ).apply {
                                        duration = resources.getInteger(
                                            R.integer.tab_animation_duration
                                        ).toLong()
                                    }

                                    startAnimation(translateAnimation)
                                }

                                clientsView.apply {
                                    val translateAnimation = TranslateAnimation(
                                        0f, -width.toFloat(), 0f, 0f
                                    ).apply {
                                        duration = resources.getInteger(
                                            R.integer.tab_animation_duration
                                        ).toLong()
                                        setAnimationListener(
                                            ClientsAnimationEndHandler(
                                                clientsView
                                            )
                                        )
                                    }

                                    startAnimation(translateAnimation)
                                }
                            }
                        }
                        else -> {
                            // Positions other than 0 and 1 throw before any event is emitted.
                            throw Exception("Unknown tab for Prescriptions")
                        }
                    }

                    // Emitted after both animations start; the position is the tab's index, 0 or
                    // 1.
                    tabEvents.onNext(
                        DirectoryEvent.DirectorySelectedTabChangedEvent(
                            it.position
                        )
                    )
                }
            }
        })

        // Each listener captures this binding instance, not the nullable field, so it keeps a
        // reference to these views.
        binding!!.run {
            with(clientsView) {
                clientClickListener = ClientClickListener(this, this@run, this@DirectoryFragment)
                extendedButtonCallback = ClientsFabExtendCallback(this@run)
            }

            with(petsView) {
                petClickListener = PetClickListener(this@run, this@DirectoryFragment)
                extendedButtonCallback = PetsFabExtendCallback(this@run)
            }
        }

        // Opens the create/edit-client destination with slide-up enter and slide-out pop-exit
        // animations and no arguments.
        binding!!.createClientFab.setOnClickListener {
            navController.navigate(
                R.id.createEditClientFragment,
                null,
                NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_up_fade_in)
                    .setPopExitAnim(R.anim.slide_out_fade_out)
                    .build()
            )
        }

        // Passes false for the button before any state has arrived; the state subscriptions in
        // onResume set it afterwards.
        ViewUtils.setVisible(binding!!.createClientFab, false, View.GONE)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the listeners built in onCreateView still hold the old
        // binding.
        binding = null
    }

    // EventCastMapper returns each tab event unchanged but typed as UiEvent, so the presenter sees
    // only tab changes from this view.
    override fun observeState(): ei.e<UiEvent> = tabEvents.x(EventCastMapper)

    override fun onResume() {
        super.onResume()
        // Attaching comes before the reset event below, so that event is emitted after the
        // presenter is attached.
        presenter.attach(this)

        // Cleared before emitting, so only the first resume after openedFromHome is set pushes the
        // default tab.
        if (resetTabOnResume) {
            resetTabOnResume = false
            tabEvents.onNext(
                DirectoryEvent.DirectorySelectedTabChangedEvent(
                    defaultTabIndex
                )
            )
        }

        // The lambda returns true only when the state's selectedTab differs from the tab shown.
        // For example, shown 0 and state 1 gives true, and getTabAt(1) is selected. That selection
        // runs onTabSelected, which animates and emits position 1 back into tabEvents; a state
        // that already matches the strip yields false.
        viewDisposables.c(
            presenter.stateSubject
                .q {
                    binding!!.tabLayout.selectedTabPosition != it.selectedTab
                }
                .x(TabIndexMapper)
                .n()
                .C(di.b_2.a())
                .G {
                    val tabLayout = binding!!.tabLayout
                    // Passing true to selectTab goes through the listener above, so state-driven
                    // switches animate exactly like taps.
                    tabLayout.selectTab(tabLayout.getTabAt(it), true)
                }
        )

        // ConstantFalseMapper turns every state into false, so this block receives false and
        // passes !false, meaning true, to setVisible.
        viewDisposables.c(
            presenter.stateSubject.x(ConstantFalseMapper).n().C(di.b_2.a()).G {
                ViewUtils.setVisible(binding!!.createClientFab, !it, View.GONE)
            }
        )

        // AlwaysTruePredicate accepts every state; CanCreateClientPredicate then turns each state
        // into the permission flag handed to setVisible.
        viewDisposables.c(
            presenter.stateSubject
                .q(AlwaysTruePredicate)
                .x(CanCreateClientPredicate).n()
                .C(di.b_2.a()).G {
                ViewUtils.setVisible(binding!!.createClientFab, it, View.GONE)
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attach in onResume, so the presenter is attached only while the fragment is
        // resumed.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are filled from the activity component's getters as named; the presenter comes
        // from the main activity, keyed by a fixed string, with a factory built from the cart and
        // order repositories.
        requireContext().getActivityComponent().let {
            orderManager = it.getNotificationManager()
            preferencesManager = it.getAnalytics()
            sessionManager = it.getAppointmentRepository()
            userManager = it.getOrderRepository()
            practiceManager = it.getCartRepository()
            analyticsManager = it.getPreferences()
            presenter = it.getMainActivity().getOrCreatePresenter(
                "DirectoryFragmentPresenter",
                DirectoryViewModelFactory(
                    it.getCartRepository(),
                    it.getOrderRepository()
                )
            ) as DirectoryViewModel
        }
    }

    // Implemented by ClientsFabExtendCallback and PetsFabExtendCallback below; the list views call
    // it to shrink or extend the create-client button.
    interface ExtendedButtonCallback {
        fun onShrink()
        fun onExtend()
    }

    // Forwards straight to createClientFab, the same button PetsFabExtendCallback drives.
    class ClientsFabExtendCallback(private val binding: DirectoryFragmentBinding) :
        ExtendedButtonCallback {
        override fun onShrink() {
            binding.createClientFab.shrink()
        }

        override fun onExtend() {
            binding.createClientFab.extend()
        }
    }

    // Opens a client profile. On tablets it first marks the client selected, clears the pet
    // selection with null and pops the back stack. On phones it only navigates, with slide
    // options.
    class ClientClickListener(
        private val clientsView: ClientsView,
        private val binding: DirectoryFragmentBinding,
        private val fragment: DirectoryFragment
    ) :
        ClientsView.ClientClickListener {
        override fun onClientClick(id: String) {
            // isTablet is read three times per click rather than once; each check asks the current
            // context again.
            if (DateFormatter.isTablet(fragment.requireContext())) {
                clientsView.selectedClientChangedProcessor.onNext(
                    ClientsEvent.SelectedClientChangedEvent(
                        id
                    )
                )
                binding.petsView.selectedPetChangedProcessor.onNext(
                    PetsEvent.SelectedPetChangedEvent(null)
                )
            }

            val controller = fragment.navController

            if (DateFormatter.isTablet(fragment.requireContext())) {
                // On tablets the current destination is popped before navigating, so the profile
                // replaces it rather than stacking on top.
                controller.popBackStack()
            }

            val bundle = Bundle().apply {
                // The argument key comes from the client_id_extra string resource, and the
                // destination must read the same key.
                putString(fragment.getString(R.string.client_id_extra), id)
            }

            controller.navigate(
                R.id.clientProfileFragment, bundle,
                if (!DateFormatter.isTablet(fragment.requireContext())) {
                    NavOptions.Builder().buildSlideOptionsWithDefaults()
                } else null
            )
        }
    }

    // Behaves exactly like ClientsFabExtendCallback; both drive createClientFab.
    class PetsFabExtendCallback(private val binding: DirectoryFragmentBinding) :
        ExtendedButtonCallback {
        override fun onShrink() {
            binding.createClientFab.shrink()
        }

        override fun onExtend() {
            binding.createClientFab.extend()
        }
    }

    // Mirror of ClientClickListener for pets: on tablets it selects the pet, clears the client
    // selection, pops and navigates without animation.
    class PetClickListener(private val binding: DirectoryFragmentBinding, private val fragment: DirectoryFragment) :
        PetsView.PetClickListener {
        override fun onPetClick(petId: String?) {
            if (DateFormatter.isTablet(fragment.requireContext())) {
                binding.petsView.selectedPetChangedProcessor.onNext(
                    PetsEvent.SelectedPetChangedEvent(petId)
                )
                binding.clientsView.selectedClientChangedProcessor.onNext(
                    ClientsEvent.SelectedClientChangedEvent(null)
                )
            }

            val controller = fragment.navController

            if (DateFormatter.isTablet(fragment.requireContext())) {
                controller.popBackStack()
            }

            val bundle =
                Bundle().apply { putString(fragment.getString(R.string.petId), petId) }

            controller.navigate(
                R.id.petDetailsFragment,
                bundle,
                if (!DateFormatter.isTablet(fragment.requireContext())) {
                    NavOptions.Builder().buildSlideOptionsWithDefaults()
                } else null
            )
        }
    }

    companion object {
        /**
         * Position of the clients tab; used both by onTabSelected and by the onResume reset.
         */
        const val defaultTabIndex = 0

        /**
         * Extracts selectedTab so the selection subscription receives a plain index.
         */
        private object TabIndexMapper : Function<DirectoryFragmentViewModel, Int> {
            override fun apply(o: DirectoryFragmentViewModel): Int {
                return o.selectedTab
            }
        }

        private object EventCastMapper : Function<DirectoryEvent.DirectorySelectedTabChangedEvent, UiEvent> {
            override fun apply(o: DirectoryEvent.DirectorySelectedTabChangedEvent): UiEvent {
                return o
            }
        }

        /**
         * True only if the user has a capability named "Client" whose actions include CREATE and
         * pimControlled is false. A null user, no such capability, or pimControlled true gives
         * false; find takes the first capability with that name.
         */
        private object CanCreateClientPredicate : Function<DirectoryFragmentViewModel, Boolean> {
            override fun apply(o: DirectoryFragmentViewModel): Boolean {
                val cap = o.user?.capabilities?.find { it.name == "Client" }?.actions
                return cap != null && cap.contains(CapabilityAction.CREATE) && !o.pimControlled
            }
        }

        /**
         * Accepts every state without checking it.
         */
        private object AlwaysTruePredicate : Predicate<DirectoryFragmentViewModel> {
            override fun test(o: DirectoryFragmentViewModel): Boolean {
                return true
            }
        }

        /**
         * Ignores the state and returns false for each one.
         */
        private object ConstantFalseMapper : Function<DirectoryFragmentViewModel, Boolean> {
            override fun apply(o: DirectoryFragmentViewModel): Boolean {
                return false
            }
        }
    }

    /**
     * The home-icon clicks, which MainFragment answers by selecting the home tab.
     */
    val homeClicks: PublishProcessor<Unit>
        get() = createClientClicks

    /**
     * Set by MainFragment before it selects this tab from home's search-by-client button: the
     * next onResume selects the default (clients) tab.
     */
    var openedFromHome: Boolean
        get() = resetTabOnResume
        set(value) {
            // Setting true arms the one-shot default-tab event that the next onResume emits and
            // then clears.
            resetTabOnResume = value
        }
}
