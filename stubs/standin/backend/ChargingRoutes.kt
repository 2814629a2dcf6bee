// Part of the backend stand-in (see BackendStandIn.kt): the charging services — chargers, bookings and charging
// sessions (api.charging.example, its legacy v2 host api.charging-platform.example, the OCPP and Wi-Fi charger hosts).
package standin.backend

import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.math.floor
import kotlin.math.pow

private const val INVOICE_BASE = "https://api.charging.example/files/invoices/"

/** The SDK sends the app token in "token" and the user token in "Authorization" on every call. */
private fun BackendState.sdkUser(call: Call): User {
    if (call.header("token").isNullOrBlank()) throw Refusal(401, "App token required")
    return userOf(call)
}

private fun BackendState.ownCharger(call: Call, user: User, chargerId: String?): Charger {
    val charger = charger(need(chargerId, "chargerId"))
    if (charger.ownerId != user.id) throw Refusal(403, "Not your charger")
    return charger
}

/** The Wi-Fi service names a charger by its device id, its BLE MAC without colons. */
private fun BackendState.chargerIdOfDevice(deviceId: String?): String? =
    chargers.values.firstOrNull { it.bleMac.replace(":", "").equals(deviceId, ignoreCase = true) }?.chargerId ?: deviceId

fun chargingRoutes(s: BackendState) = Routes().apply {
    on("DELETE", "/v2/charger/access/remove") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.json.text("chargerId"))
        val phones = c.json.arrayOrEmpty("sharings").map { it.asJsonObject.text("phone", "phoneNumber") }.toSet()
        charger.sharings.removeAll { it.second in phones }
        envelope(null, message = "Access removed")
    }
    on("GET", "/restricted/key") { c -> s.sdkUser(c); envelope(s.placesKey) }
    on("GET", "/v2/charger/access/list") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.query("chargerId"))
        envelope(charger.sharings.map { obj("name" to it.first, "phone" to it.second) })
    }
    on("POST", "/charger/share") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.json.text("chargerId"))
        val added = c.json.arrayOrEmpty("sharings").map { it.asJsonObject }.map {
            (it.text("name") ?: "") to need(it.text("phone", "phoneNumber"), "phone")
        }
        added.forEach { share -> if (charger.sharings.none { it.second == share.second }) charger.sharings.add(share) }
        envelope(obj("chargerId" to charger.chargerId, "sharings" to added.map { obj("name" to it.first, "phone" to it.second) }),
            201, "Charger shared")
    }
    on("GET", "/charger/review/top-tags/{id}") { c ->
        s.sdkUser(c)
        val counts = s.charger(c.param("id")).reviews.flatMap { it.tags }.groupingBy { it }.eachCount()
        envelope(counts.entries.sortedByDescending { it.value }.map { obj("tag" to it.key, "count" to it.value) })
    }
    on("GET", "/charger/review/tags/{rating}") { c ->
        s.sdkUser(c)
        val rating = c.param("rating").toIntOrNull()?.takeIf { it in 1..5 } ?: throw Refusal(400, "Rating must be 1 to 5")
        envelope((s.reviewQuestions[rating] ?: emptyList()).map { (question, options) ->
            obj("question" to question, "options" to options.map { obj("value" to it) })
        })
    }
    on("POST", "/charger/review") { c ->
        val user = s.sdkUser(c)
        val booking = s.booking(need(c.json.text("bookingId"), "bookingId"), user)
        if (booking.status !in BackendState.ENDED) throw Refusal(400, "Booking has not ended")
        if (booking.userFeedback) throw Refusal(400, "Feedback already given")
        val rating = c.json.number("rating")?.toInt()?.takeIf { it in 1..5 } ?: throw Refusal(400, "Rating must be 1 to 5")
        val tags = c.json.arrayOrEmpty("tags").map { it.asString }
        s.charger(booking.chargerId).reviews.add(Review(booking.id, rating, tags))
        booking.userFeedback = true
        booking.userRating = rating
        Reply(200, obj("chargerId" to booking.chargerId, "bookingId" to booking.id, "rating" to rating, "tags" to tags))
    }
    on("GET", "/v2/charger/app/update") { c ->
        s.sdkUser(c)
        val current = need(c.query("android_app_version"), "android_app_version")
        val latest = s.latestAppVersions[need(c.query("android_app_package"), "android_app_package")] ?: current
        envelope(obj("android_target_app_version" to latest, "android_app_update_available" to (compareVersions(latest, current) > 0)))
    }
    on("POST", "/charger/{chargerId}/updateOtaStatus") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.param("chargerId"))
        c.query("isInitialised")?.let { charger.isInitialised = it.toBoolean() }
        c.json.text("otaStatus")?.let { charger.otaStatus = it }
        c.json.text("firmware")?.let { charger.firmware = it }
        envelope(s.chargerJson(charger), message = "Charger updated")
    }
    on("POST", "/charger/{bookingId}/cancel") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (booking.status != "BOOKED") throw Refusal(409, "Booking can no longer be cancelled")
        booking.status = "CANCELLED"
        s.release(booking)
        envelope(s.bookingData(booking), message = "Booking cancelled")
    }
    on("POST", "/charger/{bookingId}/updateBooking") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (!booking.isOpen) throw Refusal(409, "Booking is not in progress")
        c.json.number("energyConsumed")?.let { booking.energyKwh = it }
        envelope(s.bookingJson(booking), message = "Booking updated")
    }
    on("POST", "/charger/{chargerId}/syncInfo") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(c.param("chargerId"))
        if (!s.mayUse(charger, user)) throw Refusal(403, "access denied")
        val booking = s.bookings.values.lastOrNull { it.chargerId == charger.chargerId && it.isOpen }
        c.json.number("energyConsumed")?.let { energy -> booking?.let { it.energyKwh = energy } }
        charger.lastPing = Instant.now().toString()
        envelope(s.chargerJson(charger), message = "Synced")
    }
    on("POST", "/charger/remote/energyConsumed") { c ->
        val booking = s.booking(need(c.json.text("bookingId"), "bookingId"), s.sdkUser(c))
        Reply(200, obj("status" to 200, "energyConsumed" to BackendState.round2(booking.energyKwh), "message" to "Success"))
    }
    on("GET", "/charger/remote/{chargerId}/status") { c -> s.sdkUser(c); envelope(s.liveStatus(s.charger(c.param("chargerId")))) }
    on("GET", "/charger/ocpp/{chargerId}/status") { c -> s.sdkUser(c); envelope(s.liveStatus(s.charger(c.param("chargerId")))) }
    on("GET", "/charger/ota/{version}") { c ->
        s.sdkUser(c)
        val image = s.firmwares[c.param("version")] ?: throw Refusal(404, "No firmware ${c.param("version")}")
        envelope(Base64.getEncoder().encodeToString(image))
    }
    on("GET", "/user/earnings") { c ->
        val host = s.sdkUser(c)
        envelope(s.hostBookings(host.id).filter { it.status in BackendState.ENDED }.sortedByDescending { it.bookedAt }
            .map { obj("booking" to s.earningJson(it), "chargerDetails" to s.chargerJson(s.charger(it.chargerId))) })
    }
    on("GET", "/user/host-earnings-report") { c ->
        val host = s.sdkUser(c)
        val ended = s.hostBookings(host.id).filter { it.status in BackendState.ENDED }
        envelope(obj(
            "hostsBookingsAnalytics" to PERIODS.associateWith { period ->
                val b = buckets(period, ended)
                val counts = b.map { it.second.size }
                obj("labels" to b.map { it.first }, "bookings" to counts,
                    "energyConsumed" to b.map { bucket -> BackendState.round2(bucket.second.sumOf { it.energyKwh }) },
                    "maxBookingsInADay" to (counts.maxOrNull() ?: 0), "averageBookingsPerDay" to perDay(counts.sum(), period),
                    "totalBookings" to counts.sum())
            },
            "hostEarningsRevenueAnalytics" to PERIODS.associateWith { period ->
                val b = buckets(period, ended)
                obj("labels" to b.map { it.first }, "expenses" to b.map { bucket -> BackendState.round2(bucket.second.sumOf { it.hostFee }) },
                    "revenue" to b.map { bucket -> BackendState.round2(bucket.second.sumOf { it.chargingFee - it.hostFee }) },
                    "totalRevenue" to BackendState.round2(b.sumOf { bucket -> bucket.second.sumOf { it.chargingFee - it.hostFee } }),
                    "totalExpense" to BackendState.round2(b.sumOf { bucket -> bucket.second.sumOf { it.hostFee } }),
                    "totalEnergyConsumed" to BackendState.round2(b.sumOf { bucket -> bucket.second.sumOf { it.energyKwh } }))
            },
            "traceId" to s.newId()
        ))
    }
    on("GET", "/user/chargers") { c ->
        val host = s.sdkUser(c)
        envelope(s.chargers.values.filter { it.ownerId == host.id }.map { s.chargerJson(it) })
    }
    on("GET", "/charger/types") { c ->
        s.sdkUser(c)
        envelope(s.chargerModels.map { model ->
            val fast = model.startsWith("OCPP_LEVEL_3") || model.startsWith("OCPP_2WFC")
            obj("powerRating" to obj("unit" to "kW", "value" to if (fast) 30 else 3.3), "current" to obj("unit" to "A", "value" to 16),
                "voltage" to obj("unit" to "V", "value" to 230), "deleted" to false, "modelName" to model.replace('_', ' '),
                "modelId" to model, "manufacturerName" to "Bolt", "mode" to if (fast) "DC" else "AC",
                "communicationProtocol" to if (model.startsWith("OCPP")) "OCPP" else model.substringAfterLast('_'),
                "connectorType" to if (fast) "CCS2" else "TYPE_D", "createdAt" to s.startedAt.toString(),
                "updatedAt" to s.startedAt.toString())
        })
    }
    on("POST", "/charger/{chargerId}/book/{connectorId}/start-async") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(c.param("chargerId"))
        val connector = charger.connectors.firstOrNull { it.id == c.param("connectorId") }
            ?: throw Refusal(404, "No connector ${c.param("connectorId")}")
        val result = when {
            charger.modelId != "OCPI" -> "NOT_SUPPORTED"
            connector.status != "AVAILABLE" || !s.mayUse(charger, user) -> "REJECTED"
            else -> "ACCEPTED"
        }
        if (result != "ACCEPTED") return@on Reply(200, obj("uid" to null, "result" to result, "timeout" to 0))
        val booking = s.book(user, charger, connector, c.json)
        // This route takes the booking duration in minutes (the postpaid ones in hours).
        booking.durationHours = (c.json.number("bookingDuration") ?: 60.0) / 60
        // The roaming network starts the session on its own; the app learns of it over MQTT.
        s.startCharging(booking)
        Reply(200, obj("uid" to booking.uid, "result" to result, "timeout" to 120))
    }
    on("POST", "/v2/charger/register") { c ->
        val user = s.sdkUser(c)
        val body = c.json
        val chargerId = need(body.objectOrNull("charger")?.text("chargerId") ?: body.text("chargerId", "id"), "chargerId")
        if (s.chargers.containsKey(chargerId)) throw Refusal(400, "Charger already registered")
        val location = body.objectOrNull("station")?.objectOrNull("location")
        val charger = s.addCharger(chargerId, location?.number("latitude") ?: 0.0, location?.number("longitude") ?: 0.0) {
            ownerId = user.id
            isInitialised = false
        }
        s.applyChargerDetails(charger, body)
        envelope(s.chargerJson(charger), 201, "Charger registered")
    }
    on("GET", "/v2/charger/register/metadata") { c ->
        s.sdkUser(c)
        val model = need(c.query("modelId"), "modelId")
        if (model !in s.chargerModels) throw Refusal(404, "Unknown model $model")
        envelope(s.registrationMetadata)
    }
    on("GET", "/charger/exists") { c ->
        s.sdkUser(c)
        envelope(obj("exists" to s.chargers.containsKey(need(c.query("chargerId"), "chargerId"))))
    }
    on("POST", "/v2/charger/{chargerId}/update") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.param("chargerId"))
        s.applyChargerDetails(charger, c.json)
        envelope(s.chargerJson(charger), message = "Charger updated")
    }
    on("GET", "/charger/clusters") { c ->
        val user = s.sdkUser(c)
        val top = c.query("lat_top")!!.toDouble()
        val bottom = c.query("lat_bottom")!!.toDouble()
        val left = c.query("lng_left")!!.toDouble()
        val right = c.query("lng_right")!!.toDouble()
        val inBox = s.filtered(c, user).filter {
            it.latitude in minOf(top, bottom)..maxOf(top, bottom) && it.longitude in minOf(left, right)..maxOf(left, right)
        }.filter { c.query("ocpi") == "true" || it.modelId != "OCPI" }
        // Chargers that share a grid cell at this zoom are drawn as one cluster.
        val cell = 360.0 / 2.0.pow(c.query("zoom")?.toIntOrNull() ?: 10) / 4
        val groups = inBox.groupBy { floor(it.latitude / cell) to floor(it.longitude / cell) }.values
        val clusters = groups.filter { it.size > 1 }.mapIndexed { index, group ->
            obj("type" to "Feature", "geometry" to point(group.map { it.latitude }.average(), group.map { it.longitude }.average()),
                "properties" to obj("cluster" to true, "cluster_id" to index + 1, "point_count" to group.size,
                    "point_count_abbreviated" to group.size.toString()))
        }
        // The app draws an entry of type "Feature" as a cluster; a lone charger is of type "Charger".
        val singles = groups.filter { it.size == 1 }.map { it.single() }.map { ch ->
            obj("_id" to ch.chargerId, "type" to "Charger", "chargerId" to ch.chargerId, "modelId" to ch.modelId,
                "health" to ch.health, "address" to ch.address, "chargerStatus" to ch.status, "createdAt" to s.startedAt.toString(),
                "deleted" to false, "geohash" to null, "updatedAt" to Instant.now().toString(), "usageType" to ch.usageType,
                "pricing" to obj("baseAmount" to ch.baseAmount.toInt(), "costPerHour" to ch.chargePerHour.toInt(),
                    "costPerUnitElectricity" to ch.costPerkWh.toInt()),
                "geometry" to point(ch.latitude, ch.longitude), "properties" to obj("cluster" to false),
                "attributes" to obj("captive" to ch.usageType.startsWith("PRIVATE")),
                "connectors" to ch.connectors.map { obj("levelType" to it.levelType) })
        }
        envelope(obj("clusters" to clusters, "chargers" to singles))
    }
    on("GET", "/v2/charger/near-me") { c ->
        val user = s.sdkUser(c)
        val lat = c.query("lat")!!.toDouble()
        val lng = c.query("lng")!!.toDouble()
        val first = c.query("first")?.toIntOrNull() ?: 10
        val skip = c.query("skip")?.toIntOrNull() ?: 0
        envelope(s.filtered(c, user).sortedBy { BackendState.distanceKm(lat, lng, it.latitude, it.longitude) }
            .drop(skip).take(first).map { s.chargerJson(it) })
    }
    on("POST", "/charger/booking/{bookingId}/end-async") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (!booking.isOpen) return@on Reply(200, obj("uid" to booking.uid, "result" to "UNKNOWN_SESSION"))
        s.finish(booking, c.json.number("energyConsumed") ?: booking.energyKwh)
        Reply(200, obj("uid" to booking.uid, "result" to "ACCEPTED"))
    }
    on("POST", "/charger/{bookingId}/end") { c -> s.endBooking(c, s.sdkUser(c), c.param("bookingId")) }
    on("POST", "/charger/{bookingId}/pay/confirm") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (booking.status == "PAYMENT_PENDING" && !s.collect(booking)) throw Refusal(400, "Insufficient wallet balance")
        if (booking.paymentStatus != "PAYMENT_COMPLETE") throw Refusal(409, "Booking has no payment to confirm")
        envelope(s.bookingData(booking), message = "Payment confirmed")
    }
    on("GET", "/charger/booking/invoice") { c ->
        val booking = s.booking(need(c.query("bookingId"), "bookingId"), s.sdkUser(c))
        if (booking.paymentStatus != "PAYMENT_COMPLETE") throw Refusal(400, "Invoice is generated once the booking is paid")
        envelope("$INVOICE_BASE${booking.id}.pdf")
    }
    on("GET", "/files/invoices/{file}") { c ->
        val booking = s.bookings[c.param("file").removeSuffix(".pdf")]?.takeIf { it.paymentStatus == "PAYMENT_COMPLETE" }
            ?: throw Refusal(404, "No invoice")
        Reply(200, bytes = s.invoicePdf(booking), contentType = "application/pdf")
    }
    on("POST", "/charger/{bookingId}/start") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (!booking.isOpen) throw Refusal(409, "Booking is not active")
        s.startCharging(booking)
        envelope(s.bookingData(booking), message = "Charging started")
    }
    on("POST", "/charger/{bookingId}/stop") { c ->
        val booking = s.booking(c.param("bookingId"), s.sdkUser(c))
        if (booking.status != "ACTIVE") throw Refusal(409, "Charging has not started")
        val charger = s.charger(booking.chargerId)
        charger.status = "STOPPED"
        charger.connectors.firstOrNull { it.id == booking.connectorId }?.status = "STOPPED"
        s.publishStatus(booking)
        envelope(s.bookingData(booking), message = "Charging stopped")
    }
    on("POST", "/charger/{bleName}/ping") { c ->
        s.sdkUser(c)
        val name = c.param("bleName")
        val charger = s.chargers.values.firstOrNull { it.bleName == name } ?: s.charger(name)
        charger.lastPing = Instant.now().toString()
        envelope("Pong", message = "Ping received")
    }
    on("POST", "/charger/postpaid/{chargerId}/book") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(c.param("chargerId"))
        val connector = charger.connectors.firstOrNull { it.status == "AVAILABLE" }
        val booking = s.book(user, charger, connector, c.json)
        envelope(s.bookingData(booking), 201, "Charger booked")
    }
    on("GET", "/user/bookings") { c ->
        val user = s.sdkUser(c)
        val all = s.bookings.values.filter { it.userId == user.id }.filter {
            when (c.query("status")) {
                "ACTIVE" -> it.isOpen || it.status == "PAYMENT_PENDING"
                "PAST" -> !it.isOpen
                else -> true
            }
        }.let { list -> if (c.query("orderBy") == "bookingTime_ASC") list.sortedBy { it.bookedAt } else list.sortedByDescending { it.bookedAt } }
        val page = all.drop(c.query("skip")?.toIntOrNull() ?: 0).take(c.query("first")?.toIntOrNull() ?: all.size)
        Reply(200, obj("status" to 200, "message" to "Success", "data" to page.map { s.bookingData(it) }, "count" to all.size))
    }
    on("POST", "/charger/v3/log") { c ->
        s.sdkUser(c)
        val logs = c.json.arrayOrEmpty("logs").map { it.asJsonObject }
        if (logs.isEmpty()) throw Refusal(400, "No logs")
        logs.forEach { it.add("deviceDetails", c.json.get("deviceDetails")); s.chargerLogs.add(it) }
        envelope(null, message = "${logs.size} logs stored")
    }
    on("GET", "/user/bookings-report") { c ->
        val user = s.sdkUser(c)
        val ended = s.bookings.values.filter { it.userId == user.id && it.status in BackendState.ENDED }
        envelope(PERIODS.associateWith { period ->
            val b = buckets(period, ended)
            val counts = b.map { it.second.size }
            val spent = b.map { bucket -> BackendState.round2(bucket.second.sumOf { it.amount }) }
            obj("labels" to b.map { it.first }, "bookings" to counts, "expenses" to spent,
                "maxBookingsInADay" to (counts.maxOrNull() ?: 0), "averageBookingsPerDay" to perDay(counts.sum(), period),
                "totalBookings" to counts.sum(), "maxExpenseInADay" to (spent.maxOrNull() ?: 0.0),
                "averageExpensePerDay" to BackendState.round2(spent.sum() / DAYS.getValue(period)),
                "totalExpenses" to BackendState.round2(spent.sum()))
        })
    }
    on("GET", "/v2/charger/{chargerId}") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(c.param("chargerId"))
        if (!s.mayUse(charger, user)) throw Refusal(403, "access denied")
        envelope(s.chargerJson(charger))
    }
}

