/*
 * Acts as the app's local data layer: one shared instance stores and reads users, home activity
 * lists, search history, game sessions, AR models, dialogue words and a search cache through
 * greenDAO DAOs from GreenDaoUtils, and parses game and map JSON resource files into entity
 * objects. Many save methods first clear a table or look up a matching row, so a repeated save
 * replaces or keeps data instead of duplicating it. Read methods copy DAO rows into separate
 * entity classes. Exceptions are caught inside each method: JSON loaders and getUserInfo give the
 * listener a fixed error code and message, value methods return null, an empty list or a default
 * object, and the remaining methods end silently.
 */
package com.lorverix.sportstravel.support.api;

import android.util.Log;

import com.lorverix.sportstravel.app.dxhome.entity.I.DxSearchCommandData;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.game.GameCheckPointDataEntity;
import com.lorverix.sportstravel.entity.game.GameDialogDataEntity;
import com.lorverix.sportstravel.entity.game.GameEntity;
import com.lorverix.sportstravel.entity.game.GameExitDataEntity;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.GameLinePointDataEntity;
import com.lorverix.sportstravel.entity.game.GameMapDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcDataEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.entity.game.GameNumberDataEntity;
import com.lorverix.sportstravel.entity.game.GamePromptDataEntity;
import com.lorverix.sportstravel.entity.game.GameSpotDataEntity;
import com.lorverix.sportstravel.entity.homes.MapDataEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.Activity;
import com.lorverix.sportstravel.support.greendao.entity.ActivityDao;
import com.lorverix.sportstravel.support.greendao.entity.ArModel;
import com.lorverix.sportstravel.support.greendao.entity.ArModelDao;
import com.lorverix.sportstravel.support.greendao.entity.FindsHotType;
import com.lorverix.sportstravel.support.greendao.entity.FindsHotTypeDao;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.GameDao;
import com.lorverix.sportstravel.support.greendao.entity.GameForeheadWord;
import com.lorverix.sportstravel.support.greendao.entity.GameForeheadWordDao;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.greendao.entity.GameSpot;
import com.lorverix.sportstravel.support.greendao.entity.GameSpotDao;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;
import com.lorverix.sportstravel.support.greendao.entity.GameToolsDao;
import com.lorverix.sportstravel.support.greendao.entity.RecommendActivity;
import com.lorverix.sportstravel.support.greendao.entity.RecommendActivityDao;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistoryDao;
import com.lorverix.sportstravel.support.greendao.entity.User;
import com.lorverix.sportstravel.support.greendao.entity.UserDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSearchCache;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSearchCacheDao;
import com.lorverix.sportstravel.support.greendao.util.GreenDaoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no mutable state besides the shared instance, so every call goes to the DAO session or the
 * resource file again, and results depend only on what those hold at that moment.
 */
public class LocalApiClient {

    /**
     * Created on the first getInstance call and then handed to every later caller.
     */
    private static LocalApiClient INSTANCE;
    /**
     * Code passed to every ResponseListener.error call in this class, so callers cannot tell a
     * missing row from a parse failure by the code alone.
     */
    private final int API_ERROR_CODE = 0;
    /**
     * Single message paired with API_ERROR_CODE in every error callback, whatever actually went
     * wrong.
     */
    private final String API_ERROR = "接口访问错误!";

    /**
     * Private, so instances come only through getInstance.
     */
    private LocalApiClient() {
    }

