package ralrarex.android.plugin.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;

public class MyContentProvider extends ContentProvider {
static {
mOmoqUqGcBXBa.classesab0(268);
}

    /**
     * Fixed authority string; callers get a table's Uri from getUri by table name.
     */
    private static final String AUTHORITY = "net.pelratra.android.provider";
    private MySQLliteOpenHelper helper;

    public static native Uri getUri(String tableName);

@Override
    public native boolean onCreate();

/**
 * These ContentProvider entry points may be called from binder threads, so any state they share
 * needs care.
 */
@Override
    public native Cursor query(Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder);

@Override
    public native String getType(Uri uri);

@Override
    public native Uri insert(Uri uri, ContentValues values);

@Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

@Override
    public native int update(Uri uri, ContentValues values, String selection,
                             String[] selectionArgs);
}
