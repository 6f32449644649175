package com.evnemex.app.payment

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import app.card.model.MsrCardListResponseModel
import app.card.model.MsrPastTransactionResponseModel
import app.card.model.ReloadBalanceResponse
import app.card.request.PhysicalCardRequestModel
import app.card.request.ReloadInitiateRequestModel
import app.card.request.TransferBalanceRequestModel
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import backend.BackendServer
import backend.PaymentRoutes
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The payment jobs from the started app, signed in with the stand-in's demo account, through the
 * PaymentViewModel the app's ViewModel map builds (PaymentUseCase over PaymentRepoImpl): the card
 * list with balances, adding a card, a reload (unpaid until the gateway charges it), the transfer
 * rule and the past transactions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: PaymentViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("app.base.url", "http://127.0.0.1:${server.port()}/")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        logInDemo()
        val factory = HomeActivity::class.java.getDeclaredField("daggerViewModelFactory").apply { isAccessible = true }.get(activity) as DaggerViewModelFactory
        viewModel = ViewModelProvider(activity, factory)[PaymentViewModel::class.java]
    }

    @After
    fun tearDown() {
        System.clearProperty("app.base.url")
        server.stop()
    }

    /** Runs the call and waits for the next result the view model posts. */
    private fun await(call: () -> Unit): Resource {
        viewModel.responseLiveData.value = null
        call()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            viewModel.responseLiveData.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun cards() = (await { viewModel.fetchMsrCards() }.data as MsrCardListResponseModel).msrResponse!!

    private fun balance(oid: String) = cards().first { it.cardOid == oid }.balance

    @Test
    fun payHomeAddReloadTransferAndTransactions() {
        // Pay home: the account's cards with balances.
        assertEquals(listOf("1001" to 500.0), cards().map { it.cardOid to it.balance })

        // Add a card.
        assertEquals(UiEvent.SUCCESS, await { viewModel.addPhysicalCard(PhysicalCardRequestModel("70009999990001", "1234", "Second")) }.status)
        val second = cards().map { it.cardOid!! }.first { it != "1001" }
        assertEquals(0.0, balance(second))

        // Transfer more than the balance fails and moves nothing.
        val refused = await { viewModel.callTransferBalance(TransferBalanceRequestModel(second, "1001", "600")) }
        assertEquals(UiEvent.TANSFER_BALANCE, refused.error)
        assertEquals(500.0, balance("1001"))
        assertEquals(UiEvent.SUCCESS, await { viewModel.callTransferBalance(TransferBalanceRequestModel(second, "1001", "200")) }.status)
        assertEquals(300.0, balance("1001"))

        // Reload: the gateway's unpaid answer leaves the balance; a charged order raises it.
        val reload = await { viewModel.callReloadInitiate(ReloadInitiateRequestModel("1000", "1001")) }.data as ReloadBalanceResponse
        val orderId = reload.response[0].getOrderID()
        assertNotNull(orderId)
        assertEquals(300.0, balance("1001"))
        PaymentRoutes.charged(orderId)
        assertEquals(1300.0, balance("1001"))

        // Past transactions of the card.
        viewModel.setSearchQuery("1001")
        val txns = (await { viewModel.loadMsrPastTransactions(10) }.data as MsrPastTransactionResponseModel).response.pastTransactionList
        assertEquals(orderId, txns[0].orderId)
    }
}
