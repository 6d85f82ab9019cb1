/*
 * Fills the reward detail screen from a RewardsDetailViewModel: the image, description, progress
 * bar, points-remaining and date-range texts, the expiring-soon label, and the swap between the
 * tracked banner and the track button. It holds the included reward_cut_layout as a child
 * RewardCutLayoutBinding. It passes its own model to that child, and it forwards invalidation,
 * pending-work checks, the lifecycle owner and each binding pass to it. Model notifications reach
 * onChangeViewModel, which sets a dirty bit per watched property, and executeBindings then
 * refreshes only the views whose masks match. Instances come from inflate or bind on a view tagged
 * for this layout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lanvoto.roforewards.model.Reward;
import com.lanvoto.roforewards.ui.rewards.TrackedBannerGroup;
import com.lanvoto.roforewards.util.ImageUtil;
import com.lanvoto.roforewards.viewmodel.rewards.RewardsDetailViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class RewardDetailLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in all. The view at index 2, the container, includes reward_cut_layout,
        // and that child's binding is placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[]{"reward_cut_layout"},
                new int[]{10}, new int[]{R.layout.reward_cut_layout});
        // Views without expressions, found by id: the toolbar in slot 11, the detail view in 12
        // and the button icon in 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 11);
        sViewsWithIds.put(R.id.detailView, 12);
        sViewsWithIds.put(R.id.buttonIcon, 13);
    }

    // views
    @NonNull
    public final ImageView buttonIcon;
    @NonNull
    public final RelativeLayout detailView;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Child binding for the included layout; this binding drives its refresh through
     * setContainedBinding, invalidateAll and executeBindingsOn.
     */
    @Nullable
    private final RewardCutLayoutBinding cutLayoutBinding;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView pointsRemainingText;
    @NonNull
    private final TextView expiringSoonText;
    @NonNull
    private final TextView dateRangeText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TrackedBannerGroup trackedBannerGroup;
    @NonNull
    public final RelativeLayout trackButton;
    @Nullable
    private RewardsDetailViewModel mViewModel;
    // state
    private long mDirtyFlags = -1;

    public RewardDetailLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 1 to 9 hold the views with expressions, slot 10 the child binding, and slots 11 to
        // 13 the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonIcon = (ImageView) bindings[13];
        this.detailView = (RelativeLayout) bindings[12];
        this.genericToolbar = (Toolbar) bindings[11];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.cutLayoutBinding = (RewardCutLayoutBinding) bindings[10];
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.cutLayoutBinding);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.pointsRemainingText = (TextView) bindings[4];
        this.pointsRemainingText.setTag(null);
        this.expiringSoonText = (TextView) bindings[5];
        this.expiringSoonText.setTag(null);
        this.dateRangeText = (TextView) bindings[6];
        this.dateRangeText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.trackedBannerGroup = (TrackedBannerGroup) bindings[9];
        this.trackedBannerGroup.setTag(null);
        this.trackButton = (RelativeLayout) bindings[8];
        this.trackButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask in executeBindings, so the next pass refreshes all
            // views. The child is invalidated separately because its views are not covered by
            // these flags.
            mDirtyFlags = 0x40L;
        }
        cutLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because it runs inside this binding's
        // executeBindings.
        if (cutLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RewardsDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardsDetailViewModel ViewModel) {
        // Moves the change subscription to the new model under local id 0, so its notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public RewardsDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle owner.
        this.cutLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RewardsDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps property ids to bits: _all gives 0x1, percentEarned 0x2, numPointsToEarn 0x4, startDate
     * 0x8, endDate 0x10 and tracked 0x20. Reward and expiringSoon have no bit of their own, so
     * they are reread only on 0x1 or 0x40.
     */
    private boolean onChangeViewModel(RewardsDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.percentEarned) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.numPointsToEarn) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.startDate) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.endDate) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.tracked) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
            // Taking the snapshot and clearing under the lock keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        // viewModel.endDate
        String viewModelEndDate = null;
        // viewModel.reward != null
        boolean viewModelRewardJavaLangObjectNull = false;
        // viewModel.tracked
        boolean viewModelTracked = false;
        // viewModel.reward
        Reward viewModelReward = null;
        // viewModel.startDate
        String viewModelStartDate = null;
        // viewModel.numPointsToEarn
        String viewModelNumPointsToEarn = null;
        // viewModel.percentEarned
        int viewModelPercentEarned = 0;
        // viewModel.expiringSoon
        boolean viewModelExpiringSoon = false;
        // viewModel
        RewardsDetailViewModel viewModel = mViewModel;
        // viewModel.reward.description
        String viewModelRewardDescription = null;
        // viewModel.reward.imageUrl
        String viewModelRewardImageUrl = null;
        // viewModel.expiringSoon ? View.VISIBLE : View.GONE
        int viewModelExpiringSoonViewVISIBLEViewGONE = 0;
        // @string/reward_detail_date_range_string(viewModel.startDate,viewModel.endDate)
        String viewModelEndDateAndroidStringRewardDetailDateRangeStringViewModelStartDateViewModelEndDate = null;
        // @string/reward_remaining_points(viewModel.numPointsToEarn)
        String viewModelNumPointsToEarnAndroidStringRewardRemainingPointsViewModelNumPointsToEarn = null;
        // viewModel.tracked ? View.VISIBLE : View.GONE
        int viewModelTrackedViewVISIBLEViewGONE = 0;
        // viewModel.tracked ? View.INVISIBLE : View.VISIBLE
        int viewModelTrackedViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x7f covers bits 0 to 6, every bit that a notification or invalidateAll can set, so
        // any pending work enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {
                // The reward, the expiring-soon flag and the child's model depend only on 0x1 and
                // 0x40. For example, a tracked notification gives 0x20, and 0x20 & 0x41 is zero,
                // so the image is not reloaded.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reward
                        viewModelReward = viewModel.getReward();
                        // read viewModel.expiringSoon
                        viewModelExpiringSoon = viewModel.isExpiringSoon();
                    }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(viewModelExpiringSoon) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.reward != null
                    viewModelRewardJavaLangObjectNull = (viewModelReward) != (null);
                    // Without a reward or without a model, the description and image URL stay null
                    // and are passed on as null.
                    if (viewModelRewardJavaLangObjectNull) {
                        // read viewModel.reward.description
                        viewModelRewardDescription = viewModelReward.getDescription();
                        // read viewModel.reward.imageUrl
                        viewModelRewardImageUrl = viewModelReward.getImageUrl();
                    }

                    // read viewModel.expiringSoon ? View.VISIBLE : View.GONE
                    viewModelExpiringSoonViewVISIBLEViewGONE = ((viewModelExpiringSoon) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0x59 is 0x40 | 0x10 | 0x8 | 0x1, so a change to either date reformats the
                // whole range; without a model, both format arguments are null.
                if ((dirtyFlags & 0x59L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }

                    // read @string/reward_detail_date_range_string(viewModel.startDate,viewModel.endDate)
                    viewModelEndDateAndroidStringRewardDetailDateRangeStringViewModelStartDateViewModelEndDate = dateRangeText.getResources().getString(R.string.reward_detail_date_range_string, viewModelStartDate, viewModelEndDate);
                }
                // Mask 0x43 is 0x40 | 0x2 | 0x1; without a model, the progress stays 0.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.percentEarned
                        viewModelPercentEarned = viewModel.getPercentEarned();
                    }
                }
                // Mask 0x45 is 0x40 | 0x4 | 0x1; the count is formatted into a string resource
                // using the text view's resources.
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.numPointsToEarn
                        viewModelNumPointsToEarn = viewModel.getNumPointsToEarn();
                    }

                    // read @string/reward_remaining_points(viewModel.numPointsToEarn)
                    viewModelNumPointsToEarnAndroidStringRewardRemainingPointsViewModelNumPointsToEarn = pointsRemainingText.getResources().getString(R.string.reward_remaining_points, viewModelNumPointsToEarn);
                }
                // Mask 0x61 is 0x40 | 0x20 | 0x1. When tracked is true, the banner is shown and
                // the track button is made INVISIBLE, which keeps its space. When it is false,
                // which is also the case with no model, the banner is GONE and the button is
                // VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tracked
                        viewModelTracked = viewModel.isTracked();
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelTracked) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read viewModel.tracked ? View.VISIBLE : View.GONE
                    viewModelTrackedViewVISIBLEViewGONE = ((viewModelTracked) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.tracked ? View.INVISIBLE : View.VISIBLE
                    viewModelTrackedViewINVISIBLEViewVISIBLE = ((viewModelTracked) ? (View.INVISIBLE) : (View.VISIBLE));
                }
        }
        // Uses the same mask as the read block, so the child receives the detail model whenever
        // the reward and expiringSoon are reread; the child's setViewModel marks it dirty for the
        // call at the end.
        if ((dirtyFlags & 0x41L) != 0) {
            ImageUtil.loadImage(this.imageView, viewModelRewardImageUrl);
            this.cutLayoutBinding.setViewModel(viewModel);
            this.expiringSoonText.setVisibility(viewModelExpiringSoonViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelRewardDescription);
        }
        // Example: a percentEarned notification gives 0x2. The test 0x2 & 0x43 is nonzero, so the
        // progress is set, while masks 0x41, 0x45, 0x59 and 0x61 all miss.
        if ((dirtyFlags & 0x43L) != 0) {
            this.progressBar.setProgress(viewModelPercentEarned);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.pointsRemainingText, viewModelNumPointsToEarnAndroidStringRewardRemainingPointsViewModelNumPointsToEarn);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            TextViewBindingAdapter.setText(this.dateRangeText, viewModelEndDateAndroidStringRewardDetailDateRangeStringViewModelStartDateViewModelEndDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.trackedBannerGroup.setVisibility(viewModelTrackedViewVISIBLEViewGONE);
            this.trackButton.setVisibility(viewModelTrackedViewINVISIBLEViewVISIBLE);
        }
        // Runs the child's pending bindings on every pass, after any new model has been handed to
        // it above, so the cut layout is updated in the same pass.
        executeBindingsOn(cutLayoutBinding);
    }

    @NonNull
    public static RewardDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RewardDetailLayoutBinding>inflate(inflater, R.layout.reward_detail_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RewardDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting view directly.
        return bind(inflater.inflate(R.layout.reward_detail_layout, null, false), bindingComponent);
    }
    @NonNull
    public static RewardDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RewardDetailLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, with a RuntimeException that
        // shows the tag it found.
        if (!"layout/reward_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardDetailLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.percentEarned
        flag 2 (0x4L): viewModel.numPointsToEarn
        flag 3 (0x8L): viewModel.startDate or viewModel.endDate
        flag 4 (0x10L): viewModel.startDate or viewModel.endDate
        flag 5 (0x20L): viewModel.tracked
        flag 6 (0x40L): null
    flag mapping end*/
}
