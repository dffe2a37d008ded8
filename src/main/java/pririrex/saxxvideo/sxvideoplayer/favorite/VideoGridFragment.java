/*
 * Shows recently viewed videos in a grid. createLoader reads the app's last-view table newest
 * first, joins its track ids into a comma list, and asks MediaStore for those rows in the same
 * order. setupList attaches the adapter, restarts a loader under a fresh id and sends taps to
 * VideoItemClickListener. When AppFlags.enabled is set, onCreateView also loads an interstitial
 * that VideoAdListener shows through the shared progressHud and interstitialAd fields.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import pririrex.saxxvideo.sxvideoplayer.AppFlags;
import pririrex.saxxvideo.sxvideoplayer.Indo_SplashScreen;
import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.VideoCursorAdapter;
import pririrex.saxxvideo.sxvideoplayer.db.MyProvider;

public class VideoGridFragment extends CursorFragment
{

    /**
     * Shared by all instances. Each nextLoaderId call returns the current value and then adds one,
     * so the first call gives the hash and the next gives the hash plus one.
     */
    protected static int nextId = "Indo_MainLastView".hashCode();
    protected AbsListView gridView;
    InterstitialAd interstitialAd;
    KProgressHUD progressHud;

    public VideoGridFragment()
    {
    }

    protected void setupList()
    {
        String columns[] = {
            "title"
        };
        int viewIds[] = {
            R.id.title
        };
        adapter = new VideoCursorAdapter(getActivity(), R.layout.indo_row_video, null, columns, viewIds);
        gridView.setAdapter(adapter);
        getActivity().getLoaderManager().restartLoader(nextLoaderId(), null, this);
        gridView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(getLayoutResId(), viewgroup, false);
        gridView = view.findViewById(R.id.grid);
        setupList();
        interstitialAd = new InterstitialAd(getActivity());
        try {
            // Both try blocks swallow failures, e.g. an empty adConfigs failing at get(0), so
            // the grid still shows without an ad.
            if (AppFlags.enabled)
                try {
                    interstitialAd.setAdUnitId(Indo_SplashScreen.adConfigs.get(0).interstitialId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new VideoAdListener(this));
                } catch (Exception e) {
                }
        } catch (Exception e) {

        }
        return view;
    }

    protected int nextLoaderId()
    {
        int i = nextId;
        nextId = i + 1;
        return i;
    }

    protected Loader<Cursor> createLoader(int id, Bundle args)
    {
        StringBuilder builder = new StringBuilder();
        String ids;
        // Runs synchronously on the calling thread, before the loader is returned.
        Cursor cursor = getActivity().getContentResolver().query(MyProvider.LAST_VIEW_URI, null, null, null, "date_added DESC");
        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                builder.append(cursor.getString(cursor.getColumnIndex("track_id")));
                // Leaving out the comma after the last row keeps the list well formed: track ids
                // 7, 3, 9 give "7,3,9".
                if (!cursor.isLast())
                {
                    builder.append(",");
                }
            } while (cursor.moveToNext());
            cursor.close();
            ids = builder.toString();
        } else
        {
            // With no history, ids is empty and the selection becomes "_id IN ()", which SQLite
            // accepts and which matches no rows, so the grid is empty.
            if (cursor != null) cursor.close();
            ids = "";
        }
        String selection = (new StringBuilder()).append("_id IN (").append(ids).append(")").toString();
        // For ids "7,3,9" the sort key for _id 3 is instr(",7,3,9,", ",3,") = 3, while 7 gets 1
        // and 9 gets 5. The added commas stop id 3 matching inside 13, and a repeated id keeps its
        // first, newest place.
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Rows are ordered by their place in ids, so the date_added order above is kept: newest
        // first.
        return new CursorLoader(getActivity(), uri, null, selection, null, "instr('," + ids + ",', ',' || _id || ',')");
    }
}
