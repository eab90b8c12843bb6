/*
 * Builds a scenic-spot card: a picture loaded from a file path, plus a voice button that reads
 * voiceText through XfVoiceManage while an animated icon plays. All sizes come from 60% of the
 * screen width through fixed ratios, so the picture and button stay lined up with the background
 * art. The Builder fields isVoicePlaying and isVoiceFinished hold the playback state. The voice
 * button handler, the completion callback, the close button and the dismiss listener all read and
 * reset these fields. The setters only store values, so they must run before create().
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.resource.ResourceManage;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;

import java.util.List;

/**
 * 景点小弹框
 */
public class SpotDetailsDialog extends Dialog {
    public SpotDetailsDialog(Context context) {
        super(context);
    }

    public SpotDetailsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Drawable closeBg, mainBg;
        private Context context;
        private String imgUrl,
                voiceText;
        private List<Drawable> voiceBgList;
        private ResourceManage mResourceManage;
        private Bitmap mBitmap;
        private boolean isVoicePlaying, isVoiceFinished;

        public Builder(Context context) {
            this.context = context;
            // Starting as not playing and finished makes the first tap start speech from the
            // beginning rather than resume it.
            this.isVoicePlaying = false;
            this.isVoiceFinished = true;
        }

        public Builder setImageUrl(String url) {
            this.imgUrl = url;
            return this;
        }

        public Builder setVoiceText(String voiceText) {
            this.voiceText = voiceText;
            return this;
        }

        public Builder setMainBg(Drawable drawable) {
            this.mainBg = drawable;
            return this;
        }

        public Builder setCloseBg(Drawable drawable) {
            this.closeBg = drawable;
            return this;
        }

        /**
         * The frames for the voice icon. A non-null frame at index 0 also serves as the idle icon,
         * shown before playback and after each pause or completion.
         */
        public Builder setVoiceBg(List<Drawable> drawableList) {
            this.voiceBgList = drawableList;
            return this;
        }

        public Builder setResourceManage(ResourceManage resourceManage) {
            this.mResourceManage = resourceManage;
            return this;
        }

        /**
         * A new drawable is made on each create(). The close button sets it to null, and after
         * that, taps on the voice button change playback without animating.
         */
        AnimationDrawable voiceAnimateDrawable;

