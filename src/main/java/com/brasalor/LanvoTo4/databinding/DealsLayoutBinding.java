/*
 * Keeps a LinearLayout-rooted screen in step with an observable DealsViewModel, where the only
 * bound value is whether the tobaccoRewardsBanner frame is shown. setViewModel and change
 * notifications from the view model set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, reads isShowTobaccoRewards and sets the banner visibility.
 * The static inflate and bind methods are the ways to obtain an instance, and each one passes
 * through the constructor.
 */
package com.brasalor.LanvoTo4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class DealsLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id are placed at fixed slots 2 and 3 of the bindings array; slots 0 and 1
        // are located through their binding tags instead.
        sViewsWithIds.put(R.id.surveyImageButton, 2);
        sViewsWithIds.put(R.id.dealsRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dealsRecyclerView;
    @NonNull
    public final android.widget.ImageButton surveyImageButton;
    @NonNull
    public final android.widget.FrameLayout tobaccoRewardsBanner;
    // variables
    @Nullable
    private com.lanvoto.roforewards.viewmodel.deals.DealsViewModel mViewModel;

    public DealsLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The four slots must line up with the casts below, so a change to the layout's view order
        // or types needs matching changes here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.dealsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tag-found views get their tags cleared here; the id-mapped surveyImageButton
        // and dealsRecyclerView keep whatever tag the layout gave them.
        this.mboundView0.setTag(null);
        this.surveyImageButton = (android.widget.ImageButton) bindings[2];
        this.tobaccoRewardsBanner = (android.widget.FrameLayout) bindings[1];
        this.tobaccoRewardsBanner.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, and this call replaces them with
        // the invalidateAll bit, so the first pass binds the banner even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits are dropped, because 0x4 alone
                // already passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that was set only by invalidateAll with
            // no view model attached.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lanvoto.roforewards.viewmodel.deals.DealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanvoto.roforewards.viewmodel.deals.DealsViewModel ViewModel) {
        // Registers this binding as an observer of the new view model under local id 0, which is
        // the id that onFieldChange later switches on; the old registration in that slot is
        // replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind runs later rather than now, so several setters called in a row lead to one
        // executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public com.lanvoto.roforewards.viewmodel.deals.DealsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvoto.roforewards.viewmodel.deals.DealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvoto.roforewards.viewmodel.deals.DealsViewModel ViewModel, int fieldId) {
        // A notification for all fields and one for showTobaccoRewards both end up recomputing the
        // banner, because every bit they set falls inside the 0x7 mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showTobaccoRewards) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvoto.roforewards.viewmodel.deals.DealsViewModel viewModel = mViewModel;
        boolean viewModelShowTobaccoRewards = false;
        int viewModelShowTobaccoRewardsViewVisibleViewGone = 0;

        // Any of the three input bits reruns the whole block, for example a showTobaccoRewards
        // notification gives 0x2, and 0x2 & 0x7 is 2, so the banner is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the flag stays false, so the banner is set to GONE rather
                // than left as it was.
                if (viewModel != null) {
                    // read viewModel.showTobaccoRewards
                    viewModelShowTobaccoRewards = viewModel.isShowTobaccoRewards();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelShowTobaccoRewards) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.showTobaccoRewards ? View.VISIBLE : View.GONE
                viewModelShowTobaccoRewardsViewVisibleViewGone = viewModelShowTobaccoRewards ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE takes the banner out of the layout, so the views after it in the LinearLayout
            // move up to fill its space.
            this.tobaccoRewardsBanner.setVisibility(viewModelShowTobaccoRewardsViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showTobaccoRewards
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.showTobaccoRewards ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showTobaccoRewards ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static DealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root, and DataBindingUtil builds the binding
        // from the inflated layout.
        return DataBindingUtil.<DealsLayoutBinding>inflate(inflater, R.layout.deals_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the tag check below
        // also applies here.
        return bind(inflater.inflate(R.layout.deals_layout, null, false), bindingComponent);
    }

    @NonNull
    public static DealsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout; a view inflated from any other
        // layout throws here before any field is cast.
        if (!"layout/deals_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealsLayoutBinding(bindingComponent, view);
    }
}
