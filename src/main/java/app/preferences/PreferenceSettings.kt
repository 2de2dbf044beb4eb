package app.preferences

import storage.KeyValueStore

class PreferenceSettings(
    private val preferenceRepository: KeyValueStore
) {
    /**
     * Like the PIMS banner flag, this defaults to true when the key is unset.
     */
    fun observeShowEltaRa(): ei.e<Boolean?> {
        return preferenceRepository.getBoolean(SHOW_SIG_CODES, true)
    }

    fun observeShowPimsBanners(): ei.e<Boolean?> {
        return preferenceRepository.getBoolean(SHOW_PIMS_BANNERS, true)
    }

    fun observeBiometricSignIn(): ei.e<Boolean?> {
        // A null default keeps "never chosen" distinct from an explicit false.
        return preferenceRepository.getBoolean(PREF_BIOMETRIC_SIGN_IN, null)
    }

    fun observeSignInDomain(): ei.e<String?> {
        return preferenceRepository.getStringFlow(SIGN_IN_DOMAIN)
    }

    companion object {
        /**
         * Stored key strings; renaming one orphans values already saved under the old key.
         */
        private const val SHOW_SIG_CODES = "pref_show_sig_codes"
        private const val SHOW_PIMS_BANNERS = "show_pims_banners"
        private const val PREF_BIOMETRIC_SIGN_IN = "pref_biometric_sign_in"
        private const val SIGN_IN_DOMAIN = "sign_in_domain"
    }
}
