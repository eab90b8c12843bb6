/*
 * Carries one image url and optional screen bounds to the preview library through IThumbViewInfo,
 * and writes both to a Parcel. The Parcel constructor reads the values back in the same order
 * writeToParcel writes them: url first, then bounds.
 */
package com.lorverix.sportstravel.app.dx.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class DxPhotoPreviewInfo implements IThumbViewInfo {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url-only constructor leaves the bounds null until this setter is called.
     */
    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    private Rect mBounds;

    public DxPhotoPreviewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        // Always null, so every instance is reported to the preview as a still image with no
        // video.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        // The Parcel constructor must read these two values in exactly this order.
        parcel.writeParcelable(this.mBounds, 0);
    }

    protected DxPhotoPreviewInfo(Parcel parcel) {
        this.url = parcel.readString();
        // The Rect class loader is needed to rebuild the bounds; a null Rect that was written
        // comes back as null.
        this.mBounds = parcel.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<DxPhotoPreviewInfo> CREATOR = new Parcelable.Creator<DxPhotoPreviewInfo>() {

        @Override
        public DxPhotoPreviewInfo createFromParcel(Parcel parcel) {
            return new DxPhotoPreviewInfo(parcel);
        }

        @Override
        public DxPhotoPreviewInfo[] newArray(int i) {
            return new DxPhotoPreviewInfo[i];
        }
    };
}
