/*
 * Holds the bottom navigation view and a nested LinearTextBinding for the banner; the
 * ConstraintLayout root given to the constructor is not stored.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBottomNavBinding {
    public final BottomNavigationView bottomNavigation;
    public final LinearTextBinding bannerBinding;

    public MainBottomNavBinding(ConstraintLayout rootLayout, BottomNavigationView bottomNavigation,
                                LinearTextBinding bannerBinding) {
        this.bottomNavigation = bottomNavigation;
        this.bannerBinding = bannerBinding;
    }
}