/** The legacy v2 service: coupons offered to the user and the older booking calls. */
fun legacyRoutes(s: BackendState) = Routes().apply {
    on("GET", "/v2/user/coupons") { c ->
        val user = s.sdkUser(c)
        envelope(s.coupons.values.filter { it.validTill.isAfter(Instant.now()) && !(it.singleUse && it.availedBy.containsKey(user.id)) }
            .map { coupon ->
                obj("discountPercent" to (if (coupon.type == "PERCENTAGE") coupon.amount else 0.0), "name" to coupon.code,
                    "updatedAt" to coupon.validFrom.toString(), "description" to coupon.description,
                    "availedOn" to coupon.availedBy[user.id]?.toString(), "validTill" to coupon.validTill.toString(),
                    "validFrom" to coupon.validFrom.toString(), "id" to coupon.id, "createdAt" to coupon.validFrom.toString(),
                    "discountAmount" to (if (coupon.type == "PERCENTAGE") 0.0 else coupon.amount))
            })
    }
    on("POST", "/v2/charger/{chargerId}/book") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(c.param("chargerId"))
        val booking = s.book(user, charger, charger.connectors.firstOrNull { it.status == "AVAILABLE" }, c.json)
        envelope(s.bookingData(booking), 201, "Charger booked")
    }
    on("POST", "/v2/charger/{bookingId}/end") { c ->
        val reply = s.endBooking(c, s.sdkUser(c), c.param("bookingId"))
        // This older service answers with the booking alone.
        Reply(reply.code, reply.json.asJsonObject.deepCopy().apply {
            add("data", getAsJsonObject("data").get("booking"))
        })
    }
}

