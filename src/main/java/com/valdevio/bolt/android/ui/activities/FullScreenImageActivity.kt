/*
 * Shows a swipeable set of full-screen images, one ImageFragment per entry in the comma-separated
 * "images" extra. The pager opens at the page given by "pos", and the "title" extra fills the
 * toolbar. A tab strip is linked to the pager and follows the current page. Both the toolbar
 * navigation button and the up action close the screen.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.valdevio.bolt.android.databinding.ActivityFullScreenBinding
import com.valdevio.bolt.android.ui.adapters.ImageFragmentStateAdapter
import com.valdevio.bolt.android.ui.fragments.ImageFragment

class FullScreenImageActivity : AppCompatActivity() {


    private lateinit var binding: ActivityFullScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.chargerPhotosToolbar.setNavigationOnClickListener {
            finish()
        }


        val imageAdapter = ImageFragmentStateAdapter(this)
        binding.vpImage.adapter = imageAdapter
        // The tab configuration lambda is empty, so tabs get no text and only mark which page is
        // showing.
        TabLayoutMediator(binding.tabLayout, binding.vpImage) { _, _ ->
        }.attach()
        val fragments = mutableListOf<ImageFragment>()

        val extras = intent.extras
        val imagesList: String? = extras?.getString("images")
        binding.toolbarTitle.text = extras?.getString("title")
        // getInt returns 0 when the key is missing, so pos is null only when there are no extras
        // at all; in both cases the first page shows.
        val pos: Int? = extras?.getInt("pos")
        // Pieces are not trimmed, so "a.jpg, b.jpg" passes " b.jpg" with its leading space to the
        // second fragment.
        imagesList?.split(",")?.forEach {
            fragments.add(ImageFragment.newInstance(it))
        }
        imageAdapter.submitList(fragments)
        pos?.apply {
            // false jumps straight to the page without the scrolling animation.
            binding.vpImage.setCurrentItem(this, false)
        }


    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
