package app.syvavio

import app.syvavio.UserAutoshipmentsQuery.Autoshipments
import app.syvavio.UserAutoshipmentsQuery.User2
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are required. Either being null throws NullPointerException.
 */
internal object NodesMapper : (ResponseReader) -> User2 {
    override fun invoke(reader: ResponseReader): User2 {
        return User2(reader.readString(User2.FIELDS[0])!!,
        reader.readObject<Autoshipments>(User2.FIELDS[1], ItemsMapper)!!
)
    }
}
