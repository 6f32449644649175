package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryTitleAdapter
import app.adapter.SubCategoryTitleAdapter
import app.converters.AppPreferences
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.menu.local.CategoryListDataModel
import app.menu.local.MenuMultiListModel
import app.model2.ProductListModel
import app.model2.SubCategory
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import store.GetStoreResponse
import javax.inject.Inject

/**
 * The menu of the chosen store (fragment_menu): main categories across the top, the chosen
 * category's sub categories below (the product rows join when their adapter is in the build). The menu comes from OrderMenuViewModel (GET
 * api/menu/v2/get, kept in Room by store and channel). Args: STORE, ORDER_CHANNEL_TYPE.
 */
class MenuFragment : Fragment(), CommonCallBack {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    lateinit var viewModel: OrderMenuViewModel

    /** Page last seen in the promotional banner pager (PageChangeListener) and the banner count. */
    var scrollOffset = 0
    var itemCount = 0

    private var menuModel: MenuMultiListModel? = null
    private var categories: List<CategoryListDataModel> = emptyList()
    private lateinit var categoryAdapter: CategoryTitleAdapter
    private var subCategories: List<CategoryListDataModel> = emptyList()
    private lateinit var subCategoryAdapter: SubCategoryTitleAdapter
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.instance.appComponent.inject(this)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[OrderMenuViewModel::class.java]
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = arguments?.getParcelable<GetStoreResponse>("STORE") ?: AppUtils.getSelectedStore()
        val channel = AppUtils.toMopChannel(arguments?.getString("ORDER_CHANNEL_TYPE")
            ?: AppPreferences.prefModel.orderingChannel ?: "TAKE_AWAY")
        view.findViewById<TextView>(R.id.tvTitle)!!.text = store?.shopName
        view.findViewById<View>(R.id.imgBack)!!.setOnClickListener { findNavController().popBackStack() }

        categoryAdapter = CategoryTitleAdapter(context, categories, this)
        view.findViewById<RecyclerView>(R.id.recyclerMainCategory)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        subCategoryAdapter = SubCategoryTitleAdapter(context, subCategories, this)
        view.findViewById<RecyclerView>(R.id.recyclerMenuFilter)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = subCategoryAdapter
        }

        viewModel.menuStateLive.observe(viewLifecycleOwner) { result ->
            setLoadingFor(false)
            if (result.status == UiEvent.SUCCESS && result.data is ProductListModel) {
                showMenu(viewModel.buildMenuModel(result.data as ProductListModel))
            } else if (result.status != UiEvent.SUCCESS) {
                CustomSnackBar.showSnackBar(view = view, message = result.data.toString())
            }
        }
        if (store?.shopId != null) {
            showLoadingCoroutine()
            viewModel.callMenuApiWithInternet(store.shopId!!, channel)
        }
    }

    private fun showMenu(model: MenuMultiListModel) {
        menuModel = model
        categories = model.mainCategoryList.orEmpty()
        categoryAdapter.updateCategories(categories)
        if (categories.isNotEmpty()) selectCategory(0)
    }

    /** Shows the category's sub categories, the first one chosen. */
    private fun selectCategory(index: Int) {
        categories.forEachIndexed { i, category -> category.isFocused = i == index }
        categoryAdapter.updateCategories(categories)
        subCategories = (menuModel?.mainCategoryProductListMap?.get(categories[index].name) as? List<*>).orEmpty()
            .filterIsInstance<SubCategory>().mapIndexed { i, sub -> CategoryListDataModel(sub.name ?: "", i == 0) }
        subCategoryAdapter = SubCategoryTitleAdapter(context, subCategories, this)
        view?.findViewById<RecyclerView>(R.id.recyclerMenuFilter)?.adapter = subCategoryAdapter
    }

    private fun selectSubCategory(index: Int) {
        subCategories.forEachIndexed { i, sub -> sub.isFocused = i == index }
        subCategoryAdapter.notifyDataSetChanged()
    }

    fun setLoadingFor(isLoading: Boolean) {
        loading = isLoading
        setProductLoading(isLoading)
    }

    override fun onCallBack(model: CommonDataModel?) {
        when (model?.source) {
            CATEGORY_CLICK -> selectCategory(model.any as Int)
            SUB_CATEGORY_CLICK -> selectSubCategory(model.any as Int)
        }
    }

    companion object {
        private const val CATEGORY_CLICK = 101
        private const val SUB_CATEGORY_CLICK = 102

        private var iconClicked = false
        private var productLoading = false

        /** Set by a product row just before it reports a tap on its add icon. */
        @JvmStatic
        fun setIconClicked(clicked: Boolean) {
            iconClicked = clicked
        }

        /** Set while a product row waits for the cart; taps on other rows are dropped meanwhile. */
        @JvmStatic
        fun setProductLoading(isLoading: Boolean) {
            productLoading = isLoading
        }

        @JvmStatic
        fun isActionInProgress(): Boolean = productLoading

        @JvmStatic
        fun isViewCartDisabled(): Boolean = productLoading || iconClicked
    }
}
