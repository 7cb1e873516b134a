/*
 * Draws outlined text by keeping a second, unattached TextView with the same text in a white
 * stroke style. That copy is painted underneath this view's own text. Layout params, measure and
 * layout are forwarded to the copy so both render in the same place.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView{
	private TextView strokeTextView = null;

	public StrokeTextView(Context context) {
		super(context);
		strokeTextView = new TextView(context);
		
		initStroke();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokeTextView = new TextView(context, attrs);
		
		initStroke();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		strokeTextView = new TextView(context, attrs, defStyle);
		
		initStroke();
	}
	
	/**
	 * Gives the copy a 3-pixel white stroke and copies this view's gravity, which happens only
	 * here.
	 */
	public void initStroke() {
		TextPaint tp = strokeTextView.getPaint();
		tp.setStrokeWidth(3);
		tp.setStyle(Paint.Style.STROKE);
		strokeTextView.setTextColor(Color.parseColor("#ffffff"));
		strokeTextView.setGravity(this.getGravity());
	}
	
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeTextView.setLayoutParams(params);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The copy's text is refreshed during measuring, so a text change reaches the outline on
		// the next measure pass.
		CharSequence tt = strokeTextView.getText();
		if (tt == null || !tt.equals(getText())) {
			strokeTextView.setText(getText());
			postInvalidate();
		}
		strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		strokeTextView.layout(l, t, r, b);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The outline is drawn first so the regular fill sits on top of it.
		strokeTextView.draw(canvas);
		super.onDraw(canvas);
	}

}
