/*
 * Each invoke builds a new ApproveViewModel from the three params fields and the order facade.
 */
package app.obvitro

import app.order.sync.OrderFacade

class ApproveViewModelFactory(
    private val params: ApproveParams,
    private val orderManager: OrderFacade
) : () -> ApproveViewModel {

    override fun invoke() = ApproveViewModel(
        params.approverId,
        params.etag,
        params.rxId,
        orderManager
    )
}
