package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Facet filter type
 *
 * @param keyId Facet key id
 * @param valueIds List of facet value ids
 */
data class FacetFilterType(
    val keyId: String,
    val valueIds: List<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = KeyValueIdsMarshaller(this)
}