/** The OCPP service: meter values of networked chargers. */
fun ocppRoutes(s: BackendState) = Routes().apply {
    on("POST", "/charger/triggerMessage") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(need(c.json.text("chargerId", "chargePointId", "chargerKey"), "chargerId"))
        val accepted = charger.modelId.startsWith("OCPP") && s.mayUse(charger, user) && charger.health != "DOWN"
        envelope(obj("ok" to accepted, "payload" to obj("status" to if (accepted) "Accepted" else "Rejected")))
    }
    on("POST", "/charger/getChargerData") { c ->
        val user = s.sdkUser(c)
        val charger = s.charger(need(c.json.text("chargerId"), "chargerId"))
        if (!s.mayUse(charger, user)) throw Refusal(403, "access denied")
        val booking = s.bookings.values.lastOrNull { it.chargerId == charger.chargerId && it.isOpen }
        envelope(obj("value" to (booking?.energyKwh ?: 0.0), "context" to "Sample.Periodic", "format" to "Raw",
            "measurand" to "Energy.Active.Import.Register", "location" to "Outlet", "unit" to "kWh", "soc" to 0))
    }
}

/** The Bolt Lite Wi-Fi service: owners' private charging and the charger's MQTT certificates. */
fun wifiRoutes(s: BackendState) = Routes().apply {
    on("POST", "/startNullCharging") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), s.chargerIdOfDevice(c.json.text("deviceId", "chargerId")))
        if (charger.status != "AVAILABLE") throw Refusal(409, "Charger is busy")
        val booking = Booking(s.newId(), charger.ownerId!!, charger.chargerId, charger.connectors.firstOrNull()?.id, Instant.now())
        booking.bookingType = "PRIVATE"
        s.bookings[booking.id] = booking
        s.startCharging(booking)
        Reply(200, obj("status" to 200, "message" to "Charging started"))
    }
    on("POST", "/endNullBooking") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), s.chargerIdOfDevice(c.json.text("deviceId", "chargerId")))
        val booking = s.bookings.values.lastOrNull { it.chargerId == charger.chargerId && it.isOpen && it.bookingType == "PRIVATE" }
            ?: throw Refusal(409, "No private charging in progress")
        s.finish(booking, booking.energyKwh)
        Reply(200, obj("statusCode" to 200, "message" to "Charging ended", "chargerStatus" to charger.status,
            "energyConsumed" to booking.energyKwh, "isValidEnergyConsumedVal" to true))
    }
    on("POST", "/V2/chargers/credentials") { c ->
        val charger = s.ownCharger(c, s.sdkUser(c), c.json.text("deviceId", "chargerId"))
        c.json.text("deviceMACAddr")?.let { charger.bleMac = it }
        val base = "https://wifi.service.example/files/${charger.chargerId}/"
        Reply(200, obj("status" to "Successful", "message" to "Certificates issued", "data" to obj(
            "deviceCertf" to base + "device.pem.crt", "CAcertf" to base + "ca.pem", "pvtKey" to base + "private.pem.key")))
    }
    on("GET", "/files/{chargerId}/{file}") { c ->
        val charger = s.charger(c.param("chargerId"))
        val pem = s.deviceCredentials(charger.chargerId)[c.param("file")] ?: throw Refusal(404, "No file ${c.param("file")}")
        Reply(200, bytes = pem.toByteArray(), contentType = "application/x-pem-file")
    }
}

