/*
 * Exposes RxInfo.parse as a one-argument function object, so RxInfo can be read wherever a reader
 * lambda is expected.
 */
package app.draftorder2

import app.order.RxInfo
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object RxInfoReader : Lambda<RxInfo>(1), (ResponseReader) -> RxInfo {
    override fun invoke(reader: ResponseReader): RxInfo = RxInfo.parse(reader)
}
