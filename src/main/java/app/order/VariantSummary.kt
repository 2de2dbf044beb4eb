/*
 * Models a product-variant object from a GraphQL response and builds it from an Apollo
 * ResponseReader. The companion's fields array lists the top-level response fields, and
 * VariantSummaryMapper.map reads them by position, so array order and the indexes used in map must
 * stay in step. Each nested type carries its own fields array, read inside readObject or readList
 * lambdas against the nested reader. Both price objects take their Money from a fragment on that
 * same nested reader. Required values are forced with !!, so a null for any of them ends the whole
 * read with a NullPointerException.
 */
package app.order

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.input.GraphQlTypes

/**
 * Nullable properties line up with the entries marked optional (true) in the fields array; the
 * others are read with !! in map.
 */
data class VariantSummary(
    val __typename: String,
    val id: String,
    val largeImageUrl: String?,
    val name: String,
    val sku: String,
    val thumbnailImageUrl: String?,
    val product: Product,
    val miveliaPrice: MiveliaPrice?,
    val clinicRetailPrice: ClinicRetailPrice?,
    val images: List<Image?>?
) {
    companion object {
        /**
         * Positional table: map reads fields[0] through fields[9] by index, so inserting or
         * reordering an entry shifts every later read. largeImageUrl and thumbnailImageUrl both
         * come from the response field thumbnailUrl under two aliases, with size arguments "1080"
         * and "150", so one request returns both image sizes.
         */
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, emptyList()),
            ResponseField.forCustomType("id", "id", null, false, GraphQlTypes.ID, emptyList()),
            ResponseField.forString(
                "largeImageUrl",
                "thumbnailUrl",
                mapOf("size" to "1080"),
                true,
                emptyList()
            ),
            ResponseField.forString("name", "name", null, false, emptyList()),
            ResponseField.forString("sku", "sku", null, false, emptyList()),
            ResponseField.forString(
                "thumbnailImageUrl",
                "thumbnailUrl",
                mapOf("size" to "150"),
                true,
                emptyList()
            ),
            ResponseField.forObject("product", "product", null, false, null),
            ResponseField.forObject("miveliaPrice", "miveliaPrice", null, true, null
            ),
            ResponseField.forObject(
                "clinicRetailPrice",
                "clinicRetailPrice",
                null,
                true,
                null
            ),
            ResponseField.forList("images", "images", null, true, emptyList())
        )
        /**
         * VariantSummaryMapper keeps no state, so this one instance can serve every read.
         */
        val mapper = VariantSummaryMapper()
    }

    /**
     * Read inside the product lambda in map; partNumber is optional while product itself is
     * required.
     */
    data class Product(
        val __typename: String,
        val partNumber: String?
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("partNumber", "partNumber", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * map reads __typename from fields[0] and the Money through Fragments.fields[0] on the same
     * reader, so the price object has no nested field of its own for the amount.
     */
    data class MiveliaPrice(
        val __typename: String,
        val fragments: MiveliaPrice.Fragments
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )
        }

        /**
         * fields[0] is the fragment descriptor passed to readFragment together with
         * Money.MAPPER::map; a null result is forced with !!.
         */
        data class Fragments(
            val money: Money
        ) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * map reads this exactly as it reads MiveliaPrice: __typename from its own fields[0], then the
     * Money fragment from the same reader.
     */
    data class ClinicRetailPrice(
        val __typename: String,
        val fragments: ClinicRetailPrice.Fragments
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )
        }

        /**
         * Same shape as MiveliaPrice.Fragments; its fields[0] drives the readFragment call for
         * this price.
         */
        data class Fragments(
            val money: Money
        ) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * Both properties are required, but an image entry inside the images list may itself be null,
     * since the list is List<Image?>.
     */
    data class Image(
        val __typename: String,
        val url: String
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("url", "url", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * Converts one response object into a VariantSummary; holds no fields and depends only on the
     * companion arrays.
     */
    class VariantSummaryMapper {
        /**
         * Reads each top-level field in array order. Required strings, id and product are forced
         * with !!. The optional strings, both prices and images keep whatever the reader returns,
         * so a missing optional value stays null.
         */
        fun map(reader: ResponseReader): VariantSummary {
            return VariantSummary(
                __typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                largeImageUrl = reader.readString(fields[2]),
                name = reader.readString(fields[3])!!,
                sku = reader.readString(fields[4])!!,
                thumbnailImageUrl = reader.readString(fields[5]),
                product = reader.readObject(fields[6]) { r ->
                    Product(
                        __typename = r.readString(Product.fields[0])!!,
                        partNumber = r.readString(Product.fields[1])
                    )
                }!!,
                miveliaPrice = reader.readObject(fields[7]) { r ->
                    // The money fragment is read from the same object as the price itself
                    MiveliaPrice(
                        __typename = r.readString(MiveliaPrice.fields[0])!!,
                        fragments = MiveliaPrice.Fragments(
                            money = r.readFragment<Money>(MiveliaPrice.Fragments.fields[0], Money.MAPPER::map)!!
                        )
                    )
                },
                clinicRetailPrice = reader.readObject(fields[8]) { r ->
                    ClinicRetailPrice(
                        __typename = r.readString(ClinicRetailPrice.fields[0])!!,
                        fragments = ClinicRetailPrice.Fragments(
                            money = r.readFragment<Money>(ClinicRetailPrice.Fragments.fields[0], Money.MAPPER::map)!!
                        )
                    )
                },
                images = reader.readList(fields[9]) { r ->
                    r.readObject { imageReader ->
                        Image(
                            __typename = imageReader.readString(Image.fields[0])!!,
                            url = imageReader.readString(Image.fields[1])!!
                        )
                    }
                }
            )
        }
    }
}
