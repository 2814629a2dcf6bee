/*
 * Turns wallet transaction records into what the wallet screens show: a paged list of transactions
 * from the repository, and the detail of one selected transaction. Loading a detail takes two
 * steps. The caller first sets selectedTransactionId, then calls getTransactionDetail with user
 * credentials, which fetches the record through WalletManager on viewModelScope. The result is
 * emitted on walletTransactionDetailViewState as either a view state holding a TransactionDetail
 * or an error state. The private helpers map the record's upper-cased string fields (category,
 * status, transactionType, payment type) to enum values and string resource ids, and format the
 * amounts, the identifier and the timestamp.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selviLix.android.api.v3.data.TransactionDetail
import com.selviLix.android.api.v3.data.TransactionStatus
import com.selviLix.android.api.v3.data.TransactionType
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces
import com.valdevio.bolt.android.wallet.WalletTransactionData
import com.valdevio.bolt.android.wallet.WalletTransactionDetailViewState
import com.valdevio.bolt.android.wallet.WalletTransactionModel
import com.valdevio.bolt.android.wallet.api.WalletManager
import com.valdevio.bolt.android.wallet.api.WalletTransactionRepository
import java.text.SimpleDateFormat
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

@HiltViewModel
class MyWalletViewModel @Inject constructor(
    private val walletTransactionRepository: WalletTransactionRepository,
    private val walletManager: WalletManager
) : ViewModel() {

    /**
     * Read by getTransactionDetail(userId, bearerToken); while it is null, that call launches
     * nothing and emits nothing, so it must be set first.
     */
    var selectedTransactionId: String? = null

    /**
     * Uses the default SharedFlow settings with no replay, so only collectors already subscribed
     * when a result is emitted receive it; a screen that starts collecting later misses earlier
     * results.
     */
    val walletTransactionDetailViewState = MutableSharedFlow<WalletTransactionDetailViewState>()

    /**
     * Each call asks the repository for a new flow; cachedIn keeps the loaded pages in
     * viewModelScope, so the returned flow can be collected again (for example after a
     * configuration change) without reloading, until the view model is cleared.
     */
    fun getTransactions(): Flow<PagingData<WalletTransactionModel>> {
        return walletTransactionRepository.getWalletTransactions().cachedIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun getTransactionDetail(userId: String, bearerToken: String) {
        // The id is captured once here, so changing selectedTransactionId while the request is
        // running does not change which record is fetched.
        selectedTransactionId?.let { transactionId ->
        viewModelScope.launch {
            val walletTransactionDetail =
                walletManager.getTransactionDetail(transactionId, userId, bearerToken)
            Timber.d("walletTransactionDetail 1 : $walletTransactionDetail")
            // A null result from WalletManager becomes the error state; a record is mapped by the
            // private overload below before it is emitted.
            walletTransactionDetail?.let {
                walletTransactionDetailViewState.emit(
                    WalletTransactionDetailViewState.WalletTransactionViewDetail(getTransactionDetail(walletTransactionDetail))
                )
            } ?: run {
                walletTransactionDetailViewState.emit(
                    WalletTransactionDetailViewState.WalletTransactionViewDetailError
                )
            }
        }
        }
    }

    /**
     * Builds the TransactionDetail by position, so the argument order below must match that
     * class's constructor. The title resource is used twice: directly, and as the fallback of
     * getIntermediateWalletTransactionTitle, which replaces it only for failed or pending
     * recharges.
     */
    private fun getTransactionDetail(walletTransactionDetail: WalletTransactionData): TransactionDetail {
        Timber.d("walletTransactionDetail : $walletTransactionDetail")

        // Only a category equal to CREDIT in any letter case gives CREDIT; null and every other
        // value, such as EXPIRED or REFUND, give DEBIT.
        val type =
            if (walletTransactionDetail.category?.uppercase() == "CREDIT")
                TransactionType.CREDIT
            else
                TransactionType.DEBIT

        val status = getTransactionStatus(walletTransactionDetail)
        val title = getTransactionInfoAndTitle(walletTransactionDetail)
        val paidVia = getPaidViaDescription(walletTransactionDetail)

        // A record must carry a timestamp, because the !! on it throws NullPointerException when
        // it is null.
        return TransactionDetail(
            type,
            status,
            title.first,
            walletTransactionDetail.openingWalletBalance?.roundOffTillTwoPlaces(),
            walletTransactionDetail.amount?.roundOffTillTwoPlaces(),
            walletTransactionDetail.closingWalletBalance?.roundOffTillTwoPlaces(),
            getIntermediateWalletTransactionTitle(
                title.first, walletTransactionDetail.transactionType?.uppercase(), walletTransactionDetail.status?.uppercase()
            ),
            walletTransactionDetail.bookingId,
            walletTransactionDetail.category?.uppercase(),
            getTransactionId(walletTransactionDetail),
            title.second,
            paidVia,
            convertDate(walletTransactionDetail.timestamp!!)
        )
    }

    /**
     * Prefers the payment details' transactionId, labelled UTR; when the details or that id are
     * null, it falls back to the wallet record's own id, labelled WTR.
     */
    private fun getTransactionId(walletTransactionDetail: WalletTransactionData): String {
        val details = walletTransactionDetail.walletTransactionPaymentDetails
        return details?.transactionId?.let {
            "UTR : ${walletTransactionDetail.walletTransactionPaymentDetails?.transactionId}"
        } ?: run {
            "WTR : ${walletTransactionDetail.id}"
        }
    }

    /**
     * userAction is the title resource already chosen, and the third argument receives the
     * upper-cased status. Example: WALLET_RECHARGE with FAILED gives
     * R.string.failed_wallet_recharge, and with PENDING gives R.string.processing_wallet_recharge.
     * SUCCESS, a null or unmatched status, or any other transaction type returns userAction
     * unchanged.
     */
    private fun getIntermediateWalletTransactionTitle(userAction: Int, transactionTypeStr: String?, walletTransactionType: String?): Int {
        when (transactionTypeStr) {
            "WALLET_RECHARGE" -> {
                walletTransactionType?.let {
                    when (it) {
                        "SUCCESS" -> return userAction
                        "FAILED" -> return R.string.failed_wallet_recharge
                        "PENDING" -> return R.string.processing_wallet_recharge
                    }
                }
            }
            else -> return userAction
        }
        // Reached only for WALLET_RECHARGE when the status is null or matches none of the three
        // cases.
        return userAction

    }

    /**
     * Matches regardless of letter case, so success maps to SUCCESS; a null status or any unlisted
     * value gives UNKNOWN.
     */
    private fun getTransactionStatus(walletTransactionDetail: WalletTransactionData): TransactionStatus {
        return when (walletTransactionDetail.status?.uppercase()) {
            "SUCCESS" -> {
                TransactionStatus.SUCCESS
            }
            "PENDING" -> {
                TransactionStatus.PENDING
            }
            "FAILED" -> {
                TransactionStatus.FAILED
            }
            else -> {
                TransactionStatus.UNKNOWN
            }
        }
    }

    /**
     * Returns resource ids as (title, info): the first becomes the title and the second the longer
     * description. Recharges branch on status and reward types on category; every unmatched
     * combination gives R.string.unknown for both.
     */
    private fun getTransactionInfoAndTitle(walletTransactionDetail: WalletTransactionData): Pair<Int, Int> {
        when (walletTransactionDetail.transactionType?.uppercase()) {
            "WALLET_RECHARGE" -> {
                return when (walletTransactionDetail.status?.uppercase()) {
                    "SUCCESS" -> Pair(
                        R.string.wallet_recharged,
                        R.string.amount_added_to_wallet
                    )
                    "PENDING" -> Pair(
                        R.string.wallet_recharge,
                        R.string.processing_wallet_recharge
                    )
                    "FAILED" -> Pair(
                        R.string.wallet_recharge,
                        R.string.wallet_recharge_failed
                    )
                    else -> Pair(R.string.unknown, R.string.unknown)
                }
            }
            "WALLET_CLOSURE" -> {
                return Pair(
                    R.string.wallet_closed,
                    R.string.wallet_closed_info
                )
            }
            "REFUND" -> {
                return Pair(
                    R.string.refund_amount_added,
                    R.string.refund_amount_added_to_wallet
                )
            }
            "CRM_BOOKING_REFUND" -> {
                return Pair(
                    R.string.past_session_refund_added_by_customer_support,
                    R.string.refund_from_previous_charging_session_added_to_wallet_by_customer_support
                )
            }
            "BOOKING_REFUND" -> {
                return Pair(
                    R.string.past_session_refund_added,
                    R.string.refund_from_previous_charging_session_added_to_wallet
                )
            }
            "BOOKING_FEE" -> {
                return Pair(
                    R.string.charging_fee_deducted,
                    R.string.amount_deducted_for_charging_session
                )
            }
            "PAST_DUE" -> {
                return Pair(
                    R.string.past_session_dues_deducted,
                    R.string.amount_deducted_for_extra_power_usage_in_past_session
                )
            }
            "SUBSCRIPTION_FEE" -> {
                return Pair(
                    R.string.subscription_purchased,
                    R.string.subscription_plan_purchased
                )
            }
            "VEHICLE_SUBSCRIPTION_FEE" -> {
                return Pair(
                    R.string.vehicle_subscription_purchased,
                    R.string.vehicle_subscription_plan_purchased
                )
            }
            "VEHICLE_SUBSCRIPTION_FREE_CREDIT" -> {
                return Pair(
                    R.string.free_credit,
                    R.string.vehicle_subscription_free_credit
                )
            }
            "OTA_REWARD" -> {
                // OTA rewards share their titles with referral rewards and differ only in the info
                // text. Example: category credit gives (referral_reward_added,
                // ota_reward_added_info).
                return when (walletTransactionDetail.category?.uppercase()) {
                    "CREDIT" -> {
                        Pair(
                            R.string.referral_reward_added,
                            R.string.ota_reward_added_info
                        )
                    }
                    "DEBIT" -> {
                        Pair(
                            R.string.referral_reward_deducted,
                            R.string.ota_reward_deducted_info
                        )
                    }
                    "EXPIRED" -> {
                        Pair(
                            R.string.referral_reward_expired,
                            R.string.ota_reward_expired_info
                        )
                    }
                    "REFUND" -> {
                        Pair(
                            R.string.promotional_reward_refunded,
                            R.string.promotional_reward_refunded_info
                        )
                    }
                    else -> {
                        return Pair(R.string.unknown, R.string.unknown)
                    }
                }
            }
            "REFFERAL_REWARD" -> {
                return when (walletTransactionDetail.category?.uppercase()) {
                    "CREDIT" -> {
                        Pair(
                            R.string.referral_reward_added,
                            R.string.referral_reward_added_info
                        )
                    }
                    "DEBIT" -> {
                        Pair(
                            R.string.referral_reward_deducted,
                            R.string.referral_reward_deducted_info
                        )
                    }
                    "EXPIRED" -> {
                        Pair(
                            R.string.referral_reward_expired,
                            R.string.referral_reward_expired_info
                        )
                    }
                    "REFUND" -> {
                        Pair(
                            R.string.promotional_reward_refunded,
                            R.string.promotional_reward_refunded_info
                        )
                    }
                    else -> {
                        return Pair(R.string.unknown, R.string.unknown)
                    }
                }
            }
            else -> {
                // Any other transaction type counts as a reward only when purpose equals REWARD
                // exactly. Unlike the other fields, purpose is not upper-cased, so reward in lower
                // case falls through to unknown.
                if (walletTransactionDetail.purpose == "REWARD") {
                    return when (walletTransactionDetail.category?.uppercase()) {
                        "CREDIT" -> {
                            Pair(
                                R.string.referral_reward_added,
                                R.string.reward_added_info
                            )
                        }
                        "DEBIT" -> {
                            Pair(
                                R.string.referral_reward_deducted,
                                R.string.reward_deducted_info
                            )
                        }
                        "EXPIRED" -> {
                            Pair(
                                R.string.referral_reward_expired,
                                R.string.reward_expired_info
                            )
                        }
                        "REFUND" -> {
                            Pair(
                                R.string.promotional_reward_refunded,
                                R.string.promotional_reward_refunded_info
                            )
                        }
                        else -> {
                            return Pair(R.string.unknown, R.string.unknown)
                        }
                    }
                }
                return Pair(R.string.unknown, R.string.unknown)
            }
        }
    }

    private fun getPaidViaDescription(walletTransactionDetail: WalletTransactionData): Int {
        // A missing payment details object, a null type or an unlisted type all give
        // R.string.unknown.
        return when (walletTransactionDetail.walletTransactionPaymentDetails?.type?.uppercase()) {
            "WALLET" -> R.string.wallet
            "PAY_LATER" -> R.string.pay_later
            "UPI" -> R.string.upi
            "INTERNET_BANKING" -> R.string.net_banking
            "DEBIT_CARD" -> R.string.debit_card
            "CREDIT_CARD" -> R.string.credit_card
            else -> R.string.unknown
        }
    }

    /**
     * Parses the string with Joda's DateTime constructor, which takes an ISO-8601 style value; a
     * string it cannot parse throws IllegalArgumentException. The result is formatted in the JVM
     * default time zone as a 12-hour time with an English AM/PM marker, then the day, the
     * abbreviated English month and a four-digit year. A new SimpleDateFormat is made per call, so
     * that class is never shared between calls.
     */
    private fun convertDate(militaryTime: String): String {
        val date = DateTime(militaryTime).toDate()
        val pattern = "hh:mm aa, dd-MMM-yyyy"
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        return simpleDateFormat.format(date)
    }
}
