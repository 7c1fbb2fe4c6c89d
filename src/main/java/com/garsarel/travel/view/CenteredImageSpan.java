package com.garsarel.travel.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable b = this.getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Twice the midpoint between ascent and descent around baseline y; it is halved below with
        // integer division.
        int centerY = y + fontMetricsInt.descent + y + fontMetricsInt.ascent;
        // The drawable's centre lands on that midpoint. y=100, ascent -40, descent 10 gives
        // centerY 170 and midpoint 85; a bottom of 30 gives 70, so bounds 0..30 draw at 70..100.
        int translateY = centerY / 2 - b.getBounds().bottom / 2;
        // save and restore keep the translate from shifting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, translateY);
        b.draw(canvas);
        canvas.restore();
    }
}
