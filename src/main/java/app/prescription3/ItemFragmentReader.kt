/*
 * Reads a PaginationInfo fragment by handing the reader to PaginationInfo.map;
 * PrescriptionsFragmentReader uses it for page info.
 */
package app.prescription3

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PaginationInfo

internal object ItemFragmentReader :
        Function1<ResponseReader, PaginationInfo>{
    override operator fun invoke(reader: ResponseReader): PaginationInfo =
            PaginationInfo.map(reader)
}
