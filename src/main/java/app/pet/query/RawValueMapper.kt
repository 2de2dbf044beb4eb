/*
 * Hands a response reader to RxSummary.PARSER.parse and returns the resulting RxSummary.
 */
package app.pet.query

import app.order.RxSummary
import com.apollographql.apollo.api.internal.ResponseReader

object RawValueMapper: ((ResponseReader) -> RxSummary) {
    override fun invoke(it: ResponseReader): RxSummary {
        return RxSummary.PARSER.parse(it)
    }

}
