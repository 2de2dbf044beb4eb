package app.syvavio

import app.syvavio.CustomerAutoshipsQuery.Node
import app.order.MiveliaDetails
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename is read before the fragment. A missing MiveliaDetails fragment throws through
 * !!.
 */
internal object FragmentMapper2 : (ResponseReader) -> Node {
    override fun invoke(reader: ResponseReader): Node {
        return (Node(
                reader.readString(Node.FIELDS[0])!!,
    Node.Fragments(
                reader.readFragment<MiveliaDetails>(Node.Fragments.FIELDS[0], UserMapper2)!!
)
))
    }
}
