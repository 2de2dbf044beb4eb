package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function

object TitleItemMapper : Function<Any, FetchPetsAction> {
    override fun apply(it: Any): FetchPetsAction {
        // Same order as ItemWithStateCombiner: query first, then kind id.
        val (query: String, kindId: Int?) = it as Pair<String, Int?>

        return FetchPetsAction(query = query, kindId = kindId, refresh = true)
    }
}
