/*
 * Cursor adapter for playlist rows whose bindView first lets the base class fill the from/to
 * views. It then rebuilds a VideoItem from the track_id, track_name, stream, type and
 * channel_title columns, the same names that Indo_MoveToPlaylistActivity.addTrack writes. That
 * item and favoriteName go into the Intent that the row's menu button starts.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivitymain;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

/**
 * Rows of a playlist. A row's menu button opens Indo_MenuActivitymain for that track in that
 * playlist. The rows follow the store's changes, so a track removed or moved from a menu leaves
 * the list when it closes.
 */
public class FavoriteCursorAdapter extends SimpleCursorAdapter {
    private final String favoriteName;

    public FavoriteCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to,
                                 String favoriteName) {
        // FLAG_AUTO_REQUERY makes the adapter requery its cursor whenever the content changes.
        super(context, layout, c, from, to, FLAG_AUTO_REQUERY);
        this.favoriteName = favoriteName;
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        // A fresh item is made on each bind and captured by the listener, so the click carries
        // this row's values.
        final VideoItem item = new VideoItem();
        item.setId(cursor.getString(cursor.getColumnIndex("track_id")));
        item.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
        item.setPath(cursor.getString(cursor.getColumnIndex("stream")));
        item.setType(cursor.getString(cursor.getColumnIndex("type")));
        // publishedAt is not copied, so the item passed on has no date added.
        item.setBucketName(cursor.getString(cursor.getColumnIndex("channel_title")));
        // The listener is set again on every bind, which replaces the old row's listener when a
        // view is reused.
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, Indo_MenuActivitymain.class)
                        .putExtra("EXTRA_TRACK", (Parcelable) item)
                        .putExtra("EXTRA_PLAYLIST", favoriteName));
            }
        });
    }
}
