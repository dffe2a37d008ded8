/*
 * Reloads the favorites grid whenever the playlist spinner selection changes. Position 0 queries
 * every favorite row sorted by position_video; any other position filters by playlist_name and
 * sorts by position_playlist. The selection also sets the fragment's playlistName and shows rename
 * and delete only for real playlists. The position is saved so loadPlaylists can restore it.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.FavoriteCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

class PlaylistSpinnerListener implements AdapterView.OnItemSelectedListener {

    final FavoriteFragment fragment;

    PlaylistSpinnerListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = null;
        String[] from = {"track_name", "publishedAt"};
        int[] to = {R.id.title, R.id.titlePublishedAt};
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        String favoriteName = (String) parent.getItemAtPosition(position);

        // Example: picking "Rock" at position 2 queries with playlist_name = ? and the argument
        // "Rock"; the argument is bound rather than pasted into the SQL.
        if (position != 0) {
            selection = "playlist_name = ?";
            selectionArgs = new String[]{(String) parent.getItemAtPosition(position)};

            sortOrder = "position_playlist";

            fragment.playlistName = (String) parent.getItemAtPosition(position);
            fragment.renameButton.setVisibility(View.VISIBLE);
            fragment.deleteButton.setVisibility(View.VISIBLE);

        } else if (position == 0) {
            selection = null;
            selectionArgs = null;

            sortOrder = "position_video";

            // The adapter gets an empty name here instead of the localized all-videos label.
            favoriteName = "";
            // marker name for the "all videos" entry
            fragment.playlistName = "---xxvideo---";
            fragment.renameButton.setVisibility(View.GONE);
            fragment.deleteButton.setVisibility(View.GONE);
        }

        // A null projection asks the provider for all columns.
        c = fragment.getActivity().getContentResolver().query(MyProvider.FAVORITE_URI, null, selection,
                selectionArgs, sortOrder);

        // A new adapter is built on each selection, so the grid always shows the cursor for the
        // current choice; the previous adapter's cursor is closed.
        if (fragment.videoAdapter != null) fragment.videoAdapter.changeCursor(null);
        fragment.videoAdapter = new FavoriteCursorAdapter(fragment.getActivity(), R.layout.indo_row_video,
                c, from, to, favoriteName);

        fragment.gridView.setAdapter(fragment.videoAdapter);
        fragment.videoAdapter.notifyDataSetChanged();

        // Saved after the adapter is set, under the key that loadPlaylists reads on the next load.
        AppUtils.savePref(fragment.getActivity(), "SPINNER_POSITION_FAVORITE", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
