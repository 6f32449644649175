/*
 * Predicate that matches home list entries whose viewType equals 211; any other value gives false.
 */
package com.evnemex.app.home.presentation.view.fragment

import com.evnemex.app.home.data.model.request.HomeDataModel

internal object ViewType211Filter : Function1<HomeDataModel, Boolean> {
    override fun invoke(homeDataModel: HomeDataModel): Boolean {
        return homeDataModel.viewType == 211
    }
}
