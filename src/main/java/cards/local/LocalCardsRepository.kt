/*
 * Implements LocalRepository on top of CardsHelper, keyed by the appId of the given SDK instance.
 * A refresh result is turned into a Boolean sync status: false when there is no result, otherwise
 * the result's isSynced flag. The status is passed to q on a single shared LiveData.
 */
package cards.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cardmodel.CardCategory
import cardmodel.CardsResult
import cards.moe.CardsHelper
import com.moengage.cards.ui.internal.repository.local.LocalRepository
import sdkmodel.SdkInstance

class LocalCardsRepository(private val context: Context, private val sdkInstance: SdkInstance) :
  LocalRepository {

  /**
   * One instance serves every call to a, so observers from earlier calls also see later refresh
   * results.
   */
  private val statusLiveData = MutableLiveData<Boolean>()

  private fun onCardsResult(cardsResult: CardsResult?) {
    if (cardsResult == null) {
      statusLiveData.q(false)
      return
    }

    statusLiveData.q(cardsResult.isSynced)
  }

  /**
   * Starts a refresh and returns the LiveData right away; its value comes from whenever
   * CardsHelper calls onCardsResult.
   */
  override fun a(): LiveData<Boolean> {
    val appId = sdkInstance.instanceInfo.appId
    CardsHelper.onRefresh(context, appId, ::onCardsResult)
    return statusLiveData
  }

  override fun e(category: String): CardCategory? {
    return CardsHelper.getCategory(context, category, sdkInstance.instanceInfo.appId)
  }
}
