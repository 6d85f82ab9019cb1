/*
 * Sets the tobacco rewards switch from an observable TobaccoViewModel. setViewModel listens on the
 * model in slot 0 and marks flag 0x1. onChangeViewModel marks 0x1 for an all-properties notice or
 * 0x2 for isTobaccoRewardsEnabled, and invalidateAll marks the init flag 0x4. executeBindings
 * takes and clears the flags under the object lock and, if any is set, reads the nullable Boolean,
 * turns it into a plain boolean and sets the switch. The toolbar is only captured as a field and
 * has no binding.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lanvoto.roforewards.viewmodel.settings.tobacco.TobaccoViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

/**
 * Binding for settings_tobacco_layout: the tobacco rewards switch shows the view model's
 * isTobaccoRewardsEnabled, with null shown as off. The switch is bound one way; its changes go to
 * the activity's own listener.
 */
public class SettingsTobaccoLayoutBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar has an id but no binding expression, so it takes slot 2 after views 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 2);
    }

    // views
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Switch tobaccoSwitch;
    // variables
    @Nullable
    private TobaccoViewModel mViewModel;
    // state
    private long mDirtyFlags = -1;

    public SettingsTobaccoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by updateRegistration(0, ...) for the view model.
        super(bindingComponent, root, 1);
        // Three slots: root 0, switch 1 and toolbar 2; each cast below matches its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.genericToolbar = (Toolbar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tobaccoSwitch = (Switch) bindings[1];
        // Binding tags are cleared on the two views found by tag; the toolbar was found by id and
        // had none.
        this.tobaccoSwitch.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the switch shows off until a model with a true value is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 (0x4) is the init flag; the switch mask 0x7 includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the init flag stays
            // set until then.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the generated id for the viewModel variable.
        if (BR.viewModel == variableId) {
            // Unchecked cast: an object of another type under this id throws ClassCastException.
            setViewModel((TobaccoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TobaccoViewModel ViewModel) {
        // Moves the slot 0 listener from the previous model to this one, or drops it for null;
        // later notices come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x1 falls inside mask 0x7, so swapping the model rereads the rewards value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TobaccoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so any other slot returns false.
                return onChangeViewModel((TobaccoViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means all properties changed; 61 sets the flag for isTobaccoRewardsEnabled.
     */
    private boolean onChangeViewModel(TobaccoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.isTobaccoRewardsEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Properties this layout does not show return false and schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps a notice that arrives during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        // viewModel.isTobaccoRewardsEnabled
        Boolean viewModelIsTobaccoRewardsEnabled = null;
        // viewModel.isTobaccoRewardsEnabled, unboxed with null as false
        boolean viewModelIsTobaccoRewardsEnabledUnboxed = false;
        // viewModel
        TobaccoViewModel viewModel = mViewModel;

        // 0x7 = viewModel | isTobaccoRewardsEnabled | init.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTobaccoRewardsEnabled
                    viewModelIsTobaccoRewardsEnabled = viewModel.isTobaccoRewardsEnabled();
                }
                // Checking for null first avoids the NullPointerException that unboxing a null
                // Boolean would throw. Boolean.TRUE gives true, while FALSE and null give false.
                viewModelIsTobaccoRewardsEnabledUnboxed = viewModelIsTobaccoRewardsEnabled != null && viewModelIsTobaccoRewardsEnabled;
        }
        // Example: an isTobaccoRewardsEnabled notice sets 0x2. Since 0x2 & 0x7 is nonzero, a model
        // holding Boolean.TRUE turns the switch on.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no stored choice, the switch is turned off.
            CompoundButtonBindingAdapter.setChecked(this.tobaccoSwitch, viewModelIsTobaccoRewardsEnabledUnboxed);
        }
    }

    @NonNull
    public static SettingsTobaccoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsTobaccoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and creates the binding class it finds for this
        // layout id.
        return DataBindingUtil.<SettingsTobaccoLayoutBinding>inflate(inflater, R.layout.settings_tobacco_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsTobaccoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsTobaccoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent-based layout params, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.settings_tobacco_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SettingsTobaccoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsTobaccoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from settings_tobacco_layout carries this tag; any other view
        // throws instead of being cast to the wrong views.
        if (!"layout/settings_tobacco_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsTobaccoLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isTobaccoRewardsEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
