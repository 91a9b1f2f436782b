/*
 * Checks that the application Robolectric builds from the manifest starts the SDK: the SDK keeps
 * that instance and the build's version name, the files/mmkv folder exists, and both the router
 * and the utility library see the app.
 */
package com.obraren.tool.bucket

import com.blankj.utilcode.util.Utils
import com.obraren.tool.router.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The app's start, as Robolectric creates the application from the manifest. */
@RunWith(RobolectricTestRunner::class)
class ToolApplicationTest {

    @Test
    fun startsTheSdkAndItsAppService() {
        val app = RuntimeEnvironment.getApplication()
        // Advances the main looper's clock by two seconds and runs what falls due, so work the
        // start posted with a delay has happened before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        assertTrue(app is ToolApplication)
        assertSame(app, ToolSdk.getApplication())
        assertEquals(BuildInfo.VERSION_NAME, ToolSdk.getConfig().appVersion)
        assertTrue(File(app.filesDir, "mmkv").isDirectory)
        assertTrue(RouterHelper.getInstance().appService is AppService)
        assertSame(app, Utils.getApp())
    }
}
