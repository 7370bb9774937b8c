package com.alnetro.mahabharata;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alnetro.adapter.DrawerMenuAdapter;
import com.alnetro.core.AppState;
import com.alnetro.core.AppStorage;
import com.alnetro.core.DialogUtils;
import com.alnetro.core.NetworkUtils;
import com.alnetro.fragments.AboutFragment;
import com.alnetro.fragments.ChapterFragment;
import com.alnetro.fragments.FavouriteFragment;
import com.alnetro.fragments.HomeFragment;
import com.alnetro.fragments.LanguageChoiceFragment;
import com.alnetro.fragments.ParvaFragment;
import com.alnetro.fragments.ParvaPagerFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Main screen with a drawer and a content frame switched by showSection. Ads are created only if
 * the network was available when the activity was created.
 */
public class WelcomeViewActivity extends FragmentActivity {
 
    public android.support.v4.app.ActionBarDrawerToggle drawerToggle;

    private ListView drawerListView;
    AdView bannerAd;
    Window window;
    
    InterstitialAd interstitialAd;
    
    /**
     * Builds a fresh ad request. WelcomeAdListener calls this again to request the next
     * interstitial.
     */
    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    void initBannerAd() {
    	bannerAd = new AdView(this);
    	
    	bannerAd.setAdSize(AdSize.SMART_BANNER);
    	bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
    	((LinearLayout)findViewById(R.id.parentAdLayout)).addView(bannerAd);
    	
    	bannerAd.loadAd(new AdRequest.Builder().build());
    }
    
    FragmentManager fragmentManager;
    public DrawerLayout drawerLayout;
    
    boolean exitPressedOnce = false;
    boolean adShown = false;
    
    public void closeDrawer() {
    	if(drawerLayout.isDrawerOpen(Gravity.START))
    		drawerLayout.closeDrawer(Gravity.START);
    }
    
