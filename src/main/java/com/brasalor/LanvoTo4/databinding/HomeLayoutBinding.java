/*
 * Binds the home screen layout to a HomeViewModel and passes the same model on to two nested
 * bindings, one for rewards and one for punch cards. The model and each of its four observed
 * properties have their own dirty bit, so a change notice, a new model or a full invalidation
 * selects which views update: the points text, and the visibility of the barcode panel and two
 * buttons. executeBindings takes a snapshot of the bits, clears them, reads only the properties
 * that the set bits call for and applies them. It then always runs both nested bindings, so their
 * pending work finishes in the same pass. The lifecycle owner, invalidation and pending-work
 * checks are all passed on to the nested bindings.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanvoto.roforewards.ui.common.TopCropImageView;
import com.lanvoto.roforewards.util.TextUtil;
import com.lanvoto.roforewards.viewmodel.home.HomeViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class HomeLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2, the LinearLayout, includes home_rewards_layout into slot 7, and slot 3, the
        // punch-card CardView, includes home_punchcards_layout into slot 8. The constructor reads
        // those two slots as nested bindings. The 14 is the slot count and matches mapBindings
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"home_rewards_layout"},
            new int[] {7},
            new int[] {R.layout.home_rewards_layout});
        sIncludes.setIncludes(3, 
            new String[] {"home_punchcards_layout"},
            new int[] {8},
            new int[] {R.layout.home_punchcards_layout});
        sViewsWithIds = new SparseIntArray();
        // Plain id lookups take slots 9 to 13; these views are exposed as fields, but no value is
        // bound to them here.
        sViewsWithIds.put(R.id.topImageView, 9);
        sViewsWithIds.put(R.id.pointsLayout, 10);
        sViewsWithIds.put(R.id.pointsProgressSpinner, 11);
        sViewsWithIds.put(R.id.barCodeCardLayout, 12);
        sViewsWithIds.put(R.id.showBarcodeButton, 13);
    }

    @NonNull
    public final CardView barCodeCardLayout;
    @NonNull
    public final RelativeLayout barcodeLayout;
    @NonNull
    public final Button generateCardButton;
    @NonNull
    public final Button loginCreateAccountButton;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Nested binding for the punch-card include; executeBindings passes it this binding's model.
     */
    @Nullable
    private final HomePunchcardsLayoutBinding mboundView3;
    /**
     * Nested binding for the rewards include, which sits in slot 7 under the slot-2 container.
     */
    @Nullable
    private final HomeRewardsLayoutBinding mboundView21;
    @NonNull
    public final CardView pointsLayout;
    @NonNull
    public final ImageView pointsProgressSpinner;
    @NonNull
    public final CardView punchCardsCardLayout;
    @NonNull
    public final Button showBarcodeButton;
    @NonNull
    public final TopCropImageView topImageView;
    @Nullable
    private HomeViewModel mViewModel;
    /**
     * Bits 0x1 to 0x10 track the model and its four properties, and 0x20 marks a full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 6 hold tagged views, 7 and 8 the nested bindings, and 9 to 13 the id lookups.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barCodeCardLayout = (CardView) bindings[12];
        this.barcodeLayout = (RelativeLayout) bindings[4];
        this.barcodeLayout.setTag(null);
        this.generateCardButton = (Button) bindings[6];
        this.generateCardButton.setTag(null);
        this.loginCreateAccountButton = (Button) bindings[5];
        this.loginCreateAccountButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (HomeRewardsLayoutBinding) bindings[7];
        // Registers the nested binding as contained in this one, so the two are tied together
        // during rebinds.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (HomePunchcardsLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        this.pointsLayout = (CardView) bindings[10];
        this.pointsProgressSpinner = (ImageView) bindings[11];
        this.punchCardsCardLayout = (CardView) bindings[3];
        this.punchCardsCardLayout.setTag(null);
        this.showBarcodeButton = (Button) bindings[13];
        this.topImageView = (TopCropImageView) bindings[9];
        setRootTag(root);
        // Must run after mboundView21 and mboundView3 are assigned, because invalidateAll calls
        // into both of them; run any earlier, it would throw NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes every mask in executeBindings (0x23, 0x29, 0x31, 0x25 and 0x21), so the
            // next pass refreshes all four views and sends the model to both nested bindings
            // again.
            mDirtyFlags = 0x20L;
        }
        mboundView21.invalidateAll();
        // The nested bindings are invalidated too, so their own views refresh on the next pass
        // instead of keeping old values.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either nested binding counts as pending here, even when this
        // binding's own bits are all clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a HomeViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Moves change listening to the new model under local id 0. With a null model, the next
        // pass skips every read, so the views are set to GONE and the points text to null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 on its own passes every mask, so a new model refreshes all four views and
            // both nested bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner, so anything lifecycle-aware they observe follows
        // this screen's lifecycle.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model registered in setViewModel, is observed; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, so only the views that depend on it rebind.
        // BR.numPoints sets 0x2, BR.showBarcode 0x4, BR.showCreateAccountButton 0x8 and
        // BR.showGenerateCardButton 0x10. For example, a numPoints change passes only the 0x23
        // test and refreshes just the points text. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    // A whole-object notice sets the same bit as a new model, so it refreshes
                    // every view and both nested bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.numPoints) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showBarcode) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showCreateAccountButton) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showGenerateCardButton) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notice that arrives while the views update
        // sets new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null the reads below are skipped, so the booleans stay false, each
        // ternary yields View.GONE and the points text stays null.
        int viewModelShowBarcodeViewVISIBLEViewGONE = 0;
        String viewModelNumPoints = null;
        int viewModelShowGenerateCardButtonViewVISIBLEViewGONE = 0;
        int viewModelShowCreateAccountButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowGenerateCardButton = false;
        boolean viewModelShowCreateAccountButton = false;
        boolean viewModelShowBarcode = false;
        HomeViewModel viewModel = mViewModel;

        // 0x3f covers all six bits; when none of them is set, only the nested bindings run.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 combines the points, model and invalidation bits. For example, the 0x8 bit left
            // by a showCreateAccountButton notice fails this test, so the points are not read.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.numPoints
                    viewModelNumPoints = viewModel.getNumPoints();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCreateAccountButton
                        viewModelShowCreateAccountButton = viewModel.isShowCreateAccountButton();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelShowCreateAccountButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.showCreateAccountButton ? View.VISIBLE : View.GONE
                    viewModelShowCreateAccountButtonViewVISIBLEViewGONE = ((viewModelShowCreateAccountButton) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showGenerateCardButton
                        viewModelShowGenerateCardButton = viewModel.isShowGenerateCardButton();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowGenerateCardButton) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showGenerateCardButton ? View.VISIBLE : View.GONE
                    viewModelShowGenerateCardButtonViewVISIBLEViewGONE = ((viewModelShowGenerateCardButton) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBarcode
                        viewModelShowBarcode = viewModel.isShowBarcode();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelShowBarcode) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.showBarcode ? View.VISIBLE : View.GONE
                    viewModelShowBarcodeViewVISIBLEViewGONE = ((viewModelShowBarcode) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view update uses the same mask as the block that computed its value, so no value is
        // applied unless it was read in this pass.
        if ((dirtyFlags & 0x25L) != 0) {

            this.barcodeLayout.setVisibility(viewModelShowBarcodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.generateCardButton.setVisibility(viewModelShowGenerateCardButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.loginCreateAccountButton.setVisibility(viewModelShowCreateAccountButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The points text goes through TextUtil.setHtmlTextPoints rather than setText, and
            // that call receives null when there is no model.
            TextUtil.setHtmlTextPoints(this.mboundView1, viewModelNumPoints);
        }
        // 0x21 means a new model, a whole-object notice or a full invalidation. A property notice
        // on its own does not send the model to the nested bindings again.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView21.setViewModel(viewModel);
            this.mboundView3.setViewModel(viewModel);
        }
        // Runs on every pass, whatever bits are set here, so the nested bindings' own pending
        // changes are applied together with this binding's.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView3);
    }
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeLayoutBinding>inflate(inflater, R.layout.home_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then checks the
        // root tag in bind.
        return bind(inflater.inflate(R.layout.home_layout, null, false), bindingComponent);
    }
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the home_layout root carries this tag. Any other view fails with a RuntimeException
        // that shows the tag it found.
        if (!"layout/home_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.numPoints
        flag 2 (0x4L): viewModel.showBarcode
        flag 3 (0x8L): viewModel.showCreateAccountButton
        flag 4 (0x10L): viewModel.showGenerateCardButton
        flag 5 (0x20L): null
    flag mapping end*/
}
