/*
 * Keeps six switches and the boolean filter properties of a LocationFilterViewModel in step in
 * both directions. Property changes on the view model reach onFieldChange, which sets one bit per
 * property in mDirtyFlags. executeBindings later copies and clears those bits under the object
 * lock and pushes only the affected values into the switches. User toggles travel the other way:
 * each switch has an InverseBindingListener that writes its checked state into the matching view
 * model setter. Bit 0 (view model replaced) and bit 7 (full invalidation) refresh every switch,
 * and only bit 7 re-attaches the listeners.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lanvoto.roforewards.viewmodel.locations.LocationFilterViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

/**
 * All seven views are resolved once in the constructor. mViewModel may be null; then every refresh
 * drives the switches to unchecked, and user toggles are dropped without reaching any view model.
 */
public class LocationFilterLayoutBinding extends ViewDataBinding {
    /**
     * Passed as null to mapBindings, which then has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so mapBindings has no views to look up by id and returns only the tagged bound views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Switch chickenSwitch;
    /**
     * Wired to the chicken switch in executeBindings and run after its checked state changes. The
     * five listeners below follow the same path, each for its own switch and setter.
     */
    private InverseBindingListener chickenCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasChicken()
            boolean viewModelHasChicken = chickenSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            // mViewModel is copied to a local first, so the null check and the setter call use the
            // same reference even if setViewModel replaces the field in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If this setter raises a hasChicken change notice, onChangeViewModel sets bit 0x2
                // and the next pass re-reads the value; the switch already matches it, so
                // setChecked leaves it alone.
                viewModel.setHasChicken(viewModelHasChicken);
            }
        }
    };
    @NonNull
    private final Switch gasSwitch;
    private InverseBindingListener gasCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasGas()
            boolean viewModelHasGas = gasSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasGas(viewModelHasGas);
            }
        }
    };
    @NonNull
    private final Switch dieselSwitch;
    private InverseBindingListener dieselCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasDiesel()
            boolean viewModelHasDiesel = dieselSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasDiesel(viewModelHasDiesel);
            }
        }
    };
    @NonNull
    private final Switch electricSwitch;
    private InverseBindingListener electricCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasElectric()
            boolean viewModelHasElectric = electricSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasElectric(viewModelHasElectric);
            }
        }
    };
    @NonNull
    private final Switch open24HoursSwitch;
    private InverseBindingListener open24HoursCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isOpen24Hours()
            boolean viewModelOpen24Hours = open24HoursSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOpen24Hours(viewModelOpen24Hours);
            }
        }
    };
    @NonNull
    private final Switch carWashSwitch;
    private InverseBindingListener carWashCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasCarWash()
            boolean viewModelHasCarWash = carWashSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LocationFilterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasCarWash(viewModelHasCarWash);
            }
        }
    };
    /**
     * Written only by setViewModel. It is read outside the lock by the listeners and by
     * executeBindings, each of which takes one local snapshot.
     */
    @Nullable
    private LocationFilterViewModel mViewModel;

    /**
     * A bitmask of pending refresh work; the bit meanings are in the flag mapping at the end of
     * the class. It starts with every bit set, but the constructor's invalidateAll replaces that
     * with 0x80. Every write to it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public LocationFilterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 reserves one observer slot, local field id 0, which setViewModel
        // fills with the view model.
        super(bindingComponent, root, 1);
        // The seven slots are: index 0 is the root LinearLayout, and 1 to 6 are the switches in
        // the order chicken, gas, diesel, electric, open 24 hours, car wash.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing each lookup tag frees the view's tag. setRootTag below then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.chickenSwitch = ((Switch) bindings[1]);
        this.chickenSwitch.setTag(null);
        this.gasSwitch = ((Switch) bindings[2]);
        this.gasSwitch.setTag(null);
        this.dieselSwitch = ((Switch) bindings[3]);
        this.dieselSwitch.setTag(null);
        this.electricSwitch = ((Switch) bindings[4]);
        this.electricSwitch.setTag(null);
        this.open24HoursSwitch = ((Switch) bindings[5]);
        this.open24HoursSwitch.setTag(null);
        this.carWashSwitch = ((Switch) bindings[6]);
        this.carWashSwitch.setTag(null);
        setRootTag(root);
        // Sets bit 7 so the first executeBindings attaches all six listeners and reads every
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. Nothing is lost,
                // because 0x80 is part of every mask executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false so the caller knows this layout has no such
        // variable; a non-matching object type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LocationFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocationFilterViewModel ViewModel) {
        // Moves observer slot 0 to the new view model. Its later property changes then reach
        // onFieldChange, and the old one's no longer do. Passing null only detaches.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every read mask, so a new view model refreshes all six switches. It is
            // not in 0x80, so the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public LocationFilterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 was reserved in the constructor, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LocationFilterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a recognised field so that a rebind is requested. An unknown field id
     * returns false and leaves the flags untouched. BR._all sets bit 0, which refreshes every
     * switch.
     */
    private boolean onChangeViewModel(LocationFilterViewModel viewModel, int fieldId) {
        // field ids map onto the dirty bits listed at the end of this class
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasChicken) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasGas) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.hasDiesel) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasElectric) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.open24Hours) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasCarWash) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a following pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelHasChicken
        boolean currentViewModelHasChicken = false;
        // field currentViewModelHasGas
        boolean currentViewModelHasGas = false;
        // field currentViewModelHasDiesel
        boolean currentViewModelHasDiesel = false;
        // field currentViewModelHasElectric
        boolean currentViewModelHasElectric = false;
        // field currentViewModelOpen24Hours
        boolean currentViewModelOpen24Hours = false;
        // field currentViewModelHasCarWash
        boolean currentViewModelHasCarWash = false;
        // viewModel
        LocationFilterViewModel viewModel = mViewModel;


        // Each mask is one property bit plus 0x1 and 0x80; for example, 0xa1 = 0x20 (open24Hours)
        // + 0x1 + 0x80. For a hasGas notice only 0x4 is set, so only the 0x85 tests match, and the
        // gas switch alone is read and written.
        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOpen24Hours()
                    currentViewModelOpen24Hours = viewModel.isOpen24Hours();
                }
        }
        if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasChicken()
                    currentViewModelHasChicken = viewModel.getHasChicken();
                }
        }
        if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasGas()
                    currentViewModelHasGas = viewModel.getHasGas();
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasCarWash()
                    currentViewModelHasCarWash = viewModel.getHasCarWash();
                }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasDiesel()
                    currentViewModelHasDiesel = viewModel.getHasDiesel();
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasElectric()
                    currentViewModelHasElectric = viewModel.getHasElectric();
                }
        }
        // All view model reads come first; each switch is then written under the same mask that
        // guarded its read.
        if ((dirtyFlags & 0x83L) != 0) {

            // The androidx adapter calls setChecked only when the state differs, so a value that
            // came from the switch itself is not applied again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chickenSwitch, currentViewModelHasChicken);
        }
        // Listeners are attached only when 0x80 is set, and only invalidateAll sets it. The null
        // first argument means no plain change listener, only the inverse one that writes back to
        // mViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chickenSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, chickenCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.gasSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, gasCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dieselSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, dieselCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.electricSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, electricCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.open24HoursSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, open24HoursCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.carWashSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, carWashCheckedListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.gasSwitch, currentViewModelHasGas);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dieselSwitch, currentViewModelHasDiesel);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.electricSwitch, currentViewModelHasElectric);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.open24HoursSwitch, currentViewModelOpen24Hours);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.carWashSwitch, currentViewModelHasCarWash);
        }
    }
    @NonNull
    public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates location_filter_layout and returns the binding it builds for
        // that layout.
        return DataBindingUtil.<LocationFilterLayoutBinding>inflate(inflater, R.layout.location_filter_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied, then
        // goes through bind()'s tag check.
        return bind(inflater.inflate(R.layout.location_filter_layout, null, false), bindingComponent);
    }
    @NonNull
    public static LocationFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LocationFilterLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout. Any other tag throws a RuntimeException, and so does
        // the null the constructor leaves after a previous bind.
        if (!"layout/location_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationFilterLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasChicken
        flag 2 (0x4L): viewModel.hasGas
        flag 3 (0x8L): viewModel.hasDiesel
        flag 4 (0x10L): viewModel.hasElectric
        flag 5 (0x20L): viewModel.open24Hours
        flag 6 (0x40L): viewModel.hasCarWash
        flag 7 (0x80L): null
    flag mapping end*/
}
