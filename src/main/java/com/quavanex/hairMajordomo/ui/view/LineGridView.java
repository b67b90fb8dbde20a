/*
 * Draws a line along the right and bottom edge of each visible cell after the children are drawn,
 * so the lines sit on top of them.
 */
package com.quavanex.hairMajordomo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.quavanex.chinahair.R;

/**
 * A GridView with thin lines between its cells.
 */
public class LineGridView extends GridView {

	private final Paint mLinePaint = new Paint();

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLinePaint.setColor(getResources().getColor(R.color.line_gray));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (int i = 0; i < getChildCount(); i++) {
			View cell = getChildAt(i);
			// Only right and bottom edges get a line, so the grid's outer left and top sides stay
			// bare.
			canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), mLinePaint);
			canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), mLinePaint);
		}
	}
}
