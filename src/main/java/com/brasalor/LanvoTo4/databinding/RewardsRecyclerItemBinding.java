/*
 * Binds one row of the rewards list to a RewardsItemViewModel. The reward's image URL goes to
 * ImageUtil.loadImage, percentEarned goes to the progress bar, and the expiringSoon and tracked
 * flags set the visibility of a text view and a TrackedBannerGroup. The same view model is also
 * handed to an included reward_cut_layout binding, and this binding drives that one's
 * invalidation, pending checks, lifecycle owner and execution. Property changes set bits in
 * mDirtyFlags, and executeBindings tests masks over those bits so that each change refreshes only
 * the views that depend on it.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanvoto.roforewards.model.Reward;
import com.lanvoto.roforewards.ui.rewards.TrackedBannerGroup;
import com.lanvoto.roforewards.util.ImageUtil;
import com.lanvoto.roforewards.viewmodel.rewards.RewardsItemViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class RewardsRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout detailView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final RewardCutLayoutBinding mboundView21;
    @NonNull
    private final ProgressBar mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TrackedBannerGroup mboundView5;
    @Nullable
    private RewardsItemViewModel mViewModel;

    /**
     * Pending bits: 0x1 means the view model was replaced or all its properties changed, 0x2 means
     * percentEarned changed, 0x4 means tracked changed, and 0x8 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 2, the linear layout, includes reward_cut_layout, and that layout's binding lands
        // in slot 6 of the bindings array.
        sIncludes.setIncludes(2, new String[]{"reward_cut_layout"}, new int[]{6}, new int[]{R.layout.reward_cut_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailView, 7);
    }

    public RewardsRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 5 are tagged views, 6 is the included binding and 7 is the id-only
        // detail view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.detailView = (RelativeLayout) bindings[7];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (RewardCutLayoutBinding) bindings[6];
        // Attaches the included binding as a child of this one.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TrackedBannerGroup) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh also redraws the part it owns.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also counts, even when this binding's own
        // flags are clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((RewardsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardsItemViewModel ViewModel) {
        // The listener is registered under local id 0, which onFieldChange maps to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public RewardsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes under the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RewardsItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RewardsItemViewModel ViewModel, int fieldId) {
        // Only _all, percentEarned and tracked are handled; any other property id returns false
        // and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.percentEarned) {
            // percentEarned changed
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.tracked) {
            // tracked changed
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardsItemViewModel viewModel = mViewModel;
        Reward viewModelReward = null;
        java.lang.String viewModelRewardImageUrl = null;
        boolean viewModelExpiringSoon = false;
        int viewModelPercentEarned = 0;
        boolean viewModelTracked = false;
        int viewModelExpiringSoonVisibility = 0;
        int viewModelTrackedVisibility = 0;

        // Mask 0x9 (view model replaced or full refresh) guards the reward image and expiringSoon,
        // which have no bits of their own and are therefore re-read only when the view model
        // itself changes.
        if ((dirtyFlags & 0x9L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reward
                    viewModelReward = viewModel.getReward();
                    // read viewModel.expiringSoon
                    viewModelExpiringSoon = viewModel.isExpiringSoon();
                }


                if ((dirtyFlags & 0x9L) != 0) {
                    if(viewModelExpiringSoon) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40l;
                    }
                }
            // A null view model leaves the reward null, so the image URL passed to the loader
            // stays null.
            if (viewModelReward != null) {
                // read viewModel.reward.imageUrl
                viewModelRewardImageUrl = viewModelReward.getImageUrl();
            }
            // When the item is not expiring soon, the label gets GONE, so it takes no space in the
            // row.
            viewModelExpiringSoonVisibility = viewModelExpiringSoon ? View.VISIBLE : View.GONE;
        }
        // Mask 0xb adds the percentEarned bit. For example, flags of 0x2 after a percentEarned
        // change give 0x2 & 0xb = 2, while 0x2 & 0x9 and 0x2 & 0xd are both 0, so only the
        // progress bar is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.percentEarned
                    viewModelPercentEarned = viewModel.getPercentEarned();
                }
        }
        // Mask 0xd adds the tracked bit, so a tracked change alone (0x4) only updates the banner's
        // visibility.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.tracked
                    viewModelTracked = viewModel.isTracked();
                }


            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModelTracked) {
                    dirtyFlags |= 0x20l;
                } else {
                    dirtyFlags |= 0x10l;
                }
            }
            viewModelTrackedVisibility = viewModelTracked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtil.loadImage(this.imageView, viewModelRewardImageUrl);
            // The included binding gets the view model only under the 0x9 mask, since the object
            // is unchanged when only percentEarned or tracked change.
            this.mboundView21.setViewModel(viewModel);
            this.mboundView4.setVisibility(viewModelExpiringSoonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView3.setProgress(viewModelPercentEarned);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView5.setVisibility(viewModelTrackedVisibility);
        }
        // Runs the included binding after its view model was set above, so both parts update in
        // the same pass.
        executeBindingsOn(mboundView21);
    }

    @NonNull
    public static RewardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.rewards_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.rewards_recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static RewardsRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardsRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from rewards_recycler_item by comparing its tag, and throws
        // before any slot is cast.
        if (!"layout/rewards_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardsRecyclerItemBinding(bindingComponent, view);
    }
}
