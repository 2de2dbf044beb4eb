/*
 * Function object that returns a pre-existing condition's name, possibly null.
 */
package app.pet

import condition.PreExistingCondition

object ConditionNameSelector : (PreExistingCondition) -> String? {
  override fun invoke(p1: PreExistingCondition) = p1.name
}
