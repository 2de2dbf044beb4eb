package app.order

import app.adapter.p_2
import e1.l_2

data class PaginationInfo(
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean
) {

    companion object {
        val fields = arrayOf(
            p_2(
                p_2.e.STRING,
                "__typename",
                "__typename",
                mapOf(),
                false,
                listOf()
            ),
            p_2(
                p_2.e.STRING,
                "endCursor",
                "endCursor",
                mapOf(),
                true,
                listOf()
            ),
            p_2(
                p_2.e.BOOLEAN,
                "hasNextPage",
                "hasNextPage",
                mapOf(),
                false,
                listOf()
            )
        )

        /**
         * Fields are read by index, so the array order must stay __typename, endCursor,
         * hasNextPage. The !! makes a null __typename or hasNextPage throw, and only endCursor may
         * be null.
         */
        fun fromReader(reader: l_2): PaginationInfo {
            return PaginationInfo(
                __typename = reader.g(fields[0])!!,
                endCursor = reader.g(fields[1]),
                hasNextPage = reader.f(fields[2])!!
            )
        }
    }
}
