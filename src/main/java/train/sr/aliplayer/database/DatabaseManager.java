/*
 * Stores offline download records in one SQLite table, one row for each AliyunDownloadMediaInfo,
 * through a process-wide singleton. createDataBase must run before anything else. Rows map to
 * objects through toValues and fromCursor: status is stored as the enum ordinal, duration as text,
 * and the generated row id as the object's id. insert writes that id back, and update and delete
 * find the row by it.
 */
package train.sr.aliplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import train.sr.aliplayer.download.AliyunDownloadMediaInfo;

/**
 * Reads and writes the download records in the player_download_info table of DatabaseHelper.
 * Until createDataBase has opened the database, queries find nothing and writes are skipped.
 */
public class DatabaseManager {

    private static final String TABLE = "player_download_info";
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static DatabaseManager mInstance;

    private SQLiteDatabase mDatabase;

    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            // The second check inside the lock makes two threads that both passed the first check
            // create a single instance.
            synchronized (DatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Opens (and on first use creates) the database file at path. Later calls keep the open one.
     */
    public void createDataBase(Context context, String path) {
        // A later call with a different path keeps the database that is already open.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        try {
            File parent = new File(path).getParentFile();
            if (parent != null) {
                // Creates missing folders so the file can be opened inside them; the result of
                // mkdirs is not checked.
                parent.mkdirs();
            }
            mDatabase = DatabaseHelper.getInstance(context, path).getWritableDatabase();
        } catch (Exception e) {
            // On failure mDatabase keeps its old value, which is null on a first call, so later
            // reads return empty lists and writes are skipped.
            e.printStackTrace();
        }
    }

    /**
     * Records of this video for this lesson, whatever their status.
     */
    public List<AliyunDownloadMediaInfo> selectHadVideo(Integer kpointId, String vid) {
        return select("kpointid=? and vid=?", new String[]{String.valueOf(kpointId), String.valueOf(vid)});
    }

    /**
     * Finished downloads of this video for this lesson.
     */
    public List<AliyunDownloadMediaInfo> selectHadDownloadVideo(Integer kpointId, String vid) {
        // Status is matched by ordinal, so changing the order of Status changes what stored rows
        // mean.
        return select("kpointid=? and vid=? and status=?", new String[]{String.valueOf(kpointId), String.valueOf(vid),
                String.valueOf(AliyunDownloadMediaInfo.Status.Complete.ordinal())});
    }

    /**
     * Marks downloads that were still running when the app last ended as stopped.
     */
    public void updataDownStatus() {
        if (mDatabase == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", AliyunDownloadMediaInfo.Status.Stop.ordinal());
        // For example, rows in Preparing, Wait or Start become Stop, while Complete and Error rows
        // are left as they are.
        mDatabase.update(TABLE, values, "status in (?,?,?)", new String[]{
                String.valueOf(AliyunDownloadMediaInfo.Status.Preparing.ordinal()),
                String.valueOf(AliyunDownloadMediaInfo.Status.Wait.ordinal()),
                String.valueOf(AliyunDownloadMediaInfo.Status.Start.ordinal())});
    }

    /**
     * Every record, oldest first.
     */
    public void selectAll(LoadDbDatasListener listener) {
        // The listener runs synchronously on the caller's thread, before selectAll returns.
        listener.onLoadSuccess(select(null, null));
    }

    public void insert(AliyunDownloadMediaInfo info) {
        if (mDatabase != null) {
            // SQLiteDatabase.insert returns the new row id, or -1 on failure; storing it lets
            // update and delete find the row later.
            info.setId(mDatabase.insert(TABLE, null, toValues(info)));
        }
    }

    public void update(AliyunDownloadMediaInfo info) {
        if (mDatabase != null) {
            // An info whose id was never set to a row id matches no row and changes nothing.
            mDatabase.update(TABLE, toValues(info), "id=?", new String[]{String.valueOf(info.getId())});
        }
    }

    public void delete(AliyunDownloadMediaInfo info) {
        if (mDatabase != null) {
            mDatabase.delete(TABLE, "id=?", new String[]{String.valueOf(info.getId())});
        }
    }

    private List<AliyunDownloadMediaInfo> select(String selection, String[] selectionArgs) {
        List<AliyunDownloadMediaInfo> infos = new ArrayList<>();
        if (mDatabase == null) {
            return infos;
        }
        // Rows come back ordered by id.
        Cursor cursor = mDatabase.query(TABLE, null, selection, selectionArgs, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                infos.add(fromCursor(cursor));
            }
        } finally {
            // Closed in finally, so the cursor is released even if a row fails to convert.
            cursor.close();
        }
        return infos;
    }

    private static ContentValues toValues(AliyunDownloadMediaInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("quality", info.getQuality());
        values.put("title", info.getTitle());
        values.put("coverurl", info.getCoverUrl());
        // Stored as text; fromCursor parses it back with Long.parseLong and reads NULL as 0.
        values.put("duration", String.valueOf(info.getDuration()));
        values.put("progress", info.getProgress());
        // A null status is stored as NULL, and fromCursor then leaves the status unset.
        values.put("status", info.getStatus() == null ? null : info.getStatus().ordinal());
        values.put("path", info.getSavePath());
        values.put("trackindex", info.getTrackIndex());
        values.put("courseid", info.getCourseId());
        values.put("projectid", info.getProjectId());
        values.put("userid", info.getUserId());
        values.put("kpointid", info.getKpointId());
        values.put("kpointname", info.getKpointName());
        return values;
    }

    private static AliyunDownloadMediaInfo fromCursor(Cursor cursor) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setId(cursor.getLong(cursor.getColumnIndex("id")));
        info.setVid(cursor.getString(cursor.getColumnIndex("vid")));
        info.setQuality(cursor.getString(cursor.getColumnIndex("quality")));
        info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        info.setCoverUrl(cursor.getString(cursor.getColumnIndex("coverurl")));
        String duration = cursor.getString(cursor.getColumnIndex("duration"));
        info.setDuration(duration == null ? 0 : Long.parseLong(duration));
        info.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
        int status = cursor.getColumnIndex("status");
        if (!cursor.isNull(status)) {
            // The ordinal is used as an index into values(), so it must match the current enum
            // order.
            info.setStatus(AliyunDownloadMediaInfo.Status.values()[cursor.getInt(status)]);
        }
        info.setSavePath(cursor.getString(cursor.getColumnIndex("path")));
        info.setTrackIndex(cursor.getInt(cursor.getColumnIndex("trackindex")));
        int courseId = cursor.getColumnIndex("courseid");
        // Nullable columns are checked with isNull so that a null Integer is restored.
        info.setCourseId(cursor.isNull(courseId) ? null : cursor.getInt(courseId));
        info.setProjectId(cursor.getInt(cursor.getColumnIndex("projectid")));
        info.setUserId(cursor.getInt(cursor.getColumnIndex("userid")));
        int kpointId = cursor.getColumnIndex("kpointid");
        info.setKpointId(cursor.isNull(kpointId) ? null : cursor.getInt(kpointId));
        info.setKpointName(cursor.getString(cursor.getColumnIndex("kpointname")));
        // Only the vid is restored; AliyunDownloadManager.startDownload swaps in a remembered
        // credential with a play auth when one is known.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(info.getVid());
        info.setVidAuth(vidAuth);
        return info;
    }
}
