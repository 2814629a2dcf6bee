/*
 * Runs the charger KYC screen: it loads the charger's existing KYC record, shows what the record
 * allows, and lets the user photograph the charger for a first submission or a resubmission.
 * onCreateView reads the charger id and stored user, starts observing the SDK's KYC view-state
 * flow, and only then asks the SDK for the record. Each emitted state decides which views appear.
 * Camera results are compressed and sorted into the product, general and misc file lists. Those
 * lists are the shared state that submit() sends, and their sizes decide when the submit button
 * turns on.
 */
package com.valdevio.bolt.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.ChargerKycViewState
import com.selviLix.android.api.v3.data.KycData
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.Image
import com.valdevio.bolt.android.databinding.FragmentChargerKycBinding
import com.valdevio.bolt.android.extensions.FileUtils
import com.valdevio.bolt.android.extensions.REQUEST_CODE_CAMERA
import com.valdevio.bolt.android.extensions.camera
import com.valdevio.bolt.android.ui.activities.FullScreenImageActivity
import com.valdevio.bolt.android.ui.adapters.ImageKycViewAdapter
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.launch

class ChargerKycFragment : Fragment() {

    private lateinit var binding: FragmentChargerKycBinding

    private lateinit var chargerId: String

    /**
     * Shared SDK manager. Requests made through it do not return results directly; they arrive
     * later as states on chargerKycViewStateFlow.
     */
    val boltChargerManager = BoltSdk.boltManager

    /**
     * Slot name of the last camera tap: "front", "side", "parking" or "shop". onActivityResult
     * reads it to name the image file and choose the list and views that receive the photo. It
     * stays empty until the first tap.
     */
    private var imageType = ""

    private val permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * When camera permission is missing, it requests it with code 101 and returns false at once.
     * The tap that called it therefore does not open the camera, even if the user grants
     * permission.
     */
    private fun permissionGranted() : Boolean
    {
        return if (!isPermissionGranted()) {
            requestPermissions(permissions, 101)
            false
        } else {
            true
        }
    }

    private lateinit var userBuilder: BoltUser.Builder

    /**
     * Remote document URLs from the last KYC load, in the same order as the adapter's images, so a
     * clicked position indexes both.
     */
    var images: ArrayList<String> = arrayListOf()

    private val onItemClickListener = object : ImageKycViewAdapter.OnClickListener {
        override fun onClick(position: Int) {
            // The full-screen viewer gets every URL as one comma-joined string plus the tapped
            // index. It must split that string to recover the list.
            val bundle = bundleOf(
                    "title" to getString(R.string.kyc_images),
                    "images" to images.joinToString(","),
                    "pos" to position
            )

            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * General photos for submission: side, parking and shop. Submitting needs at least two of
     * them.
     */
    private val kycFiles = ArrayList<File>()

    /**
     * Product photos for submission; only the front slot adds here, and submitting needs at least
     * one.
     */
    private val kycProductFiles = ArrayList<File>()

    /**
     * Passed to submit and update calls, but no code in this class adds to it, so it stays empty.
     */
    private val kycMiscsFiles = ArrayList<File>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentChargerKycBinding.inflate(layoutInflater)
        binding.callback = this
        bindProgressButton(binding.kycSubmit)

        binding.chargerKycBack.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Get chargerId from the fragment arguments
        val args = arguments
        // A missing "chargerId" argument throws a NullPointerException here, so the screen must
        // always be opened with one.
        chargerId = args?.getString("chargerId")!!


        binding.kycChargerIdTv.text = getString(R.string.charger_title_with_id, chargerId)

        // A user must already be saved in preferences; if none is, the userId!! below throws.
        val user = getUserFromPrefs(requireActivity())
        val userId = user?.id

        userBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_ID", userId!!)


        // The collector is launched before getChargerKyc is called, so it is already set up when
        // the first response is emitted.
        observeViewStates()

        // Get Kyc from sdk
        val boltUser = userBuilder.build()
        boltChargerManager.getChargerKyc(boltUser, chargerId)

        return binding.root
    }

    /**
     * Used when the SDK reports that no product KYC exists. It shows the capture form and wires
     * each photo tile to the permission check and camera for its slot. The submit button is wired
     * to call submit("Submit").
     */
    fun setupSubmitViews()
    {
        bindProgressButton(binding.kycSubmit)

        binding.submitKycCl.visibility = View.VISIBLE
        binding.buttonView.visibility = View.VISIBLE


        binding.kycFrontImg.setOnClickListener {

            // check CAMERA permissions
            if(permissionGranted())
            {
                imageType = "front"
                camera(imageType)
            }

        }

        binding.kycSideImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "side"
                camera(imageType)
            }

        }

