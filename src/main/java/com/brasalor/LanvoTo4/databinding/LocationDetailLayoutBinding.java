/*
 * Binds a location detail layout to a LocationDetailViewModel. Three TextViews show two address
 * lines and a distance, and a LinearLayout is shown or hidden depending on whether the model's
 * Location has gas. Unlike the home bindings, it reacts only to a new model, invalidateAll or a
 * BR._all notification, and every such change refreshes all four bound views together. The map
 * container, address layout, directions image, amenities TagGroup and fuel RecyclerView are public
 * fields that this class looks up but never writes to. The static inflate and bind methods build
 * an instance from the location_detail_layout resource after checking the root's tag.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.roforewards.model.Location;
import com.lanvoto.roforewards.viewmodel.locations.LocationDetailViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

import me.gujun.android.taggroup.TagGroup;

public class LocationDetailLayoutBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These five ids map to slots 5 to 9 of the bindings array; the bound views take slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Two bits, accessed only under synchronized (this): 0x1 for a new model or BR._all, and 0x2
     * for invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TagGroup amenitiesTagGroup;
    @NonNull
    public final FrameLayout detailMapContainerLayout;
    @NonNull
    public final ImageView directionsImage;
    @NonNull
    public final RecyclerView fuelRecyclerView;
    /**
     * Bound views are located by slot number rather than by id; mboundView0 is the
     * NestedScrollView root, and 1 to 4 are updated in executeBindings.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    
    /**
     * May be null; executeBindings then passes null texts to the three TextViews and hides
     * mboundView4.
     */
    @Nullable
    private LocationDetailViewModel mViewModel;
    
    static
    {
        sViewsWithIds.put(R.id.detailMapContainerLayout, 5);
        sViewsWithIds.put(R.id.addressLayout, 6);
        sViewsWithIds.put(R.id.directionsImage, 7);
        sViewsWithIds.put(R.id.amenitiesTagGroup, 8);
        sViewsWithIds.put(R.id.fuelRecyclerView, 9);
    }
    
    public LocationDetailLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observed locals; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, LocationDetailLayoutBinding.sIncludes, LocationDetailLayoutBinding.sViewsWithIds);
        this.mDirtyFlags = -1;
        this.addressLayout = (LinearLayout)bindings[6];
        this.amenitiesTagGroup = (TagGroup)bindings[8];
        this.detailMapContainerLayout = (FrameLayout)bindings[5];
        this.directionsImage = (ImageView)bindings[7];
        this.fuelRecyclerView = (RecyclerView)bindings[9];
        (this.mboundView0 = (NestedScrollView)bindings[0]).setTag(null);
        (this.mboundView1 = (TextView)bindings[1]).setTag(null);
        (this.mboundView2 = (TextView)bindings[2]).setTag(null);
        (this.mboundView3 = (TextView)bindings[3]).setTag(null);
        (this.mboundView4 = (LinearLayout)bindings[4]).setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it; invalidateAll then
        // replaces the -1 with 0x2 and schedules the first bind.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask used by executeBindings, so a full refresh updates
            // every bound view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind, and again after any setViewModel call
            // or BR._all notification.
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((LocationDetailViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable final LocationDetailViewModel viewModel) {
        // Moves observation in slot 0 to the new model; null stops observation.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Nullable
    public LocationDetailViewModel getViewModel() {
        return this.mViewModel;
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is registered; false means the change needs no rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((LocationDetailViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeViewModel(final LocationDetailViewModel object, final int fieldId) {
        // Only BR._all marks the binding dirty. Any other property id returns false, so a
        // single-property notification from the model does not refresh this layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under one lock keeps a notification that arrives during the bind
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Locals start as null, false and View.VISIBLE, and keep those values when there is no
        // model.
        String viewModelDistance = null;
        String viewModelGetAddressLine1 = null;
        Location viewModelGetLocation = null;
        String viewModelGetAddressLine2 = null;
        boolean viewModelHasGas = false;
        int gasVisibility = View.VISIBLE;
        final LocationDetailViewModel viewModel = this.mViewModel;
        // The 0x3 mask covers both bits, so every rebind reads every getter; there is no
        // per-property path here.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (viewModel != null) {
                viewModelDistance = viewModel.getDistance();
                viewModelGetAddressLine1 = viewModel.getAddressLine1();
                viewModelGetLocation = viewModel.getLocation();
                viewModelGetAddressLine2 = viewModel.getAddressLine2();
            }
            // A null model or a null Location leaves viewModelHasGas false, so the section below
            // is hidden. For example, a Location whose getHasGas returns true leaves gasVisibility
            // at View.VISIBLE.
            if (viewModelGetLocation != null) {
                viewModelHasGas = viewModelGetLocation.getHasGas();
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (viewModelHasGas) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Locations without gas hide the fuel section (View.GONE)
            if (!viewModelHasGas) {
                gasVisibility = View.GONE;
            }
        }
        // Visibility defaults to View.VISIBLE and becomes View.GONE only when there is no gas. A
        // later pass therefore resets it to visible once gas is available.
        if ((0x3L & dirtyFlags) != 0x0L) {
            // All four views are set together, so each BR._all notification rewrites the address,
            // distance and visibility even if only one of them changed.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGetAddressLine1);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetAddressLine2);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDistance);
            // Takes View.VISIBLE or View.GONE; with GONE, the layout also gives up its space.
            this.mboundView4.setVisibility(gasVisibility);
        }
    }
    
    @NonNull
    public static LocationDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LocationDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return DataBindingUtil.<LocationDetailLayoutBinding>inflate(inflater, R.layout.location_detail_layout, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static LocationDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LocationDetailLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.location_detail_layout, null, false), bindingComponent);
    }
    
    @NonNull
    public static LocationDetailLayoutBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LocationDetailLayoutBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // With the literal on the left, a null tag reaches the exception rather than a
        // NullPointerException.
        if (!"layout/location_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationDetailLayoutBinding(bindingComponent, view);
    }
}
