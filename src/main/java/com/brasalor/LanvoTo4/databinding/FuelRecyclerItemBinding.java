/*
 * Binds one fuel row, a RelativeLayout with a fuel type text, a price text and a trailing view, to
 * an observable FuelItemViewModel. The binding tracks only replacement of the view model and its
 * all-fields notification, so any refresh reads the fuel type, the fuel price and the last-item
 * flag again together. executeBindings formats the price through a string resource, passes the
 * fuel type to a custom setter and hides the trailing view on the last item. The static inflate
 * and bind methods create instances after checking the root tag.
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

public class FuelRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; all four views are located through their binding tags, and each
        // of them has its tag cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView fuelTypeText;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // variables
    @Nullable
    private com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel mViewModel;

    public FuelRecyclerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // Four slots, in the order that the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fuelTypeText = (android.widget.TextView) bindings[1];
        this.fuelTypeText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass formats a price and sets
        // every view even before a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that guards the whole of executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel ViewModel) {
        // Listens to the view model under local id 0; onChangeViewModel reacts to that id alone.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel ViewModel, int fieldId) {
        // Only the all-fields notification is handled, so a change notified for a single property
        // of the view model returns false and does not refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int viewModelIsLastItemViewGoneViewVisible = 0;
        com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel viewModel = mViewModel;
        com.lanvoto.roforewards.viewmodel.locations.FuelItemViewModel.FuelType viewModelGetFuelType = null;
        double viewModelFuelPrice = 0.0;
        com.lanvoto.roforewards.model.Fuel viewModelFuel = null;
        boolean viewModelIsLastItem = false;
        java.lang.String mboundView2AndroidContextGetResourcesGetStringLocationDetailFuelPriceViewModelFuelPriceJavaLangObject = null;

        // 0x3 is viewModel or invalidateAll, the only two input bits, so every pass that runs
        // reads all three values at once.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, fuel type and fuel stay null and isLastItem stays
                // false, so the trailing view is shown.
                if (viewModel != null) {
                    // read viewModel.fuelType
                    viewModelGetFuelType = viewModel.getFuelType();
                    // read viewModel.isLastItem
                    viewModelIsLastItem = viewModel.isLastItem();
                    // read viewModel.fuel
                    viewModelFuel = viewModel.getFuel();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsLastItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.isLastItem ? View.GONE : View.VISIBLE
                viewModelIsLastItemViewGoneViewVisible = viewModelIsLastItem ? android.view.View.GONE : android.view.View.VISIBLE;


                // When there is no Fuel the price stays 0.0 and is still formatted into the
                // resource string, so the text shows a zero price rather than nothing.
                if (viewModelFuel != null) {
                    // read viewModel.fuel.price
                    viewModelFuelPrice = viewModelFuel.getPrice();
                }


                // read @string/location_detail_fuel_price
                mboundView2AndroidContextGetResourcesGetStringLocationDetailFuelPriceViewModelFuelPriceJavaLangObject = mboundView2.getResources().getString(R.string.location_detail_fuel_price, viewModelFuelPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null as the fuel type when there is no view model, and its handling of that
            // case lives in LocationDetailFragment.CustomBindingUtil.
            com.lanvoto.roforewards.ui.locations.detail.LocationDetailFragment.CustomBindingUtil.setFuelTypeText(this.fuelTypeText, viewModelGetFuelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidContextGetResourcesGetStringLocationDetailFuelPriceViewModelFuelPriceJavaLangObject);
            // GONE on the last row removes the trailing view from the layout; every other row
            // shows it.
            this.mboundView3.setVisibility(viewModelIsLastItemViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): viewModel.isLastItem ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.isLastItem ? View.GONE : View.VISIBLE
    flag mapping end*/

    @NonNull
    public static FuelRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuelRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FuelRecyclerItemBinding>inflate(inflater, R.layout.fuel_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FuelRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuelRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fuel_recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static FuelRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FuelRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws, so a root from some other layout
        // cannot be bound by mistake.
        if (!"layout/fuel_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FuelRecyclerItemBinding(bindingComponent, view);
    }
}
