/*
 * Fills one punch-card row from a PunchCardItemViewModel: the card's image and name, plus six
 * punch TextViews whose enabled states come from isEnabled(0) through isEnabled(5). Binding is
 * one-way. The constructor maps the nine tagged views and marks a full rebind, while setViewModel
 * or a BR._all notification sets the model bit. executeBindings re-reads and rewrites every view
 * whenever either bit is set. Rows are created through the static inflate or bind factories, which
 * check the root view's tag.
 */
package com.brasalor.LanvoTo4.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvoto.roforewards.model.PunchCard;
import com.lanvoto.roforewards.util.ImageUtil;
import com.lanvoto.roforewards.viewmodel.punchcards.PunchCardItemViewModel;
import com.brasalor.LanvoTo4.BR;
import com.brasalor.LanvoTo4.R;

public class PunchcardsRecyclerItemBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Every view with an id also has a binding tag, so mapBindings needs no id-only slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final ImageView imageView;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView nameText;
  @NonNull
  public final TextView punch1;
  @NonNull
  public final TextView punch2;
  @NonNull
  public final TextView punch3;
  @NonNull
  public final TextView punch4;
  @NonNull
  public final TextView punch5;
  @NonNull
  public final TextView punch6;
  // variables
  @Nullable
  private PunchCardItemViewModel mViewModel;

  public PunchcardsRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed slot (0) holds the view model. There are 9 binding slots: the root at 0, the
    // image at 1, the name at 2 and punch1 to punch6 at 3 to 8.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.punch1 = (TextView) bindings[3];
    this.punch1.setTag(null);
    this.punch2 = (TextView) bindings[4];
    this.punch2.setTag(null);
    this.punch3 = (TextView) bindings[5];
    this.punch3.setTag(null);
    this.punch4 = (TextView) bindings[6];
    this.punch4.setTag(null);
    this.punch5 = (TextView) bindings[7];
    this.punch5.setTag(null);
    this.punch6 = (TextView) bindings[8];
    this.punch6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. Since every mask in executeBindings is 0x3, any pending bit
        // redraws the whole row.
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
        setViewModel((PunchCardItemViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable PunchCardItemViewModel viewModel) {
    // Moves slot 0's observer to the new model and sets bit 0x1, so the next rebind redraws the
    // row from it. A null model disables all punches and clears the name and image URL.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public PunchCardItemViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PunchCardItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all triggers a rebind. A notification for a single property returns false and leaves
   * the row unchanged.
   */
  private boolean onChangeViewModel(PunchCardItemViewModel ViewModel, int fieldId) {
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
    String viewModelPunchCardName = null;
    String viewModelPunchCardImageUrl = null;
    PunchCardItemViewModel viewModel = mViewModel;
    boolean viewModelIsEnabled5 = false;
    boolean viewModelIsEnabled1 = false;
    boolean viewModelIsEnabled3 = false;
    PunchCard viewModelPunchCard = null;
    boolean viewModelIsEnabled4 = false;
    boolean viewModelJavaLangObjectNull = false;
    boolean viewModelIsEnabled0 = false;
    boolean viewModelIsEnabled2 = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Punch view n+1 shows isEnabled(n): index 0 drives punch1 and index 5 drives punch6. With a
    // null model all six stay false and the card stays null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModelJavaLangObjectNull) {
        viewModelIsEnabled5 = viewModel.isEnabled(5);
        viewModelIsEnabled1 = viewModel.isEnabled(1);
        viewModelIsEnabled3 = viewModel.isEnabled(3);
        viewModelPunchCard = viewModel.getPunchCard();
        viewModelIsEnabled4 = viewModel.isEnabled(4);
        viewModelIsEnabled0 = viewModel.isEnabled(0);
        viewModelIsEnabled2 = viewModel.isEnabled(2);
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.punch1.setEnabled(viewModelIsEnabled0);
      this.punch2.setEnabled(viewModelIsEnabled1);
      this.punch3.setEnabled(viewModelIsEnabled2);
      this.punch4.setEnabled(viewModelIsEnabled3);
      this.punch5.setEnabled(viewModelIsEnabled4);
      this.punch6.setEnabled(viewModelIsEnabled5);
    }
    // A null PunchCard leaves the name and URL null, and the row is still written with them.
    if (((dirtyFlags & 0x3L) != 0)) {

        if (viewModelPunchCard != null) {
          viewModelPunchCardImageUrl = viewModelPunchCard.getImageUrl();
          viewModelPunchCardName = viewModelPunchCard.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Called on every rebind of the row, even when only punch states changed, because every
      // value shares mask 0x3.
      ImageUtil.loadImageFitHeight(this.imageView, viewModelPunchCardImageUrl);
      TextViewBindingAdapter.setText(this.nameText, viewModelPunchCardName);
    }
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.punchcards_recycler_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through the tag check in bind.
    return bind(inflater.inflate(R.layout.punchcards_recycler_item, null, false), bindingComponent);
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PunchcardsRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is not this layout's, including a null tag, throws instead of being bound.
    if (!"layout/punchcards_recycler_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PunchcardsRecyclerItemBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
