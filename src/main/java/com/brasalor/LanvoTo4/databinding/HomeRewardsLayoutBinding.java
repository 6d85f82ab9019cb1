/*
 * Binds a rewards layout to a HomeViewModel. An ImageView is filled by ImageUtil.loadRewardImage,
 * a ProgressBar is set from the percent earned, and an end-circle TextView takes its enabled state
 * from a model flag. setViewModel and onFieldChange each OR a bit into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then takes and clears the bits, reads only
 * the model values they select and updates the matching views. The static inflate and bind methods
 * build an instance from the home_rewards_layout resource after checking the root's tag.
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

import com.lanvoto.roforewards.util.ImageUtil;
import com.lanvoto.roforewards.viewmodel.home.HomeViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class HomeRewardsLayoutBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The title layout, view-all text and start circle have ids but no bound value; mapBindings
     * places them in slots 4 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits, touched only inside synchronized (this); 0x10 is the full-refresh bit
     * from invalidateAll, and 0x1 to 0x8 are set by setViewModel and onChangeViewModel.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView endCircle;
    /**
     * Private, so outside code cannot reach the progress bar through the binding; after
     * construction only executeBindings changes it.
     */
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    public final ImageView rewardsImage;
    @NonNull
    public final RelativeLayout rewardsLayout;
    @NonNull
    public final RelativeLayout rewardsTitleLayout;
    @NonNull
    public final TextView rewardsViewAll;
    @NonNull
    public final TextView startCircle;

    /**
     * When null, executeBindings sets progress to 0, disables the end circle and passes a null URL
     * to ImageUtil.loadRewardImage.
     */
    @Nullable
    private HomeViewModel mViewModel;

    static
    {
        sViewsWithIds.put(R.id.rewardsTitleLayout, 4);
        sViewsWithIds.put(R.id.rewardsViewAll, 5);
        sViewsWithIds.put(R.id.startCircle, 6);
    }

    public HomeRewardsLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // The 1 is the number of observed locals; slot 0 is the view model, as used by
        // updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 the image, 2 the progress bar, 3 the end circle, and 4 to
        // 6 the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.endCircle = (TextView)bindings[3];
        this.endCircle.setTag(null);
        this.progressBar = (ProgressBar)bindings[2];
        this.progressBar.setTag(null);
        this.rewardsImage = (ImageView)bindings[1];
        this.rewardsImage.setTag(null);
        this.rewardsLayout = (RelativeLayout)bindings[0];
        this.rewardsLayout.setTag(null);
        this.rewardsTitleLayout = (RelativeLayout)bindings[4];
        this.rewardsViewAll = (TextView)bindings[5];
        this.startCircle = (TextView)bindings[6];
        // Stores this binding on the root view so DataBindingUtil can return it for that view;
        // invalidateAll below then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 16 is 0x10; on its own it matches all three masks in executeBindings, so the image,
            // progress and end circle are all refreshed.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from construction until the first bind, and again after any new model or
            // recognised property notification.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId)
        {
            this.setViewModel((HomeViewModel)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final HomeViewModel viewModel)
    {
        // Moves observation in slot 0 to the new model, so its property changes reach
        // onFieldChange; null stops observation.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // 0x1 is in every mask of executeBindings, so a new model refreshes all three bound
            // views.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel()
    {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        // Only slot 0 is registered; false means no rebind is needed.
        switch (localFieldId)
        {
            case 0:
            {
                return this.onChangeViewModel((HomeViewModel)object, fieldId);
            }
            default:
            {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final HomeViewModel object, final int fieldId)
    {
        // Bit map: 0x1 is a new model or BR._all, 0x2 is BR.rewardImageUrl (image), 0x4 is
        // BR.rewardsPercentEarned (progress) and 0x8 is BR.rewardEndCircleFilledIn (end circle).
        // Unlisted ids return false.
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.rewardImageUrl)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.rewardsPercentEarned)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.rewardEndCircleFilledIn)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Copying and clearing under one lock means a notification during the bind leaves its bits
        // for the next pass.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int rewardsPercentEarned = 0;
        String rewardImageUrl = null;
        final HomeViewModel viewModel = this.mViewModel;
        boolean rewardEndCircleFilledIn = false;
        // 0x1F covers every bit in use; with none set, no getter runs.
        if ((dirtyFlags & 0x1FL) != 0x0L)
        {
            // Each mask combines a view's bit with 0x1 and 0x10: 0x13 for the image, 0x15 for
            // progress and 0x19 for the end circle. A rewardsPercentEarned change sets only 0x4, so
            // only the progress bar is updated.
            if ((dirtyFlags & 0x13L) != 0x0L && viewModel != null)
            {
                rewardImageUrl = viewModel.getRewardImageUrl();
            }
            if ((dirtyFlags & 0x15L) != 0x0L && viewModel != null)
            {
                rewardsPercentEarned = viewModel.getRewardsPercentEarned();
            }
            if ((dirtyFlags & 0x19L) != 0x0L && viewModel != null)
            {
                rewardEndCircleFilledIn = viewModel.getRewardEndCircleFilledIn();
            }
        }
        // Runs even without a model: setViewModel(null) sets 0x1, which matches 0x19, so the end
        // circle is disabled because the local stays false.
        if ((dirtyFlags & 0x19L) != 0x0L)
        {
            this.endCircle.setEnabled(rewardEndCircleFilledIn);
        }
        if ((dirtyFlags & 0x15L) != 0x0L)
        {
            // Receives the raw int from getRewardsPercentEarned, or 0 when there is no model.
            this.progressBar.setProgress(rewardsPercentEarned);
        }
        if ((dirtyFlags & 0x13L) != 0x0L)
        {
            // Reloaded only for 0x1, 0x2 or 0x10, so a progress or end-circle change never reloads
            // the image.
            ImageUtil.loadRewardImage(this.rewardsImage, rewardImageUrl);
        }
    }

    @NonNull
    public static HomeRewardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot)
    {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRewardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent)
    {
        return DataBindingUtil.<HomeRewardsLayoutBinding>inflate(inflater, R.layout.home_rewards_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeRewardsLayoutBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRewardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.home_rewards_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HomeRewardsLayoutBinding bind(@NonNull final View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeRewardsLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // With the literal on the left, a null tag reaches the exception rather than a
        // NullPointerException.
        if (!"layout/home_rewards_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRewardsLayoutBinding(bindingComponent, view);
    }
}
