// Part of the backend stand-in (see BackendStandIn.kt): accounts — sign-in and tokens (auth.service.example), the
// user's overview, vehicles and referrals (core.service.example/user), app configuration (api.service.example/misc)
// and charger KYC (kyc.service.example).
package standin.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.time.Instant
import java.util.Base64
import kotlin.random.Random

private fun BackendState.authAnswer(user: User, session: Session, status: Int, message: String) = Reply(status, obj(
    "status" to status, "message" to message,
    "data" to obj("user" to userJson(user), "token" to session.token, "refreshToken" to session.refreshToken,
        "authTokenExpiryDate" to session.expiresAt.toString())
))

/**
 * The identity in a sign-in provider's ID token: a JWT's claims (phone_number, email, user_id or sub), or, for a
 * token that is no JWT, the token itself as the subject.
 */
private fun identity(idToken: String): Triple<String, String?, String?> {
    val parts = idToken.split('.')
    if (parts.size == 3) {
        val claims = runCatching { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull()
        if (claims != null) {
            val subject = claims.text("user_id", "sub", "uid") ?: throw Refusal(401, "ID token has no subject")
            return Triple(subject, claims.text("phone_number"), claims.text("email"))
        }
    }
    return Triple(idToken, null, null)
}

fun authRoutes(s: BackendState) = Routes().apply {
    val subjects = mutableMapOf<String, String>()
    on("POST", "/user/v2/login/firebase") { c ->
        val (subject, phone, email) = identity(need(c.json.text("accessToken"), "accessToken"))
        val known = subjects[subject]?.let { s.users[it] } ?: phone?.let { p -> s.users.values.firstOrNull { it.phone == p } }
        val user = known ?: s.createUser(phone = phone, email = email)
        subjects[subject] = user.id
        if (known == null) s.authAnswer(user, s.issueSession(user), 201, "User created")
        else s.authAnswer(user, s.issueSession(user), 200, "Login successful")
    }
    on("POST", "/user/v2/update") { c ->
        val user = s.userOf(c)
        c.json.text("firstName")?.let { user.firstName = it }
        c.json.text("lastName")?.let { user.lastName = it }
        c.json.text("email")?.let { user.email = it }
        val session = s.sessions.getValue(c.bearer()!!)
        s.authAnswer(user, session, 200, "User updated")
    }
    on("POST", "/user/v2/logout") { c ->
        val user = s.userOf(c)
        s.sessions.remove(c.bearer())
        Reply(200, obj("status" to 200, "message" to "Logged out", "data" to obj("user" to s.userJson(user))))
    }
    on("POST", "/user/enterprise/otp/request") { c -> s.sendOtp(c, resend = false) }
    on("POST", "/user/enterprise/otp/resend") { c -> s.sendOtp(c, resend = true) }
    on("POST", "/user/enterprise/otp/authenticate") { c ->
        val email = need(c.json.text("email"), "email").lowercase()
        val sent = s.emailOtps[need(c.json.text("txId"), "txId")]
        if (sent == null || sent.first != email || sent.second != c.json.text("otp")) throw Refusal(400, "Invalid OTP")
        if (Duration.between(sent.third, Instant.now()).toMinutes() >= 10) throw Refusal(400, "OTP expired")
        s.emailOtps.remove(c.json.text("txId"))
        val known = s.users.values.firstOrNull { it.email == email && it.role == "ENTERPRISE_USER" }
        val user = known ?: s.createUser(email = email, role = "ENTERPRISE_USER")
        s.authAnswer(user, s.issueSession(user), 200, if (known == null) "User created" else "Login successful")
    }
    // The refresh call's interface is not in the code (only its request and response classes): any other POST on
    // this host that carries a refresh token is taken as the refresh. Its answer is RefreshTokenResponse itself.
    otherwise { c ->
        val refresh = c.json.text("refreshToken")
        if (c.method != "POST" || refresh == null) throw Refusal(404, "No route for ${c.method} ${c.path}")
        val old = s.sessions.values.firstOrNull { it.refreshToken == refresh } ?: throw Refusal(401, "Invalid refresh token")
        s.sessions.remove(old.token)
        val session = s.issueSession(s.users.getValue(old.userId))
        Reply(200, obj("authToken" to session.token, "authTokenExpiryDate" to session.expiresAt.toString(),
            "refreshToken" to session.refreshToken))
    }
}

/** Sends a one-time password to an e-mail address of a registered company. */
private fun BackendState.sendOtp(c: Call, resend: Boolean): Reply {
    val email = need(c.json.text("email"), "email").lowercase()
    if (email.substringAfter('@', "") !in enterpriseDomains) throw Refusal(404, "Not a registered company domain")
    val txId = c.json.text("txId")?.takeIf { it.isNotBlank() }
    val last = emailOtps.values.filter { it.first == email }.maxOfOrNull { it.third }
    if (resend && last == null) throw Refusal(404, "No OTP was requested")
    if (last != null && Duration.between(last, Instant.now()).seconds < 30) throw Refusal(425, "Wait before asking for another OTP")
    val id = txId ?: newId()
    val otp = "%06d".format(Random.nextInt(1_000_000))
    emailOtps[id] = Triple(email, otp, Instant.now())
    return Reply(200, obj("status" to 200, "msg" to "OTP sent to $email", "data" to obj("txId" to id, "otp" to otp)))
}

fun userRoutes(s: BackendState) = Routes().apply {
    on("GET", "/user/account-overview") { c ->
        val user = s.userOf(c)
        val mine = s.bookings.values.filter { it.userId == user.id && it.status in BackendState.ENDED }
        val hosted = s.hostBookings(user.id).filter { it.status in BackendState.ENDED }
        val chargers = s.chargers.values.filter { it.ownerId == user.id }
        Reply(200, obj("msg" to "Success", "traceId" to s.newId(), "data" to obj(
            "bookingSyncStatus" to obj("syncPending" to s.bookings.values.any { it.userId == user.id && it.isOpen && it.startedAt != null }),
            "hostOverview" to obj("duration" to "ALL_TIME", "totalBookings" to hosted.size, "totalChargers" to chargers.size,
                "totalEnergyDispensed" to BackendState.round2(hosted.sumOf { it.energyKwh }),
                "totalRevenue" to BackendState.round2(hosted.sumOf { it.chargingFee - it.hostFee }), "energyUnit" to "kWh",
                "hostDetails" to obj("plan" to obj("name" to "Host plan", "isActive" to chargers.isNotEmpty(),
                    "subtext" to "${s.hostFeePercent}% of each charging fee",
                    "description" to obj("text" to "Host fees are taken from each paid booking on your chargers",
                        "points" to listOf(obj("title" to "Host fees", "subPoints" to listOf("${s.hostFeePercent}% of the charging fee"))))),
                    "hostFees" to s.hostFeePercent)),
            "userOverview" to obj("duration" to "ALL_TIME", "totalAmount" to BackendState.round2(mine.sumOf { it.amount }),
                "totalBookings" to mine.size, "totalEnergyUtilized" to BackendState.round2(mine.sumOf { it.energyKwh }),
                "energyUnit" to "kWh")
        )))
    }
    on("GET", "/user/config") { c ->
        s.userOf(c)
        // Vehicles whose on-board charger can draw from each charger model.
        val compatibility = s.chargerModels.associateWith { model ->
            val dc = model.startsWith("OCPP_LEVEL_3") || model.startsWith("OCPP_2WFC")
            s.vehicleModels.values.filter { if (dc) it.dcKw > 0 else it.acKw > 0 }
                .map { obj("_id" to it.id, "model" to "${it.company} ${it.model}") }
        }
        val lat = c.query("lat")?.toDoubleOrNull()
        val lng = c.query("lng")?.toDoubleOrNull()
        val levac = lat != null && lng != null && s.levacAreas.any { (la, ln, km) -> BackendState.distanceKm(la, ln, lat, lng) <= km }
        Reply(200, obj("status" to 200, "msg" to "Success", "data" to obj("levac" to levac, "chargerVehicleCompatibility" to compatibility)))
    }
    on("GET", "/user/vehicle") { c ->
        val user = s.userOf(c)
        envelope(s.userVehicles.values.filter { it.userId == user.id }.map { s.userVehicleJson(it) })
    }
    on("POST", "/user/vehicle") { c ->
        val user = s.userOf(c)
        val vehicle = UserVehicle(s.newId(), user.id, null, null, null, null)
        s.applyVehicle(vehicle, c.json)
        s.userVehicles[vehicle.id] = vehicle
        envelope(obj("_id" to user.id, "vehicles" to s.userVehicles.values.filter { it.userId == user.id }.map { s.userVehicleJson(it) }),
            201, "Vehicle added")
    }
    on("PATCH", "/user/vehicle") { c ->
        val user = s.userOf(c)
        val vehicle = s.userVehicles[need(c.json.text("userVehicleId"), "userVehicleId")]?.takeIf { it.userId == user.id }
            ?: throw Refusal(404, "No such vehicle")
        s.applyVehicle(vehicle, c.json)
        envelope(obj("_id" to user.id, "vehicles" to s.userVehicles.values.filter { it.userId == user.id }.map { s.userVehicleJson(it) }),
            message = "Vehicle updated")
    }
    on("DELETE", "/user/vehicle") { c ->
        val user = s.userOf(c)
        val id = need(c.json.text("userVehicleId"), "userVehicleId")
        if (s.userVehicles[id]?.userId != user.id) throw Refusal(404, "No such vehicle")
        s.userVehicles.remove(id)
        envelope(null, message = "Vehicle deleted")
    }
    on("GET", "/user/referral") { c -> envelope(s.referralJson(s.userOf(c))) }
    on("GET", "/user/referral/stats") { c -> envelope(s.referralJson(s.userOf(c))) }
    on("POST", "/user/referral/add") { c ->
        val user = s.userOf(c)
        val code = need(c.json.text("code", "referralCode"), "code").uppercase()
        val referrer = s.users.values.firstOrNull { it.referralCode == code } ?: throw Refusal(404, "Unknown referral code")
        if (referrer.id == user.id) throw Refusal(400, "You cannot refer yourself")
        if (user.referredBy != null) throw Refusal(409, "A referral code was already added")
        user.referredBy = referrer.id
        val wallet = s.walletOf(referrer.id) ?: s.createWallet(referrer.id)
        s.credit(wallet, s.referralBonus, "REFFERAL_REWARD").purpose = "REWARD"
        envelope(obj("code" to code), 201, "Referral added")
    }
}

private fun BackendState.applyVehicle(vehicle: UserVehicle, body: JsonObject) {
    val custom = body.objectOrNull("customVehicle")?.text("model")
    val modelId = body.text("vehicleId")?.takeIf { it.isNotBlank() }
    if (modelId != null && modelId !in vehicleModels && custom == null) throw Refusal(404, "Unknown vehicle $modelId")
    if (modelId == null && custom == null) throw Refusal(400, "vehicleId or customVehicle is required")
    vehicle.vehicleId = modelId?.takeIf { it in vehicleModels }
    vehicle.customModel = custom
    vehicle.nickname = body.text("nickname")
    vehicle.registrationNumber = body.text("registrationNumber")
}

private fun BackendState.userVehicleJson(v: UserVehicle): JsonObject {
    val model = v.vehicleId?.let { vehicleModels[it] }
    return obj("_id" to v.id, "img" to null, "nickname" to v.nickname,
        "companyModel" to (model?.let { "${it.company} ${it.model}" } ?: v.customModel ?: ""),
        "registrationNumber" to v.registrationNumber, "vehicle" to model?.let { vehicleModelJson(it) },
        "customVehicle" to v.customModel?.let { obj("model" to it) })
}

private fun BackendState.referralJson(user: User): JsonObject {
    val referred = users.values.filter { it.referredBy == user.id }
    val earned = walletOf(user.id)?.transactions?.filter { it.type == "REFFERAL_REWARD" }?.sumOf { it.amount } ?: 0.0
    return obj("code" to user.referralCode, "bonusAmount" to referralBonus.toInt().toString(),
        "inviteMsg" to "Charge your EV with code ${user.referralCode}", "howItWorksMsg" to listOf(
            "Share your code ${user.referralCode}", "Your friend adds it when signing up",
            "You get ${referralBonus.toInt()} in your wallet"),
        "totalEarnings" to BackendState.round2(earned).toString(), "totalReferrals" to referred.size.toString())
}

fun miscRoutes(s: BackendState) = Routes().apply {
    on("GET", "/misc/config/{key}") { c ->
        val value = s.config[c.param("key")] ?: throw Refusal(404, "No configuration ${c.param("key")}")
        envelope(obj("key" to c.param("key"), "value" to value))
    }
    on("GET", "/misc/isRupeeCharger") { c ->
        val charger = s.charger(need(c.query("chargerId"), "chargerId"))
        envelope(obj("chargerId" to charger.chargerId, "isRupeeCharger" to charger.isRupeeCharger.toString()))
    }
    on("GET", "/misc/vehicles") { _ -> envelope(s.vehicleModels.values.map { s.vehicleModelJson(it) }) }
}

fun kycRoutes(s: BackendState) = Routes().apply {
    fun user(c: Call): User {
        if (c.header("token").isNullOrBlank()) throw Refusal(401, "App token required")
        return s.userOf(c)
    }
    on("GET", "/product/{productId}") { c ->
        val user = user(c)
        val product = s.kycProducts[c.param("productId")]?.takeIf { it.registrantId == user.id }
            ?: throw Refusal(404, "Product KYC does not exist")
        envelope(s.kycJson(product))
    }
    on("POST", "/product/submit") { c ->
        val user = user(c)
        val parts = c.formParts()
        val productId = need(parts.firstOrNull { it.name == "productId" }?.text, "productId")
        if (s.kycProducts.containsKey(productId)) throw Refusal(409, "KYC already submitted for $productId")
        val product = KycProduct(productId, parts.firstOrNull { it.name == "type" }?.text ?: "CHARGER", user.id, Instant.now())
        s.addDocuments(product, parts)
        s.kycProducts[productId] = product
        s.chargers[productId]?.kycStatus = product.status
        envelope(s.kycJson(product), message = "KYC submitted")
    }
    on("POST", "/product/update") { c ->
        val user = user(c)
        val parts = c.formParts()
        val product = s.kycProducts[need(parts.firstOrNull { it.name == "productId" }?.text, "productId")]
            ?.takeIf { it.registrantId == user.id } ?: throw Refusal(404, "Product KYC does not exist")
        product.documents.clear()
        s.addDocuments(product, parts)
        product.status = "PENDING"
        product.updatedAt = Instant.now()
        s.chargers[product.productId]?.kycStatus = product.status
        envelope(s.kycJson(product), message = "KYC updated")
    }
    on("GET", "/files/{documentId}") { c ->
        val doc = s.kycProducts.values.flatMap { it.documents }.firstOrNull { it.id == c.param("documentId") }
            ?: throw Refusal(404, "No document")
        Reply(200, bytes = doc.bytes, contentType = "image/jpeg")
    }
}

private fun BackendState.addDocuments(product: KycProduct, parts: List<FormPart>) {
    parts.filter { it.fileName != null }.forEach {
        product.documents.add(KycDocument(newId(), product.productId, it.name, it.fileName!!, it.bytes, Instant.now()))
    }
    if (product.documents.none { it.type == "product" }) throw Refusal(400, "At least one product photo is required")
}

private fun BackendState.kycJson(p: KycProduct) = obj(
    "product" to obj("productId" to p.productId, "type" to p.type, "registrantId" to p.registrantId, "remark" to null,
        "companyId" to null, "approved" to (p.status == "APPROVED"), "deleted" to false, "_id" to p.productId,
        "createdAt" to p.createdAt.toString(), "updatedAt" to p.updatedAt.toString(), "status" to p.status),
    "documents" to p.documents.map {
        obj("name" to it.name, "key" to it.id, "type" to it.type, "productId" to it.productId, "deleted" to false, "_id" to it.id,
            "createdAt" to it.createdAt.toString(), "updatedAt" to it.createdAt.toString(),
            "url" to "https://kyc.service.example/files/${it.id}")
    }
)
