/*
 * On a refresh click, returns the current review state unchanged so that ToOrderIdRequest can read
 * its vet cursor.
 */
package app.rx

import hi.b_2
import telvovik.TelvoVikEvent

object RadioStateCombiner : b_2<TelvoVikEvent.RefreshClicked, RxReviewViewModel, RxReviewViewModel> {
    override fun a(telvoVikEvent: TelvoVikEvent.RefreshClicked, radioState: RxReviewViewModel): RxReviewViewModel {
        return radioState
    }
}
