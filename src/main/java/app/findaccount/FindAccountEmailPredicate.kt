/*
 * Email check on the state that returns FindAccountState.isEmailValid for searchText.
 */
package app.findaccount

object FindAccountEmailPredicate : hi.g_2<FindAccountState> {
    override fun b(state: FindAccountState) = state.isEmailValid()
}
