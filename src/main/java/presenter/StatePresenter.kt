package presenter

/**
 * A presenter that gives its initial state as a property (the card form's presenter does) rather
 * than a function.
 */
abstract class StatePresenter<T, U : Any> : Presenter<T, U>() {
    abstract val initialState: U

    override fun initialState(): U = initialState
}
