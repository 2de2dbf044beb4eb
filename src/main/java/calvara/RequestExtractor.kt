/*
 * Takes the FetchVetsAction from the first element of a pair and drops the hasNextPage flag.
 */
package calvara

import io.reactivex.rxjava3.functions.Function
import action.FetchVetsAction
import ei.*

object RequestExtractor : hi.f_2<Any, Any> {
    override fun c(pair: Any): Any {
        return (pair as Pair<*, *>).first as FetchVetsAction
    }
}
