/*
 * Function object that returns a current medication's name, possibly null.
 */
package app.pet

import app.medication.CurrentMedication

object MedicationNameSelector : (CurrentMedication) -> String? {
  override fun invoke(p1: CurrentMedication) = p1.name
}
