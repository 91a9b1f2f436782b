/*
 * Tests the Db singleton's DAO under Robolectric. It covers favourite, watch-history, setting and
 * download rows through insert, query, update and delete. It also covers async calls whose results
 * arrive on the main looper, closing the database, and opening a version 1 file. Each test reaches
 * the database through Db.dao, and the After hook closes it so that the next test starts with no
 * instance. In the expected lists, queries by type return the newest insert first.
 */
package com.braravel.room

import android.database.sqlite.SQLiteDatabase
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The wallpaper database through Db, as the app opens it once its start has run. */
@RunWith(RobolectricTestRunner::class)
class DbTest {

    @Before
    fun startApp() {
        // Advances the main looper two seconds and runs whatever falls due, so work that start-up
        // posts with a delay of up to that length has run before each test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Io work that Db schedules runs on the calling thread under trampoline, but results
        // posted to the main thread still wait for the looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        // Closing clears the shared instance, so the next test opens the file again; reset removes
        // the scheduler and error-handler hooks set by the tests.
        Db.closeAsync()
        RxJavaPlugins.reset()
    }

    /**
     * Reads Db's private static instance field through reflection, which shows whether a database
     * is open without Db.dao opening one.
     */
    private fun openInstance(): Db? =
        Db::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as Db?

    @Test
    fun favourites() {
        val dao = Db.dao
        dao.insertFavorite(FavoriteInfo(id = 11, genId = "g11", type = 2))
        dao.insertFavorite(FavoriteInfo(id = 12, genId = "g12", type = 2))
        dao.insertFavorite(FavoriteInfo(id = 13, genId = "g13", type = 3))
        assertEquals("g11", dao.getFavoriteById(11)?.genId)
        val byGenId = dao.getFavoriteByGenId("g12")!!
        assertEquals(12L, byGenId.id)
        // Only type 2 rows come back, newest first: 12 was inserted after 11, and 13 is left out
        // because it has type 3.
        assertEquals(listOf(12L, 11L), dao.getFavoritesByType(2)!!.map { it.id })
        // The row fetched back carries its generated eid, unlike the objects inserted with eid 0.
        dao.deleteFavorite(byGenId)
        assertNull(dao.getFavoriteByGenId("g12"))
    }

    @Test
    fun watchHistory() {
        // The block runs with the DAO as its receiver, so the unqualified calls go straight to it.
        Db.sync {
            insertWatchVideo(WatchVideoInfo(genId = "v1", type = 1))
            insertWatchVideo(WatchVideoInfo(genId = "v2", type = 1))
            assertEquals(listOf("v2", "v1"), getWatchVideosByType(1)!!.map { it.genId })
            deleteWatchVideo(getWatchVideoByGenId("v1")!!)
            assertNull(getWatchVideoByGenId("v1"))
        }
    }

    @Test
    fun settings() {
        val dao = Db.dao
        // Thirty-two type 1 rows; wheelState is i % 2, so the 16 odd ids get 1 and the 16 even ids
        // get 0.
        for (i in 1..32) {
            dao.insertSetting(SettingInfo(id = i.toLong(), genId = "s$i", type = 1, wheelState = i % 2))
        }
        // Same genId as row 1 but scene 2, so the lookup by genId and scene has to tell the two
        // rows apart.
        dao.insertSetting(SettingInfo(id = 100, genId = "s1", type = 2, scene = 2, wheelState = 1))
        assertEquals(1L, dao.getSettingByGenIdAndScene("s1", 1)?.id)
        assertEquals(100L, dao.getSettingByGenIdAndScene("s1", 2)?.id)
        assertEquals(listOf(100L), dao.getSettingsByType(2)!!.map { it.id })

        val wheel = dao.getSettingsByWheelState(listOf(0, 1))
        // Although all 33 rows have state 0 or 1, only 30 are expected: type 1 rows from id 32
        // down to 3, without row 100 and without ids 2 and 1.
        assertEquals(30, wheel.size)
        assertEquals((32L downTo 3L).toList(), wheel.map { it.id })
        // The count is not capped at 30 and still leaves out row 100: the 16 odd ids give 16.
        assertEquals(16, dao.countWheelSettings(listOf(1)))
        // The first emission of the Flow must equal the one-shot list, with the same rows in the
        // same order.
        assertEquals(wheel, runBlocking { dao.observeSettingsByWheelState(listOf(0, 1)).first() })

        val one = dao.getSettingById(5)!!
        // copy keeps eid, so the update rewrites row 5; its state changes from 1 to 0, and the
        // count drops from 16 to 15.
        dao.updateSetting(one.copy(wheelState = 0, tag = "kept"))
        assertEquals("kept", dao.getSettingById(5)?.tag)
        assertEquals(15, dao.countWheelSettings(listOf(1)))

        dao.deleteSetting(dao.getSettingById(5)!!)
        assertNull(dao.getSettingById(5))
        // With every type 1 row gone, the count is 0, while row 100 of type 2 is still there.
        dao.deleteSettings(dao.getSettingsByType(1)!!)
        assertEquals(0, dao.countWheelSettings(listOf(0, 1)))
        assertEquals(listOf(100L), dao.getSettingsByType(2)!!.map { it.id })
    }

