/*
 * Maps the state to whether any compound reason is selected; the fragment enables the apply button
 * on true and disables it on false.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorFragmentState
import hi.f_2

internal object HasSelectedReasonsMapper : f_2<BrivaDorFragmentState, Boolean> {

  override fun c(value: BrivaDorFragmentState): Boolean {
    return value.selectedCompoundReasons.isNotEmpty()
  }
}
