/*
 * Lets a state through only while its hasNextPage flag is true.
 */
package app.clients2

internal object IsLoadingFilter : hi.g_2<ClientsFragmentState> {
	override fun b(t: ClientsFragmentState) = t.hasNextPage
}
