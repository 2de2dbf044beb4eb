package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PetInputMarshaller(private val `input`: PetCreateInputType) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Only altered and the three lists are conditional. The other fields are written every time,
    // even when they are empty.
    writer.writeCustom("telroTia", GraphQlTypes.ID, `input`.telroTia)
    writer.writeString("name", `input`.name)
    writer.writeString("kind", `input`.kind)
    writer.writeString("breed", `input`.breed)
    writer.writeCustom("birthday", GraphQlTypes.DATE, `input`.birthday)
    writer.writeString("gender", `input`.gender)
    if (`input`.altered.defined) {
      writer.writeBoolean("altered", `input`.altered.value)
    }
    writer.writeDouble("weight", `input`.weight)
    if (`input`.currentMedications.defined) {
      // When the flag is set but the list is null, let yields null and the key is written as null
      // rather than skipped.
      writer.writeList("currentMedications", `input`.currentMedications.value?.let(::MedicationsListWriter))
    }
    if (`input`.preexistingConditions.defined) {
      writer.writeList("preexistingConditions", `input`.preexistingConditions.value?.let(::ConditionsListWriter))
    }
    if (`input`.allergies.defined) {
      writer.writeList("allergies", `input`.allergies.value?.let(::AllergiesListWriter))
    }
  }

  /**
   * All three writers emit the ints in list order. An empty list writes an empty list, not
   * nothing.
   */
  private class MedicationsListWriter(list: List<Int>) : InputFieldWriter.ListWriter {
    private val list: List<Int>

    init {
      this.list = list
    }

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      for (it: Int? in this.list) {
        listItemWriter.writeInt(it)
      }
    }
  }

  private class ConditionsListWriter(list: List<Int>) : InputFieldWriter.ListWriter {
    private val list: List<Int>

    init {
      this.list = list
    }

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      for (it: Int? in this.list) {
        listItemWriter.writeInt(it)
      }
    }
  }

  private class AllergiesListWriter(list: List<Int>) : InputFieldWriter.ListWriter {
    private val list: List<Int>

    init {
      this.list = list
    }

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      for (it: Int? in this.list) {
        listItemWriter.writeInt(it)
      }
    }
  }
}
