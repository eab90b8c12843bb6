/*
 * Warns the user when their nickname contains blank characters. It reads the user from
 * LocalApiClient and, if the trimmed nickname passes StringUtil.containsBlank, shows a dialog. The
 * positive button opens UserNicknameActivity with the uid and nickname, and the negative button
 * only dismisses the dialog. The class is reached through a lazily created shared instance.
 */
package com.lorverix.sportstravel.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.info.view.UserNicknameActivity;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;

/**
 * @Description: 此Manager类主要针对用户APP用户昵称相关的业务
 */

public class NicknameCheckManager {

    public static NicknameCheckManager INSTANCE;

    public static NicknameCheckManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NicknameCheckManager();
        }
        return INSTANCE;
    }

    public NicknameCheckManager() {

    }

    /**
     * 检测APP用户的昵称是否含有空白字符
     * @param context 页面上下文
     */
    public void checkNicknameBlank(final Context context) {
        // With no user, nothing is shown.
        final UserEntity userEntity = LocalApiClient.getInstance().getUserInfo();
        if (userEntity != null) {
            userEntity.setNickName(userEntity.getNickName());

            // Trimming first drops leading and trailing whitespace, so only blanks inside the name
            // can trigger the dialog. A null nickname throws NullPointerException at trim.
            if (StringUtil.containsBlank(userEntity.getNickName().trim())) {
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(context);
                builder.setMessage(R.string.tips_nickname_contains_null);
                // userEntity and context are final so the listeners can capture them. The intent
                // is built when the button is pressed, from the entity as it is then.
                builder.setPositiveButton("去修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, UserNicknameActivity.class);
                        intent.putExtra("uid", userEntity.getUid());
                        // The nickname extra is added only when StringUtil.isNotBlank accepts it,
                        // so the edit page may receive only the uid.
                        if (StringUtil.isNotBlank(userEntity.getNickName())) {
                            intent.putExtra("nickname", userEntity.getNickName());
                        }
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("不改了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        }
    }
}
