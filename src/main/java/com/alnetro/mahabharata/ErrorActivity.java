package com.alnetro.mahabharata;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by CrashHandler: tells that the app stopped and that a report was written.
 */
public class ErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error);
	}
}
