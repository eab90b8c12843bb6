/*
 * Backs the game nickname screen: it fetches candidate nicknames and nickname icon data, checks
 * the entered text and creates a game room, and finds a role's intro video on local storage before
 * it is opened. The nickname, icon and video requests each run on a new background thread. Each
 * posts a Message with one of five what codes to mHandler, whose handleMessage calls the view on
 * the thread that built the presenter. Room creation instead calls the view straight from the
 * CurrentService callbacks. mCurrentService is filled by member injection after the constructor;
 * the nickname and icon threads do nothing once onDestroy has cleared it.
 */
package com.lorverix.sportstravel.app.current.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.game.GameEntity;
import com.lorverix.sportstravel.entity.game.GameFontDataEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class GameNicknamePresenter implements GameNicknameContract.Presenter
{

    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    @NonNull
    private GameNicknameContract.View mGameNicknameView;

    /**
     * Public so the members injector can assign it after construction; it is null until then and
     * again after onDestroy.
     */
    @Inject
    @NonNull
    public CurrentService mCurrentService;

    @Inject
    public GameNicknamePresenter(@NonNull GameNicknameContract.View gameNicknameView)
    {
        this.mGameNicknameView = gameNicknameView;
        // A no-argument Handler attaches to the looper of the constructing thread, so the
        // presenter must be built on a looper thread, normally the main one, for handleMessage to
        // run there.
        initHandler();
    }

    /**
     * Icon data from the latest getGameNicknameIcon success, cached with the font data below from
     * the same GameEntity.
     */
    public GameIconDataEntity mGameIconDataEntity;

    public GameFontDataEntity mGameFontDataEntity;

    Handler mHandler;

    private void initHandler()
    {
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Each case casts msg.obj to the payload type its sender put there, so a what code
                // must always travel with the matching object type.
                switch (msg.what)
                {
                    case GETNICKNAMESUCCESS:
                        List<String> lis = (List<String>) msg.obj;
                        mGameNicknameView.getNicknameSuccess(lis);
                        break;
                    case GETNICKNAMEFAIL:
                        mGameNicknameView.getNicknameFail();
                        break;
                    case GETNICKNAMEICONSUCCESS:
                        GameEntity entity = (GameEntity) msg.obj;
                        // Both fields are cached before the view is told, so both are already set
                        // while showNicknameIconData runs.
                        mGameIconDataEntity = entity.getGameIconDataEntity();
                        mGameFontDataEntity = entity.getGameFontDataEntity();
                        mGameNicknameView.showNicknameIconData(mGameIconDataEntity);
                        break;
                    case MSG_VIDEO_COMPLETE:
                        RoomEntity nRoomEntity=(RoomEntity)msg.obj;
                        mGameNicknameView.prepareOpenVideoSuccess(nRoomEntity);
                        break;
                    case MSG_VIDEO_FAIL:
                        RoomEntity oRoomEntity=(RoomEntity)msg.obj;
                        mGameNicknameView.prepareOpenVideoFail(oRoomEntity);
                        break;
                    default:
                        break;
                }
            }

        };
    }

    /**
     * What codes 0, 1 and 4; together with MSG_VIDEO_COMPLETE (2) and MSG_VIDEO_FAIL (3), they
     * must stay distinct for the switch to route each result.
     */
    private final int GETNICKNAMESUCCESS=0;
    private final int GETNICKNAMEICONSUCCESS=1;
    private final int GETNICKNAMEFAIL=4;

    @Override
    public void getGameNickName(final String role_id)
    {
        // The service call runs on a fresh thread, and the result goes to mHandler rather than to
        // the view, so the view is touched only on the handler's thread.
        new Thread(){
            @Override
            public void run()
            {
                CurrentService service = mCurrentService;
                if (service == null)
                {
                    return;
                }
                service.getGameNickname(role_id, new ResponseListener<List<String>>()
                {
                    @Override
                    public void success(List<String> obj)
                    {
                        Message msg=new Message();
                        msg.what=GETNICKNAMESUCCESS;
                        msg.obj=obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(int code, String message)
                    {
                        Message msg=new Message();
                        msg.what=GETNICKNAMEFAIL;
                        mHandler.sendMessage(msg);
                    }
                });
            }
        }.start();

    }

    @Override
    public void getGameNicknameIcon(final String nickname)
    {
        // Same pattern as getGameNickName: the GameEntity reaches handleMessage, which caches its
        // icon and font data.
        new Thread(){
            @Override
            public void run()
            {
                CurrentService service = mCurrentService;
                if (service == null)
                {
                    return;
                }
                service.getNicknameIconData(nickname, new ResponseListener<GameEntity>()
                {
                    @Override
                    public void success(GameEntity obj)
                    {
                        Message msg=new Message();
                        msg.what=GETNICKNAMEICONSUCCESS;
                        msg.obj=obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(int code, String message)
                    {

                    }
                });

            }
        }.start();
    }

    @Override
    public void createGameRoom(final String mArgumentsUid, final String mAccountUid,
                               final String mGameId, final String mRoleId, String text)
    {
        // Loading is shown first, then the word check runs on text; createRoom is reached only
        // when that check succeeds.
        mGameNicknameView.showLoading();
        mCurrentService.wordsCheck(text, new ResponseListener<Integer>()
        {
            @Override
            public void success(Integer obj)
            {
                // The checked text is not passed on; createRoom gets only the four id strings.
                mCurrentService.createRoom(mArgumentsUid, mAccountUid, mGameId, mRoleId, new ResponseListener<RoomEntity>()
                {
                    @Override
                    public void success(RoomEntity obj)
                    {
                        // On success only createRoomSuccess is called, and loading is not
                        // dismissed here.
                        mGameNicknameView.createRoomSuccess(obj);
                    }

                    @Override
                    public void error(int code, String message)
                    {
                        mGameNicknameView.dismissLoading();
                        // A token error code is reported as accountTokenError instead of a failure
                        // with the server message.
                        if(code== ApiClient.ERR_CODE_TOKEN){
                            mGameNicknameView.accountTokenError();
                        }else{
                            mGameNicknameView.createRoomFail(message);
                        }
                    }
                });
            }

            @Override
            public void error(int code, String message)
            {
                // A failed word check stops the flow before any room request and passes the
                // message to wordsCheckFail.
                mGameNicknameView.dismissLoading();
                mGameNicknameView.wordsCheckFail(message);
            }
        });

    }

    private final int MSG_VIDEO_COMPLETE=2;
    private final int MSG_VIDEO_FAIL=3;
    @Override
    public void prepareOpenVideo(final Context act, final String roleid, final String videoName, final RoomEntity entity)
    {
        new Thread(){
            @Override
            public void run()
            {
                try
                {
                    // A blank video name fails at once, before any path is built.
                    if (StringUtil.isBlank(videoName))
                    {
                        Message msg=new Message();
                        msg.obj=entity;
                        msg.what=MSG_VIDEO_FAIL;
                        mHandler.sendMessage(msg);
                        return;
                    }
                    // Example: roleid "r1" and videoName "intro.mp4" give GAME_RESOURCE_PATH +
                    // "r1/Resources/intro.mp4".
                    String path = Constants.GAME_RESOURCE_PATH + roleid + "/Resources/"+videoName;
                    File videoFile = new File(path);
                    Message msg=new Message();
                    if(videoFile.exists()){
                        // The entity gets the absolute path only when the file exists; on failure
                        // it is passed back unchanged.
                        entity.setVideoPath(videoFile.getAbsolutePath());
                        msg.what=MSG_VIDEO_COMPLETE;
                    }else{
                        msg.what=MSG_VIDEO_FAIL;
                    }
                    msg.obj=entity;
                    mHandler.sendMessage(msg);
                }
                catch(Exception e){
                    Message msg=new Message();
                    msg.obj=entity;
                    msg.what=MSG_VIDEO_FAIL;
                    mHandler.sendMessage(msg);
                }

            }

        }.start();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    /**
     * Drops the service and the cached icon and font data; a request made after this finds
     * mCurrentService null.
     */
    @Override
    public void onDestroy()
    {
        mCurrentService = null;
        mGameIconDataEntity=null;
        mGameFontDataEntity=null;
    }
}
