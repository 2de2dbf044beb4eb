/*
 * Lets readList decode each element of productCategories as one object, with the field reads done
 * by ProductCategoryMapper.
 */
package app.categories

import com.apollographql.apollo.api.internal.ResponseReader

object ProductCategoryFieldMapper : (ResponseReader.ListItemReader) -> GetProductCategoriesQuery.ProductCategory {
    override fun invoke(reader: ResponseReader.ListItemReader): GetProductCategoriesQuery.ProductCategory {
        return reader.readObject(ProductCategoryMapper) as GetProductCategoriesQuery.ProductCategory
    }
}
