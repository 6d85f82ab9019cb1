/*
 * Binds the rewards screen layout to a RewardsViewModel by writing the view model's numPoints
 * string into the screen's text view through TextUtil.setHtmlTextPoints. Setting a view model, or
 * a change notification from it, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes the text when any bit is set. The toolbar and
 * recycler view are only exposed as fields for callers to configure, and nothing here writes to
 * them.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.roforewards.util.TextUtil;
import com.lanvoto.roforewards.viewmodel.rewards.RewardsViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class RewardsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    public final RecyclerView rewardsRecyclerView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    private RewardsViewModel mViewModel;
    @NonNull
    private final TextView mboundView1;

    /**
     * Pending work as bits: 0x1 means the view model was replaced or all its properties changed,
     * 0x2 means numPoints changed, and 0x4 means a full invalidation. It starts with every bit set
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, mapped to their slots in the
        // bindings array: the toolbar to 2 and the recycler view to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 2);
        sViewsWithIds.put(R.id.rewardsRecyclerView, 3);
    }

    public RewardsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 is the bound text view, and 2 and 3 are the id-only views
        // listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.genericToolbar = (Toolbar) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the marker tag from views that take bound values, once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rewardsRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Forces the first pass to write the text even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((RewardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardsViewModel ViewModel) {
        // Registers a property listener under local id 0, which is the id that onFieldChange
        // switches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public RewardsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RewardsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RewardsViewModel ViewModel, int fieldId) {
        // Returns true only for property ids this binding reads, so changes to other view model
        // properties schedule no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.numPoints) {
            // numPoints changed
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one step under the lock, so a change flagged while
            // this pass runs keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardsViewModel viewModel = mViewModel;
        java.lang.String viewModelNumPoints = null;

        // Mask 0x7 covers every bit, so any pending change re-reads numPoints; with a null view
        // model the value stays null and is still passed on.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.numPoints
                    viewModelNumPoints = viewModel.getNumPoints();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextUtil.setHtmlTextPoints(this.mboundView1, viewModelNumPoints);
        }
    }

    @NonNull
    public static RewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.rewards_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and bound directly through bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.rewards_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RewardsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from rewards_layout by comparing its tag, and throws before
        // any slot could be cast wrongly.
        if (!"layout/rewards_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardsLayoutBinding(bindingComponent, view);
    }
}
