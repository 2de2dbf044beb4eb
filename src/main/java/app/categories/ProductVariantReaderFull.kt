/*
 * Maps one ProductItemsSearchQuery product node by reading nine fields in Node.FIELDS order,
 * handing prices to PriceReader and image list items to ImageReader.
 */
package app.categories

import app.categories.ProductItemsSearchQuery.Node
import app.categories.ProductItemsSearchQuery.Prices
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a product node of ProductItemsSearchQuery; field 1 is a custom scalar.
object ProductVariantReaderFull : Function1<ResponseReader, Node> {
    /**
     * Fields 0 to 3 must be present or !! throws, while fields 4 to 8 may be null; a null images
     * list stays null, but a null element inside it throws.
     */
    override fun invoke(reader: ResponseReader): Node =
        Node(
            reader.readString(Node.FIELDS[0])!!,
            reader.readCustomType<String>(Node.FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readString(Node.FIELDS[2])!!,
            reader.readString(Node.FIELDS[3])!!,
            reader.readBoolean(Node.FIELDS[4]),
            reader.readString(Node.FIELDS[5]),
            reader.readString(Node.FIELDS[6]),
            reader.readObject<Prices>(Node.FIELDS[7], PriceReader),
            reader.readList(Node.FIELDS[8], ImageReader)?.map { it!! })

}
