/*
 * Draws an 88-key tuning chart: a framed area, a dashed centre line, "+40", "0" and "-40" labels,
 * a dotted vertical cursor at AppSettings2.selectedKey, and one dot per key whose height comes
 * from AppSettings2.tuningTables[tableNumber][key]. onMeasure stores the size that onDraw lays out
 * against, so a layout pass must run before drawing gives sensible geometry. setTableNumber only
 * stores the row index and does not call invalidate, so the new row appears on the next draw.
 */
package jp.co.ralrovia.adsilent2.ui.pianoSettings;

import app.ble.AppSettings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import app.ble.AppSettings;

public final class TuningCurveCustomView extends View {
	/**
	 * Set only by onMeasure and read by onDraw for every coordinate; both are 0 until the first
	 * measure.
	 */
	public int width;
	public int height;
	public final Paint mPaint;		//調律曲線表示枠線
	public final Paint mCursor;		//表示カーソル
	public final Paint mDot;			//点線：０ｄB
	/**
	 * Shared by all 88 dots; onDraw changes its colour and stroke width on every pass.
	 */
	public final Paint mPoint;
	public final Paint mText;

	@SuppressLint("UseCompatLoadingForColorStateLists")
	public TuningCurveCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources.Theme theme = null;
		int coltemp;
		Resources res;
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		mPaint = new Paint();
		res = getResources();
		theme = getContext() != null ? getContext().getTheme() : null;
		mPaint.setColor(res.getColor(2131034897, theme));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2);

		mCursor = new Paint();
		mCursor.setStyle(Paint.Style.STROKE);
		mCursor.setColor(Color.GRAY);
		// Dash of 1dp on and 1dp off gives the cursor a dotted look.
		mCursor.setPathEffect(new DashPathEffect(new float[]{1 *
				displayMetrics.density, 1 * displayMetrics.density}, 0));

		mDot = new Paint();
		mDot.setStyle(Paint.Style.STROKE);
		mDot.setStrokeWidth(2);
        res = getResources();
        theme = getContext() != null ? getContext().getTheme() : null;
		mDot.setColor(res.getColor(2131034897, theme));

		// Longer 4dp-on, 2dp-off dashes tell the centre line apart from the dotted cursor.
		mDot.setPathEffect(new DashPathEffect(new float[]{4 * displayMetrics.density, 2 * displayMetrics.density}, 0));

		Paint mMesh = new Paint();
		mMesh.setFilterBitmap(true);
		Rect destRect = new Rect();

		mPoint = new Paint();

		theme = getContext() != null ? getContext().getTheme() : null;
		coltemp = getResources().getColor(2131034897, theme);

		mPoint.setColor(coltemp);
		mPoint.setStrokeCap(Paint.Cap.ROUND);
		mPoint.setAntiAlias(true);

		mText = new Paint();
		mText.setStyle(Paint.Style.FILL_AND_STROKE);
		mText.setStrokeWidth(1);
		res = getResources();
		theme = getContext() != null ? getContext().getTheme() : null;
		mText.setColor(res.getColor(2131034897, theme));
		// Right alignment makes each label end at the x passed to drawText, just left of the
		// frame.
		mText.setTextAlign(Paint.Align.RIGHT);
		mText.setAntiAlias(true);

	}

	public final void setTableNumber(int num){
		// Used as the first index into AppSettings2.tuningTables when the dots are drawn.
		this.tableNumber = num;
	}
	public int tableNumber;

