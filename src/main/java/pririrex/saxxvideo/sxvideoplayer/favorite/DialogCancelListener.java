/*
 * Cancel button of SearchFragment's voice-results dialog: it only dismisses the dialog, leaving
 * the search box and results as they were.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.DialogInterface;

class DialogCancelListener
  implements DialogInterface.OnClickListener
{
    final SearchFragment searchFragment;

    DialogCancelListener(SearchFragment searchfragment)
    {
        searchFragment = searchfragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
