/*
 * Defines the DraftOrderCompletePayNowApproveNow GraphQL mutation for the Apollo client: it holds
 * the input, the query document, the operation name and id, and the typed response model. To send
 * it, the composeRequestBody overloads hand this object to OperationRequestBodyComposer, which
 * builds the request from the document and the variables. To receive the reply, the parse
 * overloads all funnel into SimpleOperationResponseParser, which maps the root through the
 * MutationResponseReader returned by responseFieldMapper(). The nested classes' FIELDS arrays
 * describe each response level and are read by position, so their order must match the readers
 * that index them.
 */
package app.draftorder2

import app.input.DraftOrderPayNowApproveNowInputMarshaller
import app.input.DraftOrderPayNowApproveNowInput
import app.order.OrderDetails
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString

/**
 * As a data class, two mutations with equal input compare equal. input is the only constructor
 * value, and it feeds both the variable marshaller and the value map.
 */
data class DraftOrderCompletePayNowApproveNowMutation(
    val input: DraftOrderPayNowApproveNowInput
) : Mutation<DraftOrderCompletePayNowApproveNowMutation.Data, DraftOrderCompletePayNowApproveNowMutation.Data, Operation.Variables> {
    /**
     * This is the main parse path, and the other three overloads end here.
     * SimpleOperationResponseParser reads the body against this operation and its field mapper.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveNowMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveNowMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without an adapter argument pass ScalarTypeAdapters.DEFAULT in place of
     * caller-supplied adapters.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveNowMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderCompletePayNowApproveNowMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, following the parameter
     * order of the three-argument overload below. The full document text is therefore included and
     * no persisted-query mode is requested.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same flags as the overload above, with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The key "input" must match the $input variable in QUERY_DOCUMENT and the
                // variableName in Data.FIELDS. The nested object's contents are written by
                // DraftOrderPayNowApproveNowInputMarshaller.
                writer.writeObject("input", DraftOrderPayNowApproveNowInputMarshaller(input))
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order. The map holds exactly one entry, and that entry
            // is the raw input object, not its marshalled form.
            val map = LinkedHashMap<String, Any?>()
            map["input"] = input
            return map
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The id is a constant, independent of input, so every instance reports the same value.
     */
    override fun operationId(): String {
        return "fb7d69983051d7dc279ff7ac905254aad651e447b0f4cb65b9e7f830fbc7ed39"
    }

    /**
     * A new MutationResponseReader is created on each call. It reads Data.FIELDS[0] and delegates
     * the payload's contents to PayloadMapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return MutationResponseReader()
    }

    /**
     * This is the general form behind the two overloads above: callers choose whether to request
     * persisted-query mode and whether to include the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the parsed Data unchanged, which is why Data serves as both the parsed and the
     * wrapped type parameter of Mutation.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Order keeps only __typename itself; every other order field arrives through the OrderDetails
     * fragment held in fragments.
     */
    data class Order(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the parsed OrderDetails fragment. Its single FIELDS entry is declared with
         * ResponseField.forFragment under the __typename name, so the fragment is read from the
         * same object as the enclosing Order.
         */
        data class Fragments(
            val orderDetails: OrderDetails
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Mirrors the errors selection: __typename is required, while message and field are nullable
     * because the fourth forString argument is true. The Kotlin property is named field_, but the
     * response name stays "field".
     */
    data class Error(
        val __typename: String,
        val message: String?,
        val field_: String?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forString("field", "field", null, true, null)
            )
        }
    }

    /**
     * This is the mutation's payload. order and errors are both nullable, so a response may carry
     * an order, a list of errors, both or neither; only __typename is required.
     */
    data class DraftOrderCompletePayNowApproveNow(
        val __typename: String,
        val order: Order?,
        val errors: List<Error>?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("order", "order", null, true, null),
                ResponseField.forList("errors", "errors", null, true, null)
            )
        }
    }

    /**
     * Root of the response. The payload property is nullable, matching the true optional flag in
     * its FIELDS entry.
     */
    data class Data(
        val draftOrderCompletePayNowApproveNow: DraftOrderCompletePayNowApproveNow?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input", the same key the variables marshaller writes.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "draftOrderCompletePayNowApproveNow",
                    "draftOrderCompletePayNowApproveNow",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * The source text uses | margins: trimMargin strips each line up to and including the |,
         * and QueryDocumentMinifier then compacts the result. \$input escapes Kotlin string
         * templates so the literal GraphQL variable survives. Every fragment reachable from
         * OrderDetails is defined here, because a GraphQL document must contain every fragment it
         * spreads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("\n    |mutation DraftOrderCompletePayNowApproveNow(\$input: DraftOrderPayNowApproveNowInput!) {\n    |  draftOrderCompletePayNowApproveNow(input: \$input) {\n    |    __typename\n    |    order {\n    |      __typename\n    |      ...OrderDetails\n    |    }\n    |    errors {\n    |      __typename\n    |      message\n    |      field\n    |    }\n    |  }\n    |}\n    |fragment OrderDetails on Order {\n    |  __typename\n    |  id\n    |  number\n    |  chewyOrderId\n    |  rxApproval\n    |  rxApprovedBy {\n    |    __typename\n    |    id\n    |    firstName\n    |    lastName\n    |  }\n    |  compoundState\n    |  created\n    |  user {\n    |    __typename\n    |    ...UserDetails\n    |  }\n    |  shippingAddress {\n    |    __typename\n    |    ...AddressDetails\n    |  }\n    |  billingAddress {\n    |    __typename\n    |    ...AddressDetails\n    |  }\n    |  status\n    |  lines {\n    |    __typename\n    |    ...OrderLineDetails\n    |  }\n    |  isValid\n    |  canFinalize\n    |  isMivelia\n    |  ...MoneyDetails\n    |  frequency\n    |  paymentMethod {\n    |    __typename\n    |    cardholderName\n    |    type\n    |    expirationMonth\n    |    expirationYear\n    |    lastFourDigits\n    |  }\n    |}\n    |fragment MoneyDetails on Order {\n    |  __typename\n    |  shippingPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  salesTax {\n    |    __typename\n    |    ...Money\n    |  }\n    |  subtotal {\n    |    __typename\n    |    ...Money\n    |  }\n    |  isPaid\n    |  total {\n    |    __typename\n    |    ...Money\n    |  }\n    |  totalAuthorized {\n    |    __typename\n    |    ...Money\n    |  }\n    |  totalBalance {\n    |    __typename\n    |    ...Money\n    |  }\n    |  discountAmount {\n    |    __typename\n    |    ...Money\n    |  }\n    |  discountName\n    |}\n    |fragment UserDetails on User {\n    |  __typename\n    |  addresses {\n    |    __typename\n    |    ...AddressDetails\n    |  }\n    |  defaultBillingAddress {\n    |    __typename\n    |    ...AddressDetails\n    |  }\n    |  defaultShippingAddress {\n    |    __typename\n    |    ...AddressDetails\n    |  }\n    |  email\n    |  chewyAccountEmail\n    |  chewyCustomerId\n    |  firstName\n    |  id\n    |  lastName\n    |  pets {\n    |    __typename\n    |    ...PetDetailFragment\n    |  }\n    |  orders {\n    |    __typename\n    |    totalCount\n    |  }\n    |  isActive\n    |  pimExceptions {\n    |    __typename\n    |    message\n    |    level\n    |    kind\n    |    field\n    |    entity\n    |  }\n    |}\n    |fragment AddressDetails on Address {\n    |  __typename\n    |  city\n    |  cityArea\n    |  companyName\n    |  country {\n    |    __typename\n    |    code\n    |  }\n    |  countryArea\n    |  firstName\n    |  lastName\n    |  phone\n    |  postalCode\n    |  streetAddress1\n    |  streetAddress2\n    |  id\n    |}\n    |fragment PetDetailFragment on Pet {\n    |  __typename\n    |  ...PetSummaryFragment\n    |  birthday\n    |  gender\n    |  altered\n    |  preexistingConditions {\n    |    __typename\n    |    id\n    |    name\n    |  }\n    |  currentMedications {\n    |    __typename\n    |    id\n    |    name\n    |  }\n    |  allergies {\n    |    __typename\n    |    id\n    |    name\n    |  }\n    |}\n    |fragment PetSummaryFragment on Pet {\n    |  __typename\n    |  id\n    |  active\n    |  name\n    |  weight\n    |  breed {\n    |    __typename\n    |    id\n    |    name\n    |  }\n    |  kind {\n    |    __typename\n    |    id\n    |    name\n    |  }\n    |  telroTia {\n    |    __typename\n    |    id\n    |    firstName\n    |    lastName\n    |    email\n    |  }\n    |}\n    |fragment OrderLineDetails on OrderLine {\n    |  __typename\n    |  id\n    |  displayId\n    |  productName\n    |  productSku\n    |  ...RxInfo\n    |  largeImageUrl: thumbnailUrl(size: 1080)\n    |  thumbnailImageUrl: thumbnailUrl(size: 150)\n    |  quantity\n    |  pet {\n    |    __typename\n    |    ...PetDetailFragment\n    |  }\n    |  prescription {\n    |    __typename\n    |    ...PrescriptionInfo\n    |  }\n    |  vet {\n    |    __typename\n    |    ...StaffDetail\n    |  }\n    |  unitPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  item {\n    |    __typename\n    |    ...ProductItemSummary\n    |  }\n    |  variant {\n    |    __typename\n    |    ...VariantSummary\n    |    ...VariantDetail\n    |  }\n    |}\n    |fragment RxInfo on OrderLine {\n    |  __typename\n    |  id\n    |  quantity\n    |  usageInstructions\n    |  refills\n    |  unlimitedRefills\n    |  expirationDate\n    |  notesToPharmacist\n    |  rxApproval\n    |}\n    |fragment PrescriptionInfo on PrescriptionType {\n    |  __typename\n    |  id\n    |  quantity\n    |  refills\n    |  unlimitedRefills\n    |  usageInstructions\n    |  notesToPharmacist\n    |  expirationDate\n    |}\n    |fragment StaffDetail on User {\n    |  __typename\n    |  id\n    |  firstName\n    |  lastName\n    |  email\n    |  isStaff\n    |  isVet\n    |}\n    |fragment Money on Money {\n    |  __typename\n    |  currency\n    |  amount\n    |}\n    |fragment ProductItemSummary on ItemType {\n    |  __typename\n    |  id\n    |  name\n    |  partNumber\n    |  thumbnailUrl\n    |  inStock\n    |  prices {\n    |    __typename\n    |    clinicPrice {\n    |      __typename\n    |      ...Money\n    |    }\n    |  }\n    |}\n    |fragment VariantSummary on ProductVariant {\n    |  __typename\n    |  id\n    |  largeImageUrl: thumbnailUrl(size: 1080)\n    |  name\n    |  sku\n    |  thumbnailImageUrl: thumbnailUrl(size: 150)\n    |  product {\n    |    __typename\n    |    partNumber\n    |  }\n    |  miveliaPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  clinicRetailPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  images {\n    |    __typename\n    |    url\n    |  }\n    |}\n    |fragment VariantDetail on ProductVariant {\n    |  __typename\n    |  chewyId\n    |  foreignSku\n    |  id\n    |  pk\n    |  sku\n    |  name\n    |  miveliaPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  clinicRetailPrice {\n    |    __typename\n    |    ...Money\n    |  }\n    |  images {\n    |    __typename\n    |    url\n    |  }\n    |  ...VariantSummary\n    |}\n    ".trimMargin())

        /**
         * The name returned here matches the mutation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DraftOrderCompletePayNowApproveNow"
            }
        }
    }
}
