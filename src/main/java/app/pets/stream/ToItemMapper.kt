/*
 * Builds a refreshing fetch from PairWithStateCombiner's reversed Pair(kindId, text), swapping the
 * parts back into query and kindId.
 */
package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object ToItemMapper : f_2<Any, FetchPetsAction> {
    override fun c(it: Any): FetchPetsAction {
        val (kindId: Int?, query: String) = it as Pair<Int?, String>

        return FetchPetsAction(query = query, kindId = kindId, refresh = true)
    }
}
