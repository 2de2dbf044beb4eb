/*
 * Turns the current-user and order-history streams into HomeEvents and folds them into a
 * HomeFragmentViewModel. intents merges both mapped streams, initialState starts with both fields
 * null, HomeStateReducer copies each event's payload into its own field, and the effect
 * transformer passes items through unchanged. bind is called once from init.
 */
package app.home

import account.AccountRepository
import app.order.sync.OrderFacade
import presenter.Presenter
import summary.PrescriptionsCountable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import user.CurrentUser
import ei.*

class HomeViewModel(
    private val userManager: AccountRepository,
    private val orderManager: OrderFacade
) : Presenter<Any, HomeFragmentViewModel>() {

    init {
        // Runs after userManager and orderManager are assigned, because constructor properties are
        // set before init blocks.
        bind()
    }

    override fun intents(): Flowable<Any> = Flowable.mergeArray(
        userManager.getCurrentUser().map(CurrentUserMapper),
        orderManager.orderHistory.map(PrescriptionsMapper)
    )

    override fun initialState() = HomeFragmentViewModel()

    override fun reducer() = HomeStateReducer

    override fun effectTransformer() = IdentityStateTransformer

    object CurrentUserMapper : hi.f_2<CurrentUser, HomeEvent> {
        override fun c(value: CurrentUser) = HomeEvent.CurrentUserChangedEvent(value)
    }

    object PrescriptionsMapper : hi.f_2<PrescriptionsCountable, HomeEvent> {
        override fun c(value: PrescriptionsCountable) =
            HomeEvent.PendingPrescriptionsChangedEvent(value)
    }

    object HomeStateReducer : hi.b_2<HomeFragmentViewModel, Any, HomeFragmentViewModel> {
        override fun a(current: HomeFragmentViewModel, event: Any): HomeFragmentViewModel {
            // Each event replaces only its own field: state (null, P) plus
            // CurrentUserChangedEvent(U) gives (U, P). Any other object returns the same state.
            return when (event) {
                is HomeEvent.CurrentUserChangedEvent -> current.copy(currentUser = event.currentUser)
                is HomeEvent.PendingPrescriptionsChangedEvent -> current.copy(
                    prescriptionsCountable = event.prescriptions
                )
                else -> current
            }
        }
    }

    object IdentityStateTransformer : ei.i_2<Any, Any> {
        /**
         * Returns the upstream itself, so no items are added, dropped or changed.
         */
        override fun a(upstream: ei.e<Any>): ek.a_2<Any> = upstream
    }
}
