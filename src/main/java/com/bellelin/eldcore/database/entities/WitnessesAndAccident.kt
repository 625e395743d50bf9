package com.bellelin.eldcore.database.entities

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Data class representing a relationship between [AccidentEntity] and its associated [AccidentWitnessEntity].
 */
@Keep
data class WitnessesAndAccident(
    @Embedded val accident: AccidentEntity,

    @Relation(
        parentColumn = "id",  // Accident ID
        entityColumn = "id"  // id in AccidentWitnessEntity (the table has no accident id)
    )
    val accidentWitnesses: List<AccidentWitnessEntity>? = null
)
