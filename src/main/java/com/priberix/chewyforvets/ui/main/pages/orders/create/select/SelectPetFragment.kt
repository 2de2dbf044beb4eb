/*
 * Runs the pet-selection step of creating a draft order. A presenter emits SelectPetViewModel
 * states, and the fragment draws them as a pet list, progress indicators and toolbar state. User
 * actions go into PublishSubjects that observeState merges and hands to the presenter. The
 * presenter is fetched in onViewCreated, attached at the start of onResume, where every state
 * subscription is added to viewDisposables, and detached in onPause. Leaving the screen, whether
 * by finishing, saving, advancing or going back, calls openPage with the same key string that was
 * used to request the presenter.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountStatus
import app.analytics.AnalyticsEvent
import app.base.BaseFragment
import app.base.getActivityComponent
import app.extensions.buildWithAnimations
import app.extensions.currentBackStackValue
import app.extensions.removeCurrentBackStackValue
import app.extensions.setVisibility
import app.extensions.setupToolbar
import app.extensions.trackScreen
import presenter.PresenterView
import presenter.UiEvent
import com.priberix.chewyforvets.R
import com.priberix.chewyforvets.databinding.SelectPetFragmentBinding
import app.order.events.OrderEvent.NoneEvent
import app.order.events.OrderEvent.PetSelectedEvent
import app.order.events.OrderEvent.RefreshEvent
import app.order.events.OrderEvent.ResetEvent
import app.order.events.OrderEvent.SuccessCardChangedEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Acts as the PresenterView for SelectPetFragmentPresenter, and its subjects carry events toward
 * the presenter only.
 */
class SelectPetFragment: BaseFragment(), PresenterView<SelectPetViewModel> {
  /**
   * Set to null in onDestroyView, while the subscriptions below dereference it with !!, so they
   * depend on being created in onResume after onCreateView.
   */
  var binding: SelectPetFragmentBinding? = null
  val refreshSubject = PublishSubject.create<RefreshEvent>()
  val petSelectedSubject = PublishSubject.create<PetSelectedEvent>()
  val addPetSubject = PublishSubject.create<ResetEvent>()
  val cancelSubject = PublishSubject.create<NoneEvent>()
  val connectSubject = PublishSubject.create<SuccessCardChangedEvent>()
  lateinit var petsAdapter: SelectPetAdapter
  lateinit var presenter: SelectPetFragmentPresenter
  /**
   * The empty default holds only until onViewCreated reads the required orderId argument, and the
   * value is then appended to the presenter key.
   */
  var orderId: String = ""


