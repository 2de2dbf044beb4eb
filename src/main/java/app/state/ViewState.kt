/*
 * Sealed screen state: a loading singleton, success with id, or error.
 */
package app.state

sealed class ViewState {

    object Loading : ViewState()

    data class Success(val id: String) : ViewState()

    data class Error(val error: Throwable) : ViewState()
}
