package app.input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Attribute filter type
 *
 * @param id Attribute identifier
 * @param valueId Attribute value id
 */
data class AttributeFilterType(
    val id: String,
    val valueId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = KeyMarshaller(this)
}