    /**
     * Sections: 0 language choice, 1 home, 2 chapters, 3 parva, 4 parva pager, 5 about, 6
     * favourites. Any other position is recorded but shows no fragment.
     */
    public void showSection(int position, boolean resetBackStack) {
    	// About and Favourites are not reopened while already shown, so repeated taps do not stack
    	// copies.
    	if((AppState.selectedPosition == 5 && position == 5) || (AppState.selectedPosition == 6 && position == 6))
    		return;
        Fragment fragment = null;
        // Recorded before the switch. ParvaFragment also sets this to 3 when it is shown.
        AppState.selectedPosition = position;
        switch (position) {
            case 0:
            	fragment = new LanguageChoiceFragment();
            	break;
            case 1:
                {
                	// Home unlocks the drawer and turns the action bar up affordance back on.
                	drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                	drawerToggle.setDrawerIndicatorEnabled(true);
                    getActionBar().setDisplayHomeAsUpEnabled(true);
                    fragment = new HomeFragment();
                }
                break;
            case 2:
            	fragment = new ChapterFragment();
                break;
            case 3:
                fragment = new ParvaFragment();
                break;
            case 4:
            	fragment = new ParvaPagerFragment();
                break;
            case 5:
            	fragment = new AboutFragment();
                break;
            case 6:
            	fragment = new FavouriteFragment();
                break;
        }

        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(R.id.frame_container, fragment);
            if(!(fragment instanceof LanguageChoiceFragment))
            	transaction.addToBackStack(String.valueOf(fragment.getId()));
            transaction.commit();
        }
    }

	@TargetApi(21)
	void applyStatusBarColor() {
		// Same API 21 requirement as the splash screen, but uses the dull theme colour.
		if(AppStorage.SDK_VERSION >= 21)
		{
			window = getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// finally change the color
			window.setStatusBarColor(getResources().getColor(R.color.theme_color_dull));
		}
	}
	
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }
    
    public void shareBook(String title) {
    	Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
		// The body is the book text formatted with the title, followed by the download line
		// formatted with the package name.
		shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_book_app_body), title) + " " + String.format(getString(R.string.download_app_body), getPackageName()));
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
	}
	
	void shareApp() {
		Intent shareIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
		.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.share_app_title));
		shareIntent
		.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_body) + " " + String.format(getString(R.string.download_app_body),getPackageName()));
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
		
	}
	
	void rateApp() {
		// Call google play
		Intent goToMarket = new Intent(Intent.ACTION_VIEW)
		.setData(Uri.parse("market://details?id="
				+ this.getPackageName()));
		startActivity(goToMarket);
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	if(drawerLayout.isDrawerOpen(Gravity.START))
    		drawerLayout.closeDrawer(Gravity.START);
        if (drawerToggle.onOptionsItemSelected(item)) {
          return true;
        }
        // Handle action buttons
        switch(item.getItemId()) {
	        case R.id.action_share:
	            shareApp();
	            break;
	        case R.id.action_rate_app:
	            rateApp();
	            break;
	        case R.id.action_contact_us:
	            DialogUtils.showContactDialog(this, false, getString(R.string.menu_contact_us));
	            break;
	        // The home button is consumed here with no further action.
	        case android.R.id.home:
	        		result = true;
	        	break;
	        case R.id.menu_favorites:
	        	showSection(6, true);
	            break;        
	        case R.id.action_about:
	        	showSection(5, true);
	            break;
	        default:
	            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
    void initInterstitialAd() {
    	interstitialAd = new InterstitialAd(this);
    	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
    	loadInterstitialAd();
    	interstitialAd.setAdListener(new WelcomeAdListener(this));
    }   

    public void showInterstitialAd() {
    	// the ad is only created when the network was available at startup
    	if(NetworkUtils.isNetworkAvailable(this) && interstitialAd != null) {
    		if(interstitialAd.isLoaded())
    			interstitialAd.show();
    	}
    }
    
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // HTML markup makes the title white and bold.
        setTitle(Html.fromHtml("<font color=\"#FFFFFF\"><b>Mahabharata</b></font>"));
        setContentView(R.layout.activity_welcome_view);
        fragmentManager = getSupportFragmentManager();
        
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerListView = (ListView) findViewById(R.id.list_drawermenu);
 
        // InitThread fills SplashActivity.books before this activity starts.
        drawerListView.setAdapter(new DrawerMenuAdapter(this, SplashActivity.books));
        
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        
        applyStatusBarColor();
        
        // The network is checked only once. Without it neither ad is created and the ad layout is
        // set to GONE, so it takes no space.
        if(NetworkUtils.isNetworkAvailable(this))
        {
	        initBannerAd();
	        initInterstitialAd();
        }
        else
        	((LinearLayout)findViewById(R.id.parentAdLayout)).setVisibility(View.GONE);
        
        getActionBar().setHomeButtonEnabled(true);
 
        drawerToggle = new WelcomeDrawerToggle(this, this,
                drawerLayout,  R.drawable.ic_drawer, R.string.app_name, 
                R.string.app_name);
        
        drawerLayout.setDrawerListener(drawerToggle);

		homeLayout = (LinearLayout) findViewById(R.id.homelayout);
		homeLayout.setOnClickListener(new HomeClickListener(this));
        
        // Only on a fresh start; after recreation the fragment manager restores the shown
        // fragment.
        if (savedInstanceState == null) {
            showSection(0, false);
        }
    }
    
    @Override
    public void onBackPressed() {
    	if (drawerLayout.isDrawerOpen(Gravity.START))
    		drawerLayout.closeDrawer(Gravity.START);
    	else if(AppState.selectedPosition == 0 || getSupportFragmentManager().getBackStackEntryCount() <= 0) {
	    		if(exitPressedOnce)
	    			super.onBackPressed();
	    		else
	    		{
	    			exitPressedOnce = true;
	    			Toast.makeText(this, R.string.exit_on_back_caption, Toast.LENGTH_SHORT).show();
	    			// ExitFlagResetter clears the flag after 3000 ms, so a later single press
	    			// shows the hint again.
	    			new Handler().postDelayed(new ExitFlagResetter(this), 3000);
	    		}
	    	}
	    	else
	    		super.onBackPressed();
    }
 
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }    
    
    LinearLayout homeLayout;
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.global, menu);
        return true;
    }
 
    @Override
    public void onDestroy() {
    super.onDestroy();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    }
}
