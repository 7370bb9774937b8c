package com.alnetro.fragments;

import com.alnetro.adapter.ParvaGridAdapter;

class UpdateParvaGridRunnable implements Runnable {
	
	final LoadParvaThread loader;
	
	UpdateParvaGridRunnable(LoadParvaThread loader) {
		this.loader = loader;
	}
	
	@Override
	public void run() {
		// The adapter is set only when a list was loaded.
		if(ParvaFragment.filteredList!=null){
			loader.fragment.gridView.setSaveEnabled(false);
			// Search text typed while the list was loading applies to the new list.
			loader.fragment.filterParvas(loader.fragment.searchField.getText().toString());
			loader.fragment.gridView.setAdapter(new ParvaGridAdapter(loader.fragment));
		}
	}
}
