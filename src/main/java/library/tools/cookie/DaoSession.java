/*
 * Per-session holder of the single DAO. It clones the master's VedioModelDao config, gives the
 * clone its own identity scope, and builds the DAO on that clone. It then registers the DAO under
 * SchoolItem, so generic session calls such as insert or load on SchoolItem objects reach this
 * DAO.
 */
package library.tools.cookie;

import com.prisatix.smallcollege.model.SchoolItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

// Written in the form that the greenDAO 3.2.2 generator gives (the generator is not run in this build).

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig vedioModelDaoConfig;

    private final VedioModelDao vedioModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's object cache apart from other sessions built from the
        // same master. This line throws if the master never registered VedioModelDao.
        vedioModelDaoConfig = daoConfigMap.get(VedioModelDao.class).clone();
        vedioModelDaoConfig.initIdentityScope(type);

        vedioModelDao = new VedioModelDao(vedioModelDaoConfig, this);

        // The key is the entity class, because the base session finds a DAO from the class of the
        // object passed to it.
        registerDao(SchoolItem.class, vedioModelDao);
    }

    public void clear() {
        // Only cached objects are dropped; no database rows are touched.
        vedioModelDaoConfig.clearIdentityScope();
    }

    public VedioModelDao getVedioModelDao() {
        return vedioModelDao;
    }

}
