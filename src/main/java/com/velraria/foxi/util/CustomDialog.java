/*
 * Wraps an AlertDialog built by getInstance, so that both buttons report through one
 * IActionOKCancel listener together with the caller's requestCode. This lets one screen share a
 * single listener across several dialogs. The short getInstance fills in the button labels from
 * the ID_OK and ID_CANCEL strings.
 */
package com.velraria.foxi.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velraria.foxi.R;

/**
 * Confirm or notice dialog. OK calls listener.onActionOk(requestCode) and the cancel button
 * listener.onActionCancel(requestCode); OK_ONLY shows the OK button alone.
 */
public class CustomDialog {

	public enum DIALOG_TYPE {
		OK_ONLY, OK_CANCEL
	}

	private final AlertDialog dialog;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private CustomDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}

	public static CustomDialog getInstance(Context context, final IActionOKCancel listener,
			String message, String okText, String cancelText, DIALOG_TYPE type,
			final int requestCode) {
		// The positive button is added for both types.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onActionOk(requestCode);
					}
				});
		// For OK_ONLY no negative button is set, so cancelText goes unused. No cancel listener is
		// set for either type, so a back-press cancel calls neither listener method.
		if (type == DIALOG_TYPE.OK_CANCEL) {
			builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onActionCancel(requestCode);
				}
			});
		}
		return new CustomDialog(builder.create());
	}

	public static CustomDialog getInstance(Context context, IActionOKCancel listener,
			String message, DIALOG_TYPE type, int requestCode) {
		return getInstance(context, listener, message, context.getString(R.string.ID_OK),
				context.getString(R.string.ID_CANCEL), type, requestCode);
	}

	public void setCancellable(boolean cancellable) {
		dialog.setCancelable(cancellable);
	}

	public void show() {
		dialog.show();
	}
}
