package com.evnemex.app.home.presentation.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.navigation.fragment.NavHostFragment;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import app.converters.AppPreferences;
import app.converters.PrefModel;
import app.databinding.ActivityHomeBinding;
import app.di.DaggerViewModelFactory;
import app.di2.NetworkModule;
import app.di2.ProfileModule;
import app.model.CtaButton;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import in.juspay.hypersdk.core.HyperPaymentsCallbackAdapter;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.services.HyperServices;
import org.json.JSONObject;

import com.evnemex.app.R;
import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.core.common.callbacks.HideBottomNavigation;
import com.evnemex.app.core.utils.AppUtils;
import com.evnemex.app.core.utils.snackbar.CustomSnackBar;
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;
import com.evnemex.app.core.common.callbacks.PaymentCallBacks;
import com.evnemex.app.core.common.callbacks.ServiceCallback;
import com.evnemex.app.core.location.LocationHelper;
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate;
import com.evnemex.app.core.permission.CameraPermissionDelegate;
import com.evnemex.app.core.permission.ContactPermissionDelegate;
import com.evnemex.app.core.permission.LocationPermissionDelegate;
import com.evnemex.app.core.permission.PermissionUtil;
import com.evnemex.app.core.utils.KeyBoardOpenCloseListener;

/**
 * The launcher Activity: hosts the navigation graph (which starts at the splash) and the bottom
 * navigation. Getters in Java serve callers that write either `navController` or `getNavController()`.
 */
