/*
 * Shows favorite videos under a spinner of playlists, in a list or a 2-, 3- or 4-column grid
 * chosen from Indo_BaseActivity.layout. Playlist names come from the content provider, with an
 * all-videos entry first, and PlaylistSpinnerListener loads the matching favorites into gridView.
 * Toolbar buttons open reorder, rename and delete dialogs whose listener classes run the database
 * work on new threads. The rename task then broadcasts ACTION_UPDATE_MAIN_FAVORITE, which
 * updateReceiver receives between onCreate and onDestroy. When AppFlags.enabled is set, an
 * interstitial ad is also loaded with the first ad config.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import pririrex.saxxvideo.sxvideoplayer.AppFlags;
import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.CategoryAdapter;
import pririrex.saxxvideo.sxvideoplayer.adapter.DragCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.adapter.FavoriteCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import pririrex.saxxvideo.sxvideoplayer.dragsortlist.DragSortListView;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

import java.util.ArrayList;

public class FavoriteFragment extends BaseFragment {

    protected static int favoriteAllHash = "FavoriteAll".hashCode();
    private Spinner playlistSpinner;
    /**
     * Typed as AbsListView so the same code drives both the list layout and the grid layouts; it
     * is set in onCreateView before initViews attaches its click listener.
     */
    AbsListView gridView;
    private ArrayAdapter<String> playlistAdapter;
    /**
     * Replaced with a new adapter on each spinner selection; it stays null until the first
     * selection, which showDragDialog checks for.
     */
    FavoriteCursorAdapter videoAdapter;
    /**
     * Set by PlaylistSpinnerListener to the chosen playlist's name, or to a marker string for the
     * all-videos entry; the rename and delete dialogs and FavoriteUpdateTask read it.
     */
    String playlistName;
    /**
     * Package-visible so PlaylistSpinnerListener can hide rename and delete for the all-videos
     * entry.
     */
    ImageView renameButton;
    ImageView deleteButton;
    private ImageView dragButton;
    private IntentFilter updateFilter = new IntentFilter("ACTION_UPDATE_MAIN_FAVORITE");
    /**
     * Registered with updateFilter, so it receives the ACTION_UPDATE_MAIN_FAVORITE broadcasts sent
     * by the rename task.
     */
    private BroadcastReceiver updateReceiver = new PlaylistUpdateReceiver(this);

    InterstitialAd interstitialAd;
    com.kaopiz.kprogresshud.KProgressHUD progressDialog;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity rather than the view, so updates arrive for the fragment's
        // whole lifetime; onDestroy unregisters it, and the two calls must stay paired.
        getActivity().registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Must be found before initViews runs, because initViews sets its item click listener and
        // starts loading through loadPlaylists.
        gridView = rootView.findViewById(R.id.grid);
        initViews(rootView);

        interstitialAd = new InterstitialAd(getActivity());
        // Any exception here is caught so the view is still returned, only without an ad; for
        // example, an empty adConfigs list makes get(0) throw.
        try {
            if (AppFlags.enabled) {
                // The ad unit id must be set before loadAd is called.
                interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new FavoritesAdListener(this));
            }
        } catch (Exception e) {
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    final void showRenameDialog() {

        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);

        View rootView = inflater.inflate(R.layout.neno_edit_video, null);

        EditText titleEdit = rootView.findViewById(R.id.titleEdit);
        titleEdit.setText(playlistName);
        // Places the cursor after the current name; playlistName must not be null here, or
        // length() throws.
        titleEdit.setSelection(playlistName.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_edit_playlist);
        builder.setPositiveButton(R.string.ok, new RenameClickListener(this,
                titleEdit, activity));
        builder.setNegativeButton(R.string.cancel, new RenameCancelClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setView(rootView);
        dialog.show();

        // The buttons only exist once the dialog is shown, and getButton returns null before that,
        // so the colors are set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * layout 0 to 3 picks the list or the 2-, 3- or 4-column grid layout. Any other value falls
     * back to the list layout.
     */
    private int getLayoutId() {
        int layoutId = R.layout.indo_fragment_favorite_list;
        switch (Indo_BaseActivity.layout) {
            case 0:
                layoutId = R.layout.indo_fragment_favorite_list;
                break;
            case 1:
                layoutId = R.layout.indo_fragment_favorite_grid_2;
                break;
            case 2:
                layoutId = R.layout.indo_fragment_favorite_grid_3;
                break;
            case 3:
                layoutId = R.layout.indo_fragment_favorite_grid_4;
                break;
        }
        return layoutId;
    }

    final void loadPlaylists() {

        ArrayList<String> playlists = new ArrayList<>();
        String[] columns = {"playlist_name"};
        // Added first so that spinner position 0 always means all videos, which
        // PlaylistSpinnerListener relies on.
        playlists.add(getString(R.string.all_videos));
        Cursor c = getActivity().getContentResolver().query(MyProvider.PLAYLIST_URI,
                columns, null, null, null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    int nameColumn = c.getColumnIndex("playlist_name");
                    String name = c.getString(nameColumn);
                    playlists.add(name);
                } while (c.moveToNext());
            }
            c.close();
        }
        playlistAdapter = new CategoryAdapter(getActivity(), playlists.toArray(new String[0]),
                CategoryAdapter.CategoryMode.FAVORITE);
        playlistAdapter.setDropDownViewResource(R.layout.indo_simple_spinner_dropdown_item);
        playlistSpinner.setAdapter(playlistAdapter);

        // Set before setSelection so that restoring the saved position loads the matching
        // favorites.
        playlistSpinner.setOnItemSelectedListener(new PlaylistSpinnerListener(this));
        int selectItem = AppUtils.loadPref(getActivity(), "SPINNER_POSITION_FAVORITE", 0);
        // The saved position can point past the end if playlists were deleted after it was saved.
        // For example, with a saved 3 and only all videos plus one playlist (count 2), the spinner
        // falls back to 0.
        if (selectItem < playlistAdapter.getCount()) {
            playlistSpinner.setSelection(selectItem);
        } else {
            playlistSpinner.setSelection(0);
        }
    }

    final void showDeletePlaylistDialog() {
        // Returns on a null or empty name. The all-videos marker is not empty, but the delete
        // button is hidden for that entry.
        if (TextUtils.isEmpty(playlistName)) {
            return;
        }

        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);

        View rootView = inflater.inflate(R.layout.neno_dialog_remove_playlist, null);
        // Passed to the OK listener, which reads its state only when OK is pressed.
        CheckBox check = rootView.findViewById(R.id.checkboxIsRemoveItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.dialog_delete_playlist_body) + " "
                + playlistName + " ?");
        builder.setPositiveButton(R.string.ok, new DeletePlaylistClickListener(this,
                check, activity));
        builder.setNegativeButton(R.string.cancel, new DismissClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setView(rootView);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));
    }

    final void showDragDialog() {

        FragmentActivity activity = getActivity();
        // There is nothing to reorder until a spinner selection has created the adapter and given
        // it a cursor.
        if (videoAdapter == null) {
            return;
        }
        Cursor c = videoAdapter.getCursor();
        if (c == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);

        View rootView = inflater.inflate(R.layout.neno_fragment_list_drag, null);
        String[] columns = {"track_name"};
        int[] to = {R.id.title};
        // Built on the same cursor the grid shows, with track_name mapped to the row title.
        DragCursorAdapter dragCursorAdapter = new DragCursorAdapter(activity,
                R.layout.indo_row_video_drag, c, columns, to, 0);

        DragSortListView list = rootView.findViewById(R.id.grid);
        list.setAdapter(dragCursorAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The confirm listener receives the drag adapter, whose rows the user can rearrange in the
        // DragSortListView.
        builder.setPositiveButton(R.string.ok, new FavoriteConfirmListener(this,
                dragCursorAdapter, activity));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.setView(rootView);
        dialog.show();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ffffff"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#ffffff"));
    }

    protected void initViews(View rootView) {
        playlistSpinner = rootView.findViewById(R.id.spinnerPlaylist);
        // One listener instance serves all three buttons.
        FavoriteActionListener editPlaylist = new FavoriteActionListener(this);
        dragButton = rootView.findViewById(R.id.favoriteDrag);
        renameButton = rootView.findViewById(R.id.favoriteRename);
        deleteButton = rootView.findViewById(R.id.favoriteDelete);

        dragButton.setOnClickListener(editPlaylist);
        renameButton.setOnClickListener(editPlaylist);
        deleteButton.setOnClickListener(editPlaylist);

        gridView.setOnItemClickListener(new FavoriteItemClickListener(this));

        // Runs last because it needs playlistSpinner, and the selection it restores uses gridView
        // and the rename and delete buttons.
        loadPlaylists();
    }

}
