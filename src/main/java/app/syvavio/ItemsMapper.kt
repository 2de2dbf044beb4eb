/*
 * Builds Autoshipments from a string field and a list field whose elements are read through
 * DataReader; a null list or element throws NullPointerException.
 */
package app.syvavio

import app.syvavio.CustomerAutoshipsQuery.Autoshipments
import app.syvavio.CustomerAutoshipsQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsMapper : (ResponseReader) -> Autoshipments {
    override fun invoke(reader: ResponseReader): Autoshipments {
        return (Autoshipments(
                reader.readString(Autoshipments.FIELDS[0])!!,
    reader.readList<Edge>(Autoshipments.FIELDS[1], DataReader)!!.map{ it!!}
))
    }
}
