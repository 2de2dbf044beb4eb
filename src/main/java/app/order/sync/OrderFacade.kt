/*
 * Gives the presenters ready-made RxJava steps for orders, prescriptions, draft orders and their
 * lines, all built on one ShopService and one SessionManager. Most steps are OrderStep
 * transformers whose function casts each action to its expected type and takes one value from
 * isSignedIn(). On true it emits a start state and then the mapped server result; on false it
 * returns a stream that never emits. The draft setters go through DraftOrderFunction straight to
 * the repository's cache. Several properties are second names for the same OrderStep instance.
 */
package app.order.sync

import app.draft.model.DraftOrder
import app.draft.model.DraftPrescription
import app.draft.model.PaymentInformation
import app.draft.model.PrescriptionItem
import app.draft.model.ZenteLor
import app.draftorder.mapping.EditScriptFragmentViewModel
import app.draftorder.mapping.MergeDraftLineMapper
import app.draftorder.mapping.ToDraftOrderLineMapper
import app.order.action.ApprovePrescriptionAction
import app.order.action.BriefDraftOrderLinesAction
import app.order.action.CalculateOrderSummaryAction
import app.order.action.CancelDraftOrderAction
import app.order.action.CreateDraftOrderAction
import app.order.action.CreateDraftOrderLineAction
import app.order.action.CreatePrescriptionsAction
import app.order.action.DeclinePrescriptionAction
import app.order.action.DeleteDraftOrderLineAction
import app.order.action.FetchOrderAction
import app.order.action.FetchOrdersAction
import app.order.action.FetchPrescriptionAction
import app.order.action.FetchPrescriptionsAction
import app.order.action.FetchProductVariantsAction
import app.order.action.UpdateDraftOrder
import app.order.action.UpdateDraftOrderLineAction
import app.order.action.UpdatePrescriptionAction
import app.order.action.UpdatePrescriptionVet
import app.order.state.OrderLineRemovalState
import app.order.state.OrderResult
import app.order.state.PrescriptionState
import app.pet2.PetDetails
import app.service.ShopService
import app.staff.UserSummary
import app.user.AddressDetails
import auth4.SessionManager
import com.priberix.domain.order.dto.DraftOrderLine
import com.priberix.domain.order.dto.summary.VariantSummary
import com.priberix.domain.user.dto.details.StaffDetails
import data.order.OrderDetails
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import result.Result
import summary.OrderPriceSummary
import summary.OrderSummaryLine
import summary.PrescriptionsCountable
import summary.VetSummary

/**
 * The order and prescription steps the presenters compose into their effect transformers. Every
 * server call from a step first checks sessionManager.isSignedIn(), and orderRepository is not
 * called when signed out; the draft setters only touch the local cache and skip that check.
 */
