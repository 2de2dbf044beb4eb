/*
 * Runs the edit-script screen as a Presenter over EditScriptFragmentViewModel. intents() turns the
 * EltaRa preference, the EltaRa list and, for editable new prescriptions, stock lookups into
 * events. effectTransformer() sends Save, Cancel and Back clicks, each paired with the current
 * state, to one of the OrderFacade steps. EditScriptStateReducer then folds events and step
 * results into a new state copy. readOnly and createRxFlow are fixed per instance, and together
 * they decide which routes apply.
 */
package app.draftorder.mapping

import app.base.Event
import app.dates.formatDate
import app.draftorder.mapping.EditScriptEvent.BackClickedEvent
import app.draftorder.mapping.EditScriptEvent.CancelClickedEvent
import app.draftorder.mapping.EditScriptEvent.DateChangedEvent
import app.draftorder.mapping.EditScriptEvent.NotesToPharmacistChangedEvent
import app.draftorder.mapping.EditScriptEvent.QuantityChangedEvent
import app.draftorder.mapping.EditScriptEvent.RefillsChangedEvent
import app.draftorder.mapping.EditScriptEvent.SaveClickedEvent
import app.draftorder.mapping.EditScriptEvent.ShowEltaRaChangedEvent
import app.draftorder.mapping.EditScriptEvent.EltaRaChangedEvent
import app.draftorder.mapping.EditScriptEvent.UnlimitedRefillsChangedEvent
import app.draftorder.mapping.EditScriptEvent.UsageInstructionsChangedEvent
import app.order.state.OrderLineDetailState
import app.order.state.OrderLineRemovalState
import app.order.state.OrderResult
import app.order.state.PrescriptionSetResult
import app.order.state.PrescriptionState
import app.order.sync.ItemInStockLookup
import app.order.sync.OrderFacade
import app.preferences.PreferenceSettings
import app.script.CreateScriptErrorType
import app.sigcode.SigCodeManager
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import presenter.Presenter
import stock.ItemInStockInput

/**
 * orderId, petId, draftOrderLine and variant only seed the initial state and the stock input;
 * readOnly and createRxFlow select behaviour for the whole life of the instance.
 */
