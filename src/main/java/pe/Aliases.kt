// R8 names of Play Core's in-app update API: b_2 is AppUpdateManager (its b getAppUpdateInfo, a
// startUpdateFlowForResult with the IMMEDIATE type and request code 11 that R8 folded in), a_2 AppUpdateInfo (its o
// updateAvailability), each handing on to the public member.
package pe

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.tasks.Task

typealias b_2 = AppUpdateManager

typealias a_2 = AppUpdateInfo

/** getAppUpdateInfo */
fun AppUpdateManager.b(): Task<AppUpdateInfo> = appUpdateInfo

/** startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11) */
fun AppUpdateManager.a(info: AppUpdateInfo, activity: Activity): Boolean =
    startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11)

/** updateAvailability */
fun AppUpdateInfo.o(): Int = updateAvailability()
