/*
 * Builds a CustomerAutoshipsQuery User from a string field and a nested object read by
 * ItemsMapper; a null in either field throws.
 */
package app.syvavio

import app.syvavio.CustomerAutoshipsQuery.Autoshipments
import app.syvavio.CustomerAutoshipsQuery.User
import com.apollographql.apollo.api.internal.ResponseReader

internal object NodesMapper : (ResponseReader) -> User {
    override fun invoke(reader: ResponseReader): User {
        return User(reader.readString(User.FIELDS[0])!!,
        reader.readObject<Autoshipments>(User.FIELDS[1], ItemsMapper)!!
)
    }
}
