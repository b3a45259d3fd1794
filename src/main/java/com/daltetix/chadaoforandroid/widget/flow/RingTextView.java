/*
 * Draws a round outline with a short text in its centre, colouring both by the numeric value
 * passed to setText. onMeasure measures the current text into rect and picks the shorter side as
 * widthTrue. onDraw reads width, height, widthTrue and rect from that pass, so it relies on a
 * measure having run first. setText parses the number, chooses one of three colours for both
 * paints, appends a percent sign and asks for a redraw.
 */
package com.daltetix.chadaoforandroid.widget.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

public class RingTextView extends View {

    private float radius;
    private Paint paint;
    private Paint textPaint;
    /**
     * widthTrue is the smaller of the measured width and height and bounds the ring's diameter.
     */
    private int width, widthTrue, height;
    private String msg = "测试";
    private float value;
    private Context mContext;
    private Rect rect;//获取文字的宽高矩形
    /**
     * Value in dp, converted with dp2px when added to the height.
     */
    private int padding = 6;

    public RingTextView(Context context) {
        this(context, null);
    }

    public RingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs, defStyleAttr);
    }


    private void initView(AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setStyle(Paint.Style.STROKE);//定义绘制图形的style
        paint.setStrokeWidth(5f);//笔触宽度
        paint.setColor(Color.RED);//画笔颜色

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);//定义绘制图形和文字的style为描边和填充
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);//设置文字的对齐方式CENTER为居中
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        rect = new Rect();//创建矩形
        textPaint.getTextBounds(msg, 0, msg.length(), rect);//获取文字的宽高存入矩形
        widthTrue = 0;
        // Grows the height so the text fits, e.g. text 40px wide with height 30 gives height 40
        // plus dp2px(6).
        if (rect.width() > height) {//判断文字的宽度是否大于指定的高度，如果大于则将高度设置为文字的宽度加上padding
            height = rect.width() + SizeUtils.dp2px(padding);
        }

        // An AT_MOST width, as with wrap_content, makes the view square at the final height.
        if (widthModel == MeasureSpec.AT_MOST) {
            width = height;
        }
        //长或者宽取较短值
        if (width > height) {
            widthTrue = height;
        } else {
            widthTrue = width;
        }
        //设置整个自定义控件的宽高
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取圆的半径，减去两倍笔触宽度防止边距溢出
        radius = widthTrue / 2 - paint.getStrokeWidth() * 2;
        //画圆-圆心x坐标,圆心y坐标,半径,画笔
        canvas.drawCircle(width / 2, height / 2, radius, paint);
        //--------画文字------
        //文字,x坐标,y坐标,画笔
        canvas.drawText(msg, width / 2, height / 2 + rect.height() / 2, textPaint);
    }

    public void setText(String text) {
        if (StringUtils.isEmpty(text)) {
            // Null or empty text throws here; non-numeric text makes parseFloat throw
            // NumberFormatException.
            throw new NullPointerException("text不能为空！");
        }
        value = Float.parseFloat(text);//把String转换成浮点型

        // Thresholds: 30 takes the first colour, 30.5 the second, 70 still the second, 70.1 the
        // third.
        if (value <= 30) {
            paint.setColor(Color.parseColor("#E34D59"));
            textPaint.setColor(Color.parseColor("#E34D59"));
        } else if (value > 30 && value <= 70) {
            paint.setColor(Color.parseColor("#E69D11"));
            textPaint.setColor(Color.parseColor("#E69D11"));
        } else {//大于70的直接绿色啦
            paint.setColor(Color.parseColor("#4AA74C"));
            textPaint.setColor(Color.parseColor("#4AA74C"));
        }
        // The shown text is the raw input plus "%", e.g. "45" shows "45%".
        msg = text + "%";
        //刷新View
        postInvalidate();
    }
}
