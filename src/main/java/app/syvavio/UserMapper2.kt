/*
 * Delegates to MiveliaDetails.Companion.read; FragmentMapper2 passes it to read the MiveliaDetails
 * fragment.
 */
package app.syvavio

import app.order.MiveliaDetails
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserMapper2 : (ResponseReader) -> MiveliaDetails {
    override fun invoke(reader: ResponseReader): MiveliaDetails {
        return MiveliaDetails.Companion.read(reader)
    }
}
