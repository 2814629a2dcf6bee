/*
 * Shows a vertical list of share-charger entries. onCreateView inflates the layout through data
 * binding and sets this fragment as the binding's callback. Once the view exists, onViewCreated
 * attaches a linear layout manager and an adapter over five identical entries built in place.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.valdevio.bolt.android.data.ShareChargerDetail
import com.valdevio.bolt.android.databinding.FragmentShareHistoryListBinding
import com.valdevio.bolt.android.ui.adapters.ShareCustomAdapter

class ShareHistoryListFragment : Fragment() {

    private lateinit var binding: FragmentShareHistoryListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here because onViewCreated reads the lateinit binding and would throw if it
        // were still unset.
        binding = FragmentShareHistoryListBinding.inflate(layoutInflater)
        binding.callback = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a layout manager the RecyclerView lays out no items.
        binding.verticalListView.layoutManager = LinearLayoutManager(activity)
        //TODO Remove dummy data and integrate with real data
        val dataSource = ArrayList<ShareChargerDetail>()
        // The inclusive range adds five entries, all with the same id and owner.
        for (i in 1..5) {
            dataSource.add(ShareChargerDetail("BOlT_001", "Example Owner"))
        }
        val adapter = ShareCustomAdapter(dataSource)
        binding.verticalListView.adapter = adapter
    }

}
