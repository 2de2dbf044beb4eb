/*
 * Builds a refreshing fetch from ItemWithStateCombiner's Pair(text, kindId), with the same body as
 * PairToItemMapper.
 */
package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object TitleItemMapper : f_2<Any, FetchPetsAction> {
    override fun c(it: Any): FetchPetsAction {
        val (query: String, kindId: Int?) = it as Pair<String, Int?>

        return FetchPetsAction(query = query, kindId = kindId, refresh = true)
    }
}
