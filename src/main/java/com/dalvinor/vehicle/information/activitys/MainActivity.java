/*
 * Hosts the search screen. onCreate sets up the toolbar, the navigation drawer and the ads, then
 * shows a SearchFragment whose arguments copy the "key" and "pos" extras from the launching
 * intent; CelebrityActivity, for example, sends 2 and a registration number. The drawer opens the
 * history or celebrity screens, the store page or a share action, and the back key shows a rate
 * dialog.
 */
package com.dalvinor.vehicle.information.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import app.ui.search.SearchFragment;
import com.dalvinor.vehicle.information.applications.AppActions;
import com.dalvinor.vehicle.information.applications.MApplication;
import com.dalvinor.vehicle.information.utils.AdvanceDrawerLayout;
import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private SearchFragment vehicleInfoFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MApplication application;
    public Toolbar toolbar;
    public AdvanceDrawerLayout drawerLayout;
    private NavigationView navigationView;
    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initToolbar must run before initDrawer, because the drawer toggle is bound to the
        // toolbar field, and before titleView is used below.
        initToolbar();
        initDrawer();

        application = (MApplication) getApplication();
        application.showAd(this, null, getString(R.string.test_banner_id), getString(R.string.test_fullpage_id));

        titleView.setText(getResources().getString(R.string.title));
        vehicleInfoFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        // A launch without extras gives "key" 0 and a null "pos".
        bundle.putInt("key", getIntent().getIntExtra("key", 0));
        bundle.putString("pos", getIntent().getStringExtra("pos"));
        vehicleInfoFragment.setArguments(bundle);
        showFragment(vehicleInfoFragment, "VehicleInfoFragment");
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.tv_toolbarTitle);
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppUtils.fonts[2]);
        titleView.setTypeface(typeface);
    }


    private void initDrawer() {
        drawerLayout = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.setViewScale(Gravity.START, 0.9f);
        drawerLayout.setViewElevation(Gravity.START, 35);
        drawerLayout.setRadius(Gravity.START, 20);
    }

    /**
     * Each call replaces the frame's content and pushes the change onto the back stack under tag.
     * Since onBackPressed is overridden, the back key here never pops that stack.
     */
    public void showFragment(Fragment fragment, String tag) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes for every item, including ids the switch doesn't handle, and the
        // method returns true in all cases.
        drawerLayout.closeDrawer(Gravity.START);
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_history:
                intent = new Intent(this, SearchHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_trending:
                intent = new Intent(this, CelebrityActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_rate:
                AppActions.openPlayStore(this);
                break;
            case R.id.nav_share:
                AppActions.shareApp(this);
                break;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key neither pops fragments nor finishes
        // the activity by itself; what happens next is left to the rate dialog.
        AppActions.showRateDialog(this);
    }
}
