package com.lorverix.sportstravel.app.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Steps the account tests share: a new account at the stand-in server, the login screen, toasts and dialogs. */
public final class UserSteps {

    private static final Random RANDOM = new Random();

    private UserSteps() {
    }

    /** A phone number nobody has registered yet. */
    public static String newPhone() {
        return String.format("139%08d", RANDOM.nextInt(100_000_000));
    }

    /** Signs the phone up at the stand-in server, as the register screen's last step does. */
    public static String register(String phone, String password) {
        ApiClient.getInstance().register(phone, MD5.md5(password), new ResponseListener<UserEntity>() {
            @Override
            public void success(UserEntity user) {
            }

            @Override
            public void error(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Screens.settle();
        return phone;
    }

    /** Logs in through the login screen, as a user types and taps. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.dt_login_phone, phone);
        type(login, R.id.dt_login_password, password);
        Screens.click(login.findViewById(R.id.btn_login));
        return login;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast the app showed (ToastUtil's own view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Taps the positive button of the last dialog shown (CustomNormalDialog). */
    public static void confirm() {
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
    }
}
