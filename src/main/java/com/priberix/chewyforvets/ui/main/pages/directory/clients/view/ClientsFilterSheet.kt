package com.priberix.chewyforvets.ui.main.pages.directory.clients.view

import android.widget.RadioButton
import androidx.navigation.j_2
import app.binding.OrderSummaryBinding
import relay.ValueRelay
import util.OptionalValue

/*
 * The clients active/inactive filter sheet is j_2 built from a Context (kind 4): first is the
 * relay of the chosen filter, second the sheet's binding, third its dialog.
 */

/**
 * The chosen filter: true active, false inactive, an empty value for both.
 */
@Suppress("UNCHECKED_CAST")
val j_2.activeFilterRelay: ValueRelay<OptionalValue<Boolean>>
    get() = first as ValueRelay<OptionalValue<Boolean>>

val j_2.filterBinding: OrderSummaryBinding
    get() = second as OrderSummaryBinding

val j_2.filterDialog: Any
    get() = third

/*
 * In the sheet's binding the radio buttons sit in price (active) and divider (inactive).
 */
val OrderSummaryBinding.activeRadioButton: RadioButton
    get() = price as RadioButton

val OrderSummaryBinding.inactiveRadioButton: RadioButton
    get() = divider as RadioButton
