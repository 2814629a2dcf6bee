// Part of the backend stand-in (see BackendStandIn.kt): the booking the server makes once a booking fee paid through
// the payment page reaches it (BackendState.markOrderPaid).
package standin.backend

/**
 * Books the charger named in [order]'s notes for the order's user, with the notes' duration (hours), vehicle and
 * estimate. A charger that can no longer be booked leaves the paid amount in the wallet.
 */
internal fun BackendState.bookPaidOrder(order: Order) {
    val notes = order.request.objectOrNull("notes") ?: return
    val named = notes.text("chargerId") ?: return
    // An OCPP charger is named with its connector: "<chargerId>-<connectorId>".
    val charger = chargers[named] ?: chargers[named.substringBeforeLast('-')] ?: return
    val connectorId = named.removePrefix(charger.chargerId).removePrefix("-").ifEmpty { null }
    val connector = charger.connectors.firstOrNull { it.status == "AVAILABLE" && (connectorId == null || it.id == connectorId) }
    try {
        book(users.getValue(order.userId), charger, connector, notes)
    } catch (refused: Refusal) {
        requests.add("paid order ${order.orderId} not booked: ${refused.message}")
    }
}
