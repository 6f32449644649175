package com.evnemex.app.rewards.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.databinding.RewardsListBinding2
import app.di.DaggerViewModelFactory
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.rewards.presentation.adapter.RecentActivityAdapter2
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import javax.inject.Inject

/** The member's whole star and reward activity, page by page (RewardsViewModel.pagedItems). */
class RecentActivityListFragment : BlankFragment() {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: RewardsListBinding2
    private val adapter = RecentActivityAdapter2()

    override fun getLayout(): Int = R.layout.rewards_recent_activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.instance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(RewardsViewModel::class.java)
        viewModel.contentVisibility.value = View.VISIBLE
        binding.setViewModel(viewModel)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        viewModel.pagedItems.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) }
    }
}
