/*
 * Passes once the review state holds a vet list, even an empty one.
 */
package app.rx

import hi.g_2

object HasVetList : g_2<RxReviewViewModel> {
    override fun b(rxReviewViewModel: RxReviewViewModel): Boolean {
        return rxReviewViewModel.vets != null
    }
}
