package com.valdevio.bolt.android.host

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.core.content.FileProvider
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.login.HomeScreens
import com.valdevio.bolt.android.ui.activities.ChargerKycActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 37: a host submits a charger's KYC photos from the charger's row in my chargers. */
@RunWith(RobolectricTestRunner::class)
class ChargerKycTest {

    private val screens = HomeScreens()
    private lateinit var host: standin.backend.User
    private lateinit var kyc: ChargerKycActivity

    @Before
    fun start() {
        screens.start()
        host = screens.backend.state.createUser(phone = "+916666666661", firstName = "Meera")
        screens.backend.state.addCharger("BOLT-11", 18.52, 73.85) { ownerId = host.id; kycStatus = "KYC_PENDING" }
        shadowOf(screens.app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        // FileProvider keeps the folders it shares from its first use in the process; each test has a folder of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stop() = screens.stop()

    /** The KYC screen as the "KYC not done" label of the charger's row opens it, once it offers the first submit. */
    private fun openKyc() = with(screens) {
        openMyChargers(host).findViewById<View>(R.id.kyc_status).performClick()
        val started = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(ChargerKycActivity::class.java.name, started.component?.className)
        kyc = Robolectric.buildActivity(ChargerKycActivity::class.java, started).setup().get()
        assertTrue(waitUntil { kyc.findViewById<View>(R.id.submit_kyc_cl).visibility == View.VISIBLE })
    }

    /**
     * Taps a photo slot, answers the camera as the camera app does (the photo in the file it was handed) and waits,
     * as a user does, until the photo takes the slot's [placeholder] away.
     */
    private fun takePhoto(slot: Int, placeholder: Int) = with(screens) {
        kyc.findViewById<View>(slot).performClick()
        // The camera, past the screens started before it.
        val camera = generateSequence { shadowOf(kyc).nextStartedActivityForResult }
            .first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val name = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java)!!.lastPathSegment!!
        File(app.filesDir, name).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(kyc).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertTrue(waitUntil { kyc.findViewById<View>(placeholder).visibility == View.GONE })
    }

    @Test
    fun kycSubmitsTheChargersPhotos() = with(screens) {
        openKyc()
        val submit = kyc.findViewById<Button>(R.id.kyc_submit)
        takePhoto(R.id.kyc_front_img, R.id.add_kyc_front_layout)
        takePhoto(R.id.kyc_side_img, R.id.add_kyc_side)
        takePhoto(R.id.kyc_parking_img, R.id.add_kyc_parking)
        // With the front photo and two more in, the screen offers the fourth slot.
        assertTrue(waitUntil { kyc.findViewById<View>(R.id.add_more_faded).visibility == View.GONE })

        submit.performClick()

        assertTrue(waitUntil { kyc.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(kyc).resultCode)
        val product = backend.state.kycProducts.getValue("BOLT-11")
        assertEquals(host.id, product.registrantId)
        assertEquals(listOf("product", "support", "support"), product.documents.map { it.type }.sorted())
    }

    @Test
    fun fewerThanThreePhotosAreNotSent() = with(screens) {
        openKyc()
        takePhoto(R.id.kyc_front_img, R.id.add_kyc_front_layout)
        takePhoto(R.id.kyc_side_img, R.id.add_kyc_side)

        kyc.findViewById<Button>(R.id.kyc_submit).performClick()
        settle()

        assertEquals(app.getString(R.string.please_capture_all_photos), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(backend.state.kycProducts.isEmpty())
    }
}