class OrderFacade(
    val orderRepository: ShopService,
    val sessionManager: SessionManager
) {

    /**
     * The cached draft prescription. getOrderSummaries() and observePrescriptions() read the same
     * stream.
     */
    val orderSummaries: Flowable<DraftPrescription>
        /**
         * Each read calls observeDraftPrescription again. The JvmName keeps the JVM getter named
         * orderSummaries, because the default name getOrderSummaries would share its signature
         * with the getOrderSummaries() function and fail to compile.
         */
        @JvmName("orderSummaries") get() = orderRepository.observeDraftPrescription()

    /**
     * The cached page of pending prescriptions.
     */
    val orderHistory: Flowable<PrescriptionsCountable>
        /**
         * Renamed for the same reason as orderSummaries: the default getter name would clash with
         * getOrderHistory().
         */
        @JvmName("orderHistory") get() = orderRepository.observePendingPage()

    /**
     * The signed-in flag the stock lookup waits for.
     */
    val inStockRefresh: InStockRefresh = InStockRefresh(this)

    /**
     * Unlike the steps, observe() does not use take(1), so a subscriber sees every value
     * isSignedIn() emits, not only the first.
     */
    class InStockRefresh(private val facade: OrderFacade) {
        fun observe(): Flowable<Boolean> = facade.sessionManager.isSignedIn()
    }

    // Orders list, single order, order price
    val treeStep: OrderStep = OrderStep(this) { TreeFunction(it) }
    /**
     * Each step is built once per facade. OrderStep calls this lambda with itself, so the function
     * reaches the facade through parentStep or outer when an action is applied.
     */
    val argsStep: OrderStep = OrderStep(this) { FetchOrderFunction(it) }
    /**
     * args is the same OrderStep object as argsStep, not a second step; the same holds for every
     * plain assignment of one step to another below.
     */
    val args: OrderStep = argsStep
    /**
     * Casts each action to CalculateOrderSummaryAction and emits Started before the price summary
     * result.
     */
    val questionStep: OrderStep = OrderStep(this) { PriceSummaryFunction(it) }

    // Prescription lists, single prescription, review
    val messageStep: OrderStep = OrderStep(this) { MessageFunction(it) }
    /**
     * messageStep and sessionMessageStep both take FetchPrescriptionsAction but hand it to
     * different loaders, StaffRequestMapper and SignedInDraftLoader.
     */
    val sessionMessageStep: OrderStep = OrderStep(this) { SessionMessageFunction(it) }
    /**
     * Fetches a prescription by FetchPrescriptionAction.id and starts with Initial, whereas
     * loadOrderById starts the same fetch with Cancelled.
     */
    val orderSummaryStep: OrderStep = OrderStep(this) { FetchPrescriptionFunction(it) }
    /**
     * QuestionFunction takes UpdatePrescriptionAction and passes it to SignedInRequestMapperB.
     */
    val vetSummaryStep: OrderStep = OrderStep(this) { QuestionFunction(it) }
    /**
     * ItemFunction takes UpdatePrescriptionVet, so reviewStep and updatePrescriptionVetTransformer
     * are one step that changes a prescription's vet.
     */
    val reviewStep: OrderStep = OrderStep(this) { ItemFunction(it) }
    val updatePrescriptionVetTransformer: OrderStep = reviewStep
    /**
     * Saves the picked vet without the signed-in check that the other server steps make.
     */
    val vetFilterTransformer: OrderStep = OrderStep(this) { VetFilterFunction(it) }
    /**
     * CancelFunction takes ApprovePrescriptionAction and hands it to SignedInCustomerMapper.
     */
    val cancelStep: OrderStep = OrderStep(this) { CancelFunction(it) }
    /**
     * ReturnFunction takes DeclinePrescriptionAction and hands it to SignedInLoadMapper.
     */
    val orderLinesStep: OrderStep = OrderStep(this) { ReturnFunction(it) }
    /**
     * wrapStep and orderStepLookup both take CreatePrescriptionsAction, but wrapStep passes it to
     * SignedInFetchMapper and orderStepLookup to SignedFetchMapper.
     */
    val wrapStep: OrderStep = OrderStep(this) { SubmitFunction(it) }
    val orderStepLookup: OrderStep = OrderStep(this) { OrderItemFunction(it) }

    // Product variants found by a search query
    val fetchProductTypes: OrderStep = OrderStep(this) { ProductVariantsFunction(it) }

    // Draft order on the server
    val petStep: OrderStep = OrderStep(this) { ShipmentFunction(it) }
    /**
     * itemStep and its second name item both cancel a draft order: CartItemFunction casts each
     * action to CancelDraftOrderAction.
     */
    val itemStep: OrderStep = OrderStep(this) { CartItemFunction(it) }
    val item: OrderStep = itemStep
    /**
     * Emits OrderActionState.Saving while the update runs, then whatever EventToTokenMapper makes
     * of the result.
     */
    val scheduleStep: OrderStep = OrderStep(this) { UpdateOrderFunction(it) }
    /**
     * PetDetailsFunction takes a PetDetails value itself rather than an action class.
     */
    val chargeStep: OrderStep = OrderStep(this) { PetDetailsFunction(it) }
    /**
     * Hands a BriefDraftOrderLinesAction's existing and selected lines to DraftLinesMerger.
     */
    val orderItemStep: OrderStep = OrderStep(this) { OrderSummaryFunction(it) }
    /**
     * Saves a DraftOrder and starts with Confirmed.
     */
    val single: OrderStep = OrderStep(this) { SaveOrderFunction(it) }

    // Draft order line edits
    val variantCheckStep: OrderStep = OrderStep(this) { UpdateOrderLineFunction(it) }
    /**
     * Deletes the DraftOrderLine it receives by its orderLineId; petDetailsStep is the same step.
     */
    val contactStep: OrderStep = OrderStep(this) { DeleteOrderLineFunction(it) }
    val petDetailsStep: OrderStep = contactStep

    // Cached draft order
    val returnStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, user ->
            facade.orderRepository.setOrderClient((user as UserSummary).id).map(UserStateMapper<Any, Any>(user))
        }
    }
    /**
     * The cast to List<Pair<DraftOrderLine, VariantSummary>> checks only that the input is a List.
     * Element types are erased, so a wrong element fails later, where an element is read, and not
     * here.
     */
    val paymentDetailsStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, lines ->
            facade.orderRepository.setOrderPrescriptions(lines as List<Pair<DraftOrderLine, VariantSummary>>).map(FailureWrapMapper)
        }
    }
    /**
     * setOrderPin needs a String. Any other input throws ClassCastException inside the setter
     * lambda, and switchMap turns that into an error that ends the step's stream.
     */
    val cancelActionStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, pin ->
            facade.orderRepository.setOrderPin(pin as String).map(ResultWrapMapper)
        }
    }
    /**
     * setOrderZenteLor takes the ZenteLor itself, and its result goes through RequestWrapMapper,
     * widened to Any.
     */
    val orderHistoryStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, zenteLor ->
            facade.orderRepository.setOrderZenteLor(zenteLor as ZenteLor).map<Any>(RequestWrapMapper)
        }
    }

    // Cached draft prescription
    val variantsStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, user ->
            facade.orderRepository.setDraftClient((user as UserSummary).id).map(UserMapper(user))
        }
    }
    /**
     * Each draft prescription setter maps its Single through its own mapper; some mappers, such as
     * AddressMapper here, are constructed with the input value.
     */
    val addressStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, address ->
            facade.orderRepository.setDraftAddress(address as AddressDetails).map(AddressMapper(address))
        }
    }
    /**
     * setDraftPet takes PetDetails, and PetMapper is built with the same pet.
     */
    val cartItemStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, pet ->
            facade.orderRepository.setDraftPet(pet as PetDetails).map(PetMapper<Any, Any>(pet))
        }
    }
    /**
     * addDraftPrescription here and removeDraftPrescription in featureStep both take a
     * PrescriptionItem.
     */
    val clientStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, prescription ->
            facade.orderRepository.addDraftPrescription(prescription as PrescriptionItem).map(EmptyResultMapper)
        }
    }
    val featureStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, prescription ->
            facade.orderRepository.removeDraftPrescription(prescription as PrescriptionItem).map(OrderStateMapper)
        }
    }
    /**
     * setDraftVet takes a VetSummary; CancelReplyMapper maps its result.
     */
    val staffListStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, vet ->
            facade.orderRepository.setDraftVet(vet as VetSummary).map(CancelReplyMapper)
        }
    }
    /**
     * Casting to String? lets setDraftPin take a nullable pin, although the step only ever
     * receives non-null items from RxJava.
     */
    val stringStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, pin ->
            facade.orderRepository.setDraftPin(pin as String?).map(StatusReplyMapper)
        }
    }
    /**
     * setDraftPayment takes PaymentInformation; EmptyResultMapper2 maps its result.
     */
    val getSetPaymentStep: OrderStep = OrderStep(this) { step ->
        DraftOrderFunction(step) { facade, payment ->
            facade.orderRepository.setDraftPayment(payment as PaymentInformation).map(EmptyResultMapper2)
        }
    }
    /**
     * Dispatches on the input's type. The line editor's EditScriptFragmentViewModel creates a line
     * on the server through createLine; any other input is cast to VariantSummary and removed from
     * the cached draft. shipmentStep is the same step.
     */
    val draftLinesStep: OrderStep = OrderStep(this) { step ->
        val removeVariant = DraftOrderFunction(step) { facade, variant ->
            facade.orderRepository.removeDraftVariant(variant as VariantSummary).map(ProviderStateMapper)
        }
        // The line editor's state for a new line: the line goes to the draft order on the server.
        Function<Any, Flowable<out Any>> { input ->
            if (input is EditScriptFragmentViewModel) createLine(input) else removeVariant.apply(input)
        }
    }

    /**
     * ToDraftOrderLineMapper.c splits the editor state into a line and its variant. A null orderId
     * or petId throws NullPointerException at once, before any signed-in check, and a null
     * usageInstructions is sent as an empty string.
     */
    private fun createLine(state: EditScriptFragmentViewModel): Flowable<out Any> {
        val (line, variant) = ToDraftOrderLineMapper.c(state)
        return fetchSignedInVariant(this, CreateDraftOrderLineAction(
            state.orderId!!, line.quantity, line.usageInstructions.orEmpty(), line.refills, line.unlimitedRefills,
            line.notesToPharmacist, line.expirationDate, variant.variantId, state.petId!!
        ))
    }
    val shipmentStep: OrderStep = draftLinesStep

    /** The cached draft order, each change as the StreamDraftOrderSuccess the create screens' presenters read. */
    fun fetchDraftOrders(): ei.e<OrderResult.StreamDraftOrderSuccess> =
        ei.e.v(orderRepository.observeDraftOrder()).x { OrderResult.StreamDraftOrderSuccess(it) }

    /**
     * getDraftPrescriptions, observePrescriptions, getOrderSummaries and the orderSummaries
     * property all return observeDraftPrescription(), each call asking the repository for the
     * stream again.
     */
    fun getDraftPrescriptions(): Flowable<DraftPrescription> = orderRepository.observeDraftPrescription()

    fun observePrescriptions(): Flowable<DraftPrescription> = orderRepository.observeDraftPrescription()

    fun getOrderSummaries(): Flowable<DraftPrescription> = orderSummaries

    /**
     * Returns the orderHistory property, which asks observePendingPage() on each read.
     */
    fun getOrderHistory(): Flowable<PrescriptionsCountable> = orderHistory

    /**
     * Loads the prescription again; Cancelled marks the reload as in progress.
     */
    fun loadOrderById(prescriptionId: String): Flowable<Any> =
        sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) orderRepository.fetchPrescription(prescriptionId)
                .map<Any>(ReviewEventMapper)
                .toFlowable()
                .startWithItem(OrderResult.Cancelled)
            else Flowable.never()
        })

    /**
     * The order for the details screen: Initial first, then SingleOrderSuccess or Error (the
     * presenter casts each item to OrderResult). Same flags as FetchOrderAction's refresh.
     */
    fun findOrder(orderId: String, highlightOrder: Boolean, listenToChanges: Boolean): Flowable<Any> =
        sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) orderRepository.fetchOrder(orderId, highlightOrder, listenToChanges, false)
                .map<Any>(mapping.ProductResultMapper)
                .startWithItem(OrderResult.Initial)
            else Flowable.never()
        })

    /**
     * The price of the lines shipped to the address: Blank while it loads, then
     * CalculateOrderSummarySuccess or Error (the order summary's presenter reads it on RxJava 2).
     */
    fun getCheckoutQuote(clientId: String, shippingAddressId: String, lines: List<OrderSummaryLine>): io.reactivex.Flowable<OrderResult> =
        io.reactivex.Flowable.fromPublisher(orderRepository.fetchPriceSummary(clientId, shippingAddressId, lines).toFlowable()
            .map<OrderResult> { result ->
                when (result) {
                    is Result.Success -> OrderResult.CalculateOrderSummarySuccess(result.value)
                    is Result.Failure -> OrderResult.Error(result.throwable)
                }
            }
            .startWithItem(OrderResult.Blank))

    /**
     * A single variant search; FetchProductVariantsAction carries the same query and refresh flag.
     */
    fun searchVariants(query: String?, forceRefresh: Boolean): Flowable<out OrderResult> =
        sessionManager.isSignedIn().take(1).switchMap(SignedInFetchLoader<Boolean, Any>(this, query, forceRefresh))

    /**
     * Passes the flags by position to SignedInVariantMapper. FetchOrderFunction fills them from
     * FetchOrderAction's publishDraftOrder, updateOrderDetails and includePrescriptions, in that
     * order.
     */
    fun fetchOrder(orderId: String, includeLines: Boolean, includePrescriptions: Boolean, refresh: Boolean): Flowable<Any> =
        sessionManager.isSignedIn().take(1).switchMap(
            SignedInVariantMapper<Boolean, Flowable<Any>>(this, orderId, includeLines, includePrescriptions, refresh)
        )

    /**
     * Updates one draft order line; see UpdateLineFunction.
     */
    fun saveOrderLine(action: UpdateDraftOrderLineAction): Flowable<PrescriptionState> =
        sessionManager.isSignedIn().take(1).switchMap(UpdateLineFunction(this, action))

    /**
     * Deletes one draft order line.
     */
    fun applyOrderAction(action: DeleteDraftOrderLineAction): Flowable<OrderLineRemovalState> =
        sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<OrderLineRemovalState>> { signedIn ->
            if (signedIn) orderRepository.deleteOrderLine(action.orderLineId)
                .map(EventToActionMapper)
                .toFlowable()
                .startWithItem(OrderLineRemovalState.Idle)
            else Flowable.never()
        })

    /**
     * Takes the facade as a parameter, so createLine passes this. The cast makes SignInMapper fit
     * the Function<Boolean, Flowable<Any>> that switchMap expects.
     */
    companion object {
        /**
         * Creates one draft order line; see SignInMapper.
         */
        fun fetchSignedInVariant(parentFacade: OrderFacade, action: CreateDraftOrderLineAction): Flowable<Any> =
            parentFacade.sessionManager.isSignedIn().take(1)
                .switchMap(SignInMapper(parentFacade, action) as Function<Boolean, Flowable<Any>>)
    }

    /**
     * The update goes to the server with the action's variant id; UpdateLineFunction.action keeps
     * the variant for DraftLineActionMapper.
     */
    class UpdateLineFunction(
        val facade: OrderFacade,
        val action: UpdateDraftOrderLineAction
    ) : Function<Boolean, Flowable<PrescriptionState>> {
        /**
         * Requested is emitted before the server answers. updateOrderLine's Single gives one
         * result, so a signed-in call emits two items and completes. A missing variant sends a
         * null variant id.
         */
        override fun apply(signedIn: Boolean): Flowable<PrescriptionState> = if (signedIn) {
            facade.orderRepository.updateOrderLine(
                action.orderLineId,
                action.quantity,
                action.usageInstructions,
                action.refills,
                action.unlimitedRefills,
                action.notesToPharmacist,
                action.expirationDate,
                action.variant?.variantId,
                action.petId
            )
                .map(DraftLineActionMapper<Any, PrescriptionState>(this))
                .toFlowable()
                .startWithItem(PrescriptionState.Requested)
        } else {
            // When signed out, nothing is emitted and the stream never completes, so the caller
            // sees no state until a later action replaces it through switchMap.
            Flowable.never()
        }
    }

    /**
     * take(1) uses only the sign-in state at the moment of the action, so a later sign-in does not
     * rerun it. Any input other than a FetchOrdersAction throws ClassCastException.
     */
    class TreeFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
        override fun apply(action: Any): Flowable<out Any> =
            parentStep.facade.sessionManager.isSignedIn().take(1)
                .switchMap(SignedInRequestMapper<Boolean, Flowable<Any>>(this, action as FetchOrdersAction))
    }

    /**
     * Same shape as TreeFunction, for UpdatePrescriptionAction through SignedInRequestMapperB.
     */
    class QuestionFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
        override fun apply(action: Any): Flowable<out Any> =
            parentStep.facade.sessionManager.isSignedIn().take(1)
                .switchMap(SignedInRequestMapperB<Boolean, Flowable<Any>>(this, action as UpdatePrescriptionAction))
    }

    /**
     * ApprovePrescriptionAction goes to SignedInCustomerMapper after the one-shot sign-in check.
     */
    class CancelFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
        override fun apply(action: Any): Flowable<out Any> =
            parentStep.facade.sessionManager.isSignedIn().take(1)
                .switchMap(SignedInCustomerMapper<Boolean, Flowable<Any>>(this, action as ApprovePrescriptionAction))
    }

    /**
     * DeclinePrescriptionAction goes to SignedInLoadMapper after the one-shot sign-in check.
     */
    class ReturnFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
        override fun apply(action: Any): Flowable<out Any> =
            parentStep.facade.sessionManager.isSignedIn().take(1)
                .switchMap(SignedInLoadMapper<Boolean, Flowable<Any>>(this, action as DeclinePrescriptionAction))
    }

    /**
     * FetchPrescriptionsAction goes to StaffRequestMapper; SessionMessageFunction sends the same
     * action type to SignedInDraftLoader instead.
     */
    class MessageFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
        override fun apply(action: Any): Flowable<out Any> =
            parentStep.facade.sessionManager.isSignedIn().take(1)
                .switchMap(StaffRequestMapper<Boolean, Flowable<Any>>(this, action as FetchPrescriptionsAction))
    }
}

