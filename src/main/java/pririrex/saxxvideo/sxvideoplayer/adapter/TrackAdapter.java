/*
 * List adapter over a list of videos passed in by the caller. setSelectedPosition marks one row,
 * and getView paints that row gray and clears the background of every other row.
 */
package pririrex.saxxvideo.sxvideoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

import java.util.List;

/**
 * Rows of the player's track strip: one title a video, the video now playing on a gray
 * background.
 */
public class TrackAdapter extends BaseAdapter {

    private Context context;
    private List<VideoItem> videos;
    /**
     * Defaults to 0, so the first row is highlighted until a position is set; a value outside 0 to
     * count-1 highlights nothing.
     */
    private int selectedPosition;

    public TrackAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * This does not call notifyDataSetChanged, so rows already on screen keep their old background
     * until they are redrawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and the cast requires the layout's root to
        // be a TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.indo_row_track, parent, false));
        row.setText(videos.get(position).getTitle());
        if (position == selectedPosition) {
            row.setBackgroundResource(R.color.selected_gray);
        } else {
            // A recycled row may still carry the gray, so every other row is reset to transparent
            // (0).
            row.setBackgroundColor(0);
        }
        return row;
    }
}
