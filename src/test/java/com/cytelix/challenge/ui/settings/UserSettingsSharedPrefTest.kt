/*
 * Checks the defaults and write-back of UserSettings on a fresh Robolectric application: sound on,
 * reminder off, no consent choice, and analytics enabled only by an accepted status.
 */
package com.cytelix.challenge.ui.settings

import com.cytelix.challenge.ui.consentmanagement.ConsentManagementAcceptType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSettingsSharedPrefTest {
    private lateinit var settings: UserSettings

    @Before
    fun setUp() {
        // the settings MainApplication's Koin hands out
        settings = GlobalContext.get().get()
    }

    /**
     * Each test's application starts Koin, so it is stopped here and the next test can start it
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aNewUserHasSoundOnTheReminderOffAndNoConsentGiven() {
        assertTrue(settings.isSoundAllowed)
        assertFalse(settings.isReminderAllowed)
        assertEquals(ConsentManagementAcceptType.NO_SELECTED.value, settings.analyticsAcceptStatus)
        assertEquals(ConsentManagementAcceptType.NO_SELECTED.value, settings.crashlyticsAcceptStatus)
        assertFalse(settings.isAnalyticsEnabled)
    }

    @Test
    fun flippingSoundAnswersAndKeepsTheNewValue() {
        // flipSoundAllow returns the value after the flip: true becomes false and is stored.
        assertFalse(settings.flipSoundAllow())
        assertFalse(settings.isSoundAllowed)
        assertTrue(settings.flipSoundAllow())
        assertTrue(settings.isSoundAllowed)
    }

    @Test
    fun acceptingAServiceEnablesIt() {
        settings.analyticsAcceptStatus = ConsentManagementAcceptType.ACCEPTED.value
        // isAnalyticsEnabled follows analyticsAcceptStatus directly, and DENIED turns it off
        // again.
        assertTrue(settings.isAnalyticsEnabled)
        settings.analyticsAcceptStatus = ConsentManagementAcceptType.DENIED.value
        assertFalse(settings.isAnalyticsEnabled)
    }

    @Test
    fun onlyTheFirstOpeningIsTheFirst() {
        // Reading isFirstOpening also records the opening, so the second read is false.
        assertTrue(settings.isFirstOpening)
        assertFalse(settings.isFirstOpening)
    }
}
