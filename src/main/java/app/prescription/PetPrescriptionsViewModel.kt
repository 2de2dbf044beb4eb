/*
 * Drives the pet prescriptions screen by folding events from the order, product and pet managers
 * into PetPrescriptionsFragmentViewModel. The intents come from draft order summaries (selected
 * pet, variants and prescription items) and from the stored product categories. The effect
 * transformer keeps the incoming events and adds four branches, one for each event class. Each
 * branch pairs a mapper object from this package with a manager transformer.
 */
package app.prescription

import app.draft.model.DraftPrescription
import app.order.sync.OrderFacade
import app.pet2.PetInteractor
import app.pet4.PrescriptionState
import app.product.fetch.ProductFetchResult
import app.product2.ProductInteractor
import data.catalog.ProductCategory
import ni.m0_2
import ni.y_2
import presenter.Presenter

class PetPrescriptionsViewModel(
    private val orderManager: OrderFacade,
    private val productManager: ProductInteractor,
    private val petManager: PetInteractor
) : Presenter<Any, PetPrescriptionsFragmentViewModel>() {

    /**
     * The constructor properties are assigned before this block runs, so bind can already reach
     * the three managers.
     */
    init {
        bind()
    }

    override fun initialState() = PetPrescriptionsFragmentViewModel()

    /**
     * An event changes only its own fields, and any other event returns the state unchanged. For
     * example, ProductFetchResult.InProgress sets fetchCategoriesInProgress and clears an earlier
     * category error. Success then stores event.categories and drops the flag, while Failure drops
     * the flag and sets the error instead. ProductCategoriesChangedEvent also clears
     * fetchCategoriesInProgress, so the flag is reset whichever path delivers the categories.
     */
    override fun reducer(): hi.b_2<PetPrescriptionsFragmentViewModel, Any, PetPrescriptionsFragmentViewModel> =
        hi.b_2 { state, event ->
            when (event) {
                is ProductFetchResult.InProgress ->
                    state.copy(fetchCategoriesInProgress = true, fetchProductCategoriesError = false)
                is ProductFetchResult.Success ->
                    state.copy(fetchCategoriesInProgress = false, categories = event.categories)
                is ProductFetchResult.Failure ->
                    state.copy(fetchCategoriesInProgress = false, fetchProductCategoriesError = true)
                is PrescriptionEvent.SelectedPetChangedEvent ->
                    state.copy(selectedPet = event.selectedPet)
                is PrescriptionState.InProgress ->
                    state.copy(fetchPetRxInProgress = true, activePrescriptions = null, fetchPetRxError = false)
                is PrescriptionState.Success ->
                    state.copy(
                        fetchPetRxInProgress = false,
                        activePrescriptions = event.prescriptions.active,
                        expiredPrescriptions = event.prescriptions.expired
                    )
                is PrescriptionState.Failure ->
                    state.copy(fetchPetRxInProgress = false, fetchPetRxError = true)
                is PrescriptionEvent.ProductCategoriesChangedEvent ->
                    state.copy(fetchCategoriesInProgress = false, categories = event.categories)
                is PrescriptionEvent.PrescriptionsChangedEvent ->
                    state.copy(newPrescriptions = event.newPrescriptions)
                is PrescriptionEvent.PrescriptionItemsChangedEvent ->
                    state.copy(newPrescriptionItems = event.prescriptionItems)
                else -> state
            }
        }

    /**
     * The first source keeps drafts whose pet has an id, so the !! in SelectedPetChangedEvent
     * cannot fail there. The next two sources pair a variants or prescriptions selector with the
     * change event that carries that field. The last source reads stored categories through
     * loadRxFlow.
     */
    override fun intents(): ei.e<Any> {
        return ei.e.B<Any>(
            y_2(
                m0_2(
                    ni.n(
                        orderManager.orderSummaries,
                        hi.g_2<DraftPrescription> { it.pet?.petSummary?.id != null }
                    )
                ),
                hi.f_2<DraftPrescription, Any> { PrescriptionEvent.SelectedPetChangedEvent(it.pet!!) }
            ),
            y_2(
                ni.i_2(orderManager.orderSummaries, hi.f_2<DraftPrescription, Any?> { it.variants }),
                hi.f_2<DraftPrescription, Any> { PrescriptionEvent.PrescriptionsChangedEvent(it.variants) }
            ),
            y_2(
                ni.i_2(orderManager.orderSummaries, hi.f_2<DraftPrescription, Any?> { it.prescriptions }),
                hi.f_2<DraftPrescription, Any> { PrescriptionEvent.PrescriptionItemsChangedEvent(it.prescriptions) }
            ),
            productManager.productRepository.observeCategories()
                .s(::loadRxFlow, ei.e.g, ei.e.g)
        )
    }

    // Fetches the categories while none are stored yet, otherwise emits the stored ones.
    private fun loadRxFlow(categories: List<ProductCategory>): ei.e<out Any> {
        // An empty list counts as nothing stored and starts observeProducts. A non-empty list is
        // sent on as a ProductCategoriesChangedEvent.
        return if (categories.isEmpty()) {
            productManager.observeProducts()
        } else {
            ei.e.w(PrescriptionEvent.ProductCategoriesChangedEvent(categories))
        }
    }

    /**
     * Within the lambda, the incoming events are named shared and listed first unchanged. The rest
     * is split by class. A refresh goes through EmptyCategoriesMapper to sessionStateTransformer.
     * A pet change with an id goes through RxNumberMapper to recordTransformer. A
     * PrescriptionsClearedEvent is combined with stateSubject values passing HasSelectedPetFilter,
     * and SelectedPetIdSelector and StringWrapper build the same kind of FetchPetRxAction for the
     * selected pet. A remove-item event goes through ActionPayloadSelector to featureStep.
     */
    override fun effectTransformer(): ei.i_2<Any, Any> {
        return ei.i_2 { upstream ->
            upstream.E { shared ->
                ei.e.B<Any>(
                    shared,
                    y_2(shared.D(PrescriptionEvent.RefreshPrescriptionsEvent::class.java), EmptyCategoriesMapper)
                        .f(productManager.sessionStateTransformer),
                    y_2(
                        ni.n(shared.D(PrescriptionEvent.SelectedPetChangedEvent::class.java), HasPetRxFilter),
                        RxNumberMapper
                    ).f(petManager.recordTransformer),
                    y_2(
                        shared.D(PrescriptionEvent.PrescriptionsClearedEvent::class.java)
                            .M(ni.n(stateSubject, HasSelectedPetFilter), SelectedPetIdSelector),
                        StringWrapper
                    ).f(petManager.recordTransformer),
                    y_2(shared.D(PrescriptionEvent.RemovePrescriptionItemEvent::class.java), ActionPayloadSelector)
                        .f(orderManager.featureStep)
                )
            }
        }
    }
}
