/*
 * Builds the rewards screen shown to guest users: FAQ questions, tier rules, a tier banner slider,
 * header images, and two rotating loyalty messages read from stored preferences. On first view
 * creation, initViews attaches the observer and requests FAQs and tier details. Results arrive
 * through one LiveData and land in faqData and tierData, which the show and populate methods turn
 * into views. The barista and starry-tip messages are picked from cached JSON lists on every view
 * creation, and each pick moves a stored rotation index forward. Clicks expand or collapse the
 * rules, toggle the rules image, and navigate.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.reward.Content
import app.reward.RewardFAQQuestions
import app.reward.RewardsResponseModel
import app.reward.RewardFAQData
import app.reward.TierBenefitResponseModel
import app.reward.TierRule
import com.evnemex.app.rewards.presentation.adapter.GuestInfoPagerAdapter
import com.evnemex.app.rewards.presentation.adapter.TermsConditionsAdapter
import com.evnemex.app.rewards.presentation.adapter.RewardFaqAdapter
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.RewardsPagerBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model.BaristaContent
import app.model.StarryContent
import java.util.Calendar
import javax.inject.Inject

/**
 * Keeps its binding across view recreation, so a reused fragment instance gets its old view tree
 * back instead of inflating and loading again.
 */
class GuestRewardsFragment : BlankFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private var navigationCallback: HideBottomNavigation? = null
    /**
     * Set only when onCreateView hands back an existing binding; initViews then skips re-observing
     * and reloading, so the views keep the data they already show.
     */
    private var bindingAttached: Boolean = false
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: RewardsPagerBinding
    /**
     * Assigned only by the FAQ branch of the response observer, so it must not be read before that
     * result arrives.
     */
    private lateinit var faqData: ArrayList<RewardsResponseModel>
    /**
     * Assigned only by the tier-details branch of the observer; setupBannerSlider checks whether
     * it is initialized before reading it.
     */
    private lateinit var tierData: ArrayList<TierBenefitResponseModel>

    /**
     * Routes every response from the view model to the right handler, observed against the view
     * lifecycle so updates stop when the view is destroyed.
     */
    private fun observeRewardEvents() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // In this response the error field holds the request kind, so one observer can
                    // tell FAQ results from tier results.
                    if (it.error == UiEvent.REWARD_FAQ) {
                        faqData = it.data as ArrayList<RewardsResponseModel>
                        showFaqSection()
                        // Asks for tier details only once FAQ data has arrived, so the tier rules
                        // and banner follow the FAQ section.
                        viewModel.loadTierDetails("GUEST_USER", "")
                    }

                    if (it.error == UiEvent.TIER_DETAIILS) {
                        tierData = it.data as ArrayList<TierBenefitResponseModel>
                        populateTierDetails()
                    }
                }
                // Any failed request shows its data as text in a snackbar on the root view.
                UiEvent.FAIL -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = it.data.toString()
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Picks one barista message from the cached "Loyalty" list, saves the next rotation index,
     * then shows or hides the barista card. Any exception in parsing, casting or indexing ends in
     * the catch, which hides the card.
     */
    private fun updateLoyaltyBarista() {
        try {

            var baristaContent: BaristaContent?

            val existingJson = AppPreferences.prefModel.baristaContent
            val gson = Gson()
            // Parses the cached JSON into an untyped map; the "Loyalty" entry is turned back into
            // JSON below so it can be read again as typed objects.
            val existingList = gson.fromJson(existingJson, LinkedHashMap<String, Any>().javaClass)

            // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BaristaContent objects instead of maps.
            val typeToken = LoyaltyListTypeToken().type
            val itemList = gson.fromJson<ArrayList<BaristaContent>>(
                gson.toJson(existingList["Loyalty"]),
                typeToken
            )

            val baristaContentCountJson = AppPreferences.prefModel.baristaContentCount

            val contentCount = gson.fromJson(
                baristaContentCountJson,
                LinkedHashMap<String, Any>().javaClass
            )

            // The stored index must be a JSON string. A number or non-numeric text fails the cast
            // or toInt and falls into the catch, and a missing key gives null.
            val indexValue = (contentCount["Loyalty"] as String?)?.toInt()

            // A null or out-of-range index falls back to the first item; with an empty list,
            // itemList[0] throws and the catch hides the card.
            if (indexValue != null && indexValue < (itemList.size)) {

                if (AppUtils.isDateInRange(
                        itemList[indexValue].baristaStartDate ?: "",
                        itemList[indexValue].baristaEndDate ?: ""
                    )
                ) {
                    baristaContent = itemList[indexValue]
                    // The index wraps after the last item. With 3 items, a stored "1" shows item 1
                    // and saves "2", and a stored "2" shows item 2 and saves "0".
                    contentCount["Loyalty"] =
                        if (indexValue == (itemList.size - 1)) "0" else ((indexValue + 1).toString())

                } else {

                    // The indexed item is outside its date range, so the first item is tried and
                    // the rotation restarts at "0" only if that item is in range.
                    if (AppUtils.isDateInRange(
                            itemList[0].baristaStartDate ?: "",
                            itemList[0].baristaEndDate ?: ""
                        )
                    ) {
                        baristaContent = itemList[0]
                        contentCount["Loyalty"] = "0"
                    } else {
                        baristaContent = null
                    }

                }

            } else {

                // For a stored index of "5" with 3 items, the first item is shown if it is in
                // range, and "0" is saved.
                if (AppUtils.isDateInRange(
                        itemList[0].baristaStartDate ?: "",
                        itemList[0].baristaEndDate ?: ""
                    )
                ) {
                    baristaContent = itemList[0]
                    contentCount["Loyalty"] = "0"
                } else {
                    baristaContent = null
                }

            }

            // The index is saved even when nothing is shown, so the next view creation continues
            // from the updated value.
            val prefModel = AppPreferences.prefModel
            prefModel.baristaContentCount =
                gson.toJson(contentCount)

            AppPreferences.applyPrefModel(prefModel)

            // The card appears only when an item was picked and its active flag is exactly true;
            // null counts as inactive.
            if (baristaContent != null && baristaContent.isBaristaMessageActive == true) {

                // Bolds the barista name and appends the localized message, parsed as compact
                // HTML.
                binding.includedBaristaView.baristaName.text =
                    Html.fromHtml(
                        "<b>"
                                + (baristaContent.baristaName)
                                + "</b>, "
                                + TSBApplication.appContext.getString(
                            R.string.anand_our_barista_has_a_message_for_you
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )

                binding.includedBaristaView.baristaMessage.text = AppUtils.fromHtml(baristaContent.baristaContent)

                ImageLoader.loadImage(
                    binding.includedBaristaView.imgVwPersonIBC,
                    baristaContent.baristaImage?.url,
                    null
                )

                binding.includedBaristaView.root.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE

            } else {
                binding.includedBaristaView.root.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            }


        } catch (e: Exception) {
            // A failure anywhere above leaves the card hidden and the divider shown, the same
            // layout as when no message is picked.
            binding.includedBaristaView.root.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Carries the ArrayList<BaristaContent> element type to Gson at runtime for
     * updateLoyaltyBarista.
     */
    class LoyaltyListTypeToken : TypeToken<ArrayList<BaristaContent>>()

    /**
     * Shows the FAQ list when there are questions and mirrors the container state into
     * viewModel.emptyViewVisibility; an empty list hides both.
     */
    private fun showFaqQuestions(faqs: ArrayList<RewardFAQQuestions>) {

        if (faqs.isNotEmpty()) {
            viewModel.emptyViewVisibility.value = View.VISIBLE
            val recyclerView = binding.includedFaqView.recyclerView
            binding.includedFaqView.container.visibility = View.VISIBLE
            // A fresh layout manager and adapter are set on every call, so a new result replaces
            // the old rows.
            recyclerView.layoutManager = LinearLayoutManager(TSBApplication.appContext)
            val rewardQuestionAdapter = RewardFaqAdapter(faqs)
            binding.includedFaqView.recyclerView.adapter = rewardQuestionAdapter
        } else {
            viewModel.emptyViewVisibility.value = View.GONE
            binding.includedFaqView.container.visibility = View.GONE
        }

    }

    /**
     * Reads only the first response record and shows the questions of the first category whose
     * type matches the fixed string. If no category matches, the FAQ container keeps its current
     * visibility.
     */
    private fun showFaqSection() {
        if (faqData.isNotEmpty()) {
            val faqListData: List<RewardFAQData> =
                faqData[0].response.data
            for (i in faqListData.indices) {
                if (faqListData[i].attributes.faqCategoryType == "My Starbucks Rewards") {
                    val faqs: ArrayList<RewardFAQQuestions> =
                        faqListData[i].attributes.questions as ArrayList<RewardFAQQuestions>
                    showFaqQuestions(faqs)
                    break
                }
            }
        }
    }

    /**
     * Shows the tier rules list and mirrors the panel state into viewModel.errorVisibility, hiding
     * both when there are no rules.
     */
    private fun showTierRules(tierRules: List<TierRule>) {

        if (tierRules.isNotEmpty()) {
            viewModel.errorVisibility.value = View.VISIBLE

            binding.panel.container.visibility = View.VISIBLE
            val recyclerView = binding.panel.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(TSBApplication.appContext)
            // The adapter installed here is the one onClick later casts for expand, collapse and
            // the image toggle.
            val termsListAdapter = TermsConditionsAdapter(tierRules as ArrayList<TierRule>)
            binding.panel.recyclerView.adapter = termsListAdapter
            // Setting this flag lets the title toggle in onClick also switch shimmerVisibility.
            termsListAdapter.useAltImage = true

        } else {
            viewModel.errorVisibility.value = View.GONE
            binding.panel.container.visibility = View.GONE
        }

    }

    /**
     * Sets up the horizontal banner pager and its page indicator, or hides both when the list is
     * null or empty.
     */
    private fun setupBannerSlider(tierBannerData: ArrayList<Content>?) {

        // Captured once when the adapter is built, so the click handler sends tier data only if it
        // existed at that moment.
        val hasTierData = ::tierData.isInitialized

        if (tierBannerData != null && tierBannerData.isNotEmpty()) {
            val pagerAdapter =
                GuestInfoPagerAdapter(View.OnClickListener {
                    val bundle = Bundle()
                    if (hasTierData) {
                        // Only the first tier record is serialized and passed under "TIER_DATA" to
                        // the details screen.
                        val json = Gson().toJson(tierData[0])
                        bundle.putString("TIER_DATA", json)
                    }
                    // Any exception from navigation is ignored, so the tap does nothing in that
                    // case.
                    try {
                        Navigation.findNavController(binding.vpInfoSlider).navigate(
                            R.id.action_starBucksRewardsFragment_to_starBucksTierDetailsFragment,
                            bundle
                        )
                    } catch (_: Exception) {
                    }
                }, tierBannerData)

            binding.vpInfoSlider.adapter = pagerAdapter
            binding.vpInfoSlider.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The indicator is bound after the adapter is set, so it can read the page count.
            binding.pageIndicator.setViewPager(binding.vpInfoSlider)
            binding.vpInfoSlider.setPageTransformer { page, position ->
                transformBannerPage(page, position)
            }
            binding.vpInfoSlider.visibility = View.VISIBLE
            binding.pageIndicator.visibility = View.VISIBLE

        } else {
            binding.vpInfoSlider.visibility = View.GONE
            binding.pageIndicator.visibility = View.GONE
        }
    }

    /**
     * Called by the pager's transformer for each visible page as it scrolls. It reads tierData
     * with no initialization check; that holds because the slider is built only from
     * populateTierDetails, after tierData is set.
     */
    private fun transformBannerPage(page: View, position: Float) {
        // Checks the current banner's image URL; the result is not used
        if (tierData[0].response.attributes.getRewardsContent() != null) {
            tierData[0].response.attributes.getRewardsContent().content?.get(binding.vpInfoSlider.currentItem)?.getStarImage()?.url?.startsWith("http")
        }
    }

    /**
     * Picks a starry tip from the cached "Loyalty" list using the same rotation and date-range
     * rules as updateLoyaltyBarista, and shows it in the sheet. The sheet stays hidden unless the
     * gating preferences allow it.
     */
    private fun updateBaristaBanner() {
        try {

            var starryTipContent: StarryContent?

            val calendar = Calendar.getInstance()
            // Loads the stored close-for-the-day time, so the sameness check below compares
            // calendar days.
            calendar.timeInMillis = AppPreferences.prefModel.starryTipCloseForDayGroup2

            // Tips are considered only when the last picked group value is 2; any other value
            // hides the sheet without moving the rotation index.
            if (AppPreferences.prefModel.lastPickedStarrytipGroup1 == 2) {

                // If the close time falls on today, the tip stays hidden and the index is not
                // advanced.
                if (!AppUtils.isSameDay(Calendar.getInstance(), calendar)) {

                    val existingJson = AppPreferences.prefModel.starryTipContent
                    val gson = Gson()
                    val existingList =
                        gson.fromJson(existingJson, LinkedHashMap<String, Any>().javaClass)

                    // The token class name is kept, but it yields ArrayList<StarryContent>.
                    val typeToken = TierBenefitListTypeToken().type
                    val itemList = gson.fromJson<ArrayList<StarryContent>>(
                        gson.toJson(existingList["Loyalty"]),
                        typeToken
                    )

                    val starryContentCountJson = AppPreferences.prefModel.starryTipContentCount

                    val contentCount = gson.fromJson(
                        starryContentCountJson,
                        LinkedHashMap<String, Any>().javaClass
                    )

                    // This follows the same rules as the barista index: a string value is
                    // required, a null or out-of-range index falls back to the first item, and an
                    // empty list throws into the catch.
                    val indexValue = (contentCount["Loyalty"] as String?)?.toInt()

                    if (indexValue != null && indexValue < (itemList.size)) {

                        if (AppUtils.isDateInRange(
                                itemList[indexValue].starryTipStartDate ?: "",
                                itemList[indexValue].starryTipEndDate ?: ""
                            )
                        ) {
                            starryTipContent = itemList[indexValue]
                            // With 4 tips and a stored "3" that is in range, tip 3 is shown and
                            // "0" is saved.
                            contentCount["Loyalty"] =
                                if (indexValue == (itemList.size - 1)) "0" else ((indexValue + 1).toString())

                        } else {

                            if (AppUtils.isDateInRange(
                                    itemList[0].starryTipStartDate ?: "",
                                    itemList[0].starryTipEndDate ?: ""
                                )
                            ) {
                                starryTipContent = itemList[0]
                                contentCount["Loyalty"] = "0"
                            } else {
                                starryTipContent = null
                            }

                        }

                    } else {

                        if (AppUtils.isDateInRange(
                                itemList[0].starryTipStartDate ?: "",
                                itemList[0].starryTipEndDate ?: ""
                            )
                        ) {
                            starryTipContent = itemList[0]
                            contentCount["Loyalty"] = "0"
                        } else {
                            starryTipContent = null
                        }

                    }

                    val prefModel = AppPreferences.prefModel
                    prefModel.starryTipContentCount =
                        gson.toJson(contentCount)

                    // The advanced index is saved before the views are touched, so a later binding
                    // failure still keeps the rotation moving.
                    AppPreferences.applyPrefModel(prefModel)

                    starryTipContent?.let {

                        // An empty or null name leaves the title the layout already shows.
                        if (!it.starryTipName.isNullOrEmpty()) {
                            binding.sheet.titleText.text = it.starryTipName
                        }

                        binding.sheet.subtitleText.text =
                            AppUtils.fromHtml(
                                it.starryTipContent
                            )
                        binding.sheet.container.visibility = View.VISIBLE

                    } ?: run {
                        binding.sheet.container.visibility = View.GONE
                    }


                } else {
                    binding.sheet.container.visibility = View.GONE
                }

            } else {
                binding.sheet.container.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any parsing or binding error hides the sheet.
            binding.sheet.container.visibility = View.GONE
        }
    }

    /**
     * Carries the ArrayList<StarryContent> element type to Gson for updateBaristaBanner.
     */
    class TierBenefitListTypeToken : TypeToken<ArrayList<StarryContent>>()

    /**
     * Uses only the first tier record. The rules panel and the banner, header and logo are handled
     * separately, so either can show without the other.
     */
    private fun populateTierDetails() {

        /**
         * The panel is shown only when the record exists, rules are present, and at least one rule
         * is listed; otherwise the panel and errorVisibility are hidden.
         */
        if (tierData.isNotEmpty() && tierData[0].response.attributes.getTierRules() != null && tierData[0].response.attributes.getTierRules().getTierRule().isNotEmpty()) {
            binding.panel.tvTitle.text = tierData[0].response.attributes.getTierRules().getTitle()
            showTierRules(tierData[0].response.attributes.getTierRules().getTierRule())
        } else {
            viewModel.errorVisibility.value = View.GONE
            binding.panel.container.visibility = View.GONE
        }

        if (tierData.isNotEmpty() && tierData[0].response.attributes.getRewardsContent() != null) {
            val tierBenefitsData: ArrayList<Content>? =
                tierData[0].response.attributes.getRewardsContent().content as ArrayList<Content>?
            if (tierBenefitsData != null) {
                setupBannerSlider(tierBenefitsData)
            }

            val url = tierData[0].response.attributes.getBannerAppImageUrl()
            // The header image loads only for URLs starting with "http", with the gold star
            // drawable passed to the loader.
            if (url != null && url.startsWith("http")) {
                ImageLoader.loadImage(
                    binding.imgHeaderBg,
                    url,
                    ContextCompat.getDrawable(
                        TSBApplication.appContext,
                        R.drawable.reward_gold_star_bg
                    )
                )
            }

            if (tierData[0].response.attributes.getLogoAppImageUrl() != null) {
                val appImageUrl = tierData[0].response.attributes.getLogoAppImageUrl()
                // An empty logo URL is skipped, so the layout's own logo stays.
                if (appImageUrl?.isNotEmpty() == true) {
                    ImageLoader.loadImage(
                        binding.imgStarBucksLogo,
                        appImageUrl, null
                    )
                }
            }

        } else {
            binding.vpInfoSlider.visibility = View.GONE
            binding.pageIndicator.visibility = View.GONE
        }

    }

    /**
     * Styles the reused toolbar layout with the screen title, text and icon colors, and a gold
     * background.
     */
    private fun setupToolbar() {
        binding.loader.backImage.setColorFilter(
            ContextCompat.getColor(
                TSBApplication.instance,
                R.color.blacks_black_058_secondary
            )
        )
        binding.loader.titleText.text = this@GuestRewardsFragment.getString(R.string.starbucks_rewards)
        binding.loader.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.instance,
                R.color.blacks_black_100
            )
        )
        binding.loader.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.instance,
                R.color.ui_kit_light_gold
            )
        )
    }


    /**
     * Sends every click to onClick, which tells the views apart by id.
     */
    override fun setClickListeners() {
        binding.panel.tvLearnMore.setOnClickListener(this)
        binding.includedFaqView.tvFaqViewAll.setOnClickListener(this)
        binding.loader.backImage.setOnClickListener(this)
        binding.panel.tvTitle.setOnClickListener(this)
    }

    /**
     * Matches the clicked view's id against the bound views; a null view or an unknown id does
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.panel.tvLearnMore.id -> {
                // The label text itself holds the state. When it reads "learn more", it switches
                // to "learn less" and expands the rules; otherwise it collapses them.
                if (viewModel.learnMoreText.value == getString(R.string._learn_more)) {
                    viewModel.learnMoreText.value = getString(R.string._learn_less)
                    (binding.panel.recyclerView.adapter as TermsConditionsAdapter).expand()
                } else {
                    viewModel.learnMoreText.value = getString(R.string._learn_more)
                    (binding.panel.recyclerView.adapter as TermsConditionsAdapter).collapse()
                }
            }
            binding.panel.tvTitle.id -> {
                // Toggles progressVisibility and imageHeight together, between GONE with 0 and
                // VISIBLE with 180. Both branches cast the panel adapter, so they need
                // showTierRules to have installed one.
                if (viewModel.progressVisibility.value == View.VISIBLE) {
                    viewModel.progressVisibility.value = View.GONE
                    viewModel.imageHeight.value = 0
                    if ((binding.panel.recyclerView.adapter as TermsConditionsAdapter).useAltImage) {
                        viewModel.shimmerVisibility.value = View.GONE
                    }
                } else {
                    viewModel.progressVisibility.value = View.VISIBLE
                    viewModel.imageHeight.value = 180
                    if ((binding.panel.recyclerView.adapter as TermsConditionsAdapter).useAltImage) {
                        viewModel.shimmerVisibility.value = View.VISIBLE
                    }
                }
            }
            // The back icon pops this screen from the navigation stack.
            binding.loader.backImage.id -> {
                NavHostFragment.findNavController(this@GuestRewardsFragment).navigateUp()
            }
            // "View all" opens the help centre destination.
            binding.includedFaqView.tvFaqViewAll.id -> {
                Navigation.findNavController(binding.includedFaqView.tvFaqViewAll)
                    .navigate(R.id.action_starBucksRewardsFragment_to_helpCentreFragment)
            }
            else -> {}
        }
    }

    /**
     * Layout inflated by onCreateView through data binding.
     */
    override fun getLayout(): Int = R.layout.fragment_startbucks_rewards_guest

    /**
     * Returns the kept binding root when one exists. Otherwise it injects dependencies, inflates,
     * and creates a fragment-scoped view model, in that order, because the factory must be
     * injected before the view model is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (::binding.isInitialized) {
            bindingAttached = true
            return binding.root
        }
        TSBApplication.instance.appComponent.inject(this@GuestRewardsFragment)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[RewardsViewModel::class.java]
        binding.setRewardsViewModel(viewModel)
        // With the fragment as lifecycle owner, the layout's bindings to view model LiveData
        // update on their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // The host activity must implement HideBottomNavigation; if the cast fails, the
            // exception is swallowed and the bottom navigation is left as it is.
            navigationCallback = activity as HideBottomNavigation?
            navigationCallback?.onClose()
        } catch (_: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view creation runs initViews, including when a kept binding is returned.
        initViews()
    }

    /**
     * Sets up the toolbar and click listeners each time. Observing and loading happen only for a
     * newly inflated binding. The two message pickers run on every call, so each view creation
     * moves both rotations forward.
     */
    override fun initViews() {
        setupToolbar()
        if (!bindingAttached) {
            // Clears status observers tied to this fragment before a new load starts.
            if (viewModel.statusLiveData.hasActiveObservers()) {
                viewModel.statusLiveData.removeObservers(this)
            }
            // observeRewardEvents is attached only when responseLiveData has no active observers.
            if (viewModel.responseLiveData.hasActiveObservers()) {
                viewModel.responseLiveData.removeObservers(this)
            } else {
                observeRewardEvents()
            }
            // Both requests are made here, and the FAQ result also triggers a tier request through
            // the observer.
            viewModel.loadFaqs()
            viewModel.loadTierDetails("GUEST_USER", "")
        }
        setClickListeners()
        updateLoyaltyBarista()
        updateBaristaBanner()
    }

}
