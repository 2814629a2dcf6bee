// Stand-in for the Courier MQTT library (com.gojek.courier / com.gojek.mqtt), which the registry does not serve:
// a small working replacement over Eclipse Paho with the members the project calls.
// The keep-alive pings are sent from a timer of this process (Paho's TimerPingSender), not from scheduled work.
package com.gojek.workmanager.pingsender

import android.content.Context
import com.gojek.mqtt.pingsender.MqttPingSender
import org.eclipse.paho.client.mqttv3.TimerPingSender

class WorkManagerPingSenderConfig

object WorkPingSenderFactory {
    fun createMqttPingSender(context: Context, config: WorkManagerPingSenderConfig): MqttPingSender = TimerMqttPingSender()

    private class TimerMqttPingSender(timer: TimerPingSender = TimerPingSender()) : MqttPingSender,
        org.eclipse.paho.client.mqttv3.MqttPingSender by timer
}
