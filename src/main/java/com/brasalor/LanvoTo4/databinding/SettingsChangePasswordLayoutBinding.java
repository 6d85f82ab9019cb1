/*
 * Binds the change-password settings layout to a ChangePasswordViewModel. The current, new and
 * confirm password fields are two-way, and two labels are driven by derived values: one's text
 * color follows the length-warning flag, the other's visibility follows passwordMatching. Observed
 * property changes set bits in mDirtyFlags: 1 for the view model, 2 to 64 for currentPassword,
 * newPassword, passwordShouldShowLengthWarning, passwordConfirm, passwordMatching and
 * submitButtonEnabled, and 128 for a full rebind. executeBindings takes and clears those bits,
 * reads only the getters whose bits are set, and updates the matching views.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.viewmodel.settings.changepassword.ChangePasswordViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class SettingsChangePasswordLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText currentPasswordField;
    /**
     * Watches the current-password field; the listeners below do the same for the confirm and
     * new-password fields.
     */
    private InverseBindingListener currentPasswordFieldandroidTextAttrChanged;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final EditText passwordConfirmField;
    private InverseBindingListener passwordConfirmFieldandroidTextAttrChanged;
    @NonNull
    public final EditText passwordField;
    private InverseBindingListener passwordFieldandroidTextAttrChanged;
    @NonNull
    public final Button submitButton;
    @Nullable
    private ChangePasswordViewModel mViewModel;
    /**
     * Pending bits 1 to 128; every access outside the constructor holds this object's lock.
     */
    private long mDirtyFlags;

    public SettingsChangePasswordLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, used for the view model.
        super(bindingComponent, root, 1);
        this.currentPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text and stores it as the current password only when a view model is
                // set; otherwise the edit stays in the view alone.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsChangePasswordLayoutBinding.this.currentPasswordField);
                ChangePasswordViewModel viewModel = SettingsChangePasswordLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setCurrentPassword(callbackArg_0);
                }

            }
        };
        this.passwordConfirmFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsChangePasswordLayoutBinding.this.passwordConfirmField);
                ChangePasswordViewModel viewModel = SettingsChangePasswordLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setPasswordConfirm(callbackArg_0);
                }

            }
        };
        this.passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The field named passwordField feeds setNewPassword; it sits at slot 2 of the
                // mapped views.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(SettingsChangePasswordLayoutBinding.this.passwordField);
                ChangePasswordViewModel viewModel = SettingsChangePasswordLayoutBinding.this.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.setNewPassword(callbackArg_0);
                }

            }
        };
        // Marks all bits dirty while mapping; invalidateAll at the end of the constructor replaces
        // this with 128.
        this.mDirtyFlags = -1L;
        // Finds the 8 views: slots 0 to 6 by binding tag and the toolbar at slot 7 by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.currentPasswordField = (EditText)bindings[1];
        this.currentPasswordField.setTag(null);
        this.genericToolbar = (Toolbar)bindings[7];
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 and mboundView5 are the two labels whose text color and visibility
        // executeBindings sets.
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.passwordConfirmField = (EditText)bindings[4];
        this.passwordConfirmField.setTag(null);
        this.passwordField = (EditText)bindings[2];
        this.passwordField.setTag(null);
        this.submitButton = (Button)bindings[6];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is part of every mask in executeBindings, so all views are refreshed and the
            // text watchers are attached.
            this.mDirtyFlags = 128L;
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
        // Only the viewModel variable belongs to this layout; any other id returns false, and a
        // value of another type throws ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((ChangePasswordViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // Moves the change listener to the new view model under local id 0, so its property
        // changes come back through onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in every mask, so a new or null view model refreshes all views. With null,
            // the texts clear, the button disables, the length label turns grey and the mismatch
            // label shows.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((ChangePasswordViewModel)observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a view-model property id into its dirty bit and returns true so the base class
     * requests a rebind; BR._all sets bit 1, refreshing everything, and unknown ids return false.
     */
    private boolean onChangeViewModel(ChangePasswordViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == BR.currentPassword) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == BR.newPassword) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == BR.passwordShouldShowLengthWarning) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == BR.passwordConfirm) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == BR.passwordMatching) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == BR.submitButtonEnabled) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        String viewModelPasswordConfirm = null;
        String viewModelCurrentPassword = null;
        String viewModelNewPassword = null;
        boolean viewModelIsPasswordShouldShowLengthWarning = false;
        int viewModelPasswordShouldShowLengthWarningRossoCorsaDavyGrey = 0;
        boolean viewModelIsPasswordMatching = false;
        int viewModelPasswordMatchingViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsSubmitButtonEnabled = false;
        long dirtyFlags = 0L;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes reported during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChangePasswordViewModel viewModel = this.mViewModel;
        // Each property mask is its own bit plus 1 and 128. Example: a notification for
        // passwordMatching alone sets bit 32; 161 & 32 is nonzero so isPasswordMatching is read,
        // while 137 & 32 is zero so the length warning is not read again.
        if ((255L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 161L) != 0L && viewModel != null) {
                viewModelIsPasswordMatching = viewModel.isPasswordMatching();
            }

            if ((dirtyFlags & 161L) != 0L) {
                if (viewModelIsPasswordMatching) {
                    // Records in the local copy of the flags which branch the matching result
                    // took, 512 when matching and 256 when not; mDirtyFlags itself is not touched.
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 193L) != 0L && viewModel != null) {
                viewModelIsSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
            }

            if ((dirtyFlags & 131L) != 0L && viewModel != null) {
                viewModelCurrentPassword = viewModel.getCurrentPassword();
            }

            if ((dirtyFlags & 137L) != 0L && viewModel != null) {
                viewModelIsPasswordShouldShowLengthWarning = viewModel.isPasswordShouldShowLengthWarning();
            }

            if ((dirtyFlags & 137L) != 0L) {
                if (viewModelIsPasswordShouldShowLengthWarning) {
                    // Records the same for the length warning in the local copy: 2048 when it
                    // applies, 1024 when not.
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 133L) != 0L && viewModel != null) {
                viewModelNewPassword = viewModel.getNewPassword();
            }

            if ((dirtyFlags & 145L) != 0L && viewModel != null) {
                viewModelPasswordConfirm = viewModel.getPasswordConfirm();
            }
        }

        // The mismatch label is hidden while the passwords match and shown otherwise.
        // View.INVISIBLE keeps its space in the layout. A null view model counts as not
        // matching, so the label shows.
        if ((dirtyFlags & 161L) != 0L) {
            if (viewModelIsPasswordMatching) {
                viewModelPasswordMatchingViewINVISIBLEViewVISIBLE = View.INVISIBLE;
            } else {
                viewModelPasswordMatchingViewINVISIBLEViewVISIBLE = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 137L) != 0L) {
            if (viewModelIsPasswordShouldShowLengthWarning) {
                // The rosso_corsa resource is used when the warning flag is true and davy_grey
                // otherwise; both are resolved through mboundView3. A null view model leaves the
                // flag false, giving davy_grey.
                viewModelPasswordShouldShowLengthWarningRossoCorsaDavyGrey = this.getColorFromResource(this.mboundView3, R.color.rosso_corsa);
            } else {
                viewModelPasswordShouldShowLengthWarningRossoCorsaDavyGrey = this.getColorFromResource(this.mboundView3, R.color.davy_grey);
            }
        }

        if ((dirtyFlags & 131L) != 0L) {
            // The adapter's setText leaves the field alone when its text already matches, so a
            // value just pushed by the inverse listener does not loop back or move the cursor.
            TextViewBindingAdapter.setText(this.currentPasswordField, viewModelCurrentPassword);
        }

        if ((dirtyFlags & 128L) != 0L) {
            // Watchers are attached only on a full rebind, so each password field gets its
            // listener once.
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.currentPasswordFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordConfirmField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordConfirmFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordFieldandroidTextAttrChanged);
        }

        if ((dirtyFlags & 137L) != 0L) {
            // Only the label's text color is bound here, using the value resolved above under the
            // same mask.
            this.mboundView3.setTextColor(viewModelPasswordShouldShowLengthWarningRossoCorsaDavyGrey);
        }

        if ((dirtyFlags & 161L) != 0L) {
            this.mboundView5.setVisibility(viewModelPasswordMatchingViewINVISIBLEViewVISIBLE);
        }

        if ((dirtyFlags & 145L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordConfirmField, viewModelPasswordConfirm);
        }

        if ((dirtyFlags & 133L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordField, viewModelNewPassword);
        }

        if ((dirtyFlags & 193L) != 0L) {
            // A null view model leaves this false, so the button stays disabled until a model is
            // set.
            this.submitButton.setEnabled(viewModelIsSubmitButtonEnabled);
        }

    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through the binding mapper for
        // this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.settings_change_password_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the root tag check in bind
        // applies.
        return bind(inflater.inflate(R.layout.settings_change_password_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsChangePasswordLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag until it is bound; any other view, or a root already
        // bound and so with its tag cleared, is rejected.
        if (!"layout/settings_change_password_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SettingsChangePasswordLayoutBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7 follows the seven tagged views at slots 0 to 6.
        sViewsWithIds.put(R.id.genericToolbar, 7);
    }
}
