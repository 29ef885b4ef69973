/*
 * Binds the nineteen views of a RichEditorActivity by id. They are an editor view, the ib_
 * controls for bold, italic, underline, six headings, text color, three alignments and insert
 * link, plus hsv_controller, a cover image, a web view and a spacer. Every lookup is required, so
 * bind stops with an error at the first id that the layout lacks. The returned Unbinder sets all
 * nineteen fields back to null in one call.
 */
package com.lorbedor.presentation.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class RichEditorActivity$$ViewBinder<T extends RichEditorActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the target until its fields are
        // cleared.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // castView converts the found view to mReEditor's declared type and reports the quoted
        // field name if that fails.
        view = finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'");
        target.mReEditor = finder.castView(view, R.id.re_editor, "field 'mReEditor'");
        view = finder.findRequiredView(source, R.id.ib_bold, "field 'mIbBold'");
        target.mIbBold = finder.castView(view, R.id.ib_bold, "field 'mIbBold'");
        view = finder.findRequiredView(source, R.id.ib_italic, "field 'mIbItalic'");
        target.mIbItalic = finder.castView(view, R.id.ib_italic, "field 'mIbItalic'");
        view = finder.findRequiredView(source, R.id.ib_underline, "field 'mIbUnderline'");
        target.mIbUnderline = finder.castView(view, R.id.ib_underline, "field 'mIbUnderline'");
        // The six heading controls are bound in order from heading1 to heading6, and each needs
        // its own id in the layout.
        view = finder.findRequiredView(source, R.id.ib_heading1, "field 'mIbHeading1'");
        target.mIbHeading1 = finder.castView(view, R.id.ib_heading1, "field 'mIbHeading1'");
        view = finder.findRequiredView(source, R.id.ib_heading2, "field 'mIbHeading2'");
        target.mIbHeading2 = finder.castView(view, R.id.ib_heading2, "field 'mIbHeading2'");
        view = finder.findRequiredView(source, R.id.ib_heading3, "field 'mIbHeading3'");
        target.mIbHeading3 = finder.castView(view, R.id.ib_heading3, "field 'mIbHeading3'");
        view = finder.findRequiredView(source, R.id.ib_heading4, "field 'mIbHeading4'");
        target.mIbHeading4 = finder.castView(view, R.id.ib_heading4, "field 'mIbHeading4'");
        view = finder.findRequiredView(source, R.id.ib_heading5, "field 'mIbHeading5'");
        target.mIbHeading5 = finder.castView(view, R.id.ib_heading5, "field 'mIbHeading5'");
        view = finder.findRequiredView(source, R.id.ib_heading6, "field 'mIbHeading6'");
        target.mIbHeading6 = finder.castView(view, R.id.ib_heading6, "field 'mIbHeading6'");
        // The text color control follows the same required lookup and cast.
        view = finder.findRequiredView(source, R.id.ib_txt_color, "field 'mIbTxtColor'");
        target.mIbTxtColor = finder.castView(view, R.id.ib_txt_color, "field 'mIbTxtColor'");
        // The left, center and right alignment controls are bound the same way, each by its own
        // id.
        view = finder.findRequiredView(source, R.id.ib_align_left, "field 'mIbAlignLeft'");
        target.mIbAlignLeft = finder.castView(view, R.id.ib_align_left, "field 'mIbAlignLeft'");
        view = finder.findRequiredView(source, R.id.ib_align_center, "field 'mIbAlignCenter'");
        target.mIbAlignCenter = finder.castView(view, R.id.ib_align_center, "field 'mIbAlignCenter'");
        view = finder.findRequiredView(source, R.id.ib_align_right, "field 'mIbAlignRight'");
        target.mIbAlignRight = finder.castView(view, R.id.ib_align_right, "field 'mIbAlignRight'");
        view = finder.findRequiredView(source, R.id.ib_insert_link, "field 'mIbInsertLink'");
        target.mIbInsertLink = finder.castView(view, R.id.ib_insert_link, "field 'mIbInsertLink'");
        // hsv_controller and iv_cover are cast to their fields' declared types like the controls
        // above.
        view = finder.findRequiredView(source, R.id.hsv_controller, "field 'mHsvController'");
        target.mHsvController = finder.castView(view, R.id.hsv_controller, "field 'mHsvController'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
        target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
        // The web view lookup uses the id webView, named in camel case unlike the other ids.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
        // mVSpace is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.v_space, "field 'mVSpace'");
        target.mVSpace = view;
        // The unbinder returned here undoes every assignment above when unbind is called.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RichEditorActivity> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the fields are cleared the target is dropped, so a second unbind throws
            // instead of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must name every field bound above. A field left out of this list keeps its view after
         * unbinding.
         */
        protected void unbind(T target) {
            target.mReEditor = null;
            target.mIbBold = null;
            target.mIbItalic = null;
            target.mIbUnderline = null;
            target.mIbHeading1 = null;
            target.mIbHeading2 = null;
            target.mIbHeading3 = null;
            target.mIbHeading4 = null;
            target.mIbHeading5 = null;
            target.mIbHeading6 = null;
            target.mIbTxtColor = null;
            target.mIbAlignLeft = null;
            target.mIbAlignCenter = null;
            target.mIbAlignRight = null;
            target.mIbInsertLink = null;
            target.mHsvController = null;
            target.mIvCover = null;
            target.mWebView = null;
            target.mVSpace = null;
        }
    }
}
