/*
 * Keeps one lazily built Room database over the favorite, download, watched-video and setting
 * tables, and exposes its single DAO in three ways. sync and dao run queries on the calling
 * thread. executeAsync and runAsync wrap sync in an Observable that runs on the io scheduler and
 * delivers on the main thread. closeAsync closes the database and clears the cached instance under
 * the same companion lock, so the next access builds a fresh one.
 */
package com.braravel.room

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room.databaseBuilder
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Database(
    entities = [FavoriteInfo::class, DownloadInfo::class, WatchVideoInfo::class, SettingInfo::class],
    version = DbUpgradeManager.VERSION,
    exportSchema = false
)
abstract class Db : RoomDatabase() {

    abstract fun getDao(): WallpaperDao

    companion object {
        private var instance: Db? = null

        private fun getDatabaseName(): String {
            return "db_wallpaper"
        }

        private fun buildDatabase(): Db {
            // allowMainThreadQueries lets sync and dao run on the UI thread. When no migration
            // chain reaches VERSION, fallbackToDestructiveMigration drops and recreates the
            // tables, so stored rows are lost. Room chains the migrations it is given: a version-2
            // file runs 2→3, then 3→4, then 4→5.
            return databaseBuilder(Utils.getApp(), Db::class.java, getDatabaseName())
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                        DbUpgradeManager.migration1To2,
                        DbUpgradeManager.migration2To3,
                        DbUpgradeManager.migration3To4,
                        DbUpgradeManager.migration4To5
                    )
                    .build()
        }

        /**
         * Synchronized on the companion object, so the instance is built once. Because sync holds
         * the same lock, DAO blocks run through sync never overlap one another.
         */
        @Synchronized
        private fun openDatabase(): Db? {
            if (instance == null) {
                instance = buildDatabase()
            }
            return instance
        }

        /**
         * 同步操作，耗时任务勿用
         */
        @Synchronized
        fun <R> sync(block: WallpaperDao.() -> R): R {
            return openDatabase().run {
                (this ?: buildDatabase()).getDao().block()
            }
        }

        /**
         * 同步操作，耗时任务勿用
         */
        val dao: WallpaperDao
            get() = openDatabase().run {
                (this ?: buildDatabase()).getDao()
            }

        /**
         * 异步操作
         */
        @SuppressLint("CheckResult")
        fun <R> executeAsync(block: WallpaperDao.() -> R, callback: (R?) -> Unit) {
            // An error thrown by block reaches the callback as null. RxJava 2 fromCallable also
            // treats a null return as an error. So getFavoriteById returning null arrives as
            // callback(null), the same as a failure.
            toObservable(block).subscribe(CallbackObserver(callback))
        }

        fun closeAsync() {
            Observable.fromCallable {
                // Inside this lambda, this is the companion object, the lock that openDatabase and
                // sync use. A close therefore waits for any running sync block to finish.
                synchronized(this) {
                    if (instance?.isOpen == true) {
                        instance?.close()
                        instance = null
                    }
                }
            }.subscribeOn(Schedulers.io()).subscribe()
        }

        fun <R> runAsync(block: WallpaperDao.() -> R) {
            // The result is dropped, and errors are swallowed by the observer's onError.
            toObservable(block).subscribe(CallbackObserver {})
        }

        private fun <R> toObservable(block: WallpaperDao.() -> R): Observable<R> {
            // The query runs inside sync on an io thread, and its single value or error is
            // observed on the main thread.
            return Observable.fromCallable { sync(block) }.applySchedulers()
        }

        /**
         * onSubscribe keeps no Disposable, so callers cannot cancel. The callback fires once: with
         * the single item from fromCallable, or with null on error.
         */
        private class CallbackObserver<R>(private val callback: (R?) -> Unit) : Observer<R> {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                callback(null)
            }

            override fun onNext(t: R) {
                callback(t)
            }

            override fun onComplete() {
            }
        }

    }

}
