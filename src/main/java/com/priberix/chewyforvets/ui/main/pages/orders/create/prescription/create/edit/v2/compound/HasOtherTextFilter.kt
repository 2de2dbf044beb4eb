/*
 * True when the state's otherText is non-null, even if empty or blank; the fragment applies it
 * before OtherTextExtractor.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.prescription.create.edit.v2.compound

import brivador.BrivaDorFragmentState
import hi.g_2

internal object HasOtherTextFilter : g_2<BrivaDorFragmentState> {

  override fun b(value: BrivaDorFragmentState): Boolean {
    return value.otherText != null
  }
}
