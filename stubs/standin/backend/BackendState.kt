// Part of the backend stand-in (see BackendStandIn.kt): the in-memory state the services answer from, and the set-up
// calls that tests use to put chargers, vehicle models, coupons and the like on the server.
package standin.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class User(val id: String, var phone: String?, var email: String?, var role: String) {
    var firstName: String? = null
    var lastName: String? = null
    var address: String? = null
    val referralCode = "REF" + id.takeLast(6).uppercase()
    var referredBy: String? = null
    var settlementCycle = "WEEKLY"
    var requestedSettlementCycle: String? = null
    /** What the account may do besides the common (e.g. "app:com.valdevio.bolt.android:BOLT_DIAGNOSE"). */
    val permissions = mutableListOf<String>()
}

class Session(val token: String, val refreshToken: String, val userId: String, val expiresAt: Instant)

class Connector(val id: String, val type: String, val powerType: String, val levelType: String, val powerRatingW: Double) {
    var status = "AVAILABLE"
}

class Review(val bookingId: String, val rating: Int, val tags: List<String>)

class Charger(val chargerId: String, var latitude: Double, var longitude: Double) {
    var name = "Charger $chargerId"
    var modelId = "BOLT_LITE_BLE"
    /** A roaming (OCPI) charger's id in its network. */
    var additionalId: String? = null
    var usageType = "PUBLIC_PAID"
    var ownerId: String? = null
    var status = "AVAILABLE"
    var health = "HEALTHY"
    var vehicleTypes = listOf("TWO_WHEELER", "THREE_WHEELER", "FOUR_WHEELER")
    val connectors = mutableListOf<Connector>()
    var baseAmount = 0.0
    var chargePerHour = 0.0
    var costPerkWh = 15.0
    var tariffMode = "KWH"
    var stationName = "Station $chargerId"
    var address = ""
    var city = ""
    var state = ""
    var postalCode = ""
    var bleMac = ""
    var bleName = chargerId
    var key = ""
    var firmware: String? = null
    var expectedFirmware: String? = null
    var otaStatus = "UPDATED"
    var isInitialised = true
    var isRupeeCharger = false
    var lastPing: String? = null
    var kycStatus: String? = null
    var images = listOf<String>()
    val sharings = mutableListOf<Pair<String, String>>()
    val reviews = mutableListOf<Review>()
    var availabilityDays: List<Triple<Int, String, String>> = emptyList()
    val isFree get() = usageType.endsWith("FREE") || usageType.startsWith("PRIVATE") && !usageType.endsWith("PAID")
    val isRestricted get() = usageType.startsWith("RESTRICTED") || usageType.startsWith("PRIVATE")
}

class Booking(val id: String, val userId: String, val chargerId: String, val connectorId: String?, val bookedAt: Instant) {
    var uid = UUID.randomUUID().toString()
    var bookingType = "INSTANT_POSTPAID"
    var status = "BOOKED"
    var paymentStatus = "PAYMENT_PENDING"
    var durationHours = 1.0
    var vehicleType: String? = null
    var vehicleModel: String? = null
    var vehicleCompany: String? = null
    var estimatedAmount = 0.0
    var blockedAmount = 0.0
    var couponCode: String? = null
    var couponDiscount = 0.0
    var platformFee = 0.0
    var startedAt: Instant? = null
    var endedAt: Instant? = null
    var energyKwh = 0.0
    var chargingFee = 0.0
    var amount = 0.0
    var hostFee = 0.0
    var userFeedback = false
    var userRating: Int? = null
    var settlementId: String? = null
    val isOpen get() = status in OPEN_STATUSES

    companion object {
        /** The charger is held by the booking. */
        val OPEN_STATUSES = setOf("BOOKED", "ACTIVE")
    }
}

class WalletTxn(
    val id: String, val customerId: String, val category: String, val type: String, val amount: Double,
    val opening: Double, val closing: Double, val at: Instant
) {
    var orderId: String? = null
    var bookingId: String? = null
    var purpose: String? = null
    var status = "SUCCESS"
    var paymentType: String? = null
}

class Wallet(val id: String, val customerId: String, val createdAt: Instant) {
    var balance = 0.0
    var pending = 0.0
    val transactions = mutableListOf<WalletTxn>()
}

class Order(val orderId: String, val userId: String, val amount: Double, val type: String, val request: JsonObject) {
    var paid = false
}

