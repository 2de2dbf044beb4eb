package app.input

/**
 * Facet filter type
 *
 * @param keyId Facet key id
 * @param valueIds List of facet value ids
 */
data class FacetFilterType(
    val keyId: String,
    val valueIds: List<String>
) : c1.j_2
