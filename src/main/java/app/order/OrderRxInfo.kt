/*
 * Describes the shape of an order response: a type name plus a list of lines, each line holding
 * its own type name and an RxInfo fragment. Every nested type keeps a companion fields array of
 * Apollo ResponseField descriptors giving response keys, types and nullability, and no reading
 * logic lives here.
 */
package app.order

import com.apollographql.apollo.api.ResponseField

/**
 * lines is non-null but holds Line? entries, so code walking it must handle null elements; the
 * LIST descriptor below is likewise optional = false.
 */
data class OrderRxInfo(
    val __typename: String,
    val lines: List<Line?>
) {
    data class Line(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val rxInfo: RxInfo
        ) {
            companion object {
                /**
                 * Its one FRAGMENT descriptor is keyed on the __typename response name, not on
                 * rxInfo.
                 */
                @JvmField
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = mapOf(),
                        optional = false,
                        conditions = listOf()
                    )
                )
            }
        }

        companion object {
            /**
             * Both entries describe the same required __typename string; the fragments property
             * has no entry here.
             */
            @JvmField
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = mapOf(),
                    optional = false,
                    conditions = listOf()
                )
            )
        }
    }

    companion object {
        /**
         * Index 0 is the required type name and index 1 the required lines list.
         */
        @JvmField
        val fields: Array<ResponseField> = arrayOf(
            ResponseField(
                type = ResponseField.Type.STRING,
                responseName = "__typename",
                fieldName = "__typename",
                arguments = mapOf(),
                optional = false,
                conditions = listOf()
            ),
            ResponseField(
                type = ResponseField.Type.LIST,
                responseName = "lines",
                fieldName = "lines",
                arguments = mapOf(),
                optional = false,
                conditions = listOf()
            )
        )
    }
}
