package app.rx

import hi.g_2

object HasSaveInProgress : g_2<RxReviewViewModel> {
    /**
     * Reading sendToVetSelected has no effect on the result.
     */
    override fun b(state: RxReviewViewModel): Boolean {
        state.sendToVetSelected
        // Never lets an event through
        return false
    }
}
