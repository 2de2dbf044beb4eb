/*
 * Hosts the pet-picking step of prescription creation. The layout's recycler lists a client's pets
 * through PetsAdapter, and user actions become RxSelectPetIntent values that intents() hands to
 * RxSelectPetFragmentPresenter. The presenter is fetched from the main activity by a fixed key in
 * onViewCreated, attached in onStart and detached in onStop. It is removed by that key only when
 * the flow moves on to the summary, exits or is cancelled. onStart also reads and clears one-shot
 * back-stack results from the account-connect, add-pet and customer screens, then wires observers
 * on presenter.viewStates that drive visibility, refresh and navigation.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import account.FindAccountType
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import backstack.getCurrentBackStackValue
import backstack.removeCurrentBackStackValue
import app.base.BaseFragment
import base.PresenterFragment
import base.appComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.directory.clients.model.User
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import connect.ConnectType
import databinding.RxSelectPetFragmentBinding
import extensions.collapse
import extensions.setVisible
import extensions.setupToolbar
import extensions.trackEvent
import modules.RxSelectPetModule
import mvi.MviIntent
import mvi.MviView
import navigation.buildAnimated
import pets.PetsAdapter

/**
 * The fields below live as long as the fragment instance, while binding lives only as long as the
 * view. Observers therefore reach views through binding!! and must run only between onCreateView
 * and onDestroyView.
 */
class RxSelectPetFragment : PresenterFragment(), MviView<RxSelectPetViewState> {

    // Subjects who accept events from user interaction with the ui
    val petClickRelay = xi.c_2<RxSelectPetIntent.PetClicked>()
    /**
     * Fed by pull-to-refresh, by the pet-added back-stack flag, and right after a customer id
     * arrives.
     */
    val refreshRelay = xi.c_2<RxSelectPetIntent.Refresh>()
    /**
     * Fed once for each customer id found on the back stack in onStart, always followed by a
     * Refresh.
     */
    val customerIdRelay = xi.c_2<RxSelectPetIntent.CustomerIdReceived>()
    /**
     * Fed by the adapter's add-pet callback. It is not listed in intents(); observeViewState uses
     * it directly to open pet creation for the current client.
     */
    val addPetRelay = xi.c_2<RxSelectPetIntent.AddPet>()
    /**
     * Fed only when the account-connect result carries both a non-empty email and a ConnectType
     * other than UNKNOWN.
     */
    val emailConnectRelay = xi.c_2<RxSelectPetIntent.EmailConnect>()

