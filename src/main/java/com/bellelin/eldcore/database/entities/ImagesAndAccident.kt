package com.bellelin.eldcore.database.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills accidentImages with the images whose id equals this accident's id.
 */
data class ImagesAndAccident(
    @Embedded val accident : AccidentEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    )
    val accidentImages: List<AccidentImageEntity>? = null
)