        binding.kycParkingImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "parking"
                camera(imageType)
            }

        }

        binding.kycShopImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "shop"
                camera(imageType)
            }

        }

        // The button is disabled and shows progress before validation. If submit() rejects the
        // photo count, it only shows a toast and does not re-enable the button.
        binding.kycSubmit.setOnClickListener {
            disableKycSubmitButton()
            submit("Submit")
        }
    }

    /**
     * Same wiring as setupSubmitViews, but it also shows the status text and sends the photos
     * through submit("Update") to replace a rejected record.
     */
    private fun setupRejectedViews()
    {
        binding.kycStatusTv.visibility = View.VISIBLE
        binding.submitKycCl.visibility = View.VISIBLE
        binding.buttonView.visibility = View.VISIBLE
        binding.kycFrontImg.setOnClickListener {

            // check CAMERA permissions
            if(permissionGranted())
            {
                imageType = "front"
                camera(imageType)
            }

        }

        binding.kycSideImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "side"
                camera(imageType)
            }

        }

        binding.kycParkingImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "parking"
                camera(imageType)
            }

        }

        binding.kycShopImg.setOnClickListener {

            if(permissionGranted())
            {
                imageType = "shop"
                camera(imageType)
            }

        }

        binding.kycSubmit.setOnClickListener {
            disableKycSubmitButton()
            submit("Update")
        }

    }

    /**
     * Rebuilds the remote image list from the record's documents. A document with a null URL
     * throws at file.url!!. The list is shown only when the product has a status. For example,
     * status "REJECTED" also shows the rejected instructions and the resubmission form, while any
     * other status only lists the uploaded images.
     */
    fun setupKycView(kycData: KycData)
    {
        images = arrayListOf()
        val imageList = arrayListOf<Image>()
        kycData.documents.forEach { file ->
            imageList.add(Image(file.url, "Support"))
            images.add(file.url!!)
        }

        if (kycData.product?.status != null)
        {
            val kycStatus = kycData.product?.status
            if (kycStatus == "REJECTED")
            {
                binding.kycInstructions.text = getString(R.string.kyc_rejected_instruction)
                binding.layoutUploadedImages.visibility = View.VISIBLE
                setupRejectedViews()
            }

            binding.kycImageList.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            binding.kycImageList.visibility = View.VISIBLE
            // status is already known to be non-null here, so the adapter is always created and
            // receives the status along with the images and the click listener.
            binding.kycImageList.adapter = kycStatus?.let { status ->
                ImageKycViewAdapter(
                        imageList,
                        onItemClickListener,
                        status
                )
            }
        }
    }

    /**
     * Removes the first file whose absolute path equals filePath, and does nothing if none
     * matches. The break after remove is required: continuing a for-each over an ArrayList after
     * removing from it throws ConcurrentModificationException.
     */
    private fun removeImg(filePath: String, list: ArrayList<File>) {

        for (kycFile in list) {

            if (kycFile.absolutePath == filePath) {

                list.remove(kycFile)
                break
            }
        }
    }

    private fun disableKycSubmitButton() {

        binding.kycSubmit.isEnabled = false
        binding.kycSubmit.showProgress()
    }


    /**
     * "Submit" creates a new record with submitChargerKyc, and any other text updates one with
     * updateChargerKyc. Both need at least one product photo and two general photos. For example,
     * front plus side and parking gives sizes 1 and 2, which passes; front plus side alone gives 1
     * and 1 and only shows the toast. The outcome returns later as a KycSubmitted, KycUpdated or
     * KycError state.
     */
    private fun submit(buttonText: String) {

        if (buttonText == "Submit") {

            if (kycFiles.size >= 2 && kycProductFiles.size >= 1) {

                binding.kycSubmit.showProgress {
                    buttonTextRes = R.string.saving_kyc
                    progressColor = Color.WHITE
                }

                val boltUser = userBuilder.build()

                boltChargerManager.submitChargerKyc(
                        boltUser,
                        chargerId,
                        "CHARGING_SOCKET",
                        kycProductFiles,
                        kycFiles,
                        kycMiscsFiles
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.please_capture_all_photos),
                        Toast.LENGTH_SHORT).show()
            }
        } else {

            if (kycFiles.size >= 2 && kycProductFiles.size >= 1) {

                binding.kycSubmit.showProgress {
                    buttonTextRes = R.string.updating_kyc
                    progressColor = Color.WHITE
                }

                val boltUser = userBuilder.build()

                boltChargerManager.updateChargerKyc(
                        boltUser,
                        chargerId,
                        "CHARGING_SOCKET",
                        kycProductFiles,
                        kycFiles,
                        kycMiscsFiles
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.please_capture_all_photos),
                        Toast.LENGTH_SHORT).show()
            }
        }

    }


    /**
     * No caller is in this class; binding.callback = this makes the fragment reachable from the
     * layout binding.
     */
    fun cancel() {
        requireActivity().finish()
    }

    private fun observeViewStates() {

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled when
            // the fragment stops and starts again when it restarts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                boltChargerManager.chargerKycViewStateFlow.collect { state ->
                    when (state) {

                        // Kyc data is available
                        is ChargerKycViewState.KycAvailable -> {

                            // isAdded guards each branch, because binding views and
                            // requireContext() would fail if states arrive after the fragment is
                            // detached.
                            if(isAdded) {
                                binding.loadKycProgressBar.visibility = View.GONE

                                setupKycView(state.kycData)
                            }
                        }

                        // Error in data received or data not available
                        is ChargerKycViewState.KycError -> {

                            if (isAdded) {
                                binding.loadKycProgressBar.visibility = View.GONE
                                // This exact message means no record exists yet, so the first-time
                                // capture form is shown. Any other error turns the submit button
                                // into an enabled retry button.
                                if (state.message == "Product KYC does not exist")
                                {
                                    setupSubmitViews()
                                }
                                else
                                {
                                    binding.kycSubmit.hideProgress(getString(R.string.retry))
                                    binding.kycSubmit.isEnabled = true
                                }
                            }

                        }

                        // Kyc is submitted
                        is ChargerKycViewState.KycSubmitted -> {

                            if (isAdded) {

                                binding.kycSubmit.hideProgress(getString(R.string.done))
                                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()

                                // Closing is delayed by 100 ms after the toast and "done" label.
                                // isAdded is checked again inside, because the fragment may detach
                                // during the wait, and requireActivity() would then throw.
                                val h = Handler(Looper.getMainLooper())
                                // RESULT_OK tells the calling activity that the KYC was stored.
                                h.postDelayed({
                                    if (isAdded) {
                                        requireActivity().setResult(Activity.RESULT_OK)
                                        requireActivity().finish()
                                    }
                                }, 100)
                            }
                        }

                        // Kyc is updated
                        is ChargerKycViewState.KycUpdated -> {

                            if (isAdded) {
                                binding.kycSubmit.hideProgress(getString(R.string.done))
                                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                                // Same close sequence as KycSubmitted, with RESULT_OK returned to
                                // the caller.
                                val h = Handler(Looper.getMainLooper())
                                h.postDelayed({
                                    if (isAdded) {
                                        requireActivity().setResult(Activity.RESULT_OK)
                                        requireActivity().finish()
                                    }
                                }, 100)
                            }
                        }
                    }
                }
            }
        }
    }

    // camera intent
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only results with the camera request code that came back OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode != Activity.RESULT_OK) {
                return
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                // The file is looked up by slot name, for example "side.png" for a side photo, so
                // each slot reuses one capture file name.
                val f = FileUtils.getImageFile(
                    requireContext(),
                    imageType + ".png"
                )

                // When no file is found, the result is ignored and the lists and views stay
                // unchanged.
                if (f != null) {
                    // Runs in a coroutine because Compressor.compress suspends; the slot is read
                    // before compression, so a tap on another slot in between does not change
                    // where the file lands.
                    val slotType = imageType
                    lifecycleScope.launch {

                        val compressedFile = Compressor.compress(requireContext(), f)

                        // Taking a slot again first removes its earlier compressed file, found
                        // through the path saved in the view's tag. Retaking the front photo three
                        // times therefore still leaves one product file, not three.
                        removeImage(slotType)

                        when (slotType) {

                            "front" -> {
                                // Only the front slot feeds the product list; the other three
                                // slots feed kycFiles.
                                kycProductFiles.add(compressedFile)
                                binding.addKycFrontLayout.visibility = View.GONE
                                val imageView1 = binding.kycFrontImageView
                                val loader1 = Coil.imageLoader(imageView1.context)
                                val request1 = ImageRequest.Builder(imageView1.context)
                                        .data(compressedFile) // File, "resource url" or Uri
                                        .target(imageView1)  // ImageView
                                        .build()
                                loader1.enqueue(request1)
                                binding.kycFrontImageBg.visibility = View.VISIBLE

                                // The tag records which file in the list belongs to this view, so
                                // removeImage can drop it on the next capture.
                                binding.kycFrontImageView.tag = compressedFile.absolutePath
                            }

                            "side" -> {
                                kycFiles.add(compressedFile)
                                binding.addKycSide.visibility = View.GONE
                                val imageView2 = binding.kycSideImageView
                                val loader2 = Coil.imageLoader(imageView2.context)
                                val request2 = ImageRequest.Builder(imageView2.context)
                                        .data(compressedFile) // File, "resource url" or Uri
                                        .target(imageView2)  // ImageView
                                        .build()
                                loader2.enqueue(request2)

                                binding.kycSideImageBg.visibility = View.VISIBLE

                                binding.kycSideImageView.tag = compressedFile.absolutePath
                            }

                            "parking" -> {

                                kycFiles.add(compressedFile)
                                binding.addKycParking.visibility = View.GONE
                                val imageView3 = binding.kycParkingImageView
                                val loader3 = Coil.imageLoader(imageView3.context)
                                val request3 = ImageRequest.Builder(imageView3.context)
                                        .data(compressedFile) // File, "resource url" or Uri
                                        .target(imageView3)  // ImageView
                                        .build()
                                loader3.enqueue(request3)

                                binding.kycParkingImageBg.visibility = View.VISIBLE

                                binding.kycParkingImageView.tag = compressedFile.absolutePath

                            }

                            "shop" -> {

                                kycFiles.add(compressedFile)
                                binding.addKycShop.visibility = View.GONE
                                val imageView4 = binding.kycShopImageView
                                val loader4 = Coil.imageLoader(imageView4.context)
                                val request4 = ImageRequest.Builder(imageView4.context)
                                        .data(compressedFile) // File, "resource url" or Uri
                                        .target(imageView4)  // ImageView
                                        .build()
                                loader4.enqueue(request4)

                                binding.kycShopImageBg.visibility = View.VISIBLE

                                binding.kycShopImageView.tag = compressedFile.absolutePath

                            }

                        }

                        // The shop tile is shown and the submit button is enabled and restyled
                        // only after the front photo and two general photos exist. With front,
                        // side and parking taken, this check passes.
                        if (kycProductFiles.isNotEmpty() && kycFiles.size >= 2) {

                            binding.addMoreFaded.visibility = View.GONE
                            binding.kycShopImg.visibility = View.VISIBLE

                            binding.kycSubmit.isEnabled = true
                            binding.kycSubmit.setBackgroundResource(R.drawable.btn_green_curved_bright_green)

                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the file previously captured for a slot from its list. It does nothing when the view
     * has no tag yet (the first capture) or the list is empty.
     */
    private fun removeImage(imageType: String) {

        when (imageType) {

            "front" -> {

                if (kycProductFiles.size > 0 && binding.kycFrontImageView.tag != null) {

                    removeImg(binding.kycFrontImageView.tag.toString(), kycProductFiles)
                }
            }

            "side" -> {

                if (kycFiles.size > 0 && binding.kycSideImageView.tag != null) {

                    removeImg(binding.kycSideImageView.tag.toString(), kycFiles)
                }
            }

            "parking" -> {

                if (kycFiles.size > 0 && binding.kycParkingImageView.tag != null) {

                    removeImg(binding.kycParkingImageView.tag.toString(), kycFiles)
                }
            }

            "shop" -> {

                if (kycFiles.size > 0 && binding.kycShopImageView.tag != null) {

                    removeImg(binding.kycShopImageView.tag.toString(), kycFiles)
                }
            }

        }
    }

    /**
     * Checks only the first entry of permissions, which is the camera permission.
     */
    private fun isPermissionGranted(): Boolean {
        val permission = permissions[0]
        val result = requireActivity().checkSelfPermission(permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

}
