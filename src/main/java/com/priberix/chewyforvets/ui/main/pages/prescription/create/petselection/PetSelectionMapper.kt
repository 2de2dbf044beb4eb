/*
 * An RxJava Function that ignores each BigButtonItem and always returns the SelectPetState given
 * at construction.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.create.petselection

import buttons.BigButtonItem
import io.reactivex.functions.Function
import app.draftorder.customer.SelectPetState

class PetSelectionMapper(val source: SelectPetState) :
        Function<BigButtonItem, SelectPetState> {
    override fun apply(t: BigButtonItem): SelectPetState = source
}
