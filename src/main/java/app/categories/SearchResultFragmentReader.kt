/*
 * Passes the reader directly to SearchResultFragment.invoke, so search result parsing is defined
 * entirely there.
 */
package app.categories

import app.fragment.SearchResultFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SearchResultFragmentReader : (ResponseReader) -> SearchResultFragment {
    override fun invoke(reader: ResponseReader): SearchResultFragment {
        return SearchResultFragment.invoke(reader)
    }
}
