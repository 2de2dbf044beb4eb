package app.dorrotix

import com.apollographql.apollo.api.internal.ResponseReader
import app.order.MiveliaDetails

/**
 * A single object, so the same reader function is reused for every fragment read.
 */
internal object MiveliaDetailsReader : (ResponseReader) -> MiveliaDetails {
    override fun invoke(reader: ResponseReader): MiveliaDetails {
        return MiveliaDetails.map(reader)
    }
}
