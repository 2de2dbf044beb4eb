/*
 * Passes only values that are Boolean true; the input must be a Boolean for the cast to work.
 */
package com.priberix.chewyforvets.ui.main.pages.prescription.prescriptiondetails

import hi.g_2

object TrueValueFilter : g_2<Any> {
    override fun b(value: Any?): Boolean {
        val isEnabled = value as Boolean
        return isEnabled
    }
}
