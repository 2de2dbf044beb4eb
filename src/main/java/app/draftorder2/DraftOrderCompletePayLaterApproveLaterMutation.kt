/*
 * Describes the GraphQL mutation DraftOrderCompletePayLaterApproveLater for the c1.k interface:
 * its document text, its operation name, variables built from the single input, and the nested
 * data classes that hold the reply. On the read side, DataFetcher passes Data.FIELDS[0] and
 * PayloadReader to the reader. PayloadReader then fills DraftOrderCompletePayLaterApproveLater,
 * taking order from OrderMapper and errors from NestedErrorMapper. The readers index the FIELDS
 * arrays by position, so array order must match reader code. Nothing here is mutable; every member
 * derives from input or from constants.
 */
package app.draftorder2

import app.input.DraftOrderPayLaterApproveLaterInput
import app.order.OrderDetails
import java.util.LinkedHashMap
import e1.*

data class DraftOrderCompletePayLaterApproveLaterMutation(
    val input: DraftOrderPayLaterApproveLaterInput
) : c1.k<DraftOrderCompletePayLaterApproveLaterMutation.Data, DraftOrderCompletePayLaterApproveLaterMutation.Data, c1.l_2.b_2> {
    // Both views of the variables read the constructor's input: c() as a map and b() through
    // input.marshaller(). This field is declared in the body, not the primary constructor, so it
    // plays no part in the data class's equals, hashCode, toString or copy. As a result,
    // copy(input = other) builds a fresh object bound to other.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        // A LinkedHashMap keeps insertion order; with only the "input" key the map always has
        // exactly one entry, named to match the $input variable in OPERATION_DOCUMENT.
        override fun c(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map["input"] = input
            return map
        }

        // Writes under the same "input" key that c() uses; renaming one without the other and the
        // document's $input would make the two views disagree.
        override fun b(): e1.f_2 = object : e1.f_2 {
            override fun a(writer: e1.g_2) {
                writer.d("input", input.marshaller())
            }
        }
    }

    override fun b(): String = "113eaf8993cedfb6979f0457419619bd947292650f70a90717f7c9d9de69c989"

    override fun e(): String = OPERATION_DOCUMENT

    // Returns the data unchanged, so a null in gives a null out.
    override fun g(data: Data?): Data? = data

    override fun f(): c1.l_2.b_2 = variables

    // Builds a new DataFetcher on each call; the fetcher holds no state, so instances are
    // interchangeable.
    override fun c(): e1.k<Data> = DataFetcher()

    override fun a(): c1.m_2 = OPERATION_NAME

    // Adds no logic of its own: passes this operation and the three arguments unchanged to a.c_2.A
    // and returns its result.
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 = a.c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val draftOrderCompletePayLaterApproveLater: DraftOrderCompletePayLaterApproveLater?
    ) : c1.l_2.a_2 {
        companion object {
            /**
             * One descriptor for the single top-level field. Its argument map binds the field's
             * input argument to the operation variable named input, matching
             * draftOrderCompletePayLaterApproveLater(input: $input) in the document, and its true
             * flag lines up with the nullable property above.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(c1.p_2(c1.p_2.e.OBJECT, "draftOrderCompletePayLaterApproveLater", "draftOrderCompletePayLaterApproveLater", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, emptyList()))
        }
    }

    data class DraftOrderCompletePayLaterApproveLater(
        val __typename: String,
        val order: DraftOrderCompletePayLaterApproveLaterMutation.Order?,
        val errors: List<DraftOrderCompletePayLaterApproveLaterMutation.Error>?
    ) {
        companion object {
            /**
             * PayloadReader reads these at indexes 0, 1 and 2, so inserting or reordering entries
             * shifts every read. The boolean is false only for __typename, which PayloadReader
             * unwraps with !!, and true for the nullable order and errors.
             */
            val COMPANION: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.OBJECT, "order", "order", emptyMap(), true, emptyList()),
                c1.p_2(c1.p_2.e.LIST, "errors", "errors", emptyMap(), true, emptyList())
            )
        }
    }

    // Pairs the order's __typename with a Fragments holder whose OrderDetails carries the fields
    // selected by the OrderDetails fragment spread in the document.
    data class Order(
        val __typename: String,
        val fragments: DraftOrderCompletePayLaterApproveLaterMutation.Order.Fragments
    ) {
        data class Fragments(
            val orderDetails: OrderDetails
        ) {
            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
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
             * The third descriptor reads the response key "field" into the Kotlin property field_.
             * message and field are flagged true, matching their nullable types, while __typename
             * is not.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "message", "message", emptyMap(), true, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "field", "field", emptyMap(), true, emptyList())
            )
        }
    }

    internal class DataFetcher : e1.k<Data> {
        /**
         * Wraps whatever reader.b returns for Data.FIELDS[0] and PayloadReader straight into Data;
         * that value may be null, and Data's property is nullable to take it.
         */
        override fun a(reader: e1.l_2): Data = Data(draftOrderCompletePayLaterApproveLater = reader.b(Data.FIELDS[0], PayloadReader))
    }

    companion object {
        /**
         * The text goes through a.d_2.H once, when the companion is first initialised. It declares
         * $input as a non-null DraftOrderPayLaterApproveLaterInput and selects __typename, order
         * with the OrderDetails fragment, and errors with message and field. It then defines every
         * fragment reachable from OrderDetails, since GraphQL rejects a spread whose fragment is
         * not defined in the same document.
         */
        private val OPERATION_DOCUMENT: String = a.d_2.H("mutation DraftOrderCompletePayLaterApproveLater(\$input: DraftOrderPayLaterApproveLaterInput!) {\n  draftOrderCompletePayLaterApproveLater(input: \$input) {\n    __typename\n    order {\n      __typename\n      ...OrderDetails\n    }\n    errors {\n      __typename\n      message\n      field\n    }\n  }\n}\nfragment OrderDetails on Order {\n  __typename\n  id\n  number\n  chewyOrderId\n  rxApproval\n  rxApprovedBy {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  compoundState\n  created\n  user {\n    __typename\n    ...UserDetails\n  }\n  shippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  billingAddress {\n    __typename\n    ...AddressDetails\n  }\n  status\n  lines {\n    __typename\n    ...OrderLineDetails\n  }\n  isValid\n  canFinalize\n  isMivelia\n  ...MoneyDetails\n  frequency\n  paymentMethod {\n    __typename\n    cardholderName\n    type\n    expirationMonth\n    expirationYear\n    lastFourDigits\n  }\n}\nfragment MoneyDetails on Order {\n  __typename\n  shippingPrice {\n    __typename\n    ...Money\n  }\n  salesTax {\n    __typename\n    ...Money\n  }\n  subtotal {\n    __typename\n    ...Money\n  }\n  isPaid\n  total {\n    __typename\n    ...Money\n  }\n  totalAuthorized {\n    __typename\n    ...Money\n  }\n  totalBalance {\n    __typename\n    ...Money\n  }\n  discountAmount {\n    __typename\n    ...Money\n  }\n  discountName\n}\nfragment UserDetails on User {\n  __typename\n  addresses {\n    __typename\n    ...AddressDetails\n  }\n  defaultBillingAddress {\n    __typename\n    ...AddressDetails\n  }\n  defaultShippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  email\n  chewyAccountEmail\n  chewyCustomerId\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    ...PetDetailFragment\n  }\n  orders {\n    __typename\n    totalCount\n  }\n  isActive\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}\nfragment OrderLineDetails on OrderLine {\n  __typename\n  id\n  displayId\n  productName\n  productSku\n  ...RxInfo\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  quantity\n  pet {\n    __typename\n    ...PetDetailFragment\n  }\n  prescription {\n    __typename\n    ...PrescriptionInfo\n  }\n  vet {\n    __typename\n    ...StaffDetail\n  }\n  unitPrice {\n    __typename\n    ...Money\n  }\n  item {\n    __typename\n    ...ProductItemSummary\n  }\n  variant {\n    __typename\n    ...VariantSummary\n    ...VariantDetail\n  }\n}\nfragment RxInfo on OrderLine {\n  __typename\n  id\n  quantity\n  usageInstructions\n  refills\n  unlimitedRefills\n  expirationDate\n  notesToPharmacist\n  rxApproval\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment StaffDetail on User {\n  __typename\n  id\n  firstName\n  lastName\n  email\n  isStaff\n  isVet\n}\nfragment Money on Money {\n  __typename\n  currency\n  amount\n}\nfragment ProductItemSummary on ItemType {\n  __typename\n  id\n  name\n  partNumber\n  thumbnailUrl\n  inStock\n  prices {\n    __typename\n    clinicPrice {\n      __typename\n      ...Money\n    }\n  }\n}\nfragment VariantSummary on ProductVariant {\n  __typename\n  id\n  largeImageUrl: thumbnailUrl(size: 1080)\n  name\n  sku\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  product {\n    __typename\n    partNumber\n  }\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n}\nfragment VariantDetail on ProductVariant {\n  __typename\n  chewyId\n  foreignSku\n  id\n  pk\n  sku\n  name\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n  ...VariantSummary\n}")

        /**
         * Equals the operation name declared after the mutation keyword in OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String = "DraftOrderCompletePayLaterApproveLater"
        }
    }
}
