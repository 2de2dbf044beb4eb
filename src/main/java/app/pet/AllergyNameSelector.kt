/*
 * Function object that returns an allergy's name, which may be null.
 */
package app.pet

import allergy.Allergy

object AllergyNameSelector : (Allergy) -> String? {
  override fun invoke(p1: Allergy) = p1.name
}
