package app.order

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton function object, usable wherever an (l_2) -> PetSummaryFragment is expected.
 */
object CategoryMapper2 : (ResponseReader) -> PetSummaryFragment {
    override fun invoke(responseReader: ResponseReader): PetSummaryFragment {
        return PetSummaryFragment.mapper.read(responseReader)
    }
}
