/*
 * Builds an OrderRxInfo.Line from its type name and a required fragment that is read through
 * SharedFieldReader. The fragment must be an RxInfo, or the cast throws ClassCastException.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object TagReader : (ResponseReader) -> OrderRxInfo.Line {
    override fun invoke(reader: ResponseReader): OrderRxInfo.Line {
        val typename = reader.readString(OrderRxInfo.Line.fields[0])!!
        val fragment = reader.readFragment(OrderRxInfo.Line.Fragments.fields[0], SharedFieldReader)!!
        val rxInfo = fragment as RxInfo
        val fragments = OrderRxInfo.Line.Fragments(rxInfo)
        return OrderRxInfo.Line(typename, fragments)
    }
}
