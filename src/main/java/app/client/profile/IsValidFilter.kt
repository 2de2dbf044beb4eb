package app.client.profile

import io.reactivex.rxjava3.functions.Predicate

object IsValidFilter :
    Predicate<Any> {
    override fun test(t: Any): Boolean {
        val state = t as CreateEditClientState
        // Passes only new clients, routing SaveEvent to the saveAddress path.
        return state.isNew()
    }
}
