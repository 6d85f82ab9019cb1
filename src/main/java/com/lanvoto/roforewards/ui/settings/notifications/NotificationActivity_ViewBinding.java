/*
 * Links two controls on the notification settings screen to the activity. emailSwitch is a toggle
 * whose checked-state changes go to switchChanged, along with the button and its new state.
 * android_settings_button_view is a button whose clicks go to toAndroidSettings. Both views are
 * looked up once at construction and released together in unbind, which must not be called twice.
 */
package com.lanvoto.roforewards.ui.settings.notifications;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasalor.LanvoTo4.R;

public final class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view7f08007d;

  private View view7f08002c;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emailSwitch, "method 'switchChanged'");
    view7f08007d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.android_settings_button_view, "method 'toAndroidSettings'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAndroidSettings();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) view7f08007d).setOnCheckedChangeListener(null);
    view7f08007d = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
  }
}
