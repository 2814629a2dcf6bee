// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
package com.gojek.courier.annotation

import com.gojek.courier.QoS

/** The method returns a stream of the messages on [topic]; `{name}` in it is filled from the @Path parameter. */
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val topic: String, val qos: QoS = QoS.ZERO)
