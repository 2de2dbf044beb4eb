/*
 * Exposes RxInfo.parse as a function from a ResponseReader to RxInfo.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentReader : (ResponseReader) -> RxInfo {
    override fun invoke(reader: ResponseReader): RxInfo {
        return RxInfo.parse(reader)
    }
}
