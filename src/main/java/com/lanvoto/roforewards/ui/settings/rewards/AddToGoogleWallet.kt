/*
 * Supplies default methods that an activity mixes in to save the user's loyalty card to Google Pay
 * and to check whether Google Pay is usable. addToGooglePayWallet builds a loyalty object from
 * UserSingleton's card number. It starts the save through AutoResolveHelper with request code 888,
 * which shows the wallet UI and reports back through the activity's result callback. The host must
 * therefore forward onActivityResult to handleGooglePayAddToWallet, which reacts only to that same
 * code. checkGooglePayStatus asks a production payments client about the supported payment methods
 * and reports a boolean asynchronously.
 */
package com.lanvoto.roforewards.ui.settings.rewards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CreateWalletObjectsRequest
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.lanvoto.roforewards.constants.AppConstants
import com.lanvoto.roforewards.model.singleton.UserSingleton
import com.lanvoto.roforewards.util.DialogUtil
import com.brasalor.LanvoTo4.R

import timber.log.Timber

interface AddToGoogleWallet {
    fun addToGooglePayWallet(activity: Activity) {
        Timber.d("Add to wallet clicked!")
        val classId = "ISSUER_ID.rofo_rewards"
        val objectId = "ISSUER_ID.rofo_rewards"
        // The card number is both the barcode value and the suffix of the object id, so card 12345
        // gives the id objectId followed by _12345: each card gets its own wallet object, and all
        // of them share one class.
        val loyaltyNumber = UserSingleton.loyaltyCardNumber

        // Build loyalty object with user specific properties
        val userLoyaltyObject = LoyaltyWalletObject.newBuilder()
            .setClassId(classId)
            .setId("${objectId}_${loyaltyNumber}")
            .setState(1)
            .setBarcodeType("code128")
            .setBarcodeValue(loyaltyNumber)
            .setIssuerName("Sample Grocer")
            .setProgramName(AppConstants.PROGRAM_NAME)
            .build()

        val createObjectsRequest =
            CreateWalletObjectsRequest(userLoyaltyObject)

        // The objects client uses the production environment with the light theme, and it is
        // separate from the payments client that checkGooglePayStatus creates.
        val walletClient =
            Wallet.getWalletObjectsClient(
                activity,
                Wallet.WalletOptions.Builder().setTheme(WalletConstants.THEME_LIGHT).setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
            )

        // Execute the request
        AutoResolveHelper.resolveTask(
            walletClient.createWalletObjects(createObjectsRequest), activity, RewardsCardInfoActivity.SAVE_TO_ANDROID
        )
    }

    fun checkGooglePayStatus(context: Context, result: (readyToPay: Boolean) -> Unit) {
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()

        val paymentsClient: PaymentsClient = Wallet.getPaymentsClient(context, walletOptions)

        val readyToPayTask: Task<Boolean> = isReadyToPay(paymentsClient)
        // The callback runs when the task completes, not before checkGooglePayStatus returns.
        readyToPayTask.addOnCompleteListener { task ->
            try {
                val readyToPay = task.getResult(ApiException::class.java)
                if (readyToPay) {
                    // show Google Pay as payment option
                    result.invoke(true)
                }
                else {
                    // hide Google Pay as a payment option
                    result.invoke(false)
                }
            } catch (exception: ApiException) {
                // An ApiException from the task is reported as not ready rather than being thrown
                // to the caller.
                result.invoke(false)
                Log.w("isReadyToPay failed", exception)
            }
        }
    }

    fun handleGooglePayAddToWallet(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, so the host can pass every result
        // through; SAVE_TO_ANDROID is the code given to resolveTask.
        if (requestCode == RewardsCardInfoActivity.SAVE_TO_ANDROID) {
            when (resultCode) {
                Activity.RESULT_OK ->
                    DialogUtil.showDialog(activity, R.string.success_title, R.string.settings_rewards_save_to_wallet_success)
                Activity.RESULT_CANCELED -> {
                    // Save canceled
                }
                WalletConstants.RESULT_ERROR -> {
                    data?.getIntExtra(WalletConstants.EXTRA_ERROR_CODE, -1)
                }
            }
        }
    }

    /**
     * Checks whether the client can pay with any of the supported payment methods.
     */
    fun isReadyToPay(client: PaymentsClient): Task<Boolean> {
        val request = IsReadyToPayRequest.newBuilder()

        // add all the allowed methods you allow
        for (method in RewardsCardInfoActivity.SUPPORTED_METHODS) {
            // Every method in SUPPORTED_METHODS is added to the request, and the readiness check
            // is true if the user can pay with at least one of them.
            request.addAllowedPaymentMethod(method)
        }

        return client.isReadyToPay(request.build())
    }


}