// ---- booking rules shared by the routes above ----

internal fun BackendState.book(user: User, charger: Charger, connector: Connector?, request: JsonObject): Booking {
    if (!mayUse(charger, user)) throw Refusal(403, "access denied")
    if (charger.status != "AVAILABLE" || connector == null || bookings.values.any { it.chargerId == charger.chargerId && it.isOpen }) {
        throw Refusal(409, "Charger is not available")
    }
    val booking = Booking(newId(), user.id, charger.chargerId, connector.id, Instant.now())
    booking.durationHours = request.number("bookingDuration") ?: 1.0
    booking.vehicleType = request.text("vehicleType")
    booking.vehicleModel = request.text("vehicleModel")
    booking.vehicleCompany = request.text("vehicleCompany")
    // The app sends what the user is to pay: the estimate with the coupon taken off and the platform fee added.
    val payable = request.number("estimatedAmount")
    val estimate = payable ?: chargingFee(charger, connector.powerRatingW / 1000 * booking.durationHours, booking.durationHours)
    booking.estimatedAmount = BackendState.round2(estimate)
    request.text("couponCode")?.let { code ->
        val coupon = coupons[code]?.takeIf { it.validTill.isAfter(Instant.now()) } ?: throw Refusal(400, "Invalid coupon $code")
        if (coupon.singleUse && coupon.availedBy.containsKey(user.id)) throw Refusal(400, "Coupon already used")
        booking.couponCode = code
        booking.couponDiscount = request.number("couponDiscount") ?: couponDiscount(coupon, estimate)
        coupon.availedBy[user.id] = Instant.now()
    }
    if (!charger.isFree) {
        booking.platformFee = platformFee
        val wallet = walletOf(user.id) ?: throw Refusal(400, "Set up your wallet first")
        val hold = BackendState.round2(payable ?: (maxOf(0.0, estimate - booking.couponDiscount) + booking.platformFee))
        if (wallet.balance - wallet.pending < hold) throw Refusal(400, "Insufficient wallet balance")
        wallet.pending += hold
        booking.blockedAmount = hold
    }
    charger.status = "BOOKED"
    connector.status = "BOOKED"
    bookings[booking.id] = booking
    publishStatus(booking)
    return booking
}