        public SpotDetailsDialog create() {
            final SpotDetailsDialog dialog = new SpotDetailsDialog(context, R.style.Dialog);
            // 加载布局
            final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_spot_details, null);
            RelativeLayout layoutMain = layout.findViewById(R.id.layout_main);
            LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            // The card is 60% of the screen wide and keeps a 427:536 shape. On a 1080-pixel screen
            // it is 648 wide and 648 * 536 / 427 = 813 high after integer division.
            mainParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.6);
            mainParams.height = mainParams.width  * 536/427;
            layoutMain.setLayoutParams(mainParams);
            RelativeLayout layoutContent = layout.findViewById(R.id.layoutContent);
            if (mainBg != null)
                layoutContent.setBackgroundDrawable(mainBg);
            ImageView svSpot = layout.findViewById(R.id.sv_spot);
            FrameLayout.LayoutParams spotParams = (FrameLayout.LayoutParams) svSpot.getLayoutParams();
            // These margins keep the picture inside the frame art. With the 648 by 813 card,
            // margin = 648 * 15 / 641 = 15 and margin2 = 813 * 120 / 805 = 121, so the picture is
            // 618 by 677.
            int margin = mainParams.width * 15 / 641;// 图片距离背景框的距离
            int margin2 = mainParams.height * 120 / 805;
            spotParams.width = mainParams.width - margin * 2;
            spotParams.height = mainParams.height - margin - margin2;
            spotParams.setMargins(0, margin, 0, margin2);
            svSpot.setLayoutParams(spotParams);
            // The picture loads only when both a resource manager and a non-blank name are
            // present; Glide decodes it at 418 by 464 pixels and skips its memory cache.
            if (mResourceManage != null && StringUtil.isNotBlank(imgUrl)) {
                Glide.with(context).load(mResourceManage.getFilePath(imgUrl))
                        .override(418, 464)
                        .skipMemoryCache(true)
                        .into(svSpot);
            }
            voiceAnimateDrawable = new AnimationDrawable();
            final ImageView imgVoice = layout.findViewById(R.id.img_voice);
            // The button band is 126/805 of the card height. In that band the icon is 72/126 of
            // the band's height and has an 81:72 shape. With a card height of 813, the band is 127
            // high and the icon is 81 by 72, with a bottom margin of (127 - 72) / 2 = 27 that
            // centres it in the band.
            int voiceMainHeight = mainParams.height * 126 / 805;
            int voiceHeight = voiceMainHeight * 72 / 126;
            int voiceWidth = voiceHeight * 81 / 72;
            RelativeLayout.LayoutParams voiceParams = (RelativeLayout.LayoutParams) imgVoice.getLayoutParams();
            voiceParams.width = voiceWidth;
            voiceParams.height = voiceHeight;
            voiceParams.setMargins(0, 0, 0, (voiceMainHeight - voiceHeight) / 2);
            imgVoice.setLayoutParams(voiceParams);

            imgVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap toggles between playing and paused. The first tap after a finish
                    // calls start(voiceText, 0), and later taps call resume or pause, because
                    // isVoiceFinished stays false until speech completes or the dialog is
                    // dismissed.
                    if (!isVoicePlaying) {
                        if (voiceAnimateDrawable != null) {
                            imgVoice.setImageDrawable(voiceAnimateDrawable);
                            voiceAnimateDrawable.start();
                        }
                        if (isVoiceFinished) {
                            XfVoiceManage.getInstance().start(voiceText, 0);
                            isVoiceFinished = false;
                        } else {
                            XfVoiceManage.getInstance().resume();
                        }
                        isVoicePlaying = true;
                    } else {
                        isVoicePlaying = false;
                        // Pause is sent only while speech is unfinished, and the icon goes back to
                        // the first frame.
                        if (!isVoiceFinished) {
                            XfVoiceManage.getInstance().pause();
                        }
                        imgVoice.clearAnimation();
                        if (voiceBgList != null && voiceBgList.size() > 0) {
                            imgVoice.setImageDrawable(voiceBgList.get(0));
                        }
                    }
                }
            });
            // Null entries are skipped. The frames are added forwards and then backwards, at 100
            // ms each, so the loop swings back and forth; for example, frames a, b, c play as a,
            // b, c, c, b, a.
            if (voiceBgList != null && voiceBgList.size() > 0) {
                for (int i = 0; i < voiceBgList.size(); i++) {
                    if (voiceBgList.get(i) != null) {
                        voiceAnimateDrawable.addFrame(voiceBgList.get(i), 100);
                        if (i == 0) {
                            imgVoice.setImageDrawable(voiceBgList.get(i));
                        }
                    }
                }
                for (int i = voiceBgList.size() - 1; i >= 0; i--) {
                    if (voiceBgList.get(i) != null) {
                        voiceAnimateDrawable.addFrame(voiceBgList.get(i), 100);
                    }
                }
            }
            voiceAnimateDrawable.setOneShot(false);
            // Registered through the static setter on each create(). On completion, the callback
            // resets both flags, stops the animation and restores the idle icon, so the next tap
            // starts speech from the beginning.
            XfVoiceManage.setPlayStatue(new XfVoiceManage.PlayStatue() {
                @Override
                public void onCompleted() {
                    isVoiceFinished = true;
                    isVoicePlaying = false;
                    if (voiceAnimateDrawable != null) {
                        voiceAnimateDrawable.stop();
                    }
                    imgVoice.clearAnimation();
                    if (voiceBgList != null && voiceBgList.size() > 0) {
                        imgVoice.setImageDrawable(voiceBgList.get(0));
                    }
                }

                @Override
                public void onStoped() {

                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onResumed() {
                }

                @Override
                public void onRepeated() {

                }
            });

            ImageView imgClose = layout.findViewById(R.id.img_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops the animation and drops it before stopping speech and dismissing.
                    if (voiceAnimateDrawable != null) {
                        voiceAnimateDrawable.stop();
                        voiceAnimateDrawable = null;
                    }
                    XfVoiceManage.getInstance().stop();
                    dialog.dismiss();
                }
            });
            if (closeBg != null)
                imgClose.setBackgroundDrawable(closeBg);
            // Runs on every dismissal, including the close button. It resets both flags to their
            // starting values and stops speech, so a later dialog from this Builder starts speech
            // afresh.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isVoiceFinished = true;
                    isVoicePlaying = false;
                    XfVoiceManage.getInstance().stop();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
