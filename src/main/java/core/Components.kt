package core

import android.annotation.SuppressLint
import android.content.Context
import app.di3.ApplicationComponent

/**
 * The application's component, looked up through applicationContext as AndroidApplication
 * publishes it.
 */
@SuppressLint("WrongConstant")
fun getApplicationComponent(context: Context): ApplicationComponent =
    context.applicationContext.getSystemService("SYSTEM_SERVICE_APPLICATION_COMPONENT") as ApplicationComponent
