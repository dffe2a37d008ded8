/*
 * View click handler that builds a folder VideoItem from the current track's bucket name, using it
 * as both title and bucket, and gives it the type "xxvideo". It then opens CategoryActivity_Indo
 * with that folder as EXTRA_TRACK and closes the menu.
 */
package pririrex.saxxvideo.sxvideoplayer;

import android.content.Intent;
import android.view.View;

import pririrex.saxxvideo.sxvideoplayer.model.VideoItem;

class OpenCategoryClickListener implements View.OnClickListener {
    final Indo_MenuActivity activity;

    OpenCategoryClickListener(Indo_MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoItem folder = new VideoItem();

        folder.setTitle(activity.track.getBucketName());
        folder.setBucketName(activity.track.getBucketName());
        folder.setType("xxvideo");

        activity.startActivity(new Intent(activity, CategoryActivity_Indo.class).putExtra("EXTRA_TRACK", folder));
        activity.finish();
    }
}