  companion object {
    const val INDEX = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.select_pet_fragment, container, false)
    binding = SelectPetFragmentBinding.bind(view)
    binding!!.toolbar.setupToolbar(2, onNavigationClick = { navigateBack() })
    binding!!.toolbar.setOnMenuItemClickListener {
      when (it.itemId) {
        R.id.cancel_order -> cancelSubject.onNext(NoneEvent)
        // take(1) reads only the latest state. When a draft order exists, its id goes to the
        // orders screen as refreshOrderId after being logged. In every case refresh=true is set
        // there before popping back to ordersFragment.
        R.id.save_as_draft -> viewDisposables.add(presenter.stateSubject.take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
              val order = state.draftOrder?.order
              if (order != null) {
                analyticsManager.logError(AnalyticsEvent.SavedDraftOrderEvent(order.id, order.orderStatus?.name.orEmpty(), order.chewyOrderId?.toString()))
                navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle
                    .set(getString(
                        R.string.refreshOrderId), order.id)
              }
              navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle
                  .set(getString(R.string.refresh), true)
              openPage("SelectPetFragmentPresenter$orderId")
              navController.popBackStack(R.id.ordersFragment, false)
            })
      }
      // Returning true reports every menu click as handled, including ids not matched above.
      true
    }
    // Row clicks become PetSelectedEvent and add becomes ResetEvent, while edit navigates straight
    // to the pet profile with the createOrderFlow flag set, and onRefresh does nothing.
    petsAdapter = SelectPetAdapter(clickItem = { petSelectedSubject.onNext(
        PetSelectedEvent(
            it
        )
    ) }, editPet = {
      navController.navigate(R.id.petProfileFragment, Bundle().apply {
        putString(getString(R.string.petId), it)
        putBoolean(getString(R.string.createOrderFlow), true)
      }, null) }, addPet = { addPetSubject.onNext(
        ResetEvent
    ) }, onRefresh = {})
    binding!!.recycler.apply {
      adapter = petsAdapter
      layoutManager = LinearLayoutManager(context)
    }
    binding!!.refreshLayout.setOnRefreshListener { refreshSubject.onNext(RefreshEvent) }
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // Attaching happens before the subscriptions below, which read presenter.stateSubject.
    presenter.attach(this)
    // Consumes a result left on the current back stack entry by the account-connect flow. The
    // event fires only when a non-empty email and a status other than UNKNOWN came back, and the
    // flag is removed in either case so a later resume does not replay it.
    if (navController.currentBackStackValue(getString(R.string.chewyAccountConnect), false) == true) {
      val email = navController.currentBackStackValue(getString(R.string.email), "")!!
      val connectType = navController.currentBackStackValue(getString(R.string.connectType), AccountStatus.UNKNOWN)!!
      if (email.isNotEmpty() && AccountStatus.UNKNOWN != connectType)
        connectSubject.onNext(SuccessCardChangedEvent(email, connectType))
      navController.removeCurrentBackStackValue(getString(R.string.chewyAccountConnect))
    }

    // The step title depends only on offerMivelia, where null counts as false.
    viewDisposables.add(presenter.stateSubject.map { it.offerMivelia == true }.distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { isFlagged ->
          binding!!.progressTitle.text = getString(if (isFlagged) R.string.create_order_step2 else R.string.create_order_step2_no_mivelia)
        })

    // distinctUntilChanged keeps repeated scroll values from re-setting the toolbar container's
    // selected state.
    viewDisposables.add(Observable.create<Boolean>(BaseFragment.RecyclerScrollOnSubscribe(binding!!.recycler)).distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          binding!!.toolbarContainer.isSelected = it
        })

    // Only the first finished state acts: the orders screen is told to refresh and the back stack
    // pops to it.
    viewDisposables.add(presenter.stateSubject.filter { it.isFinished }.take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          openPage("SelectPetFragmentPresenter$orderId")
          navController.getBackStackEntry(R.id.ordersFragment).savedStateHandle
              .set(getString(R.string.refresh), true)
          navController.popBackStack(R.id.ordersFragment, false)
        })

    // isEmpty is true only when loading has stopped and there are no pets. For example,
    // inProgress=false with pets=[] gives true, while inProgress=true with pets=null gives false.
    // The recycler also needs requiresEmailConnect to be non-null before it shows.
    viewDisposables.add(presenter.stateSubject.map { Triple(it.isInProgress, it.petsDetails, it.requiresEmailConnect) }
      .distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { (inProgress, pets, isFlagged) ->
        val isEmpty = !inProgress && pets.isNullOrEmpty()
        binding!!.apply {
          refreshLayout.setVisibility(isEmpty, View.GONE)
          refreshLayout.isRefreshing = inProgress
          recycler.setVisibility(!isEmpty && isFlagged != null, View.GONE)
        }
      })

    viewDisposables.add(presenter.stateSubject.map { it.isInProgress }.distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          binding!!.progressBar.setVisibility(it, View.GONE)
        })

    // Items are replaced only once loading is done, a client is present and the built list is
    // non-empty, so an empty build never clears the adapter.
    viewDisposables.add(presenter.stateSubject
      .filter { it.buildListItems().isNotEmpty() && !it.isInProgress && it.client != null }
      .map { it.buildListItems() }.distinctUntilChanged()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        petsAdapter.items = it
        petsAdapter.notifyDataSetChanged()
      })

      // Comparing only the error field shows each new error once, so later states carrying the
      // same error do not reopen the alert. Pull-to-refresh is re-enabled before the alert
      // appears.
      viewDisposables.add(presenter.stateSubject
        .distinctUntilChanged { state: SelectPetViewModel -> state.error }
        .filter { it.error != null }
        .map { it.error!! }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          binding!!.refreshLayout.isEnabled = true
          showAlert(it.message)
        })

    // The first state with advance set, a selected pet and no matching account opens the
    // prescription screen with the order and pet ids. States with a matching account are left to
    // the connect-click subscription further down.
    viewDisposables.add(presenter.stateSubject.filter { it.advance && it.selectedPetId != null && it.matchingAccount == null }.map { it.orderId to it.selectedPetId!! }.take(1).observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            val (orderId, petId) = it
            val key = "SelectPetFragmentPresenter$orderId"
            openPage(key)
            navController.navigate(R.id.prescriptionFragment, Bundle().apply {
              putString(getString(R.string.orderId), orderId)
              putString(getString(R.string.petId), petId)
            }, NavOptions.Builder().buildWithAnimations()
            )
          })

      // While a pet is being set, the menu is cleared and back is disabled. Afterwards the menu is
      // inflated only when it is empty, so repeated false values do not add duplicate items.
      viewDisposables.add(presenter.stateSubject.map { it.setPetInProgress }.distinctUntilChanged()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            binding!!.apply {
              if (it) toolbar.menu.clear()
              else {
                if (toolbar.menu.size() == 0) toolbar.inflateMenu(R.menu.create_order_menu)
              }
            }
            setBackEnabled(!it)
          })

      // Each cancel click is paired with the latest state, and a deletion is logged only when a
      // draft order is present. The same NoneEvent also reaches the presenter through
      // observeState.
      viewDisposables.add(cancelSubject.withLatestFrom(presenter.stateSubject, BiFunction { _: NoneEvent, state: SelectPetViewModel -> state })
          .filter { it.draftOrder?.order != null }
          .map { it.draftOrder!!.order!! }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            analyticsManager.logError(AnalyticsEvent.DeletedDraftOrderEvent(it.id, it.orderStatus?.name.orEmpty(), it.chewyOrderId?.toString()))
          })


    // switchMap drops connect clicks bound to an older state once a newer state with a
    // matching account arrives.
    viewDisposables.add(presenter.stateSubject.filter { it.matchingAccount != null }.switchMap { state ->
      petsAdapter.connectAccountClicks.map(ConstantMapper<Unit, SelectPetViewModel>(state))
    }.observeOn(AndroidSchedulers.mainThread()).subscribe {
      // The client details come from the state captured when the click was mapped, and
      // matchingAccount is non-null because of the filter above.
      navController.navigate(R.id.emailConnectFragment, Bundle().apply {
        putString(getString(R.string.clientId), it.clientId)
        putString(getString(R.string.email), it.clientEmail)
        putString(getString(R.string.fullName), it.clientFulName)
        putBoolean(getString(R.string.matchingAccount), it.matchingAccount!!)
      }, NavOptions.Builder().buildWithAnimations())
    })

    // A back press passes the same presenter key to openPage that the other exits use.
    viewDisposables.add(backListener().subscribe { openPage("SelectPetFragmentPresenter$orderId") })
  }

  override fun onPause() {
    super.onPause()
    presenter.detach()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The orderId argument must be present because of !!, while the client arguments fall back to
    // empty strings.
    orderId = requireArguments().getString(getString(R.string.orderId))!!
    val clientId = requireArguments().getString(getString(R.string.clientId), "")
    val clientEmail = requireArguments().getString(getString(R.string.clientEmail), "")
    val clientFullName = requireArguments().getString(getString(R.string.clientFullName), "")

    val activityComponent = requireActivity().getActivityComponent()
    // The presenter is requested from the main activity under "SelectPetFragmentPresenter" plus
    // orderId, and the create lambda builds it from the DraftOrderParams receiver and the three
    // local repositories.
    presenter = DraftOrderParams(orderId, clientId, clientEmail, clientFullName).run {
      orderManager = activityComponent.getNotificationManager()
      preferencesManager = activityComponent.getAnalytics()
      sessionManager = activityComponent.getAppointmentRepository()
      userManager = activityComponent.getOrderRepository()
      practiceManager = activityComponent.getCartRepository()
      analyticsManager = activityComponent.getPreferences()
      val mainActivity = activityComponent.getMainActivity()
      val userManager = activityComponent.getOrderRepository()
      val orderManager = activityComponent.getNotificationManager()
      val practiceManager = activityComponent.getCartRepository()
      mainActivity.getOrCreatePresenter(
        key = "SelectPetFragmentPresenter$orderId",
        create = {
          SelectPetFragmentPresenter(this@run, userManager, orderManager, practiceManager)
        }
      ) as SelectPetFragmentPresenter
    }

    // The screen is tracked only on first creation, not when the fragment is restored from saved
    // state.
    if (savedInstanceState == null) "Draft: Select Pet".trackScreen(analyticsManager)
  }

  override fun observeState(): Observable<UiEvent> {
    // All six sources are merged into one stream, so the presenter receives events in emission
    // order, whatever subject they came from.
    return Observable.mergeArray(refreshSubject, petSelectedSubject, observeRecyclerTop, addPetSubject, cancelSubject, connectSubject)
  }
}
