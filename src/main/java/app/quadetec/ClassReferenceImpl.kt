/*
 * Wraps a Java class so two instances are equal, and hash alike, exactly when their jClass values
 * are equal.
 */
package app.quadetec

class ClassReferenceImpl(override val jClass: Class<*>): ClassHolder {

    override fun equals(other: Any?): Boolean {

        return other is ClassReferenceImpl && jClass == other.jClass
    }

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
            jClass.toString() + " (Kotlin reflection is not available)"
}
