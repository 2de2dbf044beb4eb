/*
 * Sends the draftOrderCompletePayNowApproveLater GraphQL mutation and reads its reply into the
 * nested data classes. A request carries the query document, the operation name and a variables
 * object that writes the single input value. On the way back, the parse overloads hand the reply
 * to Apollo's SimpleOperationResponseParser, which uses DataMapper. DataMapper passes the payload
 * object to PayloadMapper2, which fills DraftOrderCompletePayNowApproveLater by index from its
 * FIELDS array. Each nested class keeps its FIELDS array in its companion, and readers depend on
 * the index order of those entries.
 */
package app.draftorder2

import app.input.DraftOrderPayNowApproveLaterInput
import app.order.OrderDetails
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The Kotlin type lets input be null, but the query declares $input as non-null and the variables
 * marshaller asserts it with !!. A null input therefore throws NullPointerException when the
 * request body is written. As a data class, two mutations with equal input compare equal.
 */
data class DraftOrderCompletePayNowApproveLaterMutation(val input: DraftOrderPayNowApproveLaterInput?) :
    Mutation<DraftOrderCompletePayNowApproveLaterMutation.Data, DraftOrderCompletePayNowApproveLaterMutation.Data, Operation.Variables> {
    /**
     * Delegates to Apollo's SimpleOperationResponseParser, which reads the JSON reply and builds
     * Data through responseFieldMapper; the other three parse overloads all end up here.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveLaterMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveLaterMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, as does the ByteString overload below, so no
     * custom scalar adapters are applied.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveLaterMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveLaterMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, the flag order that the
     * three-argument overload names; the no-argument overload below passes the same flags with
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Writes input under the key "input", which is the variable name that
                    // QUERY_DOCUMENT and Data.FIELDS refer to; the !! throws NullPointerException
                    // when input is null.
                    writer.writeObject("input", input!!.marshaller())
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order. The map holds exactly one key, input, and its
            // value may be null here even though the marshaller rejects null.
            val map: MutableMap<String, Any?> = LinkedHashMap()
            map["input"] = input
            return map
        }
    }

    /**
     * Returns a new DataMapper on every call; DataMapper holds no state, so separate instances
     * behave the same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DraftOrderCompletePayNowApproveLaterMutation.DataMapper()

    override fun operationId(): String = "a1113f2e9f48efb01f49dbe9fd82f49d87a3362883e04db6e42981f3a3011f2c"

    override fun queryDocument(): String = DraftOrderCompletePayNowApproveLaterMutation.QUERY_DOCUMENT

    override fun name(): OperationName = DraftOrderCompletePayNowApproveLaterMutation.OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the data type and the wrapped type, so wrapping is the identity and a null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Unlike the two overloads above, this one forwards the operation and both flags unchanged to
     * a.c_2.A instead of to OperationRequestBodyComposer.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return a.c_2.A(
            this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters
        )
    }

    /**
     * The mutation payload. __typename is required and asserted by PayloadMapper2, while order and
     * errors may each be null, matching the optional flags in FIELDS.
     */
    data class DraftOrderCompletePayNowApproveLater(
        val __typename: String,
        val order: Order?,
        val errors: List<Error>?
    ) {

        override fun toString(): String {
            return "DraftOrderCompletePayNowApproveLater(__typename=$__typename, order=$order, errors=$errors)"
        }

        companion object {
            /**
             * PayloadMapper2 reads these entries by index: 0 for __typename, 1 for order, 2 for
             * errors. Reordering them would feed values to the wrong reader.
             */
            val FIELDS =
                arrayOf<ResponseField>(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.OBJECT, "order", "order", emptyMap(), true, emptyList()),
                    ResponseField(ResponseField.Type.LIST, "errors", "errors", emptyMap(), true, emptyList())
                )
        }
    }

    /**
     * Filled by OrderReader2 when PayloadMapper2 reads the order field; the OrderDetails fragment
     * sits inside Fragments and may be null.
     */
    data class Order(
        val __typename: String,
        val fragments: Fragments?
    ) {

        override fun toString(): String {
            return "Order(__typename=$__typename, fragments=$fragments)"
        }

        data class Fragments(
            val orderDetails: OrderDetails?
        ) {

            override fun toString(): String {
                return "Fragments(orderDetails=$orderDetails)"
            }

            companion object {
                /**
                 * A single FRAGMENT-typed entry under __typename. Fragment data is read through an
                 * entry of this type, as VariantReader does with its own
                 * Fragments.RESPONSE_FIELDS[0].
                 */
                val FIELDS =
                    arrayOf(
                        ResponseField(
                            ResponseField.Type.FRAGMENT, "__typename", "__typename",
                            emptyMap(), false, emptyList()
                        )
                    )
            }
        }

        companion object {
            val FIELDS =
                arrayOf<ResponseField>(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
                )
        }
    }

    /**
     * One error entry from the reply. The response key "field" lands in the property field_, and
     * both message and field_ may be null.
     */
    data class Error(
        val __typename: String,
        val message: String?,
        val field_: String?
    ) {

        override fun toString(): String {
            return "Error(__typename=$__typename, message=$message, field_=$field_)"
        }

        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "message", "message", emptyMap(), true, emptyList()),
                ResponseField(ResponseField.Type.STRING, "field", "field", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * Root of the reply; draftOrderCompletePayNowApproveLater is null when the reply carries no
     * payload for the mutation field.
     */
    data class Data(val draftOrderCompletePayNowApproveLater: DraftOrderCompletePayNowApproveLater?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map marks input as a reference to the variable named "input", so its
             * value comes from variables() and is not written inline. The field is optional, so
             * the resulting Data may hold a null payload.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("draftOrderCompletePayNowApproveLater", "draftOrderCompletePayNowApproveLater", mapOf(
                        "input" to
                        mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "input")
                        )
                    ),
                    true,
                    emptyList()
                )
            )
        }
    }

    class DataMapper() : ResponseFieldMapper<Data> {

        /**
         * Reads only FIELDS[0] and hands the nested object to PayloadMapper2; a null object in the
         * reply leaves the payload null.
         */
        override fun map(responseReader: ResponseReader): Data = Data(responseReader.readObject(Data.FIELDS[0], PayloadMapper2))
    }

    companion object {
        /**
         * The full text, made of the mutation plus every fragment it spreads, is passed through
         * a.d_2.H once and stored in the companion; queryDocument returns this stored result.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("mutation DraftOrderCompletePayNowApproveLater(\$input: DraftOrderPayNowApproveLaterInput!) {\n  draftOrderCompletePayNowApproveLater(input: \$input) {\n    __typename\n    order {\n      __typename\n      ...OrderDetails\n    }\n    errors {\n      __typename\n      message\n      field\n    }\n  }\n}\nfragment OrderDetails on Order {\n  __typename\n  id\n  number\n  chewyOrderId\n  rxApproval\n  rxApprovedBy {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  compoundState\n  created\n  user {\n    __typename\n    ...UserDetails\n  }\n  shippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  billingAddress {\n    __typename\n    ...AddressDetails\n  }\n  status\n  lines {\n    __typename\n    ...OrderLineDetails\n  }\n  isValid\n  canFinalize\n  isMivelia\n  ...MoneyDetails\n  frequency\n  paymentMethod {\n    __typename\n    cardholderName\n    type\n    expirationMonth\n    expirationYear\n    lastFourDigits\n  }\n}\nfragment MoneyDetails on Order {\n  __typename\n  shippingPrice {\n    __typename\n    ...Money\n  }\n  salesTax {\n    __typename\n    ...Money\n  }\n  subtotal {\n    __typename\n    ...Money\n  }\n  isPaid\n  total {\n    __typename\n    ...Money\n  }\n  totalAuthorized {\n    __typename\n    ...Money\n  }\n  totalBalance {\n    __typename\n    ...Money\n  }\n  discountAmount {\n    __typename\n    ...Money\n  }\n  discountName\n}\nfragment UserDetails on User {\n  __typename\n  addresses {\n    __typename\n    ...AddressDetails\n  }\n  defaultBillingAddress {\n    __typename\n    ...AddressDetails\n  }\n  defaultShippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  email\n  chewyAccountEmail\n  chewyCustomerId\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    ...PetDetailFragment\n  }\n  orders {\n    __typename\n    totalCount\n  }\n  isActive\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}\nfragment OrderLineDetails on OrderLine {\n  __typename\n  id\n  displayId\n  productName\n  productSku\n  ...RxInfo\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  quantity\n  pet {\n    __typename\n    ...PetDetailFragment\n  }\n  prescription {\n    __typename\n    ...PrescriptionInfo\n  }\n  vet {\n    __typename\n    ...StaffDetail\n  }\n  unitPrice {\n    __typename\n    ...Money\n  }\n  item {\n    __typename\n    ...ProductItemSummary\n  }\n  variant {\n    __typename\n    ...VariantSummary\n    ...VariantDetail\n  }\n}\nfragment RxInfo on OrderLine {\n  __typename\n  id\n  quantity\n  usageInstructions\n  refills\n  unlimitedRefills\n  expirationDate\n  notesToPharmacist\n  rxApproval\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment StaffDetail on User {\n  __typename\n  id\n  firstName\n  lastName\n  email\n  isStaff\n  isVet\n}\nfragment Money on Money {\n  __typename\n  currency\n  amount\n}\nfragment ProductItemSummary on ItemType {\n  __typename\n  id\n  name\n  partNumber\n  thumbnailUrl\n  inStock\n  prices {\n    __typename\n    clinicPrice {\n      __typename\n      ...Money\n    }\n  }\n}\nfragment VariantSummary on ProductVariant {\n  __typename\n  id\n  largeImageUrl: thumbnailUrl(size: 1080)\n  name\n  sku\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  product {\n    __typename\n    partNumber\n  }\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n}\nfragment VariantDetail on ProductVariant {\n  __typename\n  chewyId\n  foreignSku\n  id\n  pk\n  sku\n  name\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n  ...VariantSummary\n}")

        /**
         * Returned by name(); the string matches the operation name declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "DraftOrderCompletePayNowApproveLater"
        }
    }
}