private fun BackendState.startCharging(booking: Booking) {
    val charger = charger(booking.chargerId)
    booking.status = "ACTIVE"
    if (booking.startedAt == null) booking.startedAt = Instant.now()
    charger.status = "CHARGING"
    charger.connectors.firstOrNull { it.id == booking.connectorId }?.status = "CHARGING"
    publishStatus(booking)
}

private fun BackendState.endBooking(call: Call, user: User, bookingId: String): Reply {
    val booking = booking(bookingId, user)
    if (!booking.isOpen) throw Refusal(409, "booking already ${booking.status.lowercase()}")
    finish(booking, call.json.number("energyConsumed") ?: booking.energyKwh)
    return envelope(bookingData(booking), message = "Booking ended")
}

/** Ends the session, bills it and frees the charger. */
private fun BackendState.finish(booking: Booking, energyKwh: Double) {
    val charger = charger(booking.chargerId)
    val now = Instant.now()
    booking.endedAt = now
    booking.energyKwh = energyKwh
    val hours = Duration.between(booking.startedAt ?: booking.bookedAt, now).toMillis() / 3_600_000.0
    booking.chargingFee = if (booking.bookingType == "PRIVATE") 0.0 else chargingFee(charger, energyKwh, hours)
    booking.amount = BackendState.round2(maxOf(0.0, booking.chargingFee - booking.couponDiscount) + booking.platformFee)
    booking.hostFee = BackendState.round2(booking.chargingFee * hostFeePercent / 100)
    release(booking)
    booking.status = "PAYMENT_PENDING"
    collect(booking)
    charger.status = "AVAILABLE"
    charger.connectors.forEach { if (it.id == booking.connectorId) it.status = "AVAILABLE" }
    publishStatus(booking)
}

