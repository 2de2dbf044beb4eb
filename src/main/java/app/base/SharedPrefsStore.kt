package app.base

import android.content.SharedPreferences
import storage.KeyValueStore

internal class SharedPrefsStore(
    private val prefs: SharedPreferences,
    private val config: ac.c_2
) : KeyValueStore {

    /**
     * A missing key and a stored null both come back as "", so callers cannot tell an absent value
     * from an empty one.
     */
    override fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    override fun clear() {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the change.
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

    override fun getStringFlow(key: String): ei.e<String> {
        val values = ac.b_2(config.a, key, "", ac.d_2.a, config.b).e
        return kh.a_2(values).c()
    }

    override fun getBoolean(key: String, default: Boolean?): ei.e<Boolean> {
        // A null default is stored as false.
        val values = ac.b_2(config.a, key, default ?: false, ac.a_2.a, config.b).e
        return kh.a_2(values).c()
    }

}
