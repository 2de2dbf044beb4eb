package app.draftorder2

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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.DraftOrderPayLaterApproveLaterInput
import app.order.OrderDetails
import java.util.LinkedHashMap

/**
 * Sends a single variable, "input", which the document declares as a non-null $input.
 */
data class DraftOrderCompletePayLaterApproveLaterMutation(
    val input: DraftOrderPayLaterApproveLaterInput
) : Mutation<DraftOrderCompletePayLaterApproveLaterMutation.Data, DraftOrderCompletePayLaterApproveLaterMutation.Data, Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayLaterApproveLaterMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DraftOrderCompletePayLaterApproveLaterMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DraftOrderCompletePayLaterApproveLaterMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<DraftOrderCompletePayLaterApproveLaterMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Derived entirely from input, so its field is marked transient.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any>()
            // This key must match the $input name in OPERATION_DOCUMENT.
            map["input"] = input
            return map
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written under the same "input" name, using the input's own marshaller.
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * A fixed string, the same for every input value.
     */
    override fun operationId(): String = "113eaf8993cedfb6979f0457419619bd947292650f70a90717f7c9d9de69c989"

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * The parsed data is returned unchanged, with no wrapping.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFetcher()

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val draftOrderCompletePayLaterApproveLater: DraftOrderCompletePayLaterApproveLater?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        companion object {
            /**
             * nullable is true, so Data holds null when the server returns no payload. The "input"
             * argument is bound to the variable of the same name.
             */
            val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("draftOrderCompletePayLaterApproveLater", "draftOrderCompletePayLaterApproveLater", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, emptyList()))
        }
    }

    data class DraftOrderCompletePayLaterApproveLater(
        val __typename: String,
        val order: DraftOrderCompletePayLaterApproveLaterMutation.Order?,
        val errors: List<DraftOrderCompletePayLaterApproveLaterMutation.Error>?
    ) {
        companion object {
            /**
             * PayloadReader reads these by index (0, 1, 2), so reordering them breaks parsing.
             * Only __typename is non-null.
             */
            val COMPANION: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("order", "order", emptyMap(), true, emptyList()),
                ResponseField.forList("errors", "errors", emptyMap(), true, emptyList())
            )
        }
    }

    data class Order(
        val __typename: String,
        val fragments: DraftOrderCompletePayLaterApproveLaterMutation.Order.Fragments
    ) {
        data class Fragments(
            val orderDetails: OrderDetails
        ) {
            companion object {
                /**
                 * Readers fetch this single entry by index 0.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    data class Error(
        val __typename: String,
        val message: String?,
        val field_: String?
    ) {
        companion object {
            /**
             * The third entry reads the response key "field" into field_.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("message", "message", emptyMap(), true, emptyList()),
                ResponseField.forString("field", "field", emptyMap(), true, emptyList())
            )
        }
    }

    internal class DataFetcher : ResponseFieldMapper<Data> {
        /**
         * A null root field stays null because the field is declared nullable.
         */
        override fun map(reader: ResponseReader): Data = Data(draftOrderCompletePayLaterApproveLater = reader.readObject(Data.FIELDS[0], PayloadReader))
    }

    companion object {
        /**
         * Every ...Fragment spread must have a matching definition in this text, or GraphQL
         * validation rejects the document. The largeImageUrl and thumbnailImageUrl aliases query
         * thumbnailUrl twice, at sizes 1080 and 150.
         */
        private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DraftOrderCompletePayLaterApproveLater(\$input: DraftOrderPayLaterApproveLaterInput!) {\n  draftOrderCompletePayLaterApproveLater(input: \$input) {\n    __typename\n    order {\n      __typename\n      ...OrderDetails\n    }\n    errors {\n      __typename\n      message\n      field\n    }\n  }\n}\nfragment OrderDetails on Order {\n  __typename\n  id\n  number\n  chewyOrderId\n  rxApproval\n  rxApprovedBy {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  compoundState\n  created\n  user {\n    __typename\n    ...UserDetails\n  }\n  shippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  billingAddress {\n    __typename\n    ...AddressDetails\n  }\n  status\n  lines {\n    __typename\n    ...OrderLineDetails\n  }\n  isValid\n  canFinalize\n  isMivelia\n  ...MoneyDetails\n  frequency\n  paymentMethod {\n    __typename\n    cardholderName\n    type\n    expirationMonth\n    expirationYear\n    lastFourDigits\n  }\n}\nfragment MoneyDetails on Order {\n  __typename\n  shippingPrice {\n    __typename\n    ...Money\n  }\n  salesTax {\n    __typename\n    ...Money\n  }\n  subtotal {\n    __typename\n    ...Money\n  }\n  isPaid\n  total {\n    __typename\n    ...Money\n  }\n  totalAuthorized {\n    __typename\n    ...Money\n  }\n  totalBalance {\n    __typename\n    ...Money\n  }\n  discountAmount {\n    __typename\n    ...Money\n  }\n  discountName\n}\nfragment UserDetails on User {\n  __typename\n  addresses {\n    __typename\n    ...AddressDetails\n  }\n  defaultBillingAddress {\n    __typename\n    ...AddressDetails\n  }\n  defaultShippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  email\n  chewyAccountEmail\n  chewyCustomerId\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    ...PetDetailFragment\n  }\n  orders {\n    __typename\n    totalCount\n  }\n  isActive\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}\nfragment OrderLineDetails on OrderLine {\n  __typename\n  id\n  displayId\n  productName\n  productSku\n  ...RxInfo\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  quantity\n  pet {\n    __typename\n    ...PetDetailFragment\n  }\n  prescription {\n    __typename\n    ...PrescriptionInfo\n  }\n  vet {\n    __typename\n    ...StaffDetail\n  }\n  unitPrice {\n    __typename\n    ...Money\n  }\n  item {\n    __typename\n    ...ProductItemSummary\n  }\n  variant {\n    __typename\n    ...VariantSummary\n    ...VariantDetail\n  }\n}\nfragment RxInfo on OrderLine {\n  __typename\n  id\n  quantity\n  usageInstructions\n  refills\n  unlimitedRefills\n  expirationDate\n  notesToPharmacist\n  rxApproval\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment StaffDetail on User {\n  __typename\n  id\n  firstName\n  lastName\n  email\n  isStaff\n  isVet\n}\nfragment Money on Money {\n  __typename\n  currency\n  amount\n}\nfragment ProductItemSummary on ItemType {\n  __typename\n  id\n  name\n  partNumber\n  thumbnailUrl\n  inStock\n  prices {\n    __typename\n    clinicPrice {\n      __typename\n      ...Money\n    }\n  }\n}\nfragment VariantSummary on ProductVariant {\n  __typename\n  id\n  largeImageUrl: thumbnailUrl(size: 1080)\n  name\n  sku\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  product {\n    __typename\n    partNumber\n  }\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n}\nfragment VariantDetail on ProductVariant {\n  __typename\n  chewyId\n  foreignSku\n  id\n  pk\n  sku\n  name\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n  ...VariantSummary\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name after "mutation" in OPERATION_DOCUMENT.
            override fun name(): String = "DraftOrderCompletePayLaterApproveLater"
        }
    }
}