    @Test
    fun downloads() {
        val dao = Db.dao
        dao.insertDownload(DownloadInfo(genId = "d1", type = 4))
        dao.insertDownload(DownloadInfo(genId = "d2", type = 4))
        dao.insertDownload(DownloadInfo(genId = "d3", type = 4))
        // Three type 4 inserts come back newest first.
        assertEquals(listOf("d3", "d2", "d1"), dao.getDownloadsByType(4)!!.map { it.genId })
        dao.deleteDownload(dao.getDownloadByGenId("d1")!!)
        assertNull(dao.getDownloadByGenId("d1"))
        dao.deleteDownloads(dao.getDownloadsByType(4)!!)
        assertTrue(dao.getDownloadsByType(4)!!.isEmpty())
    }

    @Test
    fun asyncCallsAndClose() {
        val results = mutableListOf<Any?>()
        val uncaught = mutableListOf<Throwable>()
        // The error handler records errors that Rx has no subscriber to give to; the test expects
        // none, so failures must be handled inside Db.
        RxJavaPlugins.setErrorHandler { uncaught.add(it) }
        Db.runAsync { insertFavorite(FavoriteInfo(id = 7, genId = "g7", type = 1)) }
        // A failing async write must not reach the Rx error handler.
        Db.runAsync { error("insert failed") }
        Db.executeAsync({ getFavoriteById(7)?.genId }, { results.add(it) })
        // A failing query still calls back, with null, which the callback records as the string
        // null.
        Db.executeAsync({ error("query failed") }, { results.add(it ?: "null") })
        // Under the trampoline scheduler the work has already run, but the callbacks wait for the
        // main looper, so nothing is recorded yet.
        assertTrue(results.isEmpty())
        ShadowLooper.idleMainLooper()
        // Callbacks arrive in call order, and the query sees g7 because the insert ran two calls
        // earlier.
        assertEquals(listOf<Any?>("g7", "null"), results)
        assertTrue(uncaught.isEmpty())

        val open = openInstance()!!
        assertTrue(open.isOpen)
        // Under these schedulers closeAsync closes at once and clears the instance; a second call
        // with no instance leaves it null.
        Db.closeAsync()
        assertFalse(open.isOpen)
        assertNull(openInstance())
        Db.closeAsync()
        assertNull(openInstance())
    }

    @Test
    fun migratesAVersionOneDatabase() {
        // Builds a version 1 wallpaper database file by hand, before Db.dao opens that file.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("db_wallpaper")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            for (table in listOf("favorite_info", "setting_info")) {
                // Version 1 favourite and setting tables have only eid, id, genId and type, and no
                // tag, sourceId, scene or wheelState.
                db.execSQL("CREATE TABLE $table (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL, genId TEXT NOT NULL, type INTEGER NOT NULL)")
                db.execSQL("INSERT INTO $table (id, genId, type) VALUES (?, ?, ?)", arrayOf<Any>(9, "old", 1))
            }
            for (table in listOf("watch_video_info", "download_info")) {
                // Version 1 watch and download tables have only eid, genId and type.
                db.execSQL("CREATE TABLE $table (eid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, genId TEXT NOT NULL, type INTEGER NOT NULL)")
                db.execSQL("INSERT INTO $table (genId, type) VALUES (?, ?)", arrayOf<Any>("old", 1))
            }
            // A stored version of 1 makes Room upgrade the file to DbUpgradeManager.VERSION when
            // Db opens it.
            db.version = 1
        }

        val dao = Db.dao
        // Migrated rows keep eid 1 and their old values, and the new columns read back as an empty
        // tag, sourceId 0, scene 1 and wheelState 0.
        assertEquals(FavoriteInfo(1, 9, "old", 1, "", 0), dao.getFavoriteById(9))
        assertEquals(SettingInfo(1, 9, "old", 1, "", 0, 1, 0), dao.getSettingById(9))
        assertEquals(WatchVideoInfo(1, "old", 1, ""), dao.getWatchVideoByGenId("old"))
        assertEquals(DownloadInfo(1, "old", 1, ""), dao.getDownloadByGenId("old"))
        // After opening, the file's stored version has to match the version the upgrade manager
        // declares.
        assertEquals(DbUpgradeManager.VERSION, openInstance()!!.openHelper.readableDatabase.version)
    }
}
