package app.quadetec

import app.core.b_2

/** A declaration container backed by a Java class. */
interface ClassHolder: b_2 {
    /**
     * The Java class whose declarations this container exposes.
     */
    val jClass: Class<*>
}
