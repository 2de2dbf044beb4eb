package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes VariantSummary.mapper as a function from ResponseReader to VariantSummary.
 */
object ReaderDelegateA : Function1<ResponseReader, VariantSummary2> {
    override fun invoke(p1: ResponseReader): VariantSummary2 {
        return VariantSummary2.mapper.map(p1)
    }
}
