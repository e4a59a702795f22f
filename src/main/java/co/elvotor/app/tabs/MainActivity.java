/*
 * The app's main activity. It sets the toolbar as the action bar and ties both the toolbar and the
 * bottom bar to the nav_host controller. It keeps itself in a static field for code that needs an
 * activity.
 */
package co.elvotor.app.tabs;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import co.elvotor.app.R;

import app.tasks.ListenerHub;

/**
 * The screen users open: a toolbar, the screens of the navigation graph, and a bottom bar with
 * one tab for the devices, the friends and the account.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Set on every onCreate and never cleared here, so it holds the newest instance created.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast needs nav_host in activity_main to be a NavHostFragment.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // The menu's items become top-level destinations, so the toolbar shows no up arrow on any
        // tab.
        AppBarConfiguration tabs = new AppBarConfiguration.Builder(bottomNavigationView.getMenu()).build();
        NavigationUI.setupWithNavController(toolbar, navController, tabs);
        // The bar follows the destination; a tab's selection runs through the hub's navigation kind.
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        // This replaces the item-selected listener that setupWithNavController installed just
        // above, so tab taps go to the listener built with the controller. The destination
        // listener still keeps the checked tab in step.
        bottomNavigationView.setOnItemSelectedListener(new A4.k_2(0, navController));
        ((MenuBuilder) bottomNavigationView.getMenu()).setCallback(new ListenerHub(0, bottomNavigationView));
    }
}
