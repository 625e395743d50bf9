/*
 * Checks bundled resources against the code that reads them: every layout file inflates, the JSON
 * configurations parse into their classes and name real string and drawable resources, and both
 * inspection forms chain their pages in order. The context wraps the application in AppTheme so
 * theme attributes resolve as they do on the app's screens. Resources are looked up by reflection
 * on the generated R classes, so a name without a matching resource fails the test with that
 * exception.
 */
package com.bellelin.eld

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bellelin.controldailylog.ChartPreferenceManager
import com.bellelin.eld.config.AppFeatures
import com.bellelin.eld.config.MoreConfigurationItem
import com.bellelin.eldcore.rawDataParser.InspectionPagesParser
import com.bellelin.eldcore.rawDataParser.InspectionPagesWithTrailerParser
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The app's resources as its screens and bundled configuration use them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Reads a whole raw resource as one string and closes the stream.
     */
    private fun raw(id: Int) = context.resources.openRawResource(id).bufferedReader().use { it.readText() }

    @Test
    fun everyLayoutOfTheAppInflatesUnderTheAppTheme() {
        // Names come from the source folder relative to the working directory; list() returning
        // null fails on !!, and the size check catches a folder that lists almost nothing.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        assertTrue(layouts.size > 100)
        // the screens store this before a chart is created; DailyLogChart reads it while it is built
        ChartPreferenceManager.setIsOilFieldException(context, false)
        val parent = FrameLayout(context)
        layouts.forEach { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            // With attachToRoot false the parent only supplies layout params, so each layout is
            // inflated on its own.
            assertNotNull(name, LayoutInflater.from(context).inflate(id, parent, false))
        }
    }

    @Test
    fun moreItemsOfTheConfigurationNameTheirLabelAndIconResources() {
        // MoreItemAdapter resolves these names by reflection on R.string and R.drawable
        val items = Gson().fromJson(raw(R.raw.more_configuration), Array<MoreConfigurationItem>::class.java).filter { it.enabled }
        // Only enabled items are checked, and settings must be among them and enabled for both
        // drivers and mechanics.
        assertTrue(items.any { it.itemStringId == "more_item_settings" && it.enabledForDriver && it.enabledForMechanic })
        items.forEach { item ->
            assertTrue(item.itemStringId, context.getString(R.string::class.java.getDeclaredField(item.itemStringId).getInt(null)).isNotBlank())
            // A name with no drawable throws from getDeclaredField, failing the test with that
            // exception.
            assertNotNull(item.itemDrawableId, context.getDrawable(R.drawable::class.java.getDeclaredField(item.itemDrawableId).getInt(null)))
        }
        val features = Gson().fromJson(raw(R.raw.app_configuration), AppFeatures::class.java)
        // These three features must be on in the bundled configuration.
        assertTrue(features.accidents && features.fuelInfoMenu && features.isDvirEnabled)
    }

    @Test
    fun inspectionPagesChainToTheirNextPageAndOnlyTheTrailerPageIsATrailerSection() {
        listOf(InspectionPagesParser.parse(context), InspectionPagesWithTrailerParser.parse(context)).forEach { form ->
            val pages = form.pages!!
            // zipWithNext pairs each page with the one after it, so page i's nextPageTitle must
            // equal page i+1's title.
            pages.zipWithNext().forEach { (page, next) -> assertEquals(next.pageTitle, page.nextPageTitle) }
            // The last page points to the sign and save step by that string's text.
            assertEquals(context.getString(R.string.inspection_last_page_sign_and_save), pages.last().nextPageTitle)
            pages.forEach { page ->
                assertEquals(page.pageTitle == "Trailer", page.isTrailerSection)
                // Every section key must contain a dot, and every section must list at least one
                // defect.
                assertTrue(page.pageTitle, page.sectionList!!.all { it.key.contains('.') && !it.defectsList.isNullOrEmpty() })
            }
        }
        // Only the form with trailers is checked to end with its Trailer page.
        assertEquals("Trailer", InspectionPagesWithTrailerParser.parse(context).pages!!.last().pageTitle)
    }
}
