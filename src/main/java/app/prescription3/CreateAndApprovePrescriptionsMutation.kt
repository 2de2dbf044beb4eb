/*
 * Defines a GraphQL mutation that sends a list of prescription inputs plus one vet input, then
 * turns the server's reply into typed Kotlin objects. On the way out, composeRequestBody hands
 * this operation to OperationRequestBodyComposer, which pulls the query text, name, id and
 * variables from the methods below; the variables marshaller writes the prescriptions and then the
 * vet. On the way back, the parse overloads reach SimpleOperationResponseParser. DataMapper then
 * descends through Data, PrescriptionsCreateAndApprove, Prescription and Item using the reader
 * objects in this package. Each nested class keeps a FIELDS array, and the readers index into it
 * by position, so reordering an array changes what gets read.
 */
package app.prescription3

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

import okio.ByteString

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.input.PrescriptionInput
import app.input.VetInput
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.PrescriptionInfo
import app.order.PrescriptionItemDetails

/**
 * The two constructor values are the only operation variables. Being a data class, two mutations
 * with equal prescriptions and vet compare equal and hash alike.
 */
data class CreateAndApprovePrescriptionsMutation(
    val prescriptions: List<PrescriptionInput>,
    val vet: VetInput

) : Mutation<CreateAndApprovePrescriptionsMutation.Data, CreateAndApprovePrescriptionsMutation.Data, Operation.Variables> {
    /**
     * Every other parse overload ends here; the operation itself is passed so the parser can reach
     * its responseFieldMapper and wrapData.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateAndApprovePrescriptionsMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so the stream-based overload above can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateAndApprovePrescriptionsMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so no custom scalar mapping applies.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateAndApprovePrescriptionsMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default adapters as the stream overload, routed through the byte-string path.
     */
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CreateAndApprovePrescriptionsMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two flags are autoPersistQueries = false and withQueryDocument = true, per the parameter
     * order of the overload below, so the full query text is always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, with ScalarTypeAdapters.DEFAULT in place of caller-supplied
     * adapters.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the same fixed id on every call; the composer can send it with the request when
     * persisted queries are in use.
     */
    override fun operationId(): String {
        return "d6eb44a16285e0dd543afcdc004397c30d506eecd4264aac3ac58189f8af622c"
    }

    /**
     * Lets the caller choose both flags; the two overloads above fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun queryDocument(): String {
        return OPERATION_DEFINITION
    }

    // The response data is passed through unchanged, including null.
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the same holder on every call; it reads prescriptions and vet from this instance
     * whenever a map or marshaller is requested.
     */
    override fun variables(): Operation.Variables {
        return variablesHolder
    }

    @Transient
    private val variablesHolder: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call whose keys match the $prescriptions and $vet variables in
        // OPERATION_DEFINITION; the values are the input objects themselves, not copies.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["prescriptions"] = prescriptions
            result["vet"] = vet
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // Writes the prescriptions list first, each element through its own marshaller, in
                // list order.
                it.writeList("prescriptions") { listItemWriter ->
                    for (prescription in prescriptions) {
                        listItemWriter.writeObject(
                            prescription.marshaller()
                        )
                    }
                }

                // The vet is written as a single nested object after the list, through its own
                // marshaller.
                it.writeObject("vet", vet.marshaller())
            }
        }

    }

    /**
     * Creates a new DataMapper per call; the mapper keeps no state between reads.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        DataMapper()

    /**
     * Root of the reply. prescriptionsCreateAndApprove is nullable because its response field
     * below is declared optional (the true argument).
     */
    data class Data(val prescriptionsCreateAndApprove: PrescriptionsCreateAndApprove?) :
        Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }


        companion object {

            /**
             * DataMapper reads this single entry at index 0. The arguments map binds the field's
             * prescriptions and vet arguments to the operation variables of the same names.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "prescriptionsCreateAndApprove",
                    "prescriptionsCreateAndApprove",
                    mapOf(
                        "prescriptions" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "prescriptions"
                        ),
                        "vet" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "vet"
                        )
                    ),
                    true,
                    emptyList()
                )
            )
        }
    }

    companion object {
        /**
         * Minified once, when the companion is first loaded. Both fragments are appended so the
         * document stands alone. Every selection asks for __typename, which the readers require as
         * non-null. The two aliases request thumbnailUrl at sizes 1080 and 150 under separate
         * keys.
         */
        val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify(
            "mutation CreateAndApprovePrescriptions(\$prescriptions: [PrescriptionInput!]!, \$vet: VetInput!) {\n" +
                    "  prescriptionsCreateAndApprove(prescriptions: \$prescriptions, vet: \$vet) {\n" +
                    "    __typename\n" +
                    "    prescriptions {\n" +
                    "      __typename\n" +
                    "      ...PrescriptionInfo\n" +
                    "      item {\n" +
                    "        __typename\n" +
                    "        ...PrescriptionItemDetails\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment PrescriptionInfo on PrescriptionType {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  quantity\n" +
                    "  refills\n" +
                    "  unlimitedRefills\n" +
                    "  usageInstructions\n" +
                    "  notesToPharmacist\n" +
                    "  expirationDate\n" +
                    "}\n" +
                    "fragment PrescriptionItemDetails on PrescriptionItem {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  displayName\n" +
                    "  name\n" +
                    "  sku\n" +
                    "  largeImageUrl: thumbnailUrl(size: 1080)\n" +
                    "  thumbnailImageUrl: thumbnailUrl(size: 150)\n" +
                    "}"
        )

        /**
         * The returned name matches the mutation name written in OPERATION_DEFINITION.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CreateAndApprovePrescriptions"
            }
        }
    }

    /**
     * Payload of the mutation. prescriptions is null when the server sends null for the list, but
     * PrescriptionsCreateAndApproveReader asserts every element, so the list never holds null
     * entries.
     */
    class PrescriptionsCreateAndApprove(
        val typename: String,
        val prescriptions: List<Prescription>?
    ) {

        override fun toString(): String {
            return "PrescriptionsCreateAndApprove(__typename=$typename, prescriptions=$prescriptions)"
        }

        /**
         * Value equality over both fields; hashCode below mixes the same fields, so equal
         * instances hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrescriptionsCreateAndApprove) return false
            if (typename != other.typename) return false
            if (prescriptions != other.prescriptions) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null list contributes 0, which is consistent with equals treating two null lists
            // as equal.
            result = 31 * result + (prescriptions?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * PrescriptionsCreateAndApproveReader reads index 0 as the type name and index 1 as
             * the nullable prescriptions list.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList(
                    "prescriptions",
                    "prescriptions",
                    null,
                    true,
                    emptyList()
                )
            )
        }
    }

    /**
     * One prescription from the reply. item comes from the nested item selection, while fragments
     * holds the PrescriptionInfo fields read from this same JSON object.
     */
    class Prescription(
        val typename: String,
        val item: Item,
        val fragments: Fragments
    ) {

        override fun toString(): String {
            return "Prescription(__typename=$typename, item=$item, fragments=$fragments)"
        }

        /**
         * Compares the type name, item and fragments in turn; hashCode below combines them with
         * the same 31-multiplier scheme.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Prescription) return false
            if (typename != other.typename) return false
            if (item != other.item) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + item.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Keeps the PrescriptionInfo fragment apart from the prescription's own type name and
         * item.
         */
        class Fragments(
            val prescriptionInfo: PrescriptionInfo
        ) {
            override fun toString(): String {
                return "Fragments(prescriptionInfo=$prescriptionInfo)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (prescriptionInfo != other.prescriptionInfo) return false

                return true
            }

            override fun hashCode(): Int {
                return prescriptionInfo.hashCode()
            }

            companion object {
                // The fragment is read from the same object as its parent.
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            /**
             * PrescriptionReader takes index 0 as the type name and index 1 as item. item is
             * declared non-optional, and the reader asserts it with !!.
             */
            val FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("item", "item", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
                )
        }

    }

    /**
     * The item of one prescription: its type name plus the PrescriptionItemDetails fragment that
     * ItemReader fills in.
     */
    class Item(
        val typename: String,
        val fragments: Fragments
    ) {

        override fun toString(): String {
            return "Item(__typename=$typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Holds the PrescriptionItemDetails fragment; equality and hashing depend on that one
         * value alone.
         */
        class Fragments(
            val prescriptionItemDetails: PrescriptionItemDetails
        ) {
            override fun toString(): String {
                return "Fragments(prescriptionItemDetails=$prescriptionItemDetails)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (prescriptionItemDetails != other.prescriptionItemDetails) return false

                return true
            }

            override fun hashCode(): Int {
                return prescriptionItemDetails.hashCode()
            }

            companion object {
                // The fragment is read from the same object as its parent.
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            /**
             * ItemReader reads index 0 as the item's type name.
             */
            val FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, emptyList())
                )
        }
    }

    /**
     * Starts every read. It takes Data.FIELDS[0] and hands the nested object to
     * PrescriptionsCreateAndApproveReader. When the server sends null there, Data holds null
     * instead of failing.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            val prescriptionsCreateAndApprove = reader.readObject(
                Data.FIELDS[0], PrescriptionsCreateAndApproveReader
            )
            return Data(prescriptionsCreateAndApprove)
        }
    }
}
