/*
 * Drives the pet list screen: repository and pets streams become state events, and user events
 * become fetches through petManager.itemTransformer. The effect transformer splits incoming events
 * by type into four pipelines. Each reads the latest stateSubject value and builds a
 * FetchPetsAction, and the pipelines go with the original stream to e.B. StateReducer folds each
 * event into a copied PetsViewState, and the PetState a pipeline emits decides which progress flag
 * turns on.
 */
package app.pets.stream

import app.base.Event
import app.pet2.PetCountable
import app.pet2.PetInteractor
import app.pet4.PetState
import app.pet3.Kind
import app.pets.stream.PetsViewModel as PetsViewState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import ni.n
import ni.y_2
import presenter.Presenter
import ei.*

class PetListEpic(
    private val petManager: PetInteractor
) : Presenter<Any, PetsViewState>() {

    init {
        // Runs after petManager is assigned, because a primary-constructor property is set before
        // the init block, so any override reached from here can read it.
        bind()
    }

    // Repository items arrive as PetsChangedEvent and the pets stream as PetKindsChangedEvent, so
    // the reducer handles both as ordinary events.
    override fun intents(): Flowable<Any> = Flowable.merge(
        petManager.petRepository.observeItem().map(PetsMapper),
        petManager.pets.map(KindsMapper)
    )

    override fun reducer(): BiFunction<PetsViewState, Any, PetsViewState> = StateReducer

    override fun initialState(): PetsViewState = PetsViewState()

    override fun effectTransformer(): i_2<Any, Any> = object : i_2<Any, Any> {
        override fun a(upstream: e<Any>): a_2<Any> = upstream.E(object : f_2<e<Any>, a_2<Any>> {
            // A 10 ms debounce keeps a burst of scroll-to-end events to one next-page request, and
            // its Loading is turned into Idle.
            override fun c(shared: e<Any>): a_2<Any> {
                // next page, only while the current page reports more pets
                val nextPage =
                            shared.ofType(PetsEvent.ScrollToEndEvent::class.java).withLatestFrom(stateSubject, FlagCombiner)
                            .filter(TrueFlagFilter)
                        .debounce(10L, TimeUnit.MILLISECONDS)
                        .map(FlagToItemMapper)
                    .compose(petManager.itemTransformer)
                    .map(LoadingStateMapper)
                // A refresh takes text and kind from state and turns Loading into Cleared, so the
                // reducer marks refreshing rather than fetchInProgress.
                val refresh =
                        shared.ofType(PetsEvent.RefreshEvent::class.java).withLatestFrom(stateSubject, PairWithStateCombiner2)
                        .map(PairToItemMapper)
                    .compose(petManager.itemTransformer)
                    .map(LoadingToIdleMapper)
                // Search is debounced by 250 ms: keystrokes at 0, 100 and 200 ms give one fetch at
                // 450 ms with the last text, and Loading passes unchanged.
                val search =
                    shared.ofType(PetsEvent.SearchTextChangedEvent::class.java).withLatestFrom(stateSubject, ItemWithStateCombiner)
                        .debounce(250L, TimeUnit.MILLISECONDS)
                    .map(TitleItemMapper)
                .compose(petManager.itemTransformer)
                // Kind-filter changes fetch at once with no debounce; ToItemMapper reads the
                // reversed Pair(kindId, text) this combiner builds.
                val kindFilter =
                    shared.ofType(PetsEvent.PetKindFilterChangedEvent::class.java).withLatestFrom(stateSubject, PairWithStateCombiner)
                    .map(ToItemMapper)
                .compose(petManager.itemTransformer)

                return e.B(shared, nextPage, refresh, search, kindFilter)
            }
        })
    }

    private object StateReducer : BiFunction<PetsViewState, Any, PetsViewState> {

        override fun apply(current: PetsViewState, event: Any): PetsViewState {
            var state = current

            // At most one branch matches an event, and an unknown type returns the state
            // unchanged. Loading, Idle and Cleared each set one flag and clear none. Only PetError
            // and PetsChangedEvent reset all three flags, and PetError stores the throwable's
            // message, which may be null.
            if (event is PetState.Loading) state = state.copy(fetchInProgress = true)
            else if (event is PetState.Idle) state = state.copy(fetchMoreInProgress = true)
            else if (event is PetState.Cleared) state = state.copy(refreshing = true)
            else if (event is PetState.PetError) state = state.copy(
                fetchInProgress = false,
                fetchMoreInProgress = false,
                refreshing = false,
                error = event.error.message
            )
            else if (event is PetsEvent.PetsChangedEvent) state = state.copy(
                fetchInProgress = false,
                fetchMoreInProgress = false,
                refreshing = false,
                pets = event.pets,
                error = null
            )
            else if (event is PetsEvent.PetKindsChangedEvent) state = state.copy(petKinds = event.kinds)
            else if (event is PetsEvent.PetKindFilterChangedEvent) state =
                state.copy(filterPetKindId = event.petKindId)
            else if (event is PetsEvent.SearchTextChangedEvent) state =
                state.copy(searchText = event.searchText)
            else if (event is PetsEvent.SelectedPetChangedEvent) state =
                state.copy(selectedPetId = event.petId)
            else if (event is PetsEvent.RecyclerScrollPositionChangedEvent) state =
                state.copy(scrollPosition = event.position)
            else if (event is Event.EmptyEvent) state = state.copy(error = null)

            return state
        }
    }

    private object PetsMapper : Function<PetCountable, PetsEvent> {
        override fun apply(it: PetCountable): PetsEvent = PetsEvent.PetsChangedEvent(pets = it)
    }

    private object KindsMapper : Function<List<Kind>, PetsEvent> {
        override fun apply(it: List<Kind>): PetsEvent = PetsEvent.PetKindsChangedEvent(kinds = it)
    }
}
