/*
 * Folder screen that reads the VideoItem from EXTRA_TRACK, shows its title as the screen title,
 * and puts a BucketVideosFragment for its bucket name into container.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.os.Bundle;

import pririrex.saxxvideo.sxvideoplayer.favorite.BucketVideosFragment;
import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

/**
 * Lists the videos of the folder named by the VideoItem in EXTRA_TRACK.
 */
public class CategoryActivity_Indo extends Indo_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_category);
        // The caller must set EXTRA_TRACK, because getParcelableExtra returns null when it is
        // absent and the next line would then fail.
        VideoItem track = getIntent().getParcelableExtra("EXTRA_TRACK");
        setTitle(track.getTitle());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, BucketVideosFragment.newInstance(track.getBucketName())).commit();
    }
}
