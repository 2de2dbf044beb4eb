package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same mapping as ReaderDelegateA; both use the shared VariantSummary.mapper.
 */
object ReaderDelegateB : Function1<ResponseReader, VariantSummary2> {
    override fun invoke(p1: ResponseReader): VariantSummary2 {
        return VariantSummary2.mapper.map(p1)
    }
}
