package app.order

import com.apollographql.apollo.api.ResponseField

/**
 * Entries in lines may be null even though the list itself is declared non-null, so each line must
 * be null-checked before use.
 */
data class OrderRxInfo(
    val __typename: String,
    val lines: List<Line?>
) {
    /**
     * A line exposes its data only through fragments, not as direct properties.
     */
    data class Line(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val rxInfo: RxInfo
        ) {
            companion object {
                @JvmField
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )
            }
        }

        companion object {
            @JvmField
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
            )
        }
    }

    /**
     * Both top-level fields are declared with optional = false, so __typename and lines are both
     * expected in every response.
     */
    companion object {
        @JvmField
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
            ResponseField.forList("lines", "lines", mapOf(), false, listOf())
        )
    }
}
