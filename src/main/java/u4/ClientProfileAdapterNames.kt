package u4

import app.user.UserDetails

/* The client's values under the names the client profile's rows read them by. */

val UserDetails.fullName: String get() = getFullName()

val UserDetails.active: Boolean get() = isActive
