/*
 * Gives the database name and schema version, and turns schema export off.
 */
package com.bellelin.eldcore.configs

object DatabaseConstants {
    const val CLUTCH_DATABASE = "clutch_database"
    const val DATABASE_VERSION = 19
    const val DATABASE_EXPORT_SCHEMA = false
}
