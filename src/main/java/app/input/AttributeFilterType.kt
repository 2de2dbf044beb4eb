package app.input

/**
 * Attribute filter type
 *
 * @param id Attribute identifier
 * @param valueId Attribute value id
 */
data class AttributeFilterType(
    val id: String,
    val valueId: String
) : c1.j_2
