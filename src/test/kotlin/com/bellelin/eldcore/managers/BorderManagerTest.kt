/*
 * Builds a BorderManager directly, outside any app start, and asks it for the jurisdiction of
 * positions before and after init. Each Location carries only a provider, latitude and longitude.
 * The answer's stateInfo code is compared for points in two US states and one Canadian province.
 */
package com.bellelin.eldcore.managers

import android.location.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The jurisdiction of a vehicle position, as LocationManager stores it on each position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BorderManagerTest {

    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    @Test
    fun namesTheStateOrProvinceAPositionLiesIn() {
        val borders = BorderManager()
        assertNull("nothing is known before init", borders.getState(at(41.88, -87.63)))
        // The lookups right after init already answer, so loading is complete by the time init
        // returns.
        borders.init(RuntimeEnvironment.getApplication())
        assertEquals("IL", borders.getState(at(41.88, -87.63))?.stateInfo?.code)
        assertEquals("IN", borders.getState(at(39.77, -86.16))?.stateInfo?.code)
        assertEquals("ON", borders.getState(at(43.65, -79.38))?.stateInfo?.code)
        assertNull("the open ocean is no state", borders.getState(at(30.0, -40.0)))
    }
}
