/*
 * Maps every Unit input to the SelectPetViewModel given at construction, returning that same
 * instance each time.
 */
package com.priberix.chewyforvets.ui.main.pages.orders.create.select

import app.order.events.SelectPetViewModel

import hi.f_2

class ConstantMapper<T, R>(val value: SelectPetViewModel) : f_2<Unit, SelectPetViewModel> {

    override fun c(i: Unit): SelectPetViewModel {
        return value
    }

}
