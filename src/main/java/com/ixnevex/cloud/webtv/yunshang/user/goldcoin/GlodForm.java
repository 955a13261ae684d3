/*
 * Custom view that draws a line chart of integer values over text labels: a red axis, grey grid
 * lines, value ticks on the left, one label per column, filled dots joined by a path, and a
 * red-to-transparent fill beneath it. Callers pass data in with setValues and setTimes and then
 * call update; columns come from times and points from values, so the two arrays should match in
 * length. Each onDraw recomputes in a fixed order: tick step, then plot bounds, then point
 * positions, because each step reads fields the previous one wrote. Nothing is drawn while values
 * is null or empty.
 */
package com.ixnevex.cloud.webtv.yunshang.user.goldcoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 *金币
 */


public class GlodForm extends View{
    private final int GULES = 0xffe53935;//红色
    private final int GRAY_TEXT=0xff1d1d1d;//深灰色
    private final int GRAY_LINE=0x427c7c7c;//淡灰色

    private Paint mainPaint= new Paint();
    private Paint curveDownBgPaint=new Paint();
    //宽，高
    private int width;
    private int height;
    /**
     * Raw values as passed in; points is reallocated to the same length whenever this is set.
     */
    private int[] values;
    //数值底数=最大值/verticalCase  再*verticalCase为该底数步进衍生到最大值 为了美观取近似值
    private int caseValue;
    //垂直方向的分段数
    private int verticalCase=4;
    //分割的垂直高度
    private int verticalCaseHeight;
    //分割的水平宽度
    private int horizontalCaseWeight;
    //起点坐标
    private int offsetStartX;
    private int offsetStartY;
    //终点坐标
    private int offsetEndX;
    private int offsetEndY;
    //文本纵向偏移
    private float textOffset;

    //日期字符串数组 为了美观显示 只保留了月和日
    private String[] times;

