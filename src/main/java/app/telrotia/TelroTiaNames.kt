package app.telrotia

/**
 * The pet parent's name as the cards show it: first name, then last name.
 */
fun TelroTiaData.displayName(): String = "$firstName $lastName"