//Canvasを取得して、描画
	@Override
	public final void onDraw(Canvas canvas) {
		int widthz;
		Paint mText = this.mText;
		super.onDraw(canvas);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		float keyWidth = 0;
		float marginLeftl;		//外枠左座標
		float marginLeftr;		//外枠右座標
		float marginTop = 0;
		float marginBottom = 0;
		float graphHeight;		//調律曲線表示CanvasHeigh

		marginLeftl = 32 * displayMetrics.density;         	//外枠LEFT
		marginBottom = 0;                                                //外枠BOTTOM
		widthz = width;
		marginLeftr = (widthz - 32 * displayMetrics.density - 24 * displayMetrics.density);
		// The plot width excludes a 32dp left and 24dp right margin; e.g. width 1000 at density 2
		// gives 888 / 88 ≈ 10.09 px per key.
		keyWidth = marginLeftr / 88;            //１鍵の幅を算出
		marginLeftr = widthz - (24f * (displayMetrics.density));            //外枠RIGHT
		// The frame is widened by 2dp on each side, so the dots, which start exactly at 32dp, are
		// not drawn over its edges.
		marginLeftl = (marginLeftl - 2*displayMetrics.density);
		marginLeftr = (marginLeftr + 2*displayMetrics.density);
		graphHeight = height - marginBottom;    //調律カーブGraph領域bottom
		Paint paint = this.mPaint;

		canvas.drawRect(marginLeftl, marginTop, marginLeftr, graphHeight, paint);

		float dBheight = (float) ((graphHeight - marginTop)/2);		//＋－０ｄBの座標設定
		Paint mDot = this.mDot;
		canvas.drawLine(marginLeftl, (marginTop + dBheight), marginLeftr, (marginTop + dBheight), mDot);

		float textsize = 10 * displayMetrics.density;			//目盛表示サイズ
		mText.setTextSize(textsize);
		float adustY = textsize;
		// Because marginBottom is 0, the y value works out to one text size, putting the "+40"
		// baseline just below the top edge.
		canvas.drawText("+40", marginLeftl - (2 * displayMetrics.density), height - marginBottom - graphHeight + adustY, mText);
		adustY = (float) 0.5 * textsize;
		canvas.drawText("0", marginLeftl - (2 * displayMetrics.density), (marginTop + dBheight + adustY), mText);
		canvas.drawText("-40", marginLeftl - (2 * displayMetrics.density), (graphHeight), mText);

		//＋－０ｄＢ変化値を一畳少ないScaleに変換
		float valuepix = (graphHeight - marginTop - 8 * displayMetrics.density) / 204;
		float defultbottom = marginTop + dBheight;		//適正音目盛０ｄBの表示座標

		// Y軸のLine
		float X_Pix = (keyWidth/2);

		Paint paint1 = this.mCursor;

		paint1.setStrokeWidth(1 * displayMetrics.density);

		// Both ends share one x, so the cursor is a vertical line through the centre of the
		// selected key over the full height.
		float X_Start = keyWidth*AppSettings2.selectedKey + 32 * displayMetrics.density + X_Pix;
		float X_end = keyWidth*AppSettings2.selectedKey + 32 * displayMetrics.density + X_Pix;

		Paint paint2 = this.mCursor;
		canvas.drawLine(X_Start, 0, X_end, height, paint2);

						// 点表示
		Paint p = this.mPoint;

		// With a round cap, each dot is a circle one key wide.
		p.setStrokeWidth(keyWidth);

		for (int keyno = 0; keyno < 88; keyno++) {
			// The colour is reset for every unselected key because the shared paint keeps the red
			// from the selected key and from earlier draws.
			if (keyno == AppSettings2.selectedKey) {
				Paint p5 = this.mPoint;
				p5.setColor(Color.RED);
			} else {
				Paint p5 = this.mPoint;
				Resources res = getResources();
				Resources.Theme theme = getContext() != null ? getContext().getTheme() : null;
				p5.setColor(res.getColor(2131034897, theme));
			}

			widthz = AppSettings2.tuningTables[tableNumber][keyno];
			float posX = ((keyWidth * keyno) + 32 * displayMetrics.density + X_Pix);
			// Positive values plot above the centre line, because y grows downward.
			float posY = ((defultbottom) - (widthz * valuepix));

			Paint p2 = this.mPoint;
			canvas.drawPoint(posX, posY, p2);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Both modes are read but ignored, so the view takes whatever size each spec carries, even
		// 0 under UNSPECIFIED.
		MeasureSpec.getMode(widthMeasureSpec);
		MeasureSpec.getMode(heightMeasureSpec);

		this.width = MeasureSpec.getSize(widthMeasureSpec);
		this.height = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(this.width, this.height);
	}
	/**
	 * クリック動作の実装ポイントのために、performClickをオーバーライドします。
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean performClick() {
		// The result of super is dropped; the method always reports the click as handled.
		super.performClick();
		return true;
	}
}
