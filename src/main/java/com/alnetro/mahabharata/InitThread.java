package com.alnetro.mahabharata;

import android.content.Intent;

import com.alnetro.core.AppState;
import com.alnetro.core.CrashHandler;
import com.alnetro.database.DatabaseHelper;
import com.alnetro.database.FavouriteDao;

/**
 * Startup off the UI thread: sets the data path, opens the database, loads the books, then opens
 * the welcome screen.
 */
class InitThread extends Thread {
	final SplashActivity splashActivity;
	
	InitThread(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void run() {
		try
		{
			// set complete data path
			AppState.dataPath = splashActivity.getDatabasePath("DeviceData.db3").getParent() + "/";
			
			AppState.database = new DatabaseHelper(splashActivity.getApplicationContext());
			splashActivity.initDatabase();
			splashActivity.loadedBooks = FavouriteDao.getAllBooks();
			// Published statically before WelcomeViewActivity starts, because that activity reads
			// it in onCreate.
			SplashActivity.books = splashActivity.loadedBooks;
			// Keeps the splash visible for 2000 ms after loading finishes.
			sleep(2000);
			Intent i = new Intent(splashActivity, WelcomeViewActivity.class);
			splashActivity.startActivity(i);
			
			splashActivity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
			
			// Finished so Back on the welcome screen cannot return here.
			splashActivity.finish();
		}
		catch(Exception ex)
		{
			// Any failure is logged, then the error screen replaces the splash screen, whose Back
			// does nothing.
			CrashHandler.logException(ex);
			splashActivity.startActivity(new Intent(splashActivity, ErrorActivity.class));
			splashActivity.finish();
		}
	}
}
