/*
 * Holds one image entry for the preview library: its url, and the on-screen rectangle the preview
 * opens from. It implements Parcelable so an entry can be passed inside a Bundle or Intent.
 * writeToParcel and the Parcel constructor must stay in step, writing and reading url first and
 * then bounds. getVideoUrl always returns null.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class DxCertifiactionInfo implements IThumbViewInfo {
    /**
     * Keeps this default text unless setUser replaces it. The field is not written to the parcel.
     */
    private String user = "用户字段";
    private String url;
    //跳转时的原始顶点坐标，长宽
    private Rect mBounds;

    public DxCertifiactionInfo(String url) {
        this.url = url;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    /**
     * 如果不是视频，返回null(可选)
     */
    @Nullable
    @Override
    public String getVideoUrl() {
        return null;
    }

    protected DxCertifiactionInfo(Parcel in) {
        url = in.readString();
        // The read order matches writeToParcel. The Rect class loader lets readParcelable rebuild
        // the rectangle; a null bounds comes back as null.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A null mBounds is written as null and reads back as null on the other side.
        dest.writeParcelable(mBounds, 0);
    }

    public static final Parcelable.Creator<DxCertifiactionInfo> CREATOR = new Parcelable.Creator<DxCertifiactionInfo>() {
        @Override
        public DxCertifiactionInfo createFromParcel(Parcel in) {
            return new DxCertifiactionInfo(in);
        }

        @Override
        public DxCertifiactionInfo[] newArray(int size) {
            return new DxCertifiactionInfo[size];
        }
    };
}
