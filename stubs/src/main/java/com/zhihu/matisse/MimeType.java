// Stand-in for Matisse's MimeType (com.zhihu.android:matisse, not served): the kinds of media a
// selection may hold (pictures: the system picker is opened for images).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF;

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF);
    }
}
