package app.mapping

import app.data.VariantCountableData
import app.data.VariantSummaryData
import app.mapper3.DataMappers
import app.order.ProductSummary
import app.products.ProductsQuery
import app.adapter.o_2
import dd.p8_2
import hd.a2_2
import hd.b2_2
import hd.z1_2
import hi.f_2
import java.util.ArrayList

object ListResponseMapper : f_2, z1_2 {

    override fun a(): Any {
        val flag: a2_2<Long> = b2_2.b
        return p8_2.h.a().b()
    }

    override fun c(o: Any?): Any {
        val response = o as o_2
        val data = response.b as ProductsQuery.Data?

        var ret: VariantCountableData? = null

        if (data != null) {
            val products = data.products

            if (products != null) {
                val variants = ArrayList<VariantSummaryData>()

                val edges = products.edges

                for (edge in edges) {
                    val node = edge.node.fragments.productSummary
                    val nodeVariants: Iterable<ProductSummary.Variant?>? = node.variants

                    if (nodeVariants != null) {
                        for (nodeVariant in nodeVariants) {
                            if (nodeVariant != null) {
                                val labelActive = node.published
                                val product = nodeVariant.fragments.variantSummary2

                                variants.add(
                                    VariantSummaryData(
                                        id = product.id,
                                        sku = product.sku,
                                        name = product.name,
                                        price = product.clinicRetailPrice?.fragments?.money?.let {
                                            DataMappers.toPrice(it)
                                        },
                                        thumbnail = product.thumbnailImageUrl,
                                        labelActive = labelActive
                                    )
                                )
                            }
                        }
                    }
                }

                val pageInfo = products.pageInfo.fragments.paginationInfo

                ret = VariantCountableData(
                    variants = variants,
                    nextCursor = pageInfo.endCursor,
                    hasNextPage = pageInfo.hasNextPage
                )
            }
        }
        return DataMappers.toResult(response, ret)
    }

}
