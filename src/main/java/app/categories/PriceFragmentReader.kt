/*
 * Hands the reader straight to PriceFragment.invoke, so any change to price parsing belongs there.
 */
package app.categories

import app.fragment.PriceFragment
import com.apollographql.apollo.api.internal.ResponseReader

object PriceFragmentReader : (ResponseReader) -> PriceFragment {
    override fun invoke(reader: ResponseReader): PriceFragment {
        return PriceFragment.invoke(reader)
    }
}
