/*
 * Shows one client's profile as a scrolling list of rows. onViewCreated reads the client id from
 * the arguments and gets a presenter from the main activity, keyed by a tag that includes that id.
 * onStart attaches the view and subscribes to presenter.stateSubject to drive the toolbar menu and
 * elevation, the progress and refresh indicators, the row list and error alerts. Flags that other
 * screens leave on the navigation back stack produce snackbars and push a LoadRequested reload.
 * onStop detaches the presenter and clears the one-time client-created flag, so onViewCreated must
 * run before onStart.
 */
package com.priberix.chewyforvets.ui.main.pages.directory.clients.profile

import user.CapabilityAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import base.getActivityComponent
import clientprofile.AddPetAction
import clientprofile.AddressAction
import clientprofile.ChangeDateAction
import clientprofile.ClientProfilePresenter
import clientprofile.ClientProfilePresenterFactory
import clientprofile.EditClientAction
import clientprofile.EmailAction
import clientprofile.OrderNowAction
import clientprofile.PhoneAction
import clientprofile.ProfileEvents
import app.clientprofile.ProfileId
import app.clientprofile.value
import app.clientprofile.ProfileState
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.ClientProfileFragmentBinding
import com.priberix.chewyforvets.ui.main.pages.directory.pets.PetCard
import com.google.android.material.snackbar.Snackbar
import diff.ClientProfileDiffCallback
import extensions.setElevationVisible
import extensions.setVisibleOrGone
import extensions.setupNavigation
import navigation.buildSlideOptionsWithDefaults
import navigation.getCurrentBackStackValue
import navigation.removeCurrentBackStackValue
import presenter.PresenterView
import presenter.UiEvent
import u4.ClientProfileAdapter
import u4.ClientProfileAdapterItem as ClientProfileItem
import app.user.PimErrorKind
import app.user.PimException
import app.user.UserDetails
import util.isTablet
import app.clientprofile.ClientProfileAction
import app.di3.getConfiguration
import app.di3.getEventTracker
import app.di3.getPracticeRepository
import app.di3.getUserRepository
import app.di3.getLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import ei.*

class ClientProfileFragment : BaseFragment(), PresenterView<ProfileState> {

    // Non-null only between onCreateView and onDestroyView. Every `binding!!` in the subscribers
    // below depends on the view still being alive when they run.
    private var binding: ClientProfileFragmentBinding? = null
    // Held by the fragment, not the view, so adapter.items still holds the previously shown rows
    // when the next list is diffed against it.
    private val adapter = ClientProfileAdapter()
    // Read from the arguments in onViewCreated. onStop resets it to false and removes the
    // argument, so the client-and-pet snackbar shows on the first start only.
    private var clientCreated = false

    // Set in onViewCreated. A missing argument throws there instead of leaving this unset.
    private lateinit var id: String

    // Assigned in onViewCreated. onStart calls attach on it, so that assignment has to happen
    // first.
    lateinit var presenter: ClientProfilePresenter

    // Passed into every PetInfo row. A tap opens pet details with the pet id and fromClientProfile
    // set to true.
    private val petIdClickListener = object : PetCard.OnPetIdClickListener {
        override fun onSelected(petId: String) {
            navController
                .navigate(
                    R.id.petDetailsFragment,
                    Bundle().apply {
                        putString(getString(R.string.petId), petId)
                        putBoolean(getString(R.string.fromClientProfile), true)
                    },
                    buildSlideOptionsWithDefaults()
                )
        }
    }

