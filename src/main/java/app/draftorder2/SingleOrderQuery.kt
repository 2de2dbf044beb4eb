/*
 * Defines a GraphQL query that fetches one order by id under up to four aliases, each gated by its
 * own boolean flag, and turns the JSON response into nested data classes. The constructor values
 * feed the variables object. That object both builds the variables map and writes the variables
 * through an input marshaller when the request body is composed, and the body carries the minified
 * query document held in the companion. On the way back, parse hands the bytes to the library
 * parser, which calls responseFieldMapper. The mapper reads Data.FIELDS by position and builds
 * Summary, Details, RxInfo and Prescriptions, leaving each null when the response has no value for
 * it.
 */
package app.draftorder2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import app.order.OrderDetails
import app.order.OrderRxInfo
import app.order.OrderSummary
import app.order.RxSummary
import kotlin.jvm.Transient
import okio.ByteString
import app.input.GraphQlTypes

/**
 * Each instance describes one request. id is required, and each Input flag may be left absent so
 * that the server applies the default of false declared in QUERY_DOCUMENT. The type arguments make
 * Data both the parsed and the wrapped result type.
 */
data class SingleOrderQuery (
    val id : String,
    val includeDetails : Input<Boolean>,
    val includeSummary : Input<Boolean>,
    val includeRxDetails : Input<Boolean>,
    val includePrescriptions : Input<Boolean>
) : Query<SingleOrderQuery.Data, SingleOrderQuery.Data, Operation.Variables> {
    /**
     * Hands the stream to the library parser, which reads the data object through
     * responseFieldMapper and returns it inside a Response.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SingleOrderQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they go through the stream-based overload above
     * with the same adapters.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SingleOrderQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar adapters take part when this
     * overload is used.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SingleOrderQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default adapters as the stream overload without adapters; the bytes are buffered first
     * by the two-argument ByteString overload.
     */
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<SingleOrderQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text together with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, but with the default scalar adapters, so the ID variable
     * is written without any custom adapter.
     */
    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // id is always put in the map. Each flag goes in only when its Input is defined, and a
        // defined Input whose value is null is still put in, as null. For id "42", includeSummary
        // defined as true and the other three absent, the map is {id=42, includeSummary=true}. The
        // server then applies false to the missing three, so only the summary alias comes back.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            if (includeDetails.defined) {
                result["includeDetails"] = includeDetails.value
            }
            if (includeSummary.defined) {
                result["includeSummary"] = includeSummary.value
            }
            if (includeRxDetails.defined) {
                result["includeRxDetails"] = includeRxDetails.value
            }
            if (includePrescriptions.defined) {
                result["includePrescriptions"] = includePrescriptions.value
            }
            return result
        }

        // Used when the request body is composed, and it keeps the same keys and the same
        // defined-checks as valueMap, so the map and the written JSON describe the same variables.
        override fun marshaller(): InputFieldMarshaller {
            // id goes through writeCustom with GraphQlTypes.ID so it is serialized by the scalar
            // adapter for that custom type, while the four flags are written as plain booleans.
            return InputFieldMarshaller.invoke { writer -> writer.writeCustom("id", GraphQlTypes.ID, id)
                // An absent flag writes no key at all rather than false, which leaves the choice
                // of default to the query document.
                if (includeDetails.defined) {
                    writer.writeBoolean("includeDetails", includeDetails.value)
                }
                if (includeSummary.defined) {
                    writer.writeBoolean("includeSummary", includeSummary.value)
                }
                if (includeRxDetails.defined) {
                    writer.writeBoolean("includeRxDetails", includeRxDetails.value)
                }
                if (includePrescriptions.defined) {
                    writer.writeBoolean("includePrescriptions", includePrescriptions.value)
                }}
        }

    }

    /**
     * Returns a fixed string for every instance, whatever its variables, so it identifies the
     * operation rather than any one request.
     */
    override fun operationId() = "5a4af667a31e9f2076b24712bcdbeaeb17720119c512f725506ab4e2d9d216f1"

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same Variables object on every call, the one created when this query was
     * constructed.
     */
    override fun variables() = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and wrapped data are the same type here, so the parsed data is returned unchanged,
     * including when it is null.
     */
    override fun wrapData(data: Data?): Data? = data

    // Reads the four aliased order selections; each one is only present when its include flag was set.
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        val query_summary = responseReader.readObject<Summary>(Data.FIELDS[0]) { reader ->
            Summary(
                __typename = reader.readString(Summary.FIELDS[0])!!,
                fragments = Summary.Fragments(
                    orderSummary = reader.readFragment<OrderSummary>(Summary.Fragments.FIELDS[0]) { fragmentReader ->
                        OrderSummary.MAPPER.read(fragmentReader)
                    }
                )
            )
        }

        // Index 1 of Data.FIELDS is the details alias. Its fragment is built by calling the
        // OrderDetails constructor with the fragment reader, unlike the summary, which goes
        // through OrderSummary.MAPPER.
        val query_details = responseReader.readObject<Details>(Data.FIELDS[1]) { reader ->
            Details(
                __typename = reader.readString(Details.FIELDS[0])!!,
                fragments = Details.Fragments(
                    orderDetails = reader.readFragment<OrderDetails>(Details.Fragments.FIELDS[0]) { fragmentReader ->
                        OrderDetails(fragmentReader)
                    }
                )
            )
        }

        // Index 2 is the alias spelled RxInfo in the document, which is why the response name in
        // FIELDS is capitalized while the Data property is rxInfo. The alias shares its name with
        // the RxInfo fragment on OrderLine, but aliases and fragment names live in separate
        // namespaces in GraphQL.
        val query_rxInfo = responseReader.readObject<RxInfo>(Data.FIELDS[2]) { reader ->
            RxInfo(
                __typename = reader.readString(RxInfo.FIELDS[0])!!,
                fragments = RxInfo.Fragments(
                    orderRxInfo = reader.readFragment<OrderRxInfo>(RxInfo.Fragments.FIELDS[0]) { fragmentReader ->
                        OrderRxInfoReader(fragmentReader)
                    }
                )
            )
        }

        // This alias is the only top-level selection read field by field rather than through one
        // fragment. It walks lines, then each line's pet, then that pet's prescriptions, and only
        // the innermost Prescription uses a fragment, parsed by RxSummary.PARSER. readList calls
        // the item lambda once per element, so a null element in the JSON list stays a null entry,
        // which is why the lists hold nullable elements.
        val query_prescriptions = responseReader.readObject<Prescriptions>(Data.FIELDS[3]) { reader ->
            Prescriptions(
                __typename = reader.readString(Prescriptions.FIELDS[0])!!,
                lines = reader.readList<Line>(Prescriptions.FIELDS[1]) { lineItemReader ->
                    lineItemReader.readObject<Line> { lineReader ->
                        Line(
                            __typename = lineReader.readString(Line.FIELDS[0])!!,
                            pet = lineReader.readObject<Pet>(Line.FIELDS[1]) { petReader ->
                                Pet(
                                    __typename = petReader.readString(Pet.FIELDS[0])!!,
                                    prescriptions = petReader.readList<Prescription>(Pet.FIELDS[1]) { prescriptionItemReader ->
                                        prescriptionItemReader.readObject<Prescription> { prescriptionReader ->
                                            Prescription(
                                                __typename = prescriptionReader.readString(Prescription.FIELDS[0])!!,
                                                fragments = Prescription.Fragments(
                                                    rxSummary = prescriptionReader.readFragment<RxSummary>(
                                                        Prescription.Fragments.FIELDS[0]) { fragmentReader ->
                                                        RxSummary.PARSER.parse(fragmentReader)
                                                    }
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        )
                    }
                }
            )
        }

        // Each alias the server left out, as it does when its flag is false or absent, ends up
        // null here. With all four flags absent, the Data holds four nulls.
        Data(

            summary = query_summary, 

            details = query_details, 

            rxInfo = query_rxInfo, 

            prescriptions = query_prescriptions
        )
    }

    /**
     * Lets the caller choose both request-body flags, while the one-argument and no-argument
     * overloads above fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Shared by every instance, since neither the document text nor the operation name depends on
     * the variables.
     */
    companion object {
        // Minified once, when the companion is first loaded. trimMargin strips each line up to and
        // including its leading bar, and ${'$'} puts a literal dollar sign into the raw string,
        // since a bare $id would be taken as Kotlin string interpolation. All four top-level
        // selections ask for the same order(id: $id). The aliases let the response carry them side
        // by side, and each @include lets one round trip fetch any subset. Every fragment spread,
        // direct or nested, is defined in the same text. For example, OrderDetails pulls in
        // MoneyDetails, UserDetails, AddressDetails and OrderLineDetails, and OrderLineDetails
        // pulls in RxInfo, PetDetailFragment, PrescriptionInfo, StaffDetail, Money,
        // ProductItemSummary, VariantSummary and VariantDetail.
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """query SingleOrder(${'$'}id: ID!, ${'$'}includeDetails: Boolean = false, ${'$'}includeSummary: Boolean = false, ${'$'}includeRxDetails: Boolean = false, ${'$'}includePrescriptions: Boolean = false) {
            |  summary: order(id: ${'$'}id) @include(if: ${'$'}includeSummary) {
            |    __typename
            |    ...OrderSummary
            |  }
            |  details: order(id: ${'$'}id) @include(if: ${'$'}includeDetails) {
            |    __typename
            |    ...OrderDetails
            |  }
            |  RxInfo: order(id: ${'$'}id) @include(if: ${'$'}includeRxDetails) {
            |    __typename
            |    ...OrderRxInfo
            |  }
            |  prescriptions: order(id: ${'$'}id) @include(if: ${'$'}includePrescriptions) {
            |    __typename
            |    lines {
            |      __typename
            |      pet {
            |        __typename
            |        prescriptions {
            |          __typename
            |          ...RxSummary
            |        }
            |      }
            |    }
            |  }
            |}
            |fragment OrderSummary on Order {
            |  __typename
            |  id
            |  number
            |  chewyOrderId
            |  user {
            |    __typename
            |    firstName
            |    lastName
            |  }
            |  lines {
            |    __typename
            |    pet {
            |      __typename
            |      name
            |      kind {
            |        __typename
            |        name
            |      }
            |    }
            |  }
            |  created
            |  status
            |  rxApproval
            |  compoundState
            |  paymentStatus
            |}
            |fragment OrderDetails on Order {
            |  __typename
            |  id
            |  number
            |  chewyOrderId
            |  rxApproval
            |  rxApprovedBy {
            |    __typename
            |    id
            |    firstName
            |    lastName
            |  }
            |  compoundState
            |  created
            |  user {
            |    __typename
            |    ...UserDetails
            |  }
            |  shippingAddress {
            |    __typename
            |    ...AddressDetails
            |  }
            |  billingAddress {
            |    __typename
            |    ...AddressDetails
            |  }
            |  status
            |  lines {
            |    __typename
            |    ...OrderLineDetails
            |  }
            |  isValid
            |  canFinalize
            |  isMivelia
            |  ...MoneyDetails
            |  frequency
            |  paymentMethod {
            |    __typename
            |    cardholderName
            |    type
            |    expirationMonth
            |    expirationYear
            |    lastFourDigits
            |  }
            |}
            |fragment MoneyDetails on Order {
            |  __typename
            |  shippingPrice {
            |    __typename
            |    ...Money
            |  }
            |  salesTax {
            |    __typename
            |    ...Money
            |  }
            |  subtotal {
            |    __typename
            |    ...Money
            |  }
            |  isPaid
            |  total {
            |    __typename
            |    ...Money
            |  }
            |  totalAuthorized {
            |    __typename
            |    ...Money
            |  }
            |  totalBalance {
            |    __typename
            |    ...Money
            |  }
            |  discountAmount {
            |    __typename
            |    ...Money
            |  }
            |  discountName
            |}
            |fragment UserDetails on User {
            |  __typename
            |  addresses {
            |    __typename
            |    ...AddressDetails
            |  }
            |  defaultBillingAddress {
            |    __typename
            |    ...AddressDetails
            |  }
            |  defaultShippingAddress {
            |    __typename
            |    ...AddressDetails
            |  }
            |  email
            |  chewyAccountEmail
            |  chewyCustomerId
            |  firstName
            |  id
            |  lastName
            |  pets {
            |    __typename
            |    ...PetDetailFragment
            |  }
            |  orders {
            |    __typename
            |    totalCount
            |  }
            |  isActive
            |  pimExceptions {
            |    __typename
            |    message
            |    level
            |    kind
            |    field
            |    entity
            |  }
            |}
            |fragment AddressDetails on Address {
            |  __typename
            |  city
            |  cityArea
            |  companyName
            |  country {
            |    __typename
            |    code
            |  }
            |  countryArea
            |  firstName
            |  lastName
            |  phone
            |  postalCode
            |  streetAddress1
            |  streetAddress2
            |  id
            |}
            |fragment PetDetailFragment on Pet {
            |  __typename
            |  ...PetSummaryFragment
            |  birthday
            |  gender
            |  altered
            |  preexistingConditions {
            |    __typename
            |    id
            |    name
            |  }
            |  currentMedications {
            |    __typename
            |    id
            |    name
            |  }
            |  allergies {
            |    __typename
            |    id
            |    name
            |  }
            |}
            |fragment PetSummaryFragment on Pet {
            |  __typename
            |  id
            |  active
            |  name
            |  weight
            |  breed {
            |    __typename
            |    id
            |    name
            |  }
            |  kind {
            |    __typename
            |    id
            |    name
            |  }
            |  telroTia {
            |    __typename
            |    id
            |    firstName
            |    lastName
            |    email
            |  }
            |}
            |fragment OrderLineDetails on OrderLine {
            |  __typename
            |  id
            |  displayId
            |  productName
            |  productSku
            |  ...RxInfo
            |  largeImageUrl: thumbnailUrl(size: 1080)
            |  thumbnailImageUrl: thumbnailUrl(size: 150)
            |  quantity
            |  pet {
            |    __typename
            |    ...PetDetailFragment
            |  }
            |  prescription {
            |    __typename
            |    ...PrescriptionInfo
            |  }
            |  vet {
            |    __typename
            |    ...StaffDetail
            |  }
            |  unitPrice {
            |    __typename
            |    ...Money
            |  }
            |  item {
            |    __typename
            |    ...ProductItemSummary
            |  }
            |  variant {
            |    __typename
            |    ...VariantSummary
            |    ...VariantDetail
            |  }
            |}
            |fragment RxInfo on OrderLine {
            |  __typename
            |  id
            |  quantity
            |  usageInstructions
            |  refills
            |  unlimitedRefills
            |  expirationDate
            |  notesToPharmacist
            |  rxApproval
            |}
            |fragment PrescriptionInfo on PrescriptionType {
            |  __typename
            |  id
            |  quantity
            |  refills
            |  unlimitedRefills
            |  usageInstructions
            |  notesToPharmacist
            |  expirationDate
            |}
            |fragment StaffDetail on User {
            |  __typename
            |  id
            |  firstName
            |  lastName
            |  email
            |  isStaff
            |  isVet
            |}
            |fragment Money on Money {
            |  __typename
            |  currency
            |  amount
            |}
            |fragment ProductItemSummary on ItemType {
            |  __typename
            |  id
            |  name
            |  partNumber
            |  thumbnailUrl
            |  inStock
            |  prices {
            |    __typename
            |    clinicPrice {
            |      __typename
            |      ...Money
            |    }
            |  }
            |}
            |fragment VariantSummary on ProductVariant {
            |  __typename
            |  id
            |  largeImageUrl: thumbnailUrl(size: 1080)
            |  name
            |  sku
            |  thumbnailImageUrl: thumbnailUrl(size: 150)
            |  product {
            |    __typename
            |    partNumber
            |  }
            |  miveliaPrice {
            |    __typename
            |    ...Money
            |  }
            |  clinicRetailPrice {
            |    __typename
            |    ...Money
            |  }
            |  images {
            |    __typename
            |    url
            |  }
            |}
            |fragment VariantDetail on ProductVariant {
            |  __typename
            |  chewyId
            |  foreignSku
            |  id
            |  pk
            |  sku
            |  name
            |  miveliaPrice {
            |    __typename
            |    ...Money
            |  }
            |  clinicRetailPrice {
            |    __typename
            |    ...Money
            |  }
            |  images {
            |    __typename
            |    url
            |  }
            |  ...VariantSummary
            |}
            |fragment OrderRxInfo on Order {
            |  __typename
            |  lines {
            |    __typename
            |    ...RxInfo
            |  }
            |}
            |fragment RxSummary on Prescription {
            |  __typename
            |  refills
            |  unlimited
            |  expiration
            |  notes
            |  directions
            |  item {
            |    __typename
            |    ...ProductItemSummary
            |  }
            |  variant {
            |    __typename
            |    ...VariantSummary
            |  }
            |}""".trimMargin())

        // Returns SingleOrder, the same name the operation carries at the top of QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "SingleOrder"
            }
        }
    }

    /**
     * Holds the summary alias. Its selection has only __typename and the OrderSummary spread, so
     * __typename is read as its own field and the fragment model sits in Fragments.
     */
    data class Summary (
        val __typename : String,
        val fragments : Summary.Fragments
    ){
        /**
         * FIELDS[0] is a fragment field keyed on __typename. The mapper passes it to readFragment
         * to read the OrderSummary fields from the same JSON object, and the result is nullable.
         */
        data class Fragments (
            val orderSummary : OrderSummary?
        ){
            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        /**
         * The mapper reads FIELDS[0] as a required string, and a missing value makes the !! in
         * responseFieldMapper throw a NullPointerException.
         */
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()))

        }

    }

    /**
     * Holds the details alias with the same layout as Summary: a required __typename and a
     * Fragments holder for the OrderDetails model.
     */
    data class Details (
        val __typename : String,
        val fragments : Details.Fragments
    ){
        data class Fragments (
            val orderDetails : OrderDetails?
        ){
            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()))

        }

    }

    /**
     * Holds the alias spelled RxInfo. Its Fragments carries the OrderRxInfo model, which selects
     * each order line through the RxInfo fragment.
     */
    data class RxInfo (
        val __typename : String,
        val fragments : RxInfo.Fragments
    ){
        data class Fragments (
            val orderRxInfo : OrderRxInfo?
        ){
            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()))

        }

    }

    /**
     * One element of Pet.prescriptions. Besides __typename, it holds only the RxSummary fragment,
     * which is read from the same object through Fragments.FIELDS[0].
     */
    data class Prescription (
        val __typename : String,
        val fragments : Prescription.Fragments
    ){
        /** Fragments under the name the line readers use. */
        typealias PrescriptionFragments = Fragments
        data class Fragments (
            val rxSummary : RxSummary?
        ){
            companion object {
                val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", emptyList()))
            }
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()))

        }

    }

    /**
     * Sits under Line.pet. prescriptions is marked optional in FIELDS, so a missing or null list
     * reads as null, and each entry may be null as well.
     */
    data class Pet (
        val __typename : String,
        val prescriptions : List<Prescription?>?
    ){
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forList("prescriptions", "prescriptions",  emptyMap(),true,  emptyList()))

        }

    }

    /**
     * One element of the prescriptions alias lines list. pet is an optional object, so a line
     * without a pet yields pet null and the walk down to prescriptions stops there.
     */
    data class Line (
        val __typename : String,
        val pet : Pet?
    ){
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forObject("pet", "pet",  emptyMap(),true,  emptyList()))

        }

    }

    /**
     * Root object of the prescriptions alias. FIELDS[1] names the lines list that the mapper reads
     * item by item.
     */
    data class Prescriptions (
        val __typename : String,
        val lines : List<Line?>?
    ){
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename",  emptyMap(),false,  emptyList()), 
                ResponseField.forList("lines", "lines",  emptyMap(),false,  emptyList()))

        }

    }

    /**
     * The four properties match the four aliases one for one, and each is nullable because its
     * flag can keep the selection out of the response.
     */
    data class Data (
        val summary : Summary?, 
        val details : Details?, 
        val rxInfo : RxInfo?, 
        val prescriptions : Prescriptions?
    ) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

        /**
         * Positions in this array are what responseFieldMapper uses to pick each alias.
         */
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "summary",
                    "order",
                    mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable","variableName" to "id")),
                    true, 
                    listOf(ResponseField.Condition.booleanCondition("includeSummary", false))), 
                ResponseField.forObject(
                    "details",
                    "order",
                    mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable","variableName" to "id")),
                    true, 
                    listOf(ResponseField.Condition.booleanCondition("includeDetails", false))), 
                ResponseField.forObject(
                    "RxInfo",
                    "order",
                    mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable","variableName" to "id")),
                    true, 
                    listOf(ResponseField.Condition.booleanCondition("includeRxDetails", false))), 
                ResponseField.forObject(
                    "prescriptions",
                    "order",
                    mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable","variableName" to "id")),
                    true, 
                    listOf(ResponseField.Condition.booleanCondition("includePrescriptions", false))))

        }

    }
}
