/*
 * Passes the reader directly to CatalogItemFragment.invoke, so catalog item parsing is defined
 * entirely there.
 */
package app.categories

import app.fragment.CatalogItemFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SecondaryCatalogItemFragmentReader : (ResponseReader) -> CatalogItemFragment {
    override fun invoke(reader: ResponseReader): CatalogItemFragment {
        return CatalogItemFragment.invoke(reader)
    }
}
