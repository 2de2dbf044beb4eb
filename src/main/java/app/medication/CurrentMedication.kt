/*
 * Holds a medication name and an optional id with value semantics: equality and hashing both use
 * exactly these two fields.
 */
package app.medication

class CurrentMedication(
    val name: String,
    val medicationId: Int?
){
    override fun toString(): String {
        return "CurrentMedication(name=$name, id=$medicationId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CurrentMedication
                && name == other.name
                && medicationId == other.medicationId
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null id hashes to 0, so it still combines normally.
        result = 31 * result + medicationId.hashCode()
        return result
    }
}
