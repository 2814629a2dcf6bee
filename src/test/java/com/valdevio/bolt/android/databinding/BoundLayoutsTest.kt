/*
 * Inflates every generated binding class found in the app and SDK databinding packages and
 * collects every failure before asserting, so one run reports all broken layouts. View bindings go
 * through their static inflate; data bindings get their layout from the class name and are built
 * through the generated Impl constructor. A second test shows a real dialog whose binding comes
 * through DataBindingUtil and checks its views and callback variable.
 */
package com.valdevio.bolt.android.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.valdevio.bolt.android.BR
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.utilities.CustomProgressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Every binding class in the build finds its views in its layout: a view binding throws when a view
 * it looks up is missing, and a data binding casts each view it maps by tag or id.
 */
@RunWith(RobolectricTestRunner::class)
class BoundLayoutsTest {

    private fun bindingClasses(pkg: String): List<Class<*>> {
        // Reads the package as a directory on the classpath; File(URI) accepts only file URIs, so
        // this works only while the classes are unpacked, not in a jar.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    /**
     * Turns the class name into a layout field, e.g. FragmentCustomProgressDialogBinding becomes
     * fragment_custom_progress_dialog: the suffix goes, an underscore goes before each capital
     * that follows a lowercase letter or digit, then all is lowercased.
     */
    private fun layoutOf(binding: Class<*>, layouts: Class<*>): Int =
        layouts.getField(binding.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()).getInt(null)

    @Test
    fun everyBindingInflatesItsLayout() {
        // A real activity gives the inflater a themed context, which layouts that use theme
        // attributes need.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        val modules = listOf(
            "com.valdevio.bolt.android.databinding" to R.layout::class.java,
            "com.selviLix.android.databinding" to com.selviLix.android.R.layout::class.java
        )
        for ((pkg, layouts) in modules) for (binding in bindingClasses(pkg)) {
            try {
                if (ViewDataBinding::class.java.isAssignableFrom(binding)) {
                    // Built as the module's mapper builds it for the tagged root.
                    val root = inflater.inflate(layoutOf(binding, layouts), null, false)
                    val bound = Class.forName(binding.name + "Impl")
                        .getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root) as ViewDataBinding
                    // A binding built this way must keep the inflated view as its root.
                    assertEquals(root, bound.root)
                } else {
                    val bound = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                    // inflate(LayoutInflater) attaches to no parent, so the root must come back
                    // with none.
                    assertEquals(null, bound.root.parent)
                }
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the last cause in the
                // chain is the one the layout threw.
                failures += "${binding.simpleName}: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // Passing the joined failures as the message lists every broken binding when the count is
        // not zero.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /**
     * The progress dialog that charger set-up shows: its binding comes from DataBindingUtil through
     * the app's merged mapper, fills its views and holds the dialog as its callback.
     */
    @Test
    fun aDataBindingComesThroughTheAppMapper() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CustomProgressDialogFragment.newInstance("Connecting", "Looking for your charger")
        dialog.show(activity.supportFragmentManager, CustomProgressDialogFragment.TAG)
        // Idling the main looper runs the pending fragment transaction, so the dialog has a view
        // to read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Looking for your charger", dialog.requireView().findViewById<TextView>(R.id.custom_dialog_content).text)

        val binding = FragmentCustomProgressDialogBinding.inflate(LayoutInflater.from(activity))
        // Inflating through the binding's static method must give the generated Impl class.
        assertTrue(binding is FragmentCustomProgressDialogBindingImpl)
        assertSame(binding.root.findViewById<View>(R.id.custom_dialog_title), binding.customDialogTitle)
        // setVariable returns true only when the layout declares the callback variable.
        assertTrue(binding.setVariable(BR.callback, dialog))
        assertSame(dialog, binding.callback)
    }
}
