/*
 * Base for the app's list fragments. It turns the current cursor row, or every row, into VideoItem
 * objects. It then either opens VideoPlayerActivity with the whole list and the clicked position,
 * or hands a single path to AppUtils.openFile. The static flag Indo_BaseActivity.mainVideoViewer
 * picks between those two paths, and Indo_BaseActivity.layout picks the list or grid layout.
 * playVideo reads MediaStore video columns while playTrack reads favorite track columns; both can
 * record the chosen item through AppUtils.saveVideo. The two replace methods swap fragments in the
 * host activity's mainLayout or container view.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import pririrex.saxxvideo.sxvideoplayer.Indo_BaseActivity;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;
import pririrex.saxxvideo.sxvideoplayer.neno_videoplayer.VideoPlayerActivity;
import pririrex.saxxvideo.sxvideoplayer.util.AppUtils;

import java.util.ArrayList;

public class BaseFragment extends Fragment {
    /**
     * Simple name of the runtime subclass, not of BaseFragment, so each subclass gets its own
     * label.
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * The cursor must hold MediaStore video columns, and in the single-file branch it must already
     * sit on the clicked row. In the player branch position indexes the full list, so it has to
     * match the cursor's row order. save decides whether the chosen item is passed to
     * AppUtils.saveVideo.
     */
    protected void playVideo(Context ctx, Cursor cursor, int position, boolean save) {
        // Used only by the external-open branch; it is read here, before the loop below moves the
        // cursor to other rows.
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        if (Indo_BaseActivity.mainVideoViewer) {
            ArrayList<VideoItem> videoItems = new ArrayList<>();
            // moveToFirst rewinds the cursor, so every row is copied whichever one was clicked; an
            // empty cursor yields an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                    String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                    String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                    VideoItem videoItem = new VideoItem();
                    // Resolution is stored as width_height, e.g. 1920 and 1080 give 1920_1080; the
                    // columns are only read on API level 16 and newer.
                    if (Build.VERSION.SDK_INT >= 16) {
                        videoItem.setResolution(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)) + "_" + cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
                    }
                    // DURATION is in milliseconds and is cut down to whole seconds before
                    // formatting, e.g. 125400 becomes 125.
                    videoItem.setDuration(AppUtils.formatDuration(duration / 1000));
                    videoItem.setDateAdded(AppUtils.formatDate(dateAdded));
                    videoItem.setId(id);
                    videoItem.setTitle(title);
                    videoItem.setBucketName(bucketName);
                    videoItem.setBucketId(bucketId);
                    videoItem.setPath(data);
                    // Every MediaStore row gets the same fixed type string.
                    videoItem.setType("xxvideo");
                    videoItems.add(videoItem);
                } while (cursor.moveToNext());
            }
            // The player gets the whole list plus the clicked index under the EXTRA_VIDEOS and
            // EXTRA_POSITION keys.
            Intent intent = new Intent(ctx, VideoPlayerActivity.class);
            intent.putParcelableArrayListExtra("EXTRA_VIDEOS", videoItems);
            intent.putExtra("EXTRA_POSITION", position);
            startActivity(intent);
            // Runs after the player has been started, so a position outside the list, which makes
            // get throw, only prints a stack trace and does not stop playback.
            try {
                VideoItem item = videoItems.get(position);
                if (save) {
                    AppUtils.saveVideo(ctx, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Same field mapping as the loop, but only for the row the cursor currently sits on.
            String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
            String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
            VideoItem videoItem = new VideoItem();
            if (Build.VERSION.SDK_INT >= 16) {
                videoItem.setResolution(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)) + "_" + cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)));
            }
            videoItem.setDuration(AppUtils.formatDuration(duration / 1000));
            videoItem.setDateAdded(AppUtils.formatDate(dateAdded));
            videoItem.setId(id);
            videoItem.setTitle(title);
            videoItem.setBucketName(bucketName);
            videoItem.setBucketId(bucketId);
            videoItem.setPath(data);
            videoItem.setType("xxvideo");
            // A failure in saveVideo is printed and ignored, so the file still opens.
            if (save) {
                try {
                    AppUtils.saveVideo(ctx, videoItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opens the path read at the top of the method through AppUtils instead of the in-app
            // player.
            AppUtils.openFile(getActivity(), path);
        }
    }

    /**
     * Swaps the fragment shown in R.id.mainLayout; a null fragment is ignored. The fragment must
     * be attached, since getActivity() is dereferenced.
     */
    protected void replaceMainFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mainLayout, fragment);
            // commit() schedules the transaction and returns without waiting for it to run.
            fragmentTransaction.commit();
        }
    }

    /**
     * Same two branches as playVideo, but for a cursor over favorite tracks with columns such as
     * publishedAt, track_id and stream. Values are copied as stored strings; duration and date are
     * not formatted.
     */
    protected void playTrack(Context ctx, Cursor cursor, int position, boolean save) {
        if (Indo_BaseActivity.mainVideoViewer) {
            ArrayList<VideoItem> videoItems = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));
                    String trackId = cursor.getString(cursor.getColumnIndex("track_id"));
                    String trackName = cursor.getString(cursor.getColumnIndex("track_name"));
                    String stream = cursor.getString(cursor.getColumnIndex("stream"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
                    String trackDuration = cursor.getString(cursor.getColumnIndex("track_duration"));
                    String channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
                    String channelTitle = cursor.getString(cursor.getColumnIndex("channel_title"));
                    VideoItem videoItem = new VideoItem();
                    videoItem.setType("xxvideo");
                    videoItem.setId(trackId);
                    // Every favorite track is marked live, unlike the MediaStore items built in
                    // playVideo.
                    videoItem.setLive(true);
                    videoItem.setDuration(trackDuration);
                    videoItem.setPath(stream);
                    // Replaces the fixed type set above with the row's stored type, so the stored
                    // value is what the item carries.
                    videoItem.setType(type);
                    videoItem.setArtwork(artwork);
                    videoItem.setTitle(trackName);
                    // Channel id and title go into the bucket fields that playVideo fills with the
                    // folder id and name.
                    videoItem.setBucketId(channelId);
                    videoItem.setBucketName(channelTitle);
                    videoItem.setDateAdded(publishedAt);
                    videoItems.add(videoItem);
                } while (cursor.moveToNext());
            }
            Intent intent = new Intent(ctx, VideoPlayerActivity.class);
            intent.putParcelableArrayListExtra("EXTRA_VIDEOS", videoItems);
            intent.putExtra("EXTRA_POSITION", position);
            startActivity(intent);
            // As in playVideo, a bad position or a failing save is only printed, after the player
            // has already started.
            try {
                VideoItem item = videoItems.get(position);
                if (save) {
                    AppUtils.saveVideo(ctx, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Single-row case: maps only the current row and opens its stream with
            // AppUtils.openFile.
            String publishedAt = cursor.getString(cursor.getColumnIndex("publishedAt"));
            String trackId = cursor.getString(cursor.getColumnIndex("track_id"));
            String trackName = cursor.getString(cursor.getColumnIndex("track_name"));
            String stream = cursor.getString(cursor.getColumnIndex("stream"));
            String type = cursor.getString(cursor.getColumnIndex("type"));
            String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
            String trackDuration = cursor.getString(cursor.getColumnIndex("track_duration"));
            String channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
            String channelTitle = cursor.getString(cursor.getColumnIndex("channel_title"));
            VideoItem videoItem = new VideoItem();
            videoItem.setType("xxvideo");
            videoItem.setId(trackId);
            videoItem.setLive(true);
            videoItem.setDuration(trackDuration);
            videoItem.setPath(stream);
            videoItem.setType(type);
            videoItem.setArtwork(artwork);
            videoItem.setTitle(trackName);
            videoItem.setBucketId(channelId);
            videoItem.setBucketName(channelTitle);
            videoItem.setDateAdded(publishedAt);
            if (save) {
                try {
                    AppUtils.saveVideo(ctx, videoItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppUtils.openFile(getActivity(), stream);
        }
    }

    /**
     * Maps Indo_BaseActivity.layout to a layout resource. Values 0 to 3 each pick their own list
     * or grid layout, and any other value falls back to the same list layout as 0.
     */
    protected int getLayoutResId() {
        int layout = 0;
        switch (Indo_BaseActivity.layout) {
            case 0:
                layout = R.layout.neno_fragment_list;
                break;
            case 1:
                layout = R.layout.indo_fragment_grid_two;
                break;
            case 2:
                layout = R.layout.indo_fragment_grid_three;
                break;
            case 3:
                layout = R.layout.neno_fragment_grid_4;
                break;
            default:
                layout = R.layout.neno_fragment_list;
                break;
        }
        return layout;
    }

    /**
     * Same as replaceMainFragment but targets R.id.container; FavoriteConfirmListener uses it to
     * rebuild the favorites screen.
     */
    protected void replaceContainerFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }
}
