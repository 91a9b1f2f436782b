/*
 * Room entity for favorite_info rows; eid is generated on insert, and the other columns default to
 * zero or an empty tag.
 */
package com.braravel.room.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_info")
data class FavoriteInfo(
    @PrimaryKey(autoGenerate = true) var eid: Long = 0,
    var id: Long = 0,
    var genId: String = "",
    var type: Int = 0,
    var tag: String = "",
    var sourceId: Long = 0
)
