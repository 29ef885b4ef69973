/*
 * Search screen that looks through contacts, groups, posts, tasks, knowledge nodes, files and
 * pictures, either all together or one kind at a time as chosen by mType, within an optionally
 * selected company. Launch arguments are injected in initInjector, and setView picks the adapter,
 * initial panel and click routing for mType. initData then passes company and type to the
 * presenter and submits any launch keywords through the search view. Queries of two or more
 * characters reach the presenter after a one-second typing pause or on submit. The presenter
 * answers through the ISearchView callbacks, which switch between the initial, empty and data
 * panels and fill the adapters. A right-hand drawer lists companies as a filter, and tapping a
 * result or category icon opens a detail screen or another, narrower SearchActivity.
 */
package com.lorbedor.presentation.ui.search;

import android.annotation.SuppressLint;
import android.support.annotation.IntDef;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.ui.search.adapter.SearchSingleTypeAdapter;
import com.lorbedor.presentation.ui.search.component.DaggerSearchComponent;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class SearchActivity extends BaseActivityV2 implements ISearchView {

    /**
     * Kind of result this screen searches, one of the Type constants; it defaults to ALL and is
     * the only required argument, and it decides the adapter, hint, initial panel and item-click
     * routing in setView.
     */
    @Type
    @Arg
    @Required
    int mType = Type.ALL;

    /**
     * Current query; a launch value is submitted in initData, every accepted query of two or more
     * characters overwrites it, and pull-to-refresh and syncSuccess search with it again.
     */
    @Arg
    @Required(false)
    String mKeywords;

    /**
     * Company filter handed to the presenter in initData; category launches pass the presenter's
     * current company, so the narrower screen keeps the same filter.
     */
    @Arg
    @Required(false)
    String mSelectedCompanyId;

    /**
     * When true, a submitted query asks the presenter to sync the address book instead of
     * searching; syncSuccess then runs the search with mKeywords.
     */
    @Arg
    @Required(false)
    boolean mSyncFirst;

    /**
     * Only read for TASK screens, where it shows the starred/colleague task shortcut panel until
     * results arrive.
     */
    @Arg
    @Required(false)
    boolean mShowTaskInitView;

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;

    @BindView(R.id.dl)
    DrawerLayout mDl;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.iv_address_book)
    ImageView mIvAddressBook;

    @BindView(R.id.iv_post)
    ImageView mIvPost;

    @BindView(R.id.iv_task)
    ImageView mIvTask;

    @BindView(R.id.iv_knowledge)
    ImageView mIvKnowledge;

    /**
     * Initial panel with category icons, visible only for ALL and hidden by hideInitView once
     * results arrive.
     */
    @BindView(R.id.ll_init)
    LinearLayout mLlInit;

    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    /**
     * Results panel; it and mLlNoData are toggled as a pair so only one of them shows after a
     * search.
     */
    @BindView(R.id.ll_data)
    LinearLayout mLlData;

    @BindView(R.id.rl_task_star)
    RelativeLayout mRlTaskStar;

    @BindView(R.id.rl_task_colleague)
    RelativeLayout mRlTaskColleague;

    @BindView(R.id.ll_init_task)
    LinearLayout mLlInitTask;

    @BindView(R.id.ll_init_pic_and_file)
    LinearLayout mLlInitPicFile;

    @BindView(R.id.iv_file)
    ImageView mIvFile;

    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    @Inject
    ISearchPresenter mPresenter;

    private CompanyFilterListAdapter mCompanyFilterListAdapter;

    /**
     * Created only when mType is ALL or ADDRESSBOOK, otherwise null.
     */
    private SearchAllTypeAdapter mAllTypeAdapter;

    /**
     * Created only when mType is none of ALL, ADDRESSBOOK, FILEANDPIC, FILE or PIC, otherwise
     * null, so paging and single-type rendering rely on that.
     */
    private SearchSingleTypeAdapter mSingleTypeAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Latest contact result from updateContactData; renderAllData copies it into every all-type
     * result so contacts stay listed beside the network results.
     */
    private List<Contact> mContactList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter, then the Bundler arguments, then registers for bus events; mType
        // and the other arguments are only valid after Bundler.inject.
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy, so onEventTaskSelectWorkingWithMe receives
        // events only while this screen exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh starts disabled; showDataView turns it on and showEmptyView turns it off
        // again, so it is only usable while results are shown.
        mRefreshLayout.setEnabled(false);

        // search_plate is the search view's inner text container; its background is replaced to
        // match the toolbar colour.
        View searchPlate = mSearchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(getResources().getColor(R.color.toolbar_default));

        // The filter list is set up before refreshFilterButton, which locks the drawer closed
        // until the presenter reports it has request data.
        initFilterView();
        refreshFilterButton();

        // The inner text field is kept for the debounced text-change stream set up further down.
        AutoCompleteTextView searchTextView = initSearchView();

        // Exactly one initial panel can show: category icons for ALL, file/picture icons for
        // FILEANDPIC, task shortcuts for TASK only when mShowTaskInitView is set; any other type
        // starts with none.
        mLlInit.setVisibility(mType == Type.ALL ? View.VISIBLE : View.GONE);
        mLlInitPicFile.setVisibility(mType == Type.FILEANDPIC ? View.VISIBLE : View.GONE);
        mLlInitTask.setVisibility(mType == Type.TASK && mShowTaskInitView ? View.VISIBLE : View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // ALL and ADDRESSBOOK use the mixed-result adapter in the else branch; FILEANDPIC, FILE
        // and PIC get no adapter; the remaining types get a single-type adapter keyed by mType.
        if (mType != Type.ALL && mType != Type.ADDRESSBOOK) {
            if (mType == Type.FILEANDPIC || mType == Type.FILE || mType == Type.PIC) {
                // 文件及图片类型不设置列表适配器
            } else {
                mSingleTypeAdapter = new SearchSingleTypeAdapter(mType);
                mRecyclerView.setAdapter(mSingleTypeAdapter);
                mSingleTypeAdapter.setActionListener(new ActionListener() {
                    @Override
                    @SuppressLint("SwitchIntDef")
                    public void onItemClick(int position) {
                        // Each case reads the item with the element type that the adapter holds
                        // for that search kind, so the cases must stay in step with what the
                        // presenter renders for each type.
                        switch (mType) {
                            case Type.CONTACT:
                                // In a contact list, a row of view type 1 triggers an address-book
                                // sync through the presenter; any other row is a contact and opens
                                // its detail screen.
                                if (mSingleTypeAdapter.getItemViewType(position) == 1) {
                                    mPresenter.syncAddressBook();
                                } else {
                                    Contact contact = mSingleTypeAdapter.getItem(position);
                                    gotoContact(contact);
                                }
                                break;
                            case Type.GROUP:
                                GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity = mSingleTypeAdapter.getItem(position);
                                gotoGroup(groupsEntity);
                                break;
                            case Type.POST:
                                GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity = mSingleTypeAdapter.getItem(position);
                                gotoPost(postsEntity);
                                break;
                            case Type.TASK:
                                GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity = mSingleTypeAdapter.getItem(position);
                                gotoTask(tasksEntity);
                                break;
                            case Type.KC:
                                GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity = mSingleTypeAdapter.getItem(position);
                                gotoKC(kcnodesEntity);
                                break;
                        }
                    }
                });
            }
        } else {
            mAllTypeAdapter = new SearchAllTypeAdapter();
            mRecyclerView.setAdapter(mAllTypeAdapter);
            // Clicks in the mixed list go to the same goto* methods as the single-type list, so
            // detail navigation is defined once.
            mAllTypeAdapter.setActionListener(new SearchAllTypeAdapter.ActionListener() {

                @Override
                public void onUserClick(Contact contact) {
                    gotoContact(contact);
                }

                @Override
                public void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
                    gotoGroup(groupsEntity);
                }

                @Override
                public void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
                    gotoPost(postsEntity);
                }

                @Override
                public void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
                    gotoTask(tasksEntity);
                }

                @Override
                public void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity) {
                    gotoKC(kcnodesEntity);
                }

                // The load-more row for a section opens a new screen narrowed to that type,
                // carrying the presenter's current company and keywords so it shows the full list
                // for the same query.
                @Override
                public void onLoadMore(int type) {
                    Bundler.searchActivity(type)
                            .mSelectedCompanyId(mPresenter.getCompanyId())
                            .mKeywords(mPresenter.getKeywords())
                            .start(SearchActivity.this);
                }

                // Sets the network status to 1 and redraws before asking the presenter to search
                // the network again, then stops the refresh spinner; 0 is set by renderAllData and
                // 2 by searchNewDataError.
                @Override
                public void onReSearch() {
                    mAllTypeAdapter.setNetDataStatus(1);
                    mAllTypeAdapter.notifyDataSetChanged();
                    mPresenter.searchNetData();
                    mRefreshLayout.postRefreshing(false);
                }

                // On the ALL and ADDRESSBOOK screens the sync row opens a CONTACT screen that
                // syncs first; on any other type it syncs in place.
                @Override
                public void onSyncAddressBook() {
                    if (mType == Type.ALL || mType == Type.ADDRESSBOOK) {
                        gotoContactPage();
                    } else {
                        mPresenter.syncAddressBook();
                    }
                }
            });
        }

        // Opens the company filter drawer; refreshFilterButton disables this icon and locks the
        // drawer until the presenter has data.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDl.openDrawer(Gravity.RIGHT);
            }
        });

        // Each category icon starts another SearchActivity narrowed to its type with the current
        // company but without the keywords, so the new screen starts with an empty query.
        RxViewUtil.clicks(mIvAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.ADDRESSBOOK)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });

        RxViewUtil.clicks(mIvPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.POST)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });

        RxViewUtil.clicks(mIvTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.TASK)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });

        RxViewUtil.clicks(mIvKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.KC)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });

        // Opens the starred-task list and finishes this screen, so back returns past the search.
        RxViewUtil.clicks(mRlTaskStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.starTaskListActivity().start(SearchActivity.this);
                finishView();
            }
        });

        // Opens the member picker tagged with this class; the pick comes back on the event bus and
        // is handled in onEventTaskSelectWorkingWithMe.
        RxViewUtil.clicks(mRlTaskColleague).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectWorkingMemberActivity(SearchActivity.class).start(SearchActivity.this);
            }
        });

        // 文件及图片
        RxViewUtil.clicks(mIvFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.FILE)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(Type.PIC)
                        .mSelectedCompanyId(mPresenter.getCompanyId())
                        .start(SearchActivity.this);
            }
        });

        // The close button finishes the screen; returning true consumes the event, so the search
        // view does not clear and collapse itself.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finishView();
                return true;
            }
        });

        // Once text stays unchanged for 1000 ms, the latest text is searched if it has at least
        // two characters. For example, typing "a", "ab", "abc" within a second gives one search
        // for "abc". Debounce delivers on a background scheduler, so observeOn moves back to the
        // main thread before views and presenter are touched. The chain is composed with the base
        // class's bindToDestroyEvent.
        RxTextView.textChangeEvents(searchTextView)
                .compose(bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        if (textViewTextChangeEvent.text().length() >= 2) {
                            mKeywords = textViewTextChangeEvent.text().toString();
                            mPresenter.search(mKeywords);
                        }
                    }
                });

        // Handles the keyboard search action; text changes are left to the debounced stream above,
        // which is why onQueryTextChange returns false.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                L.d("search", s);
                // Unlike the debounced stream, which ignores short text silently, an explicit
                // submit of fewer than two characters shows a toast.
                if (s.length() < 2) {
                    util().toastor().showToast(R.string.keywords_must_be_more_than_two_character);
                } else {
                    mKeywords = s;
                    // mSyncFirst screens sync before searching, and syncSuccess performs the
                    // search afterwards.
                    if (mSyncFirst) {
                        mPresenter.syncAddressBook();
                    } else {
                        mPresenter.search(mKeywords);
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        mDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            // The keyboard is hidden so it does not cover the company list.
            @Override
            public void onDrawerOpened(View drawerView) {
                KeyBoardUtils.hideKeyboard(drawerView);
            }

            // Any close refreshes by filter, including the programmatic close after a company is
            // checked or unchecked in initFilterView and a plain swipe without changes.
            @Override
            public void onDrawerClosed(View drawerView) {
                mPresenter.refreshDataByFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Pull-to-refresh repeats the last accepted query.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.search(mKeywords);
            }
        });
        // Runs on every scroll-state change, so the paging check and the keyboard hiding also
        // happen when scrolling stops.
        RxRecyclerView.scrollStateChanges(mRecyclerView)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Paging only applies to single-type lists. For example, with 20 items, a
                        // last visible position of 19 equals getItemCount() - 1 and requests the
                        // next page.
                        if (mType != Type.ALL && mType != Type.ADDRESSBOOK && mSingleTypeAdapter != null &&
                                mLayoutManager.findLastVisibleItemPosition() == mSingleTypeAdapter.getItemCount() - 1) {
                            mPresenter.getMoreData();
                        }
                        KeyBoardUtils.hideKeyboard(mRecyclerView);
                    }
                });
        // Returns false so the touch still reaches the refresh layout's own handling after the
        // keyboard is hidden.
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.hideKeyboard(v);
                return false;
            }
        });

        // With launch keywords the query is submitted in initData, so focus is dropped to keep the
        // keyboard from opening over the results.
        if (!TextUtils.isEmpty(mKeywords)) {
            mSearchView.clearFocus();
        }
    }

    /**
     * Starts a CONTACT screen with mSyncFirst set and the presenter's keywords, so that screen
     * syncs the address book and then searches the same text.
     */
    @Override
    public void gotoContactPage() {
        Bundler.searchActivity(Type.CONTACT)
                .mSelectedCompanyId(mPresenter.getCompanyId())
                .mKeywords(mPresenter.getKeywords())
                .mSyncFirst(true)
                .start(this);
    }

    /**
     * Builds the single-choice company list in the drawer. Checking a row selects it, deselects
     * all others and sets the presenter's company id; for rows A, B, C, checking B leaves only B
     * selected with B's company id. Unchecking a row clears it and sets the company id to an empty
     * string. Either way the list redraws and the drawer closes, which triggers
     * refreshDataByFilter.
     */
    private void initFilterView() {
        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        mRvFilter.setAdapter(mCompanyFilterListAdapter);
        mRvFilter.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean checked) {
                if (checked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM companyVM = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            companyVM.setSelected(true);
                            // Assumes every filter item wraps a Company, since getData is cast
                            // directly.
                            mPresenter.setCompanyId(((Company) companyVM.getData()).companyId);
                        } else {
                            companyVM.setSelected(false);
                        }
                    }
                } else {
                    CompanyVM companyVM = mCompanyFilterListAdapter.getItem(position);
                    companyVM.setSelected(false);
                    mPresenter.setCompanyId("");
                }
                // One redraw after the loop covers all rows whose selection changed.
                mCompanyFilterListAdapter.notifyDataSetChanged();
                mDl.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    private AutoCompleteTextView initSearchView() {
        // Lifts the default width cap so the search field can fill the toolbar.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // Keeps the existing IME options and adds the flag that stops the full-screen extract
        // editor, for example in landscape.
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Shows the search view expanded at once instead of as an icon.
        mSearchView.setIconified(false);
        // search_src_text is the text field inside the search view; its hint colour, hint and
        // cursor are customised here.
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(res().getColor(R.color.text_gray_8c));

        try {

            // Hint per search kind; CONTACT and ADDRESSBOOK share one, the file and picture kinds
            // use literal text, and ALL falls to the default global hint.
            switch (mType) {
                case Type.CONTACT:
                    searchTextView.setHint(R.string.search_address_book);
                    break;
                case Type.GROUP:
                    searchTextView.setHint(R.string.search_group);
                    break;
                case Type.POST:
                    searchTextView.setHint(R.string.search_post);
                    break;
                case Type.TASK:
                    searchTextView.setHint(R.string.search_task);
                    break;
                case Type.KC:
                    searchTextView.setHint(R.string.search_knowledge);
                    break;
                case Type.ADDRESSBOOK:
                    searchTextView.setHint(R.string.search_address_book);
                    break;
                case Type.FILEANDPIC:
                    searchTextView.setHint("文件名/上传者");
                    break;
                case Type.FILE:
                    searchTextView.setHint("搜索文件");
                    break;
                case Type.PIC:
                    searchTextView.setHint("搜索图片");
                    break;
                default:
                    searchTextView.setHint(R.string.global_search);
                    break;
            }

            // 光标颜色
            final Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            // Sets TextView's private cursor drawable field by reflection so the caret uses
            // R.drawable.cursor; this only runs after the hint is already set.
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            // Any reflection failure, such as the field not existing on a platform version, is
            // logged and the default cursor stays in use.
            L.e(e);
        }

        return searchTextView;
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void initToolbar() {
        // Points the inherited toolbar field at the bound toolbar before the base setup runs, so
        // that setup applies to this view.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected final void setStatusBar() {
        // Colours the status bar white through the drawer layout, which draws behind the status
        // bar.
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    /**
     * Company and type are given to the presenter before the query is submitted. setQuery with
     * submit true sends a non-empty launch keyword through onQueryTextSubmit, so the two-character
     * check and the mSyncFirst routing apply to it too.
     */
    @Override
    protected void initData() {
        mPresenter.setCompanyId(mSelectedCompanyId);
        mPresenter.setType(mType);
        mPresenter.initFilter();
        mSearchView.setQuery(mKeywords, true);
    }

    /**
     * Uses the refresh layout's spinner as the loading indicator; posted, so it also works before
     * the layout is laid out.
     */
    @Override
    final public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    final public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * Enabling refresh only here and disabling it in showEmptyView means pull-to-refresh works
     * only while results are listed.
     */
    private void showDataView() {
        mLlData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
    }

    private void hideDataView() {
        mLlData.setVisibility(View.GONE);
    }

    /**
     * Callers hide the data panel right after this, and showDataView is paired with hideEmptyView,
     * so the two panels never show together.
     */
    private void showEmptyView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(false);
    }

    private void hideEmptyView() {
        mLlNoData.setVisibility(View.GONE);
    }

    @Override
    public void renderFilter(List<CompanyVM> companyList) {
        mCompanyFilterListAdapter.setData(companyList);
    }

    /**
     * Stores the contact result and shows it. An empty list shows the empty panel unless mType is
     * ALL, where network results may still come. A CONTACT screen puts the contacts in the
     * single-type adapter. Any other type wraps them in a GlobalSearch holding only contacts for
     * the mixed adapter and sets network status 1.
     */
    @Override
    public void updateContactData(List<Contact> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        if (mContactList.size() <= 0 && mType != Type.ALL) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();
            GlobalSearch globalSearch = new GlobalSearch();
            globalSearch.mContacts = mContactList;
            if (mType == Type.CONTACT) {
                mSingleTypeAdapter.setData(mContactList);
            } else {
                mAllTypeAdapter.setData(globalSearch);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    /**
     * Marks the network part as failed (status 2) and passes the keyword to the adapter;
     * onReSearch sets the status back to 1 and retries.
     */
    @Override
    public void searchNewDataError() {
        mAllTypeAdapter.setNetDataStatus(2);
        mAllTypeAdapter.setSearchKeyword(mKeywords);
        mAllTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        // Clearing focus from the search view is what hides the keyboard here.
        mSearchView.clearFocus();
    }

    /**
     * After a sync, the sync row is removed from a single-type list, if there is one, and the last
     * query is run again.
     */
    @Override
    public void syncSuccess() {
        if (mSingleTypeAdapter != null) {
            mSingleTypeAdapter.setShowSyncAddressBook(false);
        }
        mPresenter.search(mKeywords);
    }

    @Override
    public void gotoContact(Contact contact) {
        Bundler.contactDetailActivity(contact.contactId).start(this);
    }

    @Override
    public void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
        Bundler.groupDetailActivity(groupsEntity.groupId).start(this);
    }

    @Override
    public void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
        Bundler.postDetailActivity(postsEntity.postId).start(this);
    }

    @Override
    public void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
        Bundler.newTaskDetailCheckListActivity(tasksEntity.taskId).start(this);
    }

    /**
     * Routes on the node's type value: 1 opens the node list rooted at this node with its edit
     * permission, and 2 previews it as an image or a file depending on isPicture. Any other value
     * does nothing.
     */
    @Override
    public void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity) {
        Node node = Node.fromSearch(kcnodesEntity);
        switch (kcnodesEntity.type) {
            case 1:
                Bundler.nodeListActivity(0)
                        .rootNode(node)
                        .editable(node.can_edit)
                        .start(this);
                break;
            case 2:
                if (node.isPicture()) {
                    PreviewUtil.previewImageForKC(this, node);
                } else {
                    PreviewUtil.previewFileForKC(this, node);
                }
                break;
        }
    }

    /**
     * Replaces the result's contacts with the latest contact list before checking emptiness, so a
     * result with no network hits but some contacts is still shown. A non-empty result is given to
     * the mixed adapter with network status 0.
     */
    @Override
    public void renderAllData(GlobalSearch search) {
        hideInitView();
        if (mContactList != null) {
            search.mContacts = mContactList;
        }
        if (search.isEmpty()) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mAllTypeAdapter.setData(search);
            mAllTypeAdapter.setNetDataStatus(0);
        }
    }

    /**
     * Replaces the single-type list with a new first page; addSingleData appends later pages
     * requested through getMoreData.
     */
    @Override
    public void renderSingleData(List data) {
        hideInitView();
        if (data.size() == 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mSingleTypeAdapter.setData(data);
        }
    }

    /**
     * Leaves the file/picture panel alone, so on FILEANDPIC screens it stays visible after results
     * arrive.
     */
    private void hideInitView() {
        mLlInit.setVisibility(View.GONE);
        mLlInitTask.setVisibility(View.GONE);
    }

    @Override
    public void addSingleData(List data) {
        // Appends one page to the single-type list; this assumes a single-type adapter exists for
        // the current type.
        mSingleTypeAdapter.addData(data);
    }

    @Override
    @Subscribe
    public void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event) {
        // check filters for events started from this screen, since the member picker was launched
        // with SearchActivity.class; a match opens the colleague's task list.
        if (event.check(SearchActivity.class)) {
            Bundler.colleagueTaskListActivity(event.mCompany, event.mContact)
                    .isSubordinate(event.isSubordinate)
                    .start(this);
        }
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public void refreshFilterButton() {
        // Null-safe because it may run before the presenter is injected. When disabled, the icon
        // is inert and the drawer is locked closed, so it cannot be swiped open either.
        boolean enabled = mPresenter != null && mPresenter.hasRequestData();
        mIvFilter.setEnabled(enabled);
        mDl.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Source-only int constants, so lint checks that mType and the switch statements use these
     * values. They are also passed as the Bundler type argument and to SearchSingleTypeAdapter.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.ALL, Type.CONTACT, Type.GROUP, Type.POST, Type.TASK, Type.KC, Type.ADDRESSBOOK, Type.FILEANDPIC, Type.FILE, Type.PIC})
    public @interface Type {
        int ALL = 0;
        int CONTACT = 1;
        int GROUP = 2;
        int POST = 3;
        int TASK = 4;
        int KC = 5;
        int ADDRESSBOOK = 6;
        int FILEANDPIC = 7;
        int FILE = 8;
        int PIC = 9;
    }

}
