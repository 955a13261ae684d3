/*
 * Square timer view that draws a coin icon inside a grey ring and sweeps a red arc to show
 * progress. A Runnable on a main-looper Handler ticks every 1000/multiplerate = 50 ms, and
 * progress and maxProgress are kept in ticks, so unit values are multiplied by 20. Each time
 * progress reaches maxProgress it wraps to 0 and calls timeout; after numLimit wraps the timer
 * stops for good and calls limit. transformation briefly swaps the icon for a "+text" label,
 * reverted by a second Handler. The tick calls the listener directly, so it must be set before the
 * first wrap.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * 金币领取页面的自定义圆形view（动画无伸缩性）
 */

public class GoldCoinTimeView extends View {

    //文字基线的纵向偏移
    private float textOffset;
    //控件高宽
    private int size;
    //背景线的宽度
    private int division=15;

    //画笔
    private Paint imgPaint;
    /**
     * The normal icon and the image shown beside the number during transformation; init decodes
     * both once at full resource size.
     */
    private Bitmap bitmap;
    private Bitmap transformationbitmap;

    private Paint divisionPaint;

    //是否正在计时
    private boolean isStartTime=false;
    //动画相关变量
    private Handler handler;
    /**
     * Kept separate from handler so that stopTime, which clears every callback on handler, does
     * not cancel a pending transformation revert.
     */
    private Handler secondhandler;
    private Runnable runnable;


    //计数器能计数的极限（剩余次数）
    private int numLimit=3;
    //是否可以正常计数
    private boolean limitStatus=true;

    //是否循环
    private boolean isRepeat=false;


    /**
     * Both are counted in ticks; the default maximum is 20*20 = 400 ticks, which is 20 seconds of
     * running at 50 ms per tick.
     */
    private int progress;
    private int maxProgress;

    private OnTimeoutListener listener;
    private int timekeep;

    private int multiplerate=20;

    //是否变形计时
    private boolean istransformation=false;
    //是否屏蔽
    private boolean enjoin=false;

    //变成的数字字符串
    private String transformationText;

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    public GoldCoinTimeView(Context context) {
        this(context, null);
    }

