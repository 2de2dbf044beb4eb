package app.client.profile

import hi.g_2

object IsValidFilter :
    g_2<Any> {
    override fun b(t: Any): Boolean {
        val state = t as CreateEditClientState
        // Passes only new clients, routing SaveEvent to the saveAddress path.
        return state.isNew()
    }
}
