package com.priberix.chewyforvets.ui.main

import model.AppVersion

class DownloadedUpdateListener<ResultT>(
    private val owner: MainActivity,
    private val currentVersion: AppVersion,
    private val latestVersion: AppVersion
) : ye.b_2<ResultT> {
    // Receives the update info once it has been loaded
    override fun f(o: ResultT) {
        val result = o as pe.a_2

        // Start the update flow for status 2 when the required version is newer than the installed one
        if (result.o() == 2 && (currentVersion.compareTo(latestVersion)) > 0) {
            MainActivity.getAppUpdateManager(owner).a(result, owner)
        }
    }
}
