/*
 * Wraps the UpdateDraftOrderLine mutation, which sends a line id plus a DraftOrderLineUpdateInput
 * and reads back the order line with its quantity, refills, notes, expiry, and linked item,
 * variant and pet ids. The instance's two properties feed the variables object. Data.invoke hands
 * the payload to DraftOrderLineUpdateMapper, which in turn reads the line with
 * OrderFragmentReader. Each FIELDS array follows QUERY_DOCUMENT's selection order and mappers pick
 * entries by index, so the three must change together.
 */
package app.draftorder2

import com.apollographql.apollo.api.ResponseField
import java.util.Date
import app.input.DraftOrderLineUpdateInput
import app.input.DraftOrderLineUpdateInputMarshaller
import app.input.GraphQlTypes
import e1.*

data class UpdateDraftOrderLineMutation(
    val id: String,
    val input: DraftOrderLineUpdateInput
) : c1.k<UpdateDraftOrderLineMutation.Data, UpdateDraftOrderLineMutation.Data, c1.l_2.b_2> {

    // Returns the companion's QUERY_DOCUMENT, built once, so all instances share one string.
    override fun e(): String = QUERY_DOCUMENT

    // Returns the parsed Data unchanged; both Data type arguments are the same type.
    override fun g(data: Data?): Data? = data

    // Transient keeps this field out of Java serialization, and since it is outside the
    // constructor it takes no part in equals or hashCode.
    @Transient
    private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
        override fun b(): e1.f_2 {
            return object : e1.f_2 {
                override fun a(writer: e1.g_2) {
                    writer.h("id", GraphQlTypes.ID, this@UpdateDraftOrderLineMutation.id)
                    // Unlike id, the input object is written through
                    // DraftOrderLineUpdateInputMarshaller, whereas the map below holds the raw
                    // input object; both keys must match $id and $input in QUERY_DOCUMENT.
                    writer.d("input", DraftOrderLineUpdateInputMarshaller(this@UpdateDraftOrderLineMutation.input))
                }
            }
        }

        // Builds a fresh mutable map on each call, keyed exactly as the writer above.
        override fun c(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "id" to this@UpdateDraftOrderLineMutation.id,
                "input" to this@UpdateDraftOrderLineMutation.input
            )
        }
    }

    override fun f(): c1.l_2.b_2 = variables

    override fun c(): e1.k<Data> {
        return object : e1.k<Data> {
            override fun a(reader: e1.l_2): Data {
                return Data(reader = reader)
            }
        }
    }

    override fun a(): c1.m_2 = OPERATION_NAME

    // A fixed literal, not derived from QUERY_DOCUMENT, so editing the mutation text leaves it as
    // it is.
    override fun b(): String = "e0490c0ae1a2d6f00b729d97e410d242221c46458e9f1130ac5c2b9e60a09891"

    // Forwards this operation and the three arguments to a.c_2.A unchanged.
    override fun d(autoPersist: Boolean, withQuery: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
        return a.c_2.A(this, autoPersist, withQuery, scalarTypeAdapters)
    }

    data class Data(
        val draftOrderLineUpdate: DraftOrderLineUpdate?
    ) : c1.l_2.a_2 {
        companion object FACTORY {
            /**
             * Both arguments refer to operation variables of the same name. In every FIELDS array
             * here, the true flag sits where the Kotlin property is nullable and false where it is
             * non-null, such as __typename.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(
                    c1.p_2.e.OBJECT,
                    "draftOrderLineUpdate",
                    "draftOrderLineUpdate",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            /**
             * Only FIELDS[0] is read here; DraftOrderLineUpdateMapper then reads
             * DraftOrderLineUpdate.FIELDS[0] and [1] by position, asserting that __typename is
             * non-null.
             */
            operator fun invoke(reader: e1.l_2): Data {
                return Data(
                    draftOrderLineUpdate = reader.b(
                        FIELDS[0],
                        DraftOrderLineUpdateMapper
                    )
                )
            }
        }
    }

    data class DraftOrderLineUpdate(
        val __typename: String,
        val orderLine: OrderLine?
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2(
                    c1.p_2.e.OBJECT,
                    "orderLine",
                    "orderLine",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )
        }
    }

    data class OrderLine(
        val __typename: String,
        val id: String,
        val isValid: Boolean?,
        val quantity: Int,
        val usageInstructions: String?,
        val refills: Int,
        val unlimitedRefills: Boolean,
        val notesToPharmacist: String,
        val expirationDate: Date?,
        val item: Item,
        val variant: Variant?,
        val pet: Pet?
    ) {
        companion object FACTORY {
            /**
             * Twelve entries in the same order as the constructor and the orderLine selection in
             * QUERY_DOCUMENT. expirationDate is bound to GraphQlTypes.DATE to fill the Date?
             * property, and id to GraphQlTypes.ID. The flag is true only for the five nullable
             * properties: isValid, usageInstructions, expirationDate, variant and pet.
             */
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2.g.h("__typename", "__typename", null, false),
                c1.p_2.g.b("id", "id", false, GraphQlTypes.ID),
                c1.p_2.g.a("isValid", "isValid", true),
                c1.p_2.g.e("quantity", "quantity", false),
                c1.p_2.g.h("usageInstructions", "usageInstructions", null, true),
                c1.p_2.g.e("refills", "refills", false),
                c1.p_2.g.a("unlimitedRefills", "unlimitedRefills", false),
                c1.p_2.g.h("notesToPharmacist", "notesToPharmacist", null, false),
                c1.p_2.g.b("expirationDate", "expirationDate", true, GraphQlTypes.DATE),
                c1.p_2.g.g("item", "item", null, false, null),
                c1.p_2.g.g("variant", "variant", null, true, null),
                c1.p_2.g.g("pet", "pet", null, true, null)
            )
        }
    }

    // Item, Variant and Pet share one shape, a __typename plus an id bound to GraphQlTypes.ID,
    // both declared non-null.
    data class Item(
        val __typename: String,
        val id: String
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2.d_2(
                    "id",
                    "id",
                    emptyMap(),
                    false,
                    emptyList(),
                    GraphQlTypes.ID
                )
            )
        }
    }

    data class Variant(
        val __typename: String,
        val id: String
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2.d_2(
                    "id",
                    "id",
                    emptyMap(),
                    false,
                    emptyList(),
                    GraphQlTypes.ID
                )
            )
        }
    }

    data class Pet(
        val __typename: String,
        val id: String
    ) {
        companion object FACTORY {
            val FIELDS: Array<c1.p_2> = arrayOf(
                c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                c1.p_2.d_2(
                    "id",
                    "id",
                    emptyMap(),
                    false,
                    emptyList(),
                    GraphQlTypes.ID
                )
            )
        }
    }

    companion object {
        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "UpdateDraftOrderLine"
            }
        }
        /**
         * ${'$'} emits a literal dollar sign in the raw string, and trimMargin strips indentation
         * up to each bar; the operation name here must match OPERATION_NAME above.
         */
        val QUERY_DOCUMENT: String = a.d_2.H("""mutation UpdateDraftOrderLine(${'$'}id: ID!, ${'$'}input: DraftOrderLineUpdateInput!) {
  |  draftOrderLineUpdate(id: ${'$'}id, input: ${'$'}input) {
  |    __typename
  |    orderLine {
  |      __typename
  |      id
  |      isValid
  |      quantity
  |      usageInstructions
  |      refills
  |      unlimitedRefills
  |      notesToPharmacist
  |      expirationDate
  |      item {
  |        __typename
  |        id
  |      }
  |      variant {
  |        __typename
  |        id
  |      }
  |      pet {
  |        __typename
  |        id
  |      }
  |    }
  |  }
  |}""".trimMargin())

    }
}
