/*
 * Converts campaign state and sync intervals between their model objects and JSON, using the same
 * key names in both directions so that written objects parse back.
 */
package com.moengage.cards.core.internal.repository

import data.SyncInterval
import logging.Logger
import model.CampaignState
import org.json.JSONObject

internal fun parseCampaignState(json: JSONObject?): CampaignState {
    // Missing state yields a fresh one: counts at 0, not clicked, and firstReceived and firstSeen
    // at -1.
    if (json == null) return CampaignState(0, false, -1, -1, 0)

    // getLong and getBoolean throw when a key is missing or has the wrong type, and nothing here
    // catches that, so a partial state JSON throws to the caller.
    return CampaignState(
        json.getLong("localShowCount"),
        json.getBoolean("isClicked"),
        json.getLong("firstReceived"),
        json.getLong("firstSeen"),
        json.getLong("totalShowCount"),
    )
}

internal fun campaignStateToJson(campaignState: CampaignState): JSONObject {
    return JSONObject()
        .put(
            "localShowCount",
            campaignState.localShowCount
        )
        .put(
            "isClicked",
            campaignState.isClicked
        )
        .put(
            "firstReceived",
            campaignState.firstReceived
        )
        .put(
            "firstSeen",
            campaignState.firstSeen
        )
        .put(
            "totalShowCount",
            campaignState.totalShowCount
        )
}

internal fun defaultSyncInterval(): SyncInterval {
    // The values go, by position, to the same fields that parseSyncInterval fills from app_open,
    // app_inbox, pull_to_refresh and user_activity, in that order.
    return SyncInterval(
        2700L,
        300L,
        5L,
        0L
    )
}

/**
 * parses the [SyncInterval] from a JSONObject.
 */
internal fun parseSyncInterval(syncJson: JSONObject): SyncInterval? {
    try {
        return SyncInterval(
            syncJson.getLong("app_open"),
            syncJson.getLong("app_inbox"),
            syncJson.getLong("pull_to_refresh"),
            syncJson.getLong("user_activity")
        )
    } catch (e: Exception) {
        Logger.error(1, e) {
            "CardsCore_1.6.0_ParsingUtils syncIntervalFromJson() : "
        }
        // Any missing or non-numeric key makes the whole interval null rather than a partly filled
        // one.
        return null
    }
}

internal fun syncIntervalToJson(syncInterval: SyncInterval): JSONObject {
    return JSONObject().put("app_open", syncInterval.appOpen)
        .put("app_inbox", syncInterval.appInbox)
        .put("pull_to_refresh", syncInterval.pullToRefresh)
        .put("user_activity", syncInterval.userActivity)
}
