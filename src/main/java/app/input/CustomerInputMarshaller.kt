package app.input

import e1.f_2
import e1.g_2

class CustomerInputMarshaller(private val `input`: UserCreateInput) : f_2 {
  /**
   * Every field is optional, so an input with nothing set writes no fields at all.
   */
  override fun a(writer: g_2) {
    if (`input`.defaultBillingAddress.b) {
      // If present but null, the address is written as null rather than skipped.
      writer.d("defaultBillingAddress", `input`.defaultBillingAddress.a?.a())
    }
    if (`input`.defaultShippingAddress.b) {
      writer.d("defaultShippingAddress", `input`.defaultShippingAddress.a?.a())
    }
    if (`input`.firstName.b) {
      writer.f("firstName", `input`.firstName.a)
    }
    if (`input`.lastName.b) {
      writer.f("lastName", `input`.lastName.a)
    }
    if (`input`.email.b) {
      writer.f("email", `input`.email.a)
    }
    if (`input`.isActive.b) {
      writer.g("isActive", `input`.isActive.a)
    }
    if (`input`.note.b) {
      writer.f("note", `input`.note.a)
    }
    if (`input`.pimId.b) {
      writer.f("pimId", `input`.pimId.a)
    }
    if (`input`.sendPasswordEmail.b) {
      writer.g("sendPasswordEmail", `input`.sendPasswordEmail.a)
    }
  }
}
