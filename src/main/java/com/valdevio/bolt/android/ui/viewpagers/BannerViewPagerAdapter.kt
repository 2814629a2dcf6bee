/*
 * Builds each banner page in code when the pager asks for it, and uses the page view itself as the
 * page's key object, so no layout file or extra bookkeeping is needed.
 */
package com.valdevio.bolt.android.ui.viewpagers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of help banners: each page shows its image with its title below.
 */
class BannerViewPagerAdapter(
    private val context: Context,
    private val titlesAndImages: Array<Pair<String, Int>>
) : PagerAdapter() {

    override fun getCount(): Int = titlesAndImages.size

    /**
     * Keys are the page views that instantiateItem returns, so an identity test is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val (title, image) = titlesAndImages[position]
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(image) })
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
            })
        }
        // The adapter has to add the page to the container itself before returning it.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is always the view added in instantiateItem, so the cast back to View holds.
        container.removeView(`object` as View)
    }
}
