package conditions

/**
 * A pet's pre-existing condition as the pet form lists it.
 */
typealias Condition = condition.PreExistingCondition
