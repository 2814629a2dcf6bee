package com.selviLix.android.ui.activities

import testsupport.waitFor

/** Lets time pass on the main looper, a tenth of a second a step, until [condition] holds; gives up after twenty seconds. */
fun advanceUntil(condition: () -> Boolean): Boolean = waitFor(stepMillis = 100, limitMillis = 20_000, condition = condition)
