package app.order.state

/**
 * Outcome of a draft order update: the id the server returns, or the failure.
 */
sealed class TokenState {
    data class Success(val token: String) : TokenState()
    data class Error(val error: Throwable) : TokenState()
}
