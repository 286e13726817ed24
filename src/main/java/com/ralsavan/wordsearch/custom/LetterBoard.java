/*
 * Sizes itself from the adapter's row and column counts, redraws whenever the adapter notifies it,
 * and turns touches into an answer line. Found lines from addAnswerLine and the live drag line are
 * drawn as thick strokes between cell centres, under the letters. A touch starts a line at its
 * cell, moves and release snap its end, and release hands the finished line to the listener once;
 * the view itself never checks whether the line spells a word.
 */
package com.ralsavan.wordsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsavan.wordsearch.model.UsedWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Draws the letters of a LetterGridDataAdapter, the answer lines of found words and the line being
 * dragged. A drag snaps to one of the eight straight directions from the cell where it began, and
 * on release the listener gets its first and last cells.
 */
public class LetterBoard extends View implements Observer {

    /**
     * Receives each released drag line; start and end may be the same cell when the finger never
     * left it.
     */
    public interface OnLetterSelectedListener {
        void onLetterSelected(UsedWord.AnswerLine line);
    }

    /**
     * Source of letters and grid size; null until setDataAdapter, and while null the board
     * measures zero high, draws nothing and ignores touches.
     */
    private LetterGridDataAdapter mDataAdapter;
    private OnLetterSelectedListener mListener;
    /**
     * Lines of found words, drawn in the order added; nothing here removes them.
     */
    private final List<UsedWord.AnswerLine> mAnswerLines = new ArrayList<>();
    /**
     * Line of the drag in progress, null when no finger is down; its start stays fixed while
     * snapTo moves its end.
     */
    private UsedWord.AnswerLine mDragLine;
    private final Paint mLetterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLetterPaint.setColor(Color.BLACK);
        mLetterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0x80FF9800);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDataAdapter(LetterGridDataAdapter dataAdapter) {
        // Stops listening to the old adapter so its changes no longer relayout this view.
        if (mDataAdapter != null) {
            mDataAdapter.deleteObserver(this);
        }
        mDataAdapter = dataAdapter;
        mDataAdapter.addObserver(this);
        // Runs the update at once so size and letters follow the new adapter without waiting for
        // its first notification.
        update(dataAdapter, null);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        mListener = listener;
    }

    public void addAnswerLine(UsedWord.AnswerLine line) {
        mAnswerLines.add(line);
        invalidate();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Row or column counts may have changed, so the height is measured again as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    private int getRowCount() {
        return mDataAdapter == null ? 0 : mDataAdapter.getRowCount();
    }

    private int getColCount() {
        return mDataAdapter == null ? 0 : mDataAdapter.getColCount();
    }

    private float getCellSize() {
        // Cells are square and take their size from the width alone; ten columns on a 1000 px wide
        // view give 100 px cells.
        return getColCount() == 0 ? 0 : getWidth() / (float) getColCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height keeps cells square: width times rows over columns in integer arithmetic, so 1000
        // wide with 10 rows and 10 columns measures 1000 high; the height spec is ignored.
        setMeasuredDimension(width, getColCount() == 0 ? 0 : width * getRowCount() / getColCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getCellSize();
        // Lines are drawn before the letters so the letters stay readable on top of the strokes.
        mLinePaint.setStrokeWidth(cell * 0.8f);
        for (UsedWord.AnswerLine line : mAnswerLines) {
            drawLine(canvas, line, cell);
        }
        if (mDragLine != null) {
            drawLine(canvas, mDragLine, cell);
        }
        mLetterPaint.setTextSize(cell * 0.6f);
        // Ascent is negative and descent positive, so this offset centres the glyphs in the cell
        // instead of sitting them on its middle.
        float baseline = cell / 2 - (mLetterPaint.ascent() + mLetterPaint.descent()) / 2;
        for (int row = 0; row < getRowCount(); row++) {
            for (int col = 0; col < getColCount(); col++) {
                canvas.drawText(String.valueOf(mDataAdapter.getLetter(row, col)), (col + 0.5f) * cell, row * cell + baseline, mLetterPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, UsedWord.AnswerLine line, float cell) {
        canvas.drawLine((line.startCol + 0.5f) * cell, (line.startRow + 0.5f) * cell,
                (line.endCol + 0.5f) * cell, (line.endRow + 0.5f) * cell, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = getCellSize();
        // Without an adapter or a width the size is zero; returning false leaves the gesture to
        // other views.
        if (cell <= 0) {
            return false;
        }
        // Clamping keeps a finger that slides past an edge on the edge cell instead of losing the
        // drag.
        int row = Math.max(0, Math.min(getRowCount() - 1, (int) (event.getY() / cell)));
        int col = Math.max(0, Math.min(getColCount() - 1, (int) (event.getX() / cell)));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch always starts a fresh one-cell line, dropping any unfinished one.
            mDragLine = new UsedWord.AnswerLine(row, col, row, col);
        } else if (mDragLine != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            // Moves and the release both snap, so the end reported on release matches the last
            // position under the finger.
            snapTo(mDragLine, row, col);
            if (action == MotionEvent.ACTION_UP) {
                UsedWord.AnswerLine line = mDragLine;
                // Cleared before the callback so the drag stroke disappears even when the listener
                // does not add it as an answer.
                mDragLine = null;
                if (mListener != null) {
                    mListener.onLetterSelected(line);
                }
            }
        } else {
            // Cancel, any other action, or a move with no drag started abandons the line without
            // calling the listener.
            mDragLine = null;
        }
        invalidate();
        return true;
    }

    /**
     * Ends the line on the straight direction nearest to the cell, as far as that cell reaches and
     * no further than the grid's edge.
     */
    private void snapTo(UsedWord.AnswerLine line, int row, int col) {
        // Example: start (2,2), finger at (5,3): rows 3, cols 1, atan2 is about 1.25 rad, or 1.59
        // eighths of a turn, rounded to 2, so the angle is 90 degrees, rowStep 1, colStep 0,
        // length 3 and the end is (5,2). At the start cell atan2(0,0) is 0 and length 0, so the
        // end equals the start.
        int rows = row - line.startRow;
        int cols = col - line.startCol;
        double angle = Math.round(Math.atan2(rows, cols) / (Math.PI / 4)) * (Math.PI / 4);
        int rowStep = (int) Math.round(Math.sin(angle));
        // Rounding sin and cos of a multiple of 45 degrees gives steps of -1, 0 or 1, so the end
        // always lies on one of the eight directions.
        int colStep = (int) Math.round(Math.cos(angle));
        int length = Math.max(Math.abs(rows), Math.abs(cols));
        // The start cell is inside, so the loop stops at length 0 at worst; a diagonal from (8,1)
        // toward (12,5) on a 10 by 10 grid shrinks to (9,2).
        while (!isInside(line.startRow + rowStep * length, line.startCol + colStep * length)) {
            length--;
        }
        line.endRow = line.startRow + rowStep * length;
        line.endCol = line.startCol + colStep * length;
    }

    private boolean isInside(int row, int col) {
        return row >= 0 && row < getRowCount() && col >= 0 && col < getColCount();
    }
}
