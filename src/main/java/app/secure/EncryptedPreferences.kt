/*
 * Stores entries in a private SharedPreferences file with both entry names and values
 * AES-encrypted and Base64-encoded, while presenting the standard SharedPreferences interface. A
 * single AES-256 master key is created on first use. It is wrapped with the public key of the
 * given RSA pair and stored under the plain name "master-key", then unwrapped with the private key
 * on later runs, and getKey caches it. Reads encrypt the requested name, look up the stored text,
 * decrypt it and deserialize the bytes. Writes are buffered by EncryptedEditor until commit or
 * apply, then serialized, encrypted and handed to the platform editor. Change listeners are
 * wrapped so callers receive decrypted names.
 */
package app.secure

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyPair
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * keyPair must hold both halves: the public key wraps a newly created master key and the private
 * key unwraps the stored one.
 */
class EncryptedPreferences(context: Context, val keyPair: KeyPair) : SharedPreferences {

    private val prefs = context.getSharedPreferences("example-preferences", Context.MODE_PRIVATE)
    /**
     * Maps each caller's listener to the wrapper actually registered on prefs, so unregistering
     * can pass that same wrapper object.
     */
    private val listenerMap = HashMap<SharedPreferences.OnSharedPreferenceChangeListener, SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Null until the first getKey call, and again after an editor clear; the next getKey then
     * reloads or recreates the master key.
     */
    private var cachedKey: SecretKey? = null

    /**
     * Creates the key lazily, so constructing the object does no crypto work; later calls reuse
     * the cached key.
     */
    fun getKey(): SecretKey {
        if (cachedKey == null) {
            try {
                cachedKey = loadOrCreateKey(keyPair)
            } catch (e: GeneralSecurityException) {
                throw RuntimeException("Couldn't initialize crypto", e)
            }

        }
        return cachedKey!!
    }

    @Throws(Exception::class)
    fun loadOrCreateKey(rsaPair: KeyPair): SecretKey {
        // Try to load the existing key
        val masterKeyEncoded = prefs.getString("master-key", null)
        // If unwrapping fails for any reason, such as a different private key or corrupt Base64,
        // the exception is swallowed and a new key replaces the old one below, which erases every
        // stored value.
        if (masterKeyEncoded != null) {
            try {
                // Key exists, so decrypt this using our private key
                val masterKeyWrapped = Base64.decode(masterKeyEncoded, Base64.NO_WRAP)
                val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                rsaCipher.init(Cipher.UNWRAP_MODE, rsaPair.private)
                return rsaCipher.unwrap(masterKeyWrapped, "AES", Cipher.SECRET_KEY) as SecretKey
            } catch (ignored: Exception) {
                // Fall through and create a new key
            }

        }

        // Generate a new key and encrypt it using the public key
        val publicKey = rsaPair.public
        val aesKeyGenerator = KeyGenerator.getInstance("AES")
        aesKeyGenerator.init(256)
        val aesKey = aesKeyGenerator.generateKey()
        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsaCipher.init(Cipher.WRAP_MODE, publicKey)
        val wrapped = rsaCipher.wrap(aesKey)

        // Clear all stored values and save this key
        prefs.edit().clear().apply()
        prefs.edit().putString("master-key", Base64.encodeToString(wrapped, Base64.NO_WRAP)).apply()
        return aesKey
    }

    /**
     * Entry names are encrypted too; lookups in getEncryptedBytes and contains depend on
     * encrypting the same name under the same key giving the same text that putObject stored the
     * entry under.
     */
    fun encryptKey(key: String): String {
        return Base64.encodeToString(encrypt(key.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
    }

    fun encrypt(value: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, getKey())
        return cipher.doFinal(value)
    }

    fun decryptString(value: String): String {
        val encrypted = Base64.decode(value, Base64.NO_WRAP)
        val decrypted = decrypt(encrypted)
        return String(decrypted, Charset.forName("UTF-8"))
    }

    @Throws(Exception::class)
    fun decrypt(value: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, getKey())
        return cipher.doFinal(value)
    }

    /**
     * Turns a plain entry name into the decrypted serialized bytes of its value, or null;
     * decryption or Base64 errors propagate to the caller.
     */
    @Throws(Exception::class)
    fun getEncryptedBytes(encryptKey: String): ByteArray? {
        val encryptedKey = encryptKey(encryptKey)
        val encrypted = prefs.getString(encryptedKey, null)
        // A missing entry and an empty stored string are both treated as absent.
        return if (encrypted == null || TextUtils.isEmpty(encrypted)) {
            null
        } else decrypt(Base64.decode(encrypted, Base64.NO_WRAP))

    }

    override fun getAll(): Map<String, *> {
        val all = prefs.all
        val result = HashMap<String, Any>(all.size)
        // Each stored name is decrypted and then re-encrypted by getEncryptedBytes to fetch its
        // value; any entry that fails to decrypt or deserialize is silently left out of the
        // result.
        for (keyEncrypted in all.keys) {
            try {
                if ("master-key" == keyEncrypted) {
                    continue
                }
                val key = decryptString(keyEncrypted)
                val encryptedBytes = getEncryptedBytes(key)
                if (encryptedBytes != null) {
                    result[key] = SerializationUtils.deserialize(encryptedBytes)
                }
            } catch (ignored: Exception) {
            }

        }
        return result
    }

