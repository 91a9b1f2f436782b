/*
 * Declares the queries Room implements for the four tables. Db hands out the generated
 * implementation through sync, dao and the async helpers. Single-row lookups return null when
 * nothing matches. Lists ordered by eid desc put the highest eid first.
 */
package com.braravel.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braravel.room.data.DownloadInfo
import com.braravel.room.data.FavoriteInfo
import com.braravel.room.data.SettingInfo
import com.braravel.room.data.WatchVideoInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface WallpaperDao {
    /**
     * With REPLACE, a row that conflicts on a key is deleted and the new one inserted, so insert
     * also acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(info: FavoriteInfo)

    @Query("SELECT * FROM favorite_info WHERE id = :id")
    fun getFavoriteById(id: Long): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE genId = :genId")
    fun getFavoriteByGenId(genId: String): FavoriteInfo?

    @Query("SELECT * FROM favorite_info WHERE type= :type order by eid desc")
    fun getFavoritesByType(type: Int): List<FavoriteInfo>?

    @Delete
    fun deleteFavorite(entry: FavoriteInfo)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWatchVideo(info: WatchVideoInfo)

    @Query("SELECT * FROM watch_video_info WHERE genId = :genId")
    fun getWatchVideoByGenId(genId: String): WatchVideoInfo?

    @Query("SELECT * FROM watch_video_info WHERE type= :type order by eid desc")
    fun getWatchVideosByType(type: Int): List<WatchVideoInfo>?

    @Delete
    fun deleteWatchVideo(entry: WatchVideoInfo)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(info: SettingInfo)

    /**
     * Both genId and scene must match. Rows that existed before version 3 carry scene 1.
     */
    @Query("SELECT * FROM setting_info WHERE genId = :genId and scene =:scene")
    fun getSettingByGenIdAndScene(genId: String, scene: Int): SettingInfo?

    @Query("SELECT * FROM setting_info WHERE type= :type order by eid desc")
    fun getSettingsByType(type: Int): List<SettingInfo>?

    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun observeSettingsByWheelState(wheelState: List<Int>): Flow<List<SettingInfo>>

    /**
     * This is the same filter as observeSettingsByWheelState, whose Flow re-emits when
     * setting_info changes. For example, [0, 1] matches rows with wheelState 0 or 1. Only type 1
     * rows count, and at most 30 come back. countWheelSettings has no limit, so its count can
     * exceed 30.
     */
    @Query("SELECT * FROM setting_info WHERE type= 1 and wheelState in (:wheelState) order by eid desc limit 30")
    fun getSettingsByWheelState(wheelState: List<Int>): List<SettingInfo>

    @Query("SELECT * FROM setting_info WHERE id = :wallpaperId")
    fun getSettingById(wallpaperId: Long): SettingInfo?

    @Query("SELECT count(*) FROM setting_info WHERE type= 1 and wheelState in (:wheelState)")
    fun countWheelSettings(wheelState: List<Int>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSetting(info: SettingInfo)

    @Delete
    fun deleteSetting(entry: SettingInfo)

    /**
     * Each entry is deleted by primary key, and entries with no matching row are ignored.
     */
    @Delete
    fun deleteSettings(entries: List<SettingInfo>)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownload(info: DownloadInfo)

    @Query("SELECT * FROM download_info WHERE type= :type order by eid desc")
    fun getDownloadsByType(type: Int): List<DownloadInfo>?

    @Query("SELECT * FROM download_info WHERE genId = :genId")
    fun getDownloadByGenId(genId: String): DownloadInfo?

    @Delete
    fun deleteDownload(entry: DownloadInfo)

    @Delete
    fun deleteDownloads(entries: List<DownloadInfo>)

}
