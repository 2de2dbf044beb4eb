/*
 * Defines the Money value (typename, currency string, decimal amount) and its reader-based mapper.
 * One shared MoneyMapper in the companion does the work. parse, read and Money(reader) all route
 * to its map, which reads FIELDS in index order.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import e1.l_2
import app.input.GraphQlTypes
import java.math.BigDecimal
import ei.*

data class Money(val __typename: String, val currency: String, val amount: BigDecimal) {
  class MoneyMapper {
    fun map(reader: ResponseReader): Money {
      val __typename = reader.readString(FIELDS[0])!!
      val currency = reader.readString(FIELDS[1])!!
      // amount is read as the DECIMAL custom type, so the reader's adapter must yield a
      // BigDecimal; !! makes a missing amount throw.
      val amount = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)!!
      return Money(__typename, currency, amount)
    }

    /** map, under the names the money readers call it by. */
    fun parse(reader: ResponseReader): Money = map(reader)

    fun read(reader: ResponseReader): Money = map(reader)
  }

  companion object {
    val MAPPER : MoneyMapper = MoneyMapper()

    /**
     * Money(reader) reads the fragment through MAPPER.
     */
    operator fun invoke(reader: ResponseReader): Money = MAPPER.map(reader)

    /**
     * Index order must match map: 0 is typename, 1 is currency, 2 is amount. All three are
     * declared non-optional.
     */
    val FIELDS : Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), 
        ResponseField.forString("currency", "currency", emptyMap(), false, emptyList()), 
        ResponseField.forCustomType("amount", "amount", emptyMap(), false, GraphQlTypes.DECIMAL, emptyList()), 
        )
  }
}
