/*
 * Adapts a Kotlin one-argument boolean function to java.util.function.Predicate, so test delegates
 * straight to it.
 */
package com.valdevio.bolt.android.charger.initialisation

import java.util.function.Predicate

public class ChargerDetailsFragmentExternalSyntheticLambda19(
    @JvmField val function: Function1<Any?, Boolean>,
) : Predicate<Any?> {

    override fun test(obj: Any?): Boolean {
        return function(obj)
    }
}
