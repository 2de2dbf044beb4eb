/*
 * Defines the draft-order update mutation: its variables, its operation document and its response
 * types. An instance carries id and input. The variables object either serializes them through a
 * writer or exposes them as a map, both keyed "id" and "input" to match the argument references in
 * Data.FIELDS. Parsing starts in c(), which reads draftOrderUpdate with DraftOrderUpdateMapper;
 * that mapper fills DraftOrderUpdate through OrderMapper2 and ErrorFieldMapper, which build the
 * nested Order and Error classes by indexing their FIELDS arrays. Equality, hashing and toString
 * of the mutation use only id and input.
 */
package app.draftorder2

import app.order.OrderDetails
import app.input.GraphQlTypes
import app.input.DraftOrderInput
import app.input.DraftOrderInputWriter
import e1.*

/**
 * Mutation that updates a draft order and returns the updated order together with any errors.
 */
data class UpdateDraftOrderMutation(val id: String, val input: DraftOrderInput?) :
    c1.k<UpdateDraftOrderMutation.Data, UpdateDraftOrderMutation.Data, c1.l_2.b_2>
{
    // Kotlin's @Transient leaves this out of JVM serialization; the anonymous object reads id and
    // input from the enclosing mutation whenever its methods run.
    @Transient
    private val variables = object : c1.l_2.b_2()
    {
        // Returns a writer callback; each call yields a fresh object that writes both variables
        // when its a(writer) is invoked.
        override fun b(): e1.f_2
        {
            return object : e1.f_2
            {
                override fun a(writer: e1.g_2)
                {
                    // id goes through writeCustom with GraphQlTypes.ID rather than being written
                    // as a plain string.
                    writer.writeCustom("id", GraphQlTypes.ID, id)
                    // The document declares $input as DraftOrderInput!, and the !! throws a
                    // NullPointerException if input is null at write time; DraftOrderInputWriter
                    // writes the nested input fields.
                    writer.d("input", DraftOrderInputWriter(input!!))
                }
            }
        }

        // Gives the same two variables as a map under the keys that Data.FIELDS references, with
        // input stored as-is even when null.
        override fun c(): Map<String, Any?>
        {
            val m = mutableMapOf<String, Any?>()
            m["id"] = id
            m["input"] = input
            return m
        }
    }

    // Shared by every instance; none of these values depend on id or input.
    companion object
    {
        // Operation id returned by b(); it is a fixed constant and is not derived from the
        // document here.
        const val OPERATION_ID = "861a982b160685e3f1e4a50a006f1c12b6fcc6fba7f953d6ab1032169c8790cc"
        // Full operation text returned by e(): the mutation plus every fragment it spreads, passed
        // once through a.d_2.H when the companion loads. The order selection spreads OrderDetails,
        // which Order.Fragments.orderDetails holds, and errors selects field and message, which
        // Error holds.
        val QUERY_DOCUMENT: String = a.d_2.H("mutation UpdateDraftOrder(\$id: ID!, \$input: DraftOrderInput!) {\n  draftOrderUpdate(id: \$id, input: \$input) {\n    __typename\n    order {\n      __typename\n      ...OrderDetails\n    }\n    errors {\n      __typename\n      field\n      message\n    }\n  }\n}\nfragment OrderDetails on Order {\n  __typename\n  id\n  number\n  chewyOrderId\n  rxApproval\n  rxApprovedBy {\n    __typename\n    id\n    firstName\n    lastName\n  }\n  compoundState\n  created\n  user {\n    __typename\n    ...UserDetails\n  }\n  shippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  billingAddress {\n    __typename\n    ...AddressDetails\n  }\n  status\n  lines {\n    __typename\n    ...OrderLineDetails\n  }\n  isValid\n  canFinalize\n  isMivelia\n  ...MoneyDetails\n  frequency\n  paymentMethod {\n    __typename\n    cardholderName\n    type\n    expirationMonth\n    expirationYear\n    lastFourDigits\n  }\n}\nfragment MoneyDetails on Order {\n  __typename\n  shippingPrice {\n    __typename\n    ...Money\n  }\n  salesTax {\n    __typename\n    ...Money\n  }\n  subtotal {\n    __typename\n    ...Money\n  }\n  isPaid\n  total {\n    __typename\n    ...Money\n  }\n  totalAuthorized {\n    __typename\n    ...Money\n  }\n  totalBalance {\n    __typename\n    ...Money\n  }\n  discountAmount {\n    __typename\n    ...Money\n  }\n  discountName\n}\nfragment UserDetails on User {\n  __typename\n  addresses {\n    __typename\n    ...AddressDetails\n  }\n  defaultBillingAddress {\n    __typename\n    ...AddressDetails\n  }\n  defaultShippingAddress {\n    __typename\n    ...AddressDetails\n  }\n  email\n  chewyAccountEmail\n  chewyCustomerId\n  firstName\n  id\n  lastName\n  pets {\n    __typename\n    ...PetDetailFragment\n  }\n  orders {\n    __typename\n    totalCount\n  }\n  isActive\n  pimExceptions {\n    __typename\n    message\n    level\n    kind\n    field\n    entity\n  }\n}\nfragment AddressDetails on Address {\n  __typename\n  city\n  cityArea\n  companyName\n  country {\n    __typename\n    code\n  }\n  countryArea\n  firstName\n  lastName\n  phone\n  postalCode\n  streetAddress1\n  streetAddress2\n  id\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}\nfragment OrderLineDetails on OrderLine {\n  __typename\n  id\n  displayId\n  productName\n  productSku\n  ...RxInfo\n  largeImageUrl: thumbnailUrl(size: 1080)\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  quantity\n  pet {\n    __typename\n    ...PetDetailFragment\n  }\n  prescription {\n    __typename\n    ...PrescriptionInfo\n  }\n  vet {\n    __typename\n    ...StaffDetail\n  }\n  unitPrice {\n    __typename\n    ...Money\n  }\n  item {\n    __typename\n    ...ProductItemSummary\n  }\n  variant {\n    __typename\n    ...VariantSummary\n    ...VariantDetail\n  }\n}\nfragment RxInfo on OrderLine {\n  __typename\n  id\n  quantity\n  usageInstructions\n  refills\n  unlimitedRefills\n  expirationDate\n  notesToPharmacist\n  rxApproval\n}\nfragment PrescriptionInfo on PrescriptionType {\n  __typename\n  id\n  quantity\n  refills\n  unlimitedRefills\n  usageInstructions\n  notesToPharmacist\n  expirationDate\n}\nfragment StaffDetail on User {\n  __typename\n  id\n  firstName\n  lastName\n  email\n  isStaff\n  isVet\n}\nfragment Money on Money {\n  __typename\n  currency\n  amount\n}\nfragment ProductItemSummary on ItemType {\n  __typename\n  id\n  name\n  partNumber\n  thumbnailUrl\n  inStock\n  prices {\n    __typename\n    clinicPrice {\n      __typename\n      ...Money\n    }\n  }\n}\nfragment VariantSummary on ProductVariant {\n  __typename\n  id\n  largeImageUrl: thumbnailUrl(size: 1080)\n  name\n  sku\n  thumbnailImageUrl: thumbnailUrl(size: 150)\n  product {\n    __typename\n    partNumber\n  }\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n}\nfragment VariantDetail on ProductVariant {\n  __typename\n  chewyId\n  foreignSku\n  id\n  pk\n  sku\n  name\n  miveliaPrice {\n    __typename\n    ...Money\n  }\n  clinicRetailPrice {\n    __typename\n    ...Money\n  }\n  images {\n    __typename\n    url\n  }\n  ...VariantSummary\n}")
        // Operation name object returned by a(); its own a() yields the name used in the
        // document's mutation header.
        val OPERATION_NAME: c1.m_2 = object : c1.m_2
        {
            override fun a(): String
            {
                return "UpdateDraftOrder"
            }
        }
    }

    override fun b(): String = OPERATION_ID

    override fun e(): String = QUERY_DOCUMENT

    override fun a(): c1.m_2 = OPERATION_NAME

    // Returns the same variables object on each call, so its writer and map always reflect this
    // instance's id and input.
    override fun f(): c1.l_2.b_2 = variables

    // Wrapping is the identity: the parsed Data, or null, is handed back unchanged.
    override fun g(data: Data?): Data? = data

    // Root response mapper. It reads the single draftOrderUpdate field through
    // DraftOrderUpdateMapper, which forces __typename with !!, reads the nullable order via
    // OrderMapper2 and reads errors via ErrorFieldMapper.
    override fun c(): e1.k<Data> = object : e1.k<Data>
    {
        override fun a(reader: e1.l_2): Data
        {
            // Data accepts a null draftOrderUpdate, matching the nullable flag set to true in
            // Data.FIELDS[0].
            return Data(
                draftOrderUpdate = reader.b(
                    Data.FIELDS[0],
                    DraftOrderUpdateMapper
                )
            )
        }
    }

    // Delegates to a.c_2.A with this mutation, both flags and the scalar adapters, returning its
    // result unchanged.
    override fun d(autoPersist: Boolean, withDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2
    {
        return a.c_2.A(this, autoPersist, withDocument, scalarTypeAdapters)
    }

    override fun toString(): String
    {
        // Only id and input are printed; the variables object is not.
        return "UpdateDraftOrderMutation(id=$id, input=$input)"
    }

    override fun hashCode(): Int
    {
        // Folds the two fields as id hash * 31 + input hash, counting a null input as 0; for
        // example, id "a" (hash 97) with no input gives 97 * 31 = 3007.
        return id.hashCode() * 31 + (input?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean
    {
        // Checks for the same reference first, then the type; two mutations are equal when id and
        // input are equal, the same fields hashCode uses.
        return if (this === other) true
        else
        {
            if (other is UpdateDraftOrderMutation)
            {
                id == other.id && input == other.input
            } else false
        }
    }

    // Root of the parsed response; its one field is nullable.
    data class Data(val draftOrderUpdate: DraftOrderUpdate?) : c1.l_2.a_2
    {
        companion object
        {
            // Describes draftOrderUpdate as a nullable OBJECT whose id and input arguments refer
            // to variables named "id" and "input", the keys that f() supplies; c() reads it at
            // index 0.
            val FIELDS =
                arrayOf(
                    c1.p_2(
                        c1.p_2.e.OBJECT,
                        "draftOrderUpdate",
                        "draftOrderUpdate",
                        mapOf(
                            "id" to mapOf("kind" to "Variable", "variableName" to "id"),
                            "input" to mapOf("kind" to "Variable", "variableName" to "input")
                        ),
                        true,
                        emptyList()
                    )
                )
        }
    }

    // Payload of the mutation: the updated order when present and the list of errors;
    // DraftOrderUpdateMapper builds it.
    data class DraftOrderUpdate(
        val __typename: String,
        val order: Order?,
        val errors: List<Error>?
    )
    {
        companion object
        {
            // Index order matters: DraftOrderUpdateMapper reads __typename at 0 and forces it
            // non-null with !!, then reads order at 1 and errors at 2, both nullable.
            val FIELDS =
                arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.OBJECT, "order", "order", emptyMap(), true, emptyList()),
                    c1.p_2(c1.p_2.e.LIST, "errors", "errors", emptyMap(), true, emptyList())
                )
        }

        override fun toString(): String
        {
            return "DraftOrderUpdate(__typename=$__typename, order=$order, errors=$errors)"
        }

        override fun hashCode(): Int
        {
            // Folds three fields with the factor 31, counting nulls as 0; with both order and
            // errors null, the result is the __typename hash times 961.
            return (__typename.hashCode() * 31 + (order?.hashCode() ?: 0)) * 31 + (errors?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean
        {
            return if (this === other)
            {
                true
            } else
            {
                // Requires the same class, then compares __typename, order and errors; errors
                // compare as lists, element by element and in order.
                if (other is DraftOrderUpdate)
                {
                    return __typename == other.__typename && order == other.order && errors == other.errors
                } else
                {
                    false
                }
            }
        }
    }

    // Updated order as read by OrderMapper2: the __typename plus the OrderDetails fragment wrapped
    // in Fragments.
    data class Order(
        val __typename: String,
        val fragments: Fragments
    )
    {
        companion object
        {
            // OrderMapper2 reads __typename from index 0; it locates the fragment through
            // Fragments.FIELDS, not through this array.
            val FIELDS =
                arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
                )
        }

        override fun toString(): String
        {
            return "Order(__typename=$__typename, fragments=$fragments)"
        }

        override fun hashCode(): Int
        {
            // Computes typename hash * 31 + fragments hash; neither field can be null.
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun equals(other: Any?): Boolean
        {
            return if (this === other)
            {
                true
            } else
            {
                // Two orders are equal only when both the typename and the wrapped OrderDetails
                // are equal.
                if (other is Order)
                {
                    return __typename == other.__typename && fragments == other.fragments
                } else
                {
                    false
                }
            }
        }

        /**
         * Holds the OrderDetails fragment, which is non-null; OrderMapper2 enforces this with !!
         * after readFragment.
         */
        data class Fragments(
            val orderDetails: OrderDetails
        )
        {
            companion object
            {
                // Single non-nullable FRAGMENT entry keyed by __typename; OrderMapper2 passes it
                // to readFragment together with OrderDetailsMapper.
                val FIELDS =
                    arrayOf(c1.p_2(c1.p_2.e.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
            }

            override fun toString(): String
            {
                return "Fragments(orderDetails=$orderDetails)"
            }

            override fun hashCode(): Int
            {
                // Delegates entirely to orderDetails, so the hash of Fragments equals the hash of
                // the fragment.
                return orderDetails.hashCode()
            }

            override fun equals(other: Any?): Boolean
            {
                return if (this === other)
                {
                    true
                } else
                {
                    // Compares only orderDetails, the sole field.
                    if (other is Fragments)
                    {
                        return orderDetails == other.orderDetails
                    } else
                    {
                        false
                    }
                }
            }
        }
    }

    // One error entry from the payload; field_ carries the response key "field", and both field_
    // and message may be null.
    data class Error(
        val __typename: String,
        val field_: String?,
        val message: String?
    )
    {
        companion object
        {
            // ErrorMapper2 reads these by index: __typename at 0 forced non-null, then field at 1
            // and message at 2, both left nullable.
            val FIELDS =
                arrayOf(
                    c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "field", "field", emptyMap(), true, emptyList()),
                    c1.p_2(c1.p_2.e.STRING, "message", "message", emptyMap(), true, emptyList())
                )
        }

        override fun toString(): String
        {
            return "Error(__typename=$__typename, field_=$field_, message=$message)"
        }

        override fun hashCode(): Int
        {
            // Uses the same 31-based fold as DraftOrderUpdate, ((typename * 31) + field_) * 31 +
            // message, with a null field_ or message counted as 0.
            return (__typename.hashCode() * 31 + (field_?.hashCode() ?: 0)) * 31 + (message?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean
        {
            return if (this === other)
            {
                true
            } else
            {
                // Two errors are equal when typename, field_ and message all match; two nulls
                // compare as equal.
                if (other is Error)
                {
                    return __typename == other.__typename && field_ == other.field_ && message == other.message
                } else
                {
                    false
                }
            }
        }
    }
}
