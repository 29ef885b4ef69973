/*
 * Binds the seven single-line rows of an AddressBookApplicationActivity to their view ids, and
 * clears them again later. bind looks up each required view in the source through the Finder,
 * casts it and stores it on the target's field. It then returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls the same seven fields, and it may be called only
 * once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

public class AddressBookApplicationActivity$$ViewBinder<T extends AddressBookApplicationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through the protected createUnbinder, so a subclass binder can return
    // its own InnerUnbinder that also clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.il_system, "field 'mIlSystem'");
    target.mIlSystem = finder.castView(view, R.id.il_system, "field 'mIlSystem'");
    view = finder.findRequiredView(source, R.id.il_post, "field 'mIlPost'");
    target.mIlPost = finder.castView(view, R.id.il_post, "field 'mIlPost'");
    view = finder.findRequiredView(source, R.id.il_task, "field 'mIlTask'");
    target.mIlTask = finder.castView(view, R.id.il_task, "field 'mIlTask'");
    view = finder.findRequiredView(source, R.id.il_schedule, "field 'mIlSchedule'");
    target.mIlSchedule = finder.castView(view, R.id.il_schedule, "field 'mIlSchedule'");
    view = finder.findRequiredView(source, R.id.il_knowledge, "field 'mIlKnowledge'");
    target.mIlKnowledge = finder.castView(view, R.id.il_knowledge, "field 'mIlKnowledge'");
    view = finder.findRequiredView(source, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    target.mIlFileTransfer = finder.castView(view, R.id.il_file_transfer, "field 'mIlFileTransfer'");
    // The id il_file_examine fills the field mIlExamine, and the quoted text in the error message
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.il_file_examine, "field 'mIlExamine'");
    target.mIlExamine = finder.castView(view, R.id.il_file_examine, "field 'mIlExamine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddressBookApplicationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after clearing the fields, so a second call reaches this check
      // and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so that the unbinder keeps no view of
     * the activity.
     */
    protected void unbind(T target) {
      target.mIlSystem = null;
      target.mIlPost = null;
      target.mIlTask = null;
      target.mIlSchedule = null;
      target.mIlKnowledge = null;
      target.mIlFileTransfer = null;
      target.mIlExamine = null;
    }
  }
}
