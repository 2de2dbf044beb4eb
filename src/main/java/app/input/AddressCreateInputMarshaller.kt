package app.input

import e1.f_2
import e1.g_2

class AddressCreateInputMarshaller(private val `input`: AddressCreateInput) : f_2 {
  /**
   * Optional fields are written only when their b flag is true. Otherwise the key is left out
   * entirely, not written as null.
   */
  override fun a(writer: g_2) {
    if (`input`.firstName.b) {
      writer.f("firstName", `input`.firstName.a)
    }
    if (`input`.lastName.b) {
      writer.f("lastName", `input`.lastName.a)
    }
    if (`input`.companyName.b) {
      writer.f("companyName", `input`.companyName.a)
    }
    if (`input`.streetAddress1.b) {
      writer.f("streetAddress1", `input`.streetAddress1.a)
    }
    if (`input`.streetAddress2.b) {
      writer.f("streetAddress2", `input`.streetAddress2.a)
    }
    if (`input`.city.b) {
      writer.f("city", `input`.city.a)
    }
    if (`input`.cityArea.b) {
      writer.f("cityArea", `input`.cityArea.a)
    }
    if (`input`.postalCode.b) {
      writer.f("postalCode", `input`.postalCode.a)
    }
    if (`input`.country.b) {
      writer.f("country", `input`.country.a)
    }
    if (`input`.countryArea.b) {
      writer.f("countryArea", `input`.countryArea.a)
    }
    if (`input`.phone.b) {
      writer.f("phone", `input`.phone.a)
    }
    if (`input`.pimId.b) {
      writer.f("pimId", `input`.pimId.a)
    }
    if (`input`.retailerId.b) {
      // The key written here differs from the property name, so renaming the property leaves the
      // key unchanged.
      writer.f("chewyId", `input`.retailerId.a)
    }
    // userId is not wrapped, so it is always written, typed as ID.
    writer.h("userId", ID, `input`.userId)
    if (`input`.setAsDefaultShipping.b) {
      writer.g("setAsDefaultShipping", `input`.setAsDefaultShipping.a)
    }
  }
}
