/*
 * Builds MoneyDetails by reading FIELDS 0 to 9 in constructor order, each nested object through
 * its own mapper and cast to the matching nested type.
 */
package app.order

import com.apollographql.apollo.api.internal.ResponseReader
import functional.Function1

object ProductReader : Function1<ResponseReader, MoneyDetails> {
  override fun apply(reader: ResponseReader): MoneyDetails {
    // Only positions 0, 7 and 9 are required and throw on null. The boolean at 4 and the other
    // objects stay null when absent. A cast fails if a mapper returns a different type.
    return MoneyDetails(
        reader.readString(MoneyDetails.FIELDS[0],)!!,
        reader.readObject(MoneyDetails.FIELDS[1],ClinicRetailPriceMapper) as MoneyDetails.ShippingPrice?,
        reader.readObject(MoneyDetails.FIELDS[2],MiveliaPriceMapper) as MoneyDetails.SalesTax?,
        reader.readObject(MoneyDetails.FIELDS[3],ItemPartReader) as MoneyDetails.Subtotal?,
        reader.readBoolean(MoneyDetails.FIELDS[4],),
        reader.readObject(MoneyDetails.FIELDS[5],ItemNodeReader) as MoneyDetails.Total?,
        reader.readObject(MoneyDetails.FIELDS[6],ItemLinkReader) as MoneyDetails.TotalAuthorized?,
        reader.readObject(MoneyDetails.FIELDS[7],ItemRefReader)!! as MoneyDetails.TotalBalance,
        reader.readObject(MoneyDetails.FIELDS[8],PriceHolderMapper) as MoneyDetails.DiscountAmount?,
        reader.readString(MoneyDetails.FIELDS[9],)!!
    )
  }
}