/**
 * One facade step: each action goes through the function built for this step, and a new action
 * replaces the stream of the one before.
 */
class OrderStep(
    val facade: OrderFacade,
    function: (OrderStep) -> Function<Any, out Publisher<out Any>>
) : FlowableTransformer<Any?, Any> {
    /**
     * function(this) runs while OrderStep is still being built. facade is a constructor property
     * and is already set by then, and the builders shown only keep the step, reading facade when
     * an action arrives.
     */
    private val function: Function<Any, out Publisher<out Any>> = function(this)

    // Upstream items may be typed nullable (the card form's payment); a step takes only items.
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Flowable<Any?>): Publisher<Any> = upstream.switchMap(function as Function<Any?, out Publisher<out Any>>)
}

/**
 * A cached draft setter: no signed-in check, and the setter's result is mapped by its own mapper.
 */
class DraftOrderFunction(
    val parentStep: OrderStep,
    val setter: (OrderFacade, Any) -> Single<out Any>
) : Function<Any, Flowable<out Any>> {
    /**
     * The setter's Single becomes a one-item Flowable with no start state, unlike the server
     * steps.
     */
    override fun apply(input: Any): Flowable<out Any> = setter(parentStep.facade, input).toFlowable()
}

class OrderSummaryFunction(val parentStep: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> {
        val request = action as BriefDraftOrderLinesAction
        // Null selected lines become an empty list and a null orderId an empty string before
        // DraftLinesMerger gets them; existing lines pass as they are.
        return parentStep.facade.sessionManager.isSignedIn().take(1)
            .switchMap(
                DraftLinesMerger<Any, Any>(
                    this,
                    request.existingActiveDraftOrderLines,
                    request.selectedActiveDraftOrderLines.orEmpty(),
                    request.orderId.orEmpty()
                )
            )
    }
}

