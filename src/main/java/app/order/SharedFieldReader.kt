package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [RxInfo] through its companion mapper. */
object SharedFieldReader : (ResponseReader) -> RxInfo {
    /**
     * Exposes RxInfo parsing wherever a (ResponseReader) -> RxInfo function is expected.
     */
    override fun invoke(reader: ResponseReader): RxInfo = RxInfo.parse(reader)
}
