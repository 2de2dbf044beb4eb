/*
 * Describes one GraphQL mutation for the Apollo runtime: its variables, its request body, its
 * query text and the typed model that its response is parsed into. A caller supplies an id and an
 * optional assignee, and the variables object turns them into request variables. On the way back,
 * every parse overload ends in SimpleOperationResponseParser, which walks the response with
 * responseFieldMapper, starting at PrescriptionAssignMapper. The mappers read the nested FIELDS
 * arrays by index, so the order of those arrays is part of the parsing contract.
 */
package app.prescription3

import app.input.GraphQlTypes
import app.input.CustomType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Only assignee and id are constructor properties, so equality and hashing compare just those two.
 * The assignee may be absent and id is always required, which matches the ID and ID! declarations
 * in the query text.
 */
data class UpdatePrescriptionVetMutation(val assignee: Input<String>, val id: String) : Mutation<UpdatePrescriptionVetMutation.Data, UpdatePrescriptionVetMutation.Data, Operation.Variables> {
    /**
     * Parses a raw response with this operation's response mapper and the given adapters for
     * custom scalars such as ID.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePrescriptionVetMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdatePrescriptionVetMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdatePrescriptionVetMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<UpdatePrescriptionVetMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two boolean arguments ask for a body with automatic persisted queries turned off and the
     * full query document included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            // An undefined assignee is left out of the map, but a defined one goes in even when
            // its value is null, so the two cases stay distinct.
            if (assignee.defined) {
                result["assignee"] = assignee.value
            }
            result["id"] = id
            return result
        }

        // Writes the same two variables as valueMap, both as ID custom scalars, and must follow
        // the same rule for an undefined assignee.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (assignee.defined) {
                    writer.writeCustom("assignee", CustomType.ID, assignee.value)
                }
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    public override fun operationId(): String {
        return "46dbb7f4fde33f81951e75e0c42d9be4edb15acdf902a765c3dbf4a287e7f61e"
    }

    public override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    public override fun name(): OperationName {
        return OPERATION_NAME
    }

    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return a.c_2.A(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    public override fun variables(): Operation.Variables {
        return variables
    }

    public override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Reads the single root field at Data.FIELDS[0]. No non-null assertion is applied, so a null
     * prescriptionAssign gives a Data with a null property instead of an error.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data(reader.readObject(Data.FIELDS[0], PrescriptionAssignMapper))
        }
    }

    data class Data(
        public val prescriptionAssign: PrescriptionAssign?,
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        public companion object {
            /**
             * Both arguments of prescriptionAssign are variable references named assignee and id,
             * resolved against variables(). The true flag marks the field as nullable.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("prescriptionAssign", "prescriptionAssign",
                    mapOf<String, Any?>(
                    "assignee" to mapOf<String, Any?>(
                    "kind" to "Variable",
                    "variableName" to "assignee"
                ),
                    "id" to mapOf<String, Any?>(
                    "kind" to "Variable",
                    "variableName" to "id"
                )),
                    true, listOf<ResponseField.Condition>())
            )
        }
    }

    data class PrescriptionAssign(
        public val __typename: String,
        public val prescription: Prescription?,
    ) {
        public companion object {
            /**
             * Index 0 holds the required __typename and index 1 the nullable prescription object,
             * and PrescriptionAssignMapper reads them in this order.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false,
                    listOf<ResponseField.Condition>()), ResponseField.forObject("prescription",
                    "prescription", null, true, listOf<ResponseField.Condition>()))
        }
    }

    data class Prescription(
        public val __typename: String,
        public val id: String,
        public val assignedVet: AssignedVet?,
    ) {
        public companion object {
            /**
             * The order is __typename, then id as an ID custom scalar, then the nullable
             * assignedVet object.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, listOf<ResponseField.Condition>()),
                    ResponseField.forObject("assignedVet", "assignedVet", null, true, listOf<ResponseField.Condition>()))
        }
    }

    data class AssignedVet(
        public val __typename: String,
        public val id: String,
        public val firstName: String,
        public val lastName: String,
    ) {
        public companion object {
            /**
             * AssignedVetMapper reads these four entries by position and casts index 1 to
             * CustomTypeField. That cast holds only while the forCustomType entry for id stays at
             * index 1.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, listOf<ResponseField.Condition>()),
                    ResponseField.forString("firstName", "firstName", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("lastName", "lastName", null, false, listOf<ResponseField.Condition>()))
        }
    }

    public companion object {
        /**
         * Each field selected in this text has a matching entry in the FIELDS arrays above, so a
         * change to one needs the same change to the other.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation UpdatePrescriptionVet(\$assignee: ID, \$id: ID!) {\n" +
                "  prescriptionAssign(assignee: \$assignee, id: \$id) {\n" +
                "    __typename\n" +
                "    prescription {\n" +
                "      __typename\n" +
                "      id\n" +
                "      assignedVet {\n" +
                "        __typename\n" +
                "        id\n" +
                "        firstName\n" +
                "        lastName\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UpdatePrescriptionVet"
            }
        }
    }
}
