package app.order.state

/**
 * A draft order update (the facade's scheduleStep) as the recurring-delivery presenter reads it:
 * Saving while it runs, then Advancing (the server's TokenState.Success) or Failed (TokenState.Error).
 */
sealed interface OrderActionState {
    object Saving : OrderActionState
    typealias Advancing = TokenState.Success
    typealias Failed = TokenState.Error
}
