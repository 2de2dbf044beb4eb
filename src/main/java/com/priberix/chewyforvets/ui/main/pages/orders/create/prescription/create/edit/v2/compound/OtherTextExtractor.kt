/*
 * Returns the state's otherText and throws NullPointerException when it is null; in the fragment
 * it follows HasOtherTextFilter.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorFragmentState
import hi.f_2

internal object OtherTextExtractor : f_2<BrivaDorFragmentState, String> {

  override fun c(value: BrivaDorFragmentState): String {
    return value.otherText!!
  }
}
