/*
 * Playlist chooser: onCreate reads every playlist name from MyProvider.PLAYLIST_URI, and a tap on
 * one of them goes to choose. A name returned by Indo_MakePlaylistActivity is first inserted as a
 * playlist row and then goes to choose as well, so both paths end in the same place. Subclasses
 * can override choose to reuse the whole flow. addTrack is static so that Indo_MenuActivity can
 * add a track without this screen.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_app.MyApp;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

import java.util.ArrayList;

/**
 * Chooses a playlist for EXTRA_TRACK, or makes a new one through Indo_MakePlaylistActivity; the
 * track is added to the chosen playlist and played.
 */
public class Indo_MoveToPlaylistActivity extends Indo_BaseActivity {
    VideoItem track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_move_to_playlist);
        track = getIntent().getParcelableExtra("EXTRA_TRACK");

        // The list is final so the click listener can read it, and it keeps the adapter's order,
        // so a tapped position maps straight to a name.
        final ArrayList<String> playlists = new ArrayList<>();
        // The query has no selection and no sort order, so playlists appear in whatever order the
        // provider returns them.
        Cursor c = getContentResolver().query(MyProvider.PLAYLIST_URI, new String[]{"playlist_name"},
                null, null, null);
        // Column 0 is playlist_name, the only column requested.
        while (c.moveToNext()) {
            playlists.add(c.getString(0));
        }
        // The names are copied out before the cursor closes, so the list no longer depends on the
        // cursor.
        c.close();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, playlists));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(playlists.get(position));
            }
        });
        findViewById(R.id.newPlaylist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the code that onActivityResult checks for.
                startActivityForResult(new Intent(Indo_MoveToPlaylistActivity.this,
                        Indo_MakePlaylistActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled form returns no title, so only RESULT_OK is handled.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("EXTRA_ALBUM_TITLE");
            ContentValues values = new ContentValues();
            values.put("playlist_name", name);
            // The playlist row is inserted before choose, so the playlist already exists when the
            // track row naming it is added.
            getContentResolver().insert(MyProvider.PLAYLIST_URI, values);
            choose(name);
        }
    }

    /**
     * Adds the track to the playlist, records it in MyApp and plays it.
     */
    void choose(String playlist) {
        addTrack(this, track, playlist);
        // Only this class's choose records the track in MyApp and starts playback;
        // Indo_MoveToOtherPlaylistActivity returns the name instead.
        MyApp.getInstance().addVideo(track);
        AppUtils.playVideo(this, track, false);
        finish();
    }

    /**
     * Adds a row for the track to the playlist, after its other rows.
     */
    static void addTrack(Context context, VideoItem item, String playlist) {
        ContentValues values = new ContentValues();
        // These column names are the ones FavoriteCursorAdapter reads back when it shows a
        // playlist.
        values.put("track_id", item.getId());
        values.put("track_name", item.getTitle());
        values.put("stream", item.getPath());
        values.put("type", item.getType());
        values.put("channel_title", item.getBucketName());
        values.put("publishedAt", item.getDateAdded());
        values.put("playlist_name", playlist);
        // Both position columns take the current time in milliseconds, so a later add sorts after
        // earlier ones. For example, a row stamped 1000 sorts after one stamped 900.
        values.put("position_playlist", System.currentTimeMillis());
        values.put("position_video", System.currentTimeMillis());
        context.getContentResolver().insert(MyProvider.FAVORITE_URI, values);
    }
}