class EditScriptViewModel(
    private val preferencesManager: PreferenceSettings,
    private val sigCodeManager: SigCodeManager,
    private val orderManager: OrderFacade,
    private val orderId: String?,
    private val petId: String?,
    private val draftOrderLine: DraftOrderLine?,
    private val variant: VariantSummary?,
    private val createRxFlow: Boolean,
    private val readOnly: Boolean) : Presenter<Any, EditScriptFragmentViewModel>() {

    init {
        // Kotlin assigns the constructor properties before init runs, so any of them that bind()
        // reaches through the overrides below already hold their values.
        bind()
    }

    /**
     * The two EltaRa sources are wrapped into ShowEltaRaChangedEvent and EltaRaChangedEvent, which
     * the reducer stores as eltaRaEnabled and eltaRa.
     */
    override fun intents(): ei.e<Any> = ei.e.B(
            ni.y_2(preferencesManager.observeShowEltaRa()) { ShowEltaRaChangedEvent(it) },
            ni.y_2(sigCodeManager.getEltaRa()) { EltaRaChangedEvent(it) },
            // Stock is only looked up for an editable new prescription with a known variant
            if (readOnly || !createRxFlow || variant == null) ni.z_2.h
            else ni.n(orderManager.getOrderSummaries()) { it.clientId != null }.K {
                // clientId!! relies on the preceding clientId != null condition. variant is
                // smart-cast to non-null because this branch is reached only when variant != null.
                val input = ItemInStockInput(it.clientId!!, it.address?.id ?: "", variant.sku)
                // Each qualifying order summary gets an ItemInStockLookup bound to that summary's
                // client and address, attached to orderManager.inStockRefresh.observe(); its
                // results reach the reducer as OrderResult stock events.
                ni.m0_2(orderManager.inStockRefresh.observe()).K(ItemInStockLookup(orderManager, input))
            }
    )

    /**
     * The edit fields start empty and notes start null, which the reducer treats as "same as
     * draftOrderLine"; itemInStock is null when there is no variant.
     */
    override fun initialState(): EditScriptFragmentViewModel = EditScriptFragmentViewModel(
            createRxFlow = createRxFlow,
            inProgress = false,
            orderId = orderId,
            petId = petId,
            variant = variant,
            draftOrderLine = draftOrderLine,
            newlyAddedPrescription = null,
            deletedOrderLineId = null,
            quantity = "",
            date = "",
            refills = "",
            unlimitedRefills = null,
            usageInstructions = "",
            usageInstructionsChanged = false,
            notesToPharmacist = null,
            eltaRaEnabled = false,
            eltaRa = null,
            error = null,
            createScriptError = null,
            itemInStock = variant?.inStock,
            forceUserBack = false)

    /**
     * The reducer is a stateless object, so one instance serves every EditScriptViewModel.
     */
    override fun reducer(): hi.b_2<EditScriptFragmentViewModel, Any, EditScriptFragmentViewModel> = EditScriptStateReducer

    /**
     * Each branch picks one click type from the shared stream, tests readOnly and createRxFlow,
     * keeps only the current state, requires draftOrderLine or variant, and feeds an OrderFacade
     * step. Save goes to variantCheckStep (editable, line present) and draftLinesStep (editable
     * new prescription, variant present). Cancel goes to contactStep (editable, not new) or
     * draftLinesStep (read-only or not new). Back goes to petDetailsStep (editable, new) or
     * shipmentStep (read-only or new). A Save in an editable new prescription with both line and
     * variant meets two branches.
     */
    override fun effectTransformer(): ei.i_2<Any, Any> = ei.i_2 { it.E { shared -> ei.e.B(
                    shared,
                    ni.y_2(ni.n(ni.n(shared.D(SaveClickedEvent::class.java)) { !readOnly }
                            .M(stateSubject, hi.b_2<SaveClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> { last, current -> current })) { it.draftOrderLine != null }) { it }
                            .f(orderManager.variantCheckStep),
                    ni.y_2(ni.n(ni.n(shared.D(CancelClickedEvent::class.java)) { !readOnly && !createRxFlow }
                            .M(stateSubject, hi.b_2<CancelClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> { last, current -> current })) { it.draftOrderLine != null }) { it.draftOrderLine!! }
                            .f(orderManager.contactStep),
                    ni.y_2(ni.n(ni.n(shared.D(BackClickedEvent::class.java)) { !readOnly && createRxFlow }
                            .M(stateSubject, ScriptResultCombiner)) { it.draftOrderLine != null }) { it.draftOrderLine!! }
                            .f(orderManager.petDetailsStep),
                    ni.y_2(ni.n(ni.n(shared.D(SaveClickedEvent::class.java)) { !readOnly && createRxFlow }
                            .M(stateSubject, hi.b_2<SaveClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> { last, current -> current })) { it.variant != null }) { it.variant!! }
                            .f(orderManager.draftLinesStep),
                    ni.y_2(ni.n(ni.n(shared.D(CancelClickedEvent::class.java)) { readOnly || !createRxFlow }
                            .M(stateSubject, hi.b_2<CancelClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> { last, current -> current })) { it.variant != null }) { it }
                            .f(orderManager.draftLinesStep),
                    ni.y_2(ni.n(ni.n(shared.D(BackClickedEvent::class.java)) { readOnly || createRxFlow }
                            .M(stateSubject, hi.b_2<BackClickedEvent, EditScriptFragmentViewModel, EditScriptFragmentViewModel> { last, current -> current })) { it.variant != null }) { it.variant!! }
                            .f(orderManager.shipmentStep)
            )
} }

    object EditScriptStateReducer : hi.b_2<EditScriptFragmentViewModel, Any, EditScriptFragmentViewModel> {

        /**
         * current is the screen state and last is the incoming event or step result; the order is
         * reversed from ScriptResultCombiner.a.
         */
        override fun a(current: EditScriptFragmentViewModel, last: Any): EditScriptFragmentViewModel {
            // An edit equal to the stored line value collapses to "" (notes to null): with
            // draftOrderLine.quantity 3, typing "3" stores "" and typing "4" stores "4". Changing
            // unlimited refills clears refills. Idle and Loading set inProgress, and the matching
            // results clear it. PrescriptionState.Success needs a non-null variant, because !!
            // throws otherwise. EmptyEvent clears both errors and sets forceUserBack to
            // createRxFlow. A stock result updates variant.inStock and itemInStock together, and
            // unknown inputs return current unchanged.
            return when (last) {
                is ShowEltaRaChangedEvent -> current.copy(eltaRaEnabled = last.enabled)
                is EltaRaChangedEvent -> current.copy(eltaRa = last.eltaRa)
                is QuantityChangedEvent -> current.copy(quantity = if (last.quantity == current.draftOrderLine?.quantity.toString()) ""
                else last.quantity)
                is DateChangedEvent -> current.copy(date = if (last.date == current.draftOrderLine?.expirationDate?.formatDate(4)) ""
                else last.date)
                is RefillsChangedEvent -> current.copy(refills = if (last.refills == current.draftOrderLine?.refills.toString()) ""
                else last.refills)
                is UnlimitedRefillsChangedEvent -> current.copy(refills = "", unlimitedRefills = last.unlimitedRefills)
                is UsageInstructionsChangedEvent -> current.copy(
                        usageInstructions = if (last.usageInstructions == current.draftOrderLine?.usageInstructions) "" else last.usageInstructions,
                        usageInstructionsChanged = last.usageInstructions != current.draftOrderLine?.usageInstructions)
                is NotesToPharmacistChangedEvent -> current.copy(notesToPharmacist = if (last.notesToPharmacist == current.draftOrderLine?.notesToPharmacist) null else last.notesToPharmacist)
                is PrescriptionSetResult.PrescriptionAddVariantSuccess -> current.copy(
                        inProgress = false,
                        newlyAddedPrescription = last.pair
                )
                is PrescriptionSetResult.PrescriptionSetCancelled -> current.copy(
                        inProgress = false,
                        forceUserBack = true
                )
                is PrescriptionState.Loading -> current.copy(inProgress = true)
                is PrescriptionState.Success -> current.copy(
                        inProgress = false,
                        newlyAddedPrescription = bj.c_2(last.draftOrderLine, current.variant!!)
                )
                is OrderLineDetailState.Idle -> current.copy(inProgress = true)
                is OrderLineDetailState.Success -> current.copy(
                        inProgress = false,
                        newlyAddedPrescription = bj.c_2(last.draftOrderLine, last.variantSummary)
                )
                is OrderLineDetailState.Error -> current.copy(
                        inProgress = false,
                        createScriptError = CreateScriptErrorType.UNKNOWN
                )
                is OrderLineRemovalState.Idle -> current.copy(inProgress = true)
                is OrderLineRemovalState.Success -> current.copy(
                        inProgress = false,
                        deletedOrderLineId = last.orderLineId
                )
                is OrderLineRemovalState.Error -> current.copy(
                        inProgress = false,
                        error = EditScriptFragmentError(last.error.message),
                        createScriptError = null
                )
                is PrescriptionState.Error -> current.copy(
                        inProgress = false,
                        error = EditScriptFragmentError(last.error.message),
                        createScriptError = null
                )
                is Event.EmptyEvent -> current.copy(
                        error = null,
                        createScriptError = null,
                        forceUserBack = current.createRxFlow
                )
                is OrderResult.IsItemInStockSuccess -> current.copy(
                        variant = current.variant?.copy(inStock = last.inStock),
                        itemInStock = last.inStock
                )
                is OrderResult.IsItemInStockError -> current.copy(
                        error = EditScriptFragmentError(last.error.message)
                )
                else -> current
            }
        }
    }
}
