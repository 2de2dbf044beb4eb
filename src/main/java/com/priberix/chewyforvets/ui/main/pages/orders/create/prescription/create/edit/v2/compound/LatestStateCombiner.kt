/*
 * Drops the Unit input and returns the state exactly as given, so the apply observer receives a
 * state rather than a click value.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorFragmentState
import hi.b_2

internal object LatestStateCombiner :
  b_2<Unit, BrivaDorFragmentState, BrivaDorFragmentState> {

  override fun a(t: Unit, e: BrivaDorFragmentState): BrivaDorFragmentState {
    return e
  }
}
