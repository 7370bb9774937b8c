package com.alnetro.fragments;

import android.view.View;

import com.alnetro.core.StringUtils;

class ClearSearchClickListener implements View.OnClickListener {
	
	final ParvaFragment fragment;
	
	ClearSearchClickListener(ParvaFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Blank text is left alone, so clearing an empty field does not run the filter again.
		if(!StringUtils.isBlank(fragment.searchField.getText().toString()))
			fragment.searchField.setText("");
	}
}