/** Takes the booking's amount from the wallet; false when the wallet cannot pay it yet. */
private fun BackendState.collect(booking: Booking): Boolean {
    if (booking.amount > 0) {
        val wallet = walletOf(booking.userId)
        if (wallet == null || wallet.balance - wallet.pending < booking.amount) return false
        debit(wallet, booking.amount, "BOOKING_FEE").bookingId = booking.id
    }
    booking.paymentStatus = "PAYMENT_COMPLETE"
    booking.status = "ENDED"
    return true
}

private fun BackendState.release(booking: Booking) {
    walletOf(booking.userId)?.let { it.pending = maxOf(0.0, it.pending - booking.blockedAmount) }
    booking.blockedAmount = 0.0
    if (booking.status == "CANCELLED") {
        val charger = charger(booking.chargerId)
        charger.status = "AVAILABLE"
        charger.connectors.forEach { if (it.id == booking.connectorId) it.status = "AVAILABLE" }
        booking.couponCode?.let { coupons[it]?.availedBy?.remove(booking.userId) }
    }
}

private fun BackendState.liveStatus(charger: Charger) = obj(
    "chargerId" to charger.chargerId, "chargerName" to charger.name, "modelId" to charger.modelId,
    "usageType" to charger.usageType, "chargerStatus" to charger.status,
    "connectors" to charger.connectors.map { connectorJson(charger, it) }
)

