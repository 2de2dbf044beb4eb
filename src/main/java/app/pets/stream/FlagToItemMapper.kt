/*
 * Turns the Triple built by FlagCombiner into a next-page fetch with refresh false, ignoring the
 * flag; input of any other shape fails the cast.
 */
package app.pets.stream

import pet.FetchPetsAction
import io.reactivex.rxjava3.functions.Function
import hi.f_2
import ei.*

object FlagToItemMapper : f_2<Any, FetchPetsAction> {
    override fun c(it: Any): FetchPetsAction {
        val (_, query: String, kindId: Int?) = it as Triple<Boolean?, String, Int?>

        return FetchPetsAction(query = query, kindId = kindId, refresh = false)
    }
}
