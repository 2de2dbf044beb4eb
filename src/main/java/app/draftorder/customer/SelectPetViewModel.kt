/*
 * Drives the pet-selection screen. intents gathers the event sources: order summaries, practice
 * settings, the user fetched by clientId and the current user. reducer folds each event into a new
 * RxSelectPetFragmentViewModel. effectTransformer derives further work from pet-selection and
 * refresh events, together with the state. The small objects in this package supply the casts,
 * predicates and mappers used in those chains.
 */
package app.draftorder.customer

import account.AccountRepository
import app.domain.user.result.UserResult
import app.error.ErrorEvent
import app.order.sync.OrderFacade
import app.pet.PetEvent
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.user.UserDetails
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import ni.z_2
import presenter.Presenter

class SelectPetViewModel(
    private val clientEmail: String,
    private val clientId: String,
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade,
    private val practiceManager: PracticeUseCase,
) : Presenter<Any, RxSelectPetFragmentViewModel>() {
    /**
     * Kotlin assigns primary-constructor properties before init blocks run, so clientEmail,
     * clientId and the managers are already set when start() is called.
     */
    init {
        start()
    }

    override fun intents(): e<Any> {
        return e.B(
            orderManager.orderSummaries
                .q { it.clientId != null }
                .x { it.clientId!! }
                .n()
                .K {
                    // The cast relies on the preceding lambda, which maps each summary to its
                    // non-null clientId.
                    it as String
                    userManager.fetchById(it)
                },
            orderManager.orderSummaries
                .q { it.clientId != null }
                .x { DraftCustomerEvent.ClientIdLoaded(it.clientId!!) },
            practiceManager
                .getPractice()
                .q { it != Practice.EMPTY }
                .x { DraftCustomerEvent.PimControlledLoaded(it.settings?.pimControlled ?: false) },
            userManager.fetchById(clientId)
                .q { it is UserResult.FetchUserSuccess }
                .x { (it as UserResult.FetchUserSuccess).user }
                .K {
                    // The lambdas above test for FetchUserSuccess and then take its user, so this
                    // value is expected to be UserDetails.
                    val fetchSuccess = it as UserDetails
                    // Only look for a matching account by e-mail when the user isn't linked yet
                    if (fetchSuccess.linkedEmail == null && fetchSuccess.linkedCustomerId == null) {
                        // IdentityMapper checks that each checkEmail result is a UserResult and
                        // returns it unchanged.
                        userManager.checkEmail(clientEmail).x(IdentityMapper)
                    } else {
                        z_2.h
                    }
                },
            userManager.currentUser.x { DraftCustomerEvent.CurrentUserLoaded(it) },
        )
    }

    override fun initialState(): RxSelectPetFragmentViewModel {
        // Only the email is seeded here. The constructor's clientId is not put into the state;
        // clientId arrives later through ClientIdLoaded.
        return RxSelectPetFragmentViewModel(clientEmail)
    }

    /**
     * Every event yields a copy of the state, and unlisted types return it unchanged. Loading and
     * Empty set their in-progress flags, and FetchUserSuccess or FetchUserError clears both. A
     * success leaves any earlier error in place until ErrorEvent.Dismissed. For example, a
     * CustomerIdResult with a null customerId gives matchingAccount = false, so buildRows still
     * shows a ConnectAccountCard(false) and hides the success card. AccountConnected does the
     * reverse: it nulls matchingAccount and sets the success card.
     */
    override fun reducer(): b_2<RxSelectPetFragmentViewModel, Any, RxSelectPetFragmentViewModel> {
        return b_2<RxSelectPetFragmentViewModel, Any, RxSelectPetFragmentViewModel> { state, event ->
            when (event) {
                is DraftCustomerEvent.ClientIdLoaded -> state.copy(clientId = event.clientId)
                is UserResult.Loading -> state.copy(fetchUserInProgress = true)
                is UserResult.Empty -> state.copy(refreshInProgress = true)
                is UserResult.FetchUserSuccess -> state.copy(
                    fetchUserInProgress = false,
                    refreshInProgress = false,
                    user = event.user,
                )
                is UserResult.FetchUserError -> state.copy(
                    fetchUserInProgress = false,
                    refreshInProgress = false,
                    error = event.error,
                )
                is DraftCustomerEvent.PimControlledLoaded -> state.copy(pimControlled = event.pimControlled)
                is UserResult.CustomerIdLoading -> state.copy(customerIdInProgress = true)
                is UserResult.CustomerIdResult -> state.copy(
                    customerIdInProgress = false,
                    matchingAccount = event.customerId != null,
                    successCardEmail = null,
                    successCardType = null,
                )
                is UserResult.CustomerIdError -> state.copy(
                    customerIdInProgress = false,
                    fetchUserInProgress = false,
                    refreshInProgress = false,
                    error = event.error,
                )
                is DraftCustomerEvent.AccountConnected -> state.copy(
                    matchingAccount = null,
                    successCardEmail = event.email,
                    successCardType = event.type,
                )
                is PetEvent.PetSaved -> state.copy(selectedPetId = event.pet.petSummary.id)
                is DraftCustomerEvent.CurrentUserLoaded -> state.copy(currentUser = event.currentUser)
                is DraftCustomerEvent.AccountFound -> state.copy(matchingAccount = true)
                is ErrorEvent.Dismissed -> state.copy(error = null)
                else -> state
            }
        }
    }

    /**
     * Chains use the state helpers in order. For a PetSelectedEvent, CombineSelection,
     * HasSelectedCustomer and FindMatchingCustomer lead to orderManager.cartItemStep, and
     * HasUserLoaded with SelectedPracticeSelector lead to orderManager.addressStep. For a
     * RefreshEvent, HasPetId and ToPetIdRequest lead to userManager.fetchAccount, whose results
     * pass through UnwrapUserResult.
     */
    override fun effectTransformer(): i_2<Any, Any> {
        return object : i_2<Any, Any> {
            override fun a(upstream: e<Any>): a_2<Any> {
                return upstream.E { events ->
                    e.B<Any>(
                        events,
                        events.D(DraftCustomerEvent.PetSelectedEvent::class.java)
                            .M(
                                stateSubject, CombineSelection,
                            )
                            .q(HasSelectedCustomer)
                            .x(FindMatchingCustomer)
                            .f(orderManager.cartItemStep),
                        events.D(DraftCustomerEvent.PetSelectedEvent::class.java)
                            .M(
                                stateSubject.q(HasUserLoaded),
                                SelectedPracticeSelector,
                            )
                            .f(orderManager.addressStep),
                        events.D(DraftCustomerEvent.RefreshEvent::class.java)
                            .M(
                                stateSubject.q(HasPetId),
                                ToPetIdRequest,
                            )
                            .f(userManager.fetchAccount)
                            .x(UnwrapUserResult),
                    )
                }
            }
        }
    }
}
