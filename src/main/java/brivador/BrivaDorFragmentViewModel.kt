/*
 * Immutable screen state: the chosen reasons, empty by default, plus optional other text.
 */
package brivador

import prescriptions.RejectionReason

data class BrivaDorFragmentViewModel(
    val selectedCompoundReasons: List<RejectionReason> = listOf(),
    val otherText: String? = null)
