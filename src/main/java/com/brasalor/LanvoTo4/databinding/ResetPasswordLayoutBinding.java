/*
 * Connects the reset-password views to a ResetPasswordViewModel in both directions. The model's
 * email and submit-enabled state flow into the EditText and the Button, and text typed into the
 * field flows back through setEmail once the first binding pass has attached the text watcher.
 * Model notifications reach onFieldChange, which sets bits in mDirtyFlags. requestRebind then
 * schedules executeBindings, and that pass reads only the properties whose bits are set. Instances
 * come from inflate or bind, which accept only a root view tagged for this layout.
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

import com.google.android.material.textfield.TextInputLayout;
import com.lanvoto.roforewards.viewmodel.resetpassword.ResetPasswordViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class ResetPasswordLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and the text-input wrapper, which carry no expressions, to slots 3 and 4 of
     * the bindings array; slots 0 to 2 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genericToolbar, 3);
        sViewsWithIds.put(R.id.emailLayout, 4);
    }

    // views
    @NonNull
    public final EditText emailField;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final Toolbar genericToolbar;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final Button submitButton;
    // variables
    @Nullable
    private ResetPasswordViewModel mViewModel;
    /**
     * Runs on each text change once executeBindings has installed it as the field's watcher; it
     * copies the current text into the model and drops it when no model is set.
     */
    private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((String) (callbackArg_0)));
            }
        }
    };
    // state
    private long mDirtyFlags = -1;

    public ResetPasswordLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 the root, 1 the email field, 2 the submit button, 3 and 4 the views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emailField = (EditText) bindings[1];
        // The tag has already been used to find this view, so it is cleared.
        this.emailField.setTag(null);
        this.emailLayout = (TextInputLayout) bindings[4];
        this.genericToolbar = (Toolbar) bindings[3];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the watcher bit so the first pass attaches the text watcher and reads every model
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; every mask in executeBindings (0xf,
            // 0xb, 0xd, 0x8) contains 0x8, so the next pass refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. An object of the wrong type fails the cast
        // with ClassCastException, and any other id returns false so the caller can tell that
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // Moves the change subscription to the new model under local id 0, so its notifications
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 stands for the whole model, so every view that depends on it is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ResetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot registered, by setViewModel; a true result asks for a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into a dirty bit: BR._all gives 0x1, email gives 0x2 and
     * submitButtonEnabled gives 0x4. Any other property returns false and causes no rebind.
     */
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.email) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.submitButtonEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.email
        String viewModelEmail = null;
        // viewModel.submitButtonEnabled
        boolean viewModelIsSubmitButtonEnabled = false;
        // viewModel
        ResetPasswordViewModel viewModel = mViewModel;

        // Example: an email notification leaves dirtyFlags at 0x2. Because 0x2 & 0xb is nonzero,
        // the email is read and set. Because 0x2 & 0xd is zero, the button is left alone, and
        // because 0x2 & 0x8 is zero, the watcher is not attached again.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                    // Without a model, the defaults above give the field null text and disable the
                    // button.
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSubmitButtonEnabled
                        viewModelIsSubmitButtonEnabled = viewModel.isSubmitButtonEnabled();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, so the inverse listener is installed once rather
            // than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(viewModelIsSubmitButtonEnabled);
        }
    }

    @NonNull
    public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload that takes a parent hands the work to
        // DataBindingUtil together with attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ResetPasswordLayoutBinding>inflate(inflater, R.layout.reset_password_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting view directly.
        return bind(inflater.inflate(R.layout.reset_password_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ResetPasswordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPasswordLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, with a RuntimeException that
        // shows the tag it found.
        if (!"layout/reset_password_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.submitButtonEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
