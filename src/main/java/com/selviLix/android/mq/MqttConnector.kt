/*
 * Keeps one MQTT connection for the signed-in user and turns messages from a single topic into
 * LiveData and shared-flow values for the UI. The init block builds the client and a
 * Courier-backed MessageService only when a token is stored, then calls connect(). Callers then
 * call subscribe() with a topic and a type, and the type picks which stream is opened and where
 * its values go. Client events post the connection state to connectionStatusLiveData. Only one Rx
 * subscription is kept at a time, so a non-empty subscribe() or unsubscribe() disposes the
 * previous one.
 */
package com.selviLix.android.mq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selviLix.android.data.BookingData
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.mq.data.OcpiChargerStatus
import com.selviLix.android.mq.data.OcppChargerStatus
import com.selviLix.android.utilities.getUserFromPrefs
import com.gojek.courier.Courier
import com.gojek.courier.messageadapter.gson.GsonMessageAdapterFactory
import com.gojek.courier.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.gojek.mqtt.auth.Authenticator
import com.gojek.mqtt.client.MqttClient
import com.gojek.mqtt.client.config.v3.MqttV3Configuration
import com.gojek.mqtt.client.factory.MqttClientFactory
import com.gojek.mqtt.client.model.ConnectionState
import com.gojek.mqtt.event.EventHandler
import com.gojek.mqtt.event.MqttEvent
import com.gojek.mqtt.model.KeepAlive
import com.gojek.mqtt.model.MqttConnectOptions
import com.gojek.mqtt.model.ServerUri
import com.gojek.workmanager.pingsender.WorkManagerPingSenderConfig
import com.gojek.workmanager.pingsender.WorkPingSenderFactory
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MqttConnector(context: Context) {

    private val mContext = context

    enum class CONNECTION_STATUS {
        CONNECTED, CONNECTING, DISCONNECTED
    }

    enum class SUBSCRIPTION_TYPE {
        WIFI_SIM_CHARGER_STATUS, OCPP_CHARGER_STATUS, OCPI_CHARGER_STATUS
    }

    private var topic: String = ""
    private var subscriptionType: SUBSCRIPTION_TYPE? = null
    /**
     * Holds only the latest stream; subscribe() disposes it before replacing it, so the older
     * stream stops delivering.
     */
    private var subscription: Disposable? = null

    /**
     * postValue is used throughout because MQTT event and message callbacks may run off the main
     * thread. LiveData keeps only the latest value, so quick successive posts can collapse into
     * one.
     */
    val connectionStatusLiveData = MutableLiveData<CONNECTION_STATUS>()
    val chargerStatusLiveData = MutableLiveData<ChargerStatus>()
    val ocppChargerStatusLiveData = MutableLiveData<OcppChargerStatus>()
    val ocpiChargerBookingDataFlow = MutableSharedFlow<BookingData>()
    val ocpiChargerInfoFlow = MutableSharedFlow<OcpiChargerStatus.ChargerInfo>()

    /**
     * Only a connect success or a lost connection changes connectionStatusLiveData. The other
     * listed events are only logged, and unmatched events are ignored.
     */
    private val eventHandler: EventHandler = object : EventHandler {
        override fun onEvent(mqttEvent: MqttEvent) {
            when (mqttEvent) {
                is MqttEvent.MqttConnectAttemptEvent -> {
                    Timber.tag("Courier").d("Received event MqttConnectAttemptEvent : $mqttEvent")
                }

                is MqttEvent.MqttConnectSuccessEvent -> {
                    Timber.tag("Courier").d("Received event MqttConnectSuccessEvent : $mqttEvent")
                    connectionStatusLiveData.postValue(CONNECTION_STATUS.CONNECTED)
                }

                is MqttEvent.MqttConnectionLostEvent -> {
                    Timber.tag("Courier").d("Received event MqttConnectionLostEvent : $mqttEvent")
                    connectionStatusLiveData.postValue(CONNECTION_STATUS.DISCONNECTED)
                }

                is MqttEvent.MqttSubscribeSuccessEvent -> {
                    Timber.tag("Courier").d("Received event MqttSubscribeSuccessEvent : $mqttEvent")
                }

                is MqttEvent.MqttSubscribeFailureEvent -> {
                    Timber.tag("Courier").d("Received event MqttSubscribeFailureEvent : $mqttEvent")
                }

                is MqttEvent.MqttUnsubscribeSuccessEvent -> {
                    Timber.tag("Courier").d("Received event MqttUnsubscribeSuccessEvent : $mqttEvent")
                }

                is MqttEvent.MqttMessageReceiveEvent -> {
                    Timber.tag("Courier").d("Received event MqttMessageReceiveEvent : $mqttEvent")
                }

                else -> {}
            }

        }
    }

    private lateinit var mqttClient: MqttClient
    private lateinit var courierService: MessageService

    init {

        // The client and the service are built only when a token is stored at construction time.
        if (getUserToken() != null) {

            val mqttAuth = object : Authenticator {
                override fun authenticate(
                    connectOptions: MqttConnectOptions,
                    forceRefresh: Boolean
                ): MqttConnectOptions {
                    // The token is read again on each authentication, so a token saved after
                    // construction is used on reconnect.
                    return connectOptions.newBuilder().password(getUserToken()!!).build()
                }
            }

            // Keep-alive pings are scheduled through WorkManager.
            val workManagerWithExactAlarm =
                WorkPingSenderFactory.createMqttPingSender(context, WorkManagerPingSenderConfig())

            val mqttV3Config = MqttV3Configuration(
                authenticator = mqttAuth,
                pingSender = workManagerWithExactAlarm
            )

            mqttClient = MqttClientFactory.create(context, mqttV3Config)
            // The handler is registered before connect() runs, so the first connection events
            // reach it.
            mqttClient.addEventHandler(eventHandler)

            val streamAdapterFactories = listOf(RxJava2StreamAdapterFactory())
            val messageAdapterFactories = listOf(GsonMessageAdapterFactory())

            val configuration = Courier.Configuration(
                client = mqttClient,
                streamAdapterFactories = streamAdapterFactories,
                messageAdapterFactories = messageAdapterFactories
            )

            // Courier builds MessageService from its annotations, returning RxJava 2 Observables
            // and decoding JSON payloads with Gson.
            courierService = Courier(configuration).create(MessageService::class.java)
            connect()
        }

    }

    fun connect() {

        // CONNECTING also counts as connected here, so a call made during an attempt posts
        // CONNECTED and returns without starting another attempt.
        if (isConnected()) {
            connectionStatusLiveData.postValue(CONNECTION_STATUS.CONNECTED)
            return
        }

        val currentUser = getUserFromPrefs(mContext)
        val appId = currentUser?.id
        val userToken = getUserToken()

        // Options are built only when both the stored user's id and the token exist, and the user
        // id becomes the MQTT client id. Otherwise options is null and connect() does nothing.
        val options = if (appId != null && userToken != null) {

            // String.replace swaps every match. The template's leading userName becomes
            // YOUR_AUTHORIZER_USER and its env becomes prod, giving YOUR_AUTHORIZER_USER-prod
            // followed by the unchanged query part.
            val username =
                userName.replace(keyUserName, "YOUR_AUTHORIZER_USER")
                    .replace(keyEnv, "prod")

            val host = ServerUri(serverUri, serverPort, serverScheme)

            // cleanSession(true) makes the broker discard earlier session state, so subscriptions
            // are not carried over into a new session.
            MqttConnectOptions.Builder().serverUris(listOf(host)).clientId(appId)
                .userName(username).password(userToken).keepAlive(KeepAlive(30)).cleanSession(true).build()

        } else {
            null
        }

        options?.let { mqttClient.connect(it) }

    }

    private fun isConnected(): Boolean {
        return mqttClient.currentState == ConnectionState.CONNECTED || mqttClient.currentState == ConnectionState.CONNECTING

    }

    /**
     * topic and type are recorded before the empty check, so they are updated even when the call
     * does nothing else.
     */
    fun subscribe(topic: String, type: SUBSCRIPTION_TYPE) {

        subscriptionType = type
        this.topic = topic

        if (topic.isEmpty()) return

        // Drops any existing broker subscription to this topic, and the earlier observer, before
        // subscribing again.
        courierService.unsubscribe(topic)
        subscription?.dispose()

        // When the client is neither connected nor connecting, this call only starts a connection.
        // No stream is created, and the previous one stays disposed.
        if (isConnected()) {

            subscription = when (type) {

                SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS -> {
                    courierService.subscribeToBoltChargers(topic = topic)
                        .subscribe { charger ->
                            run {
                                // Only messages whose env equals prod, ignoring case, reach
                                // chargerStatusLiveData; all others are dropped.
                                if (charger.env.equals("prod", true)) {
                                    chargerStatusLiveData.postValue(charger)
                                }
                            }
                        }
                }

                SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS -> {
                    courierService.subscribeToOcppChargers(topic)
                        .subscribe { response ->
                            run {
                                // A null decoded message is skipped rather than posted.
                                response?.let {
                                    ocppChargerStatusLiveData.postValue(response)
                                }
                            }
                        }
                }

                SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS -> {
                    courierService.subscribeToOcpiChargerStatus(topic)
                        .subscribe { response ->
                            run {

                                // The emit starts on the Rx callback's thread, so values queue
                                // in the order the messages arrive; one that waits for a
                                // collector suspends without blocking the callback. These shared
                                // flows have no replay, so a value emitted with no collector is
                                // lost.
                                CoroutineScope(Dispatchers.Unconfined).launch {

                                    val bookingData = response.bookingData
                                    val chargerInfo = response.info

                                    // Booking data takes precedence. A message with both fields
                                    // emits only to the booking flow, and one with neither emits
                                    // nothing.
                                    if (bookingData != null) {
                                        ocpiChargerBookingDataFlow.emit(bookingData)
                                    } else if (chargerInfo != null) {
                                        ocpiChargerInfoFlow.emit(chargerInfo)
                                    }

                                }

                            }
                        }
                }

            }

        } else {
            connect()
        }

    }

    /**
     * subscription holds only the latest stream, so it is disposed whichever topic is passed. An
     * empty topic leaves both the broker subscription and the stream untouched.
     */
    fun unsubscribe(topic: String) {
        if (topic.isEmpty()) return
        courierService.unsubscribe(topic)
        subscription?.dispose()
    }

    fun disconnect() {
        // This also disconnects while a connection attempt is still in progress, because
        // isConnected counts CONNECTING.
        if (isConnected()) {
            mqttClient.disconnect()
        }
    }

    /**
     * Returns null when no token is saved under user_token_key, and that null decides whether init
     * and connect() do anything.
     */
    private fun getUserToken(): String? {
        val sharedPref = mContext.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        return sharedPref.getString("user_token_key", null)
    }

}
