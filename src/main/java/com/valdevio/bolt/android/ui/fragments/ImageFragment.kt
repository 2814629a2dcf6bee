/*
 * Shows one image, given as a string in the "image" argument, in a zoomable view that Coil loads.
 * A double tap switches between normal and three-times zoom. newInstance builds the fragment with
 * that argument, and onViewCreated reads it back.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.load
import com.valdevio.bolt.android.databinding.FragImageBinding

class ImageFragment : Fragment() {

    companion object {

        fun newInstance(image: String): ImageFragment {
            val frag = ImageFragment()
            val args = Bundle()
            args.putString("image", image)
            frag.arguments = args
            return frag
        }
    }

    private lateinit var binding: FragImageBinding

    //region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments ?: Bundle()
        binding.ivImage.let {
            // If the fragment was built without the image argument, for example through the
            // no-argument constructor, getString returns null and the !! throws here.
            it.load(args.getString("image")!!)
        }

        binding.ivImage.setZoomable(true)

        binding.ivImage.setOnDoubleTapListener(
            object : GestureDetector.OnDoubleTapListener {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // Any scale above 1 counts as zoomed in, and a double tap then animates back
                    // to 1; otherwise it animates to 3. Returning true marks the gesture as
                    // handled.
                    if (binding.ivImage.scale > 1f) {
                        binding.ivImage.setScale(1f, true)
                    } else {
                        binding.ivImage.setScale(3f, true)
                    }
                    return true
                }

                // Intermediate double-tap events and confirmed single taps are reported as
                // unhandled.
                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return false
                }
            }
        )
    }
    //endregion
}
