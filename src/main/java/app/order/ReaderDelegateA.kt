package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes VariantSummary.mapper as a function from ResponseReader to VariantSummary.
 */
object ReaderDelegateA : Function1<ResponseReader, VariantSummary> {
    override fun invoke(p1: ResponseReader): VariantSummary {
        return VariantSummary.mapper.map(p1)
    }
}
