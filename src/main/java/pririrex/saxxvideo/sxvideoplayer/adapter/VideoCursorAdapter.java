/*
 * Cursor adapter over rows that use the media store's video column names. bindView rebuilds a
 * VideoItem from _id, title, _data and bucket_display_name and wires the row's menu button to
 * Indo_MenuActivity.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcelable;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import pririrex.saxxvideo.sxvideoplayer.Indo_MenuActivity;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

/**
 * Rows of the video lists and grids: each column named in from is shown in the view of the same
 * place in to. A row's menu button opens Indo_MenuActivity for that row's video.
 */
public class VideoCursorAdapter extends SimpleCursorAdapter {

    public VideoCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to) {
        // Flags are 0, so the cursor is never requeried and changes only show when a new cursor is
        // given.
        super(context, layout, cursor, from, to, 0);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        final VideoItem item = new VideoItem();
        item.setId(cursor.getString(cursor.getColumnIndex("_id")));
        item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        item.setPath(cursor.getString(cursor.getColumnIndex("_data")));
        // Size and type are not set here, so actions in Indo_MenuActivity that read them get the
        // item's unset values.
        item.setBucketName(cursor.getString(cursor.getColumnIndex("bucket_display_name")));
        view.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No EXTRA_PLAYLIST is put, so the menu's playlist field is null for these rows.
                context.startActivity(new Intent(context, Indo_MenuActivity.class)
                        .putExtra("EXTRA_TRACK", (Parcelable) item)
                        .putExtra("EXTRA_IS_FAVORITE", false));
            }
        });
    }
}
