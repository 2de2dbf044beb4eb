package app.order.sync

import app.order.action.CreateDraftOrderLineAction
import hi.f_2

class ProductFetchMapper<T, R>(
    val owner: DraftLinesMerger
) : f_2<CreateDraftOrderLineAction, R> {
    /**
     * The create path goes through the static fetchSignedInVariant, which is passed the owner's
     * facade.
     */
    override fun c(action: CreateDraftOrderLineAction): R = OrderFacade
        .fetchSignedInVariant(
            parentFacade = owner.parent.parentStep.facade,
            action = action
        ) as R
}
