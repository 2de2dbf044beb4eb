package com.priberix.chewyforvets

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * Starts the app as README says (`mvn test -Dtest=AppLauncher`): the stand-in server runs
 * in-process, Robolectric launches the app's own Application, AppService and MainActivity, and
 * the first screen is drawn to target/start-screen.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val server = StubServer.start(0)
        try {
            println("Stand-in server: sign in with the domain http://dev.localhost:${server.port()}")
            val activity = startApp()
            val view = activity.window.decorView
            view.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("First screen: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
