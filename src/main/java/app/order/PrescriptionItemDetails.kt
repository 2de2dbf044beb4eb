/*
 * Describes PrescriptionItemDetails, its FIELDS schema and a parser that reads all seven entries
 * in index order, each asserted non-null. The last two entries both query thumbnailUrl, with
 * different size arguments and distinct response names.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class PrescriptionItemDetails(
  val __typename: String,
  val id: String,
  val displayName: String,
  val name: String,
  val sku: String,
  val largeImageUrl: String,
  val thumbnailImageUrl: String
) {
  companion object {
    val FACTORY = PrescriptionItemDetailsParser()

    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("sku", "sku", null, false, null),
      run {
        // Both this entry and the next request thumbnailUrl. The response names largeImageUrl and
        // thumbnailImageUrl keep the two results apart, one with size "1080" and one with "150".
        val f = ResponseField
        f.forString(
          "largeImageUrl", "thumbnailUrl", mapOf(
            "size" to "1080"
          ), false, null
        )
      },
      run {
        // Same field with size "150". The parser reads it at index 6 into thumbnailImageUrl.
        val f = ResponseField
        f.forString(
          "thumbnailImageUrl", "thumbnailUrl", mapOf(
            "size" to "150"
          ), false, null
        )
      }
    )
  }

  class PrescriptionItemDetailsParser {
    fun parse(reader: ResponseReader): PrescriptionItemDetails {
      val fields = FIELDS
      return PrescriptionItemDetails(
        reader.readString(fields[0])!!,
        reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
        reader.readString(fields[2])!!,
        reader.readString(fields[3])!!,
        reader.readString(fields[4])!!,
        reader.readString(fields[5])!!,
        reader.readString(fields[6])!!
      )
    }
  }
}