    // A PublishProcessor does not replay, so a LoadRequested pushed while nothing is subscribed is
    // lost.
    private val events = PublishProcessor.create<ClientProfileAction.LoadRequested>()
    // A BehaviorProcessor replays its latest value to new subscribers. Nothing in this class
    // pushes to it; it is only handed out through observeState.
    val stateEvents = BehaviorProcessor.create<ClientProfileAction.BaseConstants>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.client_profile_fragment, container, false)
        binding = ClientProfileFragmentBinding.bind(view)

        // Toolbar
        binding!!.toolbar.setupNavigation(
            backDrawable = if (requireContext().isTablet()) 3 else 2,
            onBack = { navigateBack() }
        )
        // Swipe Refresh
        binding!!.swipeRefresh.apply {
            // Pull-to-refresh pushes the same LoadRequested that onStart sends after a back-stack
            // flag.
            setOnRefreshListener { events.onNext(ClientProfileAction.LoadRequested) }
            // Starts disabled. Only the item subscriber or the error subscriber turns it back on.
            isEnabled = false
        }
        // RecyclerView
        binding!!.recycler.apply {
            // The qualified `this@` is needed because an unqualified `adapter` inside apply would
            // refer to the RecyclerView's own adapter property.
            adapter = this@ClientProfileFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        // Each flag defaults to false when another screen has not set it.
        val isUserCreated = navController.getCurrentBackStackValue(getString(R.string.userUpdated), false)
        val isAddPetResponse = navController.getCurrentBackStackValue(getString(R.string.petAdded), false)
        val isPetUpdated = navController.getCurrentBackStackValue(getString(R.string.petUpdated), false)
        val isAddressUpdated = navController.getCurrentBackStackValue(getString(R.string.addressUpdated), false)

        // Only the first true branch runs. If userUpdated and petAdded are both true, only the
        // client-updated snackbar shows and only userUpdated is removed. petAdded stays on the
        // back stack until a later start.
        when {
            isUserCreated -> {
                Snackbar
                    .make(
                        binding!!.root,
                        getString(R.string.client_updated_success_message),
                        Snackbar.LENGTH_SHORT
                    )
                    .apply {
                        show()
                    }
                navController.removeCurrentBackStackValue(getString(R.string.userUpdated))
            }
            isAddPetResponse -> {
                Snackbar
                    .make(
                        binding!!.root,
                        getString(R.string.pet_added),
                        Snackbar.LENGTH_SHORT
                    )
                    .apply {
                        show()
                    }
                navController.removeCurrentBackStackValue(getString(R.string.petAdded))
            }
            isPetUpdated -> {
                navController.removeCurrentBackStackValue(getString(R.string.petUpdated))
            }
            isAddressUpdated -> {
                navController.removeCurrentBackStackValue(getString(R.string.addressUpdated))
            }
        }

        // Checked separately from the back-stack flags, so this snackbar can show in the same
        // start as one of them.
        if (clientCreated) {
            Snackbar
                .make(
                    binding!!.root,
                    getString(R.string.client_and_pet_added),
                    Snackbar.LENGTH_SHORT
                )
                .apply {
                    show()
                }
        }

        // A reload is requested if any of the four flags is set, including the two that show no
        // snackbar.
        if (isPetUpdated || isAddPetResponse || isAddressUpdated || isUserCreated) {
            events.onNext(ClientProfileAction.LoadRequested)
        }

        // distinctUntilChanged means the elevation is only set again when the at-top value
        // actually flips.
        viewDisposables.add(Flowable.create(BaseFragment.RecyclerTopSource(binding!!.recycler), BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            binding!!.toolbar.setElevationVisible(it)
        })

        // The edit menu appears only once a user is loaded and the client is not PIM-controlled.
        // take(1) inflates it at most once per start. Clearing the menu first keeps a later start
        // from adding the items twice.
        viewDisposables.add(presenter.stateSubject.filter(Predicate { client: ProfileState ->
                    client.user != null && !client.pimControlled
                })
            .map(Function { state: ProfileState ->
                    state.user!!
                })
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: UserDetails ->
            with(binding!!.toolbar) {
                if (menu.size() != 0) menu.clear()
                inflateMenu(R.menu.client_profile_menu)
                menu.findItem(R.id.edit_client)
                    .setOnMenuItemClickListener(
                        EditClientAction(this@ClientProfileFragment)
                    )
            }
        })

        // Either fetch flag counts as loading. While loading, the list, refresh and empty state
        // are all hidden. When loading ends, only the progress view is hidden here; the item and
        // error subscribers decide what appears next.
        viewDisposables.add(presenter.stateSubject.map(Function { state: ProfileState ->
            (state.fetchInProgress || state.fetchMiveliaInProgress)
        })
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { inProgress ->
            binding!!.progress.setVisibleOrGone(inProgress, View.GONE)
            if (inProgress) {
                binding!!.recycler.visibility = View.GONE
                binding!!.swipeRefresh.isEnabled = false
                binding!!.emptyStateContainer.visibility = View.GONE
            }
        })

        // The spinner stays on while either refresh flag is true.
        viewDisposables.add(presenter.stateSubject.map(Function { state: ProfileState ->
            state.userRefreshInProgress || state.miveliaRefreshInProgress
        })
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refreshing ->
            binding!!.swipeRefresh.isRefreshing = refreshing
        })

        // The third value is computed below as whether the client has PIM exceptions.
        // Swipe-to-refresh is enabled only in that case.
        val itemsSubscriber = Consumer<Triple<List<ClientProfileItem>, DiffUtil.DiffResult, Boolean>> {
                val (newList, diff, userIdEligibleOrPimEligible) = it
                binding!!.swipeRefresh.isEnabled = userIdEligibleOrPimEligible
                binding!!.emptyStateContainer.visibility = View.GONE
                binding!!.recycler.visibility = View.VISIBLE
                adapter.items = newList
                // The items are replaced before the updates are dispatched, so the adapter already
                // reads the new list when it is notified.
                diff.dispatchUpdatesTo(adapter)
            }
        // Nothing is built until user, autoshipments and currentUser are all non-null. After that,
        // the list is rebuilt only when one of the six keyed fields changes; changes to the fetch
        // or refresh flags alone do not rebuild it.
        viewDisposables.add(presenter.stateSubject.filter(Predicate { state: ProfileState ->
                    state.user != null &&
                            state.autoshipments != null &&
                            state.currentUser != null
                })
            .distinctUntilChanged(Function { state: ProfileState ->
                    Triple(
                        state.showPimsBanners to state.pimControlled,
                        state.autoshipments to state.miveliaToUpdate,
                        state.user to state.currentUser
                    )
                })
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function { state: ProfileState ->
                val oldList = adapter.items
                val showPimsBanner = state.showPimsBanners
                val pimControlled = state.pimControlled
                val client = state.user!!
                val autoships = state.autoshipments!!
                val expanded = state.miveliaToUpdate
                val currentUser = state.currentUser!!

                // Row order: PIM banner, client info, PIM errors, pets header with pets, add-pet
                // button, address, then mivelia header with autoships.
                val newList = mutableListOf<ClientProfileItem>()

                // The banner needs both flags. A PIM-controlled client with showPimsBanners false
                // gets no banner.
                if (pimControlled && showPimsBanner) {
                    newList.add(ClientProfileItem.PimsBanner)
                }

                newList.add(
                    ClientProfileItem.ClientInfo(
                        client = client,
                        emailAction = EmailAction(
                            fragment = this,
                            userDetails = client,
                            autoships = autoships
                        ),
                        phoneAction = PhoneAction(
                            fragment = this,
                            userDetails = client,
                            autoships = autoships
                        )
                    )
                )

                // The error row comes right after client info, and only when the exception list is
                // non-empty.
                if (!client.pimExceptions.isNullOrEmpty())
                    newList.add(ClientProfileItem.PimsErrors(client))

                // A null or empty pet list adds neither the header nor any pet rows.
                client.petsDetails?.takeIf { it.isNotEmpty() }?.let { pets ->
                    newList.add(ClientProfileItem.PetsInfoHeader)

                    val mappedPets = pets.map {
                        ClientProfileItem.PetInfo(
                            petDetails = it,
                            onClickListener = petIdClickListener
                        )
                    }
                    newList.addAll(mappedPets)
                }

                // A PIM-controlled client never gets the add-pet button. Otherwise the first
                // capability named "Pet" must list CREATE, and `== true` treats a missing
                // capability or action list as false.
                if (!pimControlled) {
                    // Only users allowed to create pets get the add pet button
                    val petCapability = currentUser.capabilities?.firstOrNull { "Pet" == it.name }
                    if (petCapability?.actions?.contains(CapabilityAction.CREATE) == true) {
                        newList.add(
                            ClientProfileItem.AddPetButton(
                                action = AddPetAction(
                                    fragment = this,
                                    userDetails = client,
                                    autoships = autoships
                                )
                            )
                        )
                    }
                }

                // The address row is added only when a default shipment address exists.
                client.defaultShipmentAddress?.let { address ->
                    newList.add(
                        ClientProfileItem.AddressInfo(
                            address = address.formatAddress(),
                            action = AddressAction(
                                fragment = this,
                                autoships = autoships
                            )
                        )
                    )
                }

                // With no autoships, neither the header nor any mivelia rows are added.
                if (autoships.isNotEmpty()) {
                    // A row is expanded when its id matches miveliaToUpdate. For example, with
                    // autoships [A, B] and miveliaToUpdate B, the rows are the header, A collapsed
                    // and B expanded. A null miveliaToUpdate expands none.
                    newList.add(ClientProfileItem.MiveliaHeader)
                    val previousList = autoships.map { mivelia ->
                        ClientProfileItem.MiveliaInfo(
                            mivelia = mivelia,
                            isExpanded = expanded?.id == mivelia.id,
                            dateAction = ChangeDateAction(
                                mivelia = mivelia,
                                fragment = this,
                                autoships = autoships
                            ),
                            orderNowAction = OrderNowAction(
                                mivelia = mivelia,
                                fragment = this,
                                autoships = autoships
                            )
                        )
                    }
                    newList.addAll(previousList)
                }

                // The diff is computed against oldList, which was read at the start of this map.
                val diff =
                    DiffUtil.calculateDiff(ClientProfileDiffCallback(oldList, newList))
                val pimErrors = client.pimExceptions
                Triple(newList, diff, !pimErrors.isNullOrEmpty())
            })
            .subscribeOn(Schedulers.io())
            .subscribe(itemsSubscriber)
        )

        // The empty state is shown only while the list is hidden, which is the case after a load
        // that never produced rows. Refresh is enabled then so the user can retry.
        val errorSubscriber = Consumer<Pair<String, List<PimException>?>> { (error, pimErrors) ->
            binding!!.progress.visibility = View.GONE
            if (binding!!.recycler.visibility == View.GONE) {
                binding!!.swipeRefresh.isEnabled = true
                binding!!.emptyStateContainer.visibility = View.VISIBLE
            }
            // The extra text is chosen only when some exception has kind OTHER and a message
            // containing "Multiple Records were found". Otherwise null is passed with the error.
            val multipleUsersFound = pimErrors?.any {
                it.kind == PimErrorKind.OTHER && it.message.contains("Multiple Records were found")
            } == true
            val message = if (multipleUsersFound) {
                getString(R.string.multiple_clients_found)
            } else {
                null
            }
            showAlert(error, message)
        }
        // There is no distinctUntilChanged here, so each emitted state that carries an error
        // raises the alert again, even if the error is the same one.
        viewDisposables.add(
            presenter.stateSubject.filter(Predicate { state: ProfileState -> state.error != null })
            .map(Function { state: ProfileState -> state.error!! to state.user?.pimExceptions })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(errorSubscriber)
        )
    }

    override fun onStop() {
        super.onStop()

        // The presenter is detached before the client-created argument is removed and the flag
        // reset, which limits that snackbar to a single start.
        presenter.detach()
        arguments?.remove(getString(R.string.client_created))
        clientCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        id = requireArguments().getString(getString(R.string.client_id_extra))
            ?: throw Exception("User Id cannot be null")
        // getBoolean returns false when the argument is absent.
        clientCreated = requireArguments().getBoolean(getString(R.string.client_created))

        val component = getActivityComponent(requireContext())
        val profileId = ProfileId(id)

        // These fields are inherited from BaseFragment and are filled from the activity component.
        configuration = component.getConfiguration()
        eventTracker = component.getEventTracker()
        practiceRepository = component.getPracticeRepository()
        userRepository = component.getUserRepository()
        sessionManager = component.getAppointmentRepository()
        logger = component.getLogger()

        val mainActivity = component.getMainActivity()
        // The tag includes the profile id, so profiles with different client ids ask for
        // presenters under different tags.
        presenter = mainActivity.getOrCreatePresenter(
            fragmentTag = "ClientProfileFragmentPresenter${profileId.value}",
            factory = ClientProfilePresenterFactory(
                profileId = profileId,
                userRepository = component.getUserRepository(),
                sessionRepository = component.getPracticeRepository(),
                localStorage = component.getLocalStorage(),
                preferenceSettings = component.getConfiguration()
            )
        ) as ClientProfilePresenter
    }

    // Passes dismissEvents, events and stateEvents, the last one wrapped by ni.b0_2, to ei.e.B.
    // This is the only place in the class where events and stateEvents are read.
    override fun observeState(): ei.e<UiEvent> {
        return ei.e.B<UiEvent>(
            dismissEvents,
            events,
            ni.b0_2(stateEvents, ei.e.g)
        )
    }
}
