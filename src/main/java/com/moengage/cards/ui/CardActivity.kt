/*
 * Hosts the card screen: it resolves which SDK instance to use from the "moe_app_id" intent extra,
 * sets the toolbar as the action bar and places a CardFragment in the card container. If the extra
 * is missing or empty it uses the default instance, and it throws IllegalStateException when the
 * chosen instance does not exist. The other lifecycle callbacks only log through that instance.
 */
package com.moengage.cards.ui

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.moengage.core.internal.SdkInstanceManager
import model.SdkInstance

/**
 * Activity to display card fragments.
 *
 * @see CardFragment
 */
class CardActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other callback logs through it; if onCreate throws, it stays
     * unassigned.
     */
    private lateinit var sdkInstance: SdkInstance
    private val logTag = "CardsUI_1.6.1_CardActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutRes = CardLayoutRes.cardActivity
        setContentView(layoutRes)
        // retrieve sdk instance
        val bundle = intent.extras
        // Missing extras or a missing key both become an empty string, so the default-instance
        // branch is taken.
        val appId = bundle?.getString("moe_app_id", "") ?: ""
        sdkInstance = if (appId.isEmpty()) {
            SdkInstanceManager.getDefaultInstance() ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.getInstanceForAppId(appId) ?: throw IllegalStateException("SDK not initialised with given App-id")
        }
        sdkInstance.logger.log { "$logTag onCreate() : " }

        val toolbar: Toolbar = findViewById(CardResId.toolbar)
        setSupportActionBar(toolbar)
        val supportActionBar: ActionBar? = supportActionBar
        supportActionBar?.o(true)
        supportActionBar?.n(true)
        val fragManager = supportFragmentManager
        val transaction = fragManager.beginTransaction()
        // The resolved instance's app id is passed, not the raw extra, so the fragment finds the
        // same instance even when the default was chosen.
        transaction.s(CardResId.cardContainer, CardFragment.newInstance(sdkInstance.instanceMeta.appId))
        transaction.j()
    }

    /**
     * Up navigation behaves like a back press; returning true marks it as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.logger.log { "$logTag onDestroy() : " }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance.logger.log { "$logTag onPause() : " }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sdkInstance.logger.log { "$logTag onRestoreInstanceState() : " }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance.logger.log { "$logTag onResume() : " }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkInstance.logger.log { "$logTag onSaveInstanceState() : " }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance.logger.log { "$logTag onStart() : " }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance.logger.log { "$logTag onStop() : " }
    }
}
