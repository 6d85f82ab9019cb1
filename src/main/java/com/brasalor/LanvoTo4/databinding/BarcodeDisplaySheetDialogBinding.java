/*
 * Keeps two text views of the barcode sheet layout in step with an observable
 * BarcodeDialogViewModel. The static inflate and bind methods find the views by slot and start
 * with the init flag set. setViewModel listens on the model, and onChangeViewModel turns each
 * property notice into a bit of mDirtyFlags. executeBindings takes and clears those bits under the
 * object lock and rewrites only the views whose mask they hit: the card state label through a
 * custom adapter, and the card number text. The barcode image and its progress bar are exposed as
 * fields and are never written here.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.model.singleton.UserSingleton;
import com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity;
import com.lanvoto.roforewards.viewmodel.home.BarcodeDialogViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

/**
 * Binding for barcode_display_sheet_dialog: the card type label and the grouped card number
 * follow BarcodeDialogViewModel; the barcode image and its progress bar are driven by the
 * activity.
 */
public class BarcodeDisplaySheetDialogBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expression take slots 3 and 4 after the bound views 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewardsBarcodeImage, 3);
        sViewsWithIds.put(R.id.rewardsBarcodeProgress, 4);
    }

    // views
    @NonNull
    public final RelativeLayout backgroundLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final ImageView rewardsBarcodeImage;
    @NonNull
    public final ProgressBar rewardsBarcodeProgress;
    // variables
    @Nullable
    private BarcodeDialogViewModel mViewModel;
    // state
    private long mDirtyFlags = -1;

    public BarcodeDisplaySheetDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by updateRegistration(0, ...) for the view model.
        super(bindingComponent, root, 1);
        // Returns a 5-slot array: slots 0 to 2 come from the tags on bound views, and 3 and 4 from
        // the ids in sViewsWithIds; each cast below relies on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backgroundLayout = (RelativeLayout) bindings[0];
        // The binding tags that mapBindings matched are cleared once each view is captured; slots
        // 3 and 4 were found by id, so they are left as they are.
        this.backgroundLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardsBarcodeImage = (ImageView) bindings[3];
        this.rewardsBarcodeProgress = (ProgressBar) bindings[4];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the first pass, so both text views are written even if no view model is ever
        // set; they then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 3 (0x8) is the init flag; both masks include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the init flag, so this is true from construction until
            // the first executeBindings.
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
            // The cast is unchecked; an object of another type under this id throws
            // ClassCastException.
            setViewModel((BarcodeDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BarcodeDialogViewModel ViewModel) {
        // Moves the slot 0 listener from the previous model to this one; with null no model is
        // observed. Later notices arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x1 is in both masks 0xb and 0xd, so a new model, or null, rewrites both text
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public BarcodeDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BarcodeDialogViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all means all properties changed; BR.cardState and BR.cardNumber set their own flags.
     */
    private boolean onChangeViewModel(BarcodeDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.cardState) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.cardNumber) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Properties this layout does not show return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a notice arriving while views
            // are written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.cardState
        UserSingleton.CardState viewModelCardState = null;
        // viewModel.cardNumber
        String viewModelCardNumber = null;
        // viewModel
        BarcodeDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb = viewModel | cardState | init.
                if ((dirtyFlags & 0xbL) != 0) {
                    // With no model the locals stay null, and the setters below receive null.
                    if (viewModel != null) {
                        // read viewModel.cardState
                        viewModelCardState = viewModel.getCardState();
                    }
                }
                // 0xd = viewModel | cardNumber | init.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                }
        }
        // Example: a cardState notice sets only 0x2. Since 0x2 & 0xb is nonzero, this label is
        // rewritten; since 0x2 & 0xd is 0, the card number text is left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            // When there is no view model, null is passed as the card state.
            RewardsCardInfoActivity.CustomBindingUtil.setCardStateText(this.mboundView1, viewModelCardState);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCardNumber);
        }
    }

    @NonNull
    public static BarcodeDisplaySheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BarcodeDisplaySheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding class it finds for
        // this layout id.
        return DataBindingUtil.<BarcodeDisplaySheetDialogBinding>inflate(inflater, R.layout.barcode_display_sheet_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BarcodeDisplaySheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BarcodeDisplaySheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent-based layout params, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.barcode_display_sheet_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static BarcodeDisplaySheetDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BarcodeDisplaySheetDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag once inflated; a view from another layout fails
        // here instead of being cast to the wrong views.
        if (!"layout/barcode_display_sheet_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BarcodeDisplaySheetDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.cardState
        flag 2 (0x4L): viewModel.cardNumber
        flag 3 (0x8L): null
    flag mapping end*/
}
