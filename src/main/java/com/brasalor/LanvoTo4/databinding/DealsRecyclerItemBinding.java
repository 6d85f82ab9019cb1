/*
 * Binds one deal row, a FrameLayout holding an image, a card with a price text and a description
 * text, to an observable DealItemViewModel. setViewModel and change notifications mark bits in
 * mDirtyFlags, and executeBindings reads only the values those bits call for. The image URL and
 * description come from the view model's Deal and are refreshed only when the view model is
 * replaced or everything is invalidated. The card visibility follows doesHaveDescriptionOrPrice,
 * and the price text follows priceString, and each of these can be refreshed on its own
 * notification. Instances are made only through the static inflate and bind methods.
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

public class DealsRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cutLayout is the only view found by id, at slot 5; slots 0 to 4 are found by binding
        // tags, which is why those five have their tags cleared below.
        sViewsWithIds.put(R.id.cutLayout, 5);
    }
    // views
    @NonNull
    public final com.lanvoto.roforewards.ui.common.CutLayout cutLayout;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @Nullable
    private com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel mViewModel;

    public DealsRecyclerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The six slots must match the casts below, so changing the layout's views means changing
        // these indexes and types together.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cutLayout = (com.lanvoto.roforewards.ui.common.CutLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings pass covers every view, and with no view model the
        // views get null text, a null image URL and an INVISIBLE card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in each of the 0xb, 0xd and 0x9 masks, so this one bit refreshes all
                // four bound views.
                mDirtyFlags = 0x8L;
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
        // BR.viewModel is the only variable id this binding accepts. Any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel ViewModel) {
        // The observer is attached under local id 0, so the view model's own property
        // notifications reach onFieldChange with that id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel ViewModel, int fieldId) {
        // Each notified property sets its own bit: _all sets 0x1, doesHaveDescriptionOrPrice sets
        // 0x2 and priceString sets 0x4, and any other property id returns false and leaves the
        // flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.doesHaveDescriptionOrPrice) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.priceString) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String viewModelGetPriceString = null;
        boolean viewModelGetDoesHaveDescriptionOrPrice = false;
        com.lanvoto.roforewards.viewmodel.deals.DealItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDealDescription = null;
        java.lang.String viewModelDealImageUrl = null;
        com.lanvoto.roforewards.model.Deal viewModelDeal = null;

        // 0xb is the viewModel, doesHaveDescriptionOrPrice and invalidateAll bits, so a price-only
        // change (0x4) skips this read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.doesHaveDescriptionOrPrice
                    viewModelGetDoesHaveDescriptionOrPrice = viewModel.getDoesHaveDescriptionOrPrice();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelGetDoesHaveDescriptionOrPrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // 0xd is the viewModel, priceString and invalidateAll bits, for example a priceString
        // notification gives 0x4 & 0xd = 4 and only the price text is reread.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.priceString
                    viewModelGetPriceString = viewModel.getPriceString();
                }
        }
        // 0x9 leaves out both property bits, so the deal's image and description are reread only
        // when the view model is set, when all of its fields are notified, or when everything is
        // invalidated.
        if ((dirtyFlags & 0x9L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deal
                    viewModelDeal = viewModel.getDeal();
                }


                // A null view model or a null Deal leaves both strings null, which then go to the
                // image loader and the text adapter.
                if (viewModelDeal != null) {
                    // read viewModel.deal.description
                    viewModelDealDescription = viewModelDeal.getDescription();
                    // read viewModel.deal.imageUrl
                    viewModelDealImageUrl = viewModelDeal.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Image and description share one condition, so they are always refreshed together
            // from the same Deal.
            com.lanvoto.roforewards.util.ImageUtil.loadImage(this.mboundView1, viewModelDealImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDealDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // INVISIBLE keeps the card's space in the row, so rows keep the same layout whether or
            // not a deal has a description or a price.
            this.mboundView2.setVisibility(((viewModelGetDoesHaveDescriptionOrPrice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null price string, which occurs when no view model is set, is passed to the text
            // adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetPriceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.doesHaveDescriptionOrPrice
        flag 2 (0x4L): viewModel.priceString
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.doesHaveDescriptionOrPrice ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.doesHaveDescriptionOrPrice ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/

    @NonNull
    public static DealsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DealsRecyclerItemBinding>inflate(inflater, R.layout.deals_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DealsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.deals_recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static DealsRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DealsRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected here, before any cast in the constructor
        // could fail.
        if (!"layout/deals_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealsRecyclerItemBinding(bindingComponent, view);
    }
}
