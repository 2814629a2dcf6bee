/*
 * Adds a price to a map charger connector by reading the first price component of the first
 * element of its first tariff, converted to Float.
 */
package com.selviLix.android.api.v3.data

val NearestChargersListOnMap.Charger.Connector.ocpiChargerPrice: Float
    get() {
        // Stays 0f when the tariffs list, the first tariff, its elements or their price components
        // is null or empty, so a missing tariff and a zero price both give 0f.
        var price = 0f
        if (this.tariffs != null) {
            if (this.tariffs?.isNotEmpty() == true) {
                val tariff = this.tariffs?.get(0)
                val tariffElement = tariff?.elements

                if (tariff != null) {
                    if (tariffElement != null) {
                        if (tariffElement.isNotEmpty()) {
                            val praiseComponent =
                                tariffElement[0].priceComponents

                            if (praiseComponent.isNotEmpty()) {
                                price =
                                    praiseComponent[0].price.toFloat()
                            }
                        }
                    }
                }
            }
        }
        return price
    }
