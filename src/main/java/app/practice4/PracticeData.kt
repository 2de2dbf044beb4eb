/*
 * Describes a practice with a required id, name and minimum supported Version, and a nullable
 * short name, environment, permissions and settings.
 */
package app.practice4

import app.practice.model.Version

data class PracticeData(
    val id: String,
    val name: String,
    val shortName: String?,
    val environment: Environment?,
    val permissions: List<PermissionData>?,
    val settings: SettingsData?,
    val minSupportedVersion: Version
)
