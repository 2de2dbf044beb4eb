package app.order

import com.apollographql.apollo.api.ResponseField
import e1.l_2
import app.input.GraphQlTypes
import java.math.BigDecimal

/**
 * The mapper reads FIELDS by position, so indices 0 to 2 must match the array order below.
 */
data class Money(val __typename: String, val currency: String, val amount: BigDecimal) {
  class MoneyMapper {
    fun map(reader: l_2): Money {
      val __typename = reader.g(FIELDS[0])!!
      val currency = reader.g(FIELDS[1])!!
      // The cast throws ClassCastException unless FIELDS[2] stays the CustomTypeField entry.
      val amount = reader.d<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)!!
      return Money(__typename, currency, amount)
    }
  }

  companion object {
    val MAPPER : MoneyMapper = MoneyMapper()

    val FIELDS : Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", 
        emptyMap(), false, emptyList()), 
        ResponseField(ResponseField.Type.STRING, "currency", "currency", 
        emptyMap(), false, emptyList()), 
        ResponseField.CustomTypeField("amount", "amount", 
        emptyMap(), false, emptyList(), GraphQlTypes.DECIMAL), 
        )
  }
}
