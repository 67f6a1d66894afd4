package GreenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import train.sr.android.Model.KpointModel;

/** 
 * DAO for table "KPOINT_MODEL".
*/
public class KpointModelDao extends AbstractDao<KpointModel, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "KPOINT_MODEL";

    /**
     * Properties of entity KpointModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in CREATE TABLE and its cursor offset in
         * readEntity. It is one less than its bind index in bindValues, so all of these must move
         * together. For example, courseId has ordinal 1, is read at offset + 1 and is bound at
         * index 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property CourseId = new Property(1, Integer.class, "courseId", false, "COURSE_ID");
        public final static Property KpointId = new Property(2, Integer.class, "kpointId", false, "KPOINT_ID");
        public final static Property ProjectId = new Property(3, Integer.class, "projectId", false, "PROJECT_ID");
        public final static Property CourseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        public final static Property KpointName = new Property(5, String.class, "kpointName", false, "KPOINT_NAME");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property LogoUrl = new Property(7, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property Duration = new Property(8, Integer.class, "duration", false, "DURATION");
        public final static Property OldTime = new Property(9, Integer.class, "oldTime", false, "OLD_TIME");
        public final static Property VideoId = new Property(10, String.class, "videoId", false, "VIDEO_ID");
        public final static Property StudyIsComplete = new Property(11, String.class, "studyIsComplete", false, "STUDY_IS_COMPLETE");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");
        public final static Property ExamIsComplete = new Property(13, String.class, "examIsComplete", false, "EXAM_IS_COMPLETE");
        public final static Property IsPlaying = new Property(14, boolean.class, "isPlaying", false, "IS_PLAYING");
        public final static Property DownLoadStutas = new Property(15, Integer.class, "downLoadStutas", false, "DOWN_LOAD_STUTAS");
        public final static Property Userid = new Property(16, String.class, "userid", false, "USERID");
        public final static Property SdPath = new Property(17, String.class, "sdPath", false, "SD_PATH");
        public final static Property CoverUrl = new Property(18, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Progress = new Property(19, Integer.class, "progress", false, "PROGRESS");
        public final static Property RelationType = new Property(20, String.class, "relationType", false, "RELATION_TYPE");
        public final static Property IsMust = new Property(21, String.class, "isMust", false, "IS_MUST");
        public final static Property ViewCount = new Property(22, Integer.class, "viewCount", false, "VIEW_COUNT");
        public final static Property CommentCount = new Property(23, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property CreateTime = new Property(24, String.class, "createTime", false, "CREATE_TIME");
    }


    public KpointModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, passing its own cloned config and itself.
     */
    public KpointModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same guard is applied to the index below. With ifNotExists true a second call does
        // nothing; with false it fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid; leaving it unbound on insert lets
        // AUTOINCREMENT pick a value that is never reused. Only IS_PLAYING is NOT NULL, matching
        // the primitive boolean in the entity. The index on KPOINT_ID serves lookups by kpointId.
        db.execSQL("CREATE TABLE " + constraint + "\"KPOINT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"COURSE_ID\" INTEGER," + // 1: courseId
                "\"KPOINT_ID\" INTEGER," + // 2: kpointId
                "\"PROJECT_ID\" INTEGER," + // 3: projectId
                "\"COURSE_NAME\" TEXT," + // 4: courseName
                "\"KPOINT_NAME\" TEXT," + // 5: kpointName
                "\"LOGO\" TEXT," + // 6: logo
                "\"LOGO_URL\" TEXT," + // 7: logoUrl
                "\"DURATION\" INTEGER," + // 8: duration
                "\"OLD_TIME\" INTEGER," + // 9: oldTime
                "\"VIDEO_ID\" TEXT," + // 10: videoId
                "\"STUDY_IS_COMPLETE\" TEXT," + // 11: studyIsComplete
                "\"STATE\" TEXT," + // 12: state
                "\"EXAM_IS_COMPLETE\" TEXT," + // 13: examIsComplete
                "\"IS_PLAYING\" INTEGER NOT NULL ," + // 14: isPlaying
                "\"DOWN_LOAD_STUTAS\" INTEGER," + // 15: downLoadStutas
                "\"USERID\" TEXT," + // 16: userid
                "\"SD_PATH\" TEXT," + // 17: sdPath
                "\"COVER_URL\" TEXT," + // 18: coverUrl
                "\"PROGRESS\" INTEGER," + // 19: progress
                "\"RELATION_TYPE\" TEXT," + // 20: relationType
                "\"IS_MUST\" TEXT," + // 21: isMust
                "\"VIEW_COUNT\" INTEGER," + // 22: viewCount
                "\"COMMENT_COUNT\" INTEGER," + // 23: commentCount
                "\"CREATE_TIME\" TEXT);"); // 24: createTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "kpoIntegerId ON \"KPOINT_MODEL\" (\"KPOINT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes together with it, so the KPOINT_ID index needs no
        // separate statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KPOINT_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity through greenDAO's statement wrapper. Indexes are 1-based and equal the
     * property ordinal plus one. This overload and the SQLiteStatement one below must stay
     * identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KpointModel entity) {
        // Statements are reused across entities and null fields are skipped rather than bound.
        // Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id is left unbound so the database assigns one; a non-null id is written as
        // given.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Integer fields are widened to long for bindLong; an SQLite INTEGER holds them without
        // loss.
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
 
        Integer kpointId = entity.getKpointId();
        if (kpointId != null) {
            stmt.bindLong(3, kpointId);
        }
 
        Integer projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String kpointName = entity.getKpointName();
        if (kpointName != null) {
            stmt.bindString(6, kpointName);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(8, logoUrl);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(9, duration);
        }
 
        Integer oldTime = entity.getOldTime();
        if (oldTime != null) {
            stmt.bindLong(10, oldTime);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(11, videoId);
        }
 
        String studyIsComplete = entity.getStudyIsComplete();
        if (studyIsComplete != null) {
            stmt.bindString(12, studyIsComplete);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }
 
        String examIsComplete = entity.getExamIsComplete();
        if (examIsComplete != null) {
            stmt.bindString(14, examIsComplete);
        }
        // isPlaying is a primitive, so it is always bound, as 1 or 0, which keeps the NOT NULL
        // column satisfied.
        stmt.bindLong(15, entity.getIsPlaying() ? 1L: 0L);
 
        Integer downLoadStutas = entity.getDownLoadStutas();
        if (downLoadStutas != null) {
            stmt.bindLong(16, downLoadStutas);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(17, userid);
        }
 
        String sdPath = entity.getSdPath();
        if (sdPath != null) {
            stmt.bindString(18, sdPath);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(19, coverUrl);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(20, progress);
        }
 
        String relationType = entity.getRelationType();
        if (relationType != null) {
            stmt.bindString(21, relationType);
        }
 
        String isMust = entity.getIsMust();
        if (isMust != null) {
            stmt.bindString(22, isMust);
        }
 
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(23, viewCount);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(24, commentCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(25, createTime);
        }
    }

    /**
     * Same binding as above, for a raw Android SQLiteStatement; any column change has to be made
     * in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KpointModel entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Integer courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
 
        Integer kpointId = entity.getKpointId();
        if (kpointId != null) {
            stmt.bindLong(3, kpointId);
        }
 
        Integer projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindLong(4, projectId);
        }
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }
 
        String kpointName = entity.getKpointName();
        if (kpointName != null) {
            stmt.bindString(6, kpointName);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }
 
        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(8, logoUrl);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(9, duration);
        }
 
        Integer oldTime = entity.getOldTime();
        if (oldTime != null) {
            stmt.bindLong(10, oldTime);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(11, videoId);
        }
 
        String studyIsComplete = entity.getStudyIsComplete();
        if (studyIsComplete != null) {
            stmt.bindString(12, studyIsComplete);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }
 
        String examIsComplete = entity.getExamIsComplete();
        if (examIsComplete != null) {
            stmt.bindString(14, examIsComplete);
        }
        stmt.bindLong(15, entity.getIsPlaying() ? 1L: 0L);
 
        Integer downLoadStutas = entity.getDownLoadStutas();
        if (downLoadStutas != null) {
            stmt.bindLong(16, downLoadStutas);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(17, userid);
        }
 
        String sdPath = entity.getSdPath();
        if (sdPath != null) {
            stmt.bindString(18, sdPath);
        }
 
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(19, coverUrl);
        }
 
        Integer progress = entity.getProgress();
        if (progress != null) {
            stmt.bindLong(20, progress);
        }
 
        String relationType = entity.getRelationType();
        if (relationType != null) {
            stmt.bindString(21, relationType);
        }
 
        String isMust = entity.getIsMust();
        if (isMust != null) {
            stmt.bindString(22, isMust);
        }
 
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(23, viewCount);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(24, commentCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(25, createTime);
        }
    }

    /**
     * The key is this entity's first column, so it sits at offset + 0 in a cursor where the
     * entity's columns start at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset lets the same code read this entity from a cursor whose row begins with other
     * columns, such as a join. With offset 3, courseName is read from column 7. Arguments follow
     * the constructor's parameter order, which must line up with the ordinals.
     */
    @Override
    public KpointModel readEntity(Cursor cursor, int offset) {
        KpointModel entity = new KpointModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // kpointId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // projectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // kpointName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // logoUrl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // oldTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studyIsComplete
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // examIsComplete
            cursor.getShort(offset + 14) != 0, // isPlaying
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // downLoadStutas
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sdPath
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // coverUrl
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // progress
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // relationType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isMust
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // viewCount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // commentCount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // createTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the cursor. Every field is overwritten, with
     * null wherever the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, KpointModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setKpointId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setProjectId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKpointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDuration(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setOldTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setVideoId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudyIsComplete(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExamIsComplete(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No isNull check because the column is NOT NULL; any nonzero stored value reads as true.
        entity.setIsPlaying(cursor.getShort(offset + 14) != 0);
        entity.setDownLoadStutas(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setUserid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSdPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCoverUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProgress(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setRelationType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsMust(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setViewCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setCommentCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * rowId equals _id because _id is an INTEGER PRIMARY KEY. Writing it back gives a freshly
     * inserted entity its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(KpointModel entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id is not set.
     */
    @Override
    public Long getKey(KpointModel entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. A false result means no id has been assigned
     * yet.
     */
    @Override
    public boolean hasKey(KpointModel entity) {
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
