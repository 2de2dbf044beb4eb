/*
 * Holds one page of cursor-pagination state read from a GraphQL response: the type name, the
 * cursor after the last item and whether more pages follow. The companion's fields array describes
 * the three entries, and fromReader reads them by index. Both invoke and map forward to
 * fromReader.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import ei.*

data class PaginationInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
) {

    companion object {
        /**
         * PaginationInfo(reader) reads the fragment as fromReader does.
         */
        operator fun invoke(reader: ResponseReader): PaginationInfo = fromReader(reader)

        val fields = arrayOf(
            ResponseField(
                ResponseField.Type.STRING,
                "__typename",
                "__typename",
                mapOf(),
                false,
                listOf()
            ),
            ResponseField(
                ResponseField.Type.STRING,
                "endCursor",
                "endCursor",
                mapOf(),
                true,
                listOf()
            ),
            ResponseField(
                ResponseField.Type.BOOLEAN,
                "hasNextPage",
                "hasNextPage",
                mapOf(),
                false,
                listOf()
            )
        )

        /**
         * Reads by array position, so fields must keep this order. A null __typename or
         * hasNextPage throws NullPointerException through !!, while a null endCursor is kept.
         */
        fun fromReader(reader: ResponseReader): PaginationInfo {
            return PaginationInfo(
                __typename = reader.readString(fields[0])!!,
                endCursor = reader.readString(fields[1]),
                hasNextPage = reader.readBoolean(fields[2])!!
            )
        }

        /** fromReader, under the name the page-info readers call it by. */
        fun map(reader: ResponseReader): PaginationInfo = fromReader(reader)
    }
}
