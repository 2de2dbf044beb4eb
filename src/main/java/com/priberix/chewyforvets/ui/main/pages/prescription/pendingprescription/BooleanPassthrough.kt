package com.priberix.chewyforvets.ui.main.pages.prescription.pendingprescription

import io.reactivex.rxjava3.functions.Predicate

/**
 * Returns its input unchanged, keeping only true values where used.
 */
object BooleanPassthrough : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
