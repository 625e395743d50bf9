/*
 * Checks that rows written through the eldcore managers and DAOs read back unchanged from a Room
 * database opened with migrations 1 to 19. setUp rebinds PreferenceHelper and EldPrefHelper before
 * opening the database, so managers built in a test see preferences tied to this run's context.
 * Every Room call goes through onIo, which blocks the test thread until the one worker thread
 * finishes and rethrows its failure wrapped in ExecutionException. Server JSON is parsed with
 * Gson, saved, reloaded and compared field by field, and one test rewinds the file to version 18
 * so the last migration runs when it is reopened.
 */
package com.bellelin.eldcore.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.bellelin.eldcore.database.entities.FuelInfoEntity
import com.bellelin.eldcore.database.entities.InspectionDataEntity
import com.bellelin.eldcore.database.entities.InspectionParameterEntity
import com.bellelin.eldcore.database.entities.InspectionVehicleConditionEntity
import com.bellelin.eldcore.database.entities.EldDocumentEntity
import com.bellelin.eldcore.eldmanager.common.EldPrefHelper
import com.bellelin.eldcore.eldmanager.dailylog.DailyLogUtils
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DailyLog
import com.bellelin.eldcore.eldmanager.dailylog.model.network.DocType
import com.bellelin.eldcore.managers.AccidentManager
import com.bellelin.eldcore.managers.DailyDocumentManager
import com.bellelin.eldcore.managers.DailyLogDataManager
import com.bellelin.eldcore.managers.SettingsManager
import com.bellelin.eldcore.managers.TrailerManager
import com.bellelin.eldcore.managers.UserManager
import com.bellelin.eldcore.managers.VehicleManager
import com.bellelin.eldcore.models.Accident
import com.bellelin.eldcore.models.EldDocument
import com.bellelin.eldcore.models.FuelInfo
import com.bellelin.eldcore.models.User
import com.bellelin.eldcore.models.inspection.requestmodels.DangerousGoodsRequest
import com.bellelin.eldcore.network.responsemodels.CycleRulesResponse
import com.bellelin.eldcore.preferences.PreferenceHelper
import com.google.gson.Gson
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Room database as the app opens it (eld/di/Modules.kt), with the jobs' own managers on top:
 * each job's rows come back as they were written, through the checked-in *_Impl classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    /**
     * The Robolectric application; the preference helpers, Room and the raw SQLite handle in the
     * migration test all resolve their files from this one context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One worker thread, so DAO calls from a test run strictly in submission order; JUnit builds a
     * new instance per test, so each test gets its own executor, and tearDown shuts it down.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Not a val because the migration test closes it and assigns a freshly opened database over
     * the same file.
     */
    private lateinit var db: ClutchDatabase

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private fun <T> onIo(block: () -> T): T = io.submit(Callable(block)).get()

    /** A fresh initWith, as a new process would do (both helpers keep their first context). */
    private fun restart(helper: Any) {
        // Clearing the private prefs field is what lets the following initWith bind again; if the
        // helper's field were renamed, getDeclaredField would throw NoSuchFieldException and every
        // test would fail in setUp.
        helper.javaClass.getDeclaredField("prefs").apply { isAccessible = true }.set(helper, null)
        // getMethod only finds public methods, so initWith must stay public. Only the in-memory
        // binding is reset: values already written to the preference file stay, which is what the
        // restart test relies on.
        helper.javaClass.getMethod("initWith", Context::class.java).invoke(helper, context)
    }

    /**
     * run on the companion lets the migration constants be named without qualification. Room needs
     * an unbroken chain from the file's stored version to the current one; with no fallback
     * configured, a missing step makes the open throw instead of wiping data.
     */
    private fun openDatabase(): ClutchDatabase = ClutchDatabase.run {
        // A named file rather than an in-memory database, so it can be closed, edited with plain
        // SQLite and reopened under the same name.
        Room.databaseBuilder(context, ClutchDatabase::class.java, "clutch_database")
            .addMigrations(
                MIGRATION_1_TO_2, MIGRATION_2_TO_3, MIGRATION_3_TO_4, MIGRATION_4_TO_5, MIGRATION_5_TO_6,
                MIGRATION_6_TO_7, MIGRATION_7_TO_8, MIGRATION_8_TO_9, MIGRATION_9_TO_10, MIGRATION_10_TO_11,
                MIGRATION_11_TO_12, MIGRATION_12_TO_13, MIGRATION_13_TO_14, MIGRATION_14_TO_15,
                MIGRATION_15_TO_16, MIGRATION_16_TO_17, MIGRATION_17_TO_18, MIGRATION_18_TO_19
            )
            .build()
    }

    @Before
    fun setUp() {
        // Both helpers are rebound before the database is opened, so managers created later in the
        // test never see a context left over from an earlier test.
        restart(PreferenceHelper)
        restart(EldPrefHelper)
        db = openDatabase()
    }

    @After
    fun tearDown() {
        // Closed before the executor stops; an onIo call after this point would be rejected by the
        // executor.
        db.close()
        io.shutdown()
    }

    @Test
    fun loginSavesUserVehicleAndTrailersThatReloadFromTheDatabase() {
        // UserManager writes preferences through PreferenceHelper as well as the user table, which
        // is why the reload below can find the user by the stored id.
        val userManager = UserManager(db.getUserDao(), PreferenceHelper)
        val trailerManager = TrailerManager(db.getTrailerDao())
        val vehicleManager = VehicleManager(db.getVehicleDao(), userManager, trailerManager)
        val user = Gson().fromJson(USER_JSON, User::class.java)
        // User and vehicle are saved in one worker task, so the vehicle is written after the user
        // it belongs to.
        onIo {
            userManager.saveUser(user)
            vehicleManager.saveVehicle(user.vehicle)
        }

        // a later start: the user is read back by the stored id, columns isYmEnabled/isPcEnabled included
        val reloaded = UserManager(db.getUserDao(), PreferenceHelper)
        // getUserId reads the id that saveUser stored in preferences; if that preference were not
        // written, the lookup would have no user to load.
        onIo { reloaded.loadUser(PreferenceHelper.getUserId()) }
        val current = reloaded.currentUser!!
        assertEquals(listOf("driver", "mechanic"), current.roles)
        assertEquals(true, current.isYardMovesEnabled)
        assertEquals(true, current.isPersonalConveyanceEnabled)
        assertEquals(false, current.isAgExemptionEnabled)
        assertEquals(1, current.companyId)
        assertEquals(101, current.vehicleId)
        // Checks the parsed object, not the reloaded one: the JSON key termsAndConditionsAccepted
        // must map to the field this getter reads.
        assertTrue(user.isTermsAndConditionsAccepted())

        // Read from the same VehicleManager that saved it, after the trailer list from the login
        // JSON has been attached.
        val vehicle = vehicleManager.vehicle!!
        assertEquals("Truck 101", vehicle.name)
        val trailer = vehicle.trailers!!.single()
        // The JSON keys trailerId, lienholder and esn end up as id, notes and deviceSn, so 501,
        // the lienholder text and the ESN are expected there.
        assertEquals(Triple(501, "Lien Co", "ESN-9"), Triple(trailer.id, trailer.notes, trailer.deviceSn))

        // Trailer 501 is passed as out of service; the query below must then list exactly that one
        // id.
        onIo { vehicleManager.updateTrailerStatus(arrayOf<Int?>(501)) }
        assertEquals(listOf(501), onIo { trailerManager.getAllOosTrailers().map { it.id } })
    }

    @Test
    fun dailyLogFromTheServerKeepsItsEntriesAndValuesAndAResaveUpdatesIt() {
        // The manager spreads one day over six tables (log, entries, values, notes, history,
        // edited events); each DAO must come from the same database.
        val manager = DailyLogDataManager(
            db.getDailyLogDao(), db.getDailyLogEntryDao(), db.getDailyLogValueDao(), db.getDailyLogNoteDao(),
            db.getDailyLogHistoryDao(), db.getDailyLogEditedEvents(), PreferenceHelper
        )
        val log = Gson().fromJson(LOG_JSON, DailyLog::class.java)
        // Splits the parsed log into its parent row and the entry and value rows that point to it.
        onIo { DailyLogUtils.saveDailyLogsToDatabase(listOf(log), manager) }

        val stored = onIo { manager.getDailyLogByDay("2024-03-04") }!!
        // Joins the child rows back into a network DailyLog; entry start times are minutes of the
        // day, so 480 is 08:00.
        val back = DailyLogUtils.getDailyLogFromCompleteData(stored)!!
        assertEquals(listOf("OFF_DUTY" to 0L, "DRIVING" to 480L), back.dailyLogEntries!!.map { it.driverState to it.startTime })
        assertEquals(42.5, back.dailyLogEntries!![1].distance!!, 0.0)
        assertEquals(listOf("CYCLE_RULE" to "USA_70_8"), back.dailyLogValues!!.map { it.type to it.value })
        assertEquals("77", back.dailyLogExternalId)

        // the insert of a known row is ignored, so the manager falls back to an update
        val id = stored.dailyLog.id
        // Mutating the loaded entity keeps its local id, so saving it again hits the existing
        // primary key.
        stored.dailyLog.status = "CERTIFIED"
        // Returning the same id shows the conflicting insert became an update rather than a second
        // row.
        assertEquals(id, onIo { manager.saveDailyLog(stored.dailyLog) })
        assertEquals("CERTIFIED", onIo { manager.getDailyLog(id!!) }!!.dailyLog.status)
    }

    @Test
    fun settingsOutsideTheAssignedRulesFallBackToTheDefaults() {
        val userManager = UserManager(db.getUserDao(), PreferenceHelper)
        val settingsManager = SettingsManager(db.getDriverSettingsDao(), userManager)
        onIo {
            // The settings manager reads its driver through this UserManager, so a user must exist
            // before settings are saved.
            userManager.saveUser(User(id = 11))
            // The assigned rules: cycle rules USA_70_8 and TEXAS_70_7, vehicle type Property and
            // only the Hour24 exception.
            settingsManager.saveSettings(
                CycleRulesResponse("USA_70_8", "Property", listOf("Property"), listOf("USA_70_8", "TEXAS_70_7"), listOf("Hour24"))
            )
            // With validate on, each value outside the assigned lists is replaced:
            // CANADA_70_7_SOUTH falls back to USA_70_8, Passenger to Property, and Minutes30 is
            // dropped so only Hour24 remains.
            settingsManager.saveSettings("CANADA_70_7_SOUTH", "Passenger", listOf("Hour24", "Minutes30"), "MILE", validate = true)
        }
        assertEquals(listOf("USA_70_8", "Property", listOf("Hour24")), settingsManager.settings!!.run { listOf(cycleRule, vehicleType, exceptions) })

        // TEXAS_70_7 is in the assigned list, so validation keeps it unchanged.
        onIo { settingsManager.saveSettings("TEXAS_70_7", "Property", emptyList(), "MILE", validate = true) }
        assertEquals("TEXAS_70_7", settingsManager.getCycleRule().value)
    }

    @Test
    fun inspectionFuelAccidentAndDocumentRowsRoundTrip() {
        val inspections = db.getDriverInspectionDao()
        val inspectionId = onIo {
            // The generated inspection id becomes the foreign key of the condition and parameter
            // rows saved next.
            val id = inspections.saveInspectionData(
                InspectionDataEntity(prePost = "PRE", day = "2024-03-04", idVehicle = 101, isSynced = false,
                    dangerousGoods = listOf(DangerousGoodsRequest("gases", true)))
            )
            inspections.saveVehicleCondition(InspectionVehicleConditionEntity(inspectionId = id, sectionName = "Brakes", isFail = true))
            inspections.saveInspectionParameter(InspectionParameterEntity(inspectionId = id, odometer = "1200", odometerEnd = null, engineHours = null, engineHoursEnd = null))
            id
        }
        val all = onIo { inspections.getInspectionDataById(inspectionId) }
        assertEquals("gases", all.inspectionDataEntity.dangerousGoods!!.single().name)
        assertEquals("Brakes", all.inspectionDataVehicleConditions!!.single().sectionName)
        assertEquals("1200", all.inspectionParameterEntity.odometer)
        // a synced inspection is deleted with its parameters (ON DELETE CASCADE)
        onIo { inspections.deleteInspectionData(inspectionId) }
        // Zero rows deleted here shows the parameter row was already removed along with its
        // inspection.
        assertEquals(0, onIo { inspections.deleteInspectionParameter(inspectionId) })

        val fuel = db.getFuelInfoDao()
        // The returned id is the new row id, used below to delete exactly that receipt.
        val receiptId = onIo { fuel.saveFuelReceipt(FuelInfoEntity(FuelInfo(11, 1200.5, 80.0, 20.0, "Dallas"))) }
        assertEquals(listOf(11 to "Dallas"), onIo { fuel.getAllFuelReceipts()!!.map { it.driverId to it.location } })
        assertEquals(1, onIo { fuel.deleteFuelReceiptById(receiptId) })

        val accidents = db.getAccidentDao()
        onIo {
            AccidentManager(accidents).saveAccident(Accident(driverId = 11, day = "2024-03-04", reportNumber = "R-1", reportOfficerBadgeNumber = 42))
            // the tables carry no accident id: rows are joined on their own id
            db.openHelper.writableDatabase.execSQL("INSERT INTO accidentWitness (id, name, type) VALUES (?, ?, ?)", arrayOf<Any>(1, "Sam", "WITNESS"))
            db.openHelper.writableDatabase.execSQL("INSERT INTO accidentImage (id, fileName) VALUES (?, ?)", arrayOf<Any>(1, "front.jpg"))
        }
        // 42 is the badge number given above, read back as an Int.
        assertEquals(Triple(11, "R-1", 42), onIo { accidents.getAccident(1) }!!.run { Triple(driverId, reportNumber, reportOfficerBadgeNumber) })
        assertEquals("Sam", onIo { accidents.getAccidentAndWitnesses(1) }!!.accidentWitnesses!!.single().name)
        assertEquals("front.jpg", onIo { accidents.getAccidentAndImages(1) }!!.accidentImages!!.single().fileName)

        val documents = DailyDocumentManager(db.getEldDocumentDao())
        val document = EldDocument(type = DocType(name = "BILL_OF_LADING"), day = "2024-03-04", customerName = "Acme", filePath = "/files/bol.jpg")
        // Stored as not synced, so it must be the only row the unsynced query returns.
        val documentId = onIo { documents.saveEldDocumentToDb(EldDocumentEntity(document, false)) }
        assertEquals(listOf(documentId), onIo { documents.getAllUnSyncedEldDocumentsFromDb().map { it.id } })
        // Attaching the external id with the synced flag set takes the row out of the unsynced
        // query.
        onIo { documents.updateDocument(documentId, "ext-9", true) }
        assertTrue(onIo { documents.getAllUnSyncedEldDocumentsFromDb() }.isEmpty())
        // Looked up by the external id and converted back to the model; dbId must equal the local
        // row id returned by the insert.
        val back = EldDocument(onIo { documents.getEldDocumentByExternalId("ext-9") }!!)
        assertEquals(listOf<Any?>("BILL_OF_LADING", "Acme", "/files/bol.jpg", documentId), listOf(back.type?.name, back.customerName, back.filePath, back.dbId))
    }

    @Test
    fun anInstallOnVersion18UpgradesThroughTheAppsMigrationAndKeepsItsRows() {
        // The user row is written by the current schema, then the file is taken back to version 18
        // around it.
        onIo { UserManager(db.getUserDao(), PreferenceHelper).saveUser(User(id = 11, firstName = "Dana")) }
        // Closed so plain SQLite can alter the file without Room holding it open.
        db.close()
        // the version 18 schema: the three columns that 18 -> 19 adds are not there yet
        SQLiteDatabase.openDatabase(context.getDatabasePath("clutch_database").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE `user` DROP COLUMN `enableBigDayShortHaul`")
            it.execSQL("ALTER TABLE `dailyLogEntry` DROP COLUMN `isBigDayShortHaul`")
            it.execSQL("ALTER TABLE `editedEvents` DROP COLUMN `isBigDayShortHaul`")
            // Setting user_version to 18 makes Room's next open run MIGRATION_18_TO_19 on this
            // file.
            it.version = 18
        }

        db = openDatabase() // Room validates every table after the migration, or throws
        // The row saved before the downgrade must survive the drop and re-add of the column.
        val user = onIo { db.getUserDao().getUser(11) }!!
        // The re-added column gives existing rows false, not null, for the short-haul flag.
        assertEquals("Dana" to false, user.firstName to user.enableBigDayShortHaul)
    }

    @Test
    fun preferencesOutliveARestartAndLogoutClearsThem() {
        PreferenceHelper.setUsername("driver1")
        PreferenceHelper.setUserId(11)
        EldPrefHelper.eldDeviceAddress = "00:11:22:33:44:55"
        // A fresh preference file has no value, so the flag reads null rather than false.
        assertNull(EldPrefHelper.areLogsSyncedFromServer)
        EldPrefHelper.areLogsSyncedFromServer = true

        // Same context and same preference files, so everything written above must be read back
        // after rebinding.
        restart(PreferenceHelper)
        restart(EldPrefHelper)
        val injected: EldPrefHelper = EldPrefHelper // what the DI modules hand to the managers
        assertEquals("00:11:22:33:44:55", injected.eldDeviceAddress)
        assertEquals(true, injected.areLogsSyncedFromServer)
        assertEquals(11, PreferenceHelper.getUserId())

        // logout: the next login syncs the logs again; only the username is kept
        EldPrefHelper.clearAll()
        // Both helpers are cleared, as a logout does; the username survives because the next login
        // screen shows it.
        PreferenceHelper.clearAll()
        assertNull(injected.areLogsSyncedFromServer)
        assertNull(PreferenceHelper.getUserId())
        assertEquals("driver1", PreferenceHelper.getUsername())
    }

    /**
     * Server payloads for the tests above. The login JSON uses server key names (trailerId,
     * lienholder, esn) that differ from the model's fields, and the daily-log entries give start
     * and end times in minutes from midnight.
     */
    private companion object {
        /** GET v1/login's user as the backend sends it (a User with its vehicle joined in). */
        const val USER_JSON = """{"id":11,"firstName":"Dana","lastName":"Driver","companyId":1,"company":{"id":1,"name":"Acme"},"roles":["driver","mechanic"],
            "isYardMovesEnabled":true,"isPersonalConveyanceEnabled":true,"isAgExemptionEnabled":false,
            "termsAndConditionsAccepted":true,"vehicleId":101,
            "vehicle":{"vehicleId":101,"name":"Truck 101","deviceType":"ELD","hardwareDeviceKey":7003,
              "trailers":[{"trailerId":501,"name":"Trailer 501","vehicleIdPub":101,"lienholder":"Lien Co","esn":"ESN-9"}]}}"""

        /** One day from GET dailyLogs. */
        const val LOG_JSON = """{"id":"77","idDriver":11,"idVehicle":101,"day":"2024-03-04","cycleRule":"USA_70_8",
            "timeZone":"America/Chicago","status":"INCOMPLETE",
            "dailyLogEntries":[{"driverState":"OFF_DUTY","startTime":0,"endTime":480},
              {"driverState":"DRIVING","startTime":480,"endTime":600,"distance":42.5}],
            "dailyLogValues":[{"time":480,"type":"CYCLE_RULE","value":"USA_70_8"}]}"""
    }
}