/**
 * Creates prescriptions through SignedFetchMapper; SubmitFunction takes the same action to
 * SignedInFetchMapper.
 */
class OrderItemFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedFetchMapper(this, action as CreatePrescriptionsAction) as Function<Boolean, Flowable<Any>>)
}

class SubmitFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInFetchMapper(this, action as CreatePrescriptionsAction) as Function<Boolean, Flowable<Any>>)
}

/**
 * Cancels a draft order; the CancelDraftOrderAction goes to SignedInCheckLoader.
 */
class CartItemFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInCheckLoader<Any, Any>(this, action as CancelDraftOrderAction))
}

/**
 * The second FetchPrescriptionsAction path, through SignedInDraftLoader.
 */
class SessionMessageFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInDraftLoader<Any, Any>(this, action as FetchPrescriptionsAction))
}

/**
 * Creates a draft order through SignedInLookupLoader.
 */
class ShipmentFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInLookupLoader<Any, Any>(this, action as CreateDraftOrderAction))
}

/**
 * Changes a prescription's vet through SignedInRemoveLoader.
 */
class ItemFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInRemoveLoader<Any, Any>(this, action as UpdatePrescriptionVet))
}

/**
 * Passes the PetDetails itself to SignedInReviewLoader.
 */
class PetDetailsFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1)
            .switchMap(SignedInReviewLoader<Any, Any>(this, action as PetDetails))
}

class FetchOrderFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> {
        val request = action as FetchOrderAction
        return outer.facade.fetchOrder(
            request.orderId,
            request.publishDraftOrder,
            request.updateOrderDetails,
            request.includePrescriptions
        )
    }
}

class ProductVariantsFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> {
        // The query and refresh flag go straight to searchVariants, which makes the sign-in check
        // itself.
        val request = action as FetchProductVariantsAction
        return outer.facade.searchVariants(request.query, request.refresh)
    }
}

/**
 * The cast to FetchPrescriptionAction sits inside the lambda, so a wrong action type fails only
 * when signed in, as an error on the stream.
 */
class FetchPrescriptionFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) outer.facade.orderRepository.fetchPrescription((action as FetchPrescriptionAction).id)
                .map<Any>(ReviewEventMapper)
                .toFlowable()
                .startWithItem(OrderResult.Initial)
            else Flowable.never()
        })
}

class PriceSummaryFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> {
        val request = action as CalculateOrderSummaryAction
        // shippingAddressId!! and lines!! run only when signed in. A null value throws inside
        // switchMap's function and ends the stream with an error; clientId passes as it is.
        return outer.facade.sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) outer.facade.orderRepository.fetchPriceSummary(request.clientId, request.shippingAddressId!!, request.lines!!)
                .map<Any>(OrderEventMapper)
                .toFlowable()
                .startWithItem(OrderResult.Started)
            else Flowable.never()
        })
    }
}