class VehicleModel(val id: String, val type: String, val company: String, val model: String, val batteryKwh: Double,
                   val acKw: Double, val dcKw: Double)

class UserVehicle(val id: String, val userId: String, var vehicleId: String?, var nickname: String?,
                  var registrationNumber: String?, var customModel: String?)

class Coupon(val id: String, val code: String, val type: String, val amount: Double, val cap: Double,
             val baseAmount: Double, val description: String, val singleUse: Boolean,
             val validFrom: Instant, val validTill: Instant) {
    val availedBy = mutableMapOf<String, Instant>()
}

class PayoutAccount(val id: String, val userId: String, val createdAt: Instant, var request: JsonObject) {
    var status = "ACTIVE"
    var updatedAt: Instant = createdAt
}

class Settlement(val id: String, val hostId: String, val bookingIds: List<String>, val amountBeforeTax: Double,
                 val hostFees: Double, val processedAt: Instant, val accountNumber: String?) {
    val utr = "UTR" + id.takeLast(8).uppercase()
}

class KycDocument(val id: String, val productId: String, val type: String, val name: String, val bytes: ByteArray,
                  val createdAt: Instant)

class KycProduct(val productId: String, val type: String, val registrantId: String, val createdAt: Instant) {
    var status = "PENDING"
    var updatedAt: Instant = createdAt
    val documents = mutableListOf<KycDocument>()
}

class BackendState {
    val users = mutableMapOf<String, User>()
    val sessions = mutableMapOf<String, Session>()
    val chargers = linkedMapOf<String, Charger>()
    val bookings = linkedMapOf<String, Booking>()
    val wallets = mutableMapOf<String, Wallet>()
    val orders = mutableMapOf<String, Order>()
    val vehicleModels = linkedMapOf<String, VehicleModel>()
    val userVehicles = linkedMapOf<String, UserVehicle>()
    val coupons = linkedMapOf<String, Coupon>()
    val payoutAccounts = linkedMapOf<String, PayoutAccount>()
    val settlements = linkedMapOf<String, Settlement>()
    val kycProducts = mutableMapOf<String, KycProduct>()
    val firmwares = mutableMapOf<String, ByteArray>()
    val config = mutableMapOf<String, JsonObject>("EVENT_THEME" to obj("event" to null))
    val reviewQuestions = mutableMapOf<Int, List<Pair<String, List<String>>>>()
    val enterpriseDomains = mutableSetOf<String>()
    /** Areas (latitude, longitude, radius in km) where the LEVAC subsidy is offered. */
    val levacAreas = mutableListOf<Triple<Double, Double, Double>>()
    val latestAppVersions = mutableMapOf<String, String>()
    /** OTPs sent by e-mail: txId to (e-mail, otp, sent at). */
    val emailOtps = mutableMapOf<String, Triple<String, String, Instant>>()
    /** Log rows received by the logs service, by id, and the app token each batch came with. */
    val logsReceived = linkedMapOf<String, JsonObject>()
    val logTokens = mutableListOf<String>()
    val chargerLogs = mutableListOf<JsonObject>()
    /** One line per request served, newest last. */
    val requests = java.util.Collections.synchronizedList(mutableListOf<String>())
    val placesKey = "places-" + UUID.randomUUID().toString().take(8)
    val startedAt: Instant = Instant.now()
    /** Charger models that can be registered. */
    val chargerModels = mutableListOf("BOLT_LITE_BLE", "BOLT_16A_LITE", "BOLT_LITE_WIFI", "BOLT_LITE_SIM", "LEVAC_BLE_LEVEL_1",
        "OCPP_LEVEL_2", "OCPP_LEVEL_3")
    /** The choices offered when a charger is registered. */
    val registrationMetadata = obj(
        "establishmentType" to listOf("RESIDENTIAL", "COMMERCIAL", "OFFICE", "HOTEL", "RESTAURANT"),
        "facilities" to listOf("PARKING", "RESTROOM", "CAFE", "WIFI"),
        "parkingSpaceType" to listOf("OPEN", "COVERED", "BASEMENT"),
        "supportedVehicleType" to listOf("TWO_WHEELER", "THREE_WHEELER", "FOUR_WHEELER")
    )
    private val credentials = mutableMapOf<String, Map<String, String>>()
    var platformFee = 0.0
    /** Share of each charging fee kept as host fees (settlements pay hosts the rest). */
    var hostFeePercent = 10.0
    var referralBonus = 50.0
    var tokenLifetimeDays = 30L
    /** Where the backend sends live charger status; the broker stand-in plugs in here (topic, JSON text). */
    @Volatile var publisher: ((String, String) -> Unit)? = null

    fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(24)

    // ---- set-up calls for tests and the run example ----

    fun createUser(phone: String? = null, email: String? = null, role: String = "USER", firstName: String? = null): User =
        User(newId(), phone, email, role).also { it.firstName = firstName; users[it.id] = it }

    fun issueSession(user: User): Session {
        val session = Session(newId() + newId(), newId() + newId(), user.id, Instant.now().plus(tokenLifetimeDays, ChronoUnit.DAYS))
        sessions[session.token] = session
        return session
    }

    fun addCharger(chargerId: String, latitude: Double, longitude: Double, configure: Charger.() -> Unit = {}): Charger {
        val charger = Charger(chargerId, latitude, longitude)
        charger.connectors.add(Connector("1", "TYPE_D", "AC", "LEVEL_1", 3300.0))
        charger.configure()
        chargers[chargerId] = charger
        return charger
    }

    fun addVehicleModel(type: String, company: String, model: String, batteryKwh: Double = 30.0, acKw: Double = 3.3,
                        dcKw: Double = 0.0): VehicleModel =
        VehicleModel(newId(), type, company, model, batteryKwh, acKw, dcKw).also { vehicleModels[it.id] = it }

    fun addCoupon(code: String, type: String = "FLAT", amount: Double, cap: Double = amount, baseAmount: Double = 0.0,
                  description: String = code, singleUse: Boolean = true, validDays: Long = 30): Coupon {
        val now = Instant.now()
        return Coupon(newId(), code, type, amount, cap, baseAmount, description, singleUse, now.minus(1, ChronoUnit.DAYS),
            now.plus(validDays, ChronoUnit.DAYS)).also { coupons[code] = it }
    }

    fun addFirmware(version: String, image: ByteArray) {
        firmwares[version] = image
    }

    fun setConfig(key: String, value: JsonObject) {
        config[key] = value
    }

    /**
     * Marks a payment order paid, as the payment gateway's callback would, and credits the wallet it was for; a paid
     * booking fee then books the charger its notes name.
     */
    fun markOrderPaid(orderId: String) {
        val order = orders[orderId] ?: error("no order $orderId")
        if (order.paid) return
        order.paid = true
        val wallet = walletOf(order.userId) ?: createWallet(order.userId)
        credit(wallet, order.amount, "WALLET_RECHARGE").orderId = orderId
        if (order.request.text("type") == "BOOKING_FEE") bookPaidOrder(order)
    }

    /** Meter reading from a charger: energy of the open booking on it so far, published as live status. */
    fun reportEnergy(chargerId: String, energyKwh: Double) {
        val booking = bookings.values.lastOrNull { it.chargerId == chargerId && it.isOpen } ?: return
        booking.energyKwh = energyKwh
        publishStatus(booking)
    }

    /** Pays the host what its ended bookings earned since the last settlement. */
    fun settleHost(hostId: String): Settlement? {
        val due = hostBookings(hostId).filter { it.status in ENDED && it.settlementId == null }
        if (due.isEmpty()) return null
        val account = payoutAccounts.values.firstOrNull { it.userId == hostId && it.status != "DELETED" }
        val settlement = Settlement(newId(), hostId, due.map { it.id }, due.sumOf { it.chargingFee }, due.sumOf { it.hostFee },
            Instant.now(), account?.request?.text("accountNumber", "bankAccount"))
        due.forEach { it.settlementId = settlement.id }
        settlements[settlement.id] = settlement
        return settlement
    }

    // ---- rules the services share ----

    fun userOf(call: Call): User {
        val token = call.bearer() ?: throw Refusal(401, "Authorization required")
        val session = sessions[token] ?: throw Refusal(401, "Invalid token")
        if (session.expiresAt.isBefore(Instant.now())) throw Refusal(401, "Token expired")
        return users.getValue(session.userId)
    }

    fun charger(chargerId: String): Charger = chargers[chargerId] ?: throw Refusal(404, "No charger $chargerId")

