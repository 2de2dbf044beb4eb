package app.prescription3

import app.marshal.ResponseReader
import app.order.PaginationInfo

/**
 * Maps the current object straight to PaginationInfo through PaginationInfo.map.
 */
internal object ItemFragmentReader :
        Function1<ResponseReader, PaginationInfo>{
    override operator fun invoke(reader: ResponseReader): PaginationInfo =
            PaginationInfo.map(reader)
}
