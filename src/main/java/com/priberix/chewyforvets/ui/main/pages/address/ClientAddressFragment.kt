/*
 * A screen that lists a client's shipping addresses and, in the order flow, lets one be picked.
 * onCreateView reads the client id and the creatingOrder flag from the arguments and wires up the
 * list, toolbar, pull-to-refresh and add button. onViewCreated then uses those values to get the
 * presenter from the activity component, so that order of callbacks matters. onStart attaches the
 * presenter and subscribes to its stateSubject for the spinner, the list and errors, while the
 * three event processors carry refresh, close and selection events back to it. onStop detaches the
 * presenter again.
 */
package com.priberix.chewyforvets.ui.main.pages.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import base.getActivityComponent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import databinding.ClientAddressFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import di.b_2
import ei.e
import extensions.setShadowVisible
import extensions.setVisible
import extensions.setupToolbar
import ni.e0_2
import presenter.PresenterView
import presenter.UiEvent
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import app.address.viewmodel.ClientAddressAdapter
import app.address.viewmodel.ClientAddressEvent
import app.address.viewmodel.ClientAddressFragmentState
import app.address.viewmodel.ClientAddressParams
import app.address.viewmodel.ClientAddressViewModel as ClientAddressFragmentPresenter
import app.address.viewmodel.ClientAddressViewModelFactory
import app.address.viewmodel.SelectAddressAction
import app.address.viewmodel.UpdateAddressAction
import app.di3.getAnalyticsTracker
import app.di3.getSessionManager
import app.di3.getErrorHandler
import app.di3.getAccountRepository
import app.di3.getPracticeUseCase
import app.di3.getFeatureFlags
import xi.a_2
import xi.c_2
import ei.*

class ClientAddressFragment : BaseFragment(), PresenterView<ClientAddressFragmentState> {
  
