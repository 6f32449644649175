/*
 * Declares the Room database: its 23 entity classes become tables under schema version 1, and its
 * 18 abstract accessors each hand out one DAO. AppDatabase_Impl supplies the tables and the
 * accessor bodies. DatabaseHolder builds the single instance, and callers reach every DAO through
 * that instance.
 */
package com.evnemex.app.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.api.model.DeliveryAddressResponseModel
import app.api.model.RecentOrderResponseModel
import app.blog.CoffeeBlogResponseModel
import app.card.model.CachedCardCategories
import app.card.model.MsrCardListResponseModel
import app.cart.database.Converters
import app.converters.TypeConverters2
import app.data.model.ColdLoginResponseModel
import app.model.CohortBannerResponseModel
import app.model.CohortResponseModel
import app.model.CouponsListResponseModel
import app.model.DashboardVideoResponse
import app.model.NewsResponse2
import app.model.SequenceModel
import app.model.ecard.ECardResponseModel
import app.model2.CartProductItem
import app.model2.FavouriteMenuModel
import app.model2.ProductListModel
import app.model2.ReorderFavResponse
import app.model3.EventListResponseModel
import app.reward.RewardsResponseModel
import app.reward.TierBenefitResponseModel
import com.evnemex.app.blog.data.dao.BlogDao
import com.evnemex.app.events.data.dao.EventDao
import com.evnemex.app.gift.data.Dao.EGiftCardDao
import com.evnemex.app.home.data.Dao.CohortBannerDao
import com.evnemex.app.home.data.Dao.DashboardVideoDao
import com.evnemex.app.home.data.Dao.NewsDao
import com.evnemex.app.login.data.dao.LoginDao
import com.evnemex.app.order.data.source.database.CartProductItemDao
import com.evnemex.app.order.data.source.database.FavouriteProductDao
import com.evnemex.app.order.data.source.database.OrderDao
import com.evnemex.app.payment.data.duo.DigitalCardDuo
import com.evnemex.app.payment.data.duo.MSRCardListDao
import com.evnemex.app.profile.data.Dao.HelpCenterDao
import com.evnemex.app.profile.data.Dao.RecentOrderDao
import com.evnemex.app.profile.data.source.AddressDao
import com.evnemex.app.rewards.data.Dao.RewardDao
import com.evnemex.app.rewards.data.duo.TierDetailsDuo
import com.evnemex.app.store.data.source.StoreDao
import store.FavouriteStoreResponse
import store.GetFavouriteStoreResponseModel
import store.GetStoreResponseModel

/**
 * The app's one Room database. AppDatabase_Impl (beside it) creates the tables and hands out the
 * DAO implementations; DatabaseHolder opens it.
 */
@Database(
    entities = [CartProductItem::class, ProductListModel::class, SequenceModel::class, CohortResponseModel::class,
        ReorderFavResponse::class, CouponsListResponseModel::class, CohortBannerResponseModel::class,
        DashboardVideoResponse::class, NewsResponse2::class, CoffeeBlogResponseModel::class,
        EventListResponseModel::class, FavouriteMenuModel::class, DeliveryAddressResponseModel::class,
        GetFavouriteStoreResponseModel::class, GetStoreResponseModel::class, FavouriteStoreResponse::class,
        ColdLoginResponseModel::class, CachedCardCategories::class,
        RewardsResponseModel::class, TierBenefitResponseModel::class, RecentOrderResponseModel::class,
        MsrCardListResponseModel::class, ECardResponseModel::class],
    version = 1,
    exportSchema = false
)
/**
 * Room applies both converter classes to every entity field and DAO parameter in this database, so
 * a field of a type SQLite can't hold needs a matching to-and-from pair in one of them.
 */
@TypeConverters(Converters::class, TypeConverters2::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor's body is in AppDatabase_Impl. It builds the DAO on the first call and returns
     * that same object on every later call, so callers need not keep their own reference.
     */
    abstract fun cartProductItemDao(): CartProductItemDao
    /**
     * AppDatabase_Impl answers with app.cart.database.RoomOrderDao.
     */
    abstract fun orderDao(): OrderDao
    abstract fun favouriteProductDao(): FavouriteProductDao
    abstract fun storeDao(): StoreDao
    abstract fun loginDao(): LoginDao
    abstract fun eventDao(): EventDao
    /**
     * AppDatabase_Impl answers with blogdb.CoffeeBlogDaoImpl.
     */
    abstract fun blogDao(): BlogDao
    abstract fun cohortBannerDao(): CohortBannerDao
    abstract fun dashboardVideoDao(): DashboardVideoDao
    abstract fun newsDao(): NewsDao
    /**
     * Its backing field in AppDatabase_Impl is _getAddressDao, and the object returned is an
     * AddressDao_Impl.
     */
    abstract fun getAddressDao(): AddressDao
    abstract fun digitalCardDuo(): DigitalCardDuo
    abstract fun helpCenterDao(): HelpCenterDao
    abstract fun rewardDao(): RewardDao
    abstract fun tierDetailsDuo(): TierDetailsDuo
    abstract fun recentOrderDao(): RecentOrderDao
    abstract fun msrCardListDao(): MSRCardListDao
    abstract fun eGiftCardDao(): EGiftCardDao
}