    fun booking(bookingId: String, user: User): Booking {
        val booking = bookings[bookingId] ?: bookings.values.firstOrNull { it.uid == bookingId }
            ?: throw Refusal(404, "No booking $bookingId")
        if (booking.userId != user.id && chargers[booking.chargerId]?.ownerId != user.id) throw Refusal(403, "Not your booking")
        return booking
    }

    fun mayUse(charger: Charger, user: User): Boolean =
        !charger.isRestricted || charger.ownerId == user.id || charger.sharings.any { it.second == user.phone }

    /** Bookings of others on the host's chargers (an owner's own private charging earns nothing). */
    fun hostBookings(hostId: String) =
        bookings.values.filter { chargers[it.chargerId]?.ownerId == hostId && it.bookingType != "PRIVATE" }

    fun walletOf(userId: String): Wallet? = wallets[userId]

    fun createWallet(userId: String): Wallet = Wallet(newId(), userId, Instant.now()).also { wallets[userId] = it }

    fun credit(wallet: Wallet, amount: Double, type: String, category: String = "CREDIT"): WalletTxn =
        txn(wallet, category, type, amount, wallet.balance + amount)

    fun debit(wallet: Wallet, amount: Double, type: String): WalletTxn = txn(wallet, "DEBIT", type, amount, wallet.balance - amount)

    private fun txn(wallet: Wallet, category: String, type: String, amount: Double, closing: Double): WalletTxn {
        val txn = WalletTxn(newId(), wallet.customerId, category, type, amount, wallet.balance, closing, Instant.now())
        wallet.balance = closing
        wallet.transactions.add(txn)
        return txn
    }

    /** The charging fee by the charger's tariff, for [energyKwh] over [hours]. */
    fun chargingFee(charger: Charger, energyKwh: Double, hours: Double): Double {
        if (charger.isFree) return 0.0
        val byEnergy = charger.costPerkWh * energyKwh
        val byTime = charger.chargePerHour * hours
        val fee = when (charger.tariffMode) {
            "HOURLY" -> byTime
            "COMBINED" -> byEnergy + byTime
            else -> byEnergy
        }
        return round2(charger.baseAmount + fee)
    }

    fun couponDiscount(coupon: Coupon, amount: Double): Double {
        if (amount < coupon.baseAmount) return 0.0
        val discount = if (coupon.type == "PERCENTAGE") amount * coupon.amount / 100 else coupon.amount
        return round2(minOf(discount, coupon.cap, amount))
    }

    /** Tells the charger's subscribers what it is doing now, on the topics the app listens to. */
    fun publishStatus(booking: Booking) {
        val send = publisher ?: return
        val charger = chargers[booking.chargerId] ?: return
        if (charger.modelId == "OCPI") {
            send("/topic/ocpi/${booking.uid}", obj("bookingData" to bookingData(booking), "info" to null, "ack" to null).toString())
        } else if (charger.modelId.startsWith("OCPP")) {
            val status = obj("bookingId" to booking.id, "connectorId" to (booking.connectorId?.toIntOrNull() ?: 1),
                "consumption" to obj("context" to "Sample.Periodic", "measurand" to "Energy.Active.Import.Register",
                    "unit" to "kWh", "value" to booking.energyKwh),
                "status" to obj("connectorId" to (booking.connectorId?.toIntOrNull() ?: 1), "errorCode" to "NoError",
                    "status" to ocppStatus(charger), "timestamp" to Instant.now().toString()),
                "timestamp" to Instant.now().toString())
            send("/topic/charger/${charger.chargerId}/${booking.connectorId ?: "1"}", status.toString())
        } else if (charger.bleMac.isNotEmpty()) {
            // The charger's state codes (1 charging, 2 paused from the app, 0 free) and its energy in Wh.
            val state = when (charger.status) { "CHARGING" -> 1; "STOPPED" -> 2; else -> 0 }
            send("/topic/${charger.bleMac.replace(":", "")}/toAPP", obj("state" to state, "energyConsumed" to booking.energyKwh * 1000,
                "bookingId" to booking.id, "isDisconnected" to false, "isResponding" to true,
                "firmwareVersion" to charger.firmware, "env" to "prod").toString())
        }
    }

