/*
 * Presenter for the address screen. User and practice events arrive through intents, StateReducer
 * folds every event into ClientAddressFragmentState, and effectTransformer adds streams of side
 * effects. Refresh and close events each fetch the user. A selection triggers an address update
 * only when a filtered state allows it, so the current state decides whether an update leaves the
 * screen.
 */
package app.address.viewmodel

import account.AccountRepository
import app.practice.PracticeUseCase
import app.state.UserEvent
import com.priberix.chewyforvets.ui.main.pages.address.model.ClientAddress
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import ni.y_2
import presenter.Presenter
import ei.*

class ClientAddressViewModel(
  val id: String,
  val initialAddress: ClientAddress?,
  val creatingOrder: Boolean,
  val userManager: AccountRepository,
  val practiceManager: PracticeUseCase
) : Presenter<Any, ClientAddressFragmentState>() {
  init {
    // Runs after the constructor properties are assigned, so id, the managers and the initial
    // values are already available here.
    bind()
  }

  override fun intents(): ei.e<Any> {
    // A practice with no settings or no flag counts as not PIM-controlled.
    return ei.e.y(
        this.userManager.fetchById(this.id).x { it as UserEvent },
        this.practiceManager.getPractice().x { practice ->
          ClientAddressEvent.PimControlledChangedEvent(practice.settings?.pimControlled ?: false)
        }
      )
  }

  override fun initialState(): ClientAddressFragmentState {
    // userDetails starts null, so HasSelectedAddressFilter blocks address updates until a user
    // fetch succeeds.
    return ClientAddressFragmentState(
        this.creatingOrder,
        refreshInProgress=false,
        inProgress=false,
        userDetails=null,
        clientAddresses=emptyList(),
        selectedAddress = initialAddress,
        pimControlled=false,
        error=null
      )
  }

  override fun reducer(): hi.b_2<ClientAddressFragmentState, Any, ClientAddressFragmentState> {
    return StateReducer
  }

  override fun effectTransformer(): ei.i_2<Any, Any> {
    return object : ei.i_2<Any, Any> {
      override fun a(
        observable: ei.e<Any>
      ): ek.a_2<Any> {
        return observable.E(object : hi.f_2<ei.e<Any>, ek.a_2<Any>> {
          override fun c(source: ei.e<Any>): ek.a_2<Any> {
            // There are four slots, one for each stream filled below; slot 0 passes the original
            // events on unchanged.
            val arr: Array<ek.a_2<out Any>?> = arrayOfNulls(4)
            arr[0] = source
            val refreshEvents = source.D(ClientAddressEvent.RefreshEvent::class.java)
            // Refresh and close both fetch the user by id. They differ only in how Loading is
            // rewritten: Empty sets refreshInProgress in the reducer, while Stopped sets
            // inProgress.
            val refreshMapper = RefreshMapper(this@ClientAddressViewModel)
            val refreshResults = y_2(refreshEvents, refreshMapper).f(this@ClientAddressViewModel.userManager.fetchAccount)
            val resultToActionMapper = ResultToActionMapper
            arr[1] = y_2(refreshResults, resultToActionMapper)
            val closeEvents = source.D(ClientAddressEvent.CloseEvent::class.java)
            val closeMapper = CloseMapper(this@ClientAddressViewModel)
            val closeResults = y_2(closeEvents, closeMapper).f(this@ClientAddressViewModel.userManager.fetchAccount)
            val retryMapper = RetryMapper
            arr[2] = y_2(closeResults, retryMapper)
            val selectionEvents = source.D(ClientAddressEvent.SelectedAddressChangedEvent::class.java)
            val states = this@ClientAddressViewModel.stateSubject
            val hasSelectedAddressFilter = HasSelectedAddressFilter
            // AddressCombiner pairs each selection with a state taken from stateSubject that
            // passed HasSelectedAddressFilter.
            val combined = selectionEvents.M(
              ni.n(states, hasSelectedAddressFilter),
              AddressCombiner
            )
            // Only pairs whose flag is true reach updateAddress.
            val changed = ni.n(combined, BooleanFilter)
            val payloadMapper = PayloadMapper
            arr[3] = y_2(changed, payloadMapper).f(this@ClientAddressViewModel.userManager.updateAddress)
            return ei.e.B(*arr)
          }
        })
      }
    }
  }
}
