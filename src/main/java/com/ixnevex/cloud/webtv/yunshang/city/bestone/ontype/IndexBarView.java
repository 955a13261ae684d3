/*
 * Draws a vertical index strip of A to Z plus "#", one equal-height cell per entry, with the
 * selected entry drawn as a red circle holding a white letter. onMeasure fixes the size, then
 * setTextSize shrinks the font from 14sp until one glyph fits both a cell and the width. onDraw
 * and onTouchEvent use the same cell height formula, so the cell touched is the cell drawn. A
 * touch reports the position and letter to the listener, while moveToPositionFormTag moves the
 * highlight from outside without notifying it.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条
 */

public class IndexBarView extends View {

    //数据源
    private String[] datas;

    //宽度和高度
    private int width;
    /**
     * width and height are the measured size in px, set in onMeasure and read by setTextSize,
     * onDraw and onTouchEvent; both are 0 until the first measure.
     */
    private int height;

    //画笔
    private Paint mPaint;
    //默认选择首字母
    private int selectPosition = 0;

    /**
     * Gets the selected position and letter on every touch event the view receives.
     */
    private IndexOnClickListener indexOnClickListener;

    /**
     * Distance from a cell's midpoint to the text baseline: half of FontMetrics top plus bottom,
     * subtracted from the center. For example, top -20 and bottom 6 give -7, so the baseline sits
     * 7px below the center.
     */
    private float textOffset;

    private Context context;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // The 27 entries set the number of cells used by measuring, drawing and touch handling.
        datas = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);//实心
        mPaint.setAntiAlias(true);//开启抗锯齿
        mPaint.setTextAlign(Paint.Align.CENTER);//居中显示
        mPaint.setStrokeCap(Paint.Cap.ROUND);//边缘圆滑
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecModel == MeasureSpec.EXACTLY) {//具体的值或MATCH_PARENT
            width = widthSpecSize;
        } else {//WRAP_CONTENT，或父布局不限制（如滚动容器）
            // For wrap_content, the width is one 14sp glyph plus the horizontal padding, capped at
            // the size the parent allows; a parent that sets no limit gets that width as it is.
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));//sp
            Rect rect = new Rect();
            // Only "A" is measured, and its bounds are used as the size of every entry.
            mPaint.getTextBounds(datas[0],0,1,rect);//获取字符宽度和高度
            width = resolveSize(rect.width() + getPaddingStart() + getPaddingEnd(),widthMeasureSpec);
        }

        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecModel == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else { //WRAP_CONTENT，或父布局不限制
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));//将sp转换成px
            Rect rect = new Rect();
            mPaint.getTextBounds(datas[0],0,1,rect);//得到字符的宽度和高度
            // For wrap_content, the height is the glyph height times 27 plus the vertical padding.
            // A 10px glyph gives 270px plus padding, capped at the parent's limit if it sets one.
            height =  resolveSize(rect.height() * datas.length + getPaddingTop() + getPaddingBottom(),heightMeasureSpec);
        }

        // The font is fitted only after both dimensions are known, because it depends on the cell
        // height and the width.
        setTextSize();

        setMeasuredDimension(width,height);
    }

    /**
     * 根据view的大小设置字体大小
     */
    private void setTextSize() {
        Rect rect = new Rect();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);

        mPaint.getTextBounds(datas[0],0,1,rect);

        // Integer division leaves spare pixels below the last cell: 600px minus 12px of padding is
        // 588, 588 / 27 = 21, and 21 × 27 = 567, so 21px stay empty.
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / datas.length;//每一个字母的高度

        // Shrinks the size 1px per step until "A" fits both the cell height and the width minus
        // horizontal padding.
        while (rect.height() > cellHeight || rect.width() + getPaddingStart() + getPaddingEnd() > width) {
            mPaint.setTextSize(--textSize);
            mPaint.getTextBounds(datas[0],0,1,rect);
        }

        Paint.FontMetrics fm = mPaint.getFontMetrics();
        textOffset = fm.top / 2 + fm.bottom / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Letters use the dark color by default; the selected one switches to red for the circle
        // and white for its letter, then resets so the letters after it are dark again.
        mPaint.setColor(Color.parseColor("#1D1D1D"));
        int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / datas.length;//每一个字母的高度，与触摸的格子一致
        for (int i = 0; i < datas.length; i++) {
            if (selectPosition == i) {//当前位置是选择位置
                mPaint.setColor(Color.parseColor("#E53935"));
                // The circle is centered in the cell, with a radius of half the smaller of width
                // and cell height, so it stays inside both.
                canvas.drawCircle(width / 2,getPaddingTop() + cellHeight * i + cellHeight / 2,width < cellHeight ? width / 2 : cellHeight / 2,mPaint);//画一个小圆形
                mPaint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText(datas[i],width / 2,getPaddingTop() + cellHeight * i + cellHeight / 2 - textOffset,mPaint);
                mPaint.setColor(Color.parseColor("#1D1D1D"));
            } else {
                canvas.drawText(datas[i],width / 2,getPaddingTop() + cellHeight * i + cellHeight / 2 - textOffset,mPaint);
            }

        }

    }

    /**
     * 拦截触摸事件
     * @param event
     * @return
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN changes the selection; move and up events keep the last position but
        // still notify the listener and redraw.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int touchY = (int) event.getY();
            int cellHeight = (height - getPaddingTop() - getPaddingBottom())/datas.length;//每一个字母的高度

            // Touches above the end of the first cell, top padding included, select 0. Otherwise
            // the index is the offset past the first cell divided by the cell height, plus one,
            // capped at 26, so the bottom padding picks "#". With padding 6, cell 21 and touchY
            // 70: (70 - 21 - 6) / 21 + 1 = 3, which is "D".
            if (touchY < (getPaddingTop() + cellHeight)){
                selectPosition = 0;
            } else {
                selectPosition = Math.min(((touchY - cellHeight - getPaddingTop()) / cellHeight) + 1,datas.length - 1);
            }
        }
        indexOnClickListener.indexOnClick(selectPosition,datas[selectPosition]);
        invalidate();

        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    //自定义监听器
    public interface IndexOnClickListener {
        void indexOnClick(int position,String text);
    }

    public void setIndexOnClickListener(IndexOnClickListener indexOnClickListener) {
        this.indexOnClickListener = indexOnClickListener;
    }


    /**
     * Selects the entry equal to tag and redraws without calling the listener; a tag not in the
     * list leaves the selection as it was.
     */
    public void moveToPositionFormTag(String tag) {
        for (int i = 0; i < datas.length; i++) {
            if (tag.equals(datas[i])) {
                selectPosition = i;
                invalidate();
                return;
            }
        }
    }
}