    /** The connector status as the app compares it: OCPP's names in upper case. */
    private fun ocppStatus(charger: Charger) = when (charger.status) {
        "CHARGING" -> "CHARGING"; "STOPPED" -> "SUSPENDEDEV"; "BOOKED" -> "PREPARING"; else -> "AVAILABLE"
    }

    /** The files a Wi-Fi charger needs for its own MQTT connection: a key pair made for it and the server's CA. */
    fun deviceCredentials(chargerId: String): Map<String, String> = credentials.getOrPut(chargerId) {
        val pair = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val mime = java.util.Base64.getMimeEncoder(64, "\n".toByteArray())
        fun pem(kind: String, der: ByteArray) = "-----BEGIN $kind-----\n" + mime.encodeToString(der) + "\n-----END $kind-----\n"
        val keyStore = java.security.KeyStore.getInstance("PKCS12")
        val path = System.getProperty("standin.keystore")
        val ca = path?.let { java.io.FileInputStream(it).use { input ->
            keyStore.load(input, System.getProperty("standin.keystore.password", "standin").toCharArray())
            keyStore.getCertificate(keyStore.aliases().nextElement()).encoded
        } }
        mapOf("device.pem.crt" to pem("PUBLIC KEY", pair.public.encoded), "private.pem.key" to pem("PRIVATE KEY", pair.private.encoded),
            "ca.pem" to pem("CERTIFICATE", ca ?: ByteArray(0)))
    }

    /** A one-page PDF invoice of a paid booking. */
    fun invoicePdf(b: Booking): ByteArray {
        val lines = listOf("Invoice ${b.id}", "Charger ${b.chargerId}", "Energy ${round2(b.energyKwh)} kWh",
            "Charging fee INR ${b.chargingFee}", "Coupon discount INR ${b.couponDiscount}", "Platform fee INR ${b.platformFee}",
            "Total INR ${b.amount}", "Paid ${b.endedAt}")
        val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${line.replace("(", "[").replace(")", "]")}) Tj ET" }
            .joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    // ---- the JSON shapes of the code's response classes ----

    fun userJson(user: User) = obj(
        "id" to user.id, "firstName" to user.firstName, "lastName" to user.lastName, "email" to user.email,
        "phone" to user.phone, "address" to user.address, "permissions" to user.permissions, "role" to user.role
    )

