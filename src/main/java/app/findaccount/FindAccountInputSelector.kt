/*
 * Ignores the BackEvent and returns the current searchText for the search.
 */
package app.findaccount

object FindAccountInputSelector
    : hi.b_2<FindAccountEvent.BackEvent, FindAccountState, String> {
    override fun a(e: FindAccountEvent.BackEvent, p: FindAccountState) = p.searchText
}
