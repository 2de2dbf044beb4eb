package app.user

/**
 * The client's first and last name, read as a property as the order details screen does.
 */
val UserDetails.fullName: String get() = getFullName()
