/*
 * Builds one database session that holds a data-access object for each of thirty entity tables and
 * lets callers reach them either through typed getters or through the base class by entity class.
 * The constructor runs three passes in a fixed order. First it copies each shared DaoConfig from
 * the map and gives the copy its own identity scope. Then it creates each DAO over its copy, with
 * a back-reference to this session, and finally registers each DAO under its entity class. clear()
 * empties all thirty identity scopes at once, and the getters hand out the same DAO instances for
 * the session's whole life.
 */
package com.lorverix.sportstravel.support.greendao.entity;

import com.lorverix.sportstravel.support.greendao.entity.dx.DxCards;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCardsDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPointDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroup;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroupDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPhoto;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPhotoDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPointScore;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPointScoreDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecordDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoomDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSearchCache;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSearchCacheDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlagDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxTools;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxToolsDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Config copies private to this session, one per table. Each carries the identity scope for
     * its table, which the matching DAO below works through and clear() empties.
     */
    private final DaoConfig activityDaoConfig;
    private final DaoConfig activityDetailsDaoConfig;
    private final DaoConfig activityDetailsPictureDaoConfig;
    private final DaoConfig arModelDaoConfig;
    private final DaoConfig checkPointRecordDaoConfig;
    private final DaoConfig dxCardsDaoConfig;
    private final DaoConfig dxCheckPointDaoConfig;
    private final DaoConfig dxMapModuleDaoConfig;
    private final DaoConfig dxModuleGroupDaoConfig;
    private final DaoConfig dxPhotoDaoConfig;
    private final DaoConfig dxPointScoreDaoConfig;
    private final DaoConfig dxRequestRecordDaoConfig;
    private final DaoConfig dxRoomDaoConfig;
    private final DaoConfig dxSearchCacheDaoConfig;
    private final DaoConfig dxSettingFlagDaoConfig;
    private final DaoConfig dxStepDaoConfig;
    private final DaoConfig dxStepModuleDaoConfig;
    private final DaoConfig dxToolsDaoConfig;
    private final DaoConfig findsHotTypeDaoConfig;
    private final DaoConfig gameDaoConfig;
    private final DaoConfig gameForeheadWordDaoConfig;
    private final DaoConfig gameGuideDaoConfig;
    private final DaoConfig gameKeyValuesDaoConfig;
    private final DaoConfig gameSpotDaoConfig;
    private final DaoConfig gameToolsDaoConfig;
    private final DaoConfig recommendActivityDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig stepRecordDaoConfig;
    private final DaoConfig teamManageRoomDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * One DAO per table, each built over the config copy of the same name. They are final, so the
     * object a getter returns never changes while the session lives.
     */
    private final ActivityDao activityDao;
    private final ActivityDetailsDao activityDetailsDao;
    private final ActivityDetailsPictureDao activityDetailsPictureDao;
    private final ArModelDao arModelDao;
    private final CheckPointRecordDao checkPointRecordDao;
    private final DxCardsDao dxCardsDao;
    private final DxCheckPointDao dxCheckPointDao;
    private final DxMapModuleDao dxMapModuleDao;
    private final DxModuleGroupDao dxModuleGroupDao;
    private final DxPhotoDao dxPhotoDao;
    private final DxPointScoreDao dxPointScoreDao;
    private final DxRequestRecordDao dxRequestRecordDao;
    private final DxRoomDao dxRoomDao;
    private final DxSearchCacheDao dxSearchCacheDao;
    private final DxSettingFlagDao dxSettingFlagDao;
    private final DxStepDao dxStepDao;
    private final DxStepModuleDao dxStepModuleDao;
    private final DxToolsDao dxToolsDao;
    private final FindsHotTypeDao findsHotTypeDao;
    private final GameDao gameDao;
    private final GameForeheadWordDao gameForeheadWordDao;
    private final GameGuideDao gameGuideDao;
    private final GameKeyValuesDao gameKeyValuesDao;
    private final GameSpotDao gameSpotDao;
    private final GameToolsDao gameToolsDao;
    private final RecommendActivityDao recommendActivityDao;
    private final SearchHistoryDao searchHistoryDao;
    private final StepRecordDao stepRecordDao;
    private final TeamManageRoomDao teamManageRoomDao;
    private final UserDao userDao;

    /**
     * db is the database every DAO of this session works on. type decides what each identity scope
     * is: IdentityScopeType.None gives no entity caching, while Session caches loaded entities by
     * key for this session. daoConfigMap must hold an entry for each of the thirty DAO classes,
     * since a missing one makes get return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database and the class-to-DAO registry that the registerDao
        // calls below fill.
        super(db);

        // The clone comes before initIdentityScope because the map's configs are shared by every
        // session built from the same map. Setting the scope on the original would make those
        // sessions share one entity cache, while the clone gives this session its own.
        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        // With type Session, an entity loaded twice by the same key comes back from this DAO as
        // the same Java object until clear() runs.
        activityDaoConfig.initIdentityScope(type);

        activityDetailsDaoConfig = daoConfigMap.get(ActivityDetailsDao.class).clone();
        activityDetailsDaoConfig.initIdentityScope(type);

        activityDetailsPictureDaoConfig = daoConfigMap.get(ActivityDetailsPictureDao.class).clone();
        activityDetailsPictureDaoConfig.initIdentityScope(type);

        arModelDaoConfig = daoConfigMap.get(ArModelDao.class).clone();
        arModelDaoConfig.initIdentityScope(type);

        checkPointRecordDaoConfig = daoConfigMap.get(CheckPointRecordDao.class).clone();
        checkPointRecordDaoConfig.initIdentityScope(type);

        dxCardsDaoConfig = daoConfigMap.get(DxCardsDao.class).clone();
        dxCardsDaoConfig.initIdentityScope(type);

        dxCheckPointDaoConfig = daoConfigMap.get(DxCheckPointDao.class).clone();
        dxCheckPointDaoConfig.initIdentityScope(type);

        dxMapModuleDaoConfig = daoConfigMap.get(DxMapModuleDao.class).clone();
        dxMapModuleDaoConfig.initIdentityScope(type);

        dxModuleGroupDaoConfig = daoConfigMap.get(DxModuleGroupDao.class).clone();
        dxModuleGroupDaoConfig.initIdentityScope(type);

        dxPhotoDaoConfig = daoConfigMap.get(DxPhotoDao.class).clone();
        dxPhotoDaoConfig.initIdentityScope(type);

        dxPointScoreDaoConfig = daoConfigMap.get(DxPointScoreDao.class).clone();
        dxPointScoreDaoConfig.initIdentityScope(type);

        dxRequestRecordDaoConfig = daoConfigMap.get(DxRequestRecordDao.class).clone();
        dxRequestRecordDaoConfig.initIdentityScope(type);

        dxRoomDaoConfig = daoConfigMap.get(DxRoomDao.class).clone();
        dxRoomDaoConfig.initIdentityScope(type);

        dxSearchCacheDaoConfig = daoConfigMap.get(DxSearchCacheDao.class).clone();
        dxSearchCacheDaoConfig.initIdentityScope(type);

        dxSettingFlagDaoConfig = daoConfigMap.get(DxSettingFlagDao.class).clone();
        dxSettingFlagDaoConfig.initIdentityScope(type);

        dxStepDaoConfig = daoConfigMap.get(DxStepDao.class).clone();
        dxStepDaoConfig.initIdentityScope(type);

        dxStepModuleDaoConfig = daoConfigMap.get(DxStepModuleDao.class).clone();
        dxStepModuleDaoConfig.initIdentityScope(type);

        dxToolsDaoConfig = daoConfigMap.get(DxToolsDao.class).clone();
        dxToolsDaoConfig.initIdentityScope(type);

        findsHotTypeDaoConfig = daoConfigMap.get(FindsHotTypeDao.class).clone();
        findsHotTypeDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        gameForeheadWordDaoConfig = daoConfigMap.get(GameForeheadWordDao.class).clone();
        gameForeheadWordDaoConfig.initIdentityScope(type);

        gameGuideDaoConfig = daoConfigMap.get(GameGuideDao.class).clone();
        gameGuideDaoConfig.initIdentityScope(type);

        gameKeyValuesDaoConfig = daoConfigMap.get(GameKeyValuesDao.class).clone();
        gameKeyValuesDaoConfig.initIdentityScope(type);

        gameSpotDaoConfig = daoConfigMap.get(GameSpotDao.class).clone();
        gameSpotDaoConfig.initIdentityScope(type);

        gameToolsDaoConfig = daoConfigMap.get(GameToolsDao.class).clone();
        gameToolsDaoConfig.initIdentityScope(type);

        recommendActivityDaoConfig = daoConfigMap.get(RecommendActivityDao.class).clone();
        recommendActivityDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        stepRecordDaoConfig = daoConfigMap.get(StepRecordDao.class).clone();
        stepRecordDaoConfig.initIdentityScope(type);

        teamManageRoomDaoConfig = daoConfigMap.get(TeamManageRoomDao.class).clone();
        teamManageRoomDaoConfig.initIdentityScope(type);

        // Every table goes through the same four steps: a clone and initIdentityScope here, a DAO
        // below, a registerDao call and a clearIdentityScope line in clear(). A table left out of
        // any step is missing from that part of the session.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config copy has its identity scope, because each DAO
        // takes its scope from the config it is handed. Passing this ties each DAO to this session
        // rather than to any other session built from the same map.
        activityDao = new ActivityDao(activityDaoConfig, this);
        activityDetailsDao = new ActivityDetailsDao(activityDetailsDaoConfig, this);
        activityDetailsPictureDao = new ActivityDetailsPictureDao(activityDetailsPictureDaoConfig, this);
        arModelDao = new ArModelDao(arModelDaoConfig, this);
        checkPointRecordDao = new CheckPointRecordDao(checkPointRecordDaoConfig, this);
        dxCardsDao = new DxCardsDao(dxCardsDaoConfig, this);
        dxCheckPointDao = new DxCheckPointDao(dxCheckPointDaoConfig, this);
        dxMapModuleDao = new DxMapModuleDao(dxMapModuleDaoConfig, this);
        dxModuleGroupDao = new DxModuleGroupDao(dxModuleGroupDaoConfig, this);
        dxPhotoDao = new DxPhotoDao(dxPhotoDaoConfig, this);
        dxPointScoreDao = new DxPointScoreDao(dxPointScoreDaoConfig, this);
        dxRequestRecordDao = new DxRequestRecordDao(dxRequestRecordDaoConfig, this);
        dxRoomDao = new DxRoomDao(dxRoomDaoConfig, this);
        dxSearchCacheDao = new DxSearchCacheDao(dxSearchCacheDaoConfig, this);
        dxSettingFlagDao = new DxSettingFlagDao(dxSettingFlagDaoConfig, this);
        dxStepDao = new DxStepDao(dxStepDaoConfig, this);
        dxStepModuleDao = new DxStepModuleDao(dxStepModuleDaoConfig, this);
        dxToolsDao = new DxToolsDao(dxToolsDaoConfig, this);
        findsHotTypeDao = new FindsHotTypeDao(findsHotTypeDaoConfig, this);
        gameDao = new GameDao(gameDaoConfig, this);
        gameForeheadWordDao = new GameForeheadWordDao(gameForeheadWordDaoConfig, this);
        gameGuideDao = new GameGuideDao(gameGuideDaoConfig, this);
        gameKeyValuesDao = new GameKeyValuesDao(gameKeyValuesDaoConfig, this);
        gameSpotDao = new GameSpotDao(gameSpotDaoConfig, this);
        gameToolsDao = new GameToolsDao(gameToolsDaoConfig, this);
        recommendActivityDao = new RecommendActivityDao(recommendActivityDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        stepRecordDao = new StepRecordDao(stepRecordDaoConfig, this);
        teamManageRoomDao = new TeamManageRoomDao(teamManageRoomDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base class. The session's generic
        // calls, such as insert(entity) or load(Class, key), then find the right DAO from the
        // object's class; an entity class left unregistered makes those generic calls fail for it.
        registerDao(Activity.class, activityDao);
        registerDao(ActivityDetails.class, activityDetailsDao);
        registerDao(ActivityDetailsPicture.class, activityDetailsPictureDao);
        registerDao(ArModel.class, arModelDao);
        registerDao(CheckPointRecord.class, checkPointRecordDao);
        registerDao(DxCards.class, dxCardsDao);
        registerDao(DxCheckPoint.class, dxCheckPointDao);
        registerDao(DxMapModule.class, dxMapModuleDao);
        registerDao(DxModuleGroup.class, dxModuleGroupDao);
        registerDao(DxPhoto.class, dxPhotoDao);
        registerDao(DxPointScore.class, dxPointScoreDao);
        registerDao(DxRequestRecord.class, dxRequestRecordDao);
        registerDao(DxRoom.class, dxRoomDao);
        registerDao(DxSearchCache.class, dxSearchCacheDao);
        registerDao(DxSettingFlag.class, dxSettingFlagDao);
        registerDao(DxStep.class, dxStepDao);
        registerDao(DxStepModule.class, dxStepModuleDao);
        registerDao(DxTools.class, dxToolsDao);
        registerDao(FindsHotType.class, findsHotTypeDao);
        registerDao(Game.class, gameDao);
        registerDao(GameForeheadWord.class, gameForeheadWordDao);
        registerDao(GameGuide.class, gameGuideDao);
        registerDao(GameKeyValues.class, gameKeyValuesDao);
        registerDao(GameSpot.class, gameSpotDao);
        registerDao(GameTools.class, gameToolsDao);
        registerDao(RecommendActivity.class, recommendActivityDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(StepRecord.class, stepRecordDao);
        registerDao(TeamManageRoom.class, teamManageRoomDao);
        // Registration comes last so that every DAO it names already exists. Each class key is the
        // entity type of the table whose DAO was built for it above.
        registerDao(User.class, userDao);
    }

    /**
     * Empties the identity scope of every table without touching the database. Entities already
     * handed out stay as they are, but later loads build fresh objects from the current rows. This
     * matters after rows change outside these DAOs, for example through raw SQL, because a cached
     * object would otherwise keep showing the old values.
     */
    public void clear() {
        activityDaoConfig.clearIdentityScope();
        activityDetailsDaoConfig.clearIdentityScope();
        activityDetailsPictureDaoConfig.clearIdentityScope();
        arModelDaoConfig.clearIdentityScope();
        checkPointRecordDaoConfig.clearIdentityScope();
        dxCardsDaoConfig.clearIdentityScope();
        dxCheckPointDaoConfig.clearIdentityScope();
        dxMapModuleDaoConfig.clearIdentityScope();
        dxModuleGroupDaoConfig.clearIdentityScope();
        dxPhotoDaoConfig.clearIdentityScope();
        dxPointScoreDaoConfig.clearIdentityScope();
        dxRequestRecordDaoConfig.clearIdentityScope();
        dxRoomDaoConfig.clearIdentityScope();
        dxSearchCacheDaoConfig.clearIdentityScope();
        dxSettingFlagDaoConfig.clearIdentityScope();
        dxStepDaoConfig.clearIdentityScope();
        dxStepModuleDaoConfig.clearIdentityScope();
        dxToolsDaoConfig.clearIdentityScope();
        findsHotTypeDaoConfig.clearIdentityScope();
        gameDaoConfig.clearIdentityScope();
        gameForeheadWordDaoConfig.clearIdentityScope();
        gameGuideDaoConfig.clearIdentityScope();
        gameKeyValuesDaoConfig.clearIdentityScope();
        gameSpotDaoConfig.clearIdentityScope();
        gameToolsDaoConfig.clearIdentityScope();
        recommendActivityDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        stepRecordDaoConfig.clearIdentityScope();
        teamManageRoomDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor. Every caller therefore shares that DAO
     * and its identity scope, and the getters never return null once construction has finished.
     */
    public ActivityDao getActivityDao() {
        return activityDao;
    }

    public ActivityDetailsDao getActivityDetailsDao() {
        return activityDetailsDao;
    }

    public ActivityDetailsPictureDao getActivityDetailsPictureDao() {
        return activityDetailsPictureDao;
    }

    public ArModelDao getArModelDao() {
        return arModelDao;
    }

    public CheckPointRecordDao getCheckPointRecordDao() {
        return checkPointRecordDao;
    }

    public DxCardsDao getDxCardsDao() {
        return dxCardsDao;
    }

    public DxCheckPointDao getDxCheckPointDao() {
        return dxCheckPointDao;
    }

    public DxMapModuleDao getDxMapModuleDao() {
        return dxMapModuleDao;
    }

    public DxModuleGroupDao getDxModuleGroupDao() {
        return dxModuleGroupDao;
    }

    public DxPhotoDao getDxPhotoDao() {
        return dxPhotoDao;
    }

    public DxPointScoreDao getDxPointScoreDao() {
        return dxPointScoreDao;
    }

    public DxRequestRecordDao getDxRequestRecordDao() {
        return dxRequestRecordDao;
    }

    public DxRoomDao getDxRoomDao() {
        return dxRoomDao;
    }

    public DxSearchCacheDao getDxSearchCacheDao() {
        return dxSearchCacheDao;
    }

    public DxSettingFlagDao getDxSettingFlagDao() {
        return dxSettingFlagDao;
    }

    public DxStepDao getDxStepDao() {
        return dxStepDao;
    }

    public DxStepModuleDao getDxStepModuleDao() {
        return dxStepModuleDao;
    }

    public DxToolsDao getDxToolsDao() {
        return dxToolsDao;
    }

    public FindsHotTypeDao getFindsHotTypeDao() {
        return findsHotTypeDao;
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public GameForeheadWordDao getGameForeheadWordDao() {
        return gameForeheadWordDao;
    }

    public GameGuideDao getGameGuideDao() {
        return gameGuideDao;
    }

    public GameKeyValuesDao getGameKeyValuesDao() {
        return gameKeyValuesDao;
    }

    public GameSpotDao getGameSpotDao() {
        return gameSpotDao;
    }

    public GameToolsDao getGameToolsDao() {
        return gameToolsDao;
    }

    public RecommendActivityDao getRecommendActivityDao() {
        return recommendActivityDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public StepRecordDao getStepRecordDao() {
        return stepRecordDao;
    }

    public TeamManageRoomDao getTeamManageRoomDao() {
        return teamManageRoomDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