/** Chargers the user may see, narrowed by the map filters the app sends. */
private fun BackendState.filtered(call: Call, user: User): List<Charger> {
    val connectorTypes = call.query["connectorType"].orEmpty().filter { it.isNotBlank() }
    val vehicleType = call.query("vehicleType")?.takeIf { it.isNotBlank() }
    return chargers.values.filter { mayUse(it, user) }
        .filter { call.query("isAvailable") != "true" || it.status == "AVAILABLE" }
        .filter { call.query("isFree") != "true" || it.isFree }
        .filter { vehicleType == null || vehicleType in it.vehicleTypes }
        .filter { connectorTypes.isEmpty() || it.connectors.any { connector -> connector.type in connectorTypes } }
}

/** Applies the details of a registration or edit (the SDK's BoltCharger shape). */
private fun BackendState.applyChargerDetails(charger: Charger, body: JsonObject) {
    body.objectOrNull("charger")?.let { c ->
        c.text("chargerName")?.let { charger.name = it }
        c.text("modelId")?.let { charger.modelId = it }
        c.text("usageType")?.let { charger.usageType = it }
        if (c.has("vehicleType")) charger.vehicleTypes = c.arrayOrEmpty("vehicleType").map { it.asString }
        val connectors = c.arrayOrEmpty("connectors").map { it.asJsonObject }
        if (connectors.isNotEmpty()) {
            charger.connectors.clear()
            connectors.forEachIndexed { i, con ->
                charger.connectors.add(Connector(con.text("id", "connectorId") ?: "${i + 1}", con.text("type") ?: "TYPE_D",
                    con.text("powerType") ?: "AC", con.text("levelType") ?: "LEVEL_1", con.number("powerRating") ?: 3300.0))
            }
        }
    }
    (body.objectOrNull("chargerType")?.text("modelId"))?.let { charger.modelId = it }
    body.objectOrNull("specification")?.let { spec ->
        spec.text("bleMac")?.let { charger.bleMac = it }
        spec.text("bleName")?.let { charger.bleName = it }
        spec.text("key")?.let { charger.key = it }
        spec.text("firmware")?.let { charger.firmware = it }
    }
    body.objectOrNull("station")?.let { st ->
        st.text("stationName")?.let { charger.stationName = it }
        st.text("address")?.let { charger.address = it }
        st.text("city")?.let { charger.city = it }
        st.text("state")?.let { charger.state = it }
        st.text("postalCode")?.let { charger.postalCode = it }
        st.objectOrNull("location")?.let { loc ->
            loc.number("latitude")?.let { charger.latitude = it }
            loc.number("longitude")?.let { charger.longitude = it }
        }
    }
    body.objectOrNull("paymentDetails")?.let { pay ->
        pay.number("baseAmount")?.let { charger.baseAmount = it }
        pay.number("chargePerHour")?.let { charger.chargePerHour = it }
        pay.number("costPerkWh", "costPerkWH")?.let { charger.costPerkWh = it }
        pay.text("tariffMode")?.let { charger.tariffMode = it }
    }
    body.objectOrNull("availability")?.let { av ->
        charger.availabilityDays = if (av.flag("twentyFourSeven") == true) emptyList() else av.arrayOrEmpty("days").map {
            val d = it.asJsonObject
            Triple(d.number("day")?.toInt() ?: 0, d.text("fromTime") ?: "00:00", d.text("toTime") ?: "23:59")
        }
    }
}

