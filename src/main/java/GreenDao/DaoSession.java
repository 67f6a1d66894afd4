package GreenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import train.sr.android.Model.KpointModel;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig kpointModelDaoConfig;

    private final KpointModelDao kpointModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session gets its own identity scope; the config held in the shared map
        // stays untouched for any other session built from it.
        kpointModelDaoConfig = daoConfigMap.get(KpointModelDao.class).clone();
        kpointModelDaoConfig.initIdentityScope(type);

        kpointModelDao = new KpointModelDao(kpointModelDaoConfig, this);

        registerDao(KpointModel.class, kpointModelDao);
    }
    
    public void clear() {
        // Empties only the cached entity instances; rows in the database are not touched.
        kpointModelDaoConfig.clearIdentityScope();
    }

    public KpointModelDao getKpointModelDao() {
        return kpointModelDao;
    }

}
