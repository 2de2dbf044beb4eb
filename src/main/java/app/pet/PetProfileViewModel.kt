/*
 * Drives the pet profile screen. Streams of pet details, practice settings, the banner preference
 * and the current user are turned into events and passed to ei.e.B as the intent source.
 * ProfileReducerFunction folds each event into a new PetProfileViewState. The initial state is
 * built from constructor arguments, so details passed in are present from the start. In the effect
 * transformer, RefreshPetEvent items are turned into a RefreshPetAction for the current pet and
 * handed to petManager.prescriptionTransformer.
 */
package app.pet

import account.AccountRepository
import app.base.Event
import app.pet2.PetDetails
import app.pet2.PetInteractor
import app.pet4.PetState
import app.practice.PracticeUseCase
import app.practice.model.Practice
import app.preferences.PreferenceSettings
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import hi.b_2
import hi.f_2
import hi.g_2
import ni.m_2
import ni.n
import ni.y_2
import presenter.Presenter
import user.CurrentUser
import ei.*

/**
 * Presenter that displays the details of a pet.
 */
class PetProfileViewModel(
  private val manualRefresh: Boolean,
  private val petId: String?,
  private val petDetails: PetDetails?,
  private val petManager: PetInteractor,
  private val practiceManager: PracticeUseCase,
  private val preferencesManager: PreferenceSettings,
  private val userManager: AccountRepository
) : Presenter<Any, PetProfileViewState>() {

  // bind is called from init, so it runs once per instance after the constructor properties are
  // set.
  init {
    bind()
  }

  override fun intents(): ei.e<Any> {
    // Without a pet id no pet stream is requested, and m_2.h is used in its place.
    val petDetailsObservable =
      if (petId != null) petManager.getPet(petId) else m_2.h

    // Practice changes, skipping the empty practice
    val pimsModeModelObservable = practiceManager.getPractice().filter(PracticeFilter).map(
        PimControlledMapper)

    // Each preference value is cast to Any here and back to Boolean in ShowBannersMapper.
    val showPimsBannersObservable = preferencesManager.observeShowPimsBanners().cast(Any::class.java).map(
        ShowBannersMapper)

    // The reducer matches events by class, so the four sources are told apart by type, not by
    // position.
    return ei.e.B(petDetailsObservable, pimsModeModelObservable,
        showPimsBannersObservable,
        userManager.getCurrentUser().map(CurrentUserMapper))
  }

  // Only manualRefresh, petId and petDetails come from the constructor; every other field starts
  // at a fixed value, and the last two are unset.
  override fun initialState() =
    PetProfileViewState(manualRefresh, petId, false, true, petDetails, false, false, null, null)

  override fun reducer() = ProfileReducerFunction

  // The shared upstream is given to ei.e.B alongside a branch keyed on RefreshPetEvent. That
  // branch pairs each event with stateSubject under HasPetFilter, reads the pet id through
  // PetIdSelector, wraps it with PetIdToModelMapper and applies
  // petManager.prescriptionTransformer.
  override fun effectTransformer(): ei.i_2<Any, Any> = ei.i_2 { upstream ->
    upstream.E { shared ->
      ei.e.B(
          shared,
          y_2(shared.D(PetProfileEvent.RefreshPetEvent::class.java)
              .M(n(stateSubject, HasPetFilter), PetIdSelector), PetIdToModelMapper)
              .f(petManager.prescriptionTransformer)
      )
    }
  }

  object PracticeFilter : g_2<Any> {
    override fun b(practiceModel: Any): Boolean {
      // A non-Practice item throws ClassCastException; Practice.EMPTY items are dropped before
      // PimControlledMapper sees them.
      return practiceModel as Practice != Practice.EMPTY
    }
  }

  object PimControlledMapper : Function<Any, Any> {
    override fun apply(practiceModel: Any): Any {
      // A practice whose settings are null yields false.
      return PetProfileEvent.PimControlledChangedEvent((practiceModel as Practice)
          .settings?.pimControlled ?: false)
    }
  }

  object ShowBannersMapper : f_2<Any, Any> {
    override fun c(show: Any): Any {
      return PetProfileEvent.ShowPimsBannersChangedEvent(show as Boolean)
    }
  }

  object CurrentUserMapper : f_2<Any, Any> {
    override fun c(user: Any): Any {
      return PetProfileEvent.CurrentUserChangedEvent(user as CurrentUser)
    }
  }

  object ProfileReducerFunction :
      BiFunction<PetProfileViewState, Any, PetProfileViewState> {
    override fun apply(previousState: PetProfileViewState, event: Any):
        PetProfileViewState {
      // Each branch copies only the fields it owns. For example, a PetError with message "timeout"
      // on a loading state gives isLoading false and error "timeout", and a later Event.EmptyEvent
      // clears error back to null. A RefreshPetEvent that is not manual sets isRefreshing to
      // false. Events of any other class return the previous state unchanged.
      return when (event) {
        is PetProfileEvent.RefreshPetEvent -> previousState.copy(isRefreshing =
            event.isManualRefresh)

        is PetProfileEvent.ShowLoadingEvent -> previousState.copy(isRefreshing =
            true)

        is PetState.FetchPetStarted -> previousState.copy(isLoading = true)

        is PetState.FetchPetSuccess -> previousState.copy(isLoading = false,
            petDetails = event.petDetails)

        is PetState.PetError -> previousState.copy(isLoading = false,
            error = event.error.message)

        is PetProfileEvent.PimControlledChangedEvent -> previousState.copy(
            pimControlled = event.pimControlled)

        is PetProfileEvent.ShowPimsBannersChangedEvent -> previousState.copy(
            showPimsBanners = event.show)

        is Event.EmptyEvent -> previousState.copy(error = null)

        is PetProfileEvent.CurrentUserChangedEvent -> previousState.copy(
            user = event.user)

        else -> previousState
      }
    }
  }
}
