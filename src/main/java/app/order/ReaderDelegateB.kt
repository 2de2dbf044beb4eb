package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same mapping as ReaderDelegateA; both use the shared VariantSummary.mapper.
 */
object ReaderDelegateB : Function1<ResponseReader, VariantSummary> {
    override fun invoke(p1: ResponseReader): VariantSummary {
        return VariantSummary.mapper.map(p1)
    }
}
