package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function

object FlagToItemMapper : Function<Any, FetchPetsAction> {
    override fun apply(it: Any): FetchPetsAction {
        val (_, query: String, kindId: Int?) = it as Triple<Boolean?, String, Int?>

        // refresh = false requests the next page with the current query and kind filter.
        return FetchPetsAction(query = query, kindId = kindId, refresh = false)
    }
}
