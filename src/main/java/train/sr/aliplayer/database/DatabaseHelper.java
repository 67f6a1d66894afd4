/*
 * Opens the local SQLite database that holds player download records and creates the
 * player_download_info table when the database is first made. Both getInstance overloads share one
 * static instance behind double-checked locking. Whichever overload is called first fixes the
 * database name, and arguments passed on later calls are ignored.
 */
package train.sr.aliplayer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper mInstance;

    /**
     * Used only by getInstance(Context, String), as the fallback name when dbPath is null or
     * empty.
     */
    public static final String DB_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath()+"/anzhiapp/"+"Player_Download.db";
    private static int DATABASE_VERSION = 1;


    /**
     * Passes a null CursorFactory, so SQLite's default cursors are used.
     */
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (mInstance == null) {
                    // Uses the bare file name, not DB_PATH.
                    mInstance = new DatabaseHelper(context, "Player_Download.db", DATABASE_VERSION);
                }
            }
        }
        return mInstance;
    }

    public static DatabaseHelper getInstance(Context context, String dbPath) {
        if (mInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (mInstance == null) {

                    // TextUtils.isEmpty is true for both null and zero-length strings, and either
                    // one selects DB_PATH.
                    if (!TextUtils.isEmpty(dbPath)) {
                        mInstance = new DatabaseHelper(context, dbPath, DATABASE_VERSION);
                    } else {
                        mInstance = new DatabaseHelper(context, DB_PATH, DATABASE_VERSION);
                    }

                }
            }
        }
        return mInstance;
    }

    /**
     * SQLiteOpenHelper calls this when the database is first created; "if not exists" keeps the
     * statement harmless if the table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //执行创建表的sql语句
        db.execSQL("create table if not exists player_download_info (id integer primary key autoincrement," +
                "vid text," +
                "quality text," +
                "title text," +
                "coverurl text," +
                "duration text," +
                "size text," +
                "progress integer," +
                "status integer," +
                "path text," +
                "trackindex integer," +
                "courseid integer," +
                "projectid integer," +
                "relationtype text," +
                "userid integer," +
                "kpointid integer," +
                "kpointname text," +
                "format text)");
    }

    /**
     * Left empty, so raising DATABASE_VERSION would leave the existing table's columns unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
