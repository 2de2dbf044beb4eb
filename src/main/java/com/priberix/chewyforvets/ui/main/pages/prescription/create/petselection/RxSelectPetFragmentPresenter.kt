/*
 * Holds the pet-selection state in a BehaviorProcessor that starts from a default
 * RxSelectPetViewState, so viewStates hands each subscriber the latest state. The intents come
 * from whichever view is attached: attach pushes that view's stream into views, and detach swaps
 * in one that never emits. A Refresh, including one sent at construction, loads the client. A pet
 * click writes the draft. The results, together with EmailConnect and EmptyEvent, are folded by
 * reduce in one scan, and each new state goes back into states.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import account.AccountRepository
import app.account.AccountStatus
import app.base.Event
import app.order.sync.OrderFacade
import app.state.UserEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import modules.RxSelectPetModule
import mvi.MviIntent
import pets.PetsAdapter

/**
 * The pet selection's presenter: loads the client (CustomerInfo) and, for a client not linked to
 * a shop account yet, whether one has the client's e-mail; a picked pet goes onto the draft
 * prescription with the client and its shipping address. It outlives the screen in the
 * activity's store; the screen attaches its intents while started.
 */
class RxSelectPetFragmentPresenter(
    private val module: RxSelectPetModule,
    private val orderFacade: OrderFacade,
    private val accountRepository: AccountRepository
) {
    private val views = PublishProcessor.create<Flowable<MviIntent>>()
    private val states = BehaviorProcessor.createDefault(RxSelectPetViewState())
    private val disposables = CompositeDisposable()

    val viewStates: ei.e<RxSelectPetViewState> = ei.e.adapt(states)

    private data class PetSelected(val petId: String)

    init {
        // share lets the three branches below use one subscription to the current view's intents;
        // switchMap follows only the view attached last.
        val intents = views.switchMap { it }.share()
        // The initial Refresh starts a load before any view attaches. switchMap drops a running
        // load when a new Refresh arrives, and the Refresh is emitted ahead of the load's events.
        val loads = intents.ofType(RxSelectPetIntent.Refresh::class.java).startWithItem(RxSelectPetIntent.Refresh)
            .switchMap { refresh -> loadClient().startWithItem(refresh) }
        val picks = intents.ofType(RxSelectPetIntent.PetClicked::class.java)
            .switchMapSingle { selectPet(it.petId) }
        // Any other intent type is dropped here.
        val others = intents.filter { it is RxSelectPetIntent.EmailConnect || it is Event.EmptyEvent }
        disposables.add(Flowable.merge(loads, picks, others)
            .scan(states.value!!) { state, event -> reduce(state, event) }
            .skip(1)
            .subscribe { states.onNext(it) })
    }

    fun attach(view: base.PresenterFragment) = views.onNext(view.intents())

    fun detach() = views.onNext(Flowable.never())

    /**
     * Each fetch event passes on. A FetchUserSuccess whose user has neither partnerEmail nor
     * partnerCustomerId is followed by the e-mail check for module.clientEmail, and a later fetch
     * event cancels a check that is still running.
     */
    private fun loadClient(): Flowable<Any> = accountRepository.fetchById(module.clientId).switchMap { event ->
        val user = (event as? UserEvent.FetchUserSuccess)?.user
        if (user != null && user.partnerEmail == null && user.partnerCustomerId == null) {
            accountRepository.checkEmail(module.clientEmail).startWithItem(event)
        } else {
            Flowable.just(event)
        }
    }

    private fun selectPet(petId: String): Single<Any> {
        // With no user loaded yet, this yields Unit, which reduce ignores. petId must be one of
        // the loaded user's pets, or first throws.
        val user = states.value!!.user ?: return Single.just(Unit)
        val pet = user.petsDetails.orEmpty().first { it.petSummary.id == petId }
        val shop = orderFacade.orderRepository
        // The client is set first, then the pet, then the default shipping address if the user has
        // one. A failure is returned as the Throwable, which reduce puts into error.
        return shop.setDraftClient(user.id)
            .flatMap { shop.setDraftPet(pet) }
            .flatMap { draft -> user.defaultShipmentAddress?.let { shop.setDraftAddress(it) } ?: Single.just(draft) }
            .map<Any> { PetSelected(petId) }
            .onErrorReturn { it }
    }

    private fun reduce(state: RxSelectPetViewState, event: Any): RxSelectPetViewState = when (event) {
        is RxSelectPetIntent.Refresh -> state.copy(refreshing = state.loaded, error = null)
        is UserEvent.Loading -> state.copy(loadingClient = !state.refreshing)
        is UserEvent.FetchUserSuccess -> {
            val linked = event.user.partnerEmail != null || event.user.partnerCustomerId != null
            withRows(state.copy(
                client = Client(event.user), user = event.user, loaded = true,
                loadingClient = false, refreshing = false,
                // A linked client's account counts as connected, unless this screen has just created it.
                accountStatus = if (linked && state.accountStatus != AccountStatus.ACCOUNT_CREATED) AccountStatus.ACCOUNT_CONNECTED else state.accountStatus,
                matchingAccount = if (linked) null else state.matchingAccount
            ))
        }
        is UserEvent.Refreshing -> state.copy(loadingPets = true)
        is UserEvent.GetCustomerIdSuccess -> withRows(state.copy(
            loadingPets = false, matchingAccount = event.id != null,
            accountStatus = state.accountStatus ?: AccountStatus.UNKNOWN
        ))
        is UserEvent.Error -> state.copy(loadingClient = false, loadingPets = false, refreshing = false, error = event.error)
        is UserEvent.GetCustomerIdError -> state.copy(loadingPets = false, error = event.throwable)
        is RxSelectPetIntent.EmailConnect -> withRows(state.copy(
            accountStatus = event.connectType, matchingAccount = null,
            client = state.client?.copy(accountEmail = event.email)
        ))
        is Event.EmptyEvent -> state.copy(error = null)
        is PetSelected -> state.copy(selectedPetId = event.petId)
        is Throwable -> state.copy(error = event)
        else -> state
    }

    /** The list: the account card, then the client's active pets, or the add-pet row. */
    private fun withRows(state: RxSelectPetViewState): RxSelectPetViewState {
        // The account card is always the first row. With no pets, one AddPetItem follows it.
        val pets = state.client?.pets.orEmpty().map { it.petSummary }
        val rows = listOf(PetsAdapter.AccountCard(state.matchingAccount, state.accountStatus, state.client?.accountEmail)) +
            pets.ifEmpty { listOf(PetsAdapter.AddPetItem) }
        return state.copy(pets = rows)
    }
}

/**
 * Builds the pet selection's presenter for the client of the module.
 */
class RxSelectPetPresenterFactory(
    private val module: RxSelectPetModule,
    private val orderFacade: OrderFacade,
    private val accountRepository: AccountRepository,
    @Suppress("unused") private val practice: app.practice.PracticeUseCase
) : () -> RxSelectPetFragmentPresenter {
    override fun invoke() = RxSelectPetFragmentPresenter(module, orderFacade, accountRepository)
}
