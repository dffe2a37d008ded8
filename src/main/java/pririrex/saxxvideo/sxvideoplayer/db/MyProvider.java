/*
 * A ContentProvider over one SQLite file with three tables, each reached by a URI whose last path
 * segment is the table name. MATCHER maps a URI to its index in TABLES, and table() turns that
 * index back into the name. Adding a table therefore means extending TABLES, the URI constants and
 * DbHelper.onCreate together. Every write notifies observers of the URI it was given, and query
 * cursors register on that same URI, so an open cursor over favorites hears of any insert, update
 * or delete there.
 */
package pririrex.saxxvideo.sxvideoplayer.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's own store: playlist tracks (favorites), playlist names and the last-viewed videos.
 */
public class MyProvider extends ContentProvider {
    static final String AUTHORITY = "pririrex.saxxvideo.sxvideoplayer.provider";
    public static final Uri FAVORITE_URI = Uri.parse("content://" + AUTHORITY + "/favorites");
    public static final Uri PLAYLIST_URI = Uri.parse("content://" + AUTHORITY + "/playlists");
    public static final Uri LAST_VIEW_URI = Uri.parse("content://" + AUTHORITY + "/last_view");

    /**
     * Order matters, because the index is the matcher code: favorites is 0, playlists 1 and
     * last_view 2.
     */
    private static final String[] TABLES = {"favorites", "playlists", "last_view"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            // No wildcard paths are registered. A URI with an appended id, such as the one insert
            // returns, does not match, and table() throws for it.
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    private DbHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database opens on the first query or write.
        helper = new DbHelper(getContext());
        return true;
    }

    /**
     * Resolves the table, or throws IllegalArgumentException for an unknown URI, before any
     * database access.
     */
    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return TABLES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // selection and selectionArgs go straight to SQLite; no groupBy or having is passed.
        Cursor c = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, and that value is still appended to the
        // returned URI.
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        // The notification is sent even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Creates the three tables.
     */
    static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Version 1. Because onUpgrade is empty, raising the version would leave existing
            // tables unchanged.
            super(context, "videos.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // stream holds the file path that FavoritesDb matches on deletion. position_playlist
            // and position_video hold the two separate orderings.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT,"
                    + " track_name TEXT, publishedAt TEXT, stream TEXT, type TEXT, artwork TEXT,"
                    + " track_duration TEXT, channel_id TEXT, channel_title TEXT, playlist_name TEXT,"
                    + " position_playlist INTEGER, position_video INTEGER)");
            db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_name TEXT)");
            db.execSQL("CREATE TABLE last_view (_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT,"
                    + " date_added INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
