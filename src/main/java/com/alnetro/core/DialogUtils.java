package com.alnetro.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alnetro.mahabharata.R;

/**
 * Dialogs opened from the menu.
 */
public class DialogUtils {

	/**
	 * Shows the contact address with a button that writes an e-mail to it and one that closes.
	 *
	 * @param finishOnClose whether closing the dialog also finishes the activity
	 */
	public static void showContactDialog(final Activity activity, final boolean finishOnClose, String title) {
		final String address = activity.getString(R.string.contact_email);
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(address)
				.setPositiveButton(R.string.send_email, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
					}
				})
				.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if(finishOnClose)
							activity.finish();
					}
				})
				.show();
	}
}
