/*
 * Keeps a FlagCombiner Triple only when its hasNextPage flag is exactly true; null and false both
 * drop it.
 */
package app.pets.stream

import io.reactivex.rxjava3.functions.Predicate
import hi.g_2
import ei.*

object TrueFlagFilter : g_2<Any> {
    override fun b(it: Any): Boolean {
        val (flag: Boolean?, _, _) = it as Triple<Boolean?, String, Int?>

        return flag == true
    }
}
