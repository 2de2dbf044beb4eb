package app.pet.query

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * Operation GetPetMedications takes no variables and returns the practice with its medications.
 * Data is both the parsed and the mapped type, so g() hands it back unchanged.
 */
class PetMedicationsQuery : Query<PetMedicationsQuery.Data, PetMedicationsQuery.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetMedicationsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<PetMedicationsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PetMedicationsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<PetMedicationsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Unique identifier for the request
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Query document for the PetMedications query, it is the string representation of graphql query used in [d]
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Query name
     */
    override fun name(): OperationName {
        return OPERATION_NAME;
    }

    /**
     * Map from [Data] to your model
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        // The document declares no variables, so every instance returns the same Operation.EMPTY_VARIABLES value
        // instead of building one per instance.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new mapper is created on each call. It reads Data.FIELDS[0], so that entry must stay
        // the practice field.
        return PetMedicationsMapper()
    }

    override fun composeRequestBody(withQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * practice may be null. Two Data values with null practice are equal, and both hash to 0.
     */
    class Data(val practice: Practice?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        override fun toString(): String {
            return StringBuilder().append("Data(practice=")
                .append(practice)
                .append(")")
                .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Data) {
                val data = other
                return practice == data.practice
            }
            return false
        }

        override fun hashCode(): Int {
            return practice?.hashCode() ?: 0
        }

        companion object {
            val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.OBJECT, "practice", "practice", emptyMap(), true, emptyList())
            )
        }
    }

    class Practice(val typename: String, val petMedications: List<PetMedication>) {
        override fun toString(): String {
            return StringBuilder().append("Practice(__typename=")
                    .append(typename)
                    .append(", petMedications=")
                    .append(petMedications)
                    .append(")")
                    .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Practice) {
                val practice = other
                return typename == practice.typename && petMedications == practice.petMedications
            }
            return false
        }

        override fun hashCode(): Int {
            // This uses the usual 31-multiplier combine. With an empty medication list,
            // petMedications.hashCode() is 1, so the result is 31 * typename.hashCode() + 1.
            var result = typename.hashCode()
            result = 31 * result + petMedications.hashCode()
            return result
        }

        companion object {
            /**
             * PracticeFromReader reads these by index: 0 is __typename and 1 is petMedications.
             * Reordering them swaps what each read returns.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING,
                    "__typename", "__typename", emptyMap(), false,
                    emptyList()
            ), ResponseField(ResponseField.Type.LIST,
                    "petMedications", "petMedications", emptyMap(), false,
                    emptyList()
            ))
        }
    }

    class PetMedication(val typename: String, val id: Int, val name: String) {
        override fun toString(): String {
            return StringBuilder().append("PetMedication(__typename=")
                    .append(typename)
                    .append(", id=")
                    .append(id)
                    .append(", name=")
                    .append(name)
                    .append(")")
                    .toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is PetMedication) {
                val petMedication = other
                return typename == petMedication.typename && id == petMedication.id && name == petMedication.name
            }
            return false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // id is folded in directly as an Int, and the arithmetic wraps on overflow. With
            // typename hash h and id 7, this step gives 31*h + 7 before name is added.
            result = 31 * result + id
            result = 31 * result + name.hashCode()
            return result
        }

        companion object {
            /**
             * PetMedicationFromReader reads these by index: 0 is __typename, 1 is id and 2 is
             * name.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING,
                    "__typename", "__typename", emptyMap(), false,
                    emptyList()
            ), ResponseField(ResponseField.Type.INT,
                    "id", "id", emptyMap(), false,
                    emptyList()
            ), ResponseField(ResponseField.Type.STRING,
                    "name", "name", emptyMap(), false,
                    emptyList()
            ))
        }
    }

    companion object {
        val OPERATION_ID = "c55a04fce3a0aa9a18871a330d78c5642e9e0a1bec1013a19090bab409a5bbad"
        /**
         * The selections must match the FIELDS arrays. They are practice, then __typename and
         * petMedications, then __typename, id and name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetPetMedications {\n  practice {\n    __typename\n    petMedications {\n      __typename\n      id\n      name\n    }\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetPetMedications"
            }
        }
    }
}
