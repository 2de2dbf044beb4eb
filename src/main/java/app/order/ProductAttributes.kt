/*
 * Describes a ProductAttributes fragment that holds a list of nested AttributeValue items, each
 * with its own FIELDS schema. AttributesParser reads the four top-level fields by index. It turns
 * each element of the values list into an AttributeValue by reading it as an object through
 * AttributeValueReader. Calling ProductAttributes(reader) goes through the companion invoke to the
 * same parser.
 */
package app.order

import app.input.GraphQlTypes
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ProductAttributes(
  val __typename: String,
  val id: String,
  val name: String,
  val values: List<AttributeValue>
) {
  data class AttributeValue(
    val __typename: String,
    val id: String,
    val name: String,
    val valid: Boolean?,
    val inStock: Boolean?
  ) {
    companion object {
      val FACTORY = AttributeValueFactory()

      val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("valid", "valid", null, true, null),
        ResponseField.forBoolean("inStock", "inStock", null, true, null)
      )
    }

    /**
     * Labels the output Value rather than AttributeValue, and lists the same five properties.
     */
    override fun toString(): String =
      "Value(__typename=${__typename}, id=${id}, name=${name}, valid=${valid}, inStock=${inStock})"

    class AttributeValueFactory
  }

  companion object {
    val FACTORY = AttributesParser()

    /**
     * Reads the fragment through FACTORY, so ProductAttributes(reader) parses as AttributesParser
     * does.
     */
    operator fun invoke(reader: ResponseReader): ProductAttributes = FACTORY.parse(reader)

    /**
     * values is declared non-nullable, which matches the !! that parse applies to the list.
     */
    val FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("values", "values", null, false, null)
    )
  }

  /**
   * Nested items print through AttributeValue.toString, so they appear as Value(...).
   */
  override fun toString(): String =
    "Attributes(__typename=${__typename}, id=${id}, name=${name}, values=${values})"

  class AttributesParser {
    fun parse(reader: ResponseReader): ProductAttributes {
      val fields = FIELDS
      return ProductAttributes(
        reader.readString(fields[0])!!,
        reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
        reader.readString(fields[2])!!,
        reader.readList(fields[3]) { it.readObject(AttributeValueReader) }!!.map { it!! }
      )
    }
  }
}
