package com.alnetro.mahabharata;

import io.fabric.sdk.android.Fabric;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alnetro.core.AppState;
import com.alnetro.core.AppStorage;
import com.alnetro.core.CrashHandler;
import com.alnetro.model.Book;
import com.crashlytics.android.Crashlytics;

import java.util.List;

/**
 * Start screen: installs the crash handler, then lets InitThread load the books and open the
 * welcome screen.
 */
public class SplashActivity extends Activity {
	
	List loadedBooks;
	
	/**
	 * Static so WelcomeViewActivity can read the books after this activity has finished.
	 */
	public static List<Book> books;
	
	Window window;
	
	/**
	 * Status bar colouring needs API 21, so older versions keep the default bar. The translucent
	 * flag is cleared because the colour does not apply while it is set.
	 */
	@TargetApi(21)
	void setTransparentStatusBar() {
		if(AppStorage.SDK_VERSION >= 21)
		{
			window = getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// finally change the color
			window.setStatusBarColor(getResources().getColor(R.color.theme_color));
		}
	}
	
	void initDatabase() {
		try
		{
			AppState.database.initialize();
		}
		catch(Exception ex)
		{
			CrashHandler.logException(ex);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Fabric.with(this, new Crashlytics());
		
		setContentView(R.layout.activity_splash);
		
		// Installed before InitThread starts, so exceptions that no code catches on any later
		// thread reach CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		
		Thread initThread = new InitThread(this);
		
		setTransparentStatusBar();
		
		initThread.start();
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	/**
	 * Left empty so Back does nothing while the splash is shown.
	 */
	@Override
	public void onBackPressed() {
		
	}
}
