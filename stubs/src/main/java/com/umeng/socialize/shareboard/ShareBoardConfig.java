// Stand-in for UMeng share's ShareBoardConfig (com.umeng.socialize, not served): how the share board shows.
package com.umeng.socialize.shareboard;

/**
 * Only position and cancel button count here; the SDK also honors shape and indicator.
 */
public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 0;
    public static final int SHAREBOARD_POSITION_BOTTOM = 1;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public int position = SHAREBOARD_POSITION_CENTER;
    public int menuItemShape;
    public boolean cancelButtonVisible = true;
    public boolean indicatorVisible = true;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemShape = shape;
    }

    public void setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
    }

    public void setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
    }
}
