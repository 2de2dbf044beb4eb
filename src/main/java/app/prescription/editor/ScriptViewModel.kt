/*
 * Runs the prescription editor as a presenter: intents gathers product, pet, show-EltaRa and
 * EltaRa inputs. effectTransformer turns attribute, Reset and FieldsValidEvent actions into
 * product fetches and order-client calls, and StateReducer folds the resulting events into an
 * EditScriptViewState. Fetch results are renamed per path, so one upstream result moves a
 * different progress flag: an unrenamed FetchProductCategoriesIdle sets inProgress, a Reset's sets
 * refreshInProgress and an attribute change's sets updateInProgress. Editing an existing draft
 * skips the product observation and seeds the state from the draft.
 */
package app.prescription.editor

import app.dialog.ErrorDialogEvent
import app.draft.model.DraftPrescription
import app.draft.model.PrescriptionItem
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import app.prescription.compound.CompoundFormEvent
import app.prescription.diet.DietFormEvent
import app.prescription.editor.ScriptEvent.Cancel
import app.prescription.editor.ScriptEvent.FieldsValidEvent
import app.prescription.editor.ScriptEvent.Reset
import app.prescription.editor.ScriptEvent.SelectedAttributesChangedEvent
import app.prescription.editor.ScriptEvent.SelectedPetChangedEvent
import app.prescription.editor.ScriptEvent.ShowEltaRaChangedEvent
import app.prescription.editor.ScriptEvent.EltaRaChangedEvent
import app.order.state.PrescriptionSetResult
import app.prescription.standard.StandardFormEvent
import app.product.fetch.ProductFetchResult
import app.product2.ProductInteractor
import app.eltara.SigCode
import app.eltara.EltaRaManager
import data.catalog.ProductVariantSummary
import presenter.Presenter
import stock.ProductKind

/**
 * The helper mappers read productType, prescriptionType and draft through their outer reference,
 * so these constructor properties must stay visible to them.
 */
