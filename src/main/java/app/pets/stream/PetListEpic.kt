package app.pets.stream

import app.base.Event
import app.pet2.Legend
import app.pet2.PetInteractor
import app.pet4.PetState
import ei.e
import ei.i_2
import ek.a_2
import hi.b_2
import hi.f_2
import ni.n
import ni.y_2
import presenter.Presenter

/**
 * Presenter for the pet list: turns repository streams and UI events into fetch requests and
 * reduces everything into PetsViewState.
 */
class PetListEpic(
    private val petManager: PetInteractor
) : Presenter<Any, PetsViewState>() {

    /**
     * Runs during construction; petManager is already assigned here because constructor properties
     * are set before init blocks run.
     */
    init {
        bind()
    }

    /**
     * Repository pets become PetsChangedEvent and the getPets() list becomes KindsChangedEvent, so
     * the reducer only sees PetsEvent types from here.
     */
    override fun intents(): e<Any> = e.y(
        petManager.petRepository.pets().x(PetsMapper),
        petManager.getPets().x(KindsMapper)
    )

    override fun reducer(): b_2<PetsViewState, Any, PetsViewState> = StateReducer

    override fun initialState(): PetsViewState = PetsViewState()

    override fun effectTransformer(): i_2<Any, Any> = object : i_2<Any, Any> {
        override fun a(upstream: e<Any>): a_2<Any> = upstream.E(object : f_2<e<Any>, a_2<Any>> {
            // Each branch joins its event with the current view state, builds a FetchPetsAction,
            // and hands it to fetchPets.
            override fun c(shared: e<Any>): a_2<Any> {
                // next page, only while the current page reports more pets
                val nextPage = y_2(
                    y_2(
                        n(
                            shared.D(PetsEvent.ScrollToEndEvent::class.java).M(states, FlagCombiner),
                            TrueFlagFilter
                        ).k(10L),
                        FlagToItemMapper
                    ).f(petManager.fetchPets),
                    LoadingStateMapper
                )
                // Refresh reuses the current searchText and filterPetKindId; Loading is remapped
                // to Cleared so the reducer sets refreshing instead of fetchInProgress.
                val refresh = y_2(
                    y_2(
                        shared.D(PetsEvent.RefreshEvent::class.java).M(states, PairWithStateCombiner2),
                        PairToItemMapper
                    ).f(petManager.fetchPets),
                    LoadingToIdleMapper
                )
                // Search text comes from the event and the kind filter from state; its Loading
                // passes through unchanged and sets fetchInProgress.
                val search = y_2(
                    shared.D(PetsEvent.SearchTextChangedEvent::class.java).M(states, ItemWithStateCombiner)
                        .k(250L),
                    TitleItemMapper
                ).f(petManager.fetchPets)
                // Kind comes from the event and search text from state, the reverse of the search
                // branch.
                val kindFilter = y_2(
                    shared.D(PetsEvent.PetKindFilterChangedEvent::class.java).M(states, PairWithStateCombiner),
                    ToItemMapper
                ).f(petManager.fetchPets)

                // shared itself is passed with the four fetch streams.
                return e.B(shared, nextPage, refresh, search, kindFilter)
            }
        })
    }

    private object StateReducer : b_2<PetsViewState, Any, PetsViewState> {

        /**
         * The first matching branch wins, and unknown events return current unchanged. The three
         * progress flags are only ever set true here; only PetError and PetsChangedEvent reset
         * them.
         */
        override fun a(current: PetsViewState, event: Any): PetsViewState {
            var state = current

            // Loading means a full fetch, Idle a next-page fetch and Cleared a refresh, as
            // produced by LoadingStateMapper and LoadingToIdleMapper.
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
            else if (event is PetsEvent.KindsChangedEvent) state = state.copy(petKinds = event.kinds)
            else if (event is PetsEvent.PetKindFilterChangedEvent) state =
                state.copy(filterPetKindId = event.petKindId)
            else if (event is PetsEvent.SearchTextChangedEvent) state =
                state.copy(searchText = event.searchText)
            else if (event is PetsEvent.SelectedPetChangedEvent) state =
                state.copy(selectedPetId = event.petId)
            else if (event is PetsEvent.RecyclerScrollPositionChangedEvent) state =
                state.copy(scrollPosition = event.position)
            else if (event is Event.EmptyEvent) state = state.copy(error = null)

            // Filter, search, selection and scroll events change only their own field and leave
            // pets untouched.
            return state
        }
    }

    /**
     * Wraps each repository result so the reducer replaces pets and clears any error.
     */
    private object PetsMapper : f_2<Legend, PetsEvent> {
        override fun c(it: Legend): PetsEvent = PetsEvent.PetsChangedEvent(pets = it)
    }

    /**
     * Wraps the getPets() list as the available kinds for the filter.
     */
    private object KindsMapper : f_2<List<(app.Pet)>, PetsEvent> {
        override fun c(it: List<(app.Pet)>): PetsEvent = PetsEvent.KindsChangedEvent(kinds = it)
    }
}
