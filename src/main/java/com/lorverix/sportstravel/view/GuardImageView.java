/*
 * Draws the normal image, then paints a white seven-point polygon over it. The corners are fixed
 * pixel coordinates that do not change with the view's size, so on a view larger than 450 by 400
 * pixels only the upper-left area is covered.
 */
package com.lorverix.sportstravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GuardImageView extends ImageView{
	
	private Context mContext;
	
	public GuardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public GuardImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public GuardImageView(Context context) {
		super(context);
		mContext = context;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		  
		// A new Paint uses the fill style, so drawPath fills the closed shape rather than
		// outlining it.
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		Path path = new Path();  
        //依次设置路径多边形的顶点  
        path.moveTo(0, 50);  
        path.lineTo(50, 0); 
        path.lineTo(200, 0); 
        path.lineTo(250, 50); 
        path.lineTo(400, 50); 
        path.lineTo(450, 100); 
        path.lineTo(450, 400); 
        //设置路径为闭合路径，即将最后一个点与第一个点连接起来  
        path.close();  
		canvas.drawPath(path, paint);
	}
	
}
