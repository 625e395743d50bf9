/*
 * Checks that a log edited on the carrier's side shows up as a warning on the driver's dashboard
 * and that the warning leads to the logs tab. The edit is stored in the stub before login, so it
 * is there when the app syncs. The edited day is yesterday, with off duty for its first 480
 * minutes and on duty from 480 to 1440, the end of the day.
 */
package com.bellelin.eld.ui.dashboard

import android.view.View
import com.bellelin.eld.StubServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bellelin.eld.AppScreens
import com.bellelin.eld.R
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** A carrier edits driver1's yesterday; the dashboard warns of the pending log once logs have synced. */
@RunWith(RobolectricTestRunner::class)
class PendingLogsPromptTest {

    @get:Rule val server = StubServer()

    @Test
    fun carrierEditedLogIsAnnouncedOnTheDashboard() {
        val day = LocalDate.now().minusDays(1)
        server.carrierEdit("driver1", JsonParser.parseString("""{"idDriver":11,"idVehicle":101,"day":"$day",
            "cycleRule":"USA_70_8","timeZone":"UTC","status":"INCOMPLETE",
            "dailyLogEntries":[{"driverState":"OFF_DUTY","startTime":0,"endTime":480},
              {"driverState":"ON_DUTY","startTime":480,"endTime":1440,"location":"Springfield, IL"}]}""").asJsonObject)
        val home = AppScreens.logIn("driver1", "Driver1pass")
        val warning = home.getString(R.string.alerts_pending_logs_warning)
        AppScreens.until(home) { warning in AppScreens.visibleTexts(it) }
        // Tapping the warning opens the Logs tab.
        var banner: View = AppScreens.shown(home, R.id.tv_alert_banner)!!
        // The banner text may not take clicks itself, so the loop climbs the parents until it
        // reaches the view that has a click listener.
        while (!banner.hasOnClickListeners()) banner = banner.parent as View
        banner.performClick()
        // The tab switch is confirmed through the bottom navigation's selected item rather than
        // the shown content.
        AppScreens.until(home) { it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.menu_logs }
    }
}
