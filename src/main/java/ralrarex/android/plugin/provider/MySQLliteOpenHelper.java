/*
 * Creates and versions database.db with two tables, message and token, each keyed by an
 * autoincrement _id. Their columns match the keys FCMMessageService inserts.
 */
package ralrarex.android.plugin.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ggkwguvkvzkj.mOmoqUqGcBXBa;

public class MySQLliteOpenHelper extends SQLiteOpenHelper {
static {
mOmoqUqGcBXBa.classesab0(150);
}

    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number makes existing installs run onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 11;

    public MySQLliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

@Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " body TEXT, data TEXT)");
        db.execSQL("CREATE TABLE token (_id INTEGER PRIMARY KEY AUTOINCREMENT, token TEXT)");
    }

@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them, so all stored messages and tokens are
        // lost.
        db.execSQL("DROP TABLE IF EXISTS message");
        db.execSQL("DROP TABLE IF EXISTS token");
        onCreate(db);
    }

}
