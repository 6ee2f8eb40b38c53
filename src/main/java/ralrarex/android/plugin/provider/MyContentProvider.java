package ralrarex.android.plugin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;

public class MyContentProvider extends ContentProvider {
static {
mOmoqUqGcBXBa.classesab0(268);
}

    private static final String AUTHORITY = "net.pelratra.android.provider";
    private MySQLliteOpenHelper helper;

    public static Uri getUri(String tableName) {
        return Uri.parse("content://" + AUTHORITY + "/" + tableName);
    }

@Override
    public boolean onCreate() {
        // Only the helper is built here; the database file is opened on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new MySQLliteOpenHelper(getContext());
        return true;
    }

@Override
    public Cursor query(Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        // groupBy and having are always passed as null.
        return helper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

@Override
    public String getType(Uri uri) {
        // For the message table this yields
        // vnd.android.cursor.dir/vnd.net.pelratra.android.provider.message.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + uri.getLastPathSegment();
    }

@Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow throws on an SQL failure instead of returning -1. The new row id is
        // appended to the URI, for example .../message/5.
        return ContentUris.withAppendedId(uri,
                helper.getWritableDatabase().insertOrThrow(uri.getLastPathSegment(), null, values));
    }

@Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

@Override
    public int update(Uri uri, ContentValues values, String selection,
                             String[] selectionArgs) {
        return helper.getWritableDatabase().update(uri.getLastPathSegment(), values, selection,
                selectionArgs);
    }
}
