/*
 * Lets the user type a place for a post or choose none, then closes. Tapping tv_no_address posts
 * an EventSelectPostAddress with a null location; the finish menu item posts one with a Location
 * built from the typed text, or null when that text is blank. No presenter is bound.
 */
package com.lorbedor.presentation.ui.post;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

/**
 * The place shown with a post: a typed place name, or none. The choice is posted as
 * EventSelectPostAddress.
 */
@RequireBundler
public class SelectPostAddressActivity extends BaseActivityV2 {

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.tv_no_address)
    TextView mTvNoAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_address;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_location);
        RxViewUtil.clicks(mTvNoAddress).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventSelectPostAddress(null));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the single finish item whose selection is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            // Text is trimmed first, so input of only spaces counts as empty and gives the same
            // null location as the no-address choice; input "  Main Square " gives a Location
            // whose title and position are both "Main Square".
            String address = mEtAddress.getText().toString().trim();
            Location location = null;
            if (!TextUtils.isEmpty(address)) {
                location = new Location();
                location.setTitle(address);
                location.setPosition(address);
            }
            MDEventBus.getBus().post(new EventSelectPostAddress(location));
            finishView();
        }
        // The super call runs for every item, the finish item included.
        return super.onOptionsItemSelected(item);
    }
}
