/*
 * Binds the settings_rewards_layout view tree to a RewardsCardInfoViewModel. From the view model's
 * observable properties it shows or hides the card, barcode and button views and fills in the card
 * text. The static inflate and bind methods build the binding; its constructor looks up every view
 * in one pass and then schedules a full rebind. Property changes reach onFieldChange, which only
 * sets bits in mDirtyFlags. executeBindings later takes and clears those bits under the object
 * lock, reads only the properties behind set bits, and pushes the results to the views, while text
 * typed into the card number field flows back through an inverse listener.
 */
package com.brasalor.LanvoTo4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvoto.roforewards.model.singleton.UserSingleton;
import com.lanvoto.roforewards.viewmodel.settings.rewards.RewardsCardInfoViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class SettingsRewardsLayoutBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to fixed slots 14 to 22 of
     * the bindings array. Slots 0 to 13 hold views that mapBindings finds through their binding
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 14);
        sViewsWithIds.put(R.id.cardLayout, 15);
        sViewsWithIds.put(R.id.cardTopLayout, 16);
        sViewsWithIds.put(R.id.logoImage, 17);
        sViewsWithIds.put(R.id.barcodeLayout, 18);
        sViewsWithIds.put(R.id.rewardsBarcodeImage, 19);
        sViewsWithIds.put(R.id.rewardsBarcodeProgress, 20);
        sViewsWithIds.put(R.id.rewardsNumberLayout, 21);
        sViewsWithIds.put(R.id.infoButton, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageButton adddToWalletButton;
    /**
     * Public views can be reached by callers such as the activity; views without ids or listeners
     * that only show view model data are kept private as mboundView fields.
     */
    @NonNull
    public final android.widget.RelativeLayout barcodeLayout;
    @NonNull
    public final android.widget.FrameLayout cardLayout;
    @NonNull
    public final android.widget.TextView cardNumberErrorText;
    @NonNull
    public final android.widget.RelativeLayout cardTopLayout;
    @NonNull
    public final android.widget.Button generateDigitalCardButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar genericToolbar;
    @NonNull
    public final android.widget.ImageView infoButton;
    @NonNull
    public final android.widget.ImageView logoImage;
    /**
     * Slot 0, the root of the inflated tree.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Visibility follows the opposite of showingCardWithBarcode, so this view is shown exactly
     * when mboundView2 is not.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the physical note text set on a full rebind; its visibility follows
     * physicalNoteShowing.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Text comes from cardState through CustomBindingUtil.setCardStateText, while mboundView4
     * shows cardNumber directly.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visibility follows cardTextFieldShowing and hides or shows the card number entry area.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * Visibility follows registerPhysicalCardShowing, but the enabled state follows
     * submitButtonEnabled.
     */
    @NonNull
    public final android.widget.Button registerPhysicalButton;
    @NonNull
    public final android.widget.Button reportButton;
    @NonNull
    public final android.widget.ImageView rewardsBarcodeImage;
    @NonNull
    public final android.widget.ProgressBar rewardsBarcodeProgress;
    /**
     * Two-way: executeBindings writes rewardsCardNumberEntry into this field, and
     * rewardsCardNumberFieldandroidTextAttrChanged writes edits back.
     */
    @NonNull
    public final android.widget.EditText rewardsCardNumberField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rewardsNumberLayout;
    /**
     * The label switches between two string resources depending on rofoPayEnabled.
     */
    @NonNull
    public final android.widget.Button rofoPaySettingsButton;
    // variables
    @Nullable
    private RewardsCardInfoViewModel mViewModel;
    // Pushes text typed into the card number field back to viewModel.rewardsCardNumberEntry
    private InverseBindingListener rewardsCardNumberFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the field's text changes, once the text watcher has been attached on a full
        // rebind.
        @Override
        public void onChange() {
            // Reads the field's current content as a String, the type the view model setter takes.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rewardsCardNumberField);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            RewardsCardInfoViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the edit is not stored anywhere but in the field itself.
            if (viewModelJavaLangObjectNull) {
                // If this setter notifies BR.rewardsCardNumberEntry, onChangeViewModel marks
                // 0x2c0, and the entry, the validation error and the submit state are all read
                // again on the next pass.
                viewModel.setRewardsCardNumberEntry(((String) (callbackArg_0)));
            }
        }
    };

    /**
     * One bit per reason to rebind: 0x1 means the view model was replaced or reported all changes,
     * 0x2 to 0x4000 mean single properties, and 0x20000 means a full rebind. It starts as -1 (all
     * bits) until the constructor's invalidateAll narrows it to 0x20000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Called only from bind, after the root tag has been checked.
     */
    public SettingsRewardsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; local field 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Fills 23 slots, index 0 to 22: tagged views at their tag index and id-only views at the
        // slots from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.adddToWalletButton = (ImageButton) bindings[13];
        // mapBindings finds views that carry expressions by their tag, so each tag is cleared once
        // its view is found; views found by id are left as they are.
        this.adddToWalletButton.setTag(null);
        this.barcodeLayout = (RelativeLayout) bindings[18];
        this.cardLayout = (FrameLayout) bindings[15];
        this.cardNumberErrorText = (TextView) bindings[8];
        this.cardNumberErrorText.setTag(null);
        this.cardTopLayout = (RelativeLayout) bindings[16];
        this.generateDigitalCardButton = (Button) bindings[10];
        this.generateDigitalCardButton.setTag(null);
        this.genericToolbar = (Toolbar) bindings[14];
        this.infoButton = (ImageView) bindings[22];
        this.logoImage = (ImageView) bindings[17];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.registerPhysicalButton = (Button) bindings[9];
        this.registerPhysicalButton.setTag(null);
        this.reportButton = (Button) bindings[5];
        this.reportButton.setTag(null);
        this.rewardsBarcodeImage = (ImageView) bindings[19];
        this.rewardsBarcodeProgress = (ProgressBar) bindings[20];
        this.rewardsCardNumberField = (EditText) bindings[7];
        this.rewardsCardNumberField.setTag(null);
        this.rewardsNumberLayout = (TextInputLayout) bindings[21];
        this.rofoPaySettingsButton = (Button) bindings[12];
        this.rofoPaySettingsButton.setTag(null);
        // Ties this binding to the root view so the binding can be looked up again from that view.
        setRootTag(root);
        // Requests the first pass, which writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is in every mask in executeBindings, so this forces every view to
                // update. It is also the only bit that triggers the one-time setup of the note
                // text and the text watcher.
                mDirtyFlags = 0x20000L;
        }
        // Called outside the lock; the rebind itself runs later through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single property bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((RewardsCardInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RewardsCardInfoViewModel ViewModel) {
        // Moves the property listener from the old view model to the new one under local field id
        // 0; a null argument just removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every per-property mask, so a new or null view model causes every property
            // to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public RewardsCardInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RewardsCardInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RewardsCardInfoViewModel ViewModel, int fieldId) {
        // BR._all means the view model reported all properties changed, handled the same way as a
        // new view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showingCardWithBarcode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cardState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.cardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.reportButtonShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cardTextFieldShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rewardsCardNumberEntry) {
            synchronized(this) {
                    // 0x2c0 is 0x40 | 0x80 | 0x200. One entry change sets the bits for the entry
                    // text, the validation error and submitButtonEnabled, so all three are reread
                    // together.
                    mDirtyFlags |= 0x2c0L;
            }
            return true;
        }
        else if (fieldId == BR.cardValidationError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.registerPhysicalCardShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.submitButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.generateDigitalCardButtonShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.physicalNoteShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.rofoPaySettingsButtonShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.rofoPayEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.addCardToWalletButtonShowing) {
            // The three wallet-related properties share 0x4000, so a change to any one of them
            // recomputes the add-to-wallet button visibility from isAddCardToWalletButtonShowing.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.googlePayReady) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.googlePayAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown property ids return false, and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock: a change flagged while this pass runs sets a
            // fresh bit in mDirtyFlags and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used only when the matching mask is not set, and then the view that
        // uses them is not written. With a null view model, every boolean reads as false and every
        // object stays null.
        int reportButtonVisibility = 0;
        int addCardToWalletButtonVisibility = 0;
        int cardTextFieldVisibility = 0;
        int generateDigitalCardButtonVisibility = 0;
        int physicalNoteVisibility = 0;
        int cardWithBarcodeVisibility = 0;
        int cardWithoutBarcodeVisibility = 0;
        int registerPhysicalCardVisibility = 0;
        int rofoPaySettingsButtonVisibility = 0;
        RewardsCardInfoViewModel.CardValidationError viewModelCardValidationError = null;
        UserSingleton.CardState viewModelCardState = null;
        String viewModelRewardsCardNumberEntry = null;
        String viewModelCardNumber = null;
        String rofoPaySettingsButtonText = null;
        boolean viewModelSubmitButtonEnabled = false;

        // Read once into a local so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        RewardsCardInfoViewModel viewModel = mViewModel;
        // 0x3ffff covers bits 0 to 17, every bit that onChangeViewModel or invalidateAll can set.
        // With none set, no property is read.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Example: reportButtonShowing sets 0x10, and 0x10 & 0x20011 is not zero. If the
            // property is true, the report button becomes VISIBLE; if false or there is no view
            // model, it becomes GONE.
            if ((dirtyFlags & 0x20011L) != 0) {
                boolean viewModelReportButtonShowing = false;
                if (viewModel != null) {
                    // read viewModel.reportButtonShowing
                    viewModelReportButtonShowing = viewModel.isReportButtonShowing();
                }
                if (viewModelReportButtonShowing) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                reportButtonVisibility = viewModelReportButtonShowing ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x30001L) != 0 && viewModel != null) {
                // read viewModel.googlePayReady
                viewModel.getGooglePayReady();
            }

            if ((dirtyFlags & 0x24001L) != 0) {
                boolean viewModelAddCardToWalletButtonShowing = false;
                if (viewModel != null) {
                    // read viewModel.addCardToWalletButtonShowing
                    viewModelAddCardToWalletButtonShowing = viewModel.isAddCardToWalletButtonShowing();
                }
                if (viewModelAddCardToWalletButtonShowing) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                addCardToWalletButtonVisibility = viewModelAddCardToWalletButtonShowing ? View.VISIBLE : View.GONE;
            }

            // Fetched only here and handed whole to setCardValidationError below, which decides
            // what the error text view shows.
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                // read viewModel.cardValidationError
                viewModelCardValidationError = viewModel.getCardValidationError();
            }

            if ((dirtyFlags & 0x20021L) != 0) {
                boolean viewModelCardTextFieldShowing = false;
                if (viewModel != null) {
                    // read viewModel.cardTextFieldShowing
                    viewModelCardTextFieldShowing = viewModel.isCardTextFieldShowing();
                }
                if (viewModelCardTextFieldShowing) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                cardTextFieldVisibility = viewModelCardTextFieldShowing ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x20401L) != 0) {
                boolean viewModelGenerateDigitalCardButtonShowing = false;
                if (viewModel != null) {
                    // read viewModel.generateDigitalCardButtonShowing
                    viewModelGenerateDigitalCardButtonShowing = viewModel.isGenerateDigitalCardButtonShowing();
                }
                if (viewModelGenerateDigitalCardButtonShowing) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                generateDigitalCardButtonVisibility = viewModelGenerateDigitalCardButtonShowing ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x28001L) != 0 && viewModel != null) {
                // read viewModel.googlePayAvailable
                viewModel.getGooglePayAvailable();
            }

            // The entry string read here is written into the field below; it is null when no view
            // model is bound.
            if ((dirtyFlags & 0x20041L) != 0 && viewModel != null) {
                // read viewModel.rewardsCardNumberEntry
                viewModelRewardsCardNumberEntry = viewModel.getRewardsCardNumberEntry();
            }

            if ((dirtyFlags & 0x20009L) != 0 && viewModel != null) {
                // read viewModel.cardNumber
                viewModelCardNumber = viewModel.getCardNumber();
            }

            // Goes to registerPhysicalButton.setEnabled below, not to a separate submit button.
            if ((dirtyFlags & 0x20201L) != 0 && viewModel != null) {
                // read viewModel.submitButtonEnabled
                viewModelSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
            }

            if ((dirtyFlags & 0x20801L) != 0) {
                boolean viewModelPhysicalNoteShowing = false;
                if (viewModel != null) {
                    // read viewModel.physicalNoteShowing
                    viewModelPhysicalNoteShowing = viewModel.isPhysicalNoteShowing();
                }
                if (viewModelPhysicalNoteShowing) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                physicalNoteVisibility = viewModelPhysicalNoteShowing ? View.VISIBLE : View.GONE;
            }

            // 0x2 marks showingCardWithBarcode, and both card containers depend on it, so they are
            // always updated together.
            if ((dirtyFlags & 0x20003L) != 0) {
                boolean viewModelShowingCardWithBarcode = false;
                if (viewModel != null) {
                    // read viewModel.showingCardWithBarcode
                    viewModelShowingCardWithBarcode = viewModel.isShowingCardWithBarcode();
                }
                if (viewModelShowingCardWithBarcode) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                }
                // read viewModel.showingCardWithBarcode ? View.VISIBLE : View.INVISIBLE
                cardWithBarcodeVisibility = viewModelShowingCardWithBarcode ? View.VISIBLE : View.INVISIBLE;
                // read viewModel.showingCardWithBarcode ? View.GONE : View.VISIBLE
                cardWithoutBarcodeVisibility = viewModelShowingCardWithBarcode ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x22001L) != 0) {
                boolean viewModelRofoPayEnabled = false;
                if (viewModel != null) {
                    // read viewModel.rofoPayEnabled
                    viewModelRofoPayEnabled = viewModel.isRofoPayEnabled();
                }
                if (viewModelRofoPayEnabled) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read rofoPaySettingsButton.getResources().getString(viewModel.rofoPayEnabled ? R.string.settings_rewards_rofo_pay_settings : R.string.settings_rewards_rofo_pay_add)
                rofoPaySettingsButtonText = ((viewModelRofoPayEnabled) ? (rofoPaySettingsButton.getResources().getString(R.string.settings_rewards_rofo_pay_settings)) : (rofoPaySettingsButton.getResources().getString(R.string.settings_rewards_rofo_pay_add)));
            }

            if ((dirtyFlags & 0x20101L) != 0) {
                boolean viewModelRegisterPhysicalCardShowing = false;
                if (viewModel != null) {
                    // read viewModel.registerPhysicalCardShowing
                    viewModelRegisterPhysicalCardShowing = viewModel.isRegisterPhysicalCardShowing();
                }
                if (viewModelRegisterPhysicalCardShowing) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                registerPhysicalCardVisibility = viewModelRegisterPhysicalCardShowing ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x21001L) != 0) {
                boolean viewModelRofoPaySettingsButtonShowing = false;
                if (viewModel != null) {
                    // read viewModel.rofoPaySettingsButtonShowing
                    viewModelRofoPaySettingsButtonShowing = viewModel.isRofoPaySettingsButtonShowing();
                }
                if (viewModelRofoPaySettingsButtonShowing) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                rofoPaySettingsButtonVisibility = viewModelRofoPaySettingsButtonShowing ? View.VISIBLE : View.GONE;
            }

            // Null when no view model is bound; setCardStateText below receives it either way.
            if ((dirtyFlags & 0x20005L) != 0 && viewModel != null) {
                // read viewModel.getCardState()
                viewModelCardState = viewModel.getCardState();
            }
        }
        // The second phase writes views using the same masks as the reads above, so a view is
        // touched only in a pass that computed its value.
        if ((dirtyFlags & 0x24001L) != 0) {
            this.adddToWalletButton.setVisibility(addCardToWalletButtonVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            // A custom adapter on RewardsCardInfoActivity.CustomBindingUtil maps the error value,
            // possibly null, onto the error text view.
            com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity.CustomBindingUtil.setCardValidationError(this.cardNumberErrorText, viewModelCardValidationError);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.generateDigitalCardButton.setVisibility(generateDigitalCardButtonVisibility);
        }
        // Both containers are written in the same pass, so they never disagree about which card is
        // shown.
        if ((dirtyFlags & 0x20003L) != 0) {
            this.mboundView1.setVisibility(cardWithoutBarcodeVisibility);
            this.mboundView2.setVisibility(cardWithBarcodeVisibility);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.mboundView11.setVisibility(physicalNoteVisibility);
        }
        // Runs only on a full rebind, because neither step depends on a view model property.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Html.fromHtml turns markup in the physical note string into styled text before it is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, android.text.Html.fromHtml(mboundView11.getResources().getString(R.string.settings_rewards_physical_note)));
            // Only the after-change hook is left null; the inverse listener is passed as the
            // change listener, so every edit reaches onChange above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rewardsCardNumberField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rewardsCardNumberFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            com.lanvoto.roforewards.ui.settings.rewards.RewardsCardInfoActivity.CustomBindingUtil.setCardStateText(this.mboundView3, viewModelCardState);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCardNumber);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.mboundView6.setVisibility(cardTextFieldVisibility);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.registerPhysicalButton.setVisibility(registerPhysicalCardVisibility);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // The same button is gated by two properties: visibility by
            // registerPhysicalCardShowing and enabled state by submitButtonEnabled.
            this.registerPhysicalButton.setEnabled(viewModelSubmitButtonEnabled);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.reportButton.setVisibility(reportButtonVisibility);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            // Copies the view model's entry into the field; with no view model the field receives
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardsCardNumberField, viewModelRewardsCardNumberEntry);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            this.rofoPaySettingsButton.setVisibility(rofoPaySettingsButtonVisibility);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // The label chosen in the read phase is applied only when rofoPayEnabled, the view
            // model or a full rebind marked it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rofoPaySettingsButton, rofoPaySettingsButtonText);
        }
    }

    @NonNull
    public static SettingsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default DataBindingComponent for any custom adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the layout under root, attaches it only if attachToRoot
        // is true, and returns this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.settings_rewards_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.settings_rewards_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsRewardsLayoutBinding bind(@NonNull View view) {
        // Binds an existing view tree that was inflated from settings_rewards_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsRewardsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/settings_rewards_layout_0. Any other
        // view, including one with no tag, fails with a RuntimeException instead of being bound
        // with wrong slots.
        if (!"layout/settings_rewards_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsRewardsLayoutBinding(bindingComponent, view);
    }
}