    /** ChargersModel.ChargerData (also the shape of the SDK's BoltCharger and the near-me list items). */
    fun chargerJson(c: Charger): JsonObject {
        val owner = c.ownerId?.let { users[it] }
        val ended = bookings.values.filter { it.chargerId == c.chargerId && it.status in ENDED }
        val ratings = c.reviews.map { it.rating }
        return obj(
            "id" to c.chargerId,
            "charger" to obj(
                "chargerId" to c.chargerId, "additionalId" to c.additionalId, "uid_new" to c.chargerId, "chargerName" to c.name,
                "modelId" to c.modelId, "usageType" to c.usageType, "chargerStatus" to c.status,
                "vehicleType" to c.vehicleTypes, "restrictedFlag" to (if (c.isRestricted) "RESTRICTED" else "OPEN"),
                "kycStatus" to c.kycStatus, "lastPing" to c.lastPing, "isRupeeCharger" to c.isRupeeCharger,
                "isInitialised" to c.isInitialised, "availableAfter" to availableAfter(c), "images" to c.images,
                "health" to c.health, "sharings" to c.sharings.map { obj("name" to it.first, "phone" to it.second) },
                "connectors" to c.connectors.map { connectorJson(c, it) },
                "rating" to (if (ratings.isEmpty()) null else "%.1f".format(ratings.average())),
                "totalReviews" to ratings.size, "isTopicCreated" to c.bleMac.isNotEmpty(), "primaryComm" to primaryComm(c),
                "kwhSupport" to true, "energyFactor" to 1.0, "subtext" to null, "ownerCompanyName" to null,
                "boltVerified" to (c.kycStatus == "APPROVED"), "showOTABanner" to (c.otaStatus == "UPDATE_REQUIRED"),
                "attributes" to obj("captive" to (c.usageType.startsWith("PRIVATE")), "underMaintenance" to (c.health == "DOWN"))
            ),
            "chargerType" to obj(
                "modelName" to c.modelId.replace('_', ' '), "modelId" to c.modelId, "manufacturerName" to "Bolt",
                "powerRating" to obj("unit" to "kW", "value" to (c.connectors.maxOfOrNull { it.powerRatingW } ?: 0.0) / 1000),
                "mode" to primaryComm(c), "communicationProtocol" to primaryComm(c),
                "connectorType" to c.connectors.firstOrNull()?.type, "current" to obj("unit" to "A", "value" to 16),
                "voltage" to obj("unit" to "V", "value" to 230), "connectorTypeName" to c.connectors.firstOrNull()?.type,
                "numberOfPins" to "3"
            ),
            "availability" to obj(
                "days" to c.availabilityDays.map { obj("day" to it.first, "fromTime" to it.second, "toTime" to it.third) },
                "timeZone" to "Asia/Kolkata", "twentyFourSeven" to c.availabilityDays.isEmpty()
            ),
            "specification" to obj(
                "bleMac" to c.bleMac, "bleName" to c.bleName, "firmware" to c.firmware, "key" to c.key,
                "expectedFirmware" to (c.expectedFirmware ?: c.firmware), "otaStatus" to c.otaStatus
            ),
            "paymentDetails" to obj(
                "acceptedPaymentModes" to listOf("WALLET"), "paymentMethodId" to payoutAccounts.values.firstOrNull { it.userId == c.ownerId }?.id,
                "baseAmount" to c.baseAmount, "chargePerHour" to c.chargePerHour, "costPerkWh" to c.costPerkWh,
                "ownerCostPerkWh" to c.costPerkWh, "currency" to "INR", "tariffMode" to c.tariffMode,
                "platformFee" to platformFee, "platformFeeDiscount" to 0.0, "hostFees" to hostFeePercent
            ),
            "station" to obj(
                "stationName" to c.stationName, "stationId" to "ST-${c.chargerId}", "address" to c.address, "city" to c.city,
                "district" to c.city, "state" to c.state, "country" to "India", "postalCode" to c.postalCode,
                "location" to obj("latitude" to c.latitude, "longitude" to c.longitude)
            ),
            "incharge" to obj("name" to listOfNotNull(owner?.firstName, owner?.lastName).joinToString(" "),
                "email" to (owner?.email ?: ""), "phoneNumber" to (owner?.phone ?: "")),
            "owner" to obj("id" to owner?.id, "firstName" to owner?.firstName, "lastName" to owner?.lastName),
            "stats" to obj("totalBookings" to ended.size, "totalEnergyConsumed" to round2(ended.sumOf { it.energyKwh }),
                "totalEnergyConsumption" to obj("value" to round2(ended.sumOf { it.energyKwh }), "unit" to "kWh")),
            "warranty" to obj("expiryDate" to null, "isExpired" to false, "pdfLink" to null)
        )
    }

    fun connectorJson(c: Charger, connector: Connector) = obj(
        "id" to connector.id, "connectorId" to connector.id, "type" to connector.type, "status" to connector.status,
        "current" to 16, "voltage" to 230, "powerRating" to connector.powerRatingW, "powerType" to connector.powerType,
        "levelType" to connector.levelType,
        "tariffs" to if (c.modelId == "OCPI") listOf(obj("elements" to listOf(obj("priceComponents" to listOf(
            obj("type" to "ENERGY", "price" to c.costPerkWh, "vat" to 18, "stepSize" to 1)))))) else listOf()
    )

    private fun primaryComm(c: Charger) = when {
        c.modelId.startsWith("OCPP") || c.modelId == "OCPI" -> "OCPP"
        c.modelId.endsWith("WIFI") -> "WIFI"
        c.modelId.endsWith("SIM") -> "SIM"
        else -> "BLE"
    }

    private fun availableAfter(c: Charger): String? =
        bookings.values.lastOrNull { it.chargerId == c.chargerId && it.isOpen }?.let { plannedEnd(it).toString() }

    fun plannedEnd(b: Booking): Instant = (b.startedAt ?: b.bookedAt).plusSeconds((b.durationHours * 3600).toLong())