    /**
     * Every getter returns the default both for a missing entry and for any failure, including a
     * stored value of another type.
     */
    override fun getString(key: String, defValue: String?): String? {
        var value = defValue
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                value = SerializationUtils.deserialize(encryptedBytes) as String?
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        var value: Set<String>? = defValues
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                @Suppress("UNCHECKED_CAST")
                value = SerializationUtils.deserialize(encryptedBytes) as Set<String>?
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    /**
     * Any stored Number is accepted and narrowed, so a Long of 5_000_000_000 read here gives
     * 705032704.
     */
    override fun getInt(key: String, defValue: Int): Int {
        var value = defValue
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                value = (SerializationUtils.deserialize(encryptedBytes) as Number).toInt()
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    override fun getLong(key: String, defValue: Long): Long {
        var value = defValue
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                value = (SerializationUtils.deserialize(encryptedBytes) as Number).toLong()
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    override fun getFloat(key: String, defValue: Float): Float {
        var value = defValue
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                value = (SerializationUtils.deserialize(encryptedBytes) as Number).toFloat()
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    /**
     * Only a stored Boolean is accepted; anything else fails the cast and the default is returned.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        var value = defValue
        try {
            val encryptedBytes = getEncryptedBytes(key)
            if (encryptedBytes != null) {
                value = SerializationUtils.deserialize(encryptedBytes) as Boolean
            }
        } catch (ignored: Exception) {
        }

        return value
    }

    /**
     * Checks only that the encrypted name exists, without decrypting the value; any encryption
     * failure reports false.
     */
    override fun contains(key: String): Boolean {
        try {
            return prefs.contains(encryptKey(key))
        } catch (e: Exception) {
            return false
        }

    }

    override fun edit(): SharedPreferences.Editor {
        return EncryptedEditor()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // The platform reports the encrypted name; the wrapper hides master-key changes, decrypts
        // the name, and passes this wrapper object as the preferences, so the caller never sees
        // ciphertext.
        val wrapper = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, encryptedKey ->
            if ("master-key" == encryptedKey) {
                return@OnSharedPreferenceChangeListener
            }
            try {
                val key = decryptString(encryptedKey)
                listener.onSharedPreferenceChanged(this@EncryptedPreferences, key)
            } catch (ignored: Exception) {
            }
        }
        listenerMap[listener] = wrapper
        prefs.registerOnSharedPreferenceChangeListener(wrapper)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listenerMap.remove(listener))
    }

    @Suppress("ApplySharedPref")
    inner class EncryptedEditor @SuppressLint("CommitPrefEdits")
    /**
     * Nothing reaches the file until commit or apply; until then, puts, removals and clear are
     * only recorded.
     */
    constructor() : SharedPreferences.Editor {

        private val delegate: SharedPreferences.Editor = prefs.edit()
        /**
         * Holds plain names and unencrypted values; a later put for the same name replaces an
         * earlier one.
         */
        private val pendingPuts = HashMap<String, Any?>()
        private val pendingRemovals = ArrayList<String>()
        private var clearRequested: Boolean = false


        /**
         * Encrypts the name, serializes the value with Java serialization, encrypts those bytes
         * and writes the Base64 text to the platform editor; a null value is serialized as null.
         */
        @Throws(Exception::class)
        fun putObject(key: String, value: Serializable?): EncryptedEditor {
            var key = key
            key = encryptKey(key)

            if (!TextUtils.isEmpty(key)) {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                var out: ObjectOutputStream? = null
                try {
                    out = ObjectOutputStream(byteArrayOutputStream)
                    out.writeObject(value)
                } catch (e: IOException) {
                    throw SerializationUtils.SerializationException(e)
                } finally {
                    try {
                        out?.close()
                    } catch (ignored: IOException) {
                    }
                }
                val byteArray = byteArrayOutputStream.toByteArray()
                val serializedEncrypted = Base64.encodeToString(encrypt(byteArray), Base64.NO_WRAP)
                delegate.putString(key, serializedEncrypted)
            }
            return EncryptedEditor@ this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pendingPuts[key] = value
            return this
        }

        override fun putStringSet(key: String, values: Set<String>): SharedPreferences.Editor {
            // Copied into a HashSet so the buffered value is serializable and unaffected by later
            // changes to the caller's set.
            pendingPuts[key] = HashSet(values)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pendingPuts[key] = value
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pendingPuts[key] = value
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pendingPuts[key] = value
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pendingPuts[key] = value
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            pendingRemovals.add(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            clearRequested = true
            return this
        }

        override fun commit(): Boolean {
            commitPending()
            // Returns the platform editor's synchronous result; the buffered work is done first by
            // commitPending.
            return delegate.commit()
        }

        /**
         * Order is clear, then removals, then puts, so a name both removed and put in one edit
         * ends up holding the put value.
         */
        fun commitPending() {
            // Captured before the flag is reset so the master-key restore at the end still runs;
            // the platform editor applies a clear before any puts, so that restored entry survives
            // the clear.
            val clearing = clearRequested
            if (clearRequested) {
                delegate.clear()
                // The clear is not yet written, so the next getKey still finds the stored master
                // key and unwraps the same key for the puts below.
                cachedKey = null // Drop the cached key after a clear operation
                clearRequested = false
            }

            for (key in pendingRemovals) {
                try {
                    delegate.remove(encryptKey(key))
                } catch (ignored: Exception) {
                }

            }

            // A value that is not Serializable fails the cast, and that failure, like an
            // encryption error, silently drops just that entry.
            for ((key, value) in pendingPuts) {
                try {
                    putObject(key, value as Serializable?)
                } catch (ignored: Exception) {
                }

            }
            // Emptying the buffer means a second commit on this editor does not write these values
            // again.
            pendingPuts.clear()
            // Keep the stored master key (made just now if the puts needed one), so values put in
            // this edit stay readable.
            if (clearing) prefs.getString("master-key", null)?.let { delegate.putString("master-key", it) }
        }

        /**
         * Same buffered work as commit, but the platform editor writes asynchronously and reports
         * no result.
         */
        override fun apply() {
            commitPending()
            delegate.apply()
        }

    }
}
