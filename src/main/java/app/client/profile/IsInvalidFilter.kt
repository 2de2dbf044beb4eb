package app.client.profile

import io.reactivex.rxjava3.functions.Predicate

object IsInvalidFilter :
    Predicate<Any> {
    override fun test(t: Any): Boolean {
        val state = t as CreateEditClientState
        // The exact complement of IsValidFilter: passes only when isNew() is false.
        return !state.isNew()
    }
}
