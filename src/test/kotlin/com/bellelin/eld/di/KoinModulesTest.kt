/*
 * Checks that the Koin graph the application builds can create every object it declares and every
 * concrete screen view model. Declared types come from the root scope's definitions; view models
 * are found by walking the compiled class files in the ui folder next to ClutchApp.class. Both
 * lists are merged and each type is resolved in turn, with failures collected as text so a single
 * assertion reports them all.
 */
package com.bellelin.eld.di

import androidx.lifecycle.ViewModel
import com.bellelin.eld.ClutchApp
import java.io.File
import java.lang.reflect.Modifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ClutchApp (the manifest's application) starts Koin with its module list. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    @After
    fun tearDown() {
        // Stopping Koin after the test means the next application start does not find a Koin
        // context already running.
        stopKoin()
    }

    @Test
    fun everyDefinitionAndEveryViewModelOfTheAppResolves() {
        val koin = (RuntimeEnvironment.getApplication() as ClutchApp).getKoin()
        val definitions = koin._scopeRegistry._rootScopeDefinition!!.definitions.map { it.primaryType }
        // Every view model class of the screens, found among the compiled main classes (test classes share the package).
        val uiDir = File(File(javaClass.classLoader!!.getResource("com/bellelin/eld/ClutchApp.class")!!.toURI()).parentFile, "ui")
        // Names containing '$' are nested or synthetic classes and are skipped; abstract view
        // models are dropped below because they cannot be created.
        val viewModels = uiDir.walk().filter { it.name.endsWith("ViewModel.class") && '$' !in it.name }
            .map { Class.forName("com.bellelin.eld.ui." + it.relativeTo(uiDir).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewModel::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .map { it.kotlin }.toList()
        // The floor guards against the folder walk finding nothing, which would let the check pass
        // with no view models at all.
        assertTrue(viewModels.size > 40)
        // distinct() keeps a view model that is also a declared definition from being resolved
        // twice.
        val failures = (definitions + viewModels).distinct().mapNotNull { type ->
            runCatching { koin.get<Any>(type, null, null) }.exceptionOrNull()?.let { "${type.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
