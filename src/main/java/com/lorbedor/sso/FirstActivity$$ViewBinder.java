/*
 * Connects five views of the activity's layout to its fields and clears them again later. bind
 * looks up each id in the source through the Finder, which fails when a required view is missing
 * and names the field in its message. It then casts the view to the field's type and assigns it.
 * The returned Unbinder holds the activity until unbind sets all five fields back to null.
 */
package com.lorbedor.sso;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FirstActivity$$ViewBinder<T extends FirstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own unbinder that clears
    // further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    target.sso_iv_avatar = finder.<RoundedImageView>castView(view, R.id.sso_iv_avatar, "field 'sso_iv_avatar'");
    view = finder.findRequiredView(source, R.id.sso_name_tv, "field 'sso_name_tv'");
    target.sso_name_tv = finder.<TextView>castView(view, R.id.sso_name_tv, "field 'sso_name_tv'");
    view = finder.findRequiredView(source, R.id.sso_net_tv, "field 'sso_net_tv'");
    target.sso_net_tv = finder.<TextView>castView(view, R.id.sso_net_tv, "field 'sso_net_tv'");
    view = finder.findRequiredView(source, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    target.sso_authorization_btn = finder.<Button>castView(view, R.id.sso_authorization_btn, "field 'sso_authorization_btn'");
    view = finder.findRequiredView(source, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    target.sso_create_network_first = finder.<TextView>castView(view, R.id.sso_create_network_first, "field 'sso_create_network_first'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends FirstActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once: a second call throws rather than doing nothing, and setting target
      // to null afterwards drops the reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sso_iv_avatar = null;
      target.sso_name_tv = null;
      target.sso_net_tv = null;
      target.sso_authorization_btn = null;
      target.sso_create_network_first = null;
    }
  }
}
