/*
 * Binds the create-account screen's views to a CreateAccountViewModel in both directions. The
 * constructor looks up every view once. After that, property-change notifications from the view
 * model set bits in the shared mDirtyFlags word, and a requested rebind runs executeBindings. That
 * method copies and clears those bits under the instance lock, then pushes only the affected
 * getter values into the views. The reverse direction runs through the InverseBindingListener
 * fields: the first full rebind installs them on the text fields and checkboxes, and each edit is
 * then written back through a setter. Until setViewModel or setVariable supplies a model, those
 * listeners drop edits and executeBindings fills the views with null text, false checks and the
 * matching hidden or disabled states.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.viewmodel.createaccount.CreateAccountViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

/**
 * Instances come from the static inflate and bind methods below, each tied to one root view. The
 * view references are fixed after construction, while mViewModel and the dirty bits change over
 * the binding's life.
 */
public class CreateAccountLayoutBinding extends ViewDataBinding  {

    /**
     * With no included layouts listed, mapBindings resolves every view from this layout's own
     * hierarchy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 16 and 17 in the 18-entry
        // array the constructor fills. Slots 0 to 15 hold the views that the constructor clears
        // tags on and that executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 16);
        sViewsWithIds.put(R.id.infoButton, 17);
    }
    // views
    @NonNull
    public final EditText dobField;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    public final ImageView infoButton;
    /**
     * Root container at slot 0. It is only referenced so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Email text at slot 1, two-way bound to getEmail and setEmail.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * Label made INVISIBLE while isPasswordMatching is true and VISIBLE while it is false, so it
     * shows only for a mismatch.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Checkbox two-way bound to hasRewardsCard; the same value decides whether mboundView13 is
     * shown.
     */
    @NonNull
    private final AppCompatCheckBox mboundView12;
    /**
     * Container shown only while getHasRewardsCard returns true and GONE otherwise, so it takes no
     * layout space when hidden.
     */
    @NonNull
    private final RelativeLayout mboundView13;
    /**
     * First-name text at slot 2, two-way bound to getFirstName and setFirstName.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Last-name text at slot 3, two-way bound to getLastName and setLastName.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * Only this view's text color is bound: rosso_corsa while the password length warning applies
     * and davy_grey otherwise.
     */
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final EditText passwordConfirmField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final EditText phoneField;
    @NonNull
    public final EditText rewardsCardNumberField;
    /**
     * Enabled state mirrors isSubmitButtonEnabled; with no view model it stays disabled because
     * the local default is false.
     */
    @NonNull
    public final Button submitButton;
    /**
     * Two separate bindings share this view: visibility follows isTobaccoCheckboxShowing, and the
     * checked state is two-way with showTobaccoRewards.
     */
    @NonNull
    public final AppCompatCheckBox tobaccoCheckBox;
    @NonNull
    public final EditText zipField;
    // variables
    @Nullable
    private CreateAccountViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener dobFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change of dobField once its watcher is installed, and passes the
        // whole current text to setDobString. If no view model is set, the edit is dropped and not
        // replayed when one arrives later.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDobString()
            //         is viewModel.setDobString((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dobField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // If the setter notifies BR.dobString, onChangeViewModel sets bit 0x20 and the
                // next executeBindings writes the value back into dobField.
                viewModel.setDobString(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern for the email view at slot 1: the current text goes to setEmail, and
     * nothing happens while mViewModel is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.setEmail((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Checkbox variant: it reads isChecked instead of text, so the model gets a boolean. It runs
     * through the listener that CompoundButtonBindingAdapter.setListeners attaches in
     * executeBindings.
     */
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getHasRewardsCard()
            //         is viewModel.setHasRewardsCard((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView12.isChecked();
            // localize variables for thread safety
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setHasRewardsCard(callbackArg_0);
            }
        }
    };
    /**
     * First-name write-back: the text of the view at slot 2 goes to setFirstName when a view model
     * is present.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFirstName()
            //         is viewModel.setFirstName((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFirstName(callbackArg_0);
            }
        }
    };
    /**
     * Last-name write-back: the text of the view at slot 3 goes to setLastName when a view model
     * is present.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLastName()
            //         is viewModel.setLastName((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setLastName(callbackArg_0);
            }
        }
    };
    /**
     * Confirm-password write-back. A notification of BR.passwordConfirm from the model sets bit
     * 0x800, which refreshes this field on the next pass.
     */
    private InverseBindingListener passwordConfirmFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPasswordConfirm()
            //         is viewModel.setPasswordConfirm((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordConfirmField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPasswordConfirm(callbackArg_0);
            }
        }
    };
    /**
     * Password write-back. Whether the length warning or the match label change afterwards depends
     * on the model notifying passwordShouldShowLengthWarning or passwordMatching.
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            //         is viewModel.setPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Phone write-back through setPhone; the raw text is passed on without any change here.
     */
    private InverseBindingListener phoneFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone()
            //         is viewModel.setPhone((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Rewards card number write-back. The field sits inside mboundView13, but edits reach the
     * model whether or not the container is visible.
     */
    private InverseBindingListener rewardsCardNumberFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getRewardsCardNumber()
            //         is viewModel.setRewardsCardNumber((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rewardsCardNumberField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRewardsCardNumber(callbackArg_0);
            }
        }
    };
    /**
     * Tobacco checkbox write-back: the checked state goes to setShowTobaccoRewards. Its visibility
     * is bound separately and is never written back.
     */
    private InverseBindingListener tobaccoCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getShowTobaccoRewards()
            //         is viewModel.setShowTobaccoRewards((boolean) callbackArg_0)
            boolean callbackArg_0 = tobaccoCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setShowTobaccoRewards(callbackArg_0);
            }
        }
    };
    /**
     * ZIP write-back through setZip, dropped while mViewModel is null like every other listener
     * here.
     */
    private InverseBindingListener zipFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getZip()
            //         is viewModel.setZip((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setZip(callbackArg_0);
            }
        }
    };

    /**
     * Builds the binding over an already inflated root; the public inflate and bind methods are
     * the normal way to reach it.
     */
    public CreateAccountLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot. setViewModel fills it through updateRegistration(0,
        // ...), and onFieldChange routes its events by that slot number.
        super(bindingComponent, root, 1);
        // Walks the hierarchy once and returns 18 views indexed as the assignments below expect. A
        // cast fails if the layout puts a different view type at a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dobField = (EditText) bindings[5];
        // Clearing the tag after lookup removes the marker used to find this view, so the tag is
        // free again.
        this.dobField.setTag(null);
        this.genericToolbar = (Toolbar) bindings[16];
        this.infoButton = (ImageView) bindings[17];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatCheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordConfirmField = (EditText) bindings[10];
        this.passwordConfirmField.setTag(null);
        this.passwordField = (EditText) bindings[8];
        this.passwordField.setTag(null);
        this.phoneField = (EditText) bindings[4];
        this.phoneField.setTag(null);
        this.rewardsCardNumberField = (EditText) bindings[14];
        this.rewardsCardNumberField.setTag(null);
        this.submitButton = (Button) bindings[15];
        this.submitButton.setTag(null);
        this.tobaccoCheckBox = (AppCompatCheckBox) bindings[6];
        this.tobaccoCheckBox.setTag(null);
        this.zipField = (EditText) bindings[7];
        this.zipField.setTag(null);
        // Associates this binding with the root view so the data binding library can later find it
        // from the view.
        setRootTag(root);
        // Leaves only bit 16 set, so the first executeBindings fills every view and installs every
        // listener even though no view model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so pending bits are replaced. Nothing is missed,
                // because bit 16 appears in every mask executeBindings tests.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value that the constructor's
            // invalidateAll replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id that setViewModel also notifies. Any other id is refused
        // by returning false, and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CreateAccountViewModel ViewModel) {
        // Moves the slot-0 property-change listener from any previous model to the new one, or
        // removes it for null, so only the current model's notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        // Stored after registration; the inverse listeners read this field on every edit, so they
        // switch to the new model at once.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 sits in all fifteen read masks, so a new model makes executeBindings call
            // every getter and refresh every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CreateAccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The base class calls this when a registered observable reports a change. A true result makes
     * it request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration this class makes, so any other slot returns false.
            case 0 :
                return onChangeViewModel((CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property-change field id to one dirty bit, per the flag mapping at the end of the
     * class. BR._all means the whole object changed. Unknown ids return false and trigger no
     * rebind.
     */
    private boolean onChangeViewModel(CreateAccountViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 alone refreshes everything: every read mask in executeBindings
                    // includes it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // email
        else if (fieldId == BR.email) {
            synchronized(this) {
                    // Example: a BR.email change sets only 0x2. Of the masks in executeBindings
                    // only 0x10003 then matches, so only the email view is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // firstName
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // lastName
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == BR.phone) {
            synchronized(this) {
                    // Phone changes set 0x10, which matches the 0x10011 mask used for both reading
                    // getPhone and writing phoneField.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // dobString
        else if (fieldId == BR.dobString) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // tobaccoCheckboxShowing
        else if (fieldId == BR.tobaccoCheckboxShowing) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showTobaccoRewards
        else if (fieldId == BR.showTobaccoRewards) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // zip
        else if (fieldId == BR.zip) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // password
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // passwordShouldShowLengthWarning
        else if (fieldId == BR.passwordShouldShowLengthWarning) {
            synchronized(this) {
                    // Length warning changes set 0x400, which recomputes only mboundView9's color
                    // through mask 0x10401.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // passwordConfirm
        else if (fieldId == BR.passwordConfirm) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // passwordMatching
        else if (fieldId == BR.passwordMatching) {
            synchronized(this) {
                    // passwordMatching changes set 0x1000, which matches mask 0x11001 and updates
                    // only mboundView11's visibility.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // hasRewardsCard
        else if (fieldId == BR.hasRewardsCard) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // rewardsCardNumber
        else if (fieldId == BR.rewardsCardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // submitButtonEnabled
        else if (fieldId == BR.submitButtonEnabled) {
            synchronized(this) {
                    // submitButtonEnabled changes set 0x8000, matching only mask 0x18001 for the
                    // submit button.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a requested rebind executes. The dirty bits choose which getters run and which
     * views are touched, so an unchanged property costs no getter call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step. Bits set by a setter, listener or notification
        // while this method runs land in the fresh mDirtyFlags and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when mViewModel is null. The views then get null text,
        // unchecked boxes, a GONE tobacco box and rewards container, a VISIBLE mismatch label, a
        // disabled submit button and the davy_grey color.
        String viewModelDobString = null;
        String viewModelZip = null;
        String viewModelEmail = null;
        String viewModelPhone = null;
        boolean viewModelTobaccoCheckboxShowing = false;
        int viewModelTobaccoCheckboxShowingViewVISIBLEViewGONE = 0;
        String viewModelRewardsCardNumber = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        boolean viewModelShowTobaccoRewards = false;
        boolean viewModelIsPasswordMatching = false;
        int viewModelIsPasswordMatchingViewINVISIBLEViewVISIBLE = 0;
        String viewModelPassword = null;
        boolean viewModelHasRewardsCard = false;
        int viewModelHasRewardsCardViewVISIBLEViewGONE = 0;
        boolean viewModelPasswordShouldShowLengthWarning = false;
        int viewModelPasswordShouldShowLengthWarningMboundView9AndroidColorRossoCorsaMboundView9AndroidColorDavyGrey = 0;
        boolean viewModelIsSubmitButtonEnabled = false;
        String viewModelPasswordConfirm = null;

        // Read from viewModel
        CreateAccountViewModel viewModel = mViewModel;
        // Read from viewModel.getDobString()
        // Read from viewModel.getZip()
        // Read from viewModel.getEmail()
        // Read from viewModel.getPhone()
        // Read from viewModel.isTobaccoCheckboxShowing()
        // Read from viewModel.getRewardsCardNumber()
        // Read from viewModel.getLastName()
        // Read from viewModel.getFirstName()
        // Read from viewModel.getShowTobaccoRewards()
        // Read from viewModel.isPasswordMatching()
        // Read from viewModel.isSubmitButtonEnabled()
        // Read from viewModel.getPassword()
        // Read from viewModel.getHasRewardsCard()
        // Read from viewModel.isPasswordShouldShowLengthWarning()
        // Read from viewModel.getPasswordConfirm()
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each read mask joins bit 16, bit 0 and the property's own bit. For dobString that is
            // 0x10000 | 0x1 | 0x20 = 0x10021, so a change to any other single property skips this
            // getter.
            if ((dirtyFlags & 0x10021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDobString()
                        viewModelDobString = viewModel.getDobString();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getZip()
                        viewModelZip = viewModel.getZip();
                    }
            }
            if ((dirtyFlags & 0x10003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
            }
            // The tobacco checkbox becomes GONE instead of INVISIBLE when not showing, so it gives
            // up its layout space.
            if ((dirtyFlags & 0x10041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTobaccoCheckboxShowing()
                        viewModelTobaccoCheckboxShowing = viewModel.isTobaccoCheckboxShowing();
                    }
                if((dirtyFlags & 0x10041L) != 0) {
                    if(viewModelTobaccoCheckboxShowing) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewModel.isTobaccoCheckboxShowing() ? View.VISIBLE : View.GONE
                    viewModelTobaccoCheckboxShowingViewVISIBLEViewGONE = ((viewModelTobaccoCheckboxShowing) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x14001 is bit 16, bit 0 and the rewardsCardNumber bit 0x4000.
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRewardsCardNumber()
                        viewModelRewardsCardNumber = viewModel.getRewardsCardNumber();
                    }
            }
            if ((dirtyFlags & 0x10009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLastName()
                        viewModelLastName = viewModel.getLastName();
                    }
            }
            if ((dirtyFlags & 0x10005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstName()
                        viewModelFirstName = viewModel.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowTobaccoRewards()
                        viewModelShowTobaccoRewards = viewModel.getShowTobaccoRewards();
                    }
            }
            // A true isPasswordMatching hides mboundView11 with INVISIBLE, which keeps its space,
            // so the form does not shift as the passwords start or stop matching.
            if ((dirtyFlags & 0x11001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordMatching()
                        viewModelIsPasswordMatching = viewModel.isPasswordMatching();
                    }
                if((dirtyFlags & 0x11001L) != 0) {
                    if(viewModelIsPasswordMatching) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isPasswordMatching() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsPasswordMatchingViewINVISIBLEViewVISIBLE = ((viewModelIsPasswordMatching) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Mask 0x18001 is bit 16, bit 0 and 0x8000, so submit availability is re-read only on
            // its own notification or a full refresh.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubmitButtonEnabled()
                        viewModelIsSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            // One read feeds two views: mboundView12's checked state and mboundView13's visibility
            // below.
            if ((dirtyFlags & 0x12001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasRewardsCard()
                        viewModelHasRewardsCard = viewModel.getHasRewardsCard();
                    }
                if((dirtyFlags & 0x12001L) != 0) {
                    if(viewModelHasRewardsCard) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.getHasRewardsCard() ? View.VISIBLE : View.GONE
                    viewModelHasRewardsCardViewVISIBLEViewGONE = ((viewModelHasRewardsCard) ? (View.VISIBLE) : (View.GONE));
            }
            // The color is resolved against mboundView9 with getColorFromResource, giving a color
            // int that setTextColor takes directly.
            if ((dirtyFlags & 0x10401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordShouldShowLengthWarning()
                        viewModelPasswordShouldShowLengthWarning = viewModel.isPasswordShouldShowLengthWarning();
                    }
                if((dirtyFlags & 0x10401L) != 0) {
                    if(viewModelPasswordShouldShowLengthWarning) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.isPasswordShouldShowLengthWarning() ? @color/rosso_corsa : @color/davy_grey
                    viewModelPasswordShouldShowLengthWarningMboundView9AndroidColorRossoCorsaMboundView9AndroidColorDavyGrey = ((viewModelPasswordShouldShowLengthWarning) ? (getColorFromResource(mboundView9, R.color.rosso_corsa)) : (getColorFromResource(mboundView9, R.color.davy_grey)));
            }
            // Mask 0x10801 covers passwordConfirm, which is read separately from password, so each
            // field refreshes on its own notification.
            if ((dirtyFlags & 0x10801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordConfirm()
                        viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view changes only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x10021L) != 0) {

            TextViewBindingAdapter.setText(this.dobField, viewModelDobString);
        }
        // Only bit 16 installs the watchers and checked listeners. They are attached on the first
        // pass after construction and after invalidateAll, never by setViewModel alone.
        if ((dirtyFlags & 0x10000L) != 0) {

            // Passing null for the before, on and after callbacks leaves the inverse listener as
            // the only callback that runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.dobField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dobFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            // A null OnCheckedChangeListener means only the inverse listener runs when
            // mboundView12 is toggled.
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, (CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordConfirmField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordConfirmFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rewardsCardNumberField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rewardsCardNumberFieldandroidTextAttrChanged);
            // Same checked-listener setup for tobaccoCheckBox, so toggling it reaches
            // setShowTobaccoRewards.
            CompoundButtonBindingAdapter.setListeners(this.tobaccoCheckBox, (CompoundButton.OnCheckedChangeListener)null, tobaccoCheckBoxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, zipFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10003L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmail);
        }
        // Example: with only 0x1000 set, 0x1000 & 0x11001 is non-zero, so mboundView11 gets the
        // visibility computed above and every other view is left alone.
        if ((dirtyFlags & 0x11001L) != 0) {

            this.mboundView11.setVisibility(viewModelIsPasswordMatchingViewINVISIBLEViewVISIBLE);
        }
        // A single mask drives both the rewards checkbox and its container, so they always change
        // together.
        if ((dirtyFlags & 0x12001L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelHasRewardsCard);
            this.mboundView13.setVisibility(viewModelHasRewardsCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstName);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelLastName);
        }
        // Applies the color chosen above; if bit 0x400 is not set, the label keeps its previous
        // color.
        if ((dirtyFlags & 0x10401L) != 0) {

            this.mboundView9.setTextColor(viewModelPasswordShouldShowLengthWarningMboundView9AndroidColorRossoCorsaMboundView9AndroidColorDavyGrey);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            TextViewBindingAdapter.setText(this.passwordConfirmField, viewModelPasswordConfirm);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelPassword);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            TextViewBindingAdapter.setText(this.phoneField, viewModelPhone);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            TextViewBindingAdapter.setText(this.rewardsCardNumberField, viewModelRewardsCardNumber);
        }
        // The button's enabled state changes only when 0x8000, bit 0 or bit 16 is set.
        if ((dirtyFlags & 0x18001L) != 0) {

            this.submitButton.setEnabled(viewModelIsSubmitButtonEnabled);
        }
        // Visibility and checked state of tobaccoCheckBox use different masks, 0x10041 and
        // 0x10081. Showing or hiding it leaves its checked state untouched.
        if ((dirtyFlags & 0x10041L) != 0) {

            this.tobaccoCheckBox.setVisibility(viewModelTobaccoCheckboxShowingViewVISIBLEViewGONE);
        }
        // Checked state from getShowTobaccoRewards; a model notification with the same value leads
        // to a repeated setChecked call here.
        if ((dirtyFlags & 0x10081L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.tobaccoCheckBox, viewModelShowTobaccoRewards);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            TextViewBindingAdapter.setText(this.zipField, viewModelZip);
        }
    }
    /**
     * Uses the default DataBindingComponent and passes the parent and attach choice through.
     */
    @NonNull
    public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates create_account_layout under the given parent and returns
     * the binding built for its root.
     */
    @NonNull
    public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CreateAccountLayoutBinding>inflate(inflater, R.layout.create_account_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Variant with no parent and the default component.
     */
    @NonNull
    public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
     * check below applies.
     */
    @NonNull
    public static CreateAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.create_account_layout, null, false), bindingComponent);
    }
    /**
     * Binds an existing view with the default DataBindingComponent.
     */
    @NonNull
    public static CreateAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateAccountLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag it found for any view that is not the root of
        // create_account_layout, so a wrong view fails before any cast in the constructor.
        if (!"layout/create_account_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateAccountLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.firstName
        flag 3 (0x8L): viewModel.lastName
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.dobString
        flag 6 (0x40L): viewModel.tobaccoCheckboxShowing
        flag 7 (0x80L): viewModel.showTobaccoRewards
        flag 8 (0x100L): viewModel.zip
        flag 9 (0x200L): viewModel.password
        flag 10 (0x400L): viewModel.passwordShouldShowLengthWarning
        flag 11 (0x800L): viewModel.passwordConfirm
        flag 12 (0x1000L): viewModel.passwordMatching
        flag 13 (0x2000L): viewModel.hasRewardsCard
        flag 14 (0x4000L): viewModel.rewardsCardNumber
        flag 15 (0x8000L): viewModel.submitButtonEnabled
        flag 16 (0x10000L): invalidate all
        flag 17 (0x20000L): viewModel.passwordShouldShowLengthWarning ? @color/rosso_corsa : @color/davy_grey
        flag 18 (0x40000L): viewModel.passwordShouldShowLengthWarning ? @color/rosso_corsa : @color/davy_grey
        flag 19 (0x80000L): viewModel.passwordMatching ? View.INVISIBLE : View.VISIBLE
        flag 20 (0x100000L): viewModel.passwordMatching ? View.INVISIBLE : View.VISIBLE
        flag 21 (0x200000L): viewModel.hasRewardsCard ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.hasRewardsCard ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.tobaccoCheckboxShowing ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.tobaccoCheckboxShowing ? View.VISIBLE : View.GONE
    flag mapping end*/
}
