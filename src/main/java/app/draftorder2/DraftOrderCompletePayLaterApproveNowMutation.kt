/*
 * Defines a GraphQL mutation request that holds one nullable input value, exposes it as the
 * variable "input", and supplies fixed operation text and a fixed name for a request body built by
 * Apollo's OperationRequestBodyComposer. The response maps into nested data classes: Data wraps
 * Result, which holds an Order and a list of Error. Each level's FIELDS array pairs a kind
 * constant (OBJECT, STRING, LIST, FRAGMENT) with the response key it reads. DataMapper reads the
 * single top-level field and casts it to Result. Equality and hashing of the mutation look only at
 * input, so two instances built from equal inputs compare equal.
 */
package app.draftorder2

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import app.util.ListUtil
import app.input.DraftOrderPayLaterApproveNowInput
import app.order.OrderDetails
import e1.*

class DraftOrderCompletePayLaterApproveNowMutation(val input: DraftOrderPayLaterApproveNowInput?) :
    c1.k<DraftOrderCompletePayLaterApproveNowMutation.Data, DraftOrderCompletePayLaterApproveNowMutation.Data, c1.l_2.b_2> {
    // Assigned once in the init block below. It is an anonymous object that closes over input, so
    // it needs no separate copy of the value. @Transient leaves it out of Java serialization of
    // the mutation.
    @Transient
    val variables: c1.l_2.b_2

    // Returns a constant string that does not depend on input, so every instance reports the same
    // value.
    override fun b(): String {
        return "2ab942e5006cdda73facc78bd7fa8c2bf21aad0725c496b6640a76ed47312019"
    }

    // Every instance returns the same companion string, which is built once when the class is
    // initialized.
    override fun e(): String {
        return DraftOrderCompletePayLaterApproveNowMutation.QUERY_DOCUMENT
    }

    // Passes parsed data through unchanged, which is why Data fills both of the first two type
    // arguments of the class header.
    override fun g(data: Data?): Data? {
        return data
    }

    // Returns the shared companion object rather than a new one per call.
    override fun a(): c1.m_2 {
        return DraftOrderCompletePayLaterApproveNowMutation.OPERATION_NAME
    }

    // Returns a new DataMapper on each call. The mapper holds no state, so a fresh one per call
    // behaves the same as a shared one.
    override fun c(): e1.k<Data> {
        return DraftOrderCompletePayLaterApproveNowMutation.DataMapper()
    }

    // Returns the single object built in init, so repeated calls give the same instance.
    override fun f(): c1.l_2.b_2 {
        return this.variables
    }

    override fun d(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: c1.r_2
    ): ck.h_2 {
        // Hands this operation to Apollo's composer together with the two flags unchanged. The
        // flags decide whether the persisted-query data and the full query text are written into
        // the body.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    // Wraps the one field selected at the mutation root. result is null when the reader returns
    // null for that field.
    data class Data(val result: Result?) : c1.l_2.a_2 {
        override fun toString(): String {
            // Prints the server field name draftOrderCompletePayLaterApproveNow instead of the
            // property name result.
            return StringBuilder("Data(draftOrderCompletePayLaterApproveNow=").append(result)
                .append(")").toString()
        }

        companion object {
            val FIELDS: Array<c1.p_2>

            init {
                // Binds the field's "input" argument to the variable named "input". That name must
                // match both $input in QUERY_DOCUMENT and the key written in variables.
                val draftOrderCompletePayLaterApproveNowArgs: Map<String, Any> = mapOf(
                    "input" to mapOf("kind" to "Variable", "variableName" to "input")
                )
                FIELDS = arrayOf(
                    c1.p_2(
                        c1.p_2.e.OBJECT,
                        "draftOrderCompletePayLaterApproveNow",
                        "draftOrderCompletePayLaterApproveNow",
                        draftOrderCompletePayLaterApproveNowArgs,
                        true,
                        emptyList()
                    )
                )
            }
        }
    }

    // Properties follow the selection order in the query (__typename, order, errors), and FIELDS
    // lists the same keys in the same order.
    data class Result(
        val __typename: String?,
        val order: Order?,
        val errors: List<Error?>?
    ) {
        override fun toString(): String {
            return StringBuilder("DraftOrderCompletePayLaterApproveNow(__typename=").append(
                __typename
            ).append(", order=").append(order).append(", errors=").append(errors).append(")").toString()
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.OBJECT, "order", "order", emptyMap(), true, emptyList()),
                c1.p_2(c1.p_2.e.LIST, "errors", "errors", emptyMap(), true, emptyList())
            )
        }
    }

    // Holds only __typename and a Fragments holder, so the order's detailed fields arrive through
    // the OrderDetails fragment object.
    data class Order(
        val __typename: String?,
        val fragments: Fragments?
    ) {
        override fun toString(): String {
            return "Order(__typename=" + __typename.toString() + ", fragments=" + fragments.toString() + ")"
        }

        override fun hashCode(): Int {
            // Uses Kotlin's nullable hashCode, which gives 0 for null. For example, a null
            // __typename and null fragments hash to 31*0+0 = 0. equals below compares the same two
            // properties, so the two methods stay consistent.
            return 31 * __typename.hashCode() + fragments.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is DraftOrderCompletePayLaterApproveNowMutation.Order && __typename == other.__typename && fragments == other.fragments
            }
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        /**
         * Carries the OrderDetails fragment object. Its single FIELDS entry uses the FRAGMENT kind
         * keyed by __typename.
         */
        data class Fragments(val orderDetails: OrderDetails?) {
            override fun toString(): String {
                return StringBuilder("Fragments(orderDetails=").append(orderDetails).append(")")
                    .toString()
            }

            companion object {
                val FIELDS: Array<c1.p_2> = arrayOf(
                    c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
    }

    // field_ holds the server key "field", as FIELDS below shows. Only the Kotlin property name
    // carries the underscore.
    data class Error(
        val __typename: String?,
        val message: String?,
        val field_: String?
    ) {
        override fun toString(): String {
            return StringBuilder("Error(__typename=").append(__typename).append(", message=")
                .append(message).append(", field_=")
                .append(field_)
                .append(")")
                .toString()
        }

        override fun hashCode(): Int {
            // Nested multiplication weights the three properties by 961, 31 and 1. For example,
            // hashes of 1, 2 and 3 give 31*(31*1+2)+3 = 1026.
            return 31 * (31 * __typename.hashCode() + message.hashCode()) + field_.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is DraftOrderCompletePayLaterApproveNowMutation.Error && __typename == other.__typename && message == other.message && field_ == other.field_
            }
        }

        companion object {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "message", "message", emptyMap(), true, emptyList()),
                c1.p_2(c1.p_2.e.STRING, "field", "field", emptyMap(), true, emptyList())
            )
        }
    }

    class DataMapper : e1.k<Data> {
        /**
         * Reads entry 0 of Data.FIELDS through ItemsListMapper and casts the result to Result?. A
         * null read yields Data(null), and a value of any other type throws ClassCastException.
         */
        override fun a(reader: e1.l_2): Data {
            // Reads the single mutation payload object described by Data.FIELDS
            return Data(
                (reader as r1.a_2).b(DraftOrderCompletePayLaterApproveNowMutation.Data.FIELDS.get(0), ItemsListMapper) as DraftOrderCompletePayLaterApproveNowMutation.Result?
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // Identical references return true at once. Otherwise the result depends only on type and
        // input, so two mutations with null input are equal.
        if (this !== other) {
            if (other is DraftOrderCompletePayLaterApproveNowMutation) {
                val that =
                    other as DraftOrderCompletePayLaterApproveNowMutation
                if (input == that.input) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null input hashes to 0, which matches equals treating two null inputs as equal.
        return input?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringBuilder("DraftOrderCompletePayLaterApproveNowMutation(input=").append(
            input
        ).append(")").toString()
    }

    init {
        // Builds the variables object once per instance. Both methods read input when they are
        // called, not when the object is built.
        variables = object : c1.l_2.b_2() {
            // Returns a new mutable map on each call, holding the single key "input". A null input
            // is stored as a null value rather than omitted.
            override fun c(): Map<String, Any?> {
                val variables = mutableMapOf<String, Any?>()

                variables.put(
                    "input", `input`
                )

                return variables
            }

            override fun b(): e1.f_2 {
                return object : e1.f_2 {
                    /**
                     * Dereferences input with !!, so writing variables for a mutation built with
                     * null input throws NullPointerException, even though c() succeeds for the
                     * same instance.
                     */
                    override fun a(writer: e1.g_2) {
                        writer.d(
                            "input",
                            `input`!!.marshaller()
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The returned name matches the name in the mutation header of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "DraftOrderCompletePayLaterApproveNow"
            }
        }

        /**
         * The mutation text is followed by the definition of every fragment it spreads, directly
         * or through other fragments, because a GraphQL document must define each fragment it
         * uses. Adding a spread therefore needs its definition appended here. Each selected object
         * asks for __typename, which the FIELDS arrays read back. The aliases largeImageUrl and
         * thumbnailImageUrl query thumbnailUrl at sizes 1080 and 150.
         */
        val QUERY_DOCUMENT: String =
            ListUtil.prepareQueryDocument("mutation DraftOrderCompletePayLaterApproveNow(\$input: DraftOrderPayLaterApproveNowInput!) {\n" + "  draftOrderCompletePayLaterApproveNow(input: \$input) {\n" + "    __typename\n" + "    order {\n" + "      __typename\n" + "      ...OrderDetails\n" + "    }\n" + "    errors {\n" + "      __typename\n" + "      message\n" + "      field\n" + "    }\n" + "  }\n" + "}\n" + "fragment OrderDetails on Order {\n" + "  __typename\n" + "  id\n" + "  number\n" + "  chewyOrderId\n" + "  rxApproval\n" + "  rxApprovedBy {\n" + "    __typename\n" + "    id\n" + "    firstName\n" + "    lastName\n" + "  }\n" + "  compoundState\n" + "  created\n" + "  user {\n" + "    __typename\n" + "    ...UserDetails\n" + "  }\n" + "  shippingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  billingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  status\n" + "  lines {\n" + "    __typename\n" + "    ...OrderLineDetails\n" + "  }\n" + "  isValid\n" + "  canFinalize\n" + "  isMivelia\n" + "  ...MoneyDetails\n" + "  frequency\n" + "  paymentMethod {\n" + "    __typename\n" + "    cardholderName\n" + "    type\n" + "    expirationMonth\n" + "    expirationYear\n" + "    lastFourDigits\n" + "  }\n" + "}\n" + "fragment MoneyDetails on Order {\n" + "  __typename\n" + "  shippingPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  salesTax {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  subtotal {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  isPaid\n" + "  total {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  totalAuthorized {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  totalBalance {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  discountAmount {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  discountName\n" + "}\n" + "fragment UserDetails on User {\n" + "  __typename\n" + "  addresses {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  defaultBillingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  defaultShippingAddress {\n" + "    __typename\n" + "    ...AddressDetails\n" + "  }\n" + "  email\n" + "  chewyAccountEmail\n" + "  chewyCustomerId\n" + "  firstName\n" + "  id\n" + "  lastName\n" + "  pets {\n" + "    __typename\n" + "    ...PetDetailFragment\n" + "  }\n" + "  orders {\n" + "    __typename\n" + "    totalCount\n" + "  }\n" + "  isActive\n" + "  pimExceptions {\n" + "    __typename\n" + "    message\n" + "    level\n" + "    kind\n" + "    field\n" + "    entity\n" + "  }\n" + "}\n" + "fragment AddressDetails on Address {\n" + "  __typename\n" + "  city\n" + "  cityArea\n" + "  companyName\n" + "  country {\n" + "    __typename\n" + "    code\n" + "  }\n" + "  countryArea\n" + "  firstName\n" + "  lastName\n" + "  phone\n" + "  postalCode\n" + "  streetAddress1\n" + "  streetAddress2\n" + "  id\n" + "}\n" + "fragment PetDetailFragment on Pet {\n" + "  __typename\n" + "  ...PetSummaryFragment\n" + "  birthday\n" + "  gender\n" + "  altered\n" + "  preexistingConditions {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  currentMedications {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  allergies {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "}\n" + "fragment PetSummaryFragment on Pet {\n" + "  __typename\n" + "  id\n" + "  active\n" + "  name\n" + "  weight\n" + "  breed {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  kind {\n" + "    __typename\n" + "    id\n" + "    name\n" + "  }\n" + "  telroTia {\n" + "    __typename\n" + "    id\n" + "    firstName\n" + "    lastName\n" + "    email\n" + "  }\n" + "}\n" + "fragment OrderLineDetails on OrderLine {\n" + "  __typename\n" + "  id\n" + "  displayId\n" + "  productName\n" + "  productSku\n" + "  ...RxInfo\n" + "  largeImageUrl: thumbnailUrl(size: 1080)\n" + "  thumbnailImageUrl: thumbnailUrl(size: 150)\n" + "  quantity\n" + "  pet {\n" + "    __typename\n" + "    ...PetDetailFragment\n" + "  }\n" + "  prescription {\n" + "    __typename\n" + "    ...PrescriptionInfo\n" + "  }\n" + "  vet {\n" + "    __typename\n" + "    ...StaffDetail\n" + "  }\n" + "  unitPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  item {\n" + "    __typename\n" + "    ...ProductItemSummary\n" + "  }\n" + "  variant {\n" + "    __typename\n" + "    ...VariantSummary\n" + "    ...VariantDetail\n" + "  }\n" + "}\n" + "fragment RxInfo on OrderLine {\n" + "  __typename\n" + "  id\n" + "  quantity\n" + "  usageInstructions\n" + "  refills\n" + "  unlimitedRefills\n" + "  expirationDate\n" + "  notesToPharmacist\n" + "  rxApproval\n" + "}\n" + "fragment PrescriptionInfo on PrescriptionType {\n" + "  __typename\n" + "  id\n" + "  quantity\n" + "  refills\n" + "  unlimitedRefills\n" + "  usageInstructions\n" + "  notesToPharmacist\n" + "  expirationDate\n" + "}\n" + "fragment StaffDetail on User {\n" + "  __typename\n" + "  id\n" + "  firstName\n" + "  lastName\n" + "  email\n" + "  isStaff\n" + "  isVet\n" + "}\n" + "fragment Money on Money {\n" + "  __typename\n" + "  currency\n" + "  amount\n" + "}\n" + "fragment ProductItemSummary on ItemType {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  partNumber\n" + "  thumbnailUrl\n" + "  inStock\n" + "  prices {\n" + "    __typename\n" + "    clinicPrice {\n" + "      __typename\n" + "      ...Money\n" + "    }\n" + "  }\n" + "}\n" + "fragment VariantSummary on ProductVariant {\n" + "  __typename\n" + "  id\n" + "  largeImageUrl: thumbnailUrl(size: 1080)\n" + "  name\n" + "  sku\n" + "  thumbnailImageUrl: thumbnailUrl(size: 150)\n" + "  product {\n" + "    __typename\n" + "    partNumber\n" + "  }\n" + "  miveliaPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  clinicRetailPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  images {\n" + "    __typename\n" + "    url\n" + "  }\n" + "}\n" + "fragment VariantDetail on ProductVariant {\n" + "  __typename\n" + "  chewyId\n" + "  foreignSku\n" + "  id\n" + "  pk\n" + "  sku\n" + "  name\n" + "  miveliaPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  clinicRetailPrice {\n" + "    __typename\n" + "    ...Money\n" + "  }\n" + "  images {\n" + "    __typename\n" + "    url\n" + "  }\n" + "  ...VariantSummary\n" + "}")
    }
}
