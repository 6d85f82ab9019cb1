/*
 * Fills one list row from a LocationItemViewModel. Name, distance and two address lines go into
 * text views, and four service icons plus a trailing divider get their visibility from boolean
 * reads. Nothing in the view model is observed, so the row changes only when setViewModel or
 * invalidateAll sets a dirty bit and executeBindings runs. Every read and write is gated on the
 * same mask, 0x3, so each pass rewrites all bound views from one snapshot of mViewModel.
 * contentLayout and servicesLayout are exposed to callers but never written here.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.lanvoto.roforewards.model.Location;
import com.lanvoto.roforewards.viewmodel.locations.LocationItemViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

/**
 * One instance serves one row view. Showing another location only needs a new setViewModel call,
 * since each pass rewrites every bound view.
 */
public class LocationRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // These two views are found by id rather than by a binding tag. They take slots 10 and 11
        // in the mapBindings result, after the root and the nine bound views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentLayout, 10);
        viewsWithIds.put(R.id.servicesLayout, 11);
    }

    /**
     * Public and without a binding expression; the constructor leaves its tag untouched.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final GridLayout servicesLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View chickenView;
    @NonNull
    private final View gasView;
    @NonNull
    private final View is24HoursView;
    @NonNull
    private final View carWashView;
    @NonNull
    private final TextView distanceTextView;
    @NonNull
    private final TextView nameTextView;
    @NonNull
    private final TextView addressLine1TextView;
    @NonNull
    private final TextView addressLine2TextView;
    @NonNull
    private final View lastItemDividerView;
    @Nullable
    private LocationItemViewModel mViewModel;

    /**
     * Only bits 0 and 1 are ever stored in this field. Bits 2 to 11 appear only on
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public LocationRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots are reserved, which is why setViewModel registers nothing and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 9 are the root and the bound views, and 10 and 11 are the layouts
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.contentLayout = ((RelativeLayout) bindings[10]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.chickenView = ((View) bindings[1]);
        this.chickenView.setTag(null);
        this.gasView = ((View) bindings[2]);
        this.gasView.setTag(null);
        this.is24HoursView = ((View) bindings[3]);
        this.is24HoursView.setTag(null);
        this.carWashView = ((View) bindings[4]);
        this.carWashView.setTag(null);
        this.distanceTextView = ((TextView) bindings[5]);
        this.distanceTextView.setTag(null);
        this.nameTextView = ((TextView) bindings[6]);
        this.nameTextView.setTag(null);
        this.addressLine1TextView = ((TextView) bindings[7]);
        this.addressLine1TextView.setTag(null);
        this.addressLine2TextView = ((TextView) bindings[8]);
        this.addressLine2TextView.setTag(null);
        this.lastItemDividerView = ((View) bindings[9]);
        this.lastItemDividerView.setTag(null);
        // Looked up by id like contentLayout, so its tag is not cleared either.
        this.servicesLayout = ((GridLayout) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 together with bit 0 makes up the 0x3 mask that every step of executeBindings
            // tests. Either bit alone therefore refreshes the whole row.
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
        if (BR.viewModel == variableId) {
            setViewModel((LocationItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without observing it. Later changes inside the same view model object
     * stay off screen until setViewModel or invalidateAll is called again.
     */
    public void setViewModel(@Nullable LocationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public LocationItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel during this pass leaves bit 0
        // set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelName
        String currentViewModelName = null;
        // field currentViewModelGetLocationHasChicken
        boolean currentViewModelGetLocationHasChicken = false;
        // field currentViewModelAddressLine1
        String currentViewModelAddressLine1 = null;
        // field currentViewModelIsLastItemViewGONEViewVISIBLE
        int currentViewModelIsLastItemViewGONEViewVISIBLE = 0;
        // field currentViewModelGetLocationIs24HoursViewGONEViewVISIBLE
        int currentViewModelGetLocationIs24HoursViewGONEViewVISIBLE = 0;
        // field currentViewModelHasGasStationViewGONEViewVISIBLE
        int currentViewModelHasGasStationViewGONEViewVISIBLE = 0;
        // field currentViewModelHasGasStation
        boolean currentViewModelHasGasStation = false;
        // field currentViewModel
        LocationItemViewModel currentViewModel = mViewModel;
        // field currentViewModelAddressLine2
        String currentViewModelAddressLine2 = null;
        // field currentViewModelIsLastItem
        boolean currentViewModelIsLastItem = false;
        // field currentViewModelGetLocationHasCarWash
        boolean currentViewModelGetLocationHasCarWash = false;
        // field currentViewModelGetLocationHasChickenViewGONEViewVISIBLE
        int currentViewModelGetLocationHasChickenViewGONEViewVISIBLE = 0;
        // field currentViewModelDistanceText
        String currentViewModelDistanceText = null;
        // field currentViewModelGetLocationHasCarWashViewGONEViewVISIBLE
        int currentViewModelGetLocationHasCarWashViewGONEViewVISIBLE = 0;
        // field viewModelGetLocation
        Location viewModelGetLocation = null;
        // field viewModelGetLocationIs24Hours
        boolean viewModelGetLocationIs24Hours = false;

        // All seven view model reads sit in one block, so the texts and flags below all come from
        // the reference taken at the top of the pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model every text stays null and every flag false, so all texts are
            // cleared and every visibility takes the false branch (View.VISIBLE).
            if (currentViewModel != null) {
                // read currentViewModel.displayName()
                currentViewModelName = currentViewModel.displayName();
                // read currentViewModel.getAddressLine1()
                currentViewModelAddressLine1 = currentViewModel.getAddressLine1();
                // read currentViewModel.isLastItem()
                currentViewModelIsLastItem = currentViewModel.isLastItem();
                // read currentViewModel.getLocation()
                viewModelGetLocation = currentViewModel.getLocation();
                // read currentViewModel.getDistanceText()
                currentViewModelDistanceText = currentViewModel.getDistanceText();
                // read currentViewModel.hasGasStation()
                currentViewModelHasGasStation = currentViewModel.hasGasStation();
                // read currentViewModel.getAddressLine2()
                currentViewModelAddressLine2 = currentViewModel.getAddressLine2();
            }
        }
        // A true flag maps to View.GONE and a false one to View.VISIBLE. For example, isLastItem()
        // true gives the divider GONE, and hasGasStation() true gives gasView GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (currentViewModelIsLastItem) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (currentViewModelHasGasStation) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }


            // read currentViewModelIsLastItem ? View.GONE : View.VISIBLE
            currentViewModelIsLastItemViewGONEViewVISIBLE = ((currentViewModelIsLastItem) ? (View.GONE) : (View.VISIBLE));
            // read currentViewModel.hasGasStation() ? View.GONE : View.VISIBLE
            currentViewModelHasGasStationViewGONEViewVISIBLE = ((currentViewModelHasGasStation) ? (View.GONE) : (View.VISIBLE));
        }
        // If getLocation() returns null, all three location flags stay false and their icons end
        // VISIBLE, the same result as a null view model.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModelGetLocation != null) {
                // read currentViewModel.getLocation().getHasCarWash()
                currentViewModelGetLocationHasCarWash = viewModelGetLocation.getHasCarWash();
                // read currentViewModel.getLocation().getHasChicken()
                currentViewModelGetLocationHasChicken = viewModelGetLocation.getHasChicken();
                // read currentViewModel.getLocation().is24Hours()
                viewModelGetLocationIs24Hours = viewModelGetLocation.is24Hours();
            }
        }
        // The car wash, chicken and 24-hour icons take their flags from the Location object, while
        // gasView uses the view model's own hasGasStation().
        if ((dirtyFlags & 0x3L) != 0) {

            if (currentViewModelGetLocationHasCarWash) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (currentViewModelGetLocationHasChicken) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (viewModelGetLocationIs24Hours) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }


            // read currentViewModel.getLocation().getHasCarWash() ? View.GONE : View.VISIBLE
            currentViewModelGetLocationHasCarWashViewGONEViewVISIBLE = ((currentViewModelGetLocationHasCarWash) ? (View.GONE) : (View.VISIBLE));
            // read currentViewModel.getLocation().getHasChicken() ? View.GONE : View.VISIBLE
            currentViewModelGetLocationHasChickenViewGONEViewVISIBLE = ((currentViewModelGetLocationHasChicken) ? (View.GONE) : (View.VISIBLE));
            // read currentViewModel.getLocation().is24Hours() ? View.GONE : View.VISIBLE
            currentViewModelGetLocationIs24HoursViewGONEViewVISIBLE = ((viewModelGetLocationIs24Hours) ? (View.GONE) : (View.VISIBLE));
        }

        // The adapter's setText skips the write when the text is unchanged. A null text leaves the
        // view empty.
        if ((dirtyFlags & 0x3L) != 0) {

            this.chickenView.setVisibility(currentViewModelGetLocationHasChickenViewGONEViewVISIBLE);
            this.gasView.setVisibility(currentViewModelHasGasStationViewGONEViewVISIBLE);
            this.is24HoursView.setVisibility(currentViewModelGetLocationIs24HoursViewGONEViewVISIBLE);
            this.carWashView.setVisibility(currentViewModelGetLocationHasCarWashViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceTextView, currentViewModelDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, currentViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine1TextView, currentViewModelAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine2TextView, currentViewModelAddressLine2);
            // The divider follows isLastItem(), so the last row in the list shows no divider below
            // it.
            this.lastItemDividerView.setVisibility(currentViewModelIsLastItemViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isLastItem() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.isLastItem() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.hasGasStation() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.hasGasStation() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.getLocation().getHasChicken() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.getLocation().getHasChicken() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.getLocation().getHasCarWash() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.getLocation().getHasCarWash() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.getLocation().is24Hours() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.getLocation().is24Hours() ? View.GONE : View.VISIBLE
    flag mapping end*/

    @NonNull
    public static LocationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates location_recycler_item and returns the binding it builds for
        // that layout.
        return DataBindingUtil.<LocationRecyclerItemBinding>inflate(inflater, R.layout.location_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout parameters are not applied, then
        // goes through bind()'s tag check.
        return bind(inflater.inflate(R.layout.location_recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static LocationRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires a root tag naming this layout. Any other tag throws, including the null left on
        // a root that has already been bound once.
        if (!"layout/location_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationRecyclerItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots were reserved in the constructor, so nothing is registered to report
        // here; false requests no rebind.
        return false;
    }
}