    /**
     * Assigned in onViewCreated, which runs before onStart attaches it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var presenter: RxSelectPetFragmentPresenter

    /**
     * Nullable so the view tree can be released in onDestroyView while the fragment itself lives
     * on.
     */
    var binding: RxSelectPetFragmentBinding? = null
    /**
     * Rebuilt each time the view is created, so the click streams that observeViewState reads
     * belong to the current adapter.
     */
    lateinit var petsAdapter: PetsAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rx_select_pet_fragment, container, false)
        binding = RxSelectPetFragmentBinding.bind(view)

        binding?.let {
            with(it) {
                // The banner shows only when the arguments hold the email-confirmed flag as true;
                // the false default hides it.
                val emailConfirmed = requireArguments().getBoolean(getString(R.string.emailConfirmed), false)
                emailConfBanner.setVisible(emailConfirmed)
                dismissButton.setOnClickListener { _ ->
                    binding!!.emailConfBanner.collapse()
                    // Removing the flag from the arguments keeps the banner hidden when the view
                    // is recreated, because the check above reads the same arguments.
                    requireArguments().remove(getString(R.string.emailConfirmed))
                }
                toolbar.setupToolbar(
                        2,
                        menuIdRes = R.menu.create_rx_menu,
                        backIconClickListener = { navigateBack() },
                        menuItemClickListener = { item ->
                            when (item) {
                                // Only the cancel item has an action, yet every item, handled or
                                // not, is reported as consumed by returning true.
                                R.id.cancel_rx -> {
                                    showCancelDialog()
                                    true
                                }
                                else -> true
                            }
                        }
                )

                // The four callbacks, as passed: select a pet (sent to the presenter), open that
                // pet's details read-only, a no-op, and add a pet.
                petsAdapter = PetsAdapter(
                    object : PetCard.OnPetIdClickListener {
                        override fun onSelected(petId: String) = petClickRelay.c(RxSelectPetIntent.PetClicked(petId))
                    },
                    object : PetCard.OnPetIdClickListener {
                        // Opening details skips the presenter entirely and passes editable false,
                        // so the view state does not change.
                        override fun onSelected(petId: String) {
                            val bundle = Bundle().apply {
                                putString(getString(R.string.petId), petId)
                                putBoolean(getString(R.string.editable), false)
                            }
                            navController.navigate(
                                    R.id.petDetailsFragment,
                                    bundle,
                                    NavOptions.Builder().buildAnimated()
                            )
                        }
                    },
                    { },
                    { addPetRelay.c(RxSelectPetIntent.AddPet) }
                )
                recycler.adapter = petsAdapter
                recycler.layoutManager = LinearLayoutManager(recycler.context)

                with(refreshLayout) {
                    // Pull-to-refresh starts disabled and stays so until the view state turns it
                    // on.
                    isEnabled = false
                    setOnRefreshListener {
                        refreshRelay.c(RxSelectPetIntent.Refresh)
                    }
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; every observer uses binding!!, so none may still fire after this
        // point.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Attach the presenter
        presenter.attach(this)

        // Get email from the back stack and send it to the presenter if we have it
        if (navController.getCurrentBackStackValue(getString(R.string.chewyAccountConnect), false)) {
            // The email and connect type are read only when the account-connect flag is true. An
            // empty email or an UNKNOWN type suppresses the intent, but the flag is still cleared.
            val email = navController.getCurrentBackStackValue(getString(R.string.email), "")
            val connectType = navController.getCurrentBackStackValue(getString(R.string.connectType), ConnectType.UNKNOWN)

            if (email.isNotEmpty() && ConnectType.UNKNOWN != connectType) {
                emailConnectRelay.c(RxSelectPetIntent.EmailConnect(email, connectType))
            }
            // Clearing the flag makes the result one-shot, so a later onStart does not send the
            // connect intent again.
            navController.removeCurrentBackStackValue(getString(R.string.chewyAccountConnect))
        }

        //If a pet was added then refresh the pet list
        if (navController.getCurrentBackStackValue(getString(R.string.petAdded), false)) {
            // Reloads pets after the add-pet screen set petAdded. Clearing the key stops the
            // reload from repeating on every onStart.
            refreshRelay.c(RxSelectPetIntent.Refresh)
            navController.removeCurrentBackStackValue(getString(R.string.petAdded))
        }

        // A customer id such as "abc" sends CustomerIdReceived("abc") and then Refresh, so the
        // presenter has the id before it reloads. The empty default skips both, and the key is
        // cleared afterwards.
        val customerId = navController.getCurrentBackStackValue(getString(R.string.customerId), "")
        if (customerId.isNotEmpty()) {
            customerIdRelay.c(RxSelectPetIntent.CustomerIdReceived(customerId))
            refreshRelay.c(RxSelectPetIntent.Refresh)

            navController.removeCurrentBackStackValue(getString(R.string.customerId))
        }

        // Setup RX stuff for our view
        observeViewState()
    }

    /**
     * Detaches on every stop; the same stored presenter is attached again in the next onStart.
     */
    override fun onStop() {
        super.onStop()
        // Detach the presenter
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments default to empty strings and go to RxSelectPetModule unchanged.
        val clientEmail = requireArguments().getString(getString(R.string.clientEmail), "")
        val clientId = requireArguments().getString(getString(R.string.clientId), "")

        val component = appComponent(requireContext())
        val module = RxSelectPetModule(clientEmail, clientId)
        // Fills the inherited service fields that trackEvent and the cancel observer use.
        analytics = component.analytics()
        repository = component.repository()
        dataStore = component.dataStore()
        orderProcessor = component.orderProcessor()
        preferencesProvider = component.preferencesProvider()
        analyticsManager = component.analyticsManager()
        val activity = component.mainActivity()
        // This key string must match the one passed to removePresenter in observeViewState.
        presenter = activity.getOrCreatePresenter(
                "RxSelectPetFragmentPresenter",
                RxSelectPetPresenterFactory(
                        module,
                        component.orderProcessor(),
                        component.analytics(),
                        component.preferencesProvider()
                )
        ) as RxSelectPetFragmentPresenter

        // The view event is tracked only on a fresh creation, not when savedInstanceState is
        // non-null after a restore.
        if (savedInstanceState == null) {
            trackEvent("New Rx: Viewed Select Pet", analyticsManager)
        }
    }

    /**
     * Lists the intent sources handed to the presenter: dismissEvents from the base class plus
     * four of the fields. addPetRelay is left out and handled in observeViewState.
     */
    override fun intents(): ei.e<MviIntent> {
        return ei.e.B(
                dismissEvents,
                petClickRelay,
                refreshRelay,
                emailConnectRelay,
                customerIdRelay
        )
    }

    /**
     * Called on each onStart after attach. Each observer is added to disposables, and each touches
     * views only through binding!!.
     */
    private fun observeViewState() {
        // Toolbar container is selected while the list is scrolled
        val scrolledObserver = ti.c_2<Boolean> {
            binding!!.toolbarContainer.isSelected = it
        }
        ei.e.j(BaseFragment.RecyclerScrolledSource(binding!!.recycler)).n().C(di.b_2.a()).H(scrolledObserver)
        disposables.c(scrolledObserver)

        // With loading true (pets or client loading), only the progress bar shows. With loading
        // false, the empty state shows for an empty list and the recycler for a non-empty one, so
        // exactly one of the three is visible. The predicate also requires a non-null
        // accountStatus.
        val petsObserver = ti.c_2<Pair<List<Any>, Boolean>> { (pets, loading) ->
            val showEmpty = !loading && pets.isEmpty()
            val showList = !loading && pets.isNotEmpty()
            binding!!.progressBar.setVisible(loading)
            binding!!.emptyState.setVisible(showEmpty)
            binding!!.recycler.setVisible(showList)
            // The whole item list is replaced, and notifyDataSetChanged redraws every row rather
            // than diffing.
            petsAdapter.items = pets
            petsAdapter.notifyDataSetChanged()
        }
        ni.y_2<RxSelectPetViewState, Pair<List<Any>, Boolean>>(
                ni.n<RxSelectPetViewState>(presenter.viewStates) { it.accountStatus != null }
        ) { Pair(it.pets, it.loadingPets || it.loadingClient) }
                .n().C(di.b_2.a()).H(petsObserver)
        disposables.c(petsObserver)

        val refreshEnabledObserver = ti.c_2<Boolean> { refreshEnabled ->
            binding!!.refreshLayout.isEnabled = refreshEnabled
        }
        // Pull to refresh is only offered after an error or when the loaded client has no pets
        ni.y_2<RxSelectPetViewState, Boolean>(presenter.viewStates) { state ->
            state.error != null ||
                    (state.loaded && state.client.let { client -> client != null && client.pets.isNullOrEmpty() })
        }.n().C(di.b_2.a()).H(refreshEnabledObserver)
        disposables.c(refreshEnabledObserver)

        val errorObserver = ti.c_2<Throwable> { error ->
            binding!!.progressBar.setVisible(false)
            // Hides the progress bar before showError so an error never leaves the spinner
            // running.
            showError(error)
        }
        // The inner predicate tests error == null and the outer one error != null. The error!!
        // unwrap relies on that non-null predicate placed before it.
        ni.y_2<RxSelectPetViewState, Throwable>(
                ni.n<RxSelectPetViewState>(
                        ni.i_2<RxSelectPetViewState, Boolean>(presenter.viewStates) { it.error == null }
                ) { it.error != null }
        ) { it.error!! }.C(di.b_2.a()).H(errorObserver)
        disposables.c(errorObserver)

        // Hides the progress bar once a state has pets and a non-null accountStatus, apart from
        // the list observer above.
        val petsShownObserver = ti.c_2<RxSelectPetViewState> {
            binding!!.progressBar.setVisible(false)
        }
        ni.m0_2(ni.n<RxSelectPetViewState>(presenter.viewStates) { it.pets.isNotEmpty() && it.accountStatus != null })
                .C(di.b_2.a()).H(petsShownObserver)
        disposables.c(petsShownObserver)

        val refreshingObserver = ti.c_2<Boolean> {
            binding!!.refreshLayout.isRefreshing = it
            // Starting a refresh hides the empty state at once. Finishing does not show it again;
            // the list observer handles that.
            if (it) {
                binding!!.emptyState.setVisible(false)
            }
        }
        ni.y_2<RxSelectPetViewState, Boolean>(presenter.viewStates) { it.refreshing }
                .n().C(di.b_2.a()).H(refreshingObserver)
        disposables.c(refreshingObserver)

        val addPetObserver = ti.c_2<Client> { client ->
            val bundle = Bundle()
            // Passes a User built from the client's full name and id, and marks the
            // create-prescription flow for the pet-creation screen.
            bundle.putParcelable(getString(R.string.client), User(client.fullName, client.id))
            bundle.putBoolean(getString(R.string.create_rx_flow), true)
            navController.navigate(R.id.createPetFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        // The predicate needs a client and a null matchingAccount before the add-pet click can use
        // vm.client!!.
        addPetRelay.M(
                ni.n<RxSelectPetViewState>(presenter.viewStates) { it.client != null && it.matchingAccount == null }
        ) { _, vm -> vm.client!! }.C(di.b_2.a()).H(addPetObserver)
        disposables.c(addPetObserver)

        val emailConnectObserver = ti.c_2<RxSelectPetViewState> { state ->
            val bundle = Bundle()
            bundle.putBoolean(getString(R.string.isCreateRx), true)
            // The client!! and matchingAccount!! unwraps rely on the predicate below, which
            // requires client, matchingAccount and accountStatus to be non-null.
            val client = state.client!!
            bundle.putString(getString(R.string.clientId), client.id)
            // Email connect sends client.accountEmail, whereas the account-search observers below
            // send client.email.
            bundle.putString(getString(R.string.email), client.accountEmail)
            bundle.putString(getString(R.string.fullName), client.fullName)
            bundle.putBoolean(getString(R.string.matchingAccount), state.matchingAccount!!)
            navController.navigate(R.id.emailConnectFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        ni.n<RxSelectPetViewState>(presenter.viewStates) {
            it.client != null && it.matchingAccount != null && it.accountStatus != null
        }.K { state: RxSelectPetViewState ->
            petsAdapter.emailConnectClicks.x { state }
        }.C(di.b_2.a()).H(emailConnectObserver)
        disposables.c(emailConnectObserver)

        val changeAccountObserver = ti.c_2<RxSelectPetViewState> { state ->
            val bundle = Bundle()
            // The three account-search observers differ only in the FindAccountType they send.
            // CHANGE needs matchingAccount true; FIND and CREATE both need it false, so the same
            // state qualifies for either.
            bundle.putSerializable(getString(R.string.findAccountType), FindAccountType.CHANGE)
            val client = state.client!!
            bundle.putString(getString(R.string.clientId), client.id)
            bundle.putString(getString(R.string.email), client.email)
            bundle.putString(getString(R.string.fullName), client.fullName)
            bundle.putBoolean(getString(R.string.matchingAccount), state.matchingAccount!!)
            navController.navigate(R.id.findChewyAccountFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        ni.n<RxSelectPetViewState>(
                petsAdapter.changeAccountClicks.M(presenter.viewStates) { _, state -> state }
        ) { it.client != null && it.matchingAccount == true && it.accountStatus != null }
                .C(di.b_2.a()).H(changeAccountObserver)
        disposables.c(changeAccountObserver)

        val findAccountObserver = ti.c_2<RxSelectPetViewState> { state ->
            val bundle = Bundle()
            bundle.putSerializable(getString(R.string.findAccountType), FindAccountType.FIND)
            val client = state.client!!
            bundle.putString(getString(R.string.clientId), client.id)
            bundle.putString(getString(R.string.email), client.email)
            bundle.putString(getString(R.string.fullName), client.fullName)
            bundle.putBoolean(getString(R.string.matchingAccount), state.matchingAccount!!)
            navController.navigate(R.id.findChewyAccountFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        ni.n<RxSelectPetViewState>(
                petsAdapter.findAccountClicks.M(presenter.viewStates) { _, state -> state }
        ) { it.client != null && it.matchingAccount == false && it.accountStatus != null }
                .C(di.b_2.a()).H(findAccountObserver)
        disposables.c(findAccountObserver)

        val createAccountObserver = ti.c_2<RxSelectPetViewState> { state ->
            val bundle = Bundle()
            bundle.putSerializable(getString(R.string.findAccountType), FindAccountType.CREATE)
            val client = state.client!!
            bundle.putString(getString(R.string.clientId), client.id)
            bundle.putString(getString(R.string.email), client.email)
            bundle.putString(getString(R.string.fullName), client.fullName)
            bundle.putBoolean(getString(R.string.matchingAccount), state.matchingAccount!!)
            navController.navigate(R.id.findChewyAccountFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        ni.n<RxSelectPetViewState>(
                petsAdapter.createAccountClicks.M(presenter.viewStates) { _, state -> state }
        ) { it.client != null && it.matchingAccount == false && it.accountStatus != null }
                .C(di.b_2.a()).H(createAccountObserver)
        disposables.c(createAccountObserver)

        val summaryObserver = ti.c_2<RxSelectPetViewState> { state ->
            removePresenter("RxSelectPetFragmentPresenter")
            val bundle = Bundle()
            // selectedPetId!! relies on the selectedPetId != null predicate, and the presenter is
            // removed by key before navigating.
            bundle.putString(getString(R.string.petId), state.selectedPetId!!)
            navController.navigate(R.id.rxSummaryFragment, bundle, NavOptions.Builder().buildAnimated())
        }
        ni.m0_2(ni.n<RxSelectPetViewState>(presenter.viewStates) { it.selectedPetId != null })
                .C(di.b_2.a()).H(summaryObserver)
        disposables.c(summaryObserver)

        val exitObserver = ti.c_2<Any> {
            // Removes the stored presenter under the same key when exitEvents emits, without
            // navigating.
            removePresenter("RxSelectPetFragmentPresenter")
        }
        exitEvents().H(exitObserver)
        disposables.c(exitObserver)

        val cancelObserver = ti.c_2<Unit> {
            // Cancelling tracks CancelRx, removes the presenter, then pops back to
            // prescriptionsFragment with inclusive false, so that destination stays on the stack.
            analyticsManager.track(AnalyticsEvent.CancelRx)
            removePresenter("RxSelectPetFragmentPresenter")
            navController.popBackStack(R.id.prescriptionsFragment, false)
        }
        ni.m0_2(cancelConfirmedEvents).C(di.b_2.a()).H(cancelObserver)
        disposables.c(cancelObserver)
    }
}
