/*
 * Defines a GraphQL mutation that creates a draft order and turns the JSON reply into typed
 * objects. Outbound, the variables object exposes the single draftOrderCreateInput, and
 * OperationRequestBodyComposer writes it beside OPERATION_DOCUMENT. Inbound, every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper to get a DataMapper. That
 * mapper reads the draftOrderCreate field with DraftOrderCreateReader and wraps the result in
 * Data. The nested Data, DraftOrderCreate, Order and Fragments classes are plain holders with
 * value equality. Their companion FIELDS arrays tell the readers which response keys to read at
 * which index. The constructor argument is the only instance state, and it is a val that nothing
 * reassigns.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import app.input.DraftOrderCreateInput
import app.input.DraftOrderCreateInputWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.order.OrderDetails
import okio.ByteString

/**
 * Holds the input for one request. Data serves as both the parsed type and the wrapped type, which
 * is why wrapData hands back its argument as it is.
 */
class DraftOrderCreateMutation(
    val draftOrderCreateInput: DraftOrderCreateInput?
) : Mutation<DraftOrderCreateMutation.Data, DraftOrderCreateMutation.Data, Operation.Variables> {
    /**
     * Passes this operation to SimpleOperationResponseParser along with the given adapters for
     * custom scalars. The other three parse overloads all arrive here, directly or through the
     * ByteString overload.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCreateMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them
     * as a stream.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCreateMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no custom scalar adapters.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderCreateMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderCreateMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags follow the parameter order of the three-argument overload below, so
     * autoValidate is false and withOperationVariables is true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): MutableMap<String, Any?> {
            val vars = mutableMapOf<String, Any?>()
            // This key must match the $draftOrderCreateInput variable in OPERATION_DOCUMENT and
            // the variableName in Data.FIELDS. A new map is built on each call, so a caller that
            // changes it does not affect later calls.
            vars["draftOrderCreateInput"] = draftOrderCreateInput
            return vars
        }

        // Writes the input as a nested object through DraftOrderCreateInputWriter. Because of the
        // !!, a null draftOrderCreateInput throws NullPointerException when this marshaller runs,
        // even though the constructor accepts null. The document also declares the variable as a
        // non-null DraftOrderCreateInput!.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer: InputFieldWriter -> writer.writeObject(
                    "draftOrderCreateInput",
                    DraftOrderCreateInputWriter(draftOrderCreateInput!!)
                )
            }
        }
    }

    /**
     * Returns the constant from the companion. It is the same for every input.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the minified text held in OPERATION_DOCUMENT, not the indented source written in the
     * companion.
     */
    override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    override fun composeRequestBody(
        autoValidate: Boolean,
        withOperationVariables: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates building the request to OperationRequestBodyComposer, passing this operation and the
        // caller's flags and adapters unchanged.
        return OperationRequestBodyComposer.compose(this, autoValidate, withOperationVariables, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Each call returns a new DataMapper, which holds no state of its own.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    /**
     * Returns its argument as it is, because the raw and wrapped data types are both Data. Null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Two mutations are equal when their inputs are equal, so a null input equals only another
     * null input.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraftOrderCreateMutation) return false

        if (draftOrderCreateInput != other.draftOrderCreateInput) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode() gives 0 for null, so a null input hashes to 0 and stays
        // consistent with equals.
        return draftOrderCreateInput.hashCode()
    }

    override fun toString(): String {
        return "DraftOrderCreateMutation(draftOrderCreateInput=$draftOrderCreateInput)"
    }

    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // Reads only FIELDS[0], the optional draftOrderCreate object, and passes
            // DraftOrderCreateReader to build it. The result may be null, which the nullable
            // property allows.
            return Data(
                draftOrderCreate = reader.readObject(
                    Data.FIELDS[0],
                    DraftOrderCreateReader
                )
            )
        }
    }

    /**
     * Root of the parsed response. Equality and hashing depend on draftOrderCreate alone.
     */
    class Data(
        val draftOrderCreate: DraftOrderCreate?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (draftOrderCreate != other.draftOrderCreate) return false

            return true
        }

        override fun hashCode(): Int {
            return draftOrderCreate.hashCode()
        }

        override fun toString(): String {
            return "Data(draftOrderCreate=$draftOrderCreate)"
        }

        companion object {
            /**
             * The argument map names the variable draftOrderCreateInput instead of holding a
             * value, which ties this field to the key written in valueMap(). The true flag marks
             * the field optional, matching the nullable draftOrderCreate property.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("draftOrderCreate", "draftOrderCreate", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "draftOrderCreateInput"
                        )
                    ),
                    true,
                    emptyList()
                )
            )
        }

    }

    /**
     * Payload of the mutation field: the GraphQL __typename and the created order. Either may be
     * null in this holder.
     */
    class DraftOrderCreate(
        val typename: String?,
        val order: Order?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DraftOrderCreate) return false

            if (typename != other.typename) return false
            if (order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: with typename and order both null, result is 31 * 0 + 0 = 0. The multiplier
            // 31 makes swapped field hashes give different results.
            var result = typename.hashCode()
            result = 31 * result + order.hashCode()
            return result
        }

        override fun toString(): String {
            return "DraftOrderCreate(__typename=$typename, order=$order)"
        }

        companion object {
            /**
             * Index order is a contract with DraftOrderCreateReader. That reader reads FIELDS[0]
             * as the non-optional __typename string and FIELDS[1] as the optional order object, so
             * reordering this array would change what it reads.
             */
            val FIELDS = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField(
                    ResponseField.Type.OBJECT,
                    "order",
                    "order",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )
        }

    }

    /**
     * Order inside the payload. Its data lives in Fragments rather than in fields of its own, and
     * equality compares typename and fragments.
     */
    class Order(
        val typename: String?,
        val fragments: Fragments?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Order) return false

            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Order(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField(
                    ResponseField.Type.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )
        }

        /**
         * Wraps the OrderDetails fragment so the order's data is read through the shared
         * OrderDetails type. Equality and hashing use that value alone.
         */
        class Fragments(
            val orderDetails: OrderDetails?
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (orderDetails != other.orderDetails) return false

                return true
            }

            override fun hashCode(): Int {
                return orderDetails.hashCode()
            }

            override fun toString(): String {
                return "Fragments(orderDetails=$orderDetails)"
            }

            companion object {
                val FIELDS = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList()
                    )
                )
            }

        }
    }

    companion object {
        /**
         * trimIndent strips the shared indentation before QueryDocumentMinifier compacts the text,
         * and ${'$'} puts a literal dollar sign where a raw string would otherwise start a
         * template. GraphQL requires every spread fragment to be defined in the same document, so
         * the text carries all fourteen fragments reached from OrderDetails. For example,
         * OrderLineDetails pulls in RxInfo and VariantDetail, and VariantDetail pulls in
         * VariantSummary. Aliases such as largeImageUrl and thumbnailImageUrl request the same
         * thumbnailUrl field twice, with sizes 1080 and 150.
         */
        val OPERATION_DOCUMENT = QueryDocumentMinifier.minify("""
            mutation DraftOrderCreate(${'$'}draftOrderCreateInput: DraftOrderCreateInput!) {
              draftOrderCreate(input:${'$'}draftOrderCreateInput) {
                __typename
                order {
                  __typename
                  ...OrderDetails
                }
              }
            }
            fragment OrderDetails on Order {
              __typename
              id
              number
              chewyOrderId
              rxApproval
              rxApprovedBy {
                __typename
                id
                firstName
                lastName
              }
              compoundState
              created
              user {
                __typename
                ...UserDetails
              }
              shippingAddress {
                __typename
                ...AddressDetails
              }
              billingAddress {
                __typename
                ...AddressDetails
              }
              status
              lines {
                __typename
                ...OrderLineDetails
              }
              isValid
              canFinalize
              isMivelia
              ...MoneyDetails
              frequency
              paymentMethod {
                __typename
                cardholderName
                type
                expirationMonth
                expirationYear
                lastFourDigits
              }
            }
            fragment MoneyDetails on Order {
              __typename
              shippingPrice {
                __typename
                ...Money
              }
              salesTax {
                __typename
                ...Money
              }
              subtotal {
                __typename
                ...Money
              }
              isPaid
              total {
                __typename
                ...Money
              }
              totalAuthorized {
                __typename
                ...Money
              }
              totalBalance {
                __typename
                ...Money
              }
              discountAmount {
                __typename
                ...Money
              }
              discountName
            }
            fragment UserDetails on User {
              __typename
              addresses {
                __typename
                ...AddressDetails
              }
              defaultBillingAddress {
                __typename
                ...AddressDetails
              }
              defaultShippingAddress {
                __typename
                ...AddressDetails
              }
              email
              chewyAccountEmail
              chewyCustomerId
              firstName
              id
              lastName
              pets {
                __typename
                ...PetDetailFragment
              }
              orders {
                __typename
                totalCount
              }
              isActive
              pimExceptions {
                __typename
                message
                level
                kind
                field
                entity
              }
            }
            fragment AddressDetails on Address {
              __typename
              city
              cityArea
              companyName
              country {
                __typename
                code
              }
              countryArea
              firstName
              lastName
              phone
              postalCode
              streetAddress1
              streetAddress2
              id
            }
            fragment PetDetailFragment on Pet {
              __typename
              ...PetSummaryFragment
              birthday
              gender
              altered
              preexistingConditions {
                __typename
                id
                name
              }
              currentMedications {
                __typename
                id
                name
              }
              allergies {
                __typename
                id
                name
              }
            }
            fragment PetSummaryFragment on Pet {
              __typename
              id
              active
              name
              weight
              breed {
                __typename
                id
                name
              }
              kind {
                __typename
                id
                name
              }
              telroTia {
                __typename
                id
                firstName
                lastName
                email
              }
            }
            fragment OrderLineDetails on OrderLine {
              __typename
              id
              displayId
              productName
              productSku
              ...RxInfo
              largeImageUrl: thumbnailUrl(size: 1080)
              thumbnailImageUrl: thumbnailUrl(size: 150)
              quantity
              pet {
                __typename
                ...PetDetailFragment
              }
              prescription {
                __typename
                ...PrescriptionInfo
              }
              vet {
                __typename
                ...StaffDetail
              }
              unitPrice {
                __typename
                ...Money
              }
              item {
                __typename
                ...ProductItemSummary
              }
              variant {
                __typename
                ...VariantSummary
                ...VariantDetail
              }
            }
            fragment RxInfo on OrderLine {
              __typename
              id
              quantity
              usageInstructions
              refills
              unlimitedRefills
              expirationDate
              notesToPharmacist
              rxApproval
            }
            fragment PrescriptionInfo on PrescriptionType {
              __typename
              id
              quantity
              refills
              unlimitedRefills
              usageInstructions
              notesToPharmacist
              expirationDate
            }
            fragment StaffDetail on User {
              __typename
              id
              firstName
              lastName
              email
              isStaff
              isVet
            }
            fragment Money on Money {
              __typename
              currency
              amount
            }
            fragment ProductItemSummary on ItemType {
              __typename
              id
              name
              partNumber
              thumbnailUrl
              inStock
              prices {
                __typename
                clinicPrice {
                  __typename
                  ...Money
                }
              }
            }
            fragment VariantSummary on ProductVariant {
              __typename
              id
              largeImageUrl: thumbnailUrl(size: 1080)
              name
              sku
              thumbnailImageUrl: thumbnailUrl(size: 150)
              product {
                __typename
                partNumber
              }
              miveliaPrice {
                __typename
                ...Money
              }
              clinicRetailPrice {
                __typename
                ...Money
              }
              images {
                __typename
                url
              }
            }
            fragment VariantDetail on ProductVariant {
              __typename
              chewyId
              foreignSku
              id
              pk
              sku
              name
              miveliaPrice {
                __typename
                ...Money
              }
              clinicRetailPrice {
                __typename
                ...Money
              }
              images {
                __typename
                url
              }
              ...VariantSummary
            }
        """.trimIndent())

        /**
         * Returned by operationId(). It is a fixed constant that does not depend on the input.
         */
        val OPERATION_ID = "221ceb0f7e838a44673f4ae0bfc8c8e52c750b23a5132817761a453f6aa188f7"
        /**
         * Returned by name(). It matches the operation name DraftOrderCreate declared in
         * OPERATION_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "DraftOrderCreate"
            }
        }

    }

}
