/*
 * Reads the typename of OrderRxInfo at fields[0] and its list at fields[1] through
 * TagObjectReader. Both are asserted non-null, so a missing value throws NullPointerException.
 */
package app.draftorder2

import app.order.OrderRxInfo
import app.order.TagObjectReader
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object OrderRxInfoReader : Lambda<OrderRxInfo>(1), (ResponseReader) -> OrderRxInfo {
    override fun invoke(reader: ResponseReader): OrderRxInfo {
        val fields = OrderRxInfo.fields
        val typename = reader.readString(fields[0])!!
        val list = reader.readList(fields[1], TagObjectReader)!!
        return OrderRxInfo(typename, list)
    }
}
