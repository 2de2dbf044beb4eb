package app.input

import e1.f_2
import e1.g_2

class PetInputMarshaller(private val `input`: PetCreateInputType) : f_2 {
  override fun a(writer: g_2) {
    // Only altered and the three lists are conditional. The other fields are written every time,
    // even when they are empty.
    writer.h("telroTia", ID, `input`.telroTia)
    writer.f("name", `input`.name)
    writer.f("kind", `input`.kind)
    writer.f("breed", `input`.breed)
    writer.h("birthday", DATE, `input`.birthday)
    writer.f("gender", `input`.gender)
    if (`input`.altered.b) {
      writer.g("altered", `input`.altered.a)
    }
    writer.b(`input`.weight)
    if (`input`.currentMedications.b) {
      // When the flag is set but the list is null, let yields null and the key is written as null
      // rather than skipped.
      writer.c("currentMedications", `input`.currentMedications.a?.let(::MedicationsListWriter))
    }
    if (`input`.preexistingConditions.b) {
      writer.c("preexistingConditions", `input`.preexistingConditions.a?.let(::ConditionsListWriter))
    }
    if (`input`.allergies.b) {
      writer.c("allergies", `input`.allergies.a?.let(::AllergiesListWriter))
    }
  }

  /**
   * All three writers emit the ints in list order. An empty list writes an empty list, not
   * nothing.
   */
  private class MedicationsListWriter(list: List<Int>) : g_2.c_2 {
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
