/*
 * Shows a radio group of post types and, on each change, posts a PostTypeChangeEvent on the
 * MDEventBus and asks the container view to return to the previous page. The container view must
 * be given through setPostFilterContainerView before the user picks, because the listener calls it
 * without a null check.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The post filter's type page: all posts or the posts I replied to; the choice goes back to the
 * first page.
 */
@RequireBundler
public class PostFilterTypeFragment extends Fragment {
    private IPostFilterContainerView mPostFilterContainerView;

    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_filter_type, container, false);
        ((RadioGroup) view.findViewById(R.id.rg_filter)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_post_type_replied counts as the all-posts choice
                // and posts -1 with a null label, while the replied button posts -2 with the
                // post_filter_replied_by_me string.
                boolean replied = checkedId == R.id.rb_post_type_replied;
                MDEventBus.getBus().post(new PostTypeChangeEvent(replied ? -2 : -1,
                        replied ? getString(R.string.post_filter_replied_by_me) : null));
                mPostFilterContainerView.gotoPreviousPage();
            }
        });
        return view;
    }
}
