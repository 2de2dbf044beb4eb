/*
 * Writes a PetCreateInputType through writer calls. name, kind, breed, gender and weight are
 * written every time, and telroTia and birthday are written as custom ID and DATE scalars. altered
 * and the three Int lists are written only when defined. Each list is wrapped in a private writer
 * class that passes its items one by one to the item writer.
 */
package app.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import e1.f_2
import e1.g_2
import ei.*

class PetInputMarshaller(private val `input`: PetCreateInputType) : f_2 {
  override fun a(writer: g_2) {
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
      // Because of value?.let, a defined but null list passes null to writeList rather than a
      // writer over an empty list.
      writer.writeList("currentMedications", `input`.currentMedications.value?.let(::MedicationsListWriter))
    }
    if (`input`.preexistingConditions.defined) {
      writer.writeList("preexistingConditions", `input`.preexistingConditions.value?.let(::ConditionsListWriter))
    }
    if (`input`.allergies.defined) {
      writer.writeList("allergies", `input`.allergies.value?.let(::AllergiesListWriter))
    }
  }

  private class MedicationsListWriter(list: List<Int>) : g_2.c_2 {
    private val list: List<Int>

    init {
      this.list = list
    }

    /**
     * Visits the items in list order; all three list writer classes use this same loop and differ
     * only in name.
     */
    override fun a(listItemWriter: g_2.b_2) {
      for (it: Int? in this.list) {
        listItemWriter.c(it)
      }
    }
  }

  private class ConditionsListWriter(list: List<Int>) : g_2.c_2 {
    private val list: List<Int>

    init {
      this.list = list
    }

    override fun a(listItemWriter: g_2.b_2) {
      for (it: Int? in this.list) {
        listItemWriter.c(it)
      }
    }
  }

  private class AllergiesListWriter(list: List<Int>) : g_2.c_2 {
    private val list: List<Int>

    init {
      this.list = list
    }

    override fun a(listItemWriter: g_2.b_2) {
      for (it: Int? in this.list) {
        listItemWriter.c(it)
      }
    }
  }
}
