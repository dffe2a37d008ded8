/*
 * Provides the shared list for MediaStore video screens. onCreateView inflates the layout, binds
 * R.id.grid as listView and calls setupList. setupList attaches a title adapter, restarts a loader
 * and sends taps to VideoMediaItemClickListener.
 */
package pririrex.saxxvideo.sxvideoplayer.favorite;

import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import pririrex.saxxvideo.sxvideoplayer.R;
import pririrex.saxxvideo.sxvideoplayer.adapter.VideoCursorAdapter;

/**
 * Base for the MediaStore video lists. Subclasses supply the query through createLoader.
 */
public class VideoMediaFragment extends ListCursorFragment
{

    /**
     * Shared by all instances and advanced by each setupList, so two lists built in turn use the
     * hash and the hash plus one and never share a loader.
     */
    protected static int nextId = "Indo_VideoMedia".hashCode();

    public VideoMediaFragment()
    {
    }

    private int nextLoaderId()
    {
        int i = nextId;
        nextId = i + 1;
        return i;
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
        listView.setAdapter(adapter);
        getActivity().getLoaderManager().restartLoader(nextLoaderId(), null, this);
        listView.setOnItemClickListener(new VideoMediaItemClickListener(this));
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(getLayoutResId(), viewgroup, false);
        listView = view.findViewById(R.id.grid);
        setupList();
        return view;
    }

    /**
     * Reaching this base version throws AbstractMethodError.
     */
    protected Loader createLoader(int id, Bundle args)
    {
        throw new AbstractMethodError();
    }
}
