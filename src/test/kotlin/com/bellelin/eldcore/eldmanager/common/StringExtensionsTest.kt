/*
 * Checks the String extensions from the common package by setting accepted and refused samples
 * side by side: the odometer, free-text, e-mail and mobile validators, and the trim that strips
 * one given character. The extensions are plain functions, so every test calls them directly on
 * literals.
 */
package com.bellelin.eldcore.eldmanager.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The input rules that the odometer, witness and e-mail fields of the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // plain rules: no need for ClutchApp's start
class StringExtensionsTest {

    @Test
    fun odometerMustBeAPositiveNumberUpToSevenDigits() {
        assertTrue("123.5".isValidOdometer())
        assertTrue("9999999".isValidOdometer())
        // Eight digits is one past the seven-digit ceiling, and 0 fails the positive rule, so both
        // edges sit next to the largest accepted value.
        assertFalse("10000000".isValidOdometer())
        assertFalse("0".isValidOdometer())
        assertFalse("abc".isValidOdometer())
        // Calling it on null compiles only because the extension takes a nullable receiver, and
        // the call refuses the value rather than throwing.
        assertFalse(null.isValidOdometer())
    }

    @Test
    fun textIsValidUnlessBlankOrTheWordNull() {
        assertTrue("Jane".isValid())
        assertFalse("   ".isValid())
        assertFalse("null".isValid())
    }

    @Test
    fun emailAndPhoneFollowAndroidPatterns() {
        assertTrue("driver@fleet.example".isValidEmail())
        assertFalse("driver@".isValidEmail())
        assertTrue("5551234567".isValidMobile())
        assertFalse("555-12".isValidMobile())
    }

    @Test
    fun trimStripsOnlyTheGivenCharacterAtBothEnds() {
        assertEquals("ab-c", "--ab-c-".trim("-"))
        // A string made only of the given character trims to empty, with no single leftover.
        assertEquals("", "---".trim("-"))
    }
}
