/*
 * Turns a response reader into an RxSummary by handing it straight to RxSummary.PARSER.parse.
 */
package app.pet.query

import app.order.RxSummary
import com.apollographql.apollo.api.internal.ResponseReader

object ObjectValueMapper: ((ResponseReader) -> RxSummary) {
    override fun invoke(it: ResponseReader): RxSummary {
        return RxSummary.PARSER.parse(it)
    }

}
