/*
 * Sizes and places the split-point overlay on the keyboard frame once that frame has been laid
 * out. SplitKeyboardFragment registers it on the frame's view tree observer. On the first layout
 * pass it derives a key width from the frame width, draws a translucent bitmap into a new
 * ImageView, positions it at the shared split point, attaches it to the frame and then unregisters
 * itself. It writes keyWidth, keyHeight, noteOffsets and splitView on the fragment, and
 * SplitToggleListener later reads splitView to show or hide the overlay.
 */
package app.counter.settings;

import kotlin.jvm.internal.Intrinsics;
import app.ble.AppSettings2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The split keyboard's global-layout listener (kind 0). The AppCompat popup kinds that R8 had merged
 * into this class stand in MenuLayoutPassListener.
 */
public final class LayoutPassListener implements ViewTreeObserver.OnGlobalLayoutListener
{
/**
 * Only kind 0 has a branch in onGlobalLayout; any other kind does nothing and is never
 * unregistered.
 */
public final int kind;
/**
 * Cast to SplitKeyboardFragment in the kind 0 branch, so it must be that fragment.
 */
public final Object target;

public LayoutPassListener(int kind, Object target)
{
	this.kind = kind;
	this.target = target;
}

@Override
public final void onGlobalLayout()
{
	switch (this.kind)
	{
		case 0:
			SplitKeyboardFragment thiz = (SplitKeyboardFragment)this.target;
			ViewGroup keyboardFrameLayout = thiz.keyboardFrameLayout;
			if (keyboardFrameLayout == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("mKeyboardFrameLayout");
				throw null;
			}

			// The frame is treated as 52 white-key widths, so a 1040 px frame gives keyWidth 20;
			// this is read in the layout callback because getWidth is 0 before the first layout.
			thiz.keyWidth = (float)keyboardFrameLayout.getWidth() / 52;


			float keyWidth = thiz.keyWidth;
			thiz.getClass();
			ViewGroup keyboardFrameLayout1 = thiz.keyboardFrameLayout;
			if (keyboardFrameLayout1 == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("mKeyboardFrameLayout");
				throw null;
			}
			thiz.keyHeight = keyboardFrameLayout1.getHeight();
			// The overlay spans 40 key widths and the full frame height (800 px wide for keyWidth
			// 20); createBitmap rejects a zero size, so a frame laid out with no width or height
			// throws here.
			Bitmap bitmap = Bitmap.createBitmap((int)(thiz.keyWidth * 40), thiz.keyHeight, Bitmap.Config.ARGB_8888);
			Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
			(new Canvas(bitmap)).drawARGB(144, 30, 119, 185);
			thiz.splitView = new ImageView(thiz.i());
			ImageView splitView = thiz.splitView;
			if (splitView == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
				throw null;
			}
			splitView.setImageBitmap(bitmap);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(thiz.keyWidth * 40), thiz.keyHeight);
			layoutParams.topMargin = 0;
			layoutParams.leftMargin = 0;
			int bank = AppSettings2.selectedBank;
			int splitPoint = AppSettings2.soundData.splitPoint;
			// splitPoint / 12 picks an octave, shifted by 4 and scaled by 7 white keys, and the
			// remainder picks a note inside it; for example, splitPoint 37 gives octaveOffset -7
			// and numOctave 1.
			int octaveOffset = (splitPoint / 12 - 4) * 7;
			int numOctave = splitPoint % 12;
			float blackKeyWidth = thiz.keyWidth * 0.6f;
			// For note i+1 of an octave, floatArray gives the whole key widths to step and
			// floatArray2 the sign of a half black-key shift.
			float[] floatArray = new float[]{1.0F, 1.0F, 2.0F, 2.0F, 3.0F, 3.0F, 4.0F, 5.0F, 5.0F, 6.0F, 6.0F};
			float[] floatArray2 = new float[]{-1.0F, 1.0F, -1.0F, 1.0F, -1.0F, 1.0F, 0.0F, -1.0F, 1.0F, -1.0F, 1.0F};
			Float firstOffset = 0.0F;
			thiz.noteOffsets[0] = firstOffset;

			// Fills noteOffsets[1..11]; with keyWidth 20 and blackKeyWidth 12, noteOffsets[1] =
			// 20*1 + 6*(-1) = 14 and noteOffsets[7] = 20*4 + 0 = 80.
			for (int i = 0; i < 11; ++i)
			{
				Float[] offsets = thiz.noteOffsets;
				int next = i + 1;

				float offset = thiz.keyWidth * floatArray[i] + blackKeyWidth / 2 * floatArray2[i];
				offsets[next] = offset;
			}

			View splitViewRef = thiz.splitView;
			if (splitViewRef != null)
			{
				// For splitPoint 37 and keyWidth 20 the overlay moves to 20*(-7) + 14 = -126 px.
				splitViewRef.setTranslationX(thiz.keyWidth * octaveOffset + thiz.noteOffsets[numOctave]);
				keyboardFrameLayout = thiz.keyboardFrameLayout;
				if (keyboardFrameLayout != null)
				{
					splitViewRef = thiz.splitView;
					if (splitViewRef != null)
					{
						keyboardFrameLayout.addView(splitViewRef, layoutParams);
						bank = AppSettings2.selectedBank;
						// The overlay is attached in both modes but hidden when split is off;
						// SplitToggleListener makes it visible when the switch turns on.
						if (AppSettings2.soundData.splitMode == 0)
						{
							ImageView hiddenSplitView = thiz.splitView;
							if (hiddenSplitView != null)
							{
								hiddenSplitView.setVisibility(View.INVISIBLE);
							} else
								{
									Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
									throw null;
								}
						}

						ViewGroup frameLayout = thiz.keyboardFrameLayout;
						if (frameLayout != null)
						{
							// Removing itself makes this a one-shot pass, so later layouts add no
							// second overlay; an exception thrown earlier leaves it registered.
							frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(this));
							return;
						} else
							{
								Intrinsics.throwUninitializedPropertyAccessException("mKeyboardFrameLayout");
								throw null;
							}
					} else
						{
							Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
							throw null;
						}
				} else
					{
						Intrinsics.throwUninitializedPropertyAccessException("mKeyboardFrameLayout");
						throw null;
					}
			} else
				{
					Intrinsics.throwUninitializedPropertyAccessException("mSplitView");
					throw null;
				}

	}
}
}
