/*
 * Binds the account-info settings layout to an AccountInfoViewModel. The email field is filled one
 * way only, while the first-name, last-name and phone fields are two-way and push typed text back
 * through the view model's setters. Property changes reported by the observed view model set bits
 * in mDirtyFlags, requestRebind schedules a pass, and executeBindings takes and clears those bits
 * to refresh only the affected views. Bit 1 stands for the view model itself, bits 2 to 32 for
 * email, firstName, lastName, phone and submitButtonEnabled, and bit 64 for a full rebind that
 * also attaches the text watchers.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.viewmodel.settings.accountinfo.AccountInfoViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class SettingsAccountInfoLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    /**
     * Watches the first-name field; the two listeners below do the same for the last-name and
     * phone fields. The email field has no such listener, so edits there never reach the view
     * model.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged;
    @NonNull
    private final EditText mboundView3;
    private InverseBindingListener mboundView3androidTextAttrChanged;
    @NonNull
    private final EditText mboundView4;
    private InverseBindingListener mboundView4androidTextAttrChanged;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    public final Button submitButton;
    @Nullable
    private AccountInfoViewModel mViewModel;
    /**
     * Bit set of pending view updates; every access outside the constructor holds this object's
     * lock.
     */
    private long mDirtyFlags;

    public SettingsAccountInfoLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observables this binding can watch, matching the single local id
        // 0 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text and, only when a view model is set, stores it as
                // the first name; with no view model the edit stays in the view alone.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsAccountInfoLayoutBinding.this.mboundView2);
                AccountInfoViewModel viewModel = SettingsAccountInfoLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setFirstName(callbackArg_0);
                }

            }
        };
        this.mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsAccountInfoLayoutBinding.this.mboundView3);
                AccountInfoViewModel viewModel = SettingsAccountInfoLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setLastName(callbackArg_0);
                }

            }
        };
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsAccountInfoLayoutBinding.this.mboundView4);
                AccountInfoViewModel viewModel = SettingsAccountInfoLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setPhone(callbackArg_0);
                }

            }
        };
        // Marks every bit dirty while the views are mapped; invalidateAll at the end of the
        // constructor narrows this to the full-rebind bit 64.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns the 7 views in an array indexed by their binding
        // tag, with the toolbar placed at slot 6 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.genericToolbar = (Toolbar)bindings[6];
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText)bindings[4];
        this.mboundView4.setTag(null);
        this.submitButton = (Button)bindings[5];
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is part of every mask in executeBindings, so all views are refreshed and the
            // text watchers are attached.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false to tell
        // the caller it was not applied. A value of another type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            this.setViewModel((AccountInfoViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AccountInfoViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one under local id 0, so
        // later property changes arrive through onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in every getter mask, so replacing the view model refreshes all views; a
            // null model clears the texts and disables the button.
            this.mDirtyFlags |= 1L;
        }

        // Tells anything observing this binding that its viewModel variable changed.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AccountInfoViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id 0 is the only registration, made in setViewModel.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((AccountInfoViewModel)observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a view-model property id into its dirty bit and returns true so the base class
     * requests a rebind; BR._all marks bit 1, which refreshes everything. Unknown ids return false
     * and change nothing.
     */
    private boolean onChangeViewModel(AccountInfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == BR.email) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == BR.firstName) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == BR.lastName) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == BR.phone) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == BR.submitButtonEnabled) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String viewModelEmail = null;
        String viewModelPhone = null;
        String viewModelLastName = null;
        String viewModelFirstName = null;
        boolean viewModelIsSubmitButtonEnabled = false;
        long dirtyFlags = 0L;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change reported while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AccountInfoViewModel viewModel = this.mViewModel;
        // Each mask below is a property's own bit plus 1 and 64. Example: after a firstName change
        // only bit 4 is set; 69 & 4 is nonzero so getFirstName runs, while 67 & 4 is zero so the
        // email getter is skipped.
        if ((127L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 67L) != 0L && viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }

            if ((dirtyFlags & 81L) != 0L && viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }

            if ((dirtyFlags & 73L) != 0L && viewModel != null) {
                viewModelLastName = viewModel.getLastName();
            }

            if ((dirtyFlags & 69L) != 0L && viewModel != null) {
                viewModelFirstName = viewModel.getFirstName();
            }

            if ((dirtyFlags & 97L) != 0L && viewModel != null) {
                viewModelIsSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
            }
        }

        // Each value here was read above under the same mask, or is still null when no view model
        // is set.
        if ((dirtyFlags & 67L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmail);
        }

        if ((dirtyFlags & 69L) != 0L) {
            // The adapter's setText leaves the field alone when the text already matches, so a
            // value just pushed by the inverse listener does not loop back or reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstName);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Watchers are attached only on a full rebind, so each field gets its listener once
            // rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.mboundView4androidTextAttrChanged);
        }

        if ((dirtyFlags & 73L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLastName);
        }

        if ((dirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPhone);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // A null view model leaves this false, so the button stays disabled until a model is
            // set.
            this.submitButton.setEnabled(viewModelIsSubmitButtonEnabled);
        }

    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent; the four-argument form does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through the binding mapper for
        // this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.settings_account_info_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root tag check in bind
        // applies.
        return bind(inflater.inflate(R.layout.settings_account_info_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsAccountInfoLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag until it is bound; any other view, or a root already
        // bound and so with its tag cleared, is rejected.
        if (!"layout/settings_account_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SettingsAccountInfoLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 follows the six tagged views at slots 0 to 5.
        sViewsWithIds.put(R.id.genericToolbar, 6);
    }
}
