/*
 * Holds the shared constant state of a DrawableContainer: its child drawables and their state
 * sets, cached size, padding and opacity facts, and tint and filter settings. The copy constructor
 * clones another state by turning each child that has a ConstantState into a pending entry in
 * mDrawableFutures, so children are inflated only when getChild or createAllFutureDrawables needs
 * them. addChild appends a child and clears every cached flag, and newDrawable builds a new
 * DrawableContainer over this same state object. State sets, transitions and state ids are shared
 * with the original by reference, not copied.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.StateSet;

import s.l_2;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat;

public final class DrawableContainerState extends Drawable.ConstantState {
    public boolean mVariablePadding;
    public boolean mConstantSize;
    public boolean mDither;
    public int mEnterFadeDuration;
    public int mExitFadeDuration;
    public final DrawableContainer mOwner;
    public Resources mResources;
    public int mDensity;
    public int mChangingConfigurations;
    public int mChildrenChangingConfigurations;
    public boolean mCheckedConstantState;
    public boolean mCanConstantState;
    public int mLayoutDirection;
    public boolean mAutoMirrored;
    public ColorFilter mColorFilter;
    public boolean mHasColorFilter;
    public ColorStateList mTintList;
    public PorterDuff.Mode mTintMode;
    public boolean mHasTintList;
    public boolean mHasTintMode;
    public Rect mConstantPadding;
    public boolean mCheckedPadding;
    public int mConstantWidth;
    public int mConstantHeight;
    public int mConstantMinimumWidth;
    public int mConstantMinimumHeight;
    public boolean mCheckedConstantSize;
    public int mOpacity;
    public boolean mCheckedOpacity;
    public boolean mCheckedStateful;
    public Drawable[] mDrawables;
    public int mNumChildren;
    // Constant states of children that have not been instantiated yet
    public SparseArray mDrawableFutures;
    /**
     * One state-spec array per child slot, indexed like mDrawables; it is grown together with
     * mDrawables in addChild, and indexOfStateSet scans it.
     */
    public int[][] mStateSets;
    public s.e mTransitions;
    public l_2 mStateIds;

    /**
     * original may be null to start an empty state; a non-null resources overrides both the
     * Resources and the density taken from original.
     */
    public DrawableContainerState(final DrawableContainerState original, final DrawableContainer owner, final Resources resources) {
        this.mVariablePadding = false;
        this.mConstantSize = false;
        this.mDither = true;
        this.mEnterFadeDuration = 0;
        this.mExitFadeDuration = 0;
        this.mOwner = owner;
        Resources mResources;
        if (resources != null) {
            mResources = resources;
        }
        else if (original != null) {
            mResources = original.mResources;
        }
        else {
            mResources = null;
        }
        this.mResources = mResources;
        int density;
        if (original != null) {
            density = original.mDensity;
        }
        else {
            density = 0;
        }
        // Density from the new resources wins over the original's; if neither gives one, it falls
        // back to 160, the platform's baseline density.
        if (resources != null) {
            density = resources.getDisplayMetrics().densityDpi;
        }
        if (density == 0) {
            density = 160;
        }
        this.mDensity = density;
        if (original != null) {
            this.mChangingConfigurations = original.mChangingConfigurations;
            this.mChildrenChangingConfigurations = original.mChildrenChangingConfigurations;
            // A copy starts out marked as able to produce a constant state, without re-checking
            // its children.
            this.mCheckedConstantState = true;
            this.mCanConstantState = true;
            this.mVariablePadding = original.mVariablePadding;
            this.mConstantSize = original.mConstantSize;
            this.mDither = original.mDither;
            this.mLayoutDirection = original.mLayoutDirection;
            this.mEnterFadeDuration = original.mEnterFadeDuration;
            this.mExitFadeDuration = original.mExitFadeDuration;
            this.mAutoMirrored = original.mAutoMirrored;
            this.mColorFilter = original.mColorFilter;
            this.mHasColorFilter = original.mHasColorFilter;
            this.mTintList = original.mTintList;
            this.mTintMode = original.mTintMode;
            this.mHasTintList = original.mHasTintList;
            this.mHasTintMode = original.mHasTintMode;
            // Cached padding and sizes were measured at the original density, so they are carried
            // over only when the density is unchanged; otherwise their checked flags stay false.
            if (original.mDensity == density) {
                if (original.mCheckedPadding) {
                    Rect mConstantPadding;
                    if (original.mConstantPadding != null) {
                        // A new Rect is made so the two states do not share one mutable padding
                        // object.
                        mConstantPadding = new Rect(original.mConstantPadding);
                    }
                    else {
                        mConstantPadding = null;
                    }
                    this.mConstantPadding = mConstantPadding;
                    this.mCheckedPadding = true;
                }
                if (original.mCheckedConstantSize) {
                    this.mConstantWidth = original.mConstantWidth;
                    this.mConstantHeight = original.mConstantHeight;
                    this.mConstantMinimumWidth = original.mConstantMinimumWidth;
                    this.mConstantMinimumHeight = original.mConstantMinimumHeight;
                    this.mCheckedConstantSize = true;
                }
            }
            if (original.mCheckedOpacity) {
                this.mOpacity = original.mOpacity;
                this.mCheckedOpacity = true;
            }
            if (original.mCheckedStateful) {
                this.mCheckedStateful = true;
            }
            final Drawable[] mDrawables = original.mDrawables;
            // The new array has the original's capacity but starts empty: slots are filled lazily
            // from futures, or directly for children that have no constant state.
            this.mDrawables = new Drawable[mDrawables.length];
            this.mNumChildren = original.mNumChildren;
            final SparseArray mDrawableFutures = original.mDrawableFutures;
            SparseArray mDrawableFutures2;
            // Cloning keeps the futures the original had not inflated yet, and the loop below adds
            // the children it had inflated.
            if (mDrawableFutures != null) {
                mDrawableFutures2 = mDrawableFutures.clone();
            }
            else {
                mDrawableFutures2 = new SparseArray(this.mNumChildren);
            }
            this.mDrawableFutures = mDrawableFutures2;
            for (int mNumChildren = this.mNumChildren, i = 0; i < mNumChildren; ++i) {
                final Drawable drawable = mDrawables[i];
                if (drawable != null) {
                    final Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        this.mDrawableFutures.put(i, constantState);
                    }
                    else {
                        // A child with no ConstantState cannot be recreated, so the same Drawable
                        // instance ends up shared by both containers.
                        this.mDrawables[i] = mDrawables[i];
                    }
                }
            }
        }
        else {
            // A fresh state starts with room for 10 children, and mStateSets below is sized to
            // match.
            this.mDrawables = new Drawable[10];
            this.mNumChildren = 0;
        }
        if (original != null) {
            // Shared by reference with the original, so both containers look up states through the
            // same array until addChild replaces it when growing.
            this.mStateSets = original.mStateSets;
        }
        else {
            this.mStateSets = new int[this.mDrawables.length][];
        }
        l_2 stateIds;
        if (original != null) {
            // Transitions and state ids are shared with the original in the same way.
            this.mTransitions = original.mTransitions;
            stateIds = original.mStateIds;
        }
        else {
            this.mTransitions = new s.e();
            stateIds = new l_2();
        }
        this.mStateIds = stateIds;
    }

    /**
     * Appends drawable and returns its index. When full, both arrays grow by 10: with 10 children
     * the arrays become 20 long and the new child lands at index 10.
     */
    public final int addChild(final Drawable drawable) {
        final int mNumChildren = this.mNumChildren;
        if (mNumChildren >= this.mDrawables.length) {
            final int mNumChildren2 = mNumChildren + 10;
            final Drawable[] mDrawables = new Drawable[mNumChildren2];
            final Drawable[] mDrawables2 = this.mDrawables;
            if (mDrawables2 != null) {
                System.arraycopy(mDrawables2,
                    0, mDrawables, 0, mNumChildren);
            }
            this.mDrawables = mDrawables;
            final int[][] mStateSets = new int[mNumChildren2][];
            System.arraycopy(this
                .mStateSets, 0, mStateSets, 0,
                mNumChildren);
            this.mStateSets = mStateSets;
        }
        // The child is mutated so later changes to it do not leak into other drawables sharing its
        // constant state; it starts hidden and reports to the owning container.
        drawable.mutate();
        drawable.setVisible(false, true);
        drawable.setCallback(this.mOwner);
        this.mDrawables[mNumChildren] = drawable;
        ++this.mNumChildren;
        this.mChildrenChangingConfigurations |=
        drawable.getChangingConfigurations();
        // A new child can change opacity, statefulness, padding, size and constant-state support,
        // so every cached aggregate is marked stale.
        this.mCheckedOpacity = false;
        this.mCheckedStateful = false;
        this.mConstantPadding = null;
        this.mCheckedPadding = false;
        this.mCheckedConstantSize = false;
        this.mCheckedConstantState = false;
        return mNumChildren;
    }

    /**
     * Takes the largest intrinsic and minimum dimensions over all children. Intrinsic values start
     * at -1, so children with no intrinsic size (-1) leave it at -1; for example, widths 24, -1
     * and 48 give 48.
     */
    public final void computeConstantSize() {
        this.mCheckedConstantSize = true;
        // Pending children are inflated first because the loop below dereferences every slot up to
        // mNumChildren.
        this.createAllFutureDrawables();
        final int mNumChildren = this.mNumChildren;
        final Drawable[] mDrawables = this.mDrawables;
        this.mConstantHeight = -1;
        this.mConstantWidth = -1;
        this.mConstantMinimumHeight = 0;
        this.mConstantMinimumWidth = 0;
        for (int i = 0; i < mNumChildren; ++i) {
            final Drawable drawable = mDrawables[i];
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth > this.mConstantWidth) {
                this.mConstantWidth = intrinsicWidth;
            }
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > this.mConstantHeight) {
                this.mConstantHeight = intrinsicHeight;
            }
            final int minimumWidth = drawable.getMinimumWidth();
            if (minimumWidth > this.mConstantMinimumWidth) {
                this.mConstantMinimumWidth = minimumWidth;
            }
            final int minimumHeight = drawable.getMinimumHeight();
            if (minimumHeight > this.mConstantMinimumHeight) {
                this.mConstantMinimumHeight = minimumHeight;
            }
        }
    }

    /**
     * Inflates every pending child with this state's Resources, passes it with mLayoutDirection to
     * H.b_2.b, mutates it and sets the owner as its callback, all before it is stored.
     */
    public final void createAllFutureDrawables() {
        if (this.mDrawableFutures == null) {
            return;
        }
        for (int size = this.mDrawableFutures.size(), i = 0; i < size; ++i) {
            final int key = this.mDrawableFutures.keyAt(i);
            final Drawable.ConstantState constantState = (Drawable.ConstantState)this.mDrawableFutures.valueAt(i);
            final Drawable[] mDrawables = this.mDrawables;
            final Drawable drawable = constantState.newDrawable(this.mResources);
            H.b_2.b(drawable, this.mLayoutDirection);
            final Drawable mutate = drawable.mutate();
            mutate.setCallback(this.mOwner);
            mDrawables[key] = mutate;
        }
        // Clearing the map records that no children are pending any more.
        this.mDrawableFutures = null;
    }

    /**
     * Returns true as soon as any child can take a theme: inflated children are asked through
     * H.a_2.b, and pending ones through their ConstantState.
     */
    @Override
    public final boolean canApplyTheme() {
        final int mNumChildren = this.mNumChildren;
        final Drawable[] mDrawables = this.mDrawables;
        for (int i = 0; i < mNumChildren; ++i) {
            final Drawable drawable = mDrawables[i];
            if (drawable != null) {
                if (H.a_2.b(drawable)) {
                    return true;
                }
            }
            else {
                final Drawable.ConstantState constantState = (Drawable.ConstantState)this.mDrawableFutures.get(i);
                if (constantState != null && constantState.canApplyTheme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns child n, inflating it from its pending constant state on first request and caching
     * it in mDrawables; it returns null when the slot is empty and nothing is pending for it. n
     * must be below mDrawables.length.
     */
    public final Drawable getChild(final int n) {
        final Drawable drawable = this.mDrawables[n];
        if (drawable != null) {
            return drawable;
        }
        if (this.mDrawableFutures != null) {
            final int indexOfKey = this.mDrawableFutures.indexOfKey(n);
            if (indexOfKey >= 0) {
                final Drawable drawable2 = ((Drawable.ConstantState)this.mDrawableFutures.valueAt(indexOfKey)).newDrawable(this.mResources);
                H.b_2.b(drawable2, this.mLayoutDirection);
                final Drawable mutate = drawable2.mutate();
                mutate.setCallback(this.mOwner);
                this.mDrawables[n] = mutate;
                this.mDrawableFutures.removeAt(indexOfKey);
                // When the last pending child is taken the map is dropped, so later calls skip
                // this lookup.
                if (this.mDrawableFutures.size() == 0) {
                    this.mDrawableFutures = null;
                }
                return mutate;
            }
        }
        return null;
    }

    /**
     * Returns the first child whose state set matches state, or -1 when none does; when several
     * match, the earlier-added child wins.
     */
    public final int indexOfStateSet(final int[] state) {
        final int[][] mStateSets = this.mStateSets;
        for (int mNumChildren = this.mNumChildren, i = 0; i < mNumChildren; ++i) {
            if (StateSet.stateSetMatches(mStateSets[i], state)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports the union of the container's own configuration changes and those of every child.
        return this.mChangingConfigurations |
        this.mChildrenChangingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        // The new container is built over this same state object, so it shares this state's
        // children and cached values.
        return new DrawableContainer(this, (Resources) null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new DrawableContainer(this, resources);
    }
}
