/*
 * Inflates the booking-details layout, finds its NavHostFragment, and sets
 * booking_details_nav_graph with the intent extras as arguments, so the graph's start destination
 * receives the launching intent's extras; if the host is missing, no graph is set.
 */
package com.valdevio.bolt.android.user.bookings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.valdevio.bolt.android.R

class BookingDetailsActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_booking_details)
		val args = intent.extras
		val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_my_bookings_details) as NavHostFragment?
		host?.let {
			val inflater = it.navController.navInflater
			val graph = inflater.inflate(R.navigation.booking_details_nav_graph)
			it.navController.setGraph(graph, args)
		}
	}
}