class ScriptViewModel(
    val productType: ProductVariantSummary,
    val prescriptionType: ProductKind,
    val draft: PrescriptionItem?,
    val productManager: ProductInteractor,
    val orderManager: OrderFacade,
    val preferencesManager: PreferenceSettings,
    val eltaRaManager: EltaRaManager,
) : Presenter<Any, EditScriptViewState>() {
    /**
     * bind is invoked once per instance, during construction, after every constructor property has
     * been assigned.
     */
    init {
        bind()
    }

    /**
     * Collects the long-lived inputs and hands all four to ei.e.B: products for the chosen
     * variant, pet changes from order summaries, the show-EltaRa preference and the EltaRa codes.
     */
    override fun intents(): ei.e<Any> {
        // Products are only loaded when no existing item is being edited
        val prescriptionStream = if (draft == null) {
            productManager.observeProductsFor(productType.id, null, null)
        } else ni.z_2.h
        val orderSummariesStream = orderManager.getOrderSummaries()
        // PetSelectedFilter keeps drafts whose pet has a summary id, and PetSelectedMapper wraps
        // that pet in a SelectedPetChangedEvent; the mapper's pet!! depends on the filter's check.
        val petSelectedStream: ei.e<SelectedPetChangedEvent> =
            ni.y_2(
                ni.m0_2(ni.n(orderSummariesStream, PetSelectedFilter)),
                PetSelectedMapper
            )
        val showEltaRaStream: ei.e<ShowEltaRaChangedEvent> =
            ni.y_2(preferencesManager.observeShowEltaRa(), ShowEltaRaMapper)
        val eltaRaStream: ei.e<EltaRaChangedEvent> =
            ni.y_2(eltaRaManager.observeEltaRa(), EltaRaMapper)
        return ei.e.B<Any>(
            prescriptionStream,
            petSelectedStream,
            showEltaRaStream,
            eltaRaStream
        )
    }

    /**
     * Seeds the state with prescriptionType and, when editing, the draft plus its compound reasons
     * and other-text; with a null draft all three of these start as null.
     */
    override fun initialState(): EditScriptViewState {
        return EditScriptViewState(
            prescriptionType,
            draft = draft,
            compoundReasons = draft?.compoundReasons,
            brivaDorOtherText = draft?.brivaDorOtherText,
        )
    }

    override fun reducer(): hi.b_2<EditScriptViewState, Any, EditScriptViewState> {
        return StateReducer
    }

    /**
     * Builds three effect paths from the incoming actions and passes their results to ei.e.B
     * together with the actions themselves. Attribute changes and Reset each go through
     * productManager.productItemsTransformer as fetch actions. FieldsValidEvent feeds two order
     * paths that combine it with stateSubject and end in orderManager.clientStep.
     */
    override fun effectTransformer(): ei.i_2<Any, Any> {
        return ei.i_2<Any, Any> { actionStream ->
            actionStream.E(hi.f_2<ei.e<Any>, ek.a_2<Any>> { actions ->
                val shownAttributesStream: ei.e<SelectedAttributesChangedEvent> =
                    actions.D(SelectedAttributesChangedEvent::class.java)
                // Example: selecting two attributes yields one FetchProductItemsAction with two
                // AttributeFilterKeys. EventTransformer then renames its results, so StateReducer
                // touches updateInProgress rather than inProgress.
                val productItemsByUserSelection: ei.e<ProductFetchResult> =
                    ni.y_2(shownAttributesStream, AttributeFilterMapper(this@ScriptViewModel))
                        .f(productManager.productItemsTransformer)
                val mappedShownAttributes: ei.e<ProductFetchResult> =
                    ni.y_2(productItemsByUserSelection, EventTransformer)
                val resetStream: ei.e<Reset> = actions.D(Reset::class.java)
                // A Reset re-fetches the same productType with no filters. ErrorTransformer then
                // turns the Idle result into UpdateProductItemsLoading, so the reducer raises
                // refreshInProgress.
                val resetProducts: ei.e<ProductFetchResult> =
                    ni.y_2(resetStream, ProductFilterMapper(this@ScriptViewModel))
                        .f(productManager.productItemsTransformer)
                val mappedProductItems: ei.e<ProductFetchResult> =
                    ni.y_2(resetProducts, ErrorTransformer)
                val shownValidationStream: ei.e<FieldsValidEvent> =
                    actions.D(FieldsValidEvent::class.java)
                // StateZipper pairs each validity event with stateSubject, so ValidStateFilter and
                // OrderDraftMapper downstream receive the event and the state together.
                val validationAndState: ei.e<Pair<FieldsValidEvent, EditScriptViewState>> =
                    shownValidationStream.M(stateSubject, StateZipper)
                val validStateFilter: ei.e<Pair<FieldsValidEvent, EditScriptViewState>> =
                    ni.n(
                        validationAndState,
                        ValidStateFilter
                    )
                val draftUpdate: ei.e<Any> = ni.y_2(
                    validStateFilter,
                    OrderDraftMapper(this@ScriptViewModel)
                )
                    .f(orderManager.clientStep)
                // The second validity path uses StateCombiner and FeeSetPredicate instead and
                // builds a PrescriptionItem. It needs a non-null draft, because
                // PrescriptionItemMapper dereferences it with !!.
                val shownValidationAndState: ei.e<Pair<FieldsValidEvent, EditScriptViewState>> =
                    actions.D(FieldsValidEvent::class.java)
                        .M(stateSubject, StateCombiner)
                val validStateAndFee: ei.e<Pair<FieldsValidEvent, EditScriptViewState>> =
                    ni.n(
                        shownValidationAndState,
                        FeeSetPredicate(this@ScriptViewModel)
                    )
                val itemUpdate: ei.e<Any> = ni.y_2(
                    validStateAndFee,
                    PrescriptionItemMapper(this@ScriptViewModel)
                )
                    .f(orderManager.clientStep)
                ei.e.B<Any>(
                    actions,
                    mappedShownAttributes,
                    mappedProductItems,
                    draftUpdate,
                    itemUpdate,
                )
            })
        }
    }

    /**
     * Folds each event into a new state with copy. Event types it does not list, such as Reset,
     * FieldsValidEvent and SelectedAttributesChangedEvent, return the state unchanged.
     */
    private object StateReducer : hi.b_2<EditScriptViewState, Any, EditScriptViewState> {
        override fun a(
            model: EditScriptViewState,
            event: Any,
        ): EditScriptViewState {
            var model: EditScriptViewState = model
            // Standard, Compound and Diet form events all write the same quantity, expiration,
            // refills and unlimited-refills fields. noExpirationChecked is set only by
            // DietFormEvent, and compound reasons and other-text are set only by
            // CompoundFormEvent.
            when (event) {
                is ProductFetchResult.FetchProductCategoriesIdle ->

                    model = model.copy(inProgress = true)

                is ProductFetchResult.UpdateProductItemsLoading ->

                    model = model.copy(refreshInProgress = true)

                is ProductFetchResult.UpdateProductItemsIdle ->

                    model = model.copy(updateInProgress = true)

                is ProductFetchResult.UpdateProductItemsSuccess -> {
                    // Example: on the attribute path, UpdateProductItemsIdle sets updateInProgress
                    // true. This branch sets it back to false, sets updateAttributes and stores
                    // the new countable.
                    model = model.copy(
                        updateInProgress = false,
                        updateAttributes = true,
                        productItemTypeCountable = event.countable
                    )
                }

                is ProductFetchResult.FetchProductItemsSuccess -> {
                    // Reached by unrenamed success results, including those of a Reset fetch, so
                    // clearing both inProgress and refreshInProgress ends whichever one was
                    // raised. Errors pass both transformers unchanged, and the error branch clears
                    // all three flags.
                    model = model.copy(
                        inProgress = false,
                        refreshInProgress = false,
                        productItemTypeCountable = event.countable
                    )
                }

                is ProductFetchResult.FetchProductItemsError ->

                    model = model.copy(
                        inProgress = false,
                        refreshInProgress = false,
                        updateInProgress = false,
                        fetchProductItemsError = event.error
                    )

                is SelectedPetChangedEvent ->

                    model = model.copy(petDetails = event.petDetails)

                is PrescriptionSetResult.PrescriptionSetLoading ->

                    model = model.copy(prescriptionSetInProgress = true)

                is ErrorDialogEvent.Dismissed ->

                    model = model.copy(fetchProductItemsError = null)

                is StandardFormEvent.QuantityChangedEvent ->
                    model = model.copy(quantity = event.quantity)

                is StandardFormEvent.ExpirationDateChangedEvent ->
                    model = model.copy(expirationDate = event.expirationDate)

                is StandardFormEvent.RefillsChangedEvent ->
                    model = model.copy(refills = event.refills)

                is StandardFormEvent.UnlimitedRefillsChangedEvent ->
                    model = model.copy(unlimitedRefills = event.unlimitedRefills)

                is StandardFormEvent.UsageInstructionsChangedEvent ->
                    model = model.copy(usageInstructions = event.usageInstructions)

                is StandardFormEvent.NotesToPharmacistChangedEvent ->
                    model = model.copy(notesToPharmacist = event.notesToPharmacist)

                is CompoundFormEvent.QuantityChangedEvent ->
                    model = model.copy(quantity = event.quantity)

                is CompoundFormEvent.ExpirationDateChangedEvent ->
                    model = model.copy(expirationDate = event.expirationDate)

                is CompoundFormEvent.RefillsChangedEvent ->
                    model = model.copy(refills = event.refills)

                is CompoundFormEvent.UnlimitedRefillsChangedEvent ->
                    model = model.copy(unlimitedRefills = event.unlimitedRefills)

                is CompoundFormEvent.UsageInstructionsChangedEvent ->
                    model = model.copy(usageInstructions = event.usageInstructions)

                is CompoundFormEvent.NotesToPharmacistChangedEvent ->
                    model = model.copy(notesToPharmacist = event.notesToPharmacist)

                is DietFormEvent.QuantityChangedEvent ->
                    model = model.copy(quantity = event.quantity)

                is DietFormEvent.ExpirationDateChangedEvent ->
                    model = model.copy(expirationDate = event.expirationDate)

                is DietFormEvent.NoExpirationChangedEvent ->
                    model = model.copy(noExpirationChecked = event.checked)

                is DietFormEvent.RefillsChangedEvent ->
                    model = model.copy(refills = event.refills)

                is DietFormEvent.UnlimitedRefillsChangedEvent ->
                    model = model.copy(unlimitedRefills = event.unlimitedRefills)

                is CompoundFormEvent.CompoundReasonsChangedEvent ->
                    model = model.copy(compoundReasons = event.compoundReasons)

                is CompoundFormEvent.BrivaDorOtherTextChangedEvent ->
                    model = model.copy(brivaDorOtherText = event.otherText)

                is Cancel ->
                    model = model.copy(prescriptionItemDefaultSet = true)

                is ShowEltaRaChangedEvent ->
                    model = model.copy(showEltaRa = event.show)

                is EltaRaChangedEvent ->
                    model = model.copy(eltaRa = event.codes)
            }
            return model
        }
    }

    /**
     * Accepts an order summary only when it is a DraftPrescription whose pet has a petSummary id;
     * any other element type throws ClassCastException from the cast.
     */
    private object PetSelectedFilter : hi.g_2<Any> {
        @Throws(Exception::class)
        override fun b(t: Any): Boolean {
            return (t as DraftPrescription).pet?.petSummary?.id != null
        }
    }

    /**
     * Unwraps the draft's pet with !!, so it must only see drafts that PetSelectedFilter accepted;
     * a null pet throws NullPointerException.
     */
    private object PetSelectedMapper : hi.f_2<Any, SelectedPetChangedEvent> {
        @Throws(Exception::class)
        override fun c(value: Any): SelectedPetChangedEvent {
            return SelectedPetChangedEvent((value as DraftPrescription).pet!!)
        }
    }

    /**
     * Casts the show-EltaRa preference value to Boolean; a non-Boolean value throws
     * ClassCastException.
     */
    private object ShowEltaRaMapper : hi.f_2<Any, ShowEltaRaChangedEvent> {
        override fun c(t: Any): ShowEltaRaChangedEvent {
            return ShowEltaRaChangedEvent(t as Boolean)
        }
    }

    /**
     * The cast to List<SigCode> is unchecked because of type erasure, so wrong element types
     * surface only later, when a code is read.
     */
    private object EltaRaMapper : hi.f_2<Any, EltaRaChangedEvent> {
        override fun c(t: Any): EltaRaChangedEvent {
            return EltaRaChangedEvent(t as List<SigCode>)
        }
    }
}