    public GoldCoinTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCoinTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress=0*multiplerate;
        maxProgress=20*multiplerate;
        istransformation=false;
        runnable=new Runnable() {
            @Override
            public void run() {
                if (isStartTime){
                    if (!isRepeat) {
                        // Trace with defaults: beginTime sets timekeep to 80, and the 80th tick
                        // brings it to 0 and stops rescheduling but still advances progress. One
                        // run therefore adds 80 ticks, a fifth of the ring, and five runs reach
                        // 400 and fire timeout.
                        timekeep--;
                    }
                    if (timekeep>0) {
                        handler.postDelayed(this, 1000 / multiplerate);
                    }else {
                        isStartTime=false;
                    }
                    progress++;
                    invalidate();
                    if (progress>=maxProgress){
                        progress=0;
                        listener.timeout();
                        numLimit--;
                        if (numLimit==0){
                            // limitStatus is set false only here and nothing shown resets it, so
                            // after the last allowed wrap beginTime no longer starts the timer,
                            // and setNumLimit alone does not restore it.
                            limitStatus=false;
                            isStartTime=false;
                            listener.limit();
                        }
                    }

                }
            }
        };
        init();
    }


    private void init() {

        imgPaint = new Paint();
        imgPaint.setStyle(Paint.Style.FILL);
        imgPaint.setAntiAlias(true);
        imgPaint.setColor(ContextCompat.getColor(getContext(), R.color.global_base));
        imgPaint.setTextAlign(Paint.Align.LEFT);
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.coin_get_icon);
        transformationbitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.coin_get_icon2);

        divisionPaint = new Paint();
        divisionPaint.setStyle(Paint.Style.STROKE);
        divisionPaint.setStrokeWidth(division);
        divisionPaint.setAntiAlias(true);
        divisionPaint.setStrokeCap(Paint.Cap.ROUND);

        handler = new Handler(Looper.getMainLooper());
        secondhandler = new Handler(Looper.getMainLooper());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 250;
        int height = 250;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        size = Math.min(height, width);
        setMeasuredDimension(size, size);
    }


    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {

        if (istransformation){
            // The inner width size-division-20 is split into sevenths, about four for the text and
            // three for the image, whose height keeps the bitmap's aspect ratio; size 250 and
            // division 15 give sevenths of about 30.7 px and an image about 92 px wide.
            float imgBgHeight=((size-division-20)/7f)*3/transformationbitmap.getWidth()*transformationbitmap.getHeight();
            //计数显示
            canvas.drawText(transformationText, division / 2 + 10, size / 2 - textOffset-2, imgPaint);
            //背景显示
            canvas.drawBitmap(transformationbitmap, null, new RectF(division / 2 + 10+(((size-division-20)/7f)*4-5)+5, size / 2-imgBgHeight/2, size - division / 2 - 10, size / 2+imgBgHeight/2), null);

        }else {
            float imgHeight=size/2f;
            float imgWidth=imgHeight*bitmap.getWidth()/bitmap.getHeight();
            //背景显示
            canvas.drawBitmap(bitmap, null, new RectF(size/2 - imgWidth/2, size / 2-imgHeight/2, size/2 + imgWidth/2, size / 2+imgHeight/2), null);
            divisionPaint.setColor(0xffe53935);
            if (enjoin) {
                // a is the ring radius divided by √2, so the slash runs between opposite corners
                // of the square inscribed in the ring; it is drawn before the ring, so the ring
                // paints over its ends.
                float a=(float)(((size-division)/2)/Math.sqrt(2));
                divisionPaint.setColor(0xffe53935);
                canvas.drawLine(size/2 - a , size/2 - a , size/2 + a , size/2 + a , divisionPaint);
            }
        }
        //底色部分圆形绘制
        divisionPaint.setColor(0xffe8e8e8);
        // Insetting by half the stroke width keeps the stroke inside the view, and the -90 start
        // puts zero at twelve o'clock; this float overload of drawArc needs API 21, hence the
        // NewApi suppression.
        canvas.drawArc(division / 2, division / 2, size - division / 2, size - division / 2, -90, 360, false, divisionPaint);
        //进度点样式
        divisionPaint.setColor(0xffe53935);
        canvas.drawArc( division / 2, division / 2, size - division / 2, size - division / 2, -90, progress*1.0f/maxProgress*360, false, divisionPaint);
    }

    public void beginTime(){
        enjoin=false;
        // Called while running, this restarts the countdown without posting a second Runnable,
        // which extends the current run.
        timekeep=maxProgress/5;
        if (!isStartTime&&limitStatus) {
            isStartTime=true;
            handler.postDelayed(runnable, 1000 / multiplerate);
        }

    }

    public void resetMin(){
        stopTime();
        progress=0;
        invalidate();
    }

    public void resetMax(){
        stopTime();
        progress=maxProgress;
        invalidate();
    }

    public void stopTime(){
        isStartTime=false;
        // Drops the pending tick but keeps progress, so a later beginTime resumes from the same
        // arc.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Whole units become ticks and are clamped to 0..maxProgress; for example 5 becomes 100
        // ticks, a 90 degree arc.
        this.progress = progress*multiplerate;
        this.progress=Math.max(Math.min(this.progress,maxProgress),0);
        invalidate();
    }

    public int getProgress() {
        return progress/multiplerate;
    }

    public void setMaxProgress(int maxProgress) {
        // Neither clamps the current progress nor redraws; the next beginTime's run length also
        // follows from it, as maxProgress/5.
        this.maxProgress =maxProgress*multiplerate;
    }
    /**
     * 设置绘制线的宽度
     */
    public void setDivision(int division) {
        this.division = division;
        divisionPaint.setStrokeWidth(division);
        invalidate();
    }

    /**
     * 设置禁止标志
     */
    public void setEnjoin(boolean enjoin) {
        this.enjoin = enjoin;
        invalidate();
    }

    /**
     * 设置剩余计数次数
     */
    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
    }

    /**
     * 数字变形
     */
    public void transformation(String str,int waitSec) {
        if(!istransformation){
            transformationText="+"+str;
            float textMaxWidth=((size-division-20)/7f)*4-5;
            int textMaxSize=25;
            imgPaint.setTextSize(textMaxSize);
            // Text size starts at 25 and grows one step at a time, ending on the first size whose
            // label is at least the text width, about four sevenths of the inner width.
            while (imgPaint.measureText(transformationText)<textMaxWidth){
                textMaxSize++;
                imgPaint.setTextSize(textMaxSize);
            }
            Paint.FontMetrics fm = imgPaint.getFontMetrics();
            // Half of top plus bottom is the offset from the baseline to the middle of the glyph
            // box, so subtracting it in onDraw centres the text vertically on size/2.
            textOffset = fm.top / 2 + fm.bottom / 2;
            istransformation =true;
            // Calls made while already transformed are ignored, so the waitSec of the first call
            // decides when the icon returns.
            secondhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    istransformation=false;
                    invalidate();
                }
            },waitSec*1000);
            invalidate();
        }
    }


    public void setOnTimeoutListener(OnTimeoutListener listener) {
        this.listener = listener;
    }

    public interface OnTimeoutListener {
        void timeout();
        void limit();
    }
}
