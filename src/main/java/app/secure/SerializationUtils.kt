/*
 * Rebuilds an object from bytes with Java deserialisation and turns read or class-lookup failures
 * into one unchecked exception.
 */
package app.secure

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * Java deserialisation of the values that EncryptedPreferences stores.
 */
object SerializationUtils {
    fun deserialize(bytes: ByteArray): Any = try {
        // Exactly one object is read, and use closes the stream afterwards.
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    } catch (e: IOException) {
        throw SerializationException(e)
    } catch (e: ClassNotFoundException) {
        throw SerializationException(e)
    }

    class SerializationException(cause: Throwable) : RuntimeException(cause)
}
