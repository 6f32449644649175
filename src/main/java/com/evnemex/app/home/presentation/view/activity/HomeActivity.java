package com.evnemex.app.home.presentation.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ActivityHomeBinding;
import app.di.DaggerViewModelFactory;
import in.juspay.hypersdk.core.HyperPaymentsCallbackAdapter;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.services.HyperServices;
import org.json.JSONObject;

import com.evnemex.app.R;
import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.core.common.callbacks.HideBottomNavigation;
import com.evnemex.app.core.common.callbacks.PaymentCallBacks;
import com.evnemex.app.core.permission.BluetoothConnectPermissionDelegate;
import com.evnemex.app.core.permission.CameraPermissionDelegate;
import com.evnemex.app.core.permission.ContactPermissionDelegate;
import com.evnemex.app.core.permission.LocationPermissionDelegate;

/**
 * The launcher Activity: hosts the navigation graph (which starts at the splash) and the bottom
 * navigation. Getters in Java serve callers that write either `navController` or `getNavController()`.
 */
public class HomeActivity extends AppCompatActivity implements HideBottomNavigation {
    DaggerViewModelFactory daggerViewModelFactory;
    private ActivityHomeBinding binding;
    private boolean hasCartItems;
    private NavHostFragment navHostFragment;
    private NavController navController;
    private LocationPermissionDelegate locationPermissionDelegate;
    private CameraPermissionDelegate cameraPermissionDelegate;
    private ContactPermissionDelegate contactPermissionDelegate;
    private BluetoothConnectPermissionDelegate bluetoothPermissionDelegate;
    private HyperServices hyperServices;
    private PaymentCallBacks paymentCallBacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TSBApplication.homeActivity = this;
        TSBApplication.getAppContext().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        binding.appBar.bottomNavBar.setupWithNavController(navController);
    }

    /** `by activityViewModels()` without a factory gets the Dagger one. */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return daggerViewModelFactory;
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

    /** The session ended on the server: tell the user and go back to the welcome screen. */
    public void showForceLogout(boolean show, String message) {
        if (!show) return;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        navController.navigate(R.id.welcomeScreenFragment);
    }

    @Override
    public void onClose() {
        binding.appBar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onOpen() {
        binding.appBar.getRoot().setVisibility(View.VISIBLE);
    }
}
