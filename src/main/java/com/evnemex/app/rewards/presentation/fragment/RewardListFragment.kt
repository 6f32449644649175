/*
 * Shows a non-cancellable bottom sheet that lists reward coupons from a JSON string passed in the
 * arguments under BUNDLE_MSR_REWARD. onCreateView injects the Dagger factory before obtaining
 * RewardsViewModel, and onViewCreated calls loadRewards. loadRewards parses the JSON with Gson
 * into CouponsListResponse items, fills the RecyclerView and wires the close control. Tapping a
 * coupon navigates to the use-rewards screen with a bundle. That bundle holds the whole list
 * serialised again, the chosen title and end date, and the incoming MSR_CARDS_DATA parcelable.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.RecyclerTextBinding2
import app.di.DaggerViewModelFactory
import app.model.CouponsListResponse

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ItemClickCallback
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel

import javax.inject.Inject

class RewardListFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: RecyclerTextBinding2
    private lateinit var viewModel: RewardsViewModel


    /**
     * Filled by the inject call in onCreateView, which must run before ViewModelProvider uses it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * A copy of the parsed coupons, serialised again into every navigation bundle.
     */
    private var rewards: ArrayList<CouponsListResponse> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { _: DialogInterface ->
            expandBottomSheet(bottomSheetDialog)
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val behaviour = BottomSheetBehavior.from(it)
            // The sheet cannot be hidden by dragging; unlike RewardInPersonFragment, it is not
            // forced to expanded.
            behaviour.isHideable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[RewardsViewModel::class.java]
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.loyalty_and_rewards, RewardListFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRewards()
    }
    fun loadRewards() {
        var coupons: ArrayList<CouponsListResponse>
        if (arguments != null) {
            try {
                // Any failure in parsing or populating is caught, leaving no adapter set, but
                // setupCloseButton still runs.
                val msrCoupons = arguments?.getString("BUNDLE_MSR_REWARD").toString()
                // The TypeToken subclass keeps the element type at runtime, so Gson builds
                // CouponsListResponse objects rather than maps.
                coupons = Gson().fromJson(
                    msrCoupons,
                    RewardListTypeToken().type
                )
                populateRewards(coupons)
            } catch (ignored: Exception) {
            }
        }
        setupCloseButton()
    }
    private fun populateRewards(coupons: ArrayList<CouponsListResponse>) {
        // Cleared before addAll so that a repeated load does not duplicate entries.
        rewards.clear()

        // Add rewards from coupons data
        rewards.addAll(coupons)

        binding.recyclerView.layoutManager = LinearLayoutManager(TSBApplication.getAppContext())
        // Set the adapter
        val rewardsAdapter = RewardAdapter(coupons, object : ItemClickCallback {
            override fun onItemClick(v: View, position: Int) {
                val bundle = Bundle()
                // Marks which screen opened the destination.
                bundle.putString(
                    "SOURCE",
                    "STARBUCK_REWARD_LIST_SCREEN"
                )
                bundle.putString(
                    "BUNDLE_MSR_REWARD",
                    Gson().toJson(rewards)
                )
                bundle.putString(
                    "Rewards_Tittle",
                    coupons[position].title
                )
                bundle.putString(
                    "EXPIRY_DATE",
                    coupons[position].endDate
                )
                // Passed through unchanged; it is null when the incoming arguments lack it.
                bundle.putParcelable(
                    "MSR_CARDS_DATA",
                    arguments?.getParcelable<Parcelable>("MSR_CARDS_DATA")
                )
                this@RewardListFragment.findNavController().navigate(
                    R.id.action_rewardListFragment_to_useRewardsFragment,
                    bundle
                )
            }
        })

        // Set the adapter to the recycler view
        binding.recyclerView.adapter = rewardsAdapter
    }

    /**
     * Subclassed so that the generic list type survives erasure for Gson.
     */
    class RewardListTypeToken : TypeToken<ArrayList<CouponsListResponse>>()
    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Only titleText is handled, and it closes the sheet.
            binding.titleText.id -> {
                dismiss()
            }
        }

    }

    fun setupCloseButton() {
        // Called at the end of loadRewards, after binding exists.
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Inflated in onCreateView.
     */
    @get:LayoutRes
    val layout: Int
        get() = R.layout.fragment_rewards_list

}
