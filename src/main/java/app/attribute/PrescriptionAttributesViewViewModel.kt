/*
 * The reducer keeps values.size at or below maxNumberOfValues, which starts at 0.
 */
package app.attribute

import data.catalog.AttributeValueType

data class PrescriptionAttributesViewViewModel(
        val productId: String? = null,
        val values : List<AttributeValueType> = listOf(),
        val maxNumberOfValues : Int = 0,
        val displayedText : String = "")