private fun BackendState.earningJson(b: Booking): JsonObject {
    val hours = Duration.between(b.startedAt ?: b.bookedAt, b.endedAt ?: Instant.now()).toMillis() / 3_600_000.0
    return obj(
        "bookingId" to b.id, "bookingTime" to b.bookedAt.toString(), "bookingStatus" to b.status, "bookingType" to b.bookingType,
        "vehicleType" to b.vehicleType, "vehicleModel" to b.vehicleModel, "vehicleCompany" to b.vehicleCompany,
        "bookingStart" to (b.startedAt ?: b.bookedAt).toString(), "bookingEnd" to (b.endedAt ?: plannedEnd(b)).toString(),
        "bookingDuration" to b.durationHours, "chargingDuration" to BackendState.round2(hours),
        "actualChargingDuration" to BackendState.round2(hours), "amount" to b.amount,
        "earning" to BackendState.round2(b.chargingFee - b.hostFee), "registrantCost" to b.hostFee,
        "settlementStatus" to (if (b.settlementId != null) "SETTLED" else "PENDING"), "paymentStatus" to b.paymentStatus,
        "paymentType" to "WALLET", "vendorSplit" to null, "cftoken" to null, "energyConsumed" to b.energyKwh,
        "transactionId" to b.id, "userFeedback" to b.userFeedback, "userRating" to b.userRating, "isSynced" to true,
        "syncTimeout" to null, "syncWindowToUpdateBill" to 0, "estimatedAmount" to b.estimatedAmount,
        "energyConsumption" to obj("unit" to "kWh", "value" to b.energyKwh), "couponDiscount" to b.couponDiscount,
        "subscriptionDiscount" to 0.0, "currency" to "INR", "currencySymbol" to "₹", "hostFees" to b.hostFee,
        "isFreeCharger" to chargers[b.chargerId]?.isFree, "syncWindowUnit" to "HOURS", "chargingFee" to b.chargingFee,
        "taxDeduction" to 0.0
    )
}

private fun point(lat: Double, lng: Double) = obj("type" to "Point", "coordinates" to listOf(lng, lat))

private val PERIODS = listOf("week", "month", "threeMonths", "sixMonths")
private val DAYS = mapOf("week" to 7, "month" to 30, "threeMonths" to 91, "sixMonths" to 182)

private fun perDay(total: Int, period: String) = BackendState.round2(total.toDouble() / DAYS.getValue(period))

/** The report's columns: days for a week or month, weeks for three months, months for six. */
private fun buckets(period: String, bookings: List<Booking>): List<Pair<String, List<Booking>>> {
    val today = Instant.now().atZone(ZoneOffset.UTC).toLocalDate()
    val (count, step, label) = when (period) {
        "week" -> Triple(7, 1L, DateTimeFormatter.ofPattern("EEE"))
        "month" -> Triple(30, 1L, DateTimeFormatter.ofPattern("dd MMM"))
        "threeMonths" -> Triple(13, 7L, DateTimeFormatter.ofPattern("dd MMM"))
        else -> Triple(6, 0L, DateTimeFormatter.ofPattern("MMM"))
    }
    return (count - 1 downTo 0).map { back ->
        val (from, to) = if (step == 0L) {
            val month = today.withDayOfMonth(1).minusMonths(back.toLong())
            month to month.plusMonths(1)
        } else {
            val end = today.plusDays(1).minusDays(back * step)
            end.minusDays(step) to end
        }
        from.format(label) to bookings.filter {
            val day = (it.endedAt ?: it.bookedAt).atZone(ZoneOffset.UTC).toLocalDate()
            !day.isBefore(from) && day.isBefore(to)
        }
    }
}

private fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d
    }
    return 0
}
