/*
 * Starts the app: it sets two network timeouts, starts a private service using the first asset
 * name listed under the encrypt folder, and opens the greenDAO database named kpoint. It keeps a
 * static context and instance for other classes to reach.
 */
package train.sr.android.Application;

import GreenDao.DaoMaster;
import GreenDao.DaoSession;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.aliyun.private_service.PrivateService;
import com.bridatix.commonlib.Application.CommonApplication;
import com.bridatix.commonlib.Constant.CommonConfig;

import java.io.IOException;

public class Application extends CommonApplication {
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private static Context mContext;
    public static Application sApp;

    public static Application getApplication() {
        if (sApp == null) {
            sApp = new Application();
        }
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Both timeout fields are assigned before setNoHttpTime() is called.
        CommonConfig.NOHTTP_TO_SERVICE_TIME = 55;
        CommonConfig.NOHTTP_SERVICE_RESPONSE_TIME = 55;
        setNoHttpTime();
        AssetManager am = getResources().getAssets();
        String[] children = new String[0];
        try {
            children = am.list("encrypt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrivateService.initService(getApplicationContext(),children[0]);
        setDatabase();
        // sApp is assigned last, so a getApplication() call made during the steps above does not
        // get this instance.
        sApp = this;
    }

    public static Context getContext() {
        return mContext;
    }
    /**
     * 设置greenDao
     */
    private void setDatabase() {

        // DevOpenHelper opens or creates the kpoint database and drops and recreates all tables
        // when the schema version goes up. The null cursor factory selects SQLite's default
        // cursors.
        mHelper = new DaoMaster.DevOpenHelper(this, "kpoint", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * Returns null until onCreate has run setDatabase.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
