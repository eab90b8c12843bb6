package com.ralrorix.imagespickers;

import java.io.Serializable;

/**
 * Settings of one picker run, made with the Builder and handed to ImageSelector.open.
 */
public class ImageConfig implements Serializable {

    final ImageLoader loader;
    final int steepToolBarColor;
    final int titleBgColor;
    final boolean multiSelect;
    final boolean showCamera;
    final boolean crop;
    final int aspectX;
    final int aspectY;
    final int outputX;
    final int outputY;
    final int requestCode;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        multiSelect = builder.multiSelect;
        showCamera = builder.showCamera;
        crop = builder.crop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        requestCode = builder.requestCode;
    }

    public static class Builder {
        private final ImageLoader loader;
        private int steepToolBarColor = 0xFF333333;
        private int titleBgColor = 0xFF333333;
        private boolean multiSelect = true;
        private boolean showCamera;
        private boolean crop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 500;
        private int outputY = 500;
        private int requestCode;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** Colour of the status bar (Android 5 and later). */
        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /** One picture only: a tap chooses it at once. */
        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        /** A first cell that takes a photo. */
        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /** A single chosen picture is cut to the aspect ratio, centred, and scaled to the output size. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = true;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
