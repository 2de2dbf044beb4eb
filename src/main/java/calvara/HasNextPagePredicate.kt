/*
 * Passes a pair only when its second element equals true; null and false both fail.
 */
package calvara

import io.reactivex.rxjava3.functions.Predicate
import ei.*

object HasNextPagePredicate : Predicate<Any> {
    override fun test(pair: Any): Boolean = when {
        (pair as Pair<*, *>).second == true -> true
        else -> false
    }
}
