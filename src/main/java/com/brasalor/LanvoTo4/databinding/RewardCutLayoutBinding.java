/*
 * Shows a CutLayoutViewModel's title and points string in two TextViews inside a LinearLayout that
 * also holds a CutLayout. It registers no listener on the model. setViewModel and invalidateAll
 * set dirty bits and request a rebind, and executeBindings then reads both strings in one step.
 * RewardDetailLayoutBinding uses it as an included child and passes its own model into it.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.ui.common.CutLayout;
import com.lanvoto.roforewards.viewmodel.common.CutLayoutViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class RewardCutLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the CutLayout is found by id; it has no expressions and lands in slot 3.
        sViewsWithIds.put(R.id.cutLayout, 3);
    }

    // views
    @NonNull
    public final CutLayout cutLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numPointsTitle;
    // variables
    @Nullable
    private CutLayoutViewModel mViewModel;
    // state
    private long mDirtyFlags = -1;

    public RewardCutLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots: changes inside the model are never watched, so the texts change
        // only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        // Slots: 0 the root, 1 the name text, 2 the points text, 3 the CutLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cutLayout = (CutLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.numPointsTitle = (TextView) bindings[2];
        this.numPointsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full refresh, because the only test in executeBindings uses mask
            // 0x3, which contains it.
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
        // Only the viewModel id is accepted; any other id returns false, and a wrong object type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CutLayoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CutLayoutViewModel ViewModel) {
        // No updateRegistration call is made here, so a later change inside the same model object
        // reaches the views only after setViewModel is called again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CutLayoutViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so there is never a notification to map to dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing under the lock keeps the bit of a concurrent
            // setViewModel for the next pass.
            mDirtyFlags = 0;
        }
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.pointsString
        String viewModelPointsString = null;
        // viewModel
        CutLayoutViewModel viewModel = mViewModel;

        // Either bit 0x1 (a new model) or bit 0x2 (a full invalidation) rereads both strings; with
        // no model, both TextViews receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.pointsString
                    viewModelPointsString = viewModel.getPointsString();
                }
        }
        // The two texts share one mask, so they are always written together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
            TextViewBindingAdapter.setText(this.numPointsTitle, viewModelPointsString);
        }
    }

    @NonNull
    public static RewardCutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardCutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RewardCutLayoutBinding>inflate(inflater, R.layout.reward_cut_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RewardCutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardCutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting view directly.
        return bind(inflater.inflate(R.layout.reward_cut_layout, null, false), bindingComponent);
    }
    @NonNull
    public static RewardCutLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardCutLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, with a RuntimeException that
        // shows the tag it found.
        if (!"layout/reward_cut_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardCutLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
