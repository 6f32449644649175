/*
 * Shows cards grouped by category inside a container view. onCreate resolves the SDK instance from
 * the "moe_app_id" argument, or the default instance if the argument is absent. It then reports
 * the inbox as opened, passing the shared sync listener from NewUpdateHandler. onCreateView reads
 * the category list and shows one of three states: an empty-state view, a single category, or one
 * tab per category. Each category is shown by swapping a CategoryFragment into the category
 * container. Each time the fragment stops, it clears the cards for its app id.
 */
package com.moengage.cards.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import cardhelper.CardHelper
import com.google.android.material.tabs.TabLayout
import com.moengage.cards.ui.internal.CardUtils
import com.moengage.cards.ui.internal.NewUpdateHandler
import com.moengage.core.internal.SdkInstanceManager
import model.SdkInstance

/**
 * Fragment for showing cards, with one tab per category.
 */
class CardFragment : Fragment() {
    /**
     * Set in onCreate; onCreateView and every later callback depend on it being assigned first.
     */
    private lateinit var sdkInstance: SdkInstance
    private val logTag = "CardsUI_1.6.1_CardFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = arguments?.getString("moe_app_id")
        // A null or empty argument both fall back to the default instance, and a failed lookup
        // throws rather than leaving the field unset.
        sdkInstance = if (appId.isNullOrEmpty()) {
            SdkInstanceManager.getDefaultInstance()
                ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.getInstanceForAppId(appId)
                ?: throw IllegalStateException("SDK not initialised with given App-id")
        }
        sdkInstance.logger.log { "$logTag onCreate(): " }

        // A retained fragment is not recreated on configuration changes, so this onCreate, and its
        // inbox-open call, does not rerun on rotation.
        retainInstance = true
        CardHelper.onInboxOpen(requireContext(), sdkInstance.instanceMeta.appId, NewUpdateHandler.instance.syncListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sdkInstance.logger.log { "$logTag onCreateView(): " }

        val layoutRes = CardLayoutRes.cardFragment
        val view: View = inflater.inflate(layoutRes, container, false)

        val context = requireContext()
        val categories = CardUtils.getCategories(context, sdkInstance)
        sdkInstance.logger.log { "$logTag onCreateView(): Category Names: $categories" }
        val tabLayout: TabLayout = view.findViewById(CardResId.tabLayout)

        // No categories: the empty-state layout is shown and the category container is hidden, so
        // no child fragment is added.
        if (categories.isEmpty()) {
            view.findViewById<LinearLayout>(CardResId.emptyStateLayout).visibility = View.VISIBLE
            view.findViewById<FrameLayout>(CardResId.categoryContainer).visibility = View.GONE
        } else if (categories.size == 1) {
            // With exactly one category, the tab layout is not made visible and that category is
            // shown directly.
            replaceChildFragment(CategoryFragment.newInstance(sdkInstance.instanceMeta.appId, categories[0]))
        } else {
            tabLayout.visibility = View.VISIBLE
            // Tabs are added in list order, so tab i corresponds to categories[i]. For example,
            // with categories A, B and C, the third tab maps to C.
            tabLayout.addTab(
                tabLayout.newTab().r(categories[0]),
                true
            )

            for (i in 1 until categories.size) {
                tabLayout.addTab(tabLayout.newTab().r(categories[i]))
            }

            // Only the first callback acts: it swaps in the fragment for the selected category.
            // The other two callbacks are empty.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun a(tab: TabLayout.Tab) {
                    sdkInstance.logger.log { "$logTag onTabSelected() : ${tab.g()}" }
                    replaceChildFragment(
                        CategoryFragment.newInstance(
                            sdkInstance.instanceMeta.appId,
                            categories[tab.g()]
                        )
                    )
                }

                override fun b(tab: TabLayout.Tab?) {
                }

                override fun c(tab: TabLayout.Tab?) {
                }
            })
            // The first tab was added as selected before this listener was registered, so its
            // category is loaded here explicitly.
            replaceChildFragment(CategoryFragment.newInstance(sdkInstance.instanceMeta.appId, categories[0]))
        }
        return view
    }

    /**
     * Uses the child fragment manager, so category fragments are nested in this fragment's
     * lifecycle. Each call replaces whatever the container currently holds.
     */
    private fun replaceChildFragment(fragment: Fragment) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.s(CardResId.categoryContainer, fragment)
        transaction.j()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.logger.log { "$logTag onDestroy() : " }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sdkInstance.logger.log { "$logTag onDestroyView() : " }
    }

    override fun onDetach() {
        super.onDetach()
        sdkInstance.logger.log { "$logTag onDetach() : " }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance.logger.log { "$logTag onPause() : " }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance.logger.log { "$logTag onResume() : " }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance.logger.log { "$logTag onStart() : " }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance.logger.log { "$logTag onStop() : " }
        // Runs on every stop, not only on destroy, so cards are cleared whenever the screen leaves
        // the foreground.
        CardHelper.clearCards(
            requireContext(),
            sdkInstance.instanceMeta.appId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Creates a new [CardFragment] for the given app id.
         *
         * @param appId unique app id.
         * @return new instance
         */
        @JvmStatic
        fun newInstance(appId: String): CardFragment {
            // The app id is stored in the arguments bundle under the key that onCreate reads.
            // Arguments are restored when the framework recreates the fragment.
            val instance = CardFragment()
            val bundle = Bundle()
            bundle.putString("moe_app_id", appId)
            instance.arguments = bundle
            return instance
        }
    }
}
