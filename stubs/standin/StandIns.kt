// Starts the backend and MQTT broker stand-ins together (see standin.backend.BackendStandIn and
// standin.mqtt.BrokerStandIn): the broker lets in the holders of the backend's user tokens, and the backend publishes
// the status of the bookings it serves through the broker. main() is the form the run example starts.
package standin

import standin.backend.BackendStandIn
import standin.backend.BackendState
import standin.mqtt.BrokerStandIn

class StandIns(val state: BackendState = BackendState()) {
    val backend = BackendStandIn(state)
    val broker = BrokerStandIn { _, _, password -> password != null && synchronized(state) { state.sessions.containsKey(password) } }

    fun start(): StandIns {
        backend.start()
        try {
            broker.start()
        } catch (e: Exception) {
            backend.stop()
            throw e
        }
        state.publisher = { topic, payload -> broker.publish(topic, payload) }
        return this
    }

    fun stop() {
        state.publisher = null
        broker.stop()
        backend.stop()
    }

    companion object {
        /** A few chargers around a point, vehicle models and feedback questions, for a first look at the app. */
        fun seedDemo(state: BackendState, latitude: Double = 12.9716, longitude: Double = 77.5946) {
            state.addCharger("DEMO-LITE-1", latitude + 0.004, longitude + 0.003) { name = "Lite charger, Market Road" }
            state.addCharger("DEMO-FREE-2", latitude - 0.006, longitude + 0.001) { name = "Free charger, Park Lane"; usageType = "PUBLIC_FREE" }
            state.addCharger("DEMO-OCPP-3", latitude + 0.002, longitude - 0.007) {
                name = "Fast charger, Ring Road"; modelId = "OCPP_LEVEL_3"; costPerkWh = 22.0
                connectors.clear()
                connectors.add(standin.backend.Connector("1", "CCS2", "DC", "LEVEL_3", 30000.0))
            }
            state.addVehicleModel("TWO_WHEELER", "Ather", "450X", 3.7, 1.0)
            state.addVehicleModel("FOUR_WHEELER", "Tata", "Nexon EV", 40.5, 7.2, 50.0)
            state.reviewQuestions[5] = listOf("What went well?" to listOf("Easy to find", "Fast charging", "Clean place"))
            state.reviewQuestions[1] = listOf("What went wrong?" to listOf("Charger not working", "Hard to find", "Slow charging"))
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val standIns = StandIns()
            seedDemo(standIns.state)
            standIns.start()
            println("Backend stand-in on ${BackendStandIn.HOSTS.joinToString()}; broker on ${BrokerStandIn.HOST}")
            Runtime.getRuntime().addShutdownHook(Thread { standIns.stop() })
            Thread.currentThread().join()
        }
    }
}
