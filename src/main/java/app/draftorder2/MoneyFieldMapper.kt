/*
 * Hands reading an RxSummary to its PARSER, for use as a fragment reader.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.RxSummary

object MoneyFieldMapper : (ResponseReader) -> RxSummary {
    override fun invoke(reader: ResponseReader) = RxSummary.PARSER.parse(reader)
}
