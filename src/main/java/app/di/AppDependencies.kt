/*
 * Bundles the Application with an EncryptedPreferences instance so both can be passed around as
 * one object.
 */
package app.di

import android.app.Application
import app.secure.EncryptedPreferences

class AppDependencies(
    val application: Application,
    val appComponent: EncryptedPreferences
)
