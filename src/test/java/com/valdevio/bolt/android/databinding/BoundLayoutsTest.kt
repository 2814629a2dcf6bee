package com.valdevio.bolt.android.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.valdevio.bolt.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every binding class in the build finds its views in its layout: a view binding throws when a view
 * it looks up is missing, and a data binding casts each view it maps by tag or id.
 */
@RunWith(RobolectricTestRunner::class)
class BoundLayoutsTest {

    /** Its included availability layout is bound through the app's merged mapper, not in the build yet. */
    private val needsMergedMapper = setOf("FragmentChargerDetailsBinding")

    private fun bindingClasses(pkg: String): List<Class<*>> {
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    private fun layoutOf(binding: Class<*>, layouts: Class<*>): Int =
        layouts.getField(binding.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()).getInt(null)

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        val modules = listOf(
            "com.valdevio.bolt.android.databinding" to R.layout::class.java,
            "com.selviLix.android.databinding" to com.selviLix.android.R.layout::class.java
        )
        for ((pkg, layouts) in modules) for (binding in bindingClasses(pkg)) {
            if (binding.simpleName in needsMergedMapper) continue
            try {
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    // Built as the module's mapper builds it for the tagged root.
                    val root = inflater.inflate(layoutOf(binding, layouts), null, false)
                    val bound = Class.forName(binding.name + "Impl")
                        .getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root) as ViewDataBinding
                    assertEquals(root, bound.root)
                } else {
                    val bound = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                    assertEquals(null, bound.root.parent)
                }
            } catch (e: Throwable) {
                failures += "${binding.simpleName}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
