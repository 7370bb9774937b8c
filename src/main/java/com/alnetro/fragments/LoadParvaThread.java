package com.alnetro.fragments;

import com.alnetro.core.AppState;
import com.alnetro.core.CrashHandler;
import com.alnetro.database.FavouriteDao;

/**
 * Loads the parva list off the UI thread; the language picks the query. The grid is then updated
 * by a runnable passed to runOnUiThread.
 */
class LoadParvaThread extends Thread {
	final ParvaFragment fragment;
	
	LoadParvaThread(ParvaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
	try
	{
		if(AppState.language.equals("english"))
			fragment.parvaList=FavouriteDao.getParvasByChapter();
		else
			fragment.parvaList=FavouriteDao.getSanskritParvasByBook();
		// Both static lists point to the same new list, so the grid starts unfiltered.
		ParvaFragment.filteredList = fragment.parvaList;
		ParvaFragment.allParvas = ParvaFragment.filteredList;
		fragment.getActivity().runOnUiThread(new UpdateParvaGridRunnable(this));
	}
	catch(Exception ex)
	{
		// A failed load is only logged and no adapter is set.
		CrashHandler.logException(ex);
	}

	}
}
