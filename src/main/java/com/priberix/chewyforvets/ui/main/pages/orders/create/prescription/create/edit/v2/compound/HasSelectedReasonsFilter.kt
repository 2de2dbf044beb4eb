/*
 * True when at least one compound reason is selected; the fragment applies it to the state emitted
 * on an apply-button click.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorFragmentState
import hi.g_2

internal object HasSelectedReasonsFilter : g_2<BrivaDorFragmentState> {

  override fun b(value: BrivaDorFragmentState): Boolean {
    return value
      .selectedCompoundReasons
      .isNotEmpty()
  }
}
