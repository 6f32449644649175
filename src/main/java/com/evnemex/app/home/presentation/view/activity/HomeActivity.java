package com.evnemex.app.home.presentation.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.di.DaggerViewModelFactory;

import com.evnemex.app.R;
import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.core.common.callbacks.HideBottomNavigation;

/**
 * The launcher Activity: hosts the navigation graph (which starts at the splash) and the bottom
 * navigation. Getters in Java serve callers that write either `navController` or `getNavController()`.
 */
public class HomeActivity extends AppCompatActivity implements HideBottomNavigation {
    DaggerViewModelFactory daggerViewModelFactory;
    private NavHostFragment navHostFragment;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TSBApplication.homeActivity = this;
        TSBApplication.getAppContext().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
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

    // TODO(start): hide and show the bottom bar once activity_home holds it (ActivityHomeBinding.appBar).
    @Override
    public void onClose() {
    }

    @Override
    public void onOpen() {
    }
}
