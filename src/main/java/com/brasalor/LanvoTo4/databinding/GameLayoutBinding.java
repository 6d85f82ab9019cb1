/*
 * Binds the game screen layout to a GameViewModel. It looks up the root, five dot images, the info
 * bar, the timer, the card grid and sixteen card views once, and after that keeps only the dots in
 * sync with the model. A model passed to setViewModel or setVariable is registered for change
 * notices. A whole-object notice or an invalidation sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then clears the bits and passes each dot's visibility to
 * GameFragment.CustomBindingUtil.setGameDotState. The card views and the timer are exposed as
 * fields, but no value is bound to them here.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.lanvoto.roforewards.ui.game.GameFragment;
import com.lanvoto.roforewards.ui.game.cards.CardView;
import com.lanvoto.roforewards.viewmodel.game.GameViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class GameLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gameInfoLayout, 6);
        // This id fills slot 7, which the constructor casts to TextView timerText.
        sViewsWithIds.put(R.id.timerText, 7);
        sViewsWithIds.put(R.id.cardGridLayout, 8);
        sViewsWithIds.put(R.id.card_0, 9);
        sViewsWithIds.put(R.id.card_1, 10);
        sViewsWithIds.put(R.id.card_2, 11);
        sViewsWithIds.put(R.id.card_3, 12);
        sViewsWithIds.put(R.id.card_4, 13);
        sViewsWithIds.put(R.id.card_5, 14);
        sViewsWithIds.put(R.id.card_6, 15);
        sViewsWithIds.put(R.id.card_7, 16);
        sViewsWithIds.put(R.id.card_8, 17);
        sViewsWithIds.put(R.id.card_9, 18);
        sViewsWithIds.put(R.id.card_10, 19);
        sViewsWithIds.put(R.id.card_11, 20);
        sViewsWithIds.put(R.id.card_12, 21);
        sViewsWithIds.put(R.id.card_13, 22);
        sViewsWithIds.put(R.id.card_14, 23);
        sViewsWithIds.put(R.id.card_15, 24);
    }

    @NonNull
    public final CardView card0;
    @NonNull
    public final CardView card1;
    @NonNull
    public final CardView card10;
    @NonNull
    public final CardView card11;
    @NonNull
    public final CardView card12;
    @NonNull
    public final CardView card13;
    @NonNull
    public final CardView card14;
    @NonNull
    public final CardView card15;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card3;
    @NonNull
    public final CardView card4;
    @NonNull
    public final CardView card5;
    @NonNull
    public final CardView card6;
    @NonNull
    public final CardView card7;
    @NonNull
    public final CardView card8;
    @NonNull
    public final CardView card9;
    @NonNull
    public final GridLayout cardGridLayout;
    @NonNull
    public final ImageView gameDot1;
    @NonNull
    public final ImageView gameDot2;
    @NonNull
    public final ImageView gameDot3;
    @NonNull
    public final ImageView gameDot4;
    @NonNull
    public final ImageView gameDot5;
    @NonNull
    public final RelativeLayout gameInfoLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView timerText;
    /**
     * The model is stored here and also registered under local field id 0, which is the id
     * onFieldChange later receives for its notices.
     */
    @Nullable
    private GameViewModel mViewModel;
    /**
     * Bit 0x1 marks a changed model and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces the initial -1 with 0x2, and executeBindings resets the value to 0
     * once it has read it.
     */
    private long mDirtyFlags = -1L;

    public GameLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every field below is read from this 25-slot array by a fixed index, so the indexes must
        // stay in step with sViewsWithIds. A view of a different class in a slot fails its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.card0 = (CardView) bindings[9];
        this.card1 = (CardView) bindings[10];
        this.card10 = (CardView) bindings[19];
        this.card11 = (CardView) bindings[20];
        this.card12 = (CardView) bindings[21];
        this.card13 = (CardView) bindings[22];
        this.card14 = (CardView) bindings[23];
        this.card15 = (CardView) bindings[24];
        this.card2 = (CardView) bindings[11];
        this.card3 = (CardView) bindings[12];
        this.card4 = (CardView) bindings[13];
        this.card5 = (CardView) bindings[14];
        this.card6 = (CardView) bindings[15];
        this.card7 = (CardView) bindings[16];
        this.card8 = (CardView) bindings[17];
        this.card9 = (CardView) bindings[18];
        this.cardGridLayout = (GridLayout) bindings[8];
        this.gameDot1 = (ImageView) bindings[1];
        // The tag is cleared on each bound view once it has been mapped; setRootTag below then
        // tags the root so this binding can be found from it.
        this.gameDot1.setTag(null);
        this.gameDot2 = (ImageView) bindings[2];
        this.gameDot2.setTag(null);
        this.gameDot3 = (ImageView) bindings[3];
        this.gameDot3.setTag(null);
        this.gameDot4 = (ImageView) bindings[4];
        this.gameDot4.setTag(null);
        this.gameDot5 = (ImageView) bindings[5];
        this.gameDot5.setTag(null);
        this.gameInfoLayout = (RelativeLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerText = (TextView) bindings[7];
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested. Its 0x2 bit
        // makes the first executeBindings apply dot states even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending model bit, which does no harm because 0x2 alone
            // passes the 0x3 test in executeBindings and reloads every dot.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((GameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GameViewModel ViewModel) {
        // Registering before storing moves change listening from the previous model to the new
        // one; a null model leaves nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind reads mViewModel when it runs, so if several models are set before then, only
        // the latest one is applied.
        super.requestRebind();
    }

    @Nullable
    public GameViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GameViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GameViewModel ViewModel, int fieldId) {
        // Only BR._all, the whole-object notification, marks the model dirty. Any other
        // property change returns false and leaves the dots as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notice that arrives while the
        // views update sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay false when the model is null, so with no model every dot is passed false.
        boolean viewModelGameDotShouldBeVisible3 = false;
        boolean viewModelGameDotShouldBeVisible1 = false;
        boolean viewModelGameDotShouldBeVisible0 = false;
        boolean viewModelGameDotShouldBeVisible4 = false;
        boolean viewModelGameDotShouldBeVisible2 = false;
        GameViewModel viewModel = mViewModel;

        // Either bit, model change 0x1 or invalidation 0x2, reloads all five dots. For example,
        // constructing the binding and then calling setViewModel leaves 0x3, which passes; a value
        // of 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gameDotShouldBeVisible(3)
                    viewModelGameDotShouldBeVisible3 = viewModel.gameDotShouldBeVisible(3);
                    // read viewModel.gameDotShouldBeVisible(1)
                    viewModelGameDotShouldBeVisible1 = viewModel.gameDotShouldBeVisible(1);
                    // read viewModel.gameDotShouldBeVisible(0)
                    viewModelGameDotShouldBeVisible0 = viewModel.gameDotShouldBeVisible(0);
                    // read viewModel.gameDotShouldBeVisible(4)
                    viewModelGameDotShouldBeVisible4 = viewModel.gameDotShouldBeVisible(4);
                    // read viewModel.gameDotShouldBeVisible(2)
                    viewModelGameDotShouldBeVisible2 = viewModel.gameDotShouldBeVisible(2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Model indexes start at 0 while the view names start at 1, so index 0 drives gameDot1
            // and index 4 drives gameDot5.
            GameFragment.CustomBindingUtil.setGameDotState(this.gameDot1, viewModelGameDotShouldBeVisible0);
            GameFragment.CustomBindingUtil.setGameDotState(this.gameDot2, viewModelGameDotShouldBeVisible1);
            GameFragment.CustomBindingUtil.setGameDotState(this.gameDot3, viewModelGameDotShouldBeVisible2);
            GameFragment.CustomBindingUtil.setGameDotState(this.gameDot4, viewModelGameDotShouldBeVisible3);
            GameFragment.CustomBindingUtil.setGameDotState(this.gameDot5, viewModelGameDotShouldBeVisible4);
        }
    }
    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the game_layout resource, attaching it to root only when
        // attachToRoot is true, and returns the matching binding.
        return DataBindingUtil.<GameLayoutBinding>inflate(inflater, R.layout.game_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        // The detached view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.game_layout, null, false), bindingComponent);
    }
    @NonNull
    public static GameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GameLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of the expected layout carries this tag. Any other view fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/game_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
