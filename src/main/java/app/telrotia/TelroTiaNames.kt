package app.telrotia

/**
 * The pet parent's name as the cards show it: first name, then last name.
 */
fun TelroTiaData.displayName(): String = "$firstName $lastName"

/**
 * displayName() as a property, as the pet profile reads it.
 */
val TelroTiaData.fullName: String get() = displayName()
