// Part of the backend stand-in (see BackendStandIn.kt): money and records — the wallet (wallet.service.example),
// payment orders and hosts' payout accounts (payments.service.example), coupons (coupons.service.example), host
// settlements (charger-host.service.example) and the diagnostics log service (logs.example, logs-dev.example).
package standin.backend

import java.time.Instant
import java.time.temporal.ChronoUnit

private fun BackendState.ownWallet(c: Call): Pair<User, String> {
    val user = userOf(c)
    val customerId = need(c.query("customerId"), "customerId")
    if (customerId != user.id) throw Refusal(403, "Not your wallet")
    return user to customerId
}

fun walletRoutes(s: BackendState) = Routes().apply {
    on("GET", "/v2/wallet/getWallet") { c ->
        val (_, customerId) = s.ownWallet(c)
        val wallet = s.walletOf(customerId)
        // A user without a wallet is told so in the body, which the app takes as "create one".
        if (wallet == null) Reply(200, obj("status" to 400, "message" to "Wallet not found", "data" to null, "traceId" to s.newId()))
        else envelope(s.walletJson(wallet))
    }
    on("POST", "/v2/wallet/createWallet") { c ->
        val (_, customerId) = s.ownWallet(c)
        if (s.walletOf(customerId) != null) throw Refusal(409, "Wallet already exists")
        val wallet = s.createWallet(customerId)
        Reply(201, obj("status" to 201, "message" to "Wallet created", "data" to s.walletJson(wallet), "traceid" to s.newId()))
    }
    on("GET", "/v2/wallet/getTransactions") { c ->
        val (_, customerId) = s.ownWallet(c)
        val all = s.walletOf(customerId)?.transactions?.sortedByDescending { it.at } ?: emptyList()
        val size = (c.query("pageSize")?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val page = (c.query("pageNumber")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        Reply(200, obj("status" to 200, "id" to customerId, "transactionCount" to all.size,
            "totalPages" to (all.size + size - 1) / size, "data" to all.drop((page - 1) * size).take(size).map { s.txnJson(it) }))
    }
    on("GET", "/v2/wallet/getIndividualTransaction") { c ->
        val (_, customerId) = s.ownWallet(c)
        val txn = s.walletOf(customerId)?.transactions?.firstOrNull { it.id == c.query("transactionId") }
            ?: throw Refusal(404, "No such transaction")
        Reply(200, obj("status" to 200, "id" to txn.id, "data" to s.txnJson(txn)))
    }
}

fun paymentRoutes(s: BackendState) = Routes().apply {
    on("POST", "/v2/juspay/orders/create") { c ->
        val user = s.userOf(c)
        val amount = c.json.number("amount")?.takeIf { it > 0 } ?: throw Refusal(400, "amount must be positive")
        if (c.json.text("userId") != user.id) throw Refusal(403, "Order for another user")
        val order = Order("ORD" + s.newId().take(12).uppercase(), user.id, amount, c.json.text("asset") ?: "WALLET", c.json)
        s.orders[order.orderId] = order
        val clientAuthToken = "tkn_" + s.newId()
        envelope(obj("orderId" to order.orderId, "status" to "CREATED", "sdk_payload" to obj(
            "requestId" to s.newId(), "service" to "in.juspay.hyperpay",
            "payload" to obj("action" to "paymentPage", "orderId" to order.orderId, "amount" to amount.toString(),
                "currency" to (c.json.text("currency") ?: "INR"), "customerId" to user.id,
                "customerEmail" to c.json.text("customerEmail"), "customerPhone" to c.json.text("customerPhone"),
                "clientAuthToken" to clientAuthToken,
                "clientAuthTokenExpiry" to Instant.now().plus(15, ChronoUnit.MINUTES).toString()))))
    }
    on("GET", "/v1/payments/paymentmeta/default/getAll") { c ->
        val user = s.userOf(c)
        if (c.query("userId") != user.id) throw Refusal(403, "Not your accounts")
        envelope(s.payoutAccounts.values.filter { it.userId == user.id }.map { s.payoutJson(it) })
    }
    on("POST", "/v1/payments/paymentmeta/default/create") { c ->
        val user = s.userOf(c)
        s.checkPayout(c.json)
        val account = PayoutAccount(s.newId(), user.id, Instant.now(), c.json)
        s.payoutAccounts[account.id] = account
        envelope(s.payoutJson(account), message = "Payment account added")
    }
    on("PATCH", "/v1/payments/paymentmeta/default/update/{paymentAccountId}") { c ->
        val user = s.userOf(c)
        val account = s.payoutAccounts[c.param("paymentAccountId")]?.takeIf { it.userId == user.id && it.status != "DELETED" }
            ?: throw Refusal(404, "No such payment account")
        s.checkPayout(c.json)
        account.request = c.json
        account.updatedAt = Instant.now()
        envelope(s.payoutJson(account), message = "Payment account updated")
    }
    on("DELETE", "/v1/payments/paymentmeta/default/delete") { c ->
        val user = s.userOf(c)
        val account = s.payoutAccounts[need(c.json.text("paymentMetaId"), "paymentMetaId")]
            ?.takeIf { it.userId == user.id && it.status != "DELETED" } ?: throw Refusal(404, "No such payment account")
        account.status = "DELETED"
        account.updatedAt = Instant.now()
        envelope(s.payoutJson(account), message = "Payment account deleted")
    }
}

private fun BackendState.checkPayout(body: com.google.gson.JsonObject) {
    val ifsc = need(body.text("ifsc", "ifscCode"), "ifsc")
    if (!Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifsc)) throw Refusal(400, "Invalid IFSC $ifsc")
    need(body.text("accountNumber", "bankAccount"), "accountNumber")
}

/** HostPaymentAccountInternal, from the request the account was made with. */
private fun BackendState.payoutJson(a: PayoutAccount) = a.request.let { r ->
    obj("_id" to a.id, "stage" to (r.text("stage") ?: "PROD"), "name" to r.text("beneficiaryName", "name"),
        "updatedAt" to a.updatedAt.toString(), "vendorId" to a.userId, "service" to "PAYOUT", "status" to a.status,
        "createdAt" to a.createdAt.toString(), "address" to r.text("beneficiaryAddress", "address"), "type" to "BANK",
        "bankDetails" to obj("updatedAt" to a.updatedAt.toString(), "bankName" to r.text("bankName"),
            "bankAccount" to r.text("accountNumber", "bankAccount"), "id" to a.id,
            "accountHolder" to r.text("beneficiaryName", "accountHolder"), "nickName" to r.text("nickName", "accountNickName"),
            "createdAt" to a.createdAt.toString(), "ifsc" to r.text("ifsc", "ifscCode")),
        "contactInfo" to obj("city" to r.text("city"), "name" to r.text("beneficiaryName", "name"),
            "email" to r.text("beneficiaryEmail", "email"), "state" to r.text("state"), "address1" to r.text("address1"),
            "address2" to r.text("address2"), "panNo" to r.text("pan", "panNo"), "gstin" to r.text("gstNumber", "gstin"),
            "pincode" to r.text("pincode", "pinCode"), "phone" to r.text("beneficiaryPhone", "phone"),
            "gstAddress" to r.objectOrNull("gstAddress")))
}

fun couponRoutes(s: BackendState) = Routes().apply {
    on("POST", "/v1/{coupon}/apply") { c ->
        val user = s.userOf(c)
        val coupon = s.coupons[c.param("coupon")] ?: throw Refusal(404, "Unknown coupon ${c.param("coupon")}")
        if (!coupon.validTill.isAfter(Instant.now())) throw Refusal(400, "Coupon expired")
        if (coupon.singleUse && coupon.availedBy.containsKey(user.id)) throw Refusal(400, "Coupon already used")
        Reply(200, obj("data" to listOf(s.couponJson(coupon)), "message" to "Coupon applicable"))
    }
    on("GET", "/v1/{userId}/coupons") { c ->
        val user = s.userOf(c)
        if (c.param("userId") != user.id) throw Refusal(403, "Not your coupons")
        Reply(200, obj("data" to s.coupons.values.filter {
            it.validTill.isAfter(Instant.now()) && !(it.singleUse && it.availedBy.containsKey(user.id))
        }.map { s.couponJson(it) }, "message" to "Success"))
    }
}

fun hostRoutes(s: BackendState) = Routes().apply {
    on("GET", "/host/v1/{hostId}/payout-details") { c ->
        val host = s.users[c.param("hostId")] ?: throw Refusal(404, "No host ${c.param("hostId")}")
        val due = s.hostBookings(host.id).filter { it.status in BackendState.ENDED && it.settlementId == null }
        Reply(200, obj("msg" to "Success", "data" to obj(
            "hostConfig" to obj("_id" to host.id, "canChangeSettlementCycle" to (host.requestedSettlementCycle == null),
                "cycle" to host.settlementCycle),
            "upcomingSettlementDetails" to obj("_id" to host.id, "bookingsCount" to due.size,
                "totalPayoutAmount" to BackendState.round2(due.sumOf { it.chargingFee - it.hostFee }),
                "payoutProcessedDate" to s.nextPayout(host).toString()),
            "disableEditButton" to (host.requestedSettlementCycle != null))))
    }
    on("GET", "/host/v1/{hostId}/ledger") { c ->
        val size = (c.query("pageSize")?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val page = (c.query("pageNumber")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val entries = s.settlements.values.filter { it.hostId == c.param("hostId") }.sortedByDescending { it.processedAt }
        Reply(200, obj("msg" to "Success", "data" to obj("ledgerEntries" to entries.drop((page - 1) * size).take(size).map {
            obj("_id" to it.id, "accountDetails" to obj("accountNumber" to it.accountNumber),
                "amountBeforeTax" to it.amountBeforeTax, "bookingsCount" to it.bookingIds.size,
                "payoutAmount" to BackendState.round2(it.amountBeforeTax - it.hostFees),
                "payoutProcessedDate" to it.processedAt.toString(), "status" to "SUCCESS", "utr" to it.utr,
                "taxMetaData" to obj("taxType" to "TDS", "taxPercentage" to 0.0, "taxDeduction" to 0.0, "taxPayableBy" to "HOST"),
                "feesBreakDown" to obj("totalFeesPayable" to it.hostFees, "valueType" to "PERCENTAGE"))
        })))
    }
    on("GET", "/host/v1/{settlementId}/invoice") { c ->
        val settlement = s.settlements[c.param("settlementId")] ?: throw Refusal(404, "No settlement ${c.param("settlementId")}")
        envelope("https://charger-host.service.example/files/settlements/${settlement.id}.pdf")
    }
    on("GET", "/files/settlements/{file}") { c ->
        val settlement = s.settlements[c.param("file").removeSuffix(".pdf")] ?: throw Refusal(404, "No invoice")
        val first = s.bookings[settlement.bookingIds.first()]!!
        Reply(200, bytes = s.invoicePdf(first), contentType = "application/pdf")
    }
    on("PATCH", "/internal/hosts/v1/{hostId}/settlements/cycle") { c ->
        val host = s.users[c.param("hostId")] ?: throw Refusal(404, "No host ${c.param("hostId")}")
        val current = need(c.json.text("currentSettlementCycle"), "currentSettlementCycle")
        val requested = need(c.json.text("requestedSettlementCycle"), "requestedSettlementCycle")
        if (current != host.settlementCycle) throw Refusal(409, "Settlement cycle is ${host.settlementCycle}")
        if (requested !in setOf("WEEKLY", "BIWEEKLY", "MONTHLY")) throw Refusal(400, "Unknown cycle $requested")
        if (host.requestedSettlementCycle != null) throw Refusal(409, "A change is already pending")
        host.requestedSettlementCycle = requested
        envelope(obj("currentSettlementCycle" to current, "requestedSettlementCycle" to requested), message = "Change requested")
    }
}

private fun BackendState.nextPayout(host: User): Instant {
    val days = when (host.settlementCycle) { "BIWEEKLY" -> 14L; "MONTHLY" -> 30L; else -> 7L }
    val last = settlements.values.filter { it.hostId == host.id }.maxOfOrNull { it.processedAt } ?: startedAt
    return last.plus(days, ChronoUnit.DAYS)
}

fun logRoutes(s: BackendState) = Routes().apply {
    on("POST", "/v2/charger/app/logs") { c ->
        val token = c.header("token")
        if (token.isNullOrBlank()) throw Refusal(401, "App token required")
        val rows = c.json.arrayOrEmpty("data").map { it.asJsonObject }
        val (good, bad) = rows.partition { it.text("id") != null && it.objectOrNull("logData")?.text("logType") != null }
        good.forEach { s.logsReceived[it.text("id")!!] = it }
        s.logTokens.add(token)
        envelope(obj("success" to good.map { it.text("id") }, "failure" to bad.map { it.text("id") }),
            message = "${good.size} logs stored")
    }
}
