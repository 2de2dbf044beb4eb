/*
 * Stores strings and booleans in SharedPreferences for the KeyValueStore interface. Writes go
 * through apply, which updates memory at once and writes to disk in the background. Reactive reads
 * come from RxSharedPreferences, bridged from RxJava 2 to RxJava 3 and kept at the latest value
 * when the consumer is slow.
 */
package app.base

import android.content.SharedPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import storage.KeyValueStore

internal class SharedPrefsStore(
    private val prefs: SharedPreferences,
    private val config: RxSharedPreferences
) : KeyValueStore {

    /**
     * A missing key returns "", so a missing value and a stored empty string look the same.
     */
    override fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    override fun clear() {
        prefs.edit()
            .clear()
            .apply()
    }

    override fun putString2(key: String, value: String) {
        prefs.edit()
            .putString(key, value)
            .apply()
    }
    override fun putBoolean2(key: String, value: Boolean) {
        prefs.edit()
            .putBoolean(key, value)
            .apply()
    }

    /** A null value removes the key, as SharedPreferences.Editor.putString(key, null) does. */
    override fun putString(key: String, value: String?) {
        if (value == null) prefs.edit().remove(key).apply() else putString2(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)

    /**
     * Emits the current value, or "" when the key is missing, and then each later change.
     */
    override fun getStringFlow(key: String): Flowable<String?> {
        val values = config.getString(key, "").asObservable()
        return RxJavaBridge.toV3Observable(values).toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * A null default is treated as false.
     */
    override fun getBoolean(key: String, default: Boolean?): Flowable<Boolean?> {
        val values = config.getBoolean(key, default ?: false).asObservable()
        return RxJavaBridge.toV3Observable(values).toFlowable(BackpressureStrategy.LATEST)
    }

}
