package com.evnemex.app.payment.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.databinding.TransactionRowBinding
import com.evnemex.app.R

/**
 * Written from its caller, ManageCardFragment: shown instead of removing a card that cannot go (the
 * default card, or the last card besides one). Close dismisses it; "Add new card" opens the add-card
 * options.
 */
class CardSettingsDialogFragment : DialogFragment() {

    private lateinit var binding: TransactionRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_card_not_delete_info, container, false)
        binding.dateText.text = getString(R.string.card_not_removable_title)
        binding.amountText.text = getString(R.string.card_not_removable_message)
        binding.subtitleText.text = getString(R.string.card_not_removable_info)
        binding.titleText.text = getString(R.string.add_new_card)
        binding.iconImage.setOnClickListener { dismiss() }
        binding.titleText.setOnClickListener {
            dismiss()
            findNavController().navigate(R.id.addCardOptionFragment)
        }
        return binding.root
    }
}
