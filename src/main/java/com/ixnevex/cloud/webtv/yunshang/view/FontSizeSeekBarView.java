/*
 * Custom slider that draws a horizontal track with smallNum evenly spaced dots and a larger thumb
 * circle. While the finger is down the thumb follows it, clamped to the track. On release it snaps
 * to the nearest dot, stores that index in pos and reports it to the listener. onMeasure derives
 * the dot spacing circleDis from the width and re-places the thumb from pos, so a position set
 * before the first measure is corrected once layout happens.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * 字体大小选择
 */

public class FontSizeSeekBarView extends View {


    private Context context;


    private Paint paint;

    private int width;
    private int height;
    private int smallNum;
    private int smallcolor;
    private int bigolor;

    private FontSizeSeekBarChangeListener fontSizeSeekBarChangeListener;

    /**
     * Radii are raw pixels, not dp; bigRadius also serves as the horizontal inset of both track
     * ends.
     */
    private final int smallRadius = 12;
    private final int bigRadius = 23;

    private int circleDis;
    private int nowX = bigRadius;

    private int pos=0;


    public FontSizeSeekBarView(Context context) {
        this(context,null);
    }

    public FontSizeSeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FontSizeSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initview();
    }



    private void initview() {
        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        smallNum=5;
        circleDis=1;
        smallcolor = ContextCompat.getColor(context, R.color.global_gray_lv2);
        bigolor = ContextCompat.getColor(context, R.color.global_base);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 如果是wrap_content的时候，调用下面的代码并且对自身宽高进行处理
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact size the view falls back to 400 by 80 px and ignores any AT_MOST
            // limit.
            width = 400;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = 80;
        }
        // Example: width 400 and 5 dots give (400-46)/4 = 88 px, so dots sit at 23, 111, 199, 287
        // and 375; integer division can leave the last dot a few pixels short of the track end at
        // 377.
        circleDis=(width-bigRadius*2)/(smallNum-1);
        nowX = circleDis*pos+bigRadius;
        setMeasuredDimension(width, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){

            case MotionEvent.ACTION_DOWN:
                setNowX((int) event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                setNowX((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                resetNowX((int) event.getX());
                break;
        }
        invalidate();
        // Returning true for every event keeps the rest of the gesture coming to this view;
        // actions other than down, move and up only trigger a redraw.
        return true;
    }


    private void setNowX(int x) {
        if (x<bigRadius){
            nowX=bigRadius;
        }else if(x>width-bigRadius){
            nowX=width-bigRadius;
        }else {
            nowX=x;
        }
    }

    private void resetNowX(int x) {

        // x is taken from the first dot and kept on the track, so pos stays within 0..smallNum-1
        // when the finger lifts outside the view.
        x=Math.max(0,Math.min(x-bigRadius,circleDis*(smallNum-1)));
        // Rounds to the nearest dot: with spacing 88 a release at x=180 becomes 157, so pos is 1,
        // the remainder 69 is at least 44, pos becomes 2 and the thumb snaps to 199. The listener
        // is called on every release, even when pos did not change.
        pos=x/circleDis ;
        if ((x-pos*circleDis)>=(circleDis/2)){
            pos++;
        }
        nowX=pos*circleDis+bigRadius;
        if (fontSizeSeekBarChangeListener != null) {
            fontSizeSeekBarChangeListener.onChangeListener(pos);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(smallcolor);
        canvas.drawLine(bigRadius, height/2, width-bigRadius,  height/2, paint);
        for (int i = 0; i < smallNum; i++) {
            canvas.drawCircle(circleDis*i+bigRadius, height/2, smallRadius, paint);
        }
        paint.setColor(bigolor);
        canvas.drawCircle(nowX,height/2, bigRadius, paint);
    }

    public interface FontSizeSeekBarChangeListener {
        void onChangeListener(int pos);
    }

    public void setSmallNum(int smallNum) {
        // Keeping at least 2 dots keeps the divisor smallNum-1 in onMeasure above zero; the new
        // count only takes effect at the next measure pass.
        this.smallNum = Math.max(2,smallNum);
    }

    public int getPosition() {
        return pos;
    }

    public void setPosition(int position) {
        // The index is used as given, without clamping, and the listener is not notified.
        pos = position;
        nowX = circleDis * pos + bigRadius;
        invalidate();
    }

    public void setFontSizeSeekBarChangeListener(FontSizeSeekBarChangeListener fontSizeSeekBarChangeListener) {
        this.fontSizeSeekBarChangeListener = fontSizeSeekBarChangeListener;
    }
}
