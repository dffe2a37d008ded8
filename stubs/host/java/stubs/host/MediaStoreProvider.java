// Stand-in for the device's MediaStore (authority "media"), for the tests and the start: keeps video
// rows with MediaStore's video columns in an in-memory SQLite table.
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Answers the app's own projection, selection, arguments and sort order on
 * content://media/external/video/media and content://media/external/video/media/{id}.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final int VIDEOS = 1;
    private static final int VIDEO_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/video/media", VIDEOS);
        MATCHER.addURI("media", "external/video/media/#", VIDEO_ID);
    }

    private SQLiteOpenHelper helper;

    /**
     * Rows live only while the process runs and come only from insert, whereas the device's
     * MediaStore keeps them and fills them by scanning storage.
     */
    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                        + " title TEXT, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER,"
                        + " date_added INTEGER, _size INTEGER, width INTEGER, height INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query("video", projection, where(uri, selection),
                args(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, whereas the platform's MediaStore reports a MIME type for its
        // video URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert("video", null, values);
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("video", where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("video", values, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** The id form adds "_id = ?" to the caller's selection. */
    private static String where(Uri uri, String selection) {
        if (MATCHER.match(uri) == VIDEO_ID) {
            return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
        }
        if (MATCHER.match(uri) != VIDEOS) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return selection;
    }

    /** The row id goes first, before the caller's arguments. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        if (MATCHER.match(uri) != VIDEO_ID) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        all[0] = uri.getLastPathSegment();
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, n);
        }
        return all;
    }
}
