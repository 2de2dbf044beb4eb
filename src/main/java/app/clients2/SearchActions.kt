/*
 * A serializable pair of callbacks, one for cancelling a search and one for submitting it.
 */
package app.clients2

import java.io.Serializable

interface SearchActions : Serializable {
	fun onCancel()
	fun onSubmit()
}
