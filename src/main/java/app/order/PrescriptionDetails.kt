/*
 * Builds an immutable PrescriptionDetails from a GraphQL response through Apollo's ResponseReader.
 * Each nested type keeps a companion FIELDS array describing its response fields, and parse reads
 * those entries by array index, so the positions in each array must stay in step with the reads in
 * parse. Required values are forced with !!, so parse throws when they are absent, while optional
 * values stay null. The pet and order objects are built inside readObject lambdas, the two
 * fragment holders are filled through readFragment, and enum-like strings are matched to
 * PrescriptionType and CompoundingReason.
 */
package app.order

import app.input.CompoundingReason
import app.input.GraphQlTypes
import app.input.PrescriptionType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date
import ei.*

data class PrescriptionDetails(
  val __typename: String,
  val pet: Pet,
  val type: PrescriptionType?,
  val quantity: Int,
  val refills: Int,
  val unlimitedRefills: Boolean?,
  val expirationDate: Date?,
  val usageInstructions: String,
  val notesToPharmacist: String?,
  val order: Order?,
  val declineReason: String?,
  val declineNote: String?,
  val compounded: Boolean?,
  val compoundingReasons: List<CompoundingReason?>?,
  val compoundingReasonComment: String?,
  val fragments: Fragments
) {
  // Nested pet object; its fields are read from the child reader that readObject passes into the
  // lambda in parse, not from the outer reader.
  data class Pet(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Holder for the PrescriptionPetDetails fragment, filled in parse through readFragment against
     * Fragments.FIELDS[0].
     */
    data class Fragments(
      val prescriptionPetDetails: PrescriptionPetDetails
    ) {
      companion object {
        /**
         * Non-optional FRAGMENT entry keyed on __typename; parse forces the fragment result with
         * !!, so a null result throws instead of leaving the pet without details.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(type = ResponseField.Type.FRAGMENT, fieldName = "__typename",
              responseName = "__typename", arguments = emptyMap(), optional = false, conditions =
              emptyList())
        )
      }
    }

    companion object {
      /**
       * parse reads only index 0 of this array, for the pet's typename.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.STRING, fieldName =
            "__typename", responseName = "__typename", arguments = emptyMap(), optional = false,
            conditions = emptyList()),
        ResponseField(type = ResponseField.Type.STRING, fieldName =
            "__typename", responseName = "__typename", arguments = emptyMap(), optional = false,
            conditions = emptyList())
      )
    }
  }

  data class Order(
    val __typename: String,
    val id: String,
    val number: String?
  ) {
    /**
     * Entries are read by index in parse: 0 is the typename, 1 is the id, 2 is the number.
     * forCustomType produces a CustomTypeField, which is why the cast on index 1 in parse
     * succeeds.
     */
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forCustomType("id", "id", emptyMap(), false, GraphQlTypes.ID, emptyList()),
        ResponseField.forString("number", "number", emptyMap(), true, emptyList())
      )
    }
  }

  // Top-level holder for the PrescriptionSummary fragment, which parse reads with
  // Fragments.FIELDS[0].
  data class Fragments(
    val prescriptionSummary: PrescriptionSummary
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField(type = ResponseField.Type.FRAGMENT, fieldName = "__typename",
            responseName = "__typename", arguments = emptyMap(), optional = false, conditions =
            emptyList())
      )
    }
  }

  companion object {
    /**
     * parse reads indexes 0 through 14 in this order. The reader looks up values by response name,
     * the second argument, so pet comes from the prescriptionPet key. The optional flags line up
     * with the Kotlin nullability, e.g. quantity is false here and Int there.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("pet", "prescriptionPet", null, false, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forInt("quantity", "quantity", null, false, null),
      ResponseField.forInt("refills", "refills", null, false, null),
      ResponseField.forBoolean("unlimitedRefills", "unlimitedRefills", null, true, null),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, GraphQlTypes.DATE, null),
      ResponseField.forString("usageInstructions", "usageInstructions", null, false, null),
      ResponseField.forString("notesToPharmacist", "notesToPharmacist", null, true, null),
      ResponseField.forObject("order", "order", null, true, null),
      ResponseField.forString("declineReason", "declineReason", null, true, null),
      ResponseField.forString("declineNote", "declineNote", null, true, null),
      ResponseField.forBoolean("compounded", "compounded", null, true, null),
      ResponseField.forList("compoundingReasons", "compoundingReasons", null, true, null),
      ResponseField.forString("compoundingReasonComment", "compoundingReasonComment", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    // Unrecognized enum values fall back to UNKNOWN__.
    fun parse(responseReader: ResponseReader): PrescriptionDetails {
      // Inside with(responseReader), bare read calls resolve on the reader. Named arguments are
      // evaluated in the order written, so reads run field by field.
      return with(responseReader) {
        // A missing required value such as quantity makes its !! throw a NullPointerException, so
        // parse fails without returning a partial object.
        PrescriptionDetails(
            __typename = readString(FIELDS[0])!!,
            pet = readObject<Pet>(FIELDS[1]) { reader ->
              Pet(
                  __typename = reader.readString(Pet.FIELDS[0])!!,
                  fragments = Pet.Fragments(
                      prescriptionPetDetails =
                          reader.readFragment<PrescriptionPetDetails>(Pet.Fragments.FIELDS[0],
                              OrderReader)!!
                  )
              )
            }!!,
            type = readString(FIELDS[2])?.let { value ->
              PrescriptionType.values().find {
                // Matching compares the wire string with each constant's value property, not its
                // name. A null type never reaches the lookup because of ?.let, so it stays null
                // rather than becoming a constant.
                it.value == value
              } ?: PrescriptionType.UNKNOWN__
            },
            quantity = readInt(FIELDS[3])!!,
            refills = readInt(FIELDS[4])!!,
            unlimitedRefills = readBoolean(FIELDS[5]),
            expirationDate = readCustomType<Date>(FIELDS[6] as
                ResponseField.CustomTypeField),
            usageInstructions = readString(FIELDS[7])!!,
            notesToPharmacist = readString(FIELDS[8]),
            order = readObject<Order>(FIELDS[9]) { reader ->
              Order(
                  __typename = reader.readString(Order.FIELDS[0])!!,
                  id = reader.readCustomType<String>(Order.FIELDS[1] as
                      ResponseField.CustomTypeField)!!,
                  number = reader.readString(Order.FIELDS[2])
              )
            },
            declineReason = readString(FIELDS[10]),
            declineNote = readString(FIELDS[11]),
            compounded = readBoolean(FIELDS[12]),
            compoundingReasons = readList<CompoundingReason>(FIELDS[13]) { reader ->
              val rawValue = reader.readString()
              // Each list element is read as a raw string and matched on the value property. A
              // missing list leaves compoundingReasons null, and the list type still permits null
              // elements.
              CompoundingReason.values().find {
                it.value == rawValue
              } ?: CompoundingReason.UNKNOWN__
            },
            compoundingReasonComment = readString(FIELDS[14]),
            fragments = Fragments(
                prescriptionSummary = readFragment<PrescriptionSummary>(Fragments.FIELDS[0],
                    ShippingMapper)!!
            )
        )
      }
    }
  }
}
