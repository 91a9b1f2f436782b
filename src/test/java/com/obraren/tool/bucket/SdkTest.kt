/*
 * Checks the SDK's config builder, request helpers and log gating under Robolectric. build must
 * resolve fallbackId and set the global AppDebug and LogSwitch flags. NetworkClient must return
 * GET and POST requests for a URL. LogUtils debug and error lines must appear only while the
 * switch is on.
 */
package com.obraren.tool.bucket

import android.util.Log
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.utils.AppDebug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.LogSwitch
import unnamed.LogUtils

@RunWith(RobolectricTestRunner::class)
class SdkTest {

    @Test
    fun buildFallsBackToTheUserAgentAndSetsTheSwitches() {
        // With no fallbackId given, build takes the user agent as the fallback id.
        val config = SdkConfig.Builder.create().setUserAgent("ua/1").setLogEnabled(true).build()
        assertEquals("ua/1", config.fallbackId)
        assertTrue(AppDebug.isDebug())
        assertTrue(LogSwitch.isEnabled())

        // An explicit fallbackId is kept, and with logging not enabled both flags go back to
        // false, so each build overwrites the flags set by the last one.
        val kept = SdkConfig.Builder.create().setUserAgent("ua/1").setFallbackId("id-7").build()
        assertEquals("id-7", kept.fallbackId)
        assertFalse(AppDebug.isDebug())
        assertFalse(LogSwitch.isEnabled())
    }

    @Test
    fun networkClientGivesGetAndPostRequests() {
        val get = NetworkClient.getRequest("https://api.test/items")
        assertEquals("https://api.test/items", get.url)
        assertEquals("GET", get.method)
        val post = NetworkClient.createRequest("https://api.test/items")
        assertEquals("https://api.test/items", post.url)
        assertEquals("POST", post.method)
    }

    @Test
    fun logUtilsWritesOnlyWhileTheSwitchIsOn() {
        SdkConfig.Builder.create().setLogEnabled(false).build()
        LogUtils.logDebug("Sdk", "off", 1)
        assertTrue(ShadowLog.getLogsForTag("Sdk").isEmpty())
        // ParamLogger writes a DEBUG line even with the switch off, so the test expects it not to
        // depend on LogSwitch.
        LogUtils.ParamLogger.logParams3("Param", "call", 1, 2, 3)
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("Param").single().type)

        SdkConfig.Builder.create().setLogEnabled(true).build()
        LogUtils.logDebug("Sdk", "start", 1)
        val error = IllegalStateException("boom")
        LogUtils.logError("Sdk", "fail", 2, error)
        val logs = ShadowLog.getLogsForTag("Sdk")
        assertEquals(listOf(Log.VERBOSE, Log.ERROR), logs.map { it.type })
        // The expected line joins the tag, a hash, the method name with parentheses, the number
        // and three trailing spaces.
        assertEquals("Sdk# start(), 1   ", logs[0].msg)
        // The error line carries the exception object itself.
        assertEquals(error, logs[1].throwable)
    }
}
