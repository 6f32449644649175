/*
 * Builds and opens the SQLite file behind AppDatabase and hands out its DAOs. createOpenHelper
 * wraps a RoomOpenHelper. Its delegate creates the 23 tables on a new file and removes them all in
 * dropAllTables. On each open, the delegate stores the connection and starts the invalidation
 * tracker before the registered callbacks run. createInvalidationTracker names the same tables so
 * observed queries refresh after writes, and clearAllTables empties every table in one
 * transaction. Each DAO accessor makes its implementation on the first call, under a lock, and
 * returns that same object afterwards.
 */
package com.evnemex.app.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.cart.database.CartProductItemDaoImpl;
import app.cart.database.RoomOrderDao;
import app.database.dao.CohortBannerRoomDao;
import app.database.dao.DashboardVideoRoomDao;
import app.database.dao.NewsRoomDao;
import blogdb.CoffeeBlogDaoImpl;
import com.evnemex.app.blog.data.dao.BlogDao;
import com.evnemex.app.events.data.dao.EventDao;
import com.evnemex.app.events.data.dao.EventDao_Impl;
import com.evnemex.app.gift.data.Dao.EGiftCardDao;
import com.evnemex.app.gift.data.Dao.EGiftCardDao_Impl;
import com.evnemex.app.home.data.Dao.CohortBannerDao;
import com.evnemex.app.home.data.Dao.DashboardVideoDao;
import com.evnemex.app.home.data.Dao.NewsDao;
import com.evnemex.app.login.data.dao.LoginDao;
import com.evnemex.app.login.data.dao.LoginDao_Impl;
import com.evnemex.app.order.data.source.database.CartProductItemDao;
import com.evnemex.app.order.data.source.database.FavouriteProductDao;
import com.evnemex.app.order.data.source.database.FavouriteProductDao_Impl;
import com.evnemex.app.order.data.source.database.OrderDao;
import com.evnemex.app.payment.data.duo.DigitalCardDuo;
import com.evnemex.app.payment.data.duo.DigitalCardDuo_Impl;
import com.evnemex.app.payment.data.duo.MSRCardListDao;
import com.evnemex.app.payment.data.duo.MSRCardListDao_Impl;
import com.evnemex.app.profile.data.Dao.HelpCenterDao;
import com.evnemex.app.profile.data.Dao.HelpCenterDao_Impl;
import com.evnemex.app.profile.data.Dao.RecentOrderDao;
import com.evnemex.app.profile.data.Dao.RecentOrderDao_Impl;
import com.evnemex.app.profile.data.source.AddressDao;
import com.evnemex.app.profile.data.source.AddressDao_Impl;
import com.evnemex.app.rewards.data.Dao.RewardDao;
import com.evnemex.app.rewards.data.Dao.RewardDao_Impl;
import com.evnemex.app.rewards.data.duo.TierDetailsDuo;
import com.evnemex.app.rewards.data.duo.TierDetailsDuo_Impl;
import com.evnemex.app.store.data.source.StoreDao;
import com.evnemex.app.store.data.source.StoreDao_Impl;
import java.util.List;

