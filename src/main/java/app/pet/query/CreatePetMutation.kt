package app.pet.query

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.PetCreateInputType
import app.input.PetInputMarshaller
import app.order.PetDetailFragment

/**
 * Equality and hash depend only on input, so two mutations with equal input match as map keys.
 */
class CreatePetMutation(val input: PetCreateInputType) : Mutation<CreatePetMutation.Data,CreatePetMutation.Data,Operation.Variables> {
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePetMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePetMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreatePetMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<CreatePetMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Transient keeps this object out of Java serialization. The name input is used both as the map
   * key and for the marshalled field, and it must match $input in QUERY_DOCUMENT.
   */
  @Transient val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): MutableMap<String, Any?> = mapOf<String,Any>(Pair("input",input)).toMutableMap()
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("input",PetInputMarshaller(input))
      }
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun composeRequestBody(
    autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String {
    return "0b284d8c0a08a1530f24c50414d9c25cdd7bf99671a3320210719104d3256353"
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Response parsing starts at Data.FIELDS[0], the nullable petCreate object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CreatePetDataMapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * The identity check returns true first; otherwise only input is compared.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (this !== other) {
      if (other is CreatePetMutation) {
        if (input == other.input) {
          return true
        }
      }
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return input.hashCode()
  }

  override fun toString(): String {
    return "CreatePetMutation(input=$input)"
  }

  class CreatePetDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      // A null petCreate in the response yields Data with petCreate set to null.
      return Data(responseReader.readObject(Data.FIELDS[0],PetCreateDtoParser) as PetCreate?)
    }
  }

  companion object {
    /**
     * The operation name and the $input variable here must stay in step with OPERATION_NAME and
     * the variable key.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CreatePet(\$input: PetCreateInputType!) {\n  petCreate(input: \$input) {\n    __typename\n    pet {\n      __typename\n      ...PetDetailFragment\n    }\n  }\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}")
    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CreatePet"
      }
    }
  }

  /**
   * petCreate is nullable, matching the optional flag set to true in its field descriptor.
   */
  class Data(val petCreate: PetCreate?) : Operation.Data {
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller { }

    override fun equals(other: kotlin.Any?): Boolean {
      if (this !== other) {
        if (other is Data) {
          if (petCreate == other.petCreate) {
            return true
          }
        }
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null petCreate hashes to 0, so two Data values with null petCreate stay equal and hash
      // alike.
      return petCreate?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(petCreate=$petCreate)"
    }

    companion object {
      /**
       * petCreate takes its input argument from the variable named input, not from a literal.
       */
      val FIELDS = arrayOf(ResponseField.forObject("petCreate", "petCreate", mapOf(Pair("input",mapOf(Pair("kind","Variable"),Pair("variableName","input")))), true, emptyList()))
    }
  }

  /**
   * Both typename and fragments take part in equals and hashCode.
   */
  class Pet(val typename: String, val fragments: Fragments) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this !== other) {
        if (other is Pet) {
          if (typename == other.typename && fragments == other.fragments) {
            return true
          }
        }
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Combines the two hashes with 31; for example, hashes 5 and 2 give 5 * 31 + 2 = 157.
      return typename.hashCode() * 31 + fragments.hashCode()
    }

    override fun toString(): String {
      return "Pet(__typename=$typename, fragments=$fragments)"
    }

    class Fragments(val petDetailFragment: PetDetailFragment) {
      override fun equals(other: kotlin.Any?): Boolean {
        if (this !== other) {
          if (other is Fragments) {
            if (petDetailFragment == other.petDetailFragment) {
              return true
            }
          }
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return petDetailFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(petDetailFragment=$petDetailFragment)"
      }

      companion object {
        val FIELDS = arrayOf(ResponseField(ResponseField.Type.FRAGMENT,"__typename","__typename",
          emptyMap(),false, emptyList()))
      }
    }

    companion object {
      val FIELDS = arrayOf(ResponseField(ResponseField.Type.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()),ResponseField(ResponseField.Type.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()))
    }
  }

  /**
   * pet is nullable, and its share of the hash falls back to 0 when it is null.
   */
  class PetCreate(val typename: String, val pet: Pet?) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this !== other) {
        if (other is PetCreate) {
          if (typename == other.typename && pet == other.pet) {
            return true
          }
        }
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + (pet?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "PetCreate(__typename=$typename, pet=$pet)"
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 the optional pet, and PetCreateDtoParser
       * reads them in that order.
       */
      val FIELDS = arrayOf(ResponseField(ResponseField.Type.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()),ResponseField(ResponseField.Type.OBJECT,"pet","pet",
        emptyMap(),true, emptyList()))
    }
  }
}