/**
 * The Single from saveVet becomes one item mapped by StaffVetFilterMapper, with no start state.
 */
class VetFilterFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(vet: Any): Flowable<out Any> =
        outer.facade.orderRepository.saveVet(vet as StaffDetails).map(StaffVetFilterMapper).toFlowable()
}

class UpdateOrderFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    override fun apply(action: Any): Flowable<out Any> {
        val request = action as UpdateDraftOrder
        // A null orderId throws inside the function, so the stream ends with an error instead of
        // emitting Saving; the other five fields are passed as they are.
        return outer.facade.sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) outer.facade.orderRepository.updateOrder(
                request.orderId!!,
                request.shippingAddress,
                request.user,
                request.discount,
                request.billingAddress,
                request.miveliaDetails
            )
                .map<Any>(EventToTokenMapper)
                .toFlowable()
                .startWithItem(app.order.state.OrderActionState.Saving)
            else Flowable.never()
        })
    }
}

class SaveOrderFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    /**
     * Confirmed goes out before saveOrder answers; EventToLineMapper maps the result.
     */
    override fun apply(draftOrder: Any): Flowable<out Any> =
        outer.facade.sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) outer.facade.orderRepository.saveOrder(draftOrder as DraftOrder)
                .map<Any>(EventToLineMapper)
                .toFlowable()
                .startWithItem(OrderResult.Confirmed)
            else Flowable.never()
        })
}

