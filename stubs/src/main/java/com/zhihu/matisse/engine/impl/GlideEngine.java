// Stand-in for Matisse's GlideEngine (com.zhihu.android:matisse, not served): the picker's image
// engine, a marker here since the system picker shows its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
