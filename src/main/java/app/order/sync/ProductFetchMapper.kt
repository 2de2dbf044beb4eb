/*
 * Builds the stream for each create-line action through OrderFacade.fetchSignedInVariant, using
 * the facade reached via owner.parent.parentStep, and casts the result unchecked to R.
 */
package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

class ProductFetchMapper<T, R>(
    val owner: DraftLinesMerger<*, *>
) : Function<CreateDraftOrderLineAction, R> {
    override fun apply(action: CreateDraftOrderLineAction): R = OrderFacade
        .fetchSignedInVariant(
            parentFacade = owner.parent.parentStep.facade,
            action = action
        ) as R
}
