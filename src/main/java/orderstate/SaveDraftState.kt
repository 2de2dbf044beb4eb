package orderstate

/** Saving the draft order: under way, saved (with the order's id) or failed. */
sealed class SaveDraftState {
    object Loading : SaveDraftState()
    data class Success(val orderId: String) : SaveDraftState()
    data class Error(val error: Throwable) : SaveDraftState()
}
