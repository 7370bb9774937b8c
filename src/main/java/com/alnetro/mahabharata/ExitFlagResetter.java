package com.alnetro.mahabharata;

/**
 * Clears the double-back flag; it is posted 3000 ms after the first press.
 */
class ExitFlagResetter implements Runnable {
	final WelcomeViewActivity activity;
	
	ExitFlagResetter(WelcomeViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.exitPressedOnce=false;
	}
}
