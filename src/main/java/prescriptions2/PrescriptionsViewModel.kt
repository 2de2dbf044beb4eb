/*
 * Keeps the prescriptions screen state by turning the current-user stream and the observed vet
 * into events, which PrescriptionsReducer copies into PrescriptionsFragmentViewModel. The effect
 * transformer returns its input unchanged, so it adds no fetches and drops no events. The reducer
 * handles RxSelectedTabChangedEvent, but intents() never produces it.
 */
package prescriptions2

import account.AccountRepository
import com.priberix.domain.user.dto.details.StaffDetails
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.order.sync.OrderFacade
import org.reactivestreams.Publisher
import presenter.Presenter
import user.CurrentUser

class PrescriptionsViewModel(private val userManager: AccountRepository, private val orderManager: OrderFacade) : Presenter<PrescriptionsEvent, PrescriptionsFragmentViewModel>() {

    init {
        bind()
    }

    /**
     * mergeArray subscribes to both sources at once, so user and vet updates interleave in arrival
     * order and neither waits for the other.
     */
    override fun intents(): Flowable<Any> = Flowable.mergeArray<Any>(
        userManager.getCurrentUser().map(CurrentUserMapper),
        orderManager.orderRepository.observeVet().map(VetFilterMapper)
    )

    override fun initialState() = PrescriptionsFragmentViewModel()

    override fun reducer(): BiFunction<PrescriptionsFragmentViewModel, Any, PrescriptionsFragmentViewModel> = PrescriptionsReducer

    override fun effectTransformer(): FlowableTransformer<Any, Any> = PrescriptionsPassThrough

    object CurrentUserMapper : Function<CurrentUser, PrescriptionsEvent> {
        override fun apply(t: CurrentUser): PrescriptionsEvent {
            return PrescriptionsEvent.CurrentUserChangedEvent(t)
        }
    }

    private object VetFilterMapper : Function<StaffDetails, PrescriptionsEvent> {
        override fun apply(vet: StaffDetails): PrescriptionsEvent {
            return PrescriptionsEvent.VetFilterChangedEvent(vet)
        }
    }

    /**
     * Replaces only the field that matches the event's type and returns the same state instance
     * for any other object, so unknown events cost no copy.
     */
    private object PrescriptionsReducer : BiFunction<PrescriptionsFragmentViewModel, Any, PrescriptionsFragmentViewModel> {
        override fun apply(
            viewState: PrescriptionsFragmentViewModel,
            viewEvent: Any
        ): PrescriptionsFragmentViewModel {
            return viewState.run {
                when (viewEvent) {
                    is PrescriptionsEvent.RxSelectedTabChangedEvent -> this.copy(selectedTab = viewEvent.index)
                    is PrescriptionsEvent.VetFilterChangedEvent -> this.copy(vetFilter = viewEvent.vet)
                    is PrescriptionsEvent.CurrentUserChangedEvent -> this.copy(user = viewEvent.user)
                    else -> this
                }
            }
        }
    }

    private object PrescriptionsPassThrough :
        FlowableTransformer<Any, Any> {
        override fun apply(upstream: Flowable<Any>): Publisher<Any> {
            return upstream
        }
    }
}
