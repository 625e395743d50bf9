/*
 * Holds the app's Room database: an abstract RoomDatabase whose getters each hand out one DAO, and
 * a companion with the chain of schema migrations from version 1 up to 19. Each Migration object
 * upgrades the SQLite schema by exactly one version using raw SQL, either creating tables or
 * adding columns to existing ones. Room picks migrations by their start and end versions and runs
 * them one after another, so a database at version 9 upgraded to 12 runs 9→10, 10→11 and 11→12 in
 * that order. Later steps assume tables made by earlier ones, such as 9→10 altering inspection and
 * latestInspections from 1→2.
 */
package com.bellelin.eldcore.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellelin.eldcore.database.dao.AccidentDao
import com.bellelin.eldcore.database.dao.CompanyDao
import com.bellelin.eldcore.database.dao.DailyLogDao
import com.bellelin.eldcore.database.dao.DailyLogEditedEventsDao
import com.bellelin.eldcore.database.dao.DailyLogEntryDao
import com.bellelin.eldcore.database.dao.DailyLogHistoryDao
import com.bellelin.eldcore.database.dao.DailyLogNoteDao
import com.bellelin.eldcore.database.dao.DailyLogValueDao
import com.bellelin.eldcore.database.dao.DocumentDao
import com.bellelin.eldcore.database.dao.DriverInspectionDao
import com.bellelin.eldcore.database.dao.DriverSettingsDao
import com.bellelin.eldcore.database.dao.EldBatchDataDao
import com.bellelin.eldcore.database.dao.EldDocumentDao
import com.bellelin.eldcore.database.dao.EldMalfunctionDao
import com.bellelin.eldcore.database.dao.FuelInfoDao
import com.bellelin.eldcore.database.dao.TrailerDao
import com.bellelin.eldcore.database.dao.UnidentifiedLogDao
import com.bellelin.eldcore.database.dao.UserDao
import com.bellelin.eldcore.database.dao.VehicleDao
import com.bellelin.eldcore.database.dao.VehiclePositionDao
import com.bellelin.eldcore.database.dao.WorkOrderDao
import com.bellelin.eldcore.utils.LogUtil

/**
 * Abstract, so it is never constructed directly; the concrete subclass supplies each DAO getter
 * below, and callers reach the tables only through those DAOs.
 */
abstract class ClutchDatabase : RoomDatabase() {

    abstract fun getCompanyDao(): CompanyDao

    abstract fun getUserDao(): UserDao

    abstract fun getVehicleDao(): VehicleDao

    abstract fun getVehiclePositionDao(): VehiclePositionDao

    abstract fun getTrailerDao(): TrailerDao

    abstract fun getDailyLogDao(): DailyLogDao

    abstract fun getDailyLogEntryDao(): DailyLogEntryDao

    abstract fun getEldMalfunctionDao(): EldMalfunctionDao

    abstract fun getUDLogDao(): UnidentifiedLogDao

    abstract fun getDriverSettingsDao(): DriverSettingsDao

    abstract fun getEldBatchDataDao(): EldBatchDataDao

    abstract fun getDocumentDao(): DocumentDao

    abstract fun getFuelInfoDao(): FuelInfoDao

    abstract fun getDriverInspectionDao(): DriverInspectionDao

    abstract fun getEldDocumentDao(): EldDocumentDao

    abstract fun getAccidentDao(): AccidentDao

    abstract fun getWorkOrderDao(): WorkOrderDao

    abstract fun getDailyLogEditedEvents(): DailyLogEditedEventsDao

    abstract fun getDailyLogValueDao(): DailyLogValueDao

    abstract fun getDailyLogNoteDao(): DailyLogNoteDao

    abstract fun getDailyLogHistoryDao(): DailyLogHistoryDao

