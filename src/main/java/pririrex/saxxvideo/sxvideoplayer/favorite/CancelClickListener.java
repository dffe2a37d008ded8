/*
 * Dialog button listener whose only action is to dismiss the dialog it was clicked in.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final FavoriteFragment fragment;

	CancelClickListener(FavoriteFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
