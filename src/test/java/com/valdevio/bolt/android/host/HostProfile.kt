package com.valdevio.bolt.android.host

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import org.junit.Assert.assertTrue

/** The signed-in [host] on the host tab of the profile. */
fun HomeScreens.openHostProfile(host: standin.backend.User) {
    signIn(host)
    openHome()
    go(R.id.profileFragment)
    // The host tab shows the host's figures once the account overview is in.
    assertTrue(waitUntil { view<TextView>(R.id.user_booking_stat).text == "0" })
    tap(R.id.profile_host_rb)
}

/** The host's chargers as the profile's menu opens them; returns the first charger's row once it shows. */
fun HomeScreens.openMyChargers(host: standin.backend.User): View {
    openHostProfile(host)
    tapMenu(R.string.my_chargers)
    assertTrue(waitUntil { destination == R.id.myChargerFragment })
    val chargers = view<RecyclerView>(R.id.my_chargers_list_recycler_view)
    assertTrue(waitUntil { chargers.adapter?.itemCount ?: 0 > 0 && chargers.findViewHolderForAdapterPosition(0) != null })
    return chargers.findViewHolderForAdapterPosition(0)!!.itemView
}
