/*
 * Binds the login layout's views to a LoginViewModel in both directions. The constructor maps the
 * inflated view tree into fields, then marks a full rebind so the first pass pushes every value
 * and attaches the listeners. Notifications from the registered view model set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits under a lock, then re-reads only
 * the values whose masks they hit and writes them into the email, password, checkbox and
 * login-button views. Edits in the email, password and checkbox views flow back through three
 * InverseBindingListener fields that call the view model's setters. Instances come from the static
 * inflate or bind factories, which require the root view's tag to match.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvoto.roforewards.viewmodel.login.LoginViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class LoginLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have an id but no binding expression take slots 5 to 11 of the array built by
    // mapBindings. Slots 0 to 4 are the tagged views whose tags the constructor clears.
    sViewsWithIds.put(R.id.logoImage, 5);
    sViewsWithIds.put(R.id.guestText, 6);
    sViewsWithIds.put(R.id.forgotPasswordText, 7);
    sViewsWithIds.put(R.id.needHelpText, 8);
    sViewsWithIds.put(R.id.createAccountButton, 9);
    sViewsWithIds.put(R.id.passwordLayout, 10);
    sViewsWithIds.put(R.id.emailLayout, 11);
  }
  // views
  @NonNull
  public final Button createAccountButton;
  @NonNull
  public final EditText emailField;
  @NonNull
  public final TextInputLayout emailLayout;
  @NonNull
  public final TextView forgotPasswordText;
  @NonNull
  public final TextView guestText;
  @NonNull
  public final AppCompatCheckBox keepMeLoggedInCheckBox;
  @NonNull
  public final Button loginButton;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  private final PercentRelativeLayout rootLayout;
  @NonNull
  public final TextView needHelpText;
  @NonNull
  public final EditText passwordField;
  @NonNull
  public final TextInputLayout passwordLayout;
  // variables
  @Nullable
  private LoginViewModel mViewModel;

  /**
   * Reads the email EditText's current text and passes it to setEmail. When no view model is set,
   * the edit is not stored anywhere.
   */
  private InverseBindingListener emailFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getEmail()
      //         is viewModel.setEmail((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailField);
      LoginViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setEmail(callbackArg_0);
      }
    }
  };
  /**
   * Same path for the checkbox: its checked state goes to setCachedLoginChecked, and nothing
   * happens while mViewModel is null.
   */
  private InverseBindingListener keepMeLoggedInCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.isCachedLoginChecked()
      //         is viewModel.setCachedLoginChecked((boolean) callbackArg_0)
      boolean callbackArg_0 = keepMeLoggedInCheckBox.isChecked();
      LoginViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setCachedLoginChecked(callbackArg_0);
      }
    }
  };
  /**
   * Passes the password EditText's text to setPassword, or does nothing while no view model is
   * set.
   */
  private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPassword()
      //         is viewModel.setPassword((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
      LoginViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.setPassword(callbackArg_0);
      }
    }
  };

  /**
   * The 1 passed to super is the count of observed objects, matching the single registration slot
   * 0 used by setViewModel. mapBindings fills 12 slots indexed by the layout tags and
   * sViewsWithIds.
   */
  public LoginLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.createAccountButton = (Button) bindings[9];
    this.emailField = (EditText) bindings[4];
    this.emailField.setTag(null);
    this.emailLayout = (TextInputLayout) bindings[11];
    this.forgotPasswordText = (TextView) bindings[7];
    this.guestText = (TextView) bindings[6];
    this.keepMeLoggedInCheckBox = (AppCompatCheckBox) bindings[2];
    this.keepMeLoggedInCheckBox.setTag(null);
    this.loginButton = (Button) bindings[1];
    this.loginButton.setTag(null);
    this.logoImage = (ImageView) bindings[5];
    this.rootLayout = (PercentRelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.needHelpText = (TextView) bindings[8];
    this.passwordField = (EditText) bindings[3];
    this.passwordField.setTag(null);
    this.passwordLayout = (TextInputLayout) bindings[10];
    // Stores this binding on the root view so later lookups from that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. executeBindings tests it alone to attach the two-way
        // listeners, and every value mask there (0x19, 0x15, 0x13, 0x11) also contains it, so all
        // values are re-read as well.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind is still owed. There are no included child bindings to ask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id is reported as not set rather than thrown.
      if (BR.viewModel == variableId) {
        setViewModel((LoginViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Moves the observer in slot 0 to the new model, stores it, and sets bit 0x1. Every value mask
   * contains 0x1, so a swap re-reads email, password, button state and checkbox. Passing null
   * makes the next rebind write null text and false for enabled and checked.
   */
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable. Any other slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((LoginViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Bits: 0x1 whole view model, 0x2 loginButtonEnabled, 0x4 password, 0x8 email. A field change
   * re-reads only its own value: password sets 0x4, which hits mask 0x15 (password) but not 0x19 (email) or
   * 0x13 (button). Returning false for any other id means no rebind.
   */
  private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.loginButtonEnabled) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.password) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.email) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing mDirtyFlags under the lock means a change that arrives during this pass
    // sets fresh bits for the next rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    String viewModelEmail = null;
    boolean viewModelLoginButtonEnabled = false;
    boolean viewModelIsCachedLoginChecked = false;
    String viewModelPassword = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Mask 0x19 is email 0x8 plus whole model 0x1 plus full rebind 0x10. Example: if typing in the
    // email field leads the model to notify BR.email, only 0x8 is set, so email is re-read and
    // written while password, button and checkbox are left alone.
    if ((dirtyFlags & 0x19L) != 0) {
      if (viewModelJavaLangObjectNull) {
        viewModelEmail = viewModel.getEmail();
      }
    }
    if ((dirtyFlags & 0x15L) != 0) {
      if (viewModelJavaLangObjectNull) {
        viewModelPassword = viewModel.getPassword();
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
      if (viewModelJavaLangObjectNull) {
        viewModelLoginButtonEnabled = viewModel.isLoginButtonEnabled();
      }
    }
    // The checkbox has no bit of its own. It is re-read only on a full rebind, a new model, or a
    // BR._all notification.
    if ((dirtyFlags & 0x11L) != 0) {
      if (viewModelJavaLangObjectNull) {
        viewModelIsCachedLoginChecked = viewModel.isCachedLoginChecked();
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the content is unchanged, so text
      // echoed back from the inverse listener does not reset the field or loop.
      TextViewBindingAdapter.setText(this.emailField, viewModelEmail);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // two-way binding listeners are attached once, on the initial full rebind
      TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailFieldandroidTextAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.keepMeLoggedInCheckBox, (CompoundButton.OnCheckedChangeListener)null, keepMeLoggedInCheckBoxandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // setChecked only touches the view when its state differs, so a value that came from the
      // checkbox itself does not fire the listener again.
      CompoundButtonBindingAdapter.setChecked(this.keepMeLoggedInCheckBox, viewModelIsCachedLoginChecked);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      this.loginButton.setEnabled(viewModelLoginButtonEnabled);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.passwordField, viewModelPassword);
    }
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LoginLayoutBinding>inflate(inflater, R.layout.login_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root element's layout params are not applied. The result
    // then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.login_layout, null, false), bindingComponent);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, including null, throws. This stops a view from a different layout from being
    // cast into these fields.
    if (!"layout/login_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LoginLayoutBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
