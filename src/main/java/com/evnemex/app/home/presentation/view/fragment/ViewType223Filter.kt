/*
 * Matches home entries with viewType 223; AutoPlayScrollListener uses it to find the video row.
 */
package com.evnemex.app.home.presentation.view.fragment

import com.evnemex.app.home.data.model.request.HomeDataModel

internal object ViewType223Filter : Function1<HomeDataModel, Boolean> {
    override fun invoke(homeDataModel: HomeDataModel): Boolean {
        return homeDataModel.viewType == 223
    }
}
