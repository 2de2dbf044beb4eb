/*
 * Describes one GraphQL mutation that approves a prescription from an etag, an id and a vet input,
 * and maps the reply back into typed objects. The accessors a(), b() and e() return the
 * companion's name, id and query text unchanged. The variables are written from the three
 * constructor properties. A reply is read through ResponseMapper, which hands the single top-level
 * field to PrescriptionApproveReader. The readers pick FIELDS entries by position, so the order of
 * each FIELDS array must stay as it is.
 */
package app.prescription3

import a.c_2
import a.d_2
import com.apollographql.apollo.api.ResponseField
import app.input.ApprovalRequestStatus
import app.input.GraphQlTypes
import app.input.VetInput
import e1.*

class ApprovePrescriptionMutation(
    val etag: String,
    val id: String,
    val vet: VetInput
) : c1.k<ApprovePrescriptionMutation.Data, ApprovePrescriptionMutation.Data, c1.l_2.b_2> {
    companion object {
        const val OPERATION_ID: String = "26e8583592ccb65c99e6afebba78a4dc25a5cfc94a660cb9d4fa85075a718b76"

        val QUERY_DOCUMENT: String = d_2.H(
            "mutation ApprovePrescription(\$etag: String!, \$id: ID!, \$vet: VetInput!) {\n  prescriptionApprove(etag: \$etag, id: \$id, vet: \$vet) {\n    __typename\n    prescription {\n      __typename\n      id\n      status\n    }\n  }\n}"
        )

        val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
            override fun a(): String {
                return "ApprovePrescription"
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
    return "ApprovePrescriptionMutation(etag=" + etag + ", id=" + id + ", " +
        "vet=" + vet + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is ApprovePrescriptionMutation) {
      return (this.etag == other.etag) && (this.id == other.id) &&
          (this.vet == other.vet)
    }
    return false
  }

  // Folds the three hashes together with multiplier 31. With hashes 1, 2 and 3 for etag, id and
  // vet, the result is 31*(31*1+2)+3 = 1026. equals compares the same three values, so the two
  // stay consistent.
  override fun hashCode(): Int {
    var result = etag.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + vet.hashCode()
    return result
  }

  override fun f(): c1.l_2.b_2 {
    return variables
  }

  // @Transient, so Java serialization skips this object. It reads etag, id and vet from the
  // enclosing instance each time it is used.
  @Transient
  private val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
    override fun b(): e1.f_2 {
      return object : e1.f_2 {
        /**
         * Writes etag as a string, id under the custom ID type and vet through its own marshaller,
         * matching $etag, $id and $vet in the query text.
         */
        override fun a(writer: e1.g_2) {
          writer.f("etag", etag)
          writer.writeCustom("id", GraphQlTypes.ID, id)
          writer.d("vet", vet.marshaller())
        }
      }

    }

    override fun c(): Map<String, Any> {
      // The LinkedHashMap keeps the keys in the order etag, id, vet.
      return LinkedHashMap<String, Any>().apply {
        put("etag", etag)
        put("id", id)
        put("vet", vet)
      }

    }
  }

  class Data(
    val prescriptionApprove: PrescriptionApprove?
  ) : c1.l_2.a_2 {
    companion object {
      /**
       * The one top-level field takes its etag, id and vet arguments from the variables of the
       * same names. ResponseMapper reads it as FIELDS[0].
       */
      val FIELDS: Array<c1.p_2> = arrayOf(
          c1.p_2(
        c1.p_2.e.OBJECT,
        "prescriptionApprove",
        "prescriptionApprove",
        mapOf("etag" to mapOf("kind" to "Variable",
            "variableName" to "etag"), "id" to mapOf("kind" to "Variable",
            "variableName" to "id"), "vet" to mapOf("kind" to "Variable",
            "variableName" to "vet")), true, emptyList()
          )
      )
    }
    
    override fun toString(): String = "Data(prescriptionApprove=$prescriptionApprove)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return prescriptionApprove == other.prescriptionApprove
    }

    override fun hashCode(): Int {
      // A null result hashes to 0, and two Data with null results compare equal.
      return prescriptionApprove?.hashCode() ?: 0
    }
  }

  data class Prescription(
    val __typename: String,
    val id: String,
    val status: ApprovalRequestStatus
  ) {
    companion object {
      /**
       * Same order as the query selection: __typename, id, status. The id entry is a non-optional
       * custom ID field.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList()),
          c1.p_2(c1.p_2.e.ENUM, "status", "status", emptyMap(), false, emptyList())
      )
    }
    
  }

  data class PrescriptionApprove(
    val __typename: String,
    val prescription: Prescription?
  ) {
    companion object {
      /**
       * PrescriptionApproveReader reads __typename from index 0 and the nested prescription from
       * index 1.
       */
      val FIELDS: Array<c1.p_2> = arrayOf(
          c1.p_2(c1.p_2.e.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          c1.p_2(c1.p_2.e.OBJECT, "prescription", "prescription", emptyMap(), true, emptyList())
      )
    }
    
  }

  class ResponseMapper : e1.k<Data> {
    override fun a(reader: e1.l_2): Data {
      // The Data property is nullable, so a missing top-level object still yields a Data.
      val prescriptionApprove = reader.b(Data.FIELDS[0], PrescriptionApproveReader)
      return Data(prescriptionApprove)
    }
  }
}
