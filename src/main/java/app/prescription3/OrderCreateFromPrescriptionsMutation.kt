/*
 * Describes the GraphQL mutation that creates an order from prescriptions out of one input object,
 * and maps the reply to the new order's __typename and id. The accessors return the companion's
 * name, id and query text. The variables write the input through
 * OrderCreateFromPrescriptionsInputMarshaller. ResponseMapper passes the single top-level field to
 * OrderCreateFromPrescriptionsReader. Equality and hashing depend on the input alone.
 */
package app.prescription3

import a.c_2
import a.d_2
import types.CustomType
import app.input.OrderCreateFromPrescriptionsInput
import app.input.OrderCreateFromPrescriptionsInputMarshaller
import e1.*

class OrderCreateFromPrescriptionsMutation(
    val input: OrderCreateFromPrescriptionsInput
) : c1.k<OrderCreateFromPrescriptionsMutation.Data, OrderCreateFromPrescriptionsMutation.Data, c1.l_2.b_2> {
    companion object {
        const val OPERATION_ID: String = "9039f59ac0fce97998a1732582b814ba4b1ea593d86322ca1f471dc54cf4b7de"

        val QUERY_DOCUMENT: String = d_2.H(
            "mutation OrderCreateFromPrescriptions(\$input: OrderCreateFromPrescriptionsInput!) {\n  orderCreateFromPrescriptions(input: \$input) {\n    __typename\n    id\n  }\n}"
        )

        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "OrderCreateFromPrescriptions"
            }
        }
    }

    override fun a(): c1.m_2 {
    return OPERATION_NAME
  }

  override fun b(): String {
    return OPERATION_ID
  }

  override fun e(): String {
    return QUERY_DOCUMENT
  }

  override fun c(): e1.k<Data> {
    return ResponseMapper()
  }

  override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2): ck.h_2 {
    return c_2.A(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun g(data: Data): Data {
    return data
  }

  override fun toString(): String {
    return "OrderCreateFromPrescriptionsMutation(input=" + input + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is OrderCreateFromPrescriptionsMutation) {
      return input == other.input
    }
    return false
  }

  // Delegates to the input, which agrees with equals, since equals compares only the input.
  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun f(): c1.l_2.b_2 {
    return variables
  }

  // @Transient, so Java serialization skips it. It reads input from the enclosing instance
  // whenever the variables are written or listed.
  @Transient
  private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
    override fun b(): e1.f_2 {
      return object : e1.f_2 {
        override fun a(writer: e1.g_2) {
          // Writes the input as an object through its marshaller, matching the single $input
          // declaration in the query text.
          writer.d("input", OrderCreateFromPrescriptionsInputMarshaller(input))
        }
      }
    }

    override fun c(): Map<String, Any> {
      return LinkedHashMap<String, Any>().apply {
        put("input", input)
      }
    }
  }

  class Data(
    val orderCreateFromPrescriptions: OrderCreateFromPrescriptions?
  ) : c1.l_2.a_2 {
    companion object {
      /**
       * The one top-level field passes its input argument from the variable named input.
       * ResponseMapper reads it as FIELDS[0].
       */
      val FIELDS: Array<c1.p_2> = arrayOf(
          c1.p_2(
        c1.p_2.e.OBJECT,
        "orderCreateFromPrescriptions",
        "orderCreateFromPrescriptions",
        mapOf("input" to mapOf("kind" to "Variable",
            "variableName" to "input")), true, emptyList()
          )
      )
    }
    
    override fun toString(): String =
        "Data(orderCreateFromPrescriptions=$orderCreateFromPrescriptions)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return orderCreateFromPrescriptions == other.orderCreateFromPrescriptions
    }

    override fun hashCode(): Int {
      // A null result hashes to 0, so two Data with null results hash and compare equal.
      return orderCreateFromPrescriptions?.hashCode() ?: 0
    }
  }

  class OrderCreateFromPrescriptions(
    val __typename: String,
    val id: String
  ) {
    companion object {
      /**
       * OrderCreateFromPrescriptionsReader reads __typename at index 0 and casts index 1 to
       * c1.p_2.d_2. The id entry must therefore stay second and keep that type.
       */
      val FIELDS: Array<c1.p_2> = arrayOf(
          c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          c1.p_2.d_2("id", "id", emptyMap(), false, emptyList(), CustomType.ID)
      )
    }
    
    override fun toString(): String = "OrderCreateFromPrescriptions(__typename=$__typename, id=$id)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrderCreateFromPrescriptions) return false

      return __typename == other.__typename && id == other.id
    }

    override fun hashCode(): Int {
      // The typename hash times 31 plus the id hash: hashes 2 and 5 give 2*31+5 = 67. equals
      // compares the same two fields.
      return __typename.hashCode() * 31 + id.hashCode()
    }
  }

  class ResponseMapper : e1.k<Data> {
    override fun a(reader: e1.l_2): Data {
      // The order fields are read by OrderCreateFromPrescriptionsReader. The Data property is
      // nullable.
      val orderCreateFromPrescriptions = reader.b(Data.FIELDS[0], OrderCreateFromPrescriptionsReader)
      return Data(orderCreateFromPrescriptions)
    }
  }
}
