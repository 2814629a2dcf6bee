/*
 * Runs the user-account network calls (referrals, saved vehicles, user configuration and account
 * overview) as fire-and-forget coroutines on the IO dispatcher and reports each outcome as a view
 * state on one of three shared flows. Each method returns at once, and callers watch the matching
 * flow. Referral calls feed referralViewStateFlow, vehicle calls feed
 * myVehicleViewStateViewStateFlow, and the account overview feeds syncBookingStatusFlow. Vehicle
 * deletion also reads, and may clear, the stored previously booked vehicle. The user configuration
 * is written to storage and never emitted.
 */
package com.valdevio.bolt.android.user.api

import android.location.Location
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.result
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.referral.ReferralAddResponse
import com.valdevio.bolt.android.referral.ReferralCodeRequest
import com.valdevio.bolt.android.referral.ReferralDetailsResponse
import com.valdevio.bolt.android.referral.ReferralViewState
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.user.data.UserConfigResponseModel
import com.valdevio.bolt.android.user.viewState.AccountOverviewViewState
import com.valdevio.bolt.android.vehicle.MyVehicleViewState
import com.valdevio.bolt.android.vehicle.data.DeleteMyVehicle
import com.valdevio.bolt.android.vehicle.data.MyVehicleAddVehicleObject
import com.valdevio.bolt.android.vehicle.data.MyVehicleUpdateVehicleObject
import com.valdevio.bolt.android.vehicle.data.VehicleAddResponse
import com.valdevio.bolt.android.vehicle.data.VehicleDeleteResponse
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Holds no request state of its own: the service performs the HTTP calls,
 * sharedPrefDataStoreManager persists user configuration, and dataStoreManager holds the stored
 * vehicle booking that deleteMyVehicle may clear.
 */
