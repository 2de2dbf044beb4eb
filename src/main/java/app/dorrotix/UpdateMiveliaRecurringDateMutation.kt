package app.dorrotix

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes
import app.order.MiveliaDetails
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.Date

data class UpdateMiveliaRecurringDateMutation(
    val id: String,
    val recurringDate: Date
) : Mutation<UpdateMiveliaRecurringDateMutation.Data, UpdateMiveliaRecurringDateMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateMiveliaRecurringDateMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateMiveliaRecurringDateMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdateMiveliaRecurringDateMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<UpdateMiveliaRecurringDateMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION

    /**
     * Built from id and recurringDate. It is not a constructor property, so data-class equality
     * and copy ignore it.
     */
    override fun variables(): Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseCreator()

    override fun composeRequestBody(persistQueries: Boolean, sendQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, persistQueries, sendQueryDocument, scalarTypeAdapters)

    /**
     * Wrapped data and response data are the same Data type, so they are returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Variables = Variables()

    /**
     * b() and c() must list the same two keys. Both must match $id and $recurringDate in
     * QUERY_DOCUMENT.
     */
    inner class Variables() : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("id", GraphQlTypes.ID, this@UpdateMiveliaRecurringDateMutation.id)
                    writer.writeCustom("recurringDate", GraphQlTypes.DATE, this@UpdateMiveliaRecurringDateMutation.recurringDate)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> = mapOf(
            "id" to this@UpdateMiveliaRecurringDateMutation.id,
            "recurringDate" to this@UpdateMiveliaRecurringDateMutation.recurringDate
        )
    }

    class ResponseCreator : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            val miveliaUpdateRecurringDate =
                reader.readObject(Data.FIELDS[0], MiveliaUpdateRecurringDateReader)
            return Data(miveliaUpdateRecurringDate)
        }
    }

    data class Data(
        val miveliaUpdateRecurringDate: MiveliaUpdateRecurringDate?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The arguments refer to the variables by name ("id", "recurringDate"). Renaming a key
             * in Variables without changing it here breaks the binding.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("miveliaUpdateRecurringDate", "miveliaUpdateRecurringDate", mapOf(
                        Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "id"))),
                        Pair(
                            "recurringDate",
                            mapOf(Pair("kind", "Variable"), Pair("variableName", "recurringDate"))
                        )
                    ), true, emptyList())
            )
        }
    }

    /**
     * This is not a data class. Equality and hashCode both use exactly __typename and fragments,
     * so the two stay consistent.
     */
    class MiveliaUpdateRecurringDate(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Filled from the ...MiveliaDetails fragment in QUERY_DOCUMENT.
         */
        data class Fragments(val miveliaDetails: MiveliaDetails) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        override fun toString(): String =
            "MiveliaUpdateRecurringDate(__typename=$__typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiveliaUpdateRecurringDate) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Standard 31-multiplier combination, ordered __typename then fragments.
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    companion object {
        /**
         * Both variables are non-null (ID!, Date!), matching the non-null id and recurringDate
         * properties.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation UpdateMiveliaRecurringDate(\$id: ID!, \$recurringDate: Date!) {\n" +
                "  miveliaUpdateRecurringDate(id: \$id, recurringDate: \$recurringDate) {\n" +
                "    __typename\n" +
                "    ...MiveliaDetails\n" +
                "  }\n" +
                "}\n" +
                "fragment MiveliaDetails on MiveliaType {\n" +
                "  __typename\n" +
                "  id\n" +
                "  displayId\n" +
                "  recurringDate\n" +
                "  previousOrderDate\n" +
                "  frequency\n" +
                "  active\n" +
                "  items {\n" +
                "    __typename\n" +
                "    lastShipment {\n" +
                "      __typename\n" +
                "      item {\n" +
                "        __typename\n" +
                "        thumbnailUrl\n" +
                "      }\n" +
                "      variant {\n" +
                "        __typename\n" +
                "        images {\n" +
                "          __typename\n" +
                "          url\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private const val OPERATION_ID =
            "19d082cda20339caa5642588e6e248e222aa025e977d00f7d4fdb48842166f12"

        private val OPERATION = object : OperationName {
            override fun name(): String = "UpdateMiveliaRecurringDate"
        }
    }
}
