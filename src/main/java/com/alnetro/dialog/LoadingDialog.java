/*
 * Builds a plain dialog with no title bar whose content is the loading layout; the no-title
 * request comes first because window features must be requested before content is set.
 */
package com.alnetro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.alnetro.mahabharata.R;

/**
 * Shown while a page loads.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
	}
}
