package app.preferences

/**
 * The client profile reads PreferenceSettings under this name.
 */
typealias PreferenceRepository = PreferenceSettings
