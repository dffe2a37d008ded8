/*
 * Lists the device's external MediaStore videos, limited to one bucket display name passed in
 * through newInstance. onCreate reads that name and the localized "all" label, and createLoader
 * turns them into a CursorLoader query.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import pririrex.saxxvideo.sxvideoplayer.R;

public class BucketVideosFragment extends VideoMediaFragment
{

    private String allLabel;
    private String bucketName;

    public BucketVideosFragment()
    {
    }

    /**
     * Stores bucketName under "EXTRA_ID", the key onCreate reads it back from.
     */
    public static BucketVideosFragment newInstance(String bucketName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", bucketName);
        BucketVideosFragment bucketvideosfragment = new BucketVideosFragment();
        bucketvideosfragment.setArguments(bundle);
        return bucketvideosfragment;
    }

    public void onCreate(Bundle bundle)
    {
        // Expects arguments from newInstance; a fragment created without them has null
        // getArguments() and fails here.
        bucketName = getArguments().getString("EXTRA_ID");
        allLabel = getString(R.string.all);
        super.onCreate(bundle);
    }

    @Override
    protected Loader<Cursor> createLoader(int id, Bundle args)
    {
        String selectionArgs[] = null;
        String selection = null;
        // A name equal to the localized "all" label applies no filter, so every video is listed.
        if (!allLabel.equals(bucketName))
        {
            selectionArgs = new String[1];
            selectionArgs[0] = bucketName;
            selection = "bucket_display_name = ?";
        }
        // A null projection and sort order ask for all columns in the provider's default order;
        // bucketName is bound as a parameter.
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
    }
}