    //绘制的点集合
    private Point[] points;
    //path路径
    private Path path=new Path();
    //文字大小
    private float textsize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,12,getResources().getDisplayMetrics());

    public GlodForm(Context context){
        this(context,null);
    }

    public GlodForm(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GlodForm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to 400 by 250 pixels unless the parent gives an exact size.
        width=getMeasureSize(widthMeasureSpec,400);
        height=getMeasureSize(heightMeasureSpec,250);
        setMeasuredDimension(width,height);
    }

    private int getMeasureSize(int spec,int defaultSize){
        int mode=MeasureSpec.getMode(spec);
        int size=MeasureSpec.getSize(spec);
        // The floor for both dimensions is the suggested minimum width; under AT_MOST or
        // UNSPECIFIED the result is the larger of that floor and the default.
        int result=getSuggestedMinimumWidth();
        if(mode==MeasureSpec.EXACTLY){
            result =size;
        }else{
            result =Math.max(result,defaultSize);
        }
        return result;
    }

    private void init() {
        curveDownBgPaint.setStyle(Paint.Style.FILL);
        curveDownBgPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(2);
        mainPaint.setAntiAlias(true);
        mainPaint.setTextSize(textsize);
        Paint.FontMetrics fm=mainPaint.getFontMetrics();
        // top is negative and bottom is positive, so subtracting half their sum from a y value
        // centres the glyphs vertically on that y.
        textOffset = fm.top / 2 + fm.bottom / 2;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 尚未设置数值或金币列表为空时不绘制
        if (values == null || values.length == 0) {
            return;
        }
        computeValues();
        computeCoordinate();
        computePoint();
        drawValues(canvas);
        drawLine(canvas);
        drawDivider(canvas);
        drawTimes(canvas);
        drawPointAndLine(canvas);
        drawShadow(canvas);
    }

    private void computeCoordinate() {
        //起始点
        int vTextWidth= (int) mainPaint.measureText(String.valueOf(caseValue*(verticalCase-1)));
        offsetStartX =20+vTextWidth;
        offsetEndX =width-36;
        offsetStartY =44;
        offsetEndY=height-75;
        // Integer division splits the plot into verticalCase equal bands and gives each of
        // times.length columns an equal width; times must be set and non-empty before drawing.
        verticalCaseHeight=(offsetEndY-offsetStartY)/ verticalCase;
        horizontalCaseWeight=(width- offsetStartX-15)/ times.length;
    }


    private void computeValues(){
        //计算最大值
        int max=values[0];
        // Index 0 seeds max, so the loop stops above it.
        for(int i= values.length-1;i>0;i--){
            if(values[i]>max){
                max=values[i];
            }
        }
        // When every value is zero or negative, caseValue 0 means a flat chart: all points sit on
        // the baseline and only the label 0 is drawn.
        if(max<=0){
            caseValue=0;
            return;
        }
        // 向上取整，保证最大值不超过顶部刻度
        caseValue=(max+verticalCase-1)/ verticalCase;
        // 将底数取整为便于显示的刻度值
        if(caseValue<6){
            caseValue=5;
        }else if(caseValue<11){
            caseValue=10;
        }else{
            caseValue=(caseValue / 10 + 1) * 10;
        }
    }


    //为每个填充的值 根据最大值与比例合理的赋值
    private void computePoint() {
        for (int i = 0; i < values.length; i++) {
            if(caseValue==0){
                // Each x is the centre of its column.
                points[i] = new Point(i * horizontalCaseWeight + offsetStartX+horizontalCaseWeight/2, offsetEndY);
            }else{
                int caseOrdinal=values[i]/caseValue;
                int caseRemainder=values[i]%caseValue;
                int remainderHeight=0;
                if(caseRemainder!=0){
                    // Example with caseValue 10 and a band height of 30: the value 35 gives 3 full
                    // bands plus 5/10 of a band, so y is offsetEndY minus 90 minus 15.
                    remainderHeight= (int) (caseRemainder* 1f /caseValue* verticalCaseHeight);
                }
                points[i] = new Point(i * horizontalCaseWeight + offsetStartX+horizontalCaseWeight/2, offsetEndY - verticalCaseHeight * caseOrdinal-remainderHeight);
            }

        }
        // The path is rebuilt each draw, which also drops the closing segments drawShadow added on
        // the previous draw.
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        for(int i=1;i<points.length;i++){
            path.lineTo(points[i].x,points[i].y);
        }
    }


    // 绘制垂直数值
    private void drawValues(Canvas canvas) {
        mainPaint.setColor(GRAY_TEXT);
        mainPaint.setTextAlign(Paint.Align.RIGHT);
        if(caseValue==0){
            canvas.drawText(String.valueOf(0), offsetStartX - 3, offsetEndY-textOffset, mainPaint);
        }else{
            // Labels run from 0 to caseValue*3; the top grid line at caseValue*4 has no label.
            for (int i = 0; i < verticalCase; i++)
                canvas.drawText(String.valueOf(caseValue * i), offsetStartX - 5, offsetEndY - verticalCaseHeight * i-textOffset, mainPaint);
        }

    }

    // 绘制水平时间标签
    private void drawTimes(Canvas canvas) {
        mainPaint.setColor(GRAY_TEXT);
        mainPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < times.length; i++) {
            // Labels sit 30 px below the baseline, centred in each column.
            canvas.drawText(times[i], offsetStartX + i * horizontalCaseWeight+horizontalCaseWeight/2, offsetEndY-textOffset+30, mainPaint);
        }
    }

    // 绘制坐标轴
    private void drawLine(Canvas canvas) {
        mainPaint.setColor(GULES);
        // mainPaint is shared by all drawing steps, so each step sets its own colour and stroke
        // width.
        mainPaint.setStrokeWidth(3);
        canvas.drawLine(offsetStartX, offsetStartY-5, offsetStartX, offsetEndY, mainPaint);
        canvas.drawLine(offsetStartX, offsetEndY, offsetEndX, offsetEndY, mainPaint);
    }



    //绘制水平分隔线
    private void drawDivider(Canvas canvas) {
        mainPaint.setColor(GRAY_LINE);
        mainPaint.setStrokeWidth(2);
        for (int i = 0; i < verticalCase; i++) {
            // Draws one grid line per band above the baseline; the last one is at the top of the
            // plot.
            canvas.drawLine(offsetStartX, offsetEndY - verticalCaseHeight * (i + 1), offsetEndX, offsetEndY - verticalCaseHeight * (i + 1), mainPaint);

        }
    }

    //绘制点与折线
    private void drawPointAndLine(Canvas canvas) {
        mainPaint.setColor(GULES);
        mainPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < points.length; i++) {
            // Dots are drawn first so the 4 px line stroke overlaps them.
            canvas.drawCircle(points[i].x, points[i].y, 6, mainPaint);
        }
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(4);
        canvas.drawPath(path,mainPaint);
    }

    //绘制折线下方的渐变背景
    private void drawShadow(Canvas canvas) {
        mainPaint.setStyle(Paint.Style.FILL);
        // Extends the already-stroked path down to the baseline and back to the first x, so this
        // must run after drawPointAndLine. The fill then closes the area under the line.
        path.lineTo(points[points.length-1].x, offsetEndY);
        path.lineTo(points[0].x, offsetEndY);
        // The gradient spans the full view height, from opaque red at the top to transparent at
        // the bottom.
        curveDownBgPaint.setShader(new LinearGradient(0,0,0,height,new int[]{GULES,0x00FFFFFF},null,Shader.TileMode.CLAMP));
        canvas.drawPath(path, curveDownBgPaint);

    }


    public void setValues(int[] values) {
        this.values = values;
        // points must match values in length for computePoint.
        points=new Point[values.length];
    }


    public void setTimes(String[] times) {
        this.times = times;
    }

    public void update(){
        // Only schedules a redraw; all layout math runs in onDraw.
        invalidate();
    }



}
