/*
 * Models a product summary and maps it from a GraphQL response reader.
 * ProductItemSummaryMapper.map reads the seven FIELDS in index order. It requires typename, id,
 * name and partNumber, and leaves thumbnailUrl, inStock and prices nullable. prices is read as a
 * nested object through ProductItemSummaryCreator, which hands clinicPrice on to
 * ProductItemSummaryReader. Prices, ClinicPrice and Fragments each keep their own FIELDS array in
 * a companion, and Fragments wraps the Money fragment of a clinic price.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import app.input.GraphQlTypes
import ei.*

data class ProductItemSummary(
  val __typename: String,
  val id: String,
  val name: String,
  val partNumber: String,
  val thumbnailUrl: String?,
  val inStock: Boolean?,
  val prices: Prices?
) {
  class ProductItemSummaryMapper {
    /**
     * Reads the nested prices object. clinicPrice is taken without !!, so it stays null when the
     * response omits it.
     */
    object ProductItemSummaryCreator : (ResponseReader) -> Prices {
      override fun invoke(reader: ResponseReader): Prices {
        val __typename = reader.readString(Prices.FIELDS[0])!!
        val clinicPrice = reader.readObject(Prices.FIELDS[1], ProductItemSummaryReader)
        return Prices(__typename, clinicPrice)
      }
    }


    /**
     * Each read uses the FIELDS entry at the matching position, e.g. FIELDS[3] is partNumber. Only
     * the first four reads end in !! and throw when null.
     */
    fun map(reader: ResponseReader): ProductItemSummary {
      val __typename = reader.readString(FIELDS[0])!!
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(FIELDS[2])!!
      val partNumber = reader.readString(FIELDS[3])!!
      val thumbnailUrl = reader.readString(FIELDS[4])
      val inStock = reader.readBoolean(FIELDS[5])
      val prices = reader.readObject(FIELDS[6], ProductItemSummaryCreator)
      return ProductItemSummary(__typename, id, name, partNumber, thumbnailUrl, inStock, prices)
    }

    /** map, under the name a reader calls it by. */
    fun parse(reader: ResponseReader): ProductItemSummary = map(reader)

    fun read(reader: ResponseReader): ProductItemSummary = map(reader)
  }

  companion object {
    val MAPPER : ProductItemSummaryMapper = ProductItemSummaryMapper()

    /**
     * Entries 4 to 6 are marked optional (true), matching the nullable reads in map; the first
     * four are required.
     */
    val FIELDS : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, null), 
        ResponseField.forString("name", "name", null, false, null), 
        ResponseField.forString("partNumber", "partNumber", null, false, null), 
        ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null), 
        ResponseField.forBoolean("inStock", "inStock", null, true, null), 
        ResponseField.forObject("prices", "prices", null, true, null), 
        )
  }

  data class Prices(
    val __typename: String,
    val clinicPrice: ClinicPrice?
  ) {
    class PricesCreator

    companion object {
      val MAPPER : PricesCreator = PricesCreator()

      val FIELDS : Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", 
          "__typename", emptyMap(), false, emptyList()), 
          ResponseField(ResponseField.Type.OBJECT, "clinicPrice", "clinicPrice", 
          emptyMap(), true, emptyList()), 
          )
    }
  }

  // Carries a typename plus a Fragments holder whose money is non-null.
  data class ClinicPrice(
    val __typename: String,
    val fragments: Fragments
  ) {
    class ClinicPriceCreator

    companion object {
      val MAPPER : ClinicPriceCreator = ClinicPriceCreator()

      val FIELDS : Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", 
          "__typename", emptyMap(), false, emptyList()), 
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", 
          emptyMap(), false, emptyList()), 
          )
    }

    /**
     * Holds the Money fragment of a clinic price; its single FIELDS entry is FRAGMENT-typed.
     */
    data class Fragments(val money: Money) {
      class FragmentsCreator

      companion object {
        val CREATOR : FragmentsCreator = FragmentsCreator()

        val FIELDS : Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.FRAGMENT, 
            "__typename", "__typename", emptyMap(), false, emptyList()))
      }
    }
  }
}