  private lateinit var adapter: ClientAddressAdapter
  // Set in onCreateView and cleared in onDestroyView; every use below asserts it is non-null, so
  // those uses hold only while the view exists.
  private var binding: ClientAddressFragmentBinding? = null
  // Chooses the toolbar title, the row click action and whether the default address counts as
  // selected.
  private var creatingOrder: Boolean = false
  // Assigned in onCreateView and read later in onViewCreated and by the add button, so it must be
  // set before either runs.
  private lateinit var id: String
  // Refresh, close and selection events are handed to the presenter together through observeState.
  private val refreshEvents = c_2<ClientAddressEvent.RefreshEvent>()
  private val closeEvents = c_2<ClientAddressEvent.CloseEvent>()
  private val selectedAddressChanges =
    a_2<ClientAddressEvent.SelectedAddressChangedEvent>()
  private lateinit var presenter: ClientAddressFragmentPresenter
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    
    val view: View = inflater.inflate(R.layout.client_address_fragment, container, false)
    binding = ClientAddressFragmentBinding.bind(view)
    // A missing client id throws, so the screen cannot open without one.
    id = requireArguments().getString(getString(R.string.client_id_extra))
      ?: throw Exception("User Id cannot be null")
    // getBoolean gives false when the flag is absent, which means plain list mode.
    creatingOrder = requireArguments().getBoolean(getString(R.string.create_order_flow))
    adapter = ClientAddressAdapter()
    return binding!!.run {
      recycler.run {
        adapter = this@ClientAddressFragment.adapter
        layoutManager = LinearLayoutManager(context)
      }
      toolbar.setupToolbar(
        2,
        getString(if (creatingOrder) R.string.select_address else R.string.all_addresses),
        onNavigationClick = { navigateBack() }
      )
      swipeRefresh.setOnRefreshListener { refresh() }
      fab.setOnClickListener { createAddress(id) }
      root
    }
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }
  
  override fun onStart() {
    super.onStart()
    // Attaching first gives the presenter the view before any state subscriptions below are made.
    presenter.attach(this)
    // A screen further up the back stack asks for a reload when it returns here
    if (navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>(getString(R.string.update)) ?: false)
      closeEvents.onNext(ClientAddressEvent.CloseEvent)
    viewDisposables.add(
      observeRecyclerTop(binding!!.recycler)
        .n()
        .C(b_2.a())
        .G { binding!!.toolbar.setShadowVisible(it) }
    )
    // distinctUntilChanged stops the refresh indicator from being reset on every state emission
    // that leaves it unchanged.
    viewDisposables.add(
      presenter.stateSubject
        .map { it.refreshInProgress }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { binding!!.swipeRefresh.isRefreshing = it }
    )
    viewDisposables.add(
      presenter.stateSubject
        .map { it.inProgress }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          // While loading, back is off, the list is hidden and the spinner shown; all
          // three flip back once loading ends.
          setBackEnabled(it.not())
          binding!!.recycler.setVisible(it.not())
          binding!!.progressBar.setVisible(it)
        }
    )
    
    // The list is rebuilt only when userDetails or pimControlled changes; a change to
    // selectedAddress alone does not re-emit.
    viewDisposables.add(
      presenter.stateSubject
        .distinctUntilChanged { it.userDetails to it.pimControlled }
        .filter { it.userDetails != null }
        .map {
          val addresses = it.userDetails?.let { details ->
            val clientAddresses = mutableListOf<ClientAddressAdapter.SelectableClientAddress>()
            // The default address goes first. Outside the order flow it is always marked selected;
            // in the order flow it is marked selected only if it equals selectedAddress.
            details.defaultShipmentAddress?.let { value -> ClientAddress.toClientAddress(value, true) }
              ?.let { address ->
                val isSelected = when {
                  !it.creatingOrder -> true
                  else -> address == it.selectedAddress
                }
                clientAddresses.add(ClientAddressAdapter.SelectableClientAddress(address, isSelected))
              }
            // Conversions that return null are dropped, and these rows are selected only when they
            // match selectedAddress.
            details.addresses?.forEach { value ->
              ClientAddress.toClientAddress(value, false)?.let { address ->
                clientAddresses.add(
                  ClientAddressAdapter.SelectableClientAddress(
                    clientAddress = address,
                    isSelected = address == it.selectedAddress
                  )
                )
              }
            }
            // Keep only the first entry for each address id
            val seen = HashSet<String>()
            val filteredList = mutableListOf<ClientAddressAdapter.SelectableClientAddress>()
            // Because the default was added first, it wins over a duplicate id. For example,
            // default "A" with addresses [A, B] yields [default A, B].
            for (obj: ClientAddressAdapter.SelectableClientAddress in clientAddresses) {
              if (seen.add(obj.clientAddress.id)) {
                filteredList.add(obj)
              }
            }
            filteredList
          } ?: emptyList()
          addresses to it.pimControlled
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { (addresses, pimControlled) ->
          binding!!.apply {
            // A successful list shows the recycler and hides the other two views; the error
            // subscriber below does the reverse.
            swipeRefresh.visibility = View.GONE
            progressBar.visibility = View.GONE
            recycler.visibility = View.VISIBLE
          }
          // Picking in the order flow selects the address, and outside it a row opens an update
          // unless the client is pimControlled, in which case rows get no click action.
          adapter.onAddressClick = when {
            creatingOrder -> SelectAddressAction(this, pimControlled, addresses)
            !pimControlled -> UpdateAddressAction(this, addresses)
            else -> null
          }
          adapter.items = addresses
          // The whole list is rebound on each emission.
          adapter.notifyDataSetChanged()
        }
    )
    // The same error is not shown twice in a row, and a null error shows nothing.
    viewDisposables.add(
      presenter.stateSubject
        .distinctUntilChanged { it.error }
        .filter { it.error != null }
        .map { it.error!! }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { error ->
          binding!!.apply {
            recycler.visibility = View.GONE
            progressBar.visibility = View.GONE
            swipeRefresh.visibility = View.VISIBLE
          }
          showAlert(error)
        }
    )
  }
  
  override fun onStop() {
    super.onStop()
    presenter.detach()
    // The update flag is removed from the previous entry's saved state on every stop.
    navController.previousBackStackEntry?.savedStateHandle?.remove<Boolean>(getString(R.string.update))
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This can be null when no address was passed; the presenter receives it as given.
    val selectedAddress = requireArguments().getParcelable<ClientAddress>(getString(R.string.selected_shipping_address))
    val component = requireContext().getActivityComponent()
    val params = ClientAddressParams(
      id = id,
      creatingOrder = creatingOrder,
      address = selectedAddress
    )
    // The base fragment's shared dependencies are filled in from the activity component before the
    // presenter is built.
    analyticsTracker = component.getAnalyticsTracker()
    sessionManager = component.getSessionManager()
    errorHandler = component.getErrorHandler()
    accountRepository = component.getAccountRepository()
    practiceUseCase = component.getPracticeUseCase()
    featureFlags = component.getFeatureFlags()
    presenter = component
      .run {
        val mainDep = getMainActivity()
        val accountRepository = getAccountRepository()
        val practiceUseCase = getPracticeUseCase()
        // The presenter key includes the client id, so each client has its own key with the main
        // activity.
        mainDep.getOrCreatePresenter(
          id = "ClientAddressFragmentPresenter${params.id}",
          factory = ClientAddressViewModelFactory(params, accountRepository, practiceUseCase),
        ) as ClientAddressFragmentPresenter
      }
  }
  
  // Supplies the presenter with the close, refresh and selection event sources; selection changes
  // pass through e0_2 first.
  override fun observeState(): e<UiEvent> =
    e.B(closeEvents, refreshEvents, e0_2(selectedAddressChanges))
  
  // The new-address screen gets the same client id and opens with a slide-up animation.
  private fun createAddress(customerNumber: String) {
    navController.navigate(
      R.id.createAddressFragment,
      Bundle().apply { putString(getString(R.string.client_id_extra), customerNumber) },
      navOptions {
        anim {
          enter = R.anim.slide_up_fade_in
          popExit = R.anim.slide_out_fade_out
        }
      }
    )
  }
  
  // Pull-to-refresh sends a RefreshEvent through refreshEvents, which observeState passes on to
  // the presenter.
  private fun refresh() {
    refreshEvents.c(ClientAddressEvent.RefreshEvent)
  }

  /**
   * What the address rows' actions reach the screen through.
   */
  class Callbacks(val fragment: ClientAddressFragment)

  /** The address picks the rows' actions send to the presenter. */
  val events get() = selectedAddressChanges
}
