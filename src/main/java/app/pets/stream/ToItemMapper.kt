package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function

object ToItemMapper : Function<Any, FetchPetsAction> {
    override fun apply(it: Any): FetchPetsAction {
        // Unchecked cast; a pair in the other order fails when kindId or query is cast.
        val (kindId: Int?, query: String) = it as Pair<Int?, String>

        return FetchPetsAction(query = query, kindId = kindId, refresh = true)
    }
}
