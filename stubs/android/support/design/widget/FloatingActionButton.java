// Stand-in for the design library's FloatingActionButton: an ImageButton with no button frame that writes its content description on itself; show() and hide() fade it in and out.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }

    public void show() {
        setVisibility(VISIBLE);
        animate().alpha(1f);
    }

    public void hide() {
        setVisibility(GONE);
        setAlpha(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 4f);
        // Draws the content description as text; the library's button draws none.
        canvas.drawText(String.valueOf(getContentDescription()), getWidth() / 2f, getHeight() * 0.6f, paint);
    }
}
