/*
 * Binds a punch-card layout to a HomeViewModel. Six TextViews take their enabled state from the
 * model's punch flags, and an ImageView is filled by ImageUtil.loadImage from the model's image
 * URL. Updates arrive through setViewModel or, once the model is registered, through
 * onFieldChange; each path ORs a bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step, reads only the
 * model values whose bits are set and pushes them to their views. The static inflate and bind
 * methods build an instance from the home_punchcards_layout resource, and bind rejects any root
 * whose tag does not match.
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

import com.lanvoto.roforewards.util.ImageUtil;
import com.lanvoto.roforewards.viewmodel.home.HomeViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class HomePunchcardsLayoutBinding extends ViewDataBinding
{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no bound value, mapped to slots 8 and 9 of the array
     * mapBindings fills; slots 0 to 7 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits, read and written only inside synchronized (this). 0x100 is the
     * full-refresh bit set by invalidateAll; the lower bits are the ones setViewModel and
     * onChangeViewModel set.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView punch1;
    @NonNull
    public final TextView punch2;
    @NonNull
    public final TextView punch3;
    @NonNull
    public final TextView punch4;
    @NonNull
    public final TextView punch5;
    @NonNull
    public final TextView punch6;
    @NonNull
    public final ImageView punchCardImage;
    @NonNull
    public final RelativeLayout punchLayout;
    @NonNull
    public final RelativeLayout punchTitleLayout;
    @NonNull
    public final TextView rewardsViewAll;

    /**
     * May be null; executeBindings then leaves every punch disabled and passes a null URL to
     * ImageUtil.loadImage.
     */
    @Nullable
    private HomeViewModel mViewModel;

    static
    {
        sViewsWithIds.put(R.id.punchTitleLayout, 8);
        sViewsWithIds.put(R.id.rewardsViewAll, 9);
    }

    public HomePunchcardsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The 1 is the number of observed locals: slot 0 holds the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 10-slot array with one entry per view: 0 is the root, 1 the image, 2 to 7 the
        // punches, and 8 and 9 the views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.punch1 = (TextView)bindings[2];
        this.punch1.setTag(null);
        this.punch2 = (TextView)bindings[3];
        this.punch2.setTag(null);
        this.punch3 = (TextView)bindings[4];
        this.punch3.setTag(null);
        this.punch4 = (TextView)bindings[5];
        this.punch4.setTag(null);
        this.punch5 = (TextView)bindings[6];
        this.punch5.setTag(null);
        this.punch6 = (TextView)bindings[7];
        this.punch6.setTag(null);
        this.punchCardImage = (ImageView)bindings[1];
        this.punchCardImage.setTag(null);
        this.punchLayout = (RelativeLayout)bindings[0];
        this.punchLayout.setTag(null);
        // The two id-only views are stored without clearing a tag, since no value is bound to them
        // here.
        this.punchTitleLayout = (RelativeLayout)bindings[8];
        this.rewardsViewAll = (TextView)bindings[9];
        // Stores this binding on the root view, so DataBindingUtil can return it when given that
        // view.
        this.setRootTag(root);
        // Schedules the first bind; invalidateAll replaces the -1 set above with 0x100.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment, not OR: 0x100 on its own matches every mask in executeBindings, so
            // all six punches and the image are refreshed on the next pass.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from construction until the first executeBindings, and again after any
            // setViewModel call or recognised property notification.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)
    {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding accepts. Any other id returns false, so
        // the caller can tell the variable was not applied.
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
        // Moves observation in local slot 0 to the new model and drops the previous one, so later
        // property notifications reach onFieldChange with localFieldId 0; passing null stops
        // observation.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x1 is in every mask of executeBindings, so a new model refreshes all seven
            // views.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel variable changed; the views
        // themselves update only in the rebind requested next.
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
        // Only slot 0 is registered; a false return means the change needs no rebind.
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
        // Bit map: 0x1 is a new model or BR._all (every view), 0x2 is the image, and 0x4 to 0x80
        // are punch1 to punch6. A fieldId not listed returns false and schedules nothing.
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.punchCardImageUrl)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.punch1Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.punch2Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.punch3Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.punch4Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.punch5Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.punch6Enabled)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Copying and clearing under one lock means a notification that arrives mid-bind sets
        // fresh bits for the next pass instead of being wiped by this one.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String punchCardImageUrl = null;
        final HomeViewModel viewModel = this.mViewModel;
        boolean punch2Enabled = false;
        boolean punch3Enabled = false;
        boolean punch5Enabled = false;
        boolean punch6Enabled = false;
        boolean punch1Enabled = false;
        boolean punch4Enabled = false;
        // 511 is 0x1FF, every bit in use; with no bit set, no getter runs and every update check
        // below fails too.
        if ((511L & dirtyFlags) != 0x0L)
        {
            // Each mask is the view's own bit plus 0x1 and 0x100. For example, 0x103 = 0x100 | 0x2
            // | 0x1, so the image reloads on a full refresh, a new model or a punchCardImageUrl
            // change.
            if ((dirtyFlags & 0x103L) != 0x0L && viewModel != null)
            {
                // Each getter runs only when the model exists and its own bit, 0x1 or 0x100 is
                // set, so a punch3Enabled change (0x10) reads isPunch3Enabled alone.
                punchCardImageUrl = viewModel.getPunchCardImageUrl();
            }
            if ((dirtyFlags & 0x109L) != 0x0L && viewModel != null)
            {
                punch2Enabled = viewModel.isPunch2Enabled();
            }
            if ((dirtyFlags & 0x111L) != 0x0L && viewModel != null)
            {
                punch3Enabled = viewModel.isPunch3Enabled();
            }
            if ((dirtyFlags & 0x141L) != 0x0L && viewModel != null)
            {
                punch5Enabled = viewModel.isPunch5Enabled();
            }
            if ((dirtyFlags & 0x181L) != 0x0L && viewModel != null)
            {
                punch6Enabled = viewModel.isPunch6Enabled();
            }
            if ((dirtyFlags & 0x105L) != 0x0L && viewModel != null)
            {
                punch1Enabled = viewModel.isPunch1Enabled();
            }
            if ((dirtyFlags & 0x121L) != 0x0L && viewModel != null)
            {
                punch4Enabled = viewModel.isPunch4Enabled();
            }
        }
        // These setters run whether or not the model exists, so setViewModel(null) disables every
        // punch: 0x1 matches 0x105, and punch1Enabled keeps its false default.
        if ((dirtyFlags & 0x105L) != 0x0L)
        {
            this.punch1.setEnabled(punch1Enabled);
        }
        if ((dirtyFlags & 0x109L) != 0x0L)
        {
            this.punch2.setEnabled(punch2Enabled);
        }
        if ((dirtyFlags & 0x111L) != 0x0L)
        {
            this.punch3.setEnabled(punch3Enabled);
        }
        if ((dirtyFlags & 0x121L) != 0x0L)
        {
            this.punch4.setEnabled(punch4Enabled);
        }
        if ((dirtyFlags & 0x141L) != 0x0L)
        {
            this.punch5.setEnabled(punch5Enabled);
        }
        if ((dirtyFlags & 0x181L) != 0x0L)
        {
            this.punch6.setEnabled(punch6Enabled);
        }
        if ((dirtyFlags & 0x103L) != 0x0L)
        {
            // Reloaded only for bits 0x1, 0x2 or 0x100, so toggling a punch flag never reloads the
            // image.
            ImageUtil.loadImage(this.punchCardImage, punchCardImageUrl);
        }
    }

    @NonNull
    public static HomePunchcardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot)
    {
        // Uses the component set as default on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePunchcardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent)
    {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it.
        return DataBindingUtil.<HomePunchcardsLayoutBinding>inflate(inflater, R.layout.home_punchcards_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomePunchcardsLayoutBinding inflate(@NonNull final LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePunchcardsLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent)
    {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.home_punchcards_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HomePunchcardsLayoutBinding bind(@NonNull final View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePunchcardsLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent)
    {
        // With the literal on the left, a view whose tag is null reaches the exception instead of
        // a NullPointerException.
        if (!"layout/home_punchcards_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePunchcardsLayoutBinding(bindingComponent, view);
    }
}
