/*
 * Builds a vet fetch request from the state's vet cursor; the cursor is null while no vet list is
 * held.
 */
package app.rx

import action.FetchVetsAction
import hi.f_2

object ToOrderIdRequest : f_2<RxReviewViewModel, FetchVetsAction> {
    override fun c(rxReviewViewModel: RxReviewViewModel): FetchVetsAction = FetchVetsAction(
        cursor = rxReviewViewModel.vets?.cursor
    )
}
