/*
 * Renders profile menu entries, each with a name and icon, and shows extra badges depending on the
 * entry's type string. Taps on the row or on the subsidy icon pass the entry to onItemClick, which
 * the owner sets after construction and which may stay null.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.data.ProfileMenuObject
import com.valdevio.bolt.android.databinding.ProfileMenuListBinding

class ProfileMenuListAdapter(
    private val profileList: List<ProfileMenuObject>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, taps are ignored.
     */
    var onItemClick: ((ProfileMenuObject) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        profileSectionBinding =
            ProfileMenuListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProfileSectionViewHolder(profileSectionBinding)
    }

    private lateinit var profileSectionBinding: ProfileMenuListBinding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileSectionViewHolder).bind(profileList[position])
    }

    override fun getItemCount(): Int = profileList.size


    inner class ProfileSectionViewHolder(private val binding: ProfileMenuListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(profileMenu: ProfileMenuObject) {
            binding.apply {

                menuText.text = profileMenu.name
                menuIcon.setImageResource(profileMenu.icon)

                // "BOOKING" shows the charging animation only while isBookedState is true,
                // "BUY_CHARGER" shows the subsidy icon only when isLevacSubsidyAvailable, and any
                // other type hides these badges; visibilities are set explicitly because a
                // recycled holder keeps those of its previous entry.
                if (profileMenu.type == "BOOKING") {
                    activePlan.visibility = View.GONE
                    levacSubsidyProfileIv.visibility = View.GONE
                    if (profileMenu.isBookedState) {
                        chargingLottieView.visibility = View.VISIBLE
                    }else{
                        chargingLottieView.visibility = View.GONE
                    }
                } else if (profileMenu.type == "BUY_CHARGER") {
                    activePlan.visibility = View.GONE
                    activeOfferPlan.visibility = View.GONE
                    chargingLottieView.visibility = View.GONE
                    levacSubsidyProfileIv.visibility = if (profileMenu.isLevacSubsidyAvailable) View.VISIBLE else View.GONE
                } else {
                    levacSubsidyProfileIv.visibility = View.GONE
                    activeOfferPlan.visibility = View.GONE
                    activePlan.visibility = View.GONE
                    chargingLottieView.visibility = View.GONE
                }
                // The entry is looked up by bindingAdapterPosition at tap time, not taken from the
                // bind argument, so it follows the row's current place in the adapter.
                itemLayout.setOnClickListener {
                    onItemClick?.invoke(profileList[bindingAdapterPosition])
                }

                // The subsidy icon reports the same entry as a tap on the row.
                levacSubsidyProfileIv.setOnClickListener {
                    onItemClick?.invoke(profileList[bindingAdapterPosition])
                }
            }
        }
    }


}