public class HomeActivity extends AppCompatActivity implements HideBottomNavigation {
    /** Value a screen leaves under "REFRESH_MENU" when it sends the user home: the menu reloads. */
    public static final boolean HOME = true;
    public static final Flags flags = new Flags();
    public static boolean isFromReorder;
    public static boolean isMenuRefreshRequired;
    private static boolean navigationFlag;
    private static boolean skipWifiDialog;
    @Inject
    DaggerViewModelFactory daggerViewModelFactory;
    /** Pause between two looks for the installed Wi-Fi profile (ms). */
    final long DELAY_CONSTANT = 5000L;
    final Lazy<Handler> handlerLazy = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    private final Runnable ciscoCheck = new HomeActivityCiscoProfileChecker(this);
    private ActivityHomeBinding binding;
    private boolean hasCartItems;
    private NavHostFragment navHostFragment;
    private NavController navController;
    private LocationPermissionDelegate locationPermissionDelegate;
    private CameraPermissionDelegate cameraPermissionDelegate;
    private ContactPermissionDelegate contactPermissionDelegate;
    private BluetoothConnectPermissionDelegate bluetoothPermissionDelegate;
    private PermissionUtil.OnLocationCustomDialogDelegate locationDialogDelegate;
    private HyperServices hyperServices;
    /** The intent of a tapped push, until it is handed on. */
    private Intent pushIntent;
    private PaymentCallBacks paymentCallBacks;
    private Location currentLocation;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /** The one video player the home feed shares, and the view it plays in; cards build and release it. */
    private ExoPlayer exoPlayer;
    private PlayerView playerView;
    private DataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    private DataSource.Factory dataSourceFactory = new CacheDataSource.Factory().setCache(TSBApplication.cache).setUpstreamDataSourceFactory(httpDataSourceFactory);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TSBApplication.homeActivity = this;
        TSBApplication.getAppContext().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        binding.appBar.bottomNavBar.setupWithNavController(navController);
        pushIntent = getIntent();
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // A snackbar belongs to the screen that showed it.
            CustomSnackBar.INSTANCE.dismiss();
            if (destination.getId() == R.id.homeFragment) binding.getRoot().post(this::openPush);
            if (destination.getId() == R.id.homeFragment && AppPreferences.INSTANCE.getPrefModel().isLogin()) sendPushToken();
        });
    }

    /** A tapped push (FirebaseMessagingService's createIntent) while the app runs. */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pushIntent = intent;
        openPush();
    }

    /**
     * Once the login flow has let the user in (home is on the back stack) a tapped push opens what it names, as the
     * notification list does: an order-status push its order's tracking, one naming a screen that screen (the link
     * names handleCtaButton knows). Before that it waits for home.
     */
    private void openPush() {
        if (pushIntent == null) return;
        try {
            navController.getBackStackEntry(R.id.homeFragment);
        } catch (IllegalArgumentException notYet) {
            return;
        }
        Intent push = pushIntent;
        pushIntent = null;
        String txnId = push.getStringExtra(getString(R.string.param_txtId));
        String navigation = push.getStringExtra("navigation");
        if (getString(R.string.order_status_noti_type).equals(push.getStringExtra("type")) && txnId != null && !txnId.isEmpty()) {
            Bundle args = new Bundle();
            args.putString("orderId", txnId);
            args.putString(getString(R.string.from), getString(R.string.param_order));
            navController.navigate(R.id.trackMyOrderFragment, args);
        } else if (navigation != null && !navigation.isEmpty()) {
            handleCtaButton(new CtaButton(null, navigation, null));
        }
    }

    /** `by activityViewModels()` without a factory gets the Dagger one; a ViewModel it has no creator for (androidx's own, such as BiometricPrompt's) the activity's usual one. */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory own = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                try {
                    return daggerViewModelFactory.create(modelClass);
                } catch (IllegalArgumentException unknown) {
                    return own.create(modelClass, extras);
                }
            }
        };
    }

    public NavController getNavController() {
        return navController;
    }

    public NavHostFragment getNavHostFragment() {
        return navHostFragment;
    }

    public void onSplashFinished() {
    }

    public void setLocationPermissionDelegate(LocationPermissionDelegate delegate) {
        locationPermissionDelegate = delegate;
    }

    public void setCameraPermissionDelegate(CameraPermissionDelegate delegate) {
        cameraPermissionDelegate = delegate;
    }

    public void setContactPermissionDelegate(ContactPermissionDelegate delegate) {
        contactPermissionDelegate = delegate;
    }

    public void setBluetoothPermissionDelegate(BluetoothConnectPermissionDelegate delegate) {
        bluetoothPermissionDelegate = delegate;
    }

    /** Tells the delegate of the first permission asked whether it was granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0) return;
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (permissions[0]) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                if (locationPermissionDelegate != null) locationPermissionDelegate.onLocationPermissionResult(granted);
                break;
            case Manifest.permission.CAMERA:
                if (cameraPermissionDelegate != null) cameraPermissionDelegate.onCameraPermissionResult(granted);
                break;
            case Manifest.permission.READ_CONTACTS:
                if (contactPermissionDelegate != null) contactPermissionDelegate.onContactPermissionResult(granted);
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
                if (bluetoothPermissionDelegate != null) bluetoothPermissionDelegate.onBluetoothPermissionResult(granted);
                break;
        }
    }

    /** The payment gateway; its events go to the screen set by setPaymentCallBacks. */
    public HyperServices getHyperServices() {
        if (hyperServices == null || !hyperServices.isInitialised()) restartHyperServices();
        return hyperServices;
    }

    public void restartHyperServices() {
        if (hyperServices != null) hyperServices.terminate();
        hyperServices = new HyperServices(this);
        hyperServices.initiate(new JSONObject(), new HyperPaymentsCallbackAdapter() {
            @Override
            public void onEvent(JSONObject data, JuspayResponseHandler handler) {
                if (paymentCallBacks != null) paymentCallBacks.onPaymentEvent(data);
            }
        });
    }

    public void setPaymentCallBacks(PaymentCallBacks paymentCallBacks) {
        this.paymentCallBacks = paymentCallBacks;
    }

    /** The device's last known location, or null without the location permission or a fix. */
    public android.location.Location getLastLocation() {
        return com.evnemex.app.core.location.LocationHelper.INSTANCE.getLastKnownLocation(this, this);
    }

    public void setHasCartItems(boolean hasCartItems) {
        this.hasCartItems = hasCartItems;
    }

    /** The screen now showing (the cart reports CART_SCREEN), read by analytics and back handling. */
    private String screenName = "";

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** The session ended on the server (a refused token refresh): log out as the Account tab's Log out does, tell the user, and show the welcome screen alone. */
    public void showForceLogout(boolean show, String message) {
        if (!show) return;
        PrefModel pref = AppPreferences.INSTANCE.getPrefModel();
        pref.setLogin(false);
        AppPreferences.INSTANCE.savePrefModel(pref);
        AppPreferences.INSTANCE.clearPreferences();
        ProfileViewModel account = new ViewModelProvider(this).get(ProfileViewModel.class);
        account.observeClearCohortContent();
        account.observeClearCoupons();
        account.observeClearCart();
        account.observeClearCohortBanners();
        account.observeClearCards();
        account.observeClearEvents();
        account.observeClearAddresses();
        account.observeClearLoginData();
        AppUtils.INSTANCE.clearWelcomeState(this);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        navController.navigate(R.id.welcomeScreenFragment, null, new NavOptions.Builder().setPopUpTo(navController.getGraph().getId(), true).build());
    }

    @Override
    public void onClose() {
        binding.appBar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onOpen() {
        binding.appBar.getRoot().setVisibility(View.VISIBLE);
    }

    /** Shared one-shot flags the menu, cart and pay screens set and read. */
    public static class Flags {
        private boolean set;
        private boolean refreshMenu;
        private boolean enabled;
        private boolean navigateToCart;
        private boolean navigateToMenu;

        public boolean isSet() {
            return set;
        }

        public void setFlag(boolean flag) {
            set = flag;
        }

        public boolean getRefreshMenuFlag() {
            return refreshMenu;
        }

        public boolean isRefreshMenu() {
            return refreshMenu;
        }

        public void setRefreshMenu(boolean refreshMenu) {
            this.refreshMenu = refreshMenu;
        }

        /** Set once the pay screen has shown its in-app messages. */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setNavigateToCart(boolean navigateToCart) {
            this.navigateToCart = navigateToCart;
        }

        public void setNavigateToMenu(boolean navigateToMenu) {
            this.navigateToMenu = navigateToMenu;
        }
    }

    public static void setFlag(boolean flag) {
        flags.setFlag(flag);
    }

    public static void setNavigationFlag(boolean flag) {
        navigationFlag = flag;
    }

    public static boolean hasSelectedStore() {
        String store = AppPreferences.INSTANCE.getPrefModel().getCachedStore();
        return store != null && !store.isEmpty();
    }

    public static boolean shouldSkipWifiDialog() {
        return skipWifiDialog;
    }

    public static void setSkipWifiDialog(boolean skip) {
        skipWifiDialog = skip;
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    /** Cache-backed (TSBApplication.cache) source for the shared player, over httpDataSourceFactory. */
    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }

    public void setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DataSource.Factory getHttpDataSourceFactory() {
        return httpDataSourceFactory;
    }

    public void setHttpDataSourceFactory(DataSource.Factory httpDataSourceFactory) {
        this.httpDataSourceFactory = httpDataSourceFactory;
    }

    /** Stops and drops the shared player; the next video card builds a new one. */
    public void resetSource() {
        if (exoPlayer == null) return;
        exoPlayer.release();
        exoPlayer = null;
        if (playerView != null) playerView.setPlayer(null);
    }

    /** Marks the home screen for reloading the next time it shows. */
    public void setRefreshRequired(boolean required) {
        PrefModel pref = AppPreferences.INSTANCE.getPrefModel();
        pref.setHomeRefreshRequired(required);
        AppPreferences.INSTANCE.savePrefModel(pref);
    }

    public void resetSessionFlags() {
        isFromReorder = false;
        isMenuRefreshRequired = false;
        flags.setFlag(false);
        flags.setRefreshMenu(false);
    }

    public void showHomeScreen() {
        navController.navigate(R.id.homeFragment);
        onOpen();
    }

    public void refreshBottomTabs() {
        binding.appBar.bottomNavBar.setupWithNavController(navController);
    }

    /** True when the activity was opened by a link: a cart from a dynamic link is fetched only then. */
    public boolean canHandleDeepLink() {
        return getIntent().getData() != null;
    }

    /** The activity shows no loader of its own; screens call this as they leave a payment. */
    public void hideLoader() {
    }

    /** Nothing at the activity level follows from the account row; the screen's ViewModel acts. */
    public void onAccountAction() {
    }

    /** Fetches the user's profile again and hands the answer (or the failure) to the callback. */
    public void refreshData(ServiceCallback callback) {
        NetworkModule m = new NetworkModule();
        ProfileModule p = new ProfileModule();
        p.provideProfileRepo(p.provideProfileRemoteApi(m.provideRetrofit(m.provideGson(), m.provideOkHttpClient(m.provideLoggingInterceptor()))))
                .fetchProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResponse, callback::onFailure);
    }

    public void refreshProfile(ServiceCallback callback) {
        refreshData(callback);
    }

    /** Refreshes the user's details, then runs onDone. */
    public void fetchUserDetails(Runnable onDone, boolean refresh) {
        refreshData(new ServiceCallback() {
            @Override
            public void onResponse(retrofit2.Response<?> response) {
                onDone.run();
            }

            @Override
            public void onFailure(Throwable t) {
                onDone.run();
            }
        });
    }

    /** Stores the device's push token for the next sign-in; a logged-in user's goes to the server too. */
    public void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            PrefModel pref = AppPreferences.INSTANCE.getPrefModel();
            pref.setDeviceToken(token);
            AppPreferences.INSTANCE.savePrefModel(pref);
            if (pref.isLogin()) sendPushToken();
        });
    }

    /** Sends the stored push token for the logged-in user (on reaching home and when a new token arrives). */
    public void sendPushToken() {
        new ViewModelProvider(this).get(HomeViewModel.class).sendDeviceToken();
    }

    /** The fix from the last updateLocation, else the device's last known one. */
    public Location getCurrentLocation() {
        return currentLocation != null ? currentLocation : getLastLocation();
    }

    /** Takes the device's newest fix as the current location. */
    public void updateLocation(boolean fetch, boolean checkDistance) {
        currentLocation = getLastLocation();
    }

    /** No periodic distance check runs in this build, so there is nothing to stop. */
    public void stopDistanceCheck() {
    }

    /** The store finder hears the answer of the location settings dialog it opened. */
    public void setFindStoreFragment(Fragment fragment) {
        if (fragment instanceof LocationPermissionDelegate) locationPermissionDelegate = (LocationPermissionDelegate) fragment;
    }

    private static final int SMS_CONSENT_REQUEST = 2001;
    private com.evnemex.app.core.utils.sms.SmsBroadcastReceiver smsReceiver;
    private com.evnemex.app.core.utils.sms.SmsReceiverDelegate smsDelegate;

    /** OTP screens: asks the SMS User Consent API for the next code message; its six digits reach the delegate. */
    public void startSmsRetrieval(com.evnemex.app.core.utils.sms.SmsReceiverDelegate delegate) {
        smsDelegate = delegate;
        smsReceiver = new com.evnemex.app.core.utils.sms.SmsBroadcastReceiver();
        smsReceiver.smsBroadcastReceiverListener = new com.evnemex.app.core.utils.sms.SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override public void onConsentIntent(Intent consentIntent) { if (consentIntent != null) startActivityForResult(consentIntent, SMS_CONSENT_REQUEST); }
            @Override public void onTimeout() { }
        };
        androidx.core.content.ContextCompat.registerReceiver(this, smsReceiver, new android.content.IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION), com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION, null, androidx.core.content.ContextCompat.RECEIVER_EXPORTED);
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsUserConsent(null);
    }

    public void unregisterSmsReceiver() {
        if (smsReceiver != null) unregisterReceiver(smsReceiver);
        smsReceiver = null;
    }

    /** Location switch turned on from the settings dialog: go on to the permission; refused: the delegate hears false. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == RESULT_OK && smsDelegate != null && data != null) {
            java.util.regex.Matcher code = java.util.regex.Pattern.compile("\\d{6}").matcher(String.valueOf(data.getStringExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE)));
            if (code.find()) smsDelegate.onOtpReceived(code.group());
        }
        if (requestCode != LocationHelper.LOCATION_SETTINGS_REQUEST_CODE || locationPermissionDelegate == null) return;
        if (resultCode == RESULT_OK) LocationHelper.INSTANCE.requestLocationPermission(this, locationPermissionDelegate);
        else locationPermissionDelegate.onLocationPermissionResult(false);
    }

    /** Codes: 100 location, 102 and 108 camera, 107 contacts, 111 Bluetooth; the answer reaches the matching delegate. */
    public void requestPermissionByCode(int code) {
        String[] permissions = code == 100 ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                : code == 107 ? new String[]{Manifest.permission.READ_CONTACTS}
                : code == 111 ? new String[]{Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.CAMERA};
        requestPermissions(permissions, code);
    }

    public void requestAppPermission(int code) {
        requestPermissionByCode(code);
    }

    public void checkPermission(int code) {
        requestPermissionByCode(code);
    }

    /** Once the user has closed the app's location dialog (TSBApplication.isLocationDialogClosed) the dialog delegate hears at once, with no prompt. */
    public void requestLocationPermission(int code) {
        if (TSBApplication.isLocationDialogClosed && locationDialogDelegate != null) locationDialogDelegate.onLocationDialogResult(true);
        else requestPermissionByCode(code);
    }

    public void setLocationDialogDelegate(PermissionUtil.OnLocationCustomDialogDelegate delegate) {
        locationDialogDelegate = delegate;
    }

    public void setLocationCustomDialogDelegate(PermissionUtil.OnLocationCustomDialogDelegate delegate) {
        locationDialogDelegate = delegate;
    }

    /** Tells the listener when the soft keyboard opens or closes (the visible frame shrinks by over 15%). */
    public void registerKeyboardListener(KeyBoardOpenCloseListener listener) {
        removeLayoutListener();
        View root = binding.getRoot();
        boolean[] open = {false};
        layoutListener = () -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = root.getRootView().getHeight();
            boolean nowOpen = height - frame.bottom > height * 0.15;
            if (nowOpen == open[0]) return;
            open[0] = nowOpen;
            if (nowOpen) listener.onKeyboardOpen();
            else listener.onKeyboardClose();
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        if (layoutListener != null) binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
    }

    /** Links CTAs elsewhere than the gift screen (callers drop those) to their screens; a link's case does not count ("MENU" is "Menu"). */
    public void handleCtaButton(CtaButton cta) {
        String link = cta.getLinkTo() == null ? "" : cta.getLinkTo().toLowerCase(java.util.Locale.ROOT);
        if (link.contains("menu")) navController.navigate(R.id.menuFragment);
        else if (link.contains("pay")) binding.appBar.bottomNavBar.openPay(navController);
        else if (link.contains("global search")) navController.navigate(R.id.searchFragment);
        else if (link.contains("dashboard")) navController.navigate(R.id.homeFragment);
        else if (link.contains("stores")) navController.navigate(R.id.findStoreFragment);
        else if (link.contains("profile")) navController.navigate(R.id.accountScreenFragment);
        else if (link.contains("external link")) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getLinkToValue())));
    }

    /** Biometric sign-in: an AES key in the Android key store under the alias the settings screen gives. */
    public void generateSecretKey(KeyGenParameterSpec spec) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(spec);
        generator.generateKey();
    }

    /** The biometric key, or null before generateSecretKey. */
    public SecretKey getSecretKey() throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey("BIOMETRIC_SECURITY", null);
    }

    public Cipher getCipher() throws GeneralSecurityException {
        return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    }

    /** Before Android 12 the installed Wi-Fi profile is not confirmed: look for it every DELAY_CONSTANT ms until found. */
    public void connectWifiLegacy() {
        scheduleInactivityCheck();
    }

    public void scheduleInactivityCheck() {
        handlerLazy.getValue().postDelayed(ciscoCheck, DELAY_CONSTANT);
    }

    public void cancelInactivityCheck() {
        stopCiscoCheck();
    }

    public void stopCiscoCheck() {
        handlerLazy.getValue().removeCallbacks(ciscoCheck);
    }

    public void handleWifiConnectError() {
        Toast.makeText(this, R.string.default_error, Toast.LENGTH_LONG).show();
    }
}