/**
 * Saves the edits of one draft order line; the line keeps its variant and pet.
 */
class UpdateOrderLineFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    /**
     * The editor path needs draftOrderLine and throws NullPointerException without it. The variant
     * id and pet id are sent to the server as null on both paths.
     */
    override fun apply(line: Any): Flowable<out Any> {
        // The line editor's state: its edits over the line being edited.
        val orderLine = if (line is EditScriptFragmentViewModel) MergeDraftLineMapper.c(line).first
            .copy(orderLineId = line.draftOrderLine!!.orderLineId) else line as DraftOrderLine
        // Loading first, then Success with the returned line or Error with the failure's
        // throwable.
        return outer.facade.sessionManager.isSignedIn().take(1).switchMap(Function<Boolean, Flowable<Any>> { signedIn ->
            if (signedIn) outer.facade.orderRepository.updateOrderLine(
                orderLine.orderLineId,
                orderLine.quantity,
                orderLine.usageInstructions,
                orderLine.refills,
                orderLine.unlimitedRefills,
                orderLine.notesToPharmacist,
                orderLine.expirationDate,
                null,
                null
            )
                .map<Any>(Function<Result<DraftOrderLine>, Any> { result ->
                    when (result) {
                        is Result.Success -> PrescriptionState.Success(result.value)
                        is Result.Failure -> PrescriptionState.Error(result.throwable)
                    }
                })
                .toFlowable()
                .startWithItem(PrescriptionState.Loading)
            else Flowable.never()
        })
    }
}

class DeleteOrderLineFunction(val outer: OrderStep) : Function<Any, Flowable<out Any>> {
    /**
     * Only orderLineId is kept; applyOrderAction makes the signed-in check and starts with Idle.
     */
    override fun apply(line: Any): Flowable<out Any> =
        outer.facade.applyOrderAction(DeleteDraftOrderLineAction((line as DraftOrderLine).orderLineId))
}