    /**
     * Every migration is a stateless object kept in a val, so the same instances can be handed to
     * the database builder; none of them reads or rewrites existing rows, they only change the
     * schema, apart from two that also log.
     */
    companion object {
        val MIGRATION_1_TO_2 = object : Migration(1, 2) {
            // CREATE TABLE IF NOT EXISTS lets this step pass if a table is already there, but it
            // then leaves that table as it is even when its columns differ from these; isSynced is
            // NOT NULL with no default, so every insert into inspection must supply it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // create Inspection table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`prePost` TEXT, `day` TEXT, `location` TEXT, `idVehicle` INTEGER, `time` " +
                            "INTEGER, `timeZone` TEXT, `type` TEXT, `isSynced` INTEGER NOT NULL)"
                )
                // create InspectionParameter table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inspectionParameter` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `inspectionId` INTEGER, `duration` TEXT, `acceptable` " +
                            "INTEGER, `distance` TEXT, `odometer` TEXT, `info` TEXT, FOREIGN KEY" +
                            "(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION " +
                            "ON DELETE CASCADE )"
                )
                // create InspectionVehicleCondition table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inspectionVehicleCondition` (`id` INTEGER " +
                            "PRIMARY KEY AUTOINCREMENT, `inspectionId` INTEGER, `sectionName` TEXT, " +
                            "`isFail` INTEGER, `info` TEXT, `isAdvancedSection` INTEGER, `categoryType` TEXT)"
                )
                // create InspectionFile table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `inspectionFile` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `inspectionId` INTEGER, `vehicleConditionId` INTEGER, " +
                            "`filename` TEXT, `fileType` TEXT, FOREIGN KEY(`vehicleConditionId`) " +
                            "REFERENCES `inspectionVehicleCondition`(`id`) ON UPDATE NO ACTION " +
                            "ON DELETE CASCADE , FOREIGN KEY(`inspectionId`) REFERENCES `inspection`" +
                            "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                )

                // create LatestInspection table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `latestInspections` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `inspectionId` INTEGER, `date` TEXT, `time` INTEGER, " +
                            "`link` TEXT, `documentName` TEXT, `isSynced` INTEGER)"
                )
            }
        }

        val MIGRATION_2_TO_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN with no default gives every eldBatchData row written before version 3
                // a NULL eventId, so code reading old rows has to accept null.
                database.execSQL(
                    "ALTER TABLE eldBatchData ADD COLUMN eventId INTEGER"
                )
            }
        }

        val MIGRATION_3_TO_4 = object : Migration(3, 4) {
            // The table is new at this version, so the NOT NULL isSynced column needs no default;
            // no existing rows have to be filled.
            override fun migrate(database: SupportSQLiteDatabase) {
                // create ELDocuments table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `eldDocument` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `externalId` TEXT, `category` TEXT, `fileName` TEXT, " +
                            "`location` TEXT, `time` INTEGER, `day` TEXT, `timeZone` TEXT, " +
                            "`isSynced` INTEGER NOT NULL, `customerName` TEXT, `customerJob` TEXT, " +
                            "`imageUrl` TEXT, `filePath` TEXT)"
                )
            }
        }
        val MIGRATION_4_TO_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite has no IF NOT EXISTS form for ADD COLUMN, so running this against a table
                // that already has billOfLadingNumber throws and stops the upgrade, unlike the
                // CREATE TABLE steps.
                database.execSQL("ALTER TABLE eldDocument ADD COLUMN billOfLadingNumber TEXT")
            }
        }

        val MIGRATION_5_TO_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Documents stored before version 6 keep a NULL vehicleId, since the column has no
                // default.
                database.execSQL("ALTER TABLE eldDocument ADD COLUMN vehicleId INTEGER")
            }
        }


        val MIGRATION_6_TO_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // reportOfficerBadgeNumber is declared INT, which SQLite gives INTEGER affinity,
                // so it stores and compares like the other integer columns.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accident` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `idDriver` INTEGER, `day` TEXT, `time` INTEGER, " +
                            "`reportNumber` TEXT, `reportOfficerName` TEXT, `reportOfficerPhone` TEXT, " +
                            "`reportOfficerBadgeNumber` INT)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accidentImage` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `fileName` TEXT)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accidentWitness` (`id` INTEGER PRIMARY KEY " +
                            "AUTOINCREMENT, `zipCode` TEXT, `type` TEXT, `name` TEXT, `phone` TEXT, " +
                            "`state` TEXT, `city` TEXT, `email` TEXT, `driverLicense` " +
                            "TEXT, `insurance` TEXT)"
                )
            }
        }

        val MIGRATION_7_TO_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing user rows get NULL roles until they are written again.
                database.execSQL("ALTER TABLE `user` ADD COLUMN `roles` TEXT")
            }
        }
        val MIGRATION_8_TO_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and an
                // id freed by deleting the highest row can be handed out again; the AUTOINCREMENT
                // tables never reuse ids.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `workOrder` (`id` INTEGER PRIMARY KEY, " +
                            "`createDate` TEXT, `beginDate` TEXT, `endDate` TEXT, `type` TEXT, " +
                            "`state` TEXT, `cost` INTEGER, `files` TEXT, `note` TEXT, " +
                            "`reporterName` TEXT, `labourCost` INTEGER, `partCost` INTEGER, " +
                            "`cause` TEXT, `correction` TEXT, `concern` TEXT, `mileage` TEXT, " +
                            "`unitType` TEXT, `idVehicle` TEXT, `inspection` TEXT, `vehicle` TEXT)"
                )

            }
        }

        val MIGRATION_9_TO_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This step alters tables from three earlier versions (latestInspections and
                // inspection from 1→2, workOrder from 8→9), so it only works once those migrations
                // have run.
                database.execSQL("ALTER TABLE `latestInspections` ADD COLUMN `isSatisfactory` INTEGER")
                database.execSQL("ALTER TABLE `inspection` ADD COLUMN `serviceCenterId` INTEGER")
                database.execSQL("ALTER TABLE `workOrder` ADD COLUMN `defects` String")
                // Renaming keeps the stored values, so receipts holds whatever files held before
                // the upgrade.
                database.execSQL("ALTER TABLE `workOrder` RENAME`files` TO `receipts`")
                database.execSQL("ALTER TABLE `workOrder` ADD COLUMN `parts` TEXT")
                // odometer, totalCost and fuelQuantity are REAL, so fractional readings are kept
                // as floating point rather than text.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `fuel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`idDriver` INTEGER, `odometer` REAL, `totalCost` REAL, `fuelQuantity` REAL," +
                            " `fileName` TEXT)"
                )
                // trailerId, trailerRemark and trailerCondition let one inspection and its
                // parameters also describe a trailer; all three are NULL on rows made earlier.
                database.execSQL("ALTER TABLE `inspection` ADD COLUMN `trailerId` INTEGER")
                database.execSQL("ALTER TABLE `inspectionParameter` ADD COLUMN `trailerRemark` TEXT")
                database.execSQL("ALTER TABLE `inspectionParameter` ADD COLUMN `trailerCondition` INTEGER")
            }
        }

        val MIGRATION_10_TO_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both vehicle and trailer get the same nullable isOutOfService flag, so old rows
                // read as NULL rather than 0.
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `isOutOfService` INTEGER")
                database.execSQL("ALTER TABLE `trailer` ADD COLUMN `isOutOfService` INTEGER")
                // The double space before the column name is ignored by SQLite.
                database.execSQL("ALTER TABLE `inspectionVehicleCondition` ADD COLUMN  `isTrailerSection` INTEGER")
            }
        }

        val MIGRATION_11_TO_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DOUBLE contains "DOUB", so SQLite gives the column REAL affinity; DEFAULT NULL
                // behaves the same as giving no default.
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `latitude` DOUBLE DEFAULT NULL")
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `longitude` DOUBLE DEFAULT NULL")
            }
        }

        val MIGRATION_12_TO_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every column added here states DEFAULT NULL, so all rows from before version 13
                // read NULL for these eight new fields.
                database.execSQL("ALTER TABLE `inspection` ADD COLUMN `dangerousGoodsItems` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspection` ADD COLUMN `dailyLiquids` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspection` ADD COLUMN `tireCondition` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspectionParameter` ADD  COLUMN `odometerEnd` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspectionParameter` ADD  COLUMN `engineHours` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspectionParameter` ADD  COLUMN `engineHoursEnd` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspectionVehicleCondition` ADD COLUMN `defects` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `workOrder` ADD COLUMN `dailyLiquids` TEXT DEFAULT NULL")
            }
        }

        val MIGRATION_13_TO_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // presignedUrl and serverFileName are added to inspectionFile from 1→2, so
                // existing file rows start with both NULL.
                database.execSQL("ALTER TABLE `inspectionFile` ADD COLUMN `presignedUrl` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `inspectionFile` ADD COLUMN `serverFileName` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `resellerPath` TEXT DEFAULT NULL")
                // SQLite refuses ADD COLUMN ... NOT NULL unless a non-null default is given; here
                // every existing dailyLogEntry row gets isIncorrect = 0.
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `isIncorrect` INTEGER DEFAULT 0 NOT NULL")
            }
        }

        val MIGRATION_14_TO_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same NOT NULL with DEFAULT 0 rule as isIncorrect: existing unidentified logs are
                // marked fromServer = 0.
                database.execSQL("ALTER TABLE `unIdentifiedDailyLog` ADD COLUMN `fromServer` INTEGER DEFAULT 0 NOT NULL")
                // vehicle gains six columns (esn, odometer, nextMaintenanceDate, lienholder,
                // plateNumber, gvw) while trailer below gets four of them, all TEXT and nullable.
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `esn` TEXT")
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `odometer` TEXT")
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `nextMaintenanceDate` TEXT")
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `lienholder` TEXT")
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `plateNumber` TEXT")
                database.execSQL("ALTER TABLE `vehicle` ADD COLUMN `gvw` TEXT")
                database.execSQL("ALTER TABLE `trailer` ADD COLUMN `plateNumber` TEXT")
                database.execSQL("ALTER TABLE `trailer` ADD COLUMN `gvw` TEXT")
                database.execSQL("ALTER TABLE `trailer` ADD COLUMN `lienholder` TEXT")
                database.execSQL("ALTER TABLE `trailer` ADD COLUMN `esn` TEXT")
                // deferralStatus and deferredTime have no default, so daily logs from before
                // version 15 read NULL for both.
                database.execSQL("ALTER TABLE `dailyLog` ADD COLUMN `deferralStatus` INTEGER")
                database.execSQL("ALTER TABLE `dailyLog` ADD COLUMN `deferredTime` DOUBLE")
            }
        }

        val MIGRATION_15_TO_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // periodStartTime, startTime, eventEditTime and eventEditDate are nullable with no
                // default; older rows keep NULL.
                database.execSQL("ALTER TABLE `dailyLog` ADD COLUMN `periodStartTime` INTEGER")
                database.execSQL("ALTER TABLE `driverSettings` ADD COLUMN `startTime` INTEGER")
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `eventEditTime` INTEGER")
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `eventEditDate` TEXT")
            }
        }

        val MIGRATION_16_TO_17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds the same latitude and longitude columns, with the same DOUBLE type and NULL
                // default, that dailyLogEntry received in 11→12.
                database.execSQL("ALTER TABLE `unIdentifiedDailyLogEntry` ADD COLUMN `latitude` DOUBLE DEFAULT NULL")
                database.execSQL("ALTER TABLE `unIdentifiedDailyLogEntry` ADD COLUMN `longitude` DOUBLE DEFAULT NULL")
            }
        }

        val MIGRATION_17_TO_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only this migration and 18→19 write a debug log line, before their first
                // statement.
                LogUtil.d("ClutchDatabase", "Running migration 17 -> 18")
                // editedEntryId is TEXT, and eventRecord matches the eventRecord column that the
                // new editedEvents table below also declares.
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `eventRecord` TEXT")
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `editedEntryId` TEXT")
                // Deleting a dailyLog row, or the dailyLogHistory row whose version equals
                // dailyLogHistoryId, cascades to its editedEvents rows when foreign keys are
                // enforced; id has no AUTOINCREMENT, so ids can be reused as in workOrder.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `editedEvents` (`id` INTEGER PRIMARY KEY, `dailyLogId` INTEGER, " +
                            "`driverState` TEXT, `startTime` INTEGER, `endTime` INTEGER, `location` TEXT, " +
                            "`latitude` DOUBLE, `longitude` DOUBLE, `note` TEXT, `personalUse` INTEGER, `yardMoves` INTEGER, " +
                            "`oilFieldWaiting` INTEGER, `adverseDrivingCondition` INTEGER, `nonDotTripEnabled` INTEGER, `aGExemption` INTEGER, " +
                            "`eventId` TEXT, `engineHours` Double, `odometer` Double, `endEngineHours` Double, `distance` Double, " +
                            "`fromEld` INTEGER, `readOnly` INTEGER, `vehicleId` INTEGER, `driverId` INTEGER, " +
                            "`locationEntryType` TEXT, `assignerRole` TEXT, `malfunctionEventOccurred` INTEGER, `dataDiagnosticEventOccurred` INTEGER, " +
                            "`metadata` TEXT, `dailyLogHistoryId` INTEGER, `eventEditTime` INTEGER, `eventEditDate` TEXT, `eventRecord` TEXT, " +
                            "`eventReference` INTEGER, FOREIGN KEY(`dailyLogId`) REFERENCES `dailyLog`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, " +
                            "FOREIGN KEY(`dailyLogHistoryId`) REFERENCES `dailyLogHistory`(`version`) ON UPDATE NO ACTION ON DELETE CASCADE)"
                )
            }
        }

        val MIGRATION_18_TO_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                LogUtil.d("ClutchDatabase", "Running migration 18 -> 19")
                // DEFAULT 0 without NOT NULL fills existing rows with 0 but leaves the column
                // nullable, so a later insert can still store NULL explicitly.
                database.execSQL("ALTER TABLE `dailyLogEntry` ADD COLUMN `isBigDayShortHaul` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `enableBigDayShortHaul` INTEGER DEFAULT 0")
                // Relies on editedEvents from 17→18; applying this step to a version-17 database
                // without running 17→18 first would fail on the missing table.
                database.execSQL("ALTER TABLE `editedEvents` ADD COLUMN `isBigDayShortHaul` INTEGER DEFAULT 0")
            }
        }
    }
}
