/*
 * Turns an Apollo practice query response into a Result of PracticeData and serves as an RxJava
 * map function. When the response holds a practice, its id, names, environment, permissions,
 * settings and minimum Android version are copied into a PracticeData. The response and that value
 * are then handed together to toResult.
 */
package app.login

import app.mapping.toResult
import app.practice4.Environment
import app.practice4.PermissionData
import app.practice4.PracticeData
import app.practice4.SettingsData
import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Function
import practice.GetPracticeQuery
import app.mapper3.ModelMappers
import ei.*

object ConfigMapper : Function<Any, Any> {

    override fun apply(input: Any): Any {
        // Input must be a Response, or the cast throws; a null data or practice passes null to
        // toResult.
        return toResult(input as Response<*>,
            (input.data as GetPracticeQuery.Data?)?.practice?.run {
                // A null permission entry gives the code the string "null", because toString on a
                // null receiver returns that text, and leaves the name null.
                PracticeData(
                    id = id,
                    name = name,
                    shortName = shortName,
                    // the API's environment values are matched by their declaration order
                    environment = when (this.environment.ordinal) {
                        // For example, an ordinal of 3 yields DEV, and any ordinal of 7 or higher
                        // falls through to UNKNOWN.
                        0 -> Environment.PROD
                        1 -> Environment.STG
                        2 -> Environment.QA
                        3 -> Environment.DEV
                        4 -> Environment.SB1
                        5 -> Environment.SB2
                        6 -> Environment.LOCAL
                        else -> Environment.UNKNOWN
                    },
                    permissions = permissions.map { PermissionData(it?.code.toString(),
                        it?.name) },
                    settings = this.settings?.run {
                        // A null settings object leaves settings null instead of building a
                        // SettingsData.
                        SettingsData(
                            pimControlled = this.pimControlled,
                            offersMiveLia = this.offerMivelia
                        )
                    },
                    minSupportedVersion = this.minimumSupportedVersion.android
                )
            })
    }

}
