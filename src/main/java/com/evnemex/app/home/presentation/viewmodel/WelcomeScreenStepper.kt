/*
 * Runs one step of a chained welcome-screen load. Given the logo for entry index, it saves that
 * entry with its content and the total count. It then asks the SetPinViewModel to load the next
 * index. The index must be valid in both lists.
 */
package com.evnemex.app.home.presentation.viewmodel

import com.evnemex.app.core.utils.AppUtils
import java.util.ArrayList

class WelcomeScreenStepper(
    private val welcomeImage: String,
    private val welcomeScreens: ArrayList<Pair<Pair<String, String>, Pair<String, String>?>>,
    private val index: Int,
    private val welcomeScreenContent: ArrayList<String>,
    private val viewModel: SetPinViewModel
) : (String) -> Unit {

    override fun invoke(logo: String) {
        val welcomeScreenEntry = Pair(
            Pair(welcomeImage, logo),
            welcomeScreens[index].second
        )
        AppUtils.saveWelcomeScreenEntry(
            welcomeScreenEntry,
            welcomeScreenContent[index],
            welcomeScreens.size
        )

        val nextIndex = index + 1
        // With 3 screens, index 2 gives nextIndex 3, so the chain stops here.
        if (nextIndex < welcomeScreens.size) {
            viewModel.loadWelcomeScreen(nextIndex, welcomeScreens, welcomeScreenContent)
        }
    }
}