/**
 * Room's implementation of AppDatabase, written in the shape room-compiler gives it: the tables of
 * the entities (version 1) and one DAO implementation per accessor, made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field stays null until its accessor is first called. volatile lets a thread that
   * skips the lock see an instance another thread has finished storing.
   */
  private volatile CartProductItemDao _cartProductItemDao;

  private volatile OrderDao _orderDao;

  private volatile FavouriteProductDao _favouriteProductDao;

  private volatile StoreDao _storeDao;

  private volatile LoginDao _loginDao;

  private volatile EventDao _eventDao;

  private volatile BlogDao _blogDao;

  private volatile CohortBannerDao _cohortBannerDao;

  private volatile DashboardVideoDao _dashboardVideoDao;

  private volatile NewsDao _newsDao;

  private volatile AddressDao _getAddressDao;

  private volatile DigitalCardDuo _digitalCardDuo;

  private volatile HelpCenterDao _helpCenterDao;

  private volatile RewardDao _rewardDao;

  private volatile TierDetailsDuo _tierDetailsDuo;

  private volatile RecentOrderDao _recentOrderDao;

  private volatile MSRCardListDao _msrCardListDao;

  private volatile EGiftCardDao _eGiftCardDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, the number in @Database. The open helper compares it
    // with the file's stored version: a new file goes through create, and a lower one through
    // migration. The closing argument, app_database_v1, is the identity string RoomOpenHelper
    // writes into the file on create and checks on every open; a file holding a different string
    // is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Four columns are NOT NULL: isShimmerShow, appliedCoupons, isOfferApplied and
        // isProductPresentAtServer. A null in any of them fails with a constraint error; every
        // other column, the key included, accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_product_item_table` (`id` INTEGER, `productId` INTEGER, `timeStamp` TEXT, `storeId` INTEGER, `productSku` TEXT, `quantity` INTEGER, `itemGrandTotal` REAL, `productUniqueId` TEXT, `categoryId` INTEGER, `subCategoryId` INTEGER, `status` TEXT, `deliveryType` TEXT, `product` TEXT, `bucketId` TEXT, `userId` TEXT, `selectionModel` TEXT, `lineItemId` TEXT, `menuCrossSellProducts` TEXT, `isShimmerShow` INTEGER NOT NULL, `appliedCoupons` TEXT NOT NULL, `isOfferApplied` INTEGER NOT NULL, `isProductPresentAtServer` INTEGER NOT NULL, `totalCartAmt` REAL, `totalOrderAmt` REAL, `inStock` INTEGER, `channel` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `storeID` INTEGER, `channel` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_sequence_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cohort_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reorder_favourite_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `coupons_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `response` TEXT, `status` INTEGER, `timeStamp` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cohort_banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `response` TEXT, `status` INTEGER, `timeStamp` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER, `timeStamp` TEXT, `status` INTEGER NOT NULL, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `coffee_blog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventtable` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fav_product_item_table` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `database_address` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // stores and store_times keep timestamp as INTEGER, while the other cache tables keep
        // timeStamp as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `timestamp` INTEGER, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_times` (`id` INTEGER NOT NULL, `timestamp` INTEGER, `status` INTEGER, `message` TEXT, `response` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ColdLoginResponseModel` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `isLogin` INTEGER, `response` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CachedCardCategories` (`cacheId` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT, PRIMARY KEY(`cacheId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsResponseModel` (`responseId` INTEGER, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`responseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TierBenefitResponseModel` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `response` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every column here is NOT NULL, so a row with a null message, response or timeStamp is
        // rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentOrderResponseModel` (`recordId` INTEGER NOT NULL, `message` TEXT NOT NULL, `response` TEXT NOT NULL, `status` INTEGER NOT NULL, `timeStamp` TEXT NOT NULL, PRIMARY KEY(`recordId`))");
        // This table's payload column is msrResponse, and ECardResponseModel's below is
        // attributes; every other table names it response.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MsrCardListResponseModel` (`id` INTEGER, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `msrResponse` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ECardResponseModel` (`id` INTEGER NOT NULL, `timeStamp` TEXT, `status` INTEGER, `message` TEXT, `attributes` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cart_product_item_table`");
        db.execSQL("DROP TABLE IF EXISTS `product_table`");
        db.execSQL("DROP TABLE IF EXISTS `dashboard_sequence_table`");
        db.execSQL("DROP TABLE IF EXISTS `cohort_table`");
        db.execSQL("DROP TABLE IF EXISTS `reorder_favourite_table`");
        db.execSQL("DROP TABLE IF EXISTS `coupons_table`");
        db.execSQL("DROP TABLE IF EXISTS `cohort_banner`");
        db.execSQL("DROP TABLE IF EXISTS `dashboard_video`");
        db.execSQL("DROP TABLE IF EXISTS `news`");
        db.execSQL("DROP TABLE IF EXISTS `coffee_blog`");
        db.execSQL("DROP TABLE IF EXISTS `eventtable`");
        db.execSQL("DROP TABLE IF EXISTS `fav_product_item_table`");
        db.execSQL("DROP TABLE IF EXISTS `database_address`");
        db.execSQL("DROP TABLE IF EXISTS `stores`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `store_times`");
        db.execSQL("DROP TABLE IF EXISTS `ColdLoginResponseModel`");
        db.execSQL("DROP TABLE IF EXISTS `CachedCardCategories`");
        db.execSQL("DROP TABLE IF EXISTS `RewardsResponseModel`");
        db.execSQL("DROP TABLE IF EXISTS `TierBenefitResponseModel`");
        db.execSQL("DROP TABLE IF EXISTS `RecentOrderResponseModel`");
        db.execSQL("DROP TABLE IF EXISTS `MsrCardListResponseModel`");
        db.execSQL("DROP TABLE IF EXISTS `ECardResponseModel`");
        // mCallbacks is read once into a local, so the loop walks one list even if the field
        // changes meanwhile; null means no callbacks were registered.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before the callbacks run.
        // That way a query a callback makes has a database, and a write it makes is already
        // tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "app_database_v1");
    // The file name comes from the builder configuration (DatabaseHolder passes app_database). The
    // callback built above does all the schema work when the helper opens that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration makes the actual SQLite helper. The file is opened when a
    // readable or writable database is first requested from it, not here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names exactly, because observed queries on a table
    // are refreshed only if it is listed. The list holds all 23 tables in the same order as
    // createAllTables.
    return new InvalidationTracker(this, "cart_product_item_table", "product_table", "dashboard_sequence_table", "cohort_table", "reorder_favourite_table", "coupons_table", "cohort_banner", "dashboard_video", "news", "coffee_blog", "eventtable", "fav_product_item_table", "database_address", "stores", "favorites", "store_times", "ColdLoginResponseModel", "CachedCardCategories", "RewardsResponseModel", "TierBenefitResponseModel", "RecentOrderResponseModel", "MsrCardListResponseModel", "ECardResponseModel");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    // DatabaseHolder's builder does, so with that instance this also runs on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any of them throws, endTransaction in the finally
      // block rolls every one back, so tables are never left half cleared.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables and the AUTOINCREMENT counters. If product_table
      // last used id 7, its next insert after clearing gets 8.
      _db.execSQL("DELETE FROM `cart_product_item_table`");
      _db.execSQL("DELETE FROM `product_table`");
      _db.execSQL("DELETE FROM `dashboard_sequence_table`");
      _db.execSQL("DELETE FROM `cohort_table`");
      _db.execSQL("DELETE FROM `reorder_favourite_table`");
      _db.execSQL("DELETE FROM `coupons_table`");
      _db.execSQL("DELETE FROM `cohort_banner`");
      _db.execSQL("DELETE FROM `dashboard_video`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `coffee_blog`");
      _db.execSQL("DELETE FROM `eventtable`");
      _db.execSQL("DELETE FROM `fav_product_item_table`");
      _db.execSQL("DELETE FROM `database_address`");
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `store_times`");
      _db.execSQL("DELETE FROM `ColdLoginResponseModel`");
      _db.execSQL("DELETE FROM `CachedCardCategories`");
      _db.execSQL("DELETE FROM `RewardsResponseModel`");
      _db.execSQL("DELETE FROM `TierBenefitResponseModel`");
      _db.execSQL("DELETE FROM `RecentOrderResponseModel`");
      _db.execSQL("DELETE FROM `MsrCardListResponseModel`");
      _db.execSQL("DELETE FROM `ECardResponseModel`");
      // Without this mark, endTransaction would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint after the commit also moves the deletions out of the write-ahead log.
      // The returned cursor is closed at once because nothing is read from it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so this runs only when no outer transaction is
      // still open. It rebuilds the file to give back the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked creation. The unlocked read returns an already built DAO without locking.
   * Otherwise the lock on this and the second null check let two threads arriving together create
   * one CartProductItemDaoImpl and both receive it. Each accessor below follows the same steps.
   */
  @Override
  public CartProductItemDao cartProductItemDao() {
    if (_cartProductItemDao != null) {
      return _cartProductItemDao;
    } else {
      synchronized(this) {
        if(_cartProductItemDao == null) {
          _cartProductItemDao = new CartProductItemDaoImpl(this);
        }
        // Returning inside the lock means a caller that waited gets the instance the first thread
        // stored.
        return _cartProductItemDao;
      }
    }
  }

  /**
   * Same steps; the OrderDao handed out is a RoomOrderDao.
   */
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new RoomOrderDao(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Same steps, building a FavouriteProductDao_Impl once.
   */
  @Override
  public FavouriteProductDao favouriteProductDao() {
    if (_favouriteProductDao != null) {
      return _favouriteProductDao;
    } else {
      synchronized(this) {
        if(_favouriteProductDao == null) {
          _favouriteProductDao = new FavouriteProductDao_Impl(this);
        }
        return _favouriteProductDao;
      }
    }
  }

  /**
   * Same steps, building a StoreDao_Impl once.
   */
  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  /**
   * Same steps, building a LoginDao_Impl once.
   */
  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  /**
   * Same steps, building an EventDao_Impl once.
   */
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Same steps; the BlogDao handed out is a CoffeeBlogDaoImpl.
   */
  @Override
  public BlogDao blogDao() {
    if (_blogDao != null) {
      return _blogDao;
    } else {
      synchronized(this) {
        if(_blogDao == null) {
          _blogDao = new CoffeeBlogDaoImpl(this);
        }
        return _blogDao;
      }
    }
  }

  /**
   * Same steps; the CohortBannerDao handed out is a CohortBannerRoomDao.
   */
  @Override
  public CohortBannerDao cohortBannerDao() {
    if (_cohortBannerDao != null) {
      return _cohortBannerDao;
    } else {
      synchronized(this) {
        if(_cohortBannerDao == null) {
          _cohortBannerDao = new CohortBannerRoomDao(this);
        }
        return _cohortBannerDao;
      }
    }
  }

  /**
   * Same steps; the DashboardVideoDao handed out is a DashboardVideoRoomDao.
   */
  @Override
  public DashboardVideoDao dashboardVideoDao() {
    if (_dashboardVideoDao != null) {
      return _dashboardVideoDao;
    } else {
      synchronized(this) {
        if(_dashboardVideoDao == null) {
          _dashboardVideoDao = new DashboardVideoRoomDao(this);
        }
        return _dashboardVideoDao;
      }
    }
  }

  /**
   * Same steps; the NewsDao handed out is a NewsRoomDao.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsRoomDao(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * Same steps, kept in _getAddressDao and built as an AddressDao_Impl.
   */
  @Override
  public AddressDao getAddressDao() {
    if (_getAddressDao != null) {
      return _getAddressDao;
    } else {
      synchronized(this) {
        if(_getAddressDao == null) {
          _getAddressDao = new AddressDao_Impl(this);
        }
        return _getAddressDao;
      }
    }
  }


  /**
   * Same steps, building a DigitalCardDuo_Impl once.
   */
  @Override
  public DigitalCardDuo digitalCardDuo() {
    if (_digitalCardDuo != null) {
      return _digitalCardDuo;
    } else {
      synchronized(this) {
        if(_digitalCardDuo == null) {
          _digitalCardDuo = new DigitalCardDuo_Impl(this);
        }
        return _digitalCardDuo;
      }
    }
  }

  /**
   * Same steps, building a HelpCenterDao_Impl once.
   */
  @Override
  public HelpCenterDao helpCenterDao() {
    if (_helpCenterDao != null) {
      return _helpCenterDao;
    } else {
      synchronized(this) {
        if(_helpCenterDao == null) {
          _helpCenterDao = new HelpCenterDao_Impl(this);
        }
        return _helpCenterDao;
      }
    }
  }

  /**
   * Same steps, building a RewardDao_Impl once.
   */
  @Override
  public RewardDao rewardDao() {
    if (_rewardDao != null) {
      return _rewardDao;
    } else {
      synchronized(this) {
        if(_rewardDao == null) {
          _rewardDao = new RewardDao_Impl(this);
        }
        return _rewardDao;
      }
    }
  }

  /**
   * Same steps, building a TierDetailsDuo_Impl once.
   */
  @Override
  public TierDetailsDuo tierDetailsDuo() {
    if (_tierDetailsDuo != null) {
      return _tierDetailsDuo;
    } else {
      synchronized(this) {
        if(_tierDetailsDuo == null) {
          _tierDetailsDuo = new TierDetailsDuo_Impl(this);
        }
        return _tierDetailsDuo;
      }
    }
  }

  /**
   * Same steps, building a RecentOrderDao_Impl once.
   */
  @Override
  public RecentOrderDao recentOrderDao() {
    if (_recentOrderDao != null) {
      return _recentOrderDao;
    } else {
      synchronized(this) {
        if(_recentOrderDao == null) {
          _recentOrderDao = new RecentOrderDao_Impl(this);
        }
        return _recentOrderDao;
      }
    }
  }

  /**
   * Same steps, building an MSRCardListDao_Impl once.
   */
  @Override
  public MSRCardListDao msrCardListDao() {
    if (_msrCardListDao != null) {
      return _msrCardListDao;
    } else {
      synchronized(this) {
        if(_msrCardListDao == null) {
          _msrCardListDao = new MSRCardListDao_Impl(this);
        }
        return _msrCardListDao;
      }
    }
  }

  /**
   * Same steps, building an EGiftCardDao_Impl once.
   */
  @Override
  public EGiftCardDao eGiftCardDao() {
    if (_eGiftCardDao != null) {
      return _eGiftCardDao;
    } else {
      synchronized(this) {
        if(_eGiftCardDao == null) {
          _eGiftCardDao = new EGiftCardDao_Impl(this);
        }
        return _eGiftCardDao;
      }
    }
  }
}