    /** BookingInternal. */
    fun bookingJson(b: Booking): JsonObject {
        val charger = chargers[b.chargerId]
        return obj(
            "bookingId" to b.id, "metadataId" to b.uid, "vehicleType" to (b.vehicleType ?: ""), "refundStatus" to "NOT_APPLICABLE",
            "refundEligible" to false, "vehicleModel" to (b.vehicleModel ?: ""), "bookingTime" to b.bookedAt.toString(),
            "bookingStatus" to b.status, "bookingType" to b.bookingType, "bookingStart" to (b.startedAt ?: b.bookedAt).toString(),
            "bookingEnd" to (b.endedAt ?: plannedEnd(b)).toString(), "bookingDuration" to b.durationHours,
            "amount" to b.amount, "estimatedAmount" to b.estimatedAmount, "paymentStatus" to b.paymentStatus,
            "paymentType" to "WALLET", "vendorSplit" to "", "cftoken" to "",
            "transactionId" to wallets[b.userId]?.transactions?.lastOrNull { it.bookingId == b.id }?.id,
            "userFeedback" to b.userFeedback, "userRating" to b.userRating, "connectorId" to b.connectorId,
            "paymentLink" to null, "isSynced" to true, "syncTimeout" to null, "syncWindowToUpdateBill" to 0,
            "energyConsumption" to obj("value" to round2(b.energyKwh), "unit" to "kWh"),
            "estimatedEnergyConsumption" to (if (charger == null || charger.costPerkWh == 0.0) 0.0
                else round2(b.estimatedAmount / charger.costPerkWh)),
            "platformFee" to b.platformFee, "platformFeeDiscount" to 0.0, "couponDiscount" to b.couponDiscount,
            "flatDiscount" to 0.0, "chargingFee" to b.chargingFee, "isInvoiceGenerated" to (b.paymentStatus == "PAYMENT_COMPLETE"),
            "isFreeCharger" to charger?.isFree, "syncWindowUnit" to "HOURS", "vehicleImageUrl" to null,
            "vehicleRegistrationNumber" to null
        )
    }

    /** BookingData: the booking with its charger. */
    fun bookingData(b: Booking) = obj("booking" to bookingJson(b), "chargerDetails" to chargers[b.chargerId]?.let { chargerJson(it) })

    fun walletJson(w: Wallet): JsonObject {
        val monthStart = Instant.now().minus(30, ChronoUnit.DAYS)
        return obj(
            "customerId" to w.customerId, "_id" to w.id, "id" to w.id, "timestamp" to w.createdAt.toString(), "__v" to 0,
            "walletBalance" to round2(w.balance), "pendingAmount" to round2(w.pending),
            "availableBalance" to round2(w.balance - w.pending),
            "totalAmountAddedInCurrentMonth" to round2(w.transactions.filter { it.type == "WALLET_RECHARGE" && it.at.isAfter(monthStart) }
                .sumOf { it.amount })
        )
    }

    fun txnJson(t: WalletTxn) = obj(
        "id" to t.id, "orderId" to t.orderId, "refundId" to null, "withdrawalId" to null, "bookingId" to t.bookingId,
        "category" to t.category, "customerId" to t.customerId, "amount" to t.amount, "timestamp" to t.at.toString(),
        "type" to t.type, "transactionType" to t.type, "purpose" to t.purpose, "status" to t.status,
        "openingWalletBalance" to round2(t.opening), "closingWalletBalance" to round2(t.closing),
        "paymentDetails" to obj("type" to (t.paymentType ?: "WALLET"), "transactionId" to (t.orderId ?: t.id))
    )

    fun vehicleModelJson(m: VehicleModel) = obj(
        "_id" to m.id, "type" to m.type, "model" to m.model, "companyModel" to "${m.company} ${m.model}", "company" to m.company,
        "imageUrl" to null, "batteryCapacity" to m.batteryKwh.toString(), "usableBatteryCapacity" to m.batteryKwh.toString(),
        "obc" to m.acKw, "dc" to m.dcKw
    )

    fun couponJson(c: Coupon) = obj(
        "_id" to c.id, "status" to (if (c.validTill.isAfter(Instant.now())) "ACTIVE" else "EXPIRED"), "code" to c.code,
        "type" to c.type, "category" to "BOOKING", "baseAmount" to c.baseAmount.toInt(), "isSingleUse" to c.singleUse,
        "description" to c.description, "discount" to obj("amount" to c.amount.toInt(), "cap" to c.cap.toInt())
    )

    companion object {
        val ENDED = setOf("ENDED", "CLOSED", "PAYMENT_PENDING")

        fun round2(v: Double) = Math.round(v * 100) / 100.0

        /** Great-circle distance in km. */
        fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
            return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
    }
}
