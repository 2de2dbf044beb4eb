package calvara

import io.reactivex.rxjava3.functions.Function
import action.FetchVetsAction

object RequestExtractor : Function<Any, Any> {
    override fun apply(pair: Any): Any {
        // Drops the hasNextPage flag once it has been checked, keeping only the fetch action.
        return (pair as Pair<*, *>).first as FetchVetsAction
    }
}
