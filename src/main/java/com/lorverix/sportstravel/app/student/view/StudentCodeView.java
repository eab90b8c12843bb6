/*
 * Popup that shows an invite: the inviter's icon, the invite code and a QR image. showCode makes
 * it visible, loads the icon and a QR image whose url is built from the activity id and the code,
 * then runs spring scale animations on the content. The close button is made visible when the
 * vertical animation ends. Clicking the close button hides the whole view.
 */
package com.lorverix.sportstravel.app.student.view;

import android.content.Context;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.constants.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class StudentCodeView extends LinearLayout{

    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_invite)
    ImageView imgInvite;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.contentView)
    ConstraintLayout mContentView;

    private Context mContext ;

    /**
     * Chains to the three-argument constructor, which already sets mContext, inflates the layout
     * and binds the views.
     */
    public StudentCodeView(Context context) {
        this(context, null);
        mContext = context ;
    }

    public StudentCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context ;
    }

    public StudentCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context ;
        // Inflates into this view before init binds, so every bound id must exist in
        // view_student_code.
        LayoutInflater.from(mContext).inflate(R.layout.view_student_code,this);
        init();
    }

    private void init(){
        ButterKnife.bind(this);
    }

    /**
     * The listener on main makes it clickable, but no case matches it, so taps there do nothing.
     */
    @OnClick({R.id.btn_close ,R.id.main})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btn_close :
                setVisibility(GONE);
                break ;
        }
    }

    /**
     * For code "8842" the label reads "邀请码：8842"; a failed icon load falls back to the default map
     * image.
     */
    public void showCode(String actId ,String code ,String iconUrl){
        setVisibility(VISIBLE);
        Glide.with(mContext).load(UrlFactory.getImgUrl(iconUrl)).error(R.mipmap.ic_home_map_location_default).into(imgIcon);
        tvCode.setText("邀请码："+code);
        Glide.with(mContext).load(getInviteUrl(actId ,code)).into(imgInvite);

        showAnimation();
    }

    /**
     * Builds the base url plus "Temp/getQrcode?action=" and the JSON text; for actId "12" and code
     * "8842" the query is action={"actId":"12","number":"8842"}.
     */
    private String getInviteUrl(String actId ,String code){
        try {
            String url = UrlConfig.getBaseUrl() + "Temp/getQrcode";
            JSONObject action = new JSONObject();
            action.put("actId", actId);
            action.put("number", code);
            url = url + "?action=" + action.toString();
            return url ;
        }catch (Exception e){
            // The try is needed because JSONObject.put declares a checked JSONException.
            return "" ;
        }
    }

    /**
     * Both axes share one spring that ends at full size (1.0), with low bounce and low stiffness,
     * and each starts from scale 0, so the content grows out of nothing.
     */
    private void showAnimation(){
        SpringForce mSpringForce = new SpringForce(1.0f);
        mSpringForce.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
        mSpringForce.setStiffness(SpringForce.STIFFNESS_LOW);

        // The final position given here is replaced by the one in mSpringForce, which is also 1.0.
        SpringAnimation anim = new SpringAnimation(mContentView, DynamicAnimation.SCALE_X, 1.0f)
                .setStartValue(0)
                .setSpring(mSpringForce) ;

        SpringAnimation anim1 = new SpringAnimation(mContentView, DynamicAnimation.SCALE_Y, 1.0f)
                .setStartValue(0)
                .setSpring(mSpringForce) ;
        // The listener ignores the canceled flag, so the close button appears even if the
        // animation is cut short.
        anim1.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
                btnClose.setVisibility(VISIBLE);
            }
        });
        // Both animations start together, so the two axes grow side by side.
        anim.start();
        anim1.start();
    }
}
