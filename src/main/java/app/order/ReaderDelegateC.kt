package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Identical to ReaderDelegateA and ReaderDelegateB; all share VariantSummary.mapper.
 */
object ReaderDelegateC : Function1<ResponseReader, VariantSummary2> {
    override fun invoke(p1: ResponseReader): VariantSummary2 {
        return VariantSummary2.mapper.map(p1)
    }

}
