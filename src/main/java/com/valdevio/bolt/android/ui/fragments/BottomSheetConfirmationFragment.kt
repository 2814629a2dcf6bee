/*
 * Shows a confirmation bottom sheet whose title and description come from the "title" and "desc"
 * fragment arguments. A view is hidden when its argument is null or empty. Confirming writes true
 * under "confirm" into the previous back-stack entry's saved state and then dismisses, so the
 * screen that opened the sheet can read the answer. Cancelling only dismisses and writes nothing.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.valdevio.bolt.android.R

class BottomSheetConfirmationFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_bottom_sheet_confirmation, container, false)
        val title = arguments?.getString("title")
        val desc = arguments?.getString("desc")
        if (!title.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.confirmation_tittle_tv).text = title
        } else {
            view.findViewById<TextView>(R.id.confirmation_tittle_tv).visibility =
                View.GONE
        }
        if (!desc.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.confirmation_description_tv).text = desc
        } else {
            view.findViewById<TextView>(R.id.confirmation_description_tv).visibility =
                View.GONE
        }

        val button =  view.findViewById<MaterialButton>(R.id.confirm_button)
        button.setOnClickListener {
            // If there is no previous back-stack entry, the ?. chain skips the write and the sheet
            // still closes without passing a result.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("confirm", true)
            dismiss()
        }

        val btnCancel =  view.findViewById<MaterialButton>(R.id.cancel_button)
        btnCancel.setOnClickListener {
            dismiss()
        }
        return view
    }


}
