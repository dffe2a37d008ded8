/*
 * Lists videos whose title contains the query passed to newInstance, reusing VideoMediaFragment's
 * list but under its own loader id. onCreate stores the query, onCreateView binds the grid and
 * calls setupList, and createLoader builds the title filter. Tapping a row plays it through
 * SearchMediaItemClickListener.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.VideoCursorAdapter;

public class SearchMediaFragment extends VideoMediaFragment
{

    /**
     * Unlike the base class, which takes a new id for each list, every search restarts this one
     * id, so a new search's loader replaces the previous one.
     */
    protected static int searchLoaderId = "Indo_SearchMedia".hashCode();

    private String query;

    public SearchMediaFragment()
    {
    }

    public static SearchMediaFragment newInstance(String s)
    {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_QUERY", s);
        SearchMediaFragment searchmediafragment = new SearchMediaFragment();
        searchmediafragment.setArguments(bundle);
        return searchmediafragment;
    }

    @Override
    protected void setupList()
    {
        String columns[] = {
            "title"
        };
        int viewIds[] = {
            R.id.title
        };
        adapter = new VideoCursorAdapter(getActivity(), R.layout.indo_row_video, null, columns, viewIds);
        listView.setAdapter(adapter);
        // restartLoader drops any loader already held under this id and starts a fresh one built
        // from the current query.
        getActivity().getLoaderManager().restartLoader(searchLoaderId, null, this);
        listView.setOnItemClickListener(new SearchMediaItemClickListener(this));
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Missing arguments leave query null, which createLoader treats like an empty query.
        bundle = getArguments();
        if (bundle != null)
        {
            query = bundle.getString("EXTRA_QUERY");
        }
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(getLayoutResId(), viewgroup, false);
        listView = view.findViewById(R.id.grid);
        setupList();
        return view;
    }

    @Override
    protected Loader<Cursor> createLoader(int i, Bundle bundle)
    {
        String selectionArgs[] = null;
        String selection = null;
        // A null or empty query skips the filter and lists every external video; "cat" becomes
        // "%cat%" and matches any title containing it.
        if (!TextUtils.isEmpty(query))
        {
            selectionArgs = new String[1];
            selectionArgs[0] = (new StringBuilder()).append("%").append(query).append("%").toString();
            selection = "title like ?";
        }
        Log.i("getCursorLoader", query);
        Log.i("getCursorLoader", (new StringBuilder()).append("").append(selection).toString());
        return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
    }
}
