/*
 * Accepts a state only when its users list exists and is non-empty.
 */
package app.clients2

internal object HasClientsFilter : hi.g_2<ClientsFragmentState> {
	override fun b(t: ClientsFragmentState) = t.users?.isNotEmpty() ?: false
}