class UserApiManager @Inject constructor(
    private val userApiService: UserApiService,
    private val sharedPrefDataStoreManager: SharedPrefDataStoreManager,
    internal val dataStoreManager: DataStoreManager
) {

    /**
     * Created with default arguments, so there is no replay and no extra buffer. An emit made
     * while nothing is collecting is lost, so a screen must start collecting before it calls the
     * matching method.
     */
    val referralViewStateFlow: MutableSharedFlow<ReferralViewState> = MutableSharedFlow()
    /**
     * Carries list, add, update and delete outcomes together, so collectors tell them apart by the
     * state subtype.
     */
    val myVehicleViewStateViewStateFlow: MutableSharedFlow<MyVehicleViewState> = MutableSharedFlow()
    /**
     * Only getSyncBookingStatus emits here.
     */
    val syncBookingStatusFlow: MutableSharedFlow<AccountOverviewViewState> = MutableSharedFlow()


    /**
     * Each call builds a new CoroutineScope that no lifecycle owns, so the caller cannot cancel
     * the request and repeated calls run in parallel.
     */
    fun getMyReferrals(userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.getMyReferral(userToken)
                // Success needs both a result and a non-null inner response, and the body is
                // parsed again on the next line.
                if (response.hasResult() && response.result<ReferralDetailsResponse>()?.response != null) {
                    // These non-null assertions hold only because of the check just above.
                    val responseData = response.result<ReferralDetailsResponse>()!!.response!!
                    referralViewStateFlow.emit(ReferralViewState.ReferralDetailsSuccess(responseData))
                } else {
                    // The error state carries no message, unlike the earnings error.
                    referralViewStateFlow.emit(ReferralViewState.ReferralDetailsError)
                }
            } catch (exception: Exception) {
                // Service and parsing exceptions end in the same state as a response without a
                // result.
                referralViewStateFlow.emit(ReferralViewState.ReferralDetailsError)
                timber.log.Timber.e(exception)
            }
        }
    }

    /**
     * Uses the same ReferralDetailsResponse shape as getMyReferrals but emits the
     * earnings-specific states, which carry a message.
     */
    fun getMyReferralEarnings(userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.getMyReferralEarnings(userToken)
                if (response.hasResult() && response.result<ReferralDetailsResponse>()?.response != null) {
                    val responseData = response.result<ReferralDetailsResponse>()?.response
                    referralViewStateFlow.emit(
                        ReferralViewState.ReferralEarningsDetailsSuccess(
                            responseData!!
                        )
                    )
                } else {
                    // The message comes from the parsed body when there is one and is otherwise
                    // null.
                    referralViewStateFlow.emit(
                        ReferralViewState.ReferralEarningDetailsError(
                            response.result<ReferralDetailsResponse>()?.message
                        )
                    )
                }
            } catch (exception: Exception) {
                // exception.message may be null, and the state accepts that.
                referralViewStateFlow.emit(ReferralViewState.ReferralEarningDetailsError(exception.message))
                timber.log.Timber.e(exception)
            }
        }
    }

    /**
     * Checks the HTTP status, not a body field: only 201 counts as success, so a 200 with a body
     * emits ReferralAddError.
     */
    fun addReferrals(userToken: String, referralCode: ReferralCodeRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.addReferral(userToken, referralCode)
                if (response.hasResult() && response.code() == 201){
                    // If the body has no message, this assertion throws and the catch emits
                    // ReferralAddError instead of a success.
                    val msg = response.result<ReferralAddResponse>()?.message!!
                    referralViewStateFlow.emit(ReferralViewState.ReferralAddedSuccessfully(msg))

                }
                else{
                    referralViewStateFlow.emit(ReferralViewState.ReferralAddError)
                }
            } catch (exception: Exception) {
                referralViewStateFlow.emit(ReferralViewState.ReferralAddError)
                timber.log.Timber.e(exception)
            }
        }
    }

    fun getMyVehicles(userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.getMyVehicleList(userToken)
                // Parsed before the hasResult check so the else branch can still read the body's
                // message.
                val data = response.result()
                if (response.hasResult()) {
                    // Only an empty list emits an empty success. A null list reaches the !! below,
                    // which throws, so the catch emits a ListError as the only state.
                    if (data?.vehicleData?.isEmpty() == true) {
                        myVehicleViewStateViewStateFlow.emit(
                            MyVehicleViewState.MyVehicleViewStateListSuccess(
                                vehicleList = emptyList()
                            )
                        )
                    } else {
                        // A non-empty list is passed through unchanged.
                        myVehicleViewStateViewStateFlow.emit(
                            MyVehicleViewState.MyVehicleViewStateListSuccess(
                                vehicleList = data?.vehicleData!!
                            )
                        )

                    }
                    // A missing vehicle list still ends in the error state
                    data?.vehicleData!!
                } else {
                    // The message is null when no body could be parsed.
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateListError(
                            data?.message
                        )
                    )
                }
            } catch (exception: Exception) {
                myVehicleViewStateViewStateFlow.emit(
                    MyVehicleViewState.MyVehicleViewStateListError(
                        exception.message
                    )
                )
                timber.log.Timber.e(exception)
            }
        }
    }

    /**
     * Unlike addReferrals, success is judged by the status field in the body (201), and the nested
     * vehicleData must also be non-null.
     */
    fun addMyVehicle(userToken: String, vehicleObjMyVehicle: MyVehicleAddVehicleObject) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.addMyNewVehicle(userToken, vehicleObjMyVehicle)
                if (response.hasResult() && response.result<VehicleAddResponse>()?.status == 201 && response.result<VehicleAddResponse>()?.responseData?.vehicleData != null) {

                    // Adds the add response to the Crashlytics log before emitting, so later crash
                    // reports carry it.
                    Firebase.crashlytics.log("Add vehicle Api response ${response.result<VehicleAddResponse>()?.responseData}")

                    // Emits the whole responseData, not only vehicleData. The assertion is backed
                    // by the vehicleData check above.
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateAddSuccess(
                            vehicleAddData = response.result<VehicleAddResponse>()?.responseData!!
                        )
                    )
                } else {
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateAddError(
                            response.result<VehicleAddResponse>()?.message
                        )
                    )
                }
            } catch (exception: Exception) {
                myVehicleViewStateViewStateFlow.emit(MyVehicleViewState.MyVehicleViewStateAddError(exception.message))
                timber.log.Timber.e(exception)
            }
        }
    }

    /**
     * Success depends only on hasResult. A result whose responseData is null makes the assertion
     * throw, and the catch emits UpdateError with that exception's message.
     */
    fun updateMyVehicle(userToken: String, vehicleObj: MyVehicleUpdateVehicleObject) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The update reply is parsed as VehicleAddResponse, the same shape that adds use.
                val response = userApiService.updateMyNewVehicle(userToken, vehicleObj)
                if (response.hasResult()) {
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateUpdateSuccess(
                            vehicleAddData = response.result<VehicleAddResponse>()?.responseData!!
                        )
                    )
                } else {
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateUpdateError(
                            response.result<VehicleAddResponse>()?.message
                        )
                    )
                }
            } catch (exception: Exception) {
                myVehicleViewStateViewStateFlow.emit(
                    MyVehicleViewState.MyVehicleViewStateUpdateError(
                        exception.message
                    )
                )
                timber.log.Timber.e(exception)
            }
        }
    }

    fun deleteMyVehicle(userToken: String, vehicle: DeleteMyVehicle) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.deleteMyNewVehicle(userToken, vehicle)
                if (response.hasResult()) {

                    // runBlocking inside the coroutine holds this IO thread until the first stored
                    // value arrives. first() takes one snapshot and does not keep observing.
                    val previousBookedVehicle = runBlocking {
                        dataStoreManager.getPreviouslyBookedVehicle().first()
                    }

                    // The stored booking is cleared only when its id matches the deleted vehicle.
                    // For example, stored _id "a1" with userVehicleId "a1" saves null, while "b2"
                    // leaves it alone.
                    previousBookedVehicle?.let {
                        if (it._id == vehicle.userVehicleId) {
                            Timber.e(it._id)
                            runBlocking {
                                dataStoreManager.saveVehicleBooking(null)
                            }
                        }
                    }

                    // Clearing happens before the success emit, so collectors that react to the
                    // success already see the cleared booking. If the body is missing, this
                    // assertion throws and DeleteError is emitted even though the booking may
                    // already be cleared.
                    val successMessage = response.result<VehicleDeleteResponse>()!!.message
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateDeleteSuccess(
                            msg = successMessage
                        )
                    )
                } else {
                    // A non-result response leaves the stored booking untouched.
                    myVehicleViewStateViewStateFlow.emit(
                        MyVehicleViewState.MyVehicleViewStateDeleteError(
                            response.result<VehicleDeleteResponse>()?.message
                        )
                    )
                }
            } catch (exception: Exception) {
                myVehicleViewStateViewStateFlow.emit(
                    MyVehicleViewState.MyVehicleViewStateDeleteError(
                        exception.message
                    )
                )
                timber.log.Timber.e(exception)
            }
        }
    }

    /**
     * A null location sends null for both latitude and longitude.
     */
    fun getUserConfigurations(userToken: String, currentLocation: Location?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.getUserConfigurations(
                    userToken,
                    currentLocation?.latitude,
                    currentLocation?.longitude
                )
                if (response.hasResult()) {
                    val userConfig = response.result<UserConfigResponseModel>()!!
                    // Passes the launch coroutine's own scope as this. Callers learn of the new
                    // configuration only through storage, because no flow is emitted.
                    sharedPrefDataStoreManager.saveUserConfigToPerfAndDataStore(
                        this,
                        userConfig.data
                    )
                } else {
                    // Nothing is emitted on failure, so a waiting screen gets no signal.
                    Timber.e("Empty data body for user config")
                }
            } catch (exception: Exception) {
                // Only the message is logged, not the stack trace.
                Timber.e(exception.message)
            }
        }
    }

    /**
     * Takes no user token, unlike the other calls.
     */
    fun getSyncBookingStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = userApiService.accountOverview()
                if (response.hasResult()) {
                    // A response without a result, or with null data, emits nothing at all. Only
                    // an exception produces StatFetchError.
                    val data = response.result()?.data
                    if (data != null) {
                        syncBookingStatusFlow.emit(
                            AccountOverviewViewState.StatFetchSuccess(
                                accountOverview = data
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // Printed to standard error rather than through Timber, unlike the other handlers.
                exception.printStackTrace()
                // The message is fixed, so the exception's own text is not passed to collectors.
                syncBookingStatusFlow.emit(
                    AccountOverviewViewState.StatFetchError(
                        msg = "Something went wrong"
                    )
                )
            }
        }
    }

}