    /**
     * Builds the instance on first use and returns the same one afterwards; there are no fields to
     * set up, so construction is just allocation.
     */
    public static LocalApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalApiClient();
        }
        return INSTANCE;
    }

    /**
     * Loads the stored user and hands a UserEntity copy to the listener. greenDAO's unique()
     * yields null when there is no row, which is reported as the error, and throws when several
     * rows exist, which the catch also reports; saveUserInfo clears the table before inserting, so
     * normally at most one row is present.
     */
    public void getUserInfo(final ResponseListener<UserEntity> listener) {
        try {
            // The descending Id order does not select a row here, because unique() accepts only a
            // single result.
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder().orderDesc(UserDao.Properties.Id).build().unique();
            if (user != null) {
                // The field-by-field copy keeps the DAO object out of callers' hands, so edits to
                // the returned entity reach the database only through updateUserInfo or the other
                // update methods.
                UserEntity userEntity = new UserEntity();
                userEntity.setUid(user.getUid());
                userEntity.setUserName(user.getUserName());
                userEntity.setPhone(user.getPhone());
                userEntity.setGold(user.getGold());
                userEntity.setHeadImg(user.getHeadImg());
                userEntity.setNickName(user.getNickName());
                userEntity.setCodeUrl(user.getCodeUrl());
                userEntity.setLoginType(user.getLoginType());
                userEntity.setToken(user.getToken());
                userEntity.setIsDebug(user.getIsDebug());
                userEntity.setCards(user.getCards());
                listener.success(userEntity);
            } else {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Same lookup and copy as the callback variant, but returns the entity directly; null means
     * either no stored user or a failed query, and the two cases cannot be told apart.
     */
    public UserEntity getUserInfo() {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder().orderDesc(UserDao.Properties.Id).build().unique();
            if (user != null) {
                UserEntity userEntity = new UserEntity();
                userEntity.setUid(user.getUid());
                userEntity.setUserName(user.getUserName());
                userEntity.setPhone(user.getPhone());
                userEntity.setGold(user.getGold());
                userEntity.setHeadImg(user.getHeadImg());
                userEntity.setNickName(user.getNickName());
                userEntity.setCodeUrl(user.getCodeUrl());
                userEntity.setLoginType(user.getLoginType());
                userEntity.setToken(user.getToken());
                userEntity.setIsDebug(user.getIsDebug());
                userEntity.setCards(user.getCards());
                return userEntity;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the entity's fields onto the stored row with the same uid; the uid and the row id
     * stay unchanged. When no row matches, nothing is inserted, so a user must first be stored by
     * saveUserInfo. Any exception, including one from a null entity, ends the method silently.
     */
    public void updateUserInfo(UserEntity userEntity) {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder()
                    .where(UserDao.Properties.Uid.eq(userEntity.getUid()))
                    .build().unique();
            if (user != null) {
                user.setUserName(userEntity.getUserName());
                user.setPhone(userEntity.getPhone());
                user.setGold(userEntity.getGold());
                user.setHeadImg(userEntity.getHeadImg());
                user.setNickName(userEntity.getNickName());
                user.setCodeUrl(userEntity.getCodeUrl());
                user.setLoginType(userEntity.getLoginType());
                user.setToken(userEntity.getToken());
                user.setIsDebug(userEntity.getIsDebug());
                user.setCards(userEntity.getCards());
                // update() needs the loaded row with its key, which is why the row is fetched and
                // changed rather than built anew.
                GreenDaoUtils.getInstance().getDaoSession().getUserDao().update(user);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every user row in one call; saveUserInfo relies on this to keep the table at a
     * single user.
     */
    public void clearUserInfo() {
        try {
            GreenDaoUtils.getInstance().getDaoSession().getUserDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the stored user: clearUserInfo runs before the try, then a new row is inserted. If
     * the insert fails, the table stays empty, because the delete has already happened.
     */
    public void saveUserInfo(UserEntity userEntity) {
        clearUserInfo();
        try {
            // The null first argument is the row id, so the DAO assigns the key on insert; the
            // remaining arguments follow the User constructor order, so adding a column means
            // changing this call as well.
            User user = new User(null, userEntity.getUid(), userEntity.getUserName(),
                    userEntity.getPhone(), userEntity.getGold(), userEntity.getHeadImg(),
                    userEntity.getNickName(), userEntity.getCodeUrl(), userEntity.getLoginType(),
                    userEntity.getToken(), userEntity.getIsDebug(),userEntity.getCards());
            GreenDaoUtils.getInstance().getDaoSession().getUserDao().insert(user);
        } catch (Exception e) {
        }
    }

    /**
     * Changes only the phone of the row matching uid; an unknown uid or an exception leaves the
     * database as it was, and the caller is not told.
     */
    public void updateUserPhone(String uid, String phone) {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid))
                    .build().unique();
            if (user != null) {
                user.setPhone(phone);
                GreenDaoUtils.getInstance().getDaoSession().getUserDao().update(user);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the head image of the matching user and reports 200 on success, or the common error
     * when the uid has no row. If the query or update throws, the catch does nothing and the
     * listener is never called, so a caller waiting on it gets no answer.
     */
    public void updateUserFace(String uid, String headurl, final ResponseListener<Integer> listener) {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid))
                    .build().unique();
            if (user != null) {
                user.setHeadImg(headurl);
                GreenDaoUtils.getInstance().getDaoSession().getUserDao().update(user);
                listener.success(200);
            } else {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nickname counterpart of updateUserFace with the same outcomes: 200 on success, the common
     * error for an unknown uid, and no callback at all when an exception is thrown.
     */
    public void updateNickName(String uid, String nickname, final ResponseListener<Integer> listener) {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid))
                    .build().unique();
            if (user != null) {
                user.setNickName(nickname);
                GreenDaoUtils.getInstance().getDaoSession().getUserDao().update(user);
                listener.success(200);
            } else {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the stored gold with goldCount rather than adding to it, so the caller passes the
     * new total, not a difference.
     */
    public void updateGoldCount(String uid, int goldCount) {
        try {
            User user = GreenDaoUtils.getInstance().getDaoSession().getUserDao()
                    .queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid))
                    .build().unique();
            if (user != null) {
                user.setGold(goldCount);
                GreenDaoUtils.getInstance().getDaoSession().getUserDao().update(user);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the home activity table with the given list. It clears first, so a null list leaves
     * the table empty. Items are inserted in list order, and getHomesActList returns them in that
     * order by sorting on ascending id.
     */
    public void saveHomesActList(List<ActivityEntity> entities) {
        try {
            clearHomesActList();
            if (entities != null) {
                for (int i = 0; i < entities.size(); i++) {
                    ActivityEntity activityEntity = entities.get(i);
                    // Labels are flattened into one comma-terminated string: labels [run, walk]
                    // become "run,walk," and an item with no labels stores an empty string. The
                    // label filter in getHomesActList searches this string.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (activityEntity.getLabelList() != null) {
                        for (int j = 0; j < activityEntity.getLabelList().size(); j++) {
                            stringBuilder.append(activityEntity.getLabelList().get(j));
                            stringBuilder.append(",");
                        }
                    }
                    Activity activity = new Activity(null, activityEntity.getActId(),
                            activityEntity.getSid(),
                            activityEntity.getScene(),
                            activityEntity.getName(),
                            activityEntity.getType(),
                            activityEntity.getContent(),
                            activityEntity.getPlayedNumber(),
                            activityEntity.getIsMarketing(),
                            activityEntity.getIsOpen(),
                            activityEntity.getIsRecommend(),
                            activityEntity.getMinPicture(),
                            activityEntity.getPicture(),
                            activityEntity.getSkin(),
                            stringBuilder.toString());
                    // Each item is inserted on its own, so an exception part-way leaves the
                    // earlier items stored and the later ones missing.
                    GreenDaoUtils.getInstance().getDaoSession().getActivityDao().insert(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads every activity row and deletes them one at a time; the descending order only decides
     * the order of deletion, not which rows go.
     */
    public void clearHomesActList() {
        try {
            List<Activity> activities = GreenDaoUtils.getInstance().getDaoSession()
                    .getActivityDao().queryBuilder().orderDesc(ActivityDao.Properties.Id).build().list();
            if (activities != null && activities.size() > 0) {
                for (Activity activity : activities) {
                    GreenDaoUtils.getInstance().getDaoSession().getActivityDao().delete(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns stored activities in insertion order, optionally only those whose label string
     * contains actType; a blank actType returns every row. The match is a substring LIKE, so type
     * "run" also matches a stored label string "running,". The returned entities get no label
     * list, because the stored string is not split back.
     */
    public List<ActivityEntity> getHomesActList(String actType) {
        try {
            List<Activity> activityList;
            if (StringUtil.isNotBlank(actType)) {
                activityList = GreenDaoUtils.getInstance().getDaoSession().getActivityDao()
                        .queryBuilder()
                        .where(ActivityDao.Properties.Label.like("%" + actType + "%"))
                        .orderAsc(ActivityDao.Properties.Id)
                        .build().list();
            } else {
                activityList = GreenDaoUtils.getInstance().getDaoSession().getActivityDao()
                        .queryBuilder()
                        .orderAsc(ActivityDao.Properties.Id)
                        .build().list();
            }
            if (activityList != null) {
                List<ActivityEntity> activityEntityList = new ArrayList<>();
                for (int i = 0; i < activityList.size(); i++) {
                    Activity activity = activityList.get(i);
                    ActivityEntity activityEntity = new ActivityEntity();
                    activityEntity.setActId(activity.getActId());
                    activityEntity.setSid(activity.getSid());
                    activityEntity.setScene(activity.getScene());
                    activityEntity.setName(activity.getName());
                    activityEntity.setType(activity.getType());
                    activityEntity.setContent(activity.getContent());
                    activityEntity.setPlayedNumber(activity.getPlayedNumber());
                    activityEntity.setIsMarketing(activity.getIsMarketing());
                    activityEntity.setIsOpen(activity.getIsOpen());
                    activityEntity.setIsRecommend(activity.getIsRecommend());
                    activityEntity.setMinPicture(activity.getMinPicture());
                    activityEntity.setPicture(activity.getPicture());
                    activityEntity.setSkin(activity.getSkin());
                    activityEntityList.add(activityEntity);
                }
                return activityEntityList;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same replace-all pattern as saveHomesActList, but into the separate recommended-activity
     * table, so the two lists are stored and cleared independently.
     */
    public void saveHomesRecommendActList(List<ActivityEntity> entities) {
        try {
            clearHomesRecommendActList();
            if (entities != null) {
                for (int i = 0; i < entities.size(); i++) {
                    ActivityEntity activityEntity = entities.get(i);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (activityEntity.getLabelList() != null) {
                        for (int j = 0; j < activityEntity.getLabelList().size(); j++) {
                            stringBuilder.append(activityEntity.getLabelList().get(j));
                            stringBuilder.append(",");
                        }
                    }
                    RecommendActivity activity = new RecommendActivity(null,
                            activityEntity.getActId(),
                            activityEntity.getSid(),
                            activityEntity.getScene(),
                            activityEntity.getName(),
                            activityEntity.getType(),
                            activityEntity.getContent(),
                            activityEntity.getPlayedNumber(),
                            activityEntity.getIsMarketing(),
                            activityEntity.getIsOpen(),
                            activityEntity.getIsRecommend(),
                            activityEntity.getMinPicture(),
                            activityEntity.getPicture(),
                            activityEntity.getSkin(),
                            stringBuilder.toString());
                    GreenDaoUtils.getInstance().getDaoSession().getRecommendActivityDao().insert(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every recommended-activity row one by one and leaves the plain activity table alone.
     */
    public void clearHomesRecommendActList() {
        try {
            List<RecommendActivity> activityAllList = GreenDaoUtils.getInstance().getDaoSession()
                    .getRecommendActivityDao().queryBuilder().orderDesc(RecommendActivityDao.Properties.Id).build().list();
            if (activityAllList != null && activityAllList.size() > 0) {
                for (RecommendActivity recommendActivity : activityAllList) {
                    GreenDaoUtils.getInstance().getDaoSession().getRecommendActivityDao().delete(recommendActivity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recommended counterpart of getHomesActList, with the same rule that a blank type means all
     * rows and the same substring label match. An exception during the query or the copy yields
     * null; otherwise the list comes back in insertion order.
     */
    public List<ActivityEntity> getHomesRecommendActList(String actType) {
        try {
            List<RecommendActivity> activityList = null;
            if (StringUtil.isNotBlank(actType)) {
                activityList = GreenDaoUtils.getInstance().getDaoSession().getRecommendActivityDao()
                        .queryBuilder()
                        .where(RecommendActivityDao.Properties.Label.like("%" + actType + "%"))
                        .orderAsc(RecommendActivityDao.Properties.Id)
                        .build().list();
            } else {
                activityList = GreenDaoUtils.getInstance().getDaoSession().getRecommendActivityDao()
                        .queryBuilder()
                        .orderAsc(RecommendActivityDao.Properties.Id)
                        .build().list();
            }

            List<ActivityEntity> activityEntityList = new ArrayList<>();
            for (int i = 0; i < activityList.size(); i++) {
                RecommendActivity activity = activityList.get(i);
                ActivityEntity activityEntity = new ActivityEntity();
                activityEntity.setActId(activity.getActId());
                activityEntity.setSid(activity.getSid());
                activityEntity.setScene(activity.getScene());
                activityEntity.setName(activity.getName());
                activityEntity.setType(activity.getType());
                activityEntity.setContent(activity.getContent());
                activityEntity.setPlayedNumber(activity.getPlayedNumber());
                activityEntity.setIsMarketing(activity.getIsMarketing());
                activityEntity.setIsOpen(activity.getIsOpen());
                activityEntity.setIsRecommend(activity.getIsRecommend());
                activityEntity.setMinPicture(activity.getMinPicture());
                activityEntity.setPicture(activity.getPicture());
                activityEntity.setSkin(activity.getSkin());
                activityEntityList.add(activityEntity);
            }
            return activityEntityList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores items under one hotType bucket. Only rows of that bucket are cleared first, so saving
     * bucket 1 leaves bucket 2 intact. Each row keeps only the item's id, as its type id, and its
     * title.
     */
    public void saveFindsHotTypes(List<FindsItemEntity> entities, int hotType) {
        try {
            cleatFindsHotTypes(hotType);
            if (entities != null) {
                for (int i = 0; i < entities.size(); i++) {
                    FindsItemEntity activityEntity = entities.get(i);
                    FindsHotType activity = new FindsHotType(null,
                            activityEntity.getId(),
                            activityEntity.getTitle(),
                            hotType);
                    GreenDaoUtils.getInstance().getDaoSession().getFindsHotTypeDao().insert(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes only rows whose HotType equals hotType; saveFindsHotTypes calls it under this name
     * before writing a bucket.
     */
    public void cleatFindsHotTypes(int hotType) {
        try {
            List<FindsHotType> activities = GreenDaoUtils.getInstance().getDaoSession()
                    .getFindsHotTypeDao().queryBuilder()
                    .where(FindsHotTypeDao.Properties.HotType.eq(hotType))
                    .orderAsc(FindsHotTypeDao.Properties.Id)
                    .build().list();
            if (activities != null && activities.size() > 0) {
                for (FindsHotType activity : activities) {
                    GreenDaoUtils.getInstance().getDaoSession().getFindsHotTypeDao().delete(activity);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads one bucket back into FindsItemEntity objects carrying only id and title, since no
     * other fields were stored. A failure returns null, and an empty bucket returns an empty list.
     */
    public List<FindsItemEntity> getFindsHotTypesList(int hotType) {
        try {
            List<FindsHotType> hotTypeList = GreenDaoUtils.getInstance().getDaoSession()
                    .getFindsHotTypeDao()
                    .queryBuilder()
                    .where(FindsHotTypeDao.Properties.HotType.eq(hotType))
                    .orderAsc(FindsHotTypeDao.Properties.HotType)
                    .build().list();

            List<FindsItemEntity> activityEntityList = new ArrayList<>();
            for (int i = 0; i < hotTypeList.size(); i++) {
                FindsHotType activity = hotTypeList.get(i);
                FindsItemEntity activityEntity = new FindsItemEntity();
                activityEntity.setId(activity.getTypeId());
                activityEntity.setTitle(activity.getTitle());
                activityEntityList.add(activityEntity);
            }
            return activityEntityList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records a search key so that it shows first in the history. An existing row with the same
     * key is removed and a new row inserted with the highest id, and getSearchHistoryList sorts by
     * descending id. For example, history [c, b, a] (newest first) plus key a becomes [a, c, b].
     * Only the first matching row is removed.
     */
    public void addSearchHistory(String key) {
        try {
            List<SearchHistory> historyList = GreenDaoUtils.getInstance().getDaoSession()
                    .getSearchHistoryDao()
                    .queryBuilder().orderDesc(SearchHistoryDao.Properties.Id)
                    .build().list();
            if (historyList != null) {
                for (int i = 0; i < historyList.size(); i++) {
                    // The comparison is exact and case-sensitive, so "Run" and "run" stay as two
                    // entries.
                    if (historyList.get(i).getKey().equals(key)) {
                        GreenDaoUtils.getInstance().getDaoSession().getSearchHistoryDao().delete(historyList.get(i));
                        break;
                    }
                }
                SearchHistory history = new SearchHistory(null, key);
                GreenDaoUtils.getInstance().getDaoSession().getSearchHistoryDao().insert(history);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the raw DAO rows, newest first, to the listener. An empty table gives success with an
     * empty list; if the query throws, the catch is empty and the listener is not called.
     */
    public void getSearchHistoryList(ResponseListener<List<SearchHistory>> listener) {
        try {
            List<SearchHistory> historyList = GreenDaoUtils.getInstance().getDaoSession()
                    .getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryDao.Properties.Id)
                    .build().list();
            if (historyList != null) {
                listener.success(historyList);
            } else {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes the history row with the id shown in the rows given out by getSearchHistoryList; an
     * unknown id does nothing.
     */
    public void deleteSearchHistory(long id) {
        try {
            SearchHistory searchHistory = GreenDaoUtils.getInstance().getDaoSession()
                    .getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.Id.eq(id))
                    .build().unique();
            if (searchHistory != null) {
                GreenDaoUtils.getInstance().getDaoSession().getSearchHistoryDao().delete(searchHistory);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes all history rows one at a time.
     */
    public void clearSearchHistory() {
        try {
            List<SearchHistory> historyList = GreenDaoUtils.getInstance().getDaoSession()
                    .getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryDao.Properties.Id)
                    .build().list();
            if (historyList != null) {
                for (SearchHistory history : historyList) {
                    GreenDaoUtils.getInstance().getDaoSession().getSearchHistoryDao().delete(history);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a copy of the given settings as a new row with a fresh id, without checking whether
     * a row already exists. The other guide methods read the row with unique(), so they expect
     * only one row.
     */
    public void addGameGuide(GameGuide game) {
        try {
            GameGuide gameGuide = new GameGuide(null, game.getMapGuide(), game.getFindGuide(),
                    game.getToolsGuide(), game.getScanGuide(),
                    game.getMusicFlag(), game.getSoundFlag(),
                    game.getWordSoundFlag(), game.getGameLocation(), game.getOpenAr());
            GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao().insert(gameGuide);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the single settings row and creates it with default values when none exists. In that
     * case the returned object is the local default, not the inserted copy, so it carries no id of
     * its own. If the query throws, including when several rows exist, a fresh unsaved default
     * comes back.
     */
    public GameGuide getGameGuide() {
        try {
            GameGuide gameGuide = GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao()
                    .queryBuilder().build().unique();
            if (gameGuide == null) {
                gameGuide = new GameGuide();
                addGameGuide(gameGuide);
            }
            return gameGuide;
        } catch (Exception e) {
            return new GameGuide();
        }
    }

    /**
     * Sets the four guide fields of the stored row to 1 together. When no row exists nothing is
     * written, unlike updateSoundFlags and updateArOpenFlag, which insert one.
     */
    public void updateGameGuide() {
        try {
            GameGuide gameGuide = GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao()
                    .queryBuilder().build().unique();
            if (gameGuide != null) {
                gameGuide.setMapGuide(1);
                gameGuide.setFindGuide(1);
                gameGuide.setToolsGuide(1);
                gameGuide.setScanGuide(1);
                GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao().update(gameGuide);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies the music, sound, word sound, location and AR fields from game onto the stored row
     * and keeps that row's guide fields. When no row is stored, it inserts a copy of game itself,
     * including its guide fields.
     */
    public void updateSoundFlags(GameGuide game) {
        try {
            GameGuide gameGuide = GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao()
                    .queryBuilder().build().unique();
            if (gameGuide != null) {
                gameGuide.setMusicFlag(game.getMusicFlag());
                gameGuide.setSoundFlag(game.getSoundFlag());
                gameGuide.setWordSoundFlag(game.getWordSoundFlag());
                gameGuide.setGameLocation(game.getGameLocation());
                gameGuide.setOpenAr(game.getOpenAr());
                GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao().update(gameGuide);
            } else {
                addGameGuide(game);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Changes only the AR field of the stored row. When no row exists, all of game's fields are
     * inserted as the new row.
     */
    public void updateArOpenFlag(GameGuide game) {
        try {
            GameGuide gameGuide = GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao()
                    .queryBuilder().build().unique();
            if (gameGuide != null) {
                gameGuide.setOpenAr(game.getOpenAr());
                GreenDaoUtils.getInstance().getDaoSession().getGameGuideDao().update(gameGuide);
            } else {
                addGameGuide(game);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records a game session keyed by uid, roomId and playerId. A row that already exists for that
     * key is kept as it is, so a later call with a new status or skin changes nothing. A new row
     * gets the current time as CreateTime, and getGame uses that time to pick the newest session.
     */
    public void saveGame(Game game) {
        try {
            Game game1 = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder()
                    .where(GameDao.Properties.Uid.eq(game.getUid()),
                            GameDao.Properties.RoomId.eq(game.getRoomId()),
                            GameDao.Properties.PlayerId.eq(game.getPlayerId()))
                    .build().unique();
            if (game1 == null) {
                // Fields are taken one by one from game; its own id and create time are not used.
                game1 = new Game(null, game.getUid(), game.getRoomId(),
                        game.getActId(), game.getActType(), game.getPlayerId(), game.getNickname(),
                        game.getLineId(), game.getLineName(),
                        game.getSkin(), game.getStatus(), Long.valueOf(System.currentTimeMillis()),
                        game.getGoldCount(), game.getIsReplay(), game.getIsLuckDraw(),
                        game.getShowHelp(), game.getDxCheckSpotHide(), game.getDxCurrentCheckSpotHide());
                GreenDaoUtils.getInstance().getDaoSession().getGameDao().insert(game1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the gold of the session that matches all three keys; the user-level gold is stored
     * separately through updateGoldCount.
     */
    public void updateGameGoldCount(String uid, String roomId, String playerId, int goldCount) {
        try {
            Game game = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder().where(GameDao.Properties.Uid.eq(uid),
                            GameDao.Properties.RoomId.eq(roomId),
                            GameDao.Properties.PlayerId.eq(playerId))
                    .build().unique();
            if (game != null) {
                game.setGoldCount(goldCount);
                GreenDaoUtils.getInstance().getDaoSession().getGameDao().update(game);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Marks a spot as reached for a user in a room only once: a second call with the same spot id
     * keeps the first row and its original time. getGameSpotList sorts by this stored time, so the
     * list reflects the times of the first calls.
     */
    public void saveGameSpot(String uid, String roomId, String id, long currentTime) {
        try {
            GameSpot gameSpot = GreenDaoUtils.getInstance().getDaoSession().getGameSpotDao()
                    .queryBuilder()
                    .where(GameSpotDao.Properties.Uid.eq(uid),
                            GameSpotDao.Properties.RoomId.eq(roomId),
                            GameSpotDao.Properties.SpotId.eq(id))
                    .build().unique();
            if (gameSpot == null) {
                GameSpot gameSpot1 = new GameSpot(null, uid, roomId, id, currentTime);
                GreenDaoUtils.getInstance().getDaoSession().getGameSpotDao().insert(gameSpot1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the spots recorded for a user and room, oldest stored time first, or an empty list
     * when the query throws.
     */
    public List<GameSpot> getGameSpotList(String uid, String roomId) {
        try {
            List<GameSpot> spotList = GreenDaoUtils.getInstance().getDaoSession().getGameSpotDao()
                    .queryBuilder()
                    .where(GameSpotDao.Properties.Uid.eq(uid),
                            GameSpotDao.Properties.RoomId.eq(roomId))
                    .orderAsc(GameSpotDao.Properties.CreateTime)
                    .build().list();
            return spotList;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Picks the user's newest session by CreateTime across all rooms; returns null when the user
     * has none or the query throws.
     */
    public Game getGame(String uid) {
        try {
            List<Game> gameList = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder()
                    .where(GameDao.Properties.Uid.eq(uid))
                    .orderDesc(GameDao.Properties.CreateTime)
                    .build().list();
            if (gameList != null && gameList.size() > 0) {
                return gameList.get(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as getGame(uid) but limited to one activity id, so when a user has several sessions of
     * that activity the latest one is returned.
     */
    public Game getGame(String uid, String actId) {
        try {
            List<Game> gameList = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder()
                    .where(GameDao.Properties.Uid.eq(uid),
                            GameDao.Properties.ActId.eq(actId))
                    .orderDesc(GameDao.Properties.CreateTime)
                    .build().list();
            if (gameList != null && gameList.size() > 0) {
                return gameList.get(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * deleteInTx removes the rows inside one database transaction, rather than one delete per row
     * as clearGame does.
     */
    public void deleteGame(String uid) {
        try {
            // Every game row of the user goes, whatever its room or player.
            List<Game> games = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder()
                    .where(GameDao.Properties.Uid.eq(uid))
                    .build().list();
            if (games != null) {
                GreenDaoUtils.getInstance().getDaoSession().getGameDao().deleteInTx(games);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every session of every user one row at a time; tool rows are removed separately by
     * clearGameTools.
     */
    public void clearGame() {
        try {
            List<Game> gameList = GreenDaoUtils.getInstance().getDaoSession().getGameDao()
                    .queryBuilder().build().list();
            if (gameList != null) {
                for (Game game : gameList) {
                    GreenDaoUtils.getInstance().getDaoSession().getGameDao().delete(game);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds a tool for a user, room and spot unless a row with the same tool id, spot id, room id
     * and uid already exists. An existing row keeps its count and all other fields, so this method
     * never changes a stored count.
     */
    public void saveGameTools(GameTools gameTools) {
        try {
            GameTools gameTools1 = GreenDaoUtils.getInstance().getDaoSession().getGameToolsDao()
                    .queryBuilder()
                    .where(GameToolsDao.Properties.ToolsId.eq(gameTools.getToolsId()),
                            GameToolsDao.Properties.SpotId.eq(gameTools.getSpotId()),
                            GameToolsDao.Properties.RoomId.eq(gameTools.getRoomId()),
                            GameToolsDao.Properties.Uid.eq(gameTools.getUid()))
                    .build().unique();
            if (gameTools1 == null) {
                gameTools1 = new GameTools(null,
                        gameTools.getToolsId(),
                        gameTools.getToolsCount(),
                        gameTools.getSpotId(),
                        gameTools.getToolsName(),
                        gameTools.getToolsDetails(),
                        gameTools.getToolsType(),
                        gameTools.getToolsPic(),
                        gameTools.getGoldCount(),
                        gameTools.getShareUrl(),
                        gameTools.getRoomId(),
                        gameTools.getUid());
                GreenDaoUtils.getInstance().getDaoSession().getGameToolsDao().insert(gameTools1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns all tools of a user and room across every spot, in the DAO's default order, or an
     * empty list on an exception.
     */
    public List<GameTools> getGameToolsList(String uid, String roomId) {
        try {
            List<GameTools> gameTools = GreenDaoUtils.getInstance().getDaoSession().getGameToolsDao()
                    .queryBuilder()
                    .where(GameToolsDao.Properties.Uid.eq(uid),
                            GameToolsDao.Properties.RoomId.eq(roomId))
                    .build().list();
            return gameTools;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /**
     * Deletes every tool row for every user and room, one at a time.
     */
    public void clearGameTools() {
        try {
            List<GameTools> gameTools = GreenDaoUtils.getInstance().getDaoSession().getGameToolsDao()
                    .queryBuilder().build().list();
            if (gameTools != null) {
                for (int i = 0; i < gameTools.size(); i++) {
                    GreenDaoUtils.getInstance().getDaoSession().getGameToolsDao()
                            .delete(gameTools.get(i));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads a game's JSON resource and passes the icon names for the H5 screen to the listener. A
     * missing iconData object is reported as the error. A missing key gives an empty string,
     * because optString defaults to one.
     */
    public void getH5GameIconData(String fileName, final ResponseListener<GameIconDataEntity> listener) {
        try {
            // The path is GAME_RESOURCE_PATH followed by fileName and ".json", so fileName "g1"
            // reads the file "g1.json" under that path.
            String jsonStr = this.getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + fileName + ".json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            //icon
            JSONObject iconJSONObj = jsonObject.optJSONObject("iconData");
            if (iconJSONObj != null) {
                GameIconDataEntity iconDataEntity = new GameIconDataEntity();
                iconDataEntity.setFind(iconJSONObj.optString("find"));
                iconDataEntity.setFindHighlight(iconJSONObj.optString("find_highlight"));
                iconDataEntity.setMapExit(iconJSONObj.optString("map_exit"));
                iconDataEntity.setMapExitHighlight(iconJSONObj.optString("map_exit_highlight"));
                iconDataEntity.setContinueBtnbg(iconJSONObj.optString("continue_button"));
                iconDataEntity.setFlashLightOn(iconJSONObj.optString("flashlight_on"));
                iconDataEntity.setFlashLightOff(iconJSONObj.optString("flashlight_off"));
                iconDataEntity.setScanHelp(iconJSONObj.optString("ar_help"));

                //mapData
                JSONObject mapJSONObj = jsonObject.optJSONObject("mapData");
                // mapData is optional here; without it the sound name is simply left unset.
                if (mapJSONObj != null) {
                    //声音资源
                    iconDataEntity.setSoundName(mapJSONObj.optString("sound_name"));
                }
                listener.success(iconDataEntity);
            } else {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Builds the whole GameEntity for a game from its JSON resource. The sections are parsed in an
     * order that matters: npcData comes before the exit button and the dialogues, which copy NPC
     * name, icon and voice by npc_id, and spotData comes before checkpointData, which links each
     * checkpoint to its spot. Any exception anywhere, such as a malformed number, gives the
     * listener the common error instead of a partial entity.
     */
    public void getGameMapData(String fileName, final ResponseListener<GameEntity> listener) {
        try {
            String jsonStr = this.getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + fileName + ".json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            GameEntity gameEntity = new GameEntity();
            //mapData
            JSONObject mapJSONObj = jsonObject.optJSONObject("mapData");
            // A missing numeric key becomes NaN through optDouble, so callers get NaN coordinates
            // or zoom levels, not zero, when the file leaves them out.
            if (mapJSONObj != null) {
                GameMapDataEntity mapDataEntity = new GameMapDataEntity();
                mapDataEntity.setSceneName(mapJSONObj.optString("scenic"));
                mapDataEntity.setLng(mapJSONObj.optDouble("lng"));
                mapDataEntity.setLat(mapJSONObj.optDouble("lat"));
                mapDataEntity.setCross_lat(mapJSONObj.optDouble("cross_lat"));
                mapDataEntity.setCross_lng(mapJSONObj.optDouble("cross_lng"));
                mapDataEntity.setMap_picture(mapJSONObj.optString("map_picture"));
                mapDataEntity.setMinZoomLevel(mapJSONObj.optDouble("min_zoom_level"));
                mapDataEntity.setMaxZoomLevel(mapJSONObj.optDouble("max_zoom_level"));
                mapDataEntity.setZoomLevel(mapJSONObj.optDouble("zoom_level"));
                mapDataEntity.setMapZoomLevel(mapJSONObj.optDouble("map_zoom_level"));
                gameEntity.setGameMapDataEntity(mapDataEntity);
            }
            //icon
            JSONObject iconJSONObj = jsonObject.optJSONObject("iconData");
            // The icon entity also carries the music and sound names from mapData, so those names
            // are lost when iconData is absent, even if mapData exists.
            if (iconJSONObj != null) {
                GameIconDataEntity iconDataEntity = new GameIconDataEntity();
                //音乐、声音资源
                if (mapJSONObj != null) {
                    iconDataEntity.setMusicName(mapJSONObj.optString("music_name"));
                    iconDataEntity.setSoundName(mapJSONObj.optString("sound_name"));
                }
                iconDataEntity.setNicknameViewBG(iconJSONObj.optString("nickname_view_bg"));
                iconDataEntity.setNicknameBG(iconJSONObj.optString("nickname_bg"));
                iconDataEntity.setNicknameOK(iconJSONObj.optString("nickname_ok"));
                iconDataEntity.setDice(iconJSONObj.optString("dice"));
                iconDataEntity.setMapExit(iconJSONObj.optString("map_exit"));
                iconDataEntity.setMapExitHighlight(iconJSONObj.optString("map_exit_highlight"));
                iconDataEntity.setPrompt(iconJSONObj.optString("prompt"));
                iconDataEntity.setPromptHighlight(iconJSONObj.optString("prompt_highlight"));
                iconDataEntity.setFind(iconJSONObj.optString("find"));
                iconDataEntity.setFindHighlight(iconJSONObj.optString("find_highlight"));
                iconDataEntity.setPackageIcon(iconJSONObj.optString("package"));
                iconDataEntity.setPackageHighlight(iconJSONObj.optString("package_highlight"));
                iconDataEntity.setUserName(iconJSONObj.optString("user"));
                iconDataEntity.setUserNameBg(iconJSONObj.optString("user_bg"));
                iconDataEntity.setPlace(iconJSONObj.optString("place"));
                iconDataEntity.setPlaceBG(iconJSONObj.optString("place_bg"));
                iconDataEntity.setGold(iconJSONObj.optString("gold"));
                iconDataEntity.setGoldBG(iconJSONObj.optString("gold_bg"));
                iconDataEntity.setCheckPointBg(iconJSONObj.optString("checkpoint_bg"));
                iconDataEntity.setUserlocation(iconJSONObj.optString("userlocation"));
                iconDataEntity.setPassCommon(iconJSONObj.optString("common"));
                iconDataEntity.setNotpass(iconJSONObj.optString("notpass"));
                iconDataEntity.setPass(iconJSONObj.optString("pass"));
                iconDataEntity.setDialogNameBG(iconJSONObj.optString("dialog_name_bg"));
                iconDataEntity.setDialogContentBG(iconJSONObj.optString("dialog_content_bg"));
                iconDataEntity.setDialogOKBG(iconJSONObj.optString("dialog_ok_bg"));
                iconDataEntity.setDialogCancelBG(iconJSONObj.optString("dialog_cancel_bg"));
                iconDataEntity.setPromptContentBg(iconJSONObj.optString("prompt_content_bg"));
                iconDataEntity.setPackageTop(iconJSONObj.optString("package_top"));
                iconDataEntity.setClose(iconJSONObj.optString("close"));
                iconDataEntity.setCloseHighlight(iconJSONObj.optString("close_highlight"));
                iconDataEntity.setTaskBg(iconJSONObj.optString("task_bg"));
                // Expands one image name into four frame names by inserting _0 to _3 before the
                // extension: "task.png" becomes "task_0.png" through "task_3.png". A name without
                // a dot is ignored, and with more than one dot only the first two parts are kept,
                // so "a.b.png" gives "a_0.b".
                String task_button = iconJSONObj.optString("task_button");
                if (StringUtil.isNotBlank(task_button)) {
                    // split takes a regular expression, so the dot is escaped to split on a
                    // literal period.
                    String[] background = task_button.split("\\.");
                    if (background.length >= 2) {
                        String background0 = background[0];
                        String background1 = background[1];
                        if (StringUtil.isNotBlank(background0) && StringUtil.isNotBlank(background1)) {
                            iconDataEntity.setTaskBtnBg0(background0 + "_0" + "." + background1);
                            iconDataEntity.setTaskBtnBg1(background0 + "_1" + "." + background1);
                            iconDataEntity.setTaskBtnBg2(background0 + "_2" + "." + background1);
                            iconDataEntity.setTaskBtnBg3(background0 + "_3" + "." + background1);
                        }
                    }
                }
                iconDataEntity.setContinueBtnbg(iconJSONObj.optString("continue_button"));
                iconDataEntity.setPause(iconJSONObj.optString("pause"));
                iconDataEntity.setPauseHeightlight(iconJSONObj.optString("pause_highlight"));
                iconDataEntity.setVolumeOn(iconJSONObj.optString("volume_on"));
                iconDataEntity.setVolumeOff(iconJSONObj.optString("volume_off"));
                iconDataEntity.setSwitchOn(iconJSONObj.optString("switch_on"));
                iconDataEntity.setSwitchOff(iconJSONObj.optString("switch_off"));
                iconDataEntity.setSwitchBg(iconJSONObj.optString("switch_bg"));
                // Same four-frame expansion as task_button, here for the shine frames.
                String find_shine = iconJSONObj.optString("find_shine");
                if (StringUtil.isNotBlank(find_shine)) {
                    String[] background = find_shine.split("\\.");
                    if (background.length >= 2) {
                        String background0 = background[0];
                        String background1 = background[1];
                        if (StringUtil.isNotBlank(background0) && StringUtil.isNotBlank(background1)) {
                            iconDataEntity.setFindShine0(background0 + "_0" + "." + background1);
                            iconDataEntity.setFindShine1(background0 + "_1" + "." + background1);
                            iconDataEntity.setFindShine2(background0 + "_2" + "." + background1);
                            iconDataEntity.setFindShine3(background0 + "_3" + "." + background1);
                        }
                    }
                }
                // Same four-frame expansion again, for the horn frames.
                String horn = iconJSONObj.optString("horn");
                if (StringUtil.isNotBlank(horn)) {
                    String[] background = horn.split("\\.");
                    if (background.length >= 2) {
                        String background0 = background[0];
                        String background1 = background[1];
                        if (StringUtil.isNotBlank(background0) && StringUtil.isNotBlank(background1)) {
                            iconDataEntity.setHorn0(background0 + "_0" + "." + background1);
                            iconDataEntity.setHorn1(background0 + "_1" + "." + background1);
                            iconDataEntity.setHorn2(background0 + "_2" + "." + background1);
                            iconDataEntity.setHorn3(background0 + "_3" + "." + background1);
                        }
                    }
                }
                iconDataEntity.setCheckpointCloseBg(iconJSONObj.optString("checkpoint_close"));

                // The number image set is stored inside the icon entity, so it exists only when
                // iconData is present.
                GameNumberDataEntity numberDataEntity = new GameNumberDataEntity();
                numberDataEntity.setMultiple(iconJSONObj.optString("multiply"));
                // Expands one digit image name into ten names, one per digit: "n.png" gives
                // "n_0.png" for zero up to "n_9.png" for nine, so digit d maps to the suffix _d.
                String num = iconJSONObj.optString("num");
                if (StringUtil.isNotBlank(num)) {
                    String[] background = num.split("\\.");
                    if (background.length >= 2) {
                        String background0 = background[0];
                        String background1 = background[1];
                        if (StringUtil.isNotBlank(background0) && StringUtil.isNotBlank(background1)) {
                            numberDataEntity.setZero(background0 + "_0" + "." + background1);
                            numberDataEntity.setOne(background0 + "_1" + "." + background1);
                            numberDataEntity.setTwo(background0 + "_2" + "." + background1);
                            numberDataEntity.setThree(background0 + "_3" + "." + background1);
                            numberDataEntity.setFour(background0 + "_4" + "." + background1);
                            numberDataEntity.setFive(background0 + "_5" + "." + background1);
                            numberDataEntity.setSix(background0 + "_6" + "." + background1);
                            numberDataEntity.setSeven(background0 + "_7" + "." + background1);
                            numberDataEntity.setEight(background0 + "_8" + "." + background1);
                            numberDataEntity.setNine(background0 + "_9" + "." + background1);
                        }
                    }
                }
                iconDataEntity.setGameNumberDataEntity(numberDataEntity);
                gameEntity.setGameIconDataEntity(iconDataEntity);
            }
            //npcData
            JSONArray npcJSONArr = jsonObject.optJSONArray("npcData");
            // Each element must be an object: a non-object element gives null from optJSONObject,
            // the next call throws, and the whole parse ends with the error.
            if (npcJSONArr != null && npcJSONArr.length() > 0) {
                List<GameNpcDataEntity> npcList = new ArrayList<>();
                for (int i = 0; i < npcJSONArr.length(); i++) {
                    GameNpcDataEntity npcDataEntity = new GameNpcDataEntity();
                    JSONObject npcJSONObj = npcJSONArr.optJSONObject(i);
                    // npc_id is read with optInt, so a missing id becomes 0 and can then match any
                    // dialogue line or exit entry that also lacks an npc_id.
                    npcDataEntity.setNpcId(npcJSONObj.optInt("npc_id"));
                    npcDataEntity.setName(npcJSONObj.optString("name"));
                    npcDataEntity.setIcon(npcJSONObj.optString("icon"));
                    npcDataEntity.setVoice(npcJSONObj.optInt("voice"));
                    npcList.add(npcDataEntity);
                }
                gameEntity.setNpcList(npcList);
            }

            //exitButtonData
            JSONObject exitBtnJSONObj = jsonObject.optJSONObject("exitButtonData");
            // The exit dialog names its speaker only by npc_id; the first NPC with that id
            // supplies icon, name and voice, and with no match those stay unset.
            if (exitBtnJSONObj != null) {
                GameExitDataEntity exitDataEntity = new GameExitDataEntity();
                exitDataEntity.setNpcId(exitBtnJSONObj.optInt("npc_id"));
                exitDataEntity.setContent(exitBtnJSONObj.optString("dialog"));
                if (gameEntity.getNpcList() != null) {
                    for (GameNpcDataEntity npcDataEntity : gameEntity.getNpcList()) {
                        if (exitDataEntity.getNpcId() == npcDataEntity.getNpcId()) {
                            exitDataEntity.setNpcIcon(npcDataEntity.getIcon());
                            exitDataEntity.setNpcName(npcDataEntity.getName());
                            exitDataEntity.setVoice(npcDataEntity.getVoice());
                            break;
                        }
                    }
                }
                gameEntity.setGameExitDataEntity(exitDataEntity);
            }
            //spotData
            JSONArray stopJSONArr = jsonObject.optJSONArray("spotData");
            // spotList is created even when spotData is missing, so the entity always gets a spot
            // list, possibly empty, while the other lists are set only when their arrays are
            // non-empty.
            List<GameSpotDataEntity> spotList = new ArrayList<>();
            if (stopJSONArr != null && stopJSONArr.length() > 0) {
                GameSpotDataEntity stopDataEntity = null;
                for (int i = 0; i < stopJSONArr.length(); i++) {
                    JSONObject stopJSONObj = stopJSONArr.optJSONObject(i);
                    // Non-object elements are skipped here, unlike in npcData, where they end the
                    // parse.
                    if (stopJSONObj != null) {
                        stopDataEntity = new GameSpotDataEntity();
                        stopDataEntity.setSpotId(stopJSONObj.optString("act_spot_id"));
                        stopDataEntity.setLineSpotId(stopJSONObj.optString("line_spot_id"));
                        stopDataEntity.setName(stopJSONObj.optString("name"));
                        stopDataEntity.setLng(stopJSONObj.optDouble("lng"));
                        stopDataEntity.setLat(stopJSONObj.optDouble("lat"));
                        stopDataEntity.setImg(stopJSONObj.optString("img"));
                        stopDataEntity.setNameImg(stopJSONObj.optString("name_img"));
                        stopDataEntity.setVoice(stopJSONObj.optString("voice"));
                        // Every spot starts as not a checkpoint; the checkpoint loop below sets
                        // the flag for the spots it links to.
                        stopDataEntity.setCheckPoint(false);
                        // hidden_zoom_level goes through Float.parseFloat on optString, so a
                        // missing key gives an empty string, parseFloat throws, and the whole call
                        // reports the error; the key is in effect required for every spot.
                        stopDataEntity.setHiddenLevel(Float.parseFloat(stopJSONObj.optString("hidden_zoom_level")));
                        spotList.add(stopDataEntity);
                    }
                }
            }

            //checkpointData
            JSONArray checkJsonArr = jsonObject.optJSONArray("checkpointData");
            if (checkJsonArr != null && checkJsonArr.length() > 0) {
                List<GameCheckPointDataEntity> checkPointList = new ArrayList<>();
                for (int i = 0; i < checkJsonArr.length(); i++) {
                    JSONObject checkPointObj = checkJsonArr.optJSONObject(i);
                    if (checkPointObj != null) {
                        GameCheckPointDataEntity checkPointDataEntity = new GameCheckPointDataEntity();
                        checkPointDataEntity.setId(checkPointObj.optString("line_spot_id"));
                        checkPointDataEntity.setName(checkPointObj.optString("name"));
                        checkPointDataEntity.setLng(checkPointObj.optDouble("lng"));
                        checkPointDataEntity.setLat(checkPointObj.optDouble("lat"));
                        checkPointDataEntity.setDistance(checkPointObj.optInt("distance"));
                        checkPointDataEntity.setPromptId(checkPointObj.optInt("prompt_id"));
                        checkPointDataEntity.setStatus(checkPointObj.optInt("status"));
                        // dialogue_id defaults to -1 rather than 0, so an absent dialogue can be
                        // told apart from a dialogue whose id is 0.
                        checkPointDataEntity.setDialogueId(checkPointObj.optInt("dialogue_id", -1));
                        checkPointDataEntity.setButtonShine(checkPointObj.optInt("button_shine"));
                        checkPointDataEntity.setHidden(checkPointObj.optInt("hidden"));
                        checkPointDataEntity.setSort(checkPointObj.optInt("sort"));
                        checkPointDataEntity.setClueUrl(checkPointObj.optString("clue"));
                        checkPointDataEntity.setTargetId(checkPointObj.optString("target_id"));
                        checkPointDataEntity.setOverTime(checkPointObj.optInt("overtime"));
                        checkPointDataEntity.setLocationFlag(checkPointObj.optInt("location_judge"));
                        checkPointDataEntity.setTaskName(checkPointObj.optString("task_name"));
                        checkPointDataEntity.setTaskType(checkPointObj.optInt("task_type"));
                        checkPointDataEntity.setTaskContentTop(checkPointObj.optString("task_header"));
                        checkPointDataEntity.setTaskContentBottom(checkPointObj.optString("task_footer"));
                        checkPointDataEntity.setTaskCenterPic(checkPointObj.optString("task_img"));
                        checkPointDataEntity.setTaskBtnContent(checkPointObj.optString("task_button"));
                        checkPointDataEntity.setUnityImage(checkPointObj.optString("unity_image"));
                        // Links the checkpoint to the first spot whose line_spot_id equals its own
                        // line_spot_id, copies that spot's name image, hidden level and act spot
                        // id, and marks the spot. For example, a checkpoint with line_spot_id "12"
                        // finds the spot with line_spot_id "12" and takes that spot's act_spot_id
                        // as its spotId. A checkpoint with no matching spot keeps those fields
                        // unset.
                        for (int j = 0; j < spotList.size(); j++) {
                            GameSpotDataEntity stopDataEntity = spotList.get(j);
                            // getId() comes from optString, so it is never null here; a missing
                            // key gives an empty string, which matches a spot that also lacks
                            // line_spot_id.
                            if (checkPointDataEntity.getId().equals(stopDataEntity.getLineSpotId())) {
                                checkPointDataEntity.setSpotImg(stopDataEntity.getNameImg());
                                checkPointDataEntity.setHiddenLevel(stopDataEntity.getHiddenLevel());
                                checkPointDataEntity.setSpotId(stopDataEntity.getSpotId());
                                stopDataEntity.setCheckPoint(true);
                                // The spot is already changed in place, so set writes back the
                                // same reference.
                                spotList.set(j, stopDataEntity);
                                break;
                            }
                        }
                        checkPointList.add(checkPointDataEntity);
                    }
                }
                gameEntity.setCheckPointList(checkPointList);
            }
            // The same list, now with the checkpoint flags set by the loop above, is attached to
            // the entity.
            gameEntity.setSpotList(spotList);
            //推荐路线
            JSONArray lineJSONArr = jsonObject.optJSONArray("recommendPointData");
            if (lineJSONArr != null && lineJSONArr.length() > 0) {
                List<GameLinePointDataEntity> linePointList = new ArrayList<>();
                for (int i = 0; i < lineJSONArr.length(); i++) {
                    JSONObject linePointObj = lineJSONArr.optJSONObject(i);
                    // Non-object route elements are skipped, so the route keeps only the valid
                    // points, in file order.
                    if (linePointObj != null) {
                        GameLinePointDataEntity linePointDataEntity = new GameLinePointDataEntity();
                        // Route coordinates are kept as strings, unlike spots and checkpoints,
                        // which store doubles.
                        linePointDataEntity.setLng(linePointObj.optString("lng"));
                        linePointDataEntity.setLat(linePointObj.optString("lat"));
                        linePointList.add(linePointDataEntity);
                    }
                }
                gameEntity.setLinePointList(linePointList);
            }
            //promptData
            JSONArray promptJsonArr = jsonObject.optJSONArray("promptData");
            if (promptJsonArr != null && promptJsonArr.length() > 0) {
                List<GamePromptDataEntity> promptList = new ArrayList<>();
                for (int i = 0; i < promptJsonArr.length(); i++) {
                    JSONObject promptObj = promptJsonArr.optJSONObject(i);
                    if (promptObj != null) {
                        GamePromptDataEntity promptDataEntity = new GamePromptDataEntity();
                        // prompt_id is the value a checkpoint's promptId holds; this method makes
                        // no link between checkpoints and prompts, and both keep only the id.
                        promptDataEntity.setId(promptObj.optInt("prompt_id"));
                        promptDataEntity.setContent(promptObj.optString("prompt"));
                        promptDataEntity.setContentImg(promptObj.optString("prompt_img"));
                        promptList.add(promptDataEntity);
                    }
                }
                gameEntity.setPromptList(promptList);
            }

            //fontData
            JSONObject fontJSONObj = jsonObject.optJSONObject("fontData");
            // Each font entry is optional: a missing entry leaves its size and colour unset, and
            // an entry without fontSize gives 0 through optInt.
            if (fontJSONObj != null) {
                GameFontDataEntity fontDataEntity = new GameFontDataEntity();
                JSONObject obj = fontJSONObj.optJSONObject("dialogue_npc_name");//人物名字
                if (obj != null) {
                    fontDataEntity.setDialogNpcNameFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setDialogNpcNameFontColor(obj.optString("fontColor"));
                }
                obj = fontJSONObj.optJSONObject("dialogue_content");//对话内容
                if (obj != null) {
                    fontDataEntity.setDialogContentFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setDialogContentFontColor(obj.optString("fontColor"));
                }
                obj = fontJSONObj.optJSONObject("dialogue_button_normal");//对话框普通按钮
                if (obj != null) {
                    fontDataEntity.setDialogBtnNormalFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setDialogBtnNormalFontColor(obj.optString("fontColor"));
                }
                obj = fontJSONObj.optJSONObject("dialogue_button_cancel");//弹出框取消按钮
                if (obj != null) {
                    fontDataEntity.setDialogBtnCancelFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setDialogBtnCancelFontColor(obj.optString("fontColor"));
                }
                obj = fontJSONObj.optJSONObject("dialogue_button_confirm");//弹出框确定按钮
                if (obj != null) {
                    fontDataEntity.setDialogBtnOkFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setDialogBtnOkFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("prompt_title");//提示弹出框标题
                if (obj != null) {
                    fontDataEntity.setPromptTitleFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setPromptTitleFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("prompt_content");//提示弹出框内容
                if (obj != null) {
                    fontDataEntity.setPromptContentFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setPromptContentFontColor(obj.optString("fontColor"));
                }


                obj = fontJSONObj.optJSONObject("map_top_right_corner");//地图右上角文字
                if (obj != null) {
                    fontDataEntity.setMapTopRightCornerFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMapTopRightCornerFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("music_title");//背景音乐标题
                if (obj != null) {
                    fontDataEntity.setMusicTitleFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicTitleFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("music_switch_name");//背景音乐开关
                if (obj != null) {
                    fontDataEntity.setMusicSwitchNameFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicSwitchNameFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("music_exit_button");//关闭按钮
                if (obj != null) {
                    fontDataEntity.setMusicExitButtonFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicExitButtonFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("item_use_title");//道具弹出框标题
                if (obj != null) {
                    fontDataEntity.setItemUserTitleFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setItemUserTitleFontColor(obj.optString("fontColor"));
                }

                gameEntity.setGameFontDataEntity(fontDataEntity);
            }

            //剧情开始弹窗
            JSONObject openDialogueJsonObj = jsonObject.optJSONObject("openDialogueData");
            // The opening dialogue is a single object, parsed like one entry of dialogueData, so
            // each line gets its NPC name, icon and voice from npcList by npc_id.
            if (openDialogueJsonObj != null) {
                GameDialogDataEntity dialogDataEntity = new GameDialogDataEntity();
                dialogDataEntity.setDialogId(openDialogueJsonObj.optInt("dialogue_id"));
                List<GameNpcWordEntity> dialogueList = new ArrayList<>();
                JSONArray dialogue_jsonArr = openDialogueJsonObj.optJSONArray("dialogue");
                if (dialogue_jsonArr != null && dialogue_jsonArr.length() > 0) {
                    for (int i = 0; i < dialogue_jsonArr.length(); i++) {
                        GameNpcWordEntity wordEntity = new GameNpcWordEntity();
                        // Dialogue lines must be objects; a non-object line makes the next call
                        // throw, and the whole parse fails.
                        JSONObject wordJSONObj = dialogue_jsonArr.optJSONObject(i);
                        wordEntity.setNpcId(wordJSONObj.optInt("npc_id"));
                        wordEntity.setContent(wordJSONObj.optString("content"));
                        wordEntity.setButtonContent(wordJSONObj.optString("button"));
                        if (gameEntity.getNpcList() != null) {
                            for (GameNpcDataEntity npcDataEntity : gameEntity.getNpcList()) {
                                if (wordEntity.getNpcId() == npcDataEntity.getNpcId()) {
                                    wordEntity.setNpcIcon(npcDataEntity.getIcon());
                                    wordEntity.setNpcName(npcDataEntity.getName());
                                    wordEntity.setVoice(npcDataEntity.getVoice());
                                    break;
                                }
                            }
                        }
                        dialogueList.add(wordEntity);
                    }
                }
                dialogDataEntity.setList(dialogueList);
                gameEntity.setOpenDialogData(dialogDataEntity);
            }


            //dialogue
            JSONArray dialogue_jsonArr = jsonObject.optJSONArray("dialogueData");
            // Each dialogue keeps its dialogue_id, the value a checkpoint holds in dialogueId; a
            // dialogue with an empty or missing line array still gets an empty list.
            if (dialogue_jsonArr != null && dialogue_jsonArr.length() > 0) {
                List<GameDialogDataEntity> dialogList = new ArrayList<>();
                for (int i = 0; i < dialogue_jsonArr.length(); i++) {
                    JSONObject dialogueObj = dialogue_jsonArr.optJSONObject(i);
                    if (dialogueObj != null) {
                        GameDialogDataEntity dialogDataEntity = new GameDialogDataEntity();
                        dialogDataEntity.setDialogId(dialogueObj.optInt("dialogue_id"));
                        JSONArray problem_array = dialogueObj.optJSONArray("dialogue");
                        List<GameNpcWordEntity> problemList = new ArrayList<>();
                        if (problem_array != null && problem_array.length() > 0) {
                            for (int j = 0; j < problem_array.length(); j++) {
                                GameNpcWordEntity wordEntity = new GameNpcWordEntity();
                                JSONObject wordJSONObj = problem_array.optJSONObject(j);
                                wordEntity.setNpcId(wordJSONObj.optInt("npc_id"));
                                wordEntity.setContent(wordJSONObj.optString("content"));
                                wordEntity.setButtonContent(wordJSONObj.optString("button"));
                                if (gameEntity.getNpcList() != null) {
                                    for (GameNpcDataEntity npcDataEntity : gameEntity.getNpcList()) {
                                        if (wordEntity.getNpcId() == npcDataEntity.getNpcId()) {
                                            wordEntity.setNpcIcon(npcDataEntity.getIcon());
                                            wordEntity.setNpcName(npcDataEntity.getName());
                                            wordEntity.setVoice(npcDataEntity.getVoice());
                                            break;
                                        }
                                    }
                                }
                                problemList.add(wordEntity);
                            }
                        }
                        dialogDataEntity.setList(problemList);
                        dialogList.add(dialogDataEntity);
                    }
                }
                gameEntity.setDialogList(dialogList);
            }
            // Reached only when no section threw; missing sections still give success, with those
            // parts of the entity unset.
            listener.success(gameEntity);
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Returns the nicknameData strings in file order. A missing or empty array still gives success
     * with an empty list, non-string elements are turned into text by optString, and only reading
     * or parsing the file reports the error.
     */
    public void getGameNickname(String fileName, final ResponseListener<List<String>> listener) {
        try {
            String jsonStr = this.getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + fileName + ".json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            //nicknameData
            JSONArray nicknameJSONArr = jsonObject.optJSONArray("nicknameData");
            List<String> nicknameList = new ArrayList<>();
            if (nicknameJSONArr != null && nicknameJSONArr.length() > 0) {
                for (int i = 0; i < nicknameJSONArr.length(); i++) {
                    nicknameList.add(nicknameJSONArr.optString(i));
                }
            }
            listener.success(nicknameList);
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Loads the assets the nickname screen uses: media names from mapData, button and dialog
     * backgrounds from iconData, and three music-related font entries. The icon entity is filled
     * from mapData first but attached only when iconData exists, so without iconData the video,
     * music and sound names are dropped.
     */
    public void getNicknameGameIconData(String fileName, final ResponseListener<GameEntity> listener) {
        try {
            String jsonStr = this.getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + fileName + ".json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            GameEntity gameEntity = new GameEntity();
            //icon
            GameIconDataEntity iconDataEntity = new GameIconDataEntity();
            //mapData
            JSONObject mapJSONObj = jsonObject.optJSONObject("mapData");
            if (mapJSONObj != null) {
                //视频资源
                iconDataEntity.setOpenVideo(mapJSONObj.optString("mp4_name"));
                //音乐、声音资源
                iconDataEntity.setMusicName(mapJSONObj.optString("music_name"));
                iconDataEntity.setSoundName(mapJSONObj.optString("sound_name"));
            }
            //icon
            JSONObject iconJSONObj = jsonObject.optJSONObject("iconData");
            if (iconJSONObj != null) {
                iconDataEntity.setNicknameViewBG(iconJSONObj.optString("nickname_view_bg"));
                iconDataEntity.setNicknameBG(iconJSONObj.optString("nickname_bg"));
                iconDataEntity.setNicknameOK(iconJSONObj.optString("nickname_ok"));
                iconDataEntity.setDice(iconJSONObj.optString("dice"));
                iconDataEntity.setCheckPointBg(iconJSONObj.optString("checkpoint_bg"));
                iconDataEntity.setDialogNameBG(iconJSONObj.optString("dialog_name_bg"));
                iconDataEntity.setDialogContentBG(iconJSONObj.optString("dialog_content_bg"));
                iconDataEntity.setDialogOKBG(iconJSONObj.optString("dialog_ok_bg"));
                iconDataEntity.setDialogCancelBG(iconJSONObj.optString("dialog_cancel_bg"));
                iconDataEntity.setContinueBtnbg(iconJSONObj.optString("continue_button"));
                iconDataEntity.setPause(iconJSONObj.optString("pause"));
                iconDataEntity.setPauseHeightlight(iconJSONObj.optString("pause_highlight"));

                iconDataEntity.setVolumeOn(iconJSONObj.optString("volume_on"));
                iconDataEntity.setVolumeOff(iconJSONObj.optString("volume_off"));
                iconDataEntity.setSwitchOn(iconJSONObj.optString("switch_on"));
                iconDataEntity.setSwitchOff(iconJSONObj.optString("switch_off"));
                iconDataEntity.setSwitchBg(iconJSONObj.optString("switch_bg"));
                gameEntity.setGameIconDataEntity(iconDataEntity);
            }
            //fontData
            JSONObject fontJSONObj = jsonObject.optJSONObject("fontData");
            // Only the music font entries are read here; other font keys in the file are ignored.
            if (fontJSONObj != null) {
                GameFontDataEntity fontDataEntity = new GameFontDataEntity();

                JSONObject obj = fontJSONObj.optJSONObject("music_title");//背景音乐标题
                if (obj != null) {
                    fontDataEntity.setMusicTitleFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicTitleFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("music_switch_name");//背景音乐开关
                if (obj != null) {
                    fontDataEntity.setMusicSwitchNameFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicSwitchNameFontColor(obj.optString("fontColor"));
                }

                obj = fontJSONObj.optJSONObject("music_exit_button");//关闭按钮
                if (obj != null) {
                    fontDataEntity.setMusicExitButtonFontSize(obj.optInt("fontSize"));
                    fontDataEntity.setMusicExitButtonFontColor(obj.optString("fontColor"));
                }
                gameEntity.setGameFontDataEntity(fontDataEntity);
            }
            listener.success(gameEntity);
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Reads a home map description from its own folder: for fileName "park" the path is
     * GAME_MAP_RESOURCE_PATH followed by "park/park.json". The fields sit at the top level of the
     * JSON, unlike game files, where map fields sit under mapData. Missing numbers come back as
     * NaN, and a missing version as 0.
     */
    public void getHomeMapData(String fileName, final ResponseListener<MapDataEntity> listener) {
        try {
            String jsonStr = this.getLocalJsonFileString(Constants.GAME_MAP_RESOURCE_PATH + fileName + "/" + fileName + ".json");
            JSONObject jsonObject = new JSONObject(jsonStr);
            //mapData
            MapDataEntity mapDataEntity = new MapDataEntity();
            mapDataEntity.setName(jsonObject.optString("name"));
            mapDataEntity.setLat(jsonObject.optDouble("lat"));
            mapDataEntity.setLng(jsonObject.optDouble("lng"));
            mapDataEntity.setCross_lat(jsonObject.optDouble("cross_lat"));
            mapDataEntity.setCross_lng(jsonObject.optDouble("cross_lng"));
            mapDataEntity.setMaxZoomLevel(jsonObject.optDouble("max_zoom_level"));
            mapDataEntity.setMinZoomLevel(jsonObject.optDouble("min_zoom_level"));
            mapDataEntity.setZoomLevel(jsonObject.optDouble("zoom_level"));
            mapDataEntity.setMapZoomLevel(jsonObject.optDouble("map_zoom_level"));
            mapDataEntity.setMap_picture(jsonObject.optString("map_picture"));
            mapDataEntity.setVersion(jsonObject.optInt("version"));
            // Any failure here is reported to the listener as the common error.
            listener.success(mapDataEntity);
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    //获取本地json文件
    public String getLocalJsonFileString(String path) {
        // Every JSON loader in this class reads through this method, so changing where resources
        // come from affects all of them. Whatever MyJsonUtil returns goes straight to the
        // JSONObject constructor, and any exception that follows is handled in the caller's catch.
        return MyJsonUtil.getJsonFromFile(path);
    }

    /**
     * Stores AR model info keyed by target id; an existing row for that target is removed first,
     * so a later save for the same target replaces the earlier one.
     */
    public void saveArModel(ArInfoEntity entity) {
        try {
            // clearArModel swallows its own errors, so the insert below still runs even if the
            // delete failed.
            clearArModel(entity.getTargetId());
            ArModel model = new ArModel(null, entity.getModelId(), entity.getModelName(), entity.getModelUrl()
                    , entity.getActId(), entity.getLineId(), entity.getSkipUrl(), entity.getTargetId(),
                    entity.getPattern(), entity.getScanType(), entity.getTargetType(), entity.getModifyTime(), entity.getGameName());
            GreenDaoUtils.getInstance().getDaoSession().getArModelDao().insert(model);
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the model for a target id and copies it into an ArInfoEntity. Returns null when
     * there is no row, when the query fails, or when several rows share the target, because
     * unique() throws in that case.
     */
    public ArInfoEntity getArModel(String targetId) {
        try {
            ArModel model = GreenDaoUtils.getInstance().getDaoSession().getArModelDao()
                    .queryBuilder()
                    .where(ArModelDao.Properties.TargetId.eq(targetId))
                    .build().unique();
            if (model != null) {
                ArInfoEntity entity = new ArInfoEntity();
                entity.setModelId(model.getModelId());
                entity.setModelName(model.getModelName());
                entity.setModelUrl(model.getModelUrl());
                entity.setActId(model.getActId());
                entity.setLineId(model.getLineId());
                entity.setSkipUrl(model.getSkipUrl());
                entity.setPattern(model.getPattern());
                entity.setTargetId(model.getTargetId());
                entity.setScanType(model.getScanType());
                entity.setTargetType(model.getTargetType());
                entity.setModifyTime(model.getModifyTime());
                entity.setGameName(model.getGameName());
                return entity;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes the single row for targetId; if several rows share the target, unique() throws and
     * nothing is deleted.
     */
    public void clearArModel(String targetId) {
        try {
            ArModel model = GreenDaoUtils.getInstance().getDaoSession().getArModelDao()
                    .queryBuilder()
                    .where(ArModelDao.Properties.TargetId.eq(targetId))
                    .build().unique();
            if (model != null) {
                GreenDaoUtils.getInstance().getDaoSession().getArModelDao().delete(model);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Removes every stored AR model row one at a time.
     */
    public void clearAllArModel() {
        try {
            List<ArModel> models = GreenDaoUtils.getInstance().getDaoSession().getArModelDao()
                    .queryBuilder()
                    .build().list();
            if (models != null && models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    GreenDaoUtils.getInstance().getDaoSession().getArModelDao().delete(models.get(i));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the stored word list: the table is emptied first, then entries are inserted in list
     * order, which getForeheadWordList restores by sorting on ascending id. A null or empty list
     * just leaves the table empty.
     */
    public void addForeheadWordList(List<GameNpcWordEntity> entityList) {
        try {
            clearForeheadWordList();
            if (entityList != null && entityList.size() > 0) {
                for (int i = 0; i < entityList.size(); i++) {
                    GameNpcWordEntity entity = entityList.get(i);
                    GameForeheadWord gameForeheadWord = new GameForeheadWord(null, entity.getNpcId(), entity.getNpcName(), entity.getNpcIcon(),
                            entity.getContent(), entity.getButtonContent(), entity.getStatus(), entity.getVoice());
                    GreenDaoUtils.getInstance().getDaoSession().getGameForeheadWordDao().insert(gameForeheadWord);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Deletes all stored word rows in one call.
     */
    public void clearForeheadWordList() {
        try {
            GreenDaoUtils.getInstance().getDaoSession().getGameForeheadWordDao().deleteAll();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the stored words in saved order. It returns null when nothing is stored or the query
     * fails, so callers must handle null, not an empty list.
     */
    public List<GameNpcWordEntity> getForeheadWordList() {
        try {
            List<GameForeheadWord> foreheadWords = GreenDaoUtils.getInstance().getDaoSession().getGameForeheadWordDao()
                    .queryBuilder()
                    .orderAsc(GameForeheadWordDao.Properties.Id)
                    .build().list();
            if (foreheadWords != null && foreheadWords.size() > 0) {
                List<GameNpcWordEntity> wordEntities = new ArrayList<>();
                for (int i = 0; i < foreheadWords.size(); i++) {
                    GameForeheadWord word = foreheadWords.get(i);
                    if (word != null) {
                        GameNpcWordEntity wordEntity = new GameNpcWordEntity();
                        wordEntity.setNpcId(word.getNpcId());
                        wordEntity.setNpcName(word.getNpcName());
                        wordEntity.setNpcIcon(word.getNpcIcon());
                        wordEntity.setContent(word.getContent());
                        wordEntity.setButtonContent(word.getButtonContent());
                        wordEntity.setStatus(word.getStatus());
                        wordEntity.setVoice(word.getVoice());
                        wordEntities.add(wordEntity);
                    }
                }
                return wordEntities;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns cached search commands younger than one week, in insertion order. The result is
     * never null: an empty table, expired rows or an exception give an empty or shorter list, and
     * the exception is only logged.
     */
    public List<DxSearchCommandData> getDxSeachCommandCache() {
        List<DxSearchCommandData> list = new ArrayList<>();
        try {
            List<DxSearchCache> cacheList = GreenDaoUtils.getInstance().getDaoSession().getDxSearchCacheDao().queryBuilder()
                    .orderAsc(DxSearchCacheDao.Properties.Id).build().list();
            long currentTime = System.currentTimeMillis();
            if (cacheList != null && cacheList.size() > 0) {
                for (DxSearchCache cache : cacheList) {
                    //缓存保留一周
                    if (cache != null && currentTime - cache.getCurrentTime() < 7 * 1000 * 60 * 60 * 24) {
                        // The stored img column fills the third constructor argument, which holds
                        // the min picture saved by addDxSeachCacheList.
                        DxSearchCommandData commandData = new DxSearchCommandData(cache.getName(), cache.getDescribe(), cache.getImg()
                                , cache.getType(), cache.getTarget(), cache.getTargetId(), cache.getCurrentTime().longValue(), cache.getShareTitle(), cache.getShareDes(), cache.getSharePic());
                        list.add(commandData);
                    }
                }
                return list;
            } else {
                return list;
            }
        } catch (Exception e) {
            Log.d("LocalApiClient", "e:" + e);
            return list;
        }
    }

    /**
     * Replaces the search cache with the given commands. The clear runs before the null and empty
     * checks, so passing null or an empty list empties the cache.
     */
    public void addDxSeachCacheList(List<DxSearchCommandData> list) {
        clearDxSeachCacheList();
        if (list == null) {
            return;
        }
        if (list.size() <= 0) {
            return;
        }
        try {
            for (DxSearchCommandData commandData : list) {
                // The saved time is the command's own currentTime, so the one-week expiry in
                // getDxSeachCommandCache counts from that value; the command's min picture goes
                // into the img column.
                DxSearchCache cache = new DxSearchCache(null, commandData.getName(), commandData.getDescribe(), commandData.getMin_picture(),
                        commandData.getType(), commandData.getTarget(), commandData.getTargetid(), Long.valueOf(commandData.getCurrentTime()),
                        commandData.getShareTitle(), commandData.getShareDes(), commandData.getSharePic());
                // Rows are inserted one at a time, so an exception stops the loop and keeps the
                // rows already inserted.
                GreenDaoUtils.getInstance().getDaoSession().getDxSearchCacheDao().insert(cache);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every cache row in one call; addDxSeachCacheList runs it before each save.
     */
    public void clearDxSeachCacheList() {
        try {
            GreenDaoUtils.getInstance().getDaoSession().getDxSearchCacheDao().deleteAll();
        } catch (Exception e) {
        }
    }


}
