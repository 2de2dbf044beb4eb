/*
 * Converts the other-text field's character sequence into a String and wraps it in an
 * OtherTextChanged event for observeState.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorEvent
import hi.f_2

internal object OtherTextInputMapper : f_2<CharSequence, BrivaDorEvent.OtherTextChanged> {

  override fun c(value: CharSequence): BrivaDorEvent.OtherTextChanged {
    return BrivaDorEvent.OtherTextChanged(value.toString())
  }
}
