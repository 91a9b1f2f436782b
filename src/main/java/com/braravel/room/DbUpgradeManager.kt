/*
 * Holds the schema version and one Migration per step from 1 to 5. Each step adds columns with
 * defaults, so existing rows get values without being rewritten. Db registers all four steps.
 */
package com.braravel.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbUpgradeManager {

    const val VERSION: Int = 5

    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default when adding a NOT NULL column to a table that already has
            // rows, so each existing row gets ''.
            database.execSQL("alter table download_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table favorite_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table setting_info add column tag TEXT NOT NULL default ''")
            database.execSQL("alter table watch_video_info add column tag TEXT NOT NULL default ''")
        }
    }
    private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing settings get scene 1. That matters because getSettingByGenIdAndScene
            // matches on scene.
            database.execSQL("alter table setting_info add column scene INTEGER NOT NULL default 1")
            database.execSQL("alter table setting_info add column sourceId INTEGER NOT NULL default 0")
        }
    }
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("alter table favorite_info add column sourceId INTEGER NOT NULL default 0")
        }
    }
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing setting starts with wheelState 0.
            database.execSQL("alter table setting_info add column wheelState INTEGER NOT NULL default 0")
        }
    }


    val migration1To2: Migration
        get() {
            return MIGRATION_1_2
        }

    val migration2To3: Migration
        get() {
            return MIGRATION_2_3
        }

    val migration3To4: Migration
        get() {
            return MIGRATION_3_4
        }

    val migration4To5: Migration
        get() {
            return MIGRATION_4_5
        }


}
