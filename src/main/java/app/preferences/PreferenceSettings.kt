/*
 * Wraps one KeyValueStore, exposes it under two property names, and turns four fixed keys into
 * Flowable streams of their stored values.
 */
package app.preferences

import io.reactivex.rxjava3.core.Flowable
import storage.KeyValueStore
import ei.*

class PreferenceSettings(
    private val preferenceRepository: KeyValueStore
) {
    /** The store, as the session code (repository) and the account page (store) reach it. */
    val repository: KeyValueStore get() = preferenceRepository

    val store: KeyValueStore get() = preferenceRepository

    fun observeShowEltaRa(): Flowable<Boolean?> {
        // Reads the key pref_show_sig_codes, passing true as the default.
        return preferenceRepository.getBoolean(SHOW_SIG_CODES, true)
    }

    fun observeShowPimsBanners(): Flowable<Boolean?> {
        return preferenceRepository.getBoolean(SHOW_PIMS_BANNERS, true)
    }

    fun observeBiometricSignIn(): Flowable<Boolean?> {
        // Passes null rather than true as the default, so this stream may carry null and
        // subscribers must handle it.
        return preferenceRepository.getBoolean(PREF_BIOMETRIC_SIGN_IN, null)
    }

    fun observeSignInDomain(): Flowable<String?> {
        return preferenceRepository.getStringFlow(SIGN_IN_DOMAIN)
    }

    companion object {
        /**
         * These strings are the stored key names; changing one leaves values saved under the old
         * key unread.
         */
        private const val SHOW_SIG_CODES = "pref_show_sig_codes"
        private const val SHOW_PIMS_BANNERS = "show_pims_banners"
        private const val PREF_BIOMETRIC_SIGN_IN = "pref_biometric_sign_in"
        private const val SIGN_IN_DOMAIN = "sign_in_domain"
    }
}
