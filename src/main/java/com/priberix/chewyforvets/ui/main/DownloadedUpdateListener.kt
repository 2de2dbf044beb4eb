package com.priberix.chewyforvets.ui.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import model.AppVersion

class DownloadedUpdateListener<ResultT>(
    private val owner: MainActivity,
    private val currentVersion: AppVersion,
    private val latestVersion: AppVersion
) : OnSuccessListener<ResultT> {
    // Receives the update info once it has been loaded
    override fun onSuccess(o: ResultT) {
        val result = o as AppUpdateInfo

        // Start the update flow for status 2 when the required version is newer than the installed one
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (currentVersion.compareTo(latestVersion)) > 0) {
            MainActivity.startUpdateFlow(MainActivity.getAppUpdateManager(owner), result, owner)
        }
    }
}
