package app.welrito.auth

import app.prescription.ui.component1
import app.prescription.ui.component2
import app.prescription.ui.component3
import java.util.Date

/* The authorization form's date picker reads a parsed date as year, month and day. */
val Date?.first: Int get() = component1()
val Date?.second: Int get() = component2()
val Date?.third: Int get() = component3()
