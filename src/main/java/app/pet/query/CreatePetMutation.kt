/*
 * Defines the CreatePet GraphQL mutation around one input object. The variables expose that input
 * both as a map and through a marshaller, and the overrides return the mutation text, the
 * operation name, a constant string and a new response mapper. CreatePetDataMapper reads the
 * response into Data, whose nullable petCreate holds a typename and an optional Pet wrapping its
 * PetDetailFragment. The FIELDS arrays list the response fields that parsers read by index, and
 * equality and hashing use only constructor values.
 */
package app.pet.query

import app.input.PetCreateInputType
import app.input.PetInputMarshaller
import app.order.PetDetailFragment
import ei.*

class CreatePetMutation(val input: PetCreateInputType) : c1.k<CreatePetMutation.Data,CreatePetMutation.Data,c1.l_2.b_2> {
  // Built once per instance; its two overrides expose the same single input entry, one as a map
  // and one as a marshaller.
  @Transient val variables: c1.l_2.b_2 = object : c1.l_2.b_2() {
    // toMutableMap copies into a new map, so callers can change the result without touching the
    // read-only mapOf instance.
    override fun c(): MutableMap<String,Any> = mapOf<String,Any>(Pair("input",input)).toMutableMap()
    override fun b(): e1.f_2 = object : e1.f_2 {
      override fun a(writer: e1.g_2) {
        // The key "input" matches the $input variable in QUERY_DOCUMENT and the variableName in
        // Data.FIELDS.
        writer.d("input",PetInputMarshaller(input))
      }
    }
  }

  override fun a(): c1.m_2 {
    return OPERATION_NAME
  }

  override fun e(): String {
    return QUERY_DOCUMENT
  }

  override fun d(
    autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: c1.r_2
  ): ck.h_2 {
    return a.c_2.A(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  override fun b(): String {
    return "0b284d8c0a08a1530f24c50414d9c25cdd7bf99671a3320210719104d3256353"
  }

  override fun f(): c1.l_2.b_2 = variables

  // Each call returns a new mapper that holds no state.
  override fun c(): e1.k<Data> = CreatePetDataMapper()

  override fun g(data: Data): Data = data

  // Identity short-circuits to true; otherwise only a CreatePetMutation with an equal input
  // matches, which agrees with hashCode using input alone.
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

  class CreatePetDataMapper : e1.k<Data> {
    override fun a(responseReader: e1.l_2): Data {
      // A null object stays null through the cast, while a non-PetCreate value would throw
      // ClassCastException.
      return Data(responseReader.readObject(Data.FIELDS[0],PetCreateDtoParser) as PetCreate?)
    }
  }

  companion object {
    /**
     * The mutation selects petCreate.pet and spreads PetDetailFragment, which in turn spreads
     * PetSummaryFragment, so the pet selection covers the fields of both fragments.
     */
    val QUERY_DOCUMENT = a.d_2.H("mutation CreatePet(\$input: PetCreateInputType!) {\n  petCreate(input: \$input) {\n    __typename\n    pet {\n      __typename\n      ...PetDetailFragment\n    }\n  }\n}\nfragment PetDetailFragment on Pet {\n  __typename\n  ...PetSummaryFragment\n  birthday\n  gender\n  altered\n  preexistingConditions {\n    __typename\n    id\n    name\n  }\n  currentMedications {\n    __typename\n    id\n    name\n  }\n  allergies {\n    __typename\n    id\n    name\n  }\n}\nfragment PetSummaryFragment on Pet {\n  __typename\n  id\n  active\n  name\n  weight\n  breed {\n    __typename\n    id\n    name\n  }\n  kind {\n    __typename\n    id\n    name\n  }\n  telroTia {\n    __typename\n    id\n    firstName\n    lastName\n    email\n  }\n}")
    val OPERATION_NAME: c1.m_2 = object : c1.m_2 {
      override fun a(): String {
        return "CreatePet"
      }
    }
  }

  class Data(val petCreate: PetCreate?) : c1.l_2.a_2 {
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
      // A null petCreate hashes to 0, in line with equals treating two nulls as equal.
      return petCreate?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(petCreate=$petCreate)"
    }

    companion object {
      /**
       * The argument map passes the mutation's input by variable name, not by value, as
       * petCreate's input argument.
       */
      val FIELDS = arrayOf(c1.p_2(c1.p_2.e.OBJECT,"petCreate","petCreate",mapOf(Pair("input",mapOf(Pair("kind","Variable"),Pair("variableName","input")))),true, emptyList()))
    }
  }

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
      // Uses the standard 31-multiplier combination; for example, a typename hash of 5 and a
      // fragments hash of 2 give 5 * 31 + 2 = 157.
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
        val FIELDS = arrayOf(c1.p_2(c1.p_2.e.FRAGMENT,"__typename","__typename",
          emptyMap(),false, emptyList()))
      }
    }

    companion object {
      val FIELDS = arrayOf(c1.p_2(c1.p_2.e.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()),c1.p_2(c1.p_2.e.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()))
    }
  }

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
      // A null pet contributes 0; for example, a typename hash of 7 with no pet gives 217.
      return typename.hashCode() * 31 + (pet?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "PetCreate(__typename=$typename, pet=$pet)"
    }

    companion object {
      /**
       * Index 0 is the typename string and index 1 the nullable pet object, which is the order
       * PetCreateDtoParser reads them in.
       */
      val FIELDS = arrayOf(c1.p_2(c1.p_2.e.STRING,"__typename","__typename",
        emptyMap(),false, emptyList()),c1.p_2(c1.p_2.e.OBJECT,"pet","pet",
        emptyMap(),true, emptyList()))
    }
  }
}
