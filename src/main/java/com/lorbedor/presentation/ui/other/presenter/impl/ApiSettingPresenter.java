/*
 * Lets a settings screen choose, add, edit and remove server addresses in five independent
 * categories, each held as an in-memory list of APIEntity items with an isUsing flag. initData
 * builds every list from built-in defaults merged with a JSON copy kept in preferences. It marks
 * the entry equal to the current NetConstant value and hands all five lists to the view. Adding,
 * editing or removing an entry writes that whole list back to preferences at once. A selection
 * stays in memory until save copies each chosen address into NetConstant and preferences, and for
 * the main API also into Retrofit.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ApiSettingPresenter<T extends IApiSettingView> extends BasePresenter<T> implements IApiSettingPresenter {

    /**
     * Built-in choices for the main API list; API_DEFAULT is also what reset gives to Retrofit and
     * NetConstant.API.
     */
    private static final String API_DEFAULT = "https://api.platform.example/";
    private static final String API_TWO = "https://api2.platform.example/";
    private static final String API_SANDBOX = "https://api3.platform.example/";
    private static final String API_SANDBOX2 = "https://api4.platform.example/";

    /**
     * Socket choices; reset restores NetConstant.API_SOCKET to API_SOCKET_DEFAULT.
     */
    public static final String API_SOCKET_DEFAULT = "https://chat.platform.example";
    public static final String API_SOCKET_SANDBOX = "https://sandboxchat.platform.example";
    public static final String API_SOCKET_SANDBOX2 = "https://sandbox2chat.platform.example";

    private static final String HOST_DEFAULT = "https://www.platform.example";
    private static final String HOST_SANDBOX = "https://sandbox.platform.example";

    /**
     * Approval choices, used by the Hr-named methods; reset restores NetConstant.APPROVAL to
     * APPROVAL_API_DEFAULT.
     */
    private static final String APPROVAL_API_DEFAULT = "https://approval.platform.example";
    private static final String APPROVAL_API_SANDBOX = "https://plus3.platform.example";

    private static final String CHECK_API_DEFAULT = "https://check.platform.example";
    private static final String CHECK_API_SANDBOX = "https://check3.platform.example";
    private static final String CHECK_API_SANDBOX4 = "https://check4.platform.example";

    /**
     * One working list per category, filled only by initData. Because initData appends rather than
     * replaces, calling it again without clearing would repeat every entry, which is why reset
     * clears first.
     */
    private final List<APIEntity> mApiList = new ArrayList<>();
    private final List<APIEntity> mApiSocketList = new ArrayList<>();
    private final List<APIEntity> mHostList = new ArrayList<>();
    private final List<APIEntity> mApprovalApiList = new ArrayList<>();
    private final List<APIEntity> mCheckApiList = new ArrayList<>();

    @Override
    public void initData() {
        // The current address is wrapped in an APIEntity so APIEntity.equals decides which entry
        // gets flagged; if no entry matches, every flag in that list ends up false.
        mApiList.addAll(initApiList());
        APIEntity currentApiEntity = new APIEntity(NetConstant.API);
        for (APIEntity apiEntity : mApiList) {
            apiEntity.isUsing = apiEntity.equals(currentApiEntity);
        }
        mApiSocketList.addAll(initApiSocketList());
        APIEntity currentApiSocketEntity = new APIEntity(NetConstant.API_SOCKET);
        for (APIEntity apiEntity : mApiSocketList) {
            apiEntity.isUsing = apiEntity.equals(currentApiSocketEntity);
        }
        mHostList.addAll(initHostList());
        APIEntity currentHostEntity = new APIEntity(NetConstant.HOST);
        for (APIEntity apiEntity : mHostList) {
            apiEntity.isUsing = apiEntity.equals(currentHostEntity);
        }
        // The approval list is built by the Hr-named helper and compared against
        // NetConstant.APPROVAL.
        mApprovalApiList.addAll(initHrApiList());
        APIEntity currentHrApiEntity = new APIEntity(NetConstant.APPROVAL);
        for (APIEntity apiEntity : mApprovalApiList) {
            apiEntity.isUsing = apiEntity.equals(currentHrApiEntity);
        }
        mCheckApiList.addAll(initCheckApiList());
        APIEntity currentCheckApiEntity = new APIEntity(NetConstant.CHECK);
        for (APIEntity apiEntity : mCheckApiList) {
            apiEntity.isUsing = apiEntity.equals(currentCheckApiEntity);
        }
        // The view gets the same list objects the presenter keeps, so later in-place changes show
        // up after refreshView.
        mView.renderData(mApiList, mApiSocketList, mHostList, mApprovalApiList, mCheckApiList);
    }

    /**
     * Starts from a fresh default list and appends each cached entry not already present by
     * equals, so defaults come first and cached extras follow in stored order. Example: four
     * defaults plus a cache holding those four and one added address gives five entries. A cache
     * holding the added address twice still gives five, because contains finds the first copy once
     * it is appended.
     */
    private Collection<? extends APIEntity> initApiList() {
        List<APIEntity> entities = getDefaultApiList();
        List<APIEntity> cacheEntities = getCacheApiList();
        // Gson returns null for an empty input, which is what an unset key yields here, so the
        // merge is skipped and only the defaults remain.
        if (cacheEntities != null) {
            for (APIEntity apiEntity : cacheEntities) {
                if (!entities.contains(apiEntity)) {
                    entities.add(apiEntity);
                }
            }
        }

        return entities;
    }

    /**
     * Same merge as initApiList, for the socket list and its cache.
     */
    private Collection<? extends APIEntity> initApiSocketList() {
        List<APIEntity> entities = getDefaultApiSocketList();
        List<APIEntity> cacheEntities = getCacheApiSocketList();
        if (cacheEntities != null) {
            for (APIEntity apiEntity : cacheEntities) {
                if (!entities.contains(apiEntity)) {
                    entities.add(apiEntity);
                }
            }
        }
        return entities;
    }

    private Collection<? extends APIEntity> initHostList() {
        List<APIEntity> entities = getDefaultHostList();
        List<APIEntity> cacheEntities = getCacheHostList();
        if (cacheEntities != null) {
            for (APIEntity apiEntity : cacheEntities) {
                if (!entities.contains(apiEntity)) {
                    entities.add(apiEntity);
                }
            }
        }
        return entities;
    }

    private Collection<? extends APIEntity> initHrApiList() {
        List<APIEntity> entities = getDefaultHrApiList();
        List<APIEntity> cacheEntities = getCacheHrApiList();
        if (cacheEntities != null) {
            for (APIEntity apiEntity : cacheEntities) {
                if (!entities.contains(apiEntity)) {
                    entities.add(apiEntity);
                }
            }
        }
        return entities;
    }

    private Collection<? extends APIEntity> initCheckApiList() {
        List<APIEntity> entities = getDefaultCheckApiList();
        List<APIEntity> cacheEntities = getCacheCheckApiList();
        if (cacheEntities != null) {
            for (APIEntity apiEntity : cacheEntities) {
                if (!entities.contains(apiEntity)) {
                    entities.add(apiEntity);
                }
            }
        }
        return entities;
    }

    /**
     * Reads the array written by saveApiList. The anonymous TypeToken subclass keeps the
     * List<APIEntity> element type, so Gson builds APIEntity objects instead of generic maps.
     */
    private List<APIEntity> getCacheApiList() {
        Gson gson = new Gson();
        String json = util().preferenceManager().get("api_list", "");
        return gson.fromJson(json, new TypeToken<List<APIEntity>>() {
        }.getType());
    }

    /**
     * Each cache reader pairs with the save method that writes the same key: api_socket_list,
     * host_list, approval_api_list and check_api_list.
     */
    private List<APIEntity> getCacheApiSocketList() {
        Gson gson = new Gson();
        String json = util().preferenceManager().get("api_socket_list", "");
        return gson.fromJson(json, new TypeToken<List<APIEntity>>(){}.getType());
    }

    private List<APIEntity> getCacheHostList() {
        Gson gson = new Gson();
        String json = util().preferenceManager().get("host_list", "");
        return gson.fromJson(json, new TypeToken<List<APIEntity>>(){}.getType());
    }

    private List<APIEntity> getCacheHrApiList() {
        Gson gson = new Gson();
        String json = util().preferenceManager().get("approval_api_list", "");
        return gson.fromJson(json, new TypeToken<List<APIEntity>>(){}.getType());
    }

    private List<APIEntity> getCacheCheckApiList() {
        Gson gson = new Gson();
        String json = util().preferenceManager().get("check_api_list", "");
        return gson.fromJson(json, new TypeToken<List<APIEntity>>(){}.getType());
    }

    /**
     * Builds a new list on every call, so the init helpers can append cached entries to it.
     * Because defaults are always rebuilt, a removed default entry comes back on the next
     * initData.
     */
    @Override
    public List<APIEntity> getDefaultApiList() {
        ArrayList<APIEntity> arrayList = new ArrayList<>();
        arrayList.add(new APIEntity(API_DEFAULT));
        arrayList.add(new APIEntity(API_TWO));
        arrayList.add(new APIEntity(API_SANDBOX));
        arrayList.add(new APIEntity(API_SANDBOX2));
        return arrayList;
    }

    @Override
    public List<APIEntity> getDefaultApiSocketList() {
        ArrayList<APIEntity> arrayList = new ArrayList<>();
        arrayList.add(new APIEntity(API_SOCKET_DEFAULT));
        arrayList.add(new APIEntity(API_SOCKET_SANDBOX));
        arrayList.add(new APIEntity(API_SOCKET_SANDBOX2));
        return arrayList;
    }

    @Override
    public List<APIEntity> getDefaultHostList() {
        ArrayList<APIEntity> arrayList = new ArrayList<>();
        arrayList.add(new APIEntity(HOST_DEFAULT));
        arrayList.add(new APIEntity(HOST_SANDBOX));
        return arrayList;
    }

    @Override
    public List<APIEntity> getDefaultHrApiList() {
        ArrayList<APIEntity> arrayList = new ArrayList<>();
        arrayList.add(new APIEntity(APPROVAL_API_DEFAULT));
        arrayList.add(new APIEntity(APPROVAL_API_SANDBOX));
        return arrayList;
    }

    @Override
    public List<APIEntity> getDefaultCheckApiList() {
        ArrayList<APIEntity> arrayList = new ArrayList<>();
        arrayList.add(new APIEntity(CHECK_API_DEFAULT));
        arrayList.add(new APIEntity(CHECK_API_SANDBOX));
        arrayList.add(new APIEntity(CHECK_API_SANDBOX4));
        return arrayList;
    }

    /**
     * Returns the working list itself, not a copy; changes made through it alter what save and the
     * view see.
     */
    @Override
    public List<APIEntity> getApiList() {
        return mApiList;
    }

    @Override
    public List<APIEntity> getApiSocketList() {
        return mApiSocketList;
    }

    @Override
    public List<APIEntity> getHostList() {
        return mHostList;
    }

    @Override
    public List<APIEntity> getApprovalApiList() {
        return mApprovalApiList;
    }

    @Override
    public List<APIEntity> getCheckApiList() {
        return mCheckApiList;
    }

    /**
     * Clears every flag and then sets the given one, so at most one entry in the list stays
     * flagged. The entity should be an element of mApiList; otherwise no list entry is flagged and
     * save leaves this category untouched. Nothing is persisted until save runs.
     */
    @Override
    public void selectApi(APIEntity apiEntity) {
        for (APIEntity entity : mApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Same selection rule as selectApi, applied to the socket list.
     */
    @Override
    public void selectApiSocket(APIEntity apiEntity) {
        for (APIEntity entity : mApiSocketList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Same selection rule, applied to the host list.
     */
    @Override
    public void selectHost(APIEntity apiEntity) {
        for (APIEntity entity : mHostList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Same selection rule, applied to the approval list.
     */
    @Override
    public void selectHrApi(APIEntity apiEntity) {
        for (APIEntity entity : mApprovalApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Same selection rule, applied to the check list.
     */
    @Override
    public void selectCheckApi(APIEntity apiEntity) {
        for (APIEntity entity : mCheckApiList) {
            entity.isUsing = false;
        }
        apiEntity.isUsing = true;
        mView.refreshView();
    }

    /**
     * Appends without a duplicate check and persists the whole list right away. A duplicate
     * therefore stays until the next initData, whose merge keeps only the first equal cached copy.
     */
    @Override
    public void addApi(APIEntity apiEntity) {
        mApiList.add(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void addApiSocket(APIEntity apiEntity) {
        mApiSocketList.add(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void addHost(APIEntity apiEntity) {
        mHostList.add(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void addHrApi(APIEntity apiEntity) {
        mApprovalApiList.add(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void addCheckApi(APIEntity apiEntity) {
        mCheckApiList.add(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    /**
     * Changes the url in place, so the entity must be the object held in mApiList for the saved
     * JSON to carry the change. Its isUsing flag is kept, so if it is the selected entry, save
     * applies the new url.
     */
    @Override
    public void editApi(APIEntity apiEntity, String newUrl) {
        apiEntity.url = newUrl;
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void editApiSocket(APIEntity apiEntity, String newUrl) {
        apiEntity.url = newUrl;
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void editHost(APIEntity apiEntity, String newUrl) {
        apiEntity.url = newUrl;
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void editHrApi(APIEntity apiEntity, String newUrl) {
        apiEntity.url = newUrl;
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void editCheckApi(APIEntity apiEntity, String newUrl) {
        apiEntity.url = newUrl;
        mView.refreshView();
        saveCheckApiList();
    }

    /**
     * List.remove drops only the first element equal to the argument, then the shortened list
     * overwrites the stored copy.
     */
    @Override
    public void removeApi(APIEntity apiEntity) {
        mApiList.remove(apiEntity);
        mView.refreshView();
        saveApiList();
    }

    @Override
    public void removeApiSocket(APIEntity apiEntity) {
        mApiSocketList.remove(apiEntity);
        mView.refreshView();
        saveApiSocketList();
    }

    @Override
    public void removeHost(APIEntity apiEntity) {
        mHostList.remove(apiEntity);
        mView.refreshView();
        saveHostList();
    }

    @Override
    public void removeHrApi(APIEntity apiEntity) {
        mApprovalApiList.remove(apiEntity);
        mView.refreshView();
        saveHrApiList();
    }

    @Override
    public void removeCheckApi(APIEntity apiEntity) {
        mCheckApiList.remove(apiEntity);
        mView.refreshView();
        saveCheckApiList();
    }

    /**
     * Serializes the whole list, defaults included, under api_list; on load, initApiList skips
     * those entries again because they equal the rebuilt defaults.
     */
    @Override
    public void saveApiList() {
        Gson gson = new Gson();
        util().preferenceManager().put("api_list", gson.toJson(mApiList));
    }

    @Override
    public void saveApiSocketList() {
        Gson gson = new Gson();
        util().preferenceManager().put("api_socket_list", gson.toJson(mApiSocketList));
    }

    @Override
    public void saveHostList() {
        Gson gson = new Gson();
        util().preferenceManager().put("host_list", gson.toJson(mHostList));
    }

    @Override
    public void saveHrApiList() {
        Gson gson = new Gson();
        util().preferenceManager().put("approval_api_list", gson.toJson(mApprovalApiList));
    }

    @Override
    public void saveCheckApiList() {
        Gson gson = new Gson();
        util().preferenceManager().put("check_api_list", gson.toJson(mCheckApiList));
    }

    /**
     * For each category, the first flagged entry wins: its url goes into the matching NetConstant
     * field and a preference key (api, api_socket, host, approval_api, check_api). A category with
     * no flagged entry keeps its current values. Only the main API loop also points the Retrofit
     * instance at the new base address.
     */
    @Override
    public void save() {
        for (APIEntity apiEntity : mApiList) {
            if (apiEntity.isUsing) {
                RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), apiEntity.url);
                NetConstant.API = apiEntity.url;
                util().preferenceManager().put("api", apiEntity.url);
                break;
            }
        }
        for (APIEntity apiEntity : mApiSocketList) {
            if (apiEntity.isUsing) {
                NetConstant.API_SOCKET = apiEntity.url;
                util().preferenceManager().put("api_socket", apiEntity.url);
                break;
            }
        }
        for (APIEntity apiEntity : mHostList) {
            if (apiEntity.isUsing) {
                NetConstant.HOST = apiEntity.url;
                util().preferenceManager().put("host", apiEntity.url);
                break;
            }
        }
        for (APIEntity apiEntity : mApprovalApiList) {
            if (apiEntity.isUsing) {
                NetConstant.APPROVAL = apiEntity.url;
                util().preferenceManager().put("approval_api", apiEntity.url);
                break;
            }
        }
        for (APIEntity apiEntity : mCheckApiList) {
            if (apiEntity.isUsing) {
                NetConstant.CHECK = apiEntity.url;
                util().preferenceManager().put("check_api", apiEntity.url);
                break;
            }
        }
        // The view is finished whether or not any category had a selection.
        mView.finishView();
    }

    /**
     * Deletes both the selected-address key and the list key of every category, so the following
     * initData finds no cache and rebuilds from defaults only.
     */
    @Override
    public void reset() {
        util().preferenceManager().delete("api");
        util().preferenceManager().delete("api_socket");
        util().preferenceManager().delete("api_list");
        util().preferenceManager().delete("api_socket_list");

        util().preferenceManager().delete("host");
        util().preferenceManager().delete("host_list");

        util().preferenceManager().delete("approval_api");
        util().preferenceManager().delete("approval_api_list");

        util().preferenceManager().delete("check_api");
        util().preferenceManager().delete("check_api_list");

        // Puts the first default of each category back into NetConstant, and the main API into
        // Retrofit, so initData compares against these values.
        RetrofitUtil.setBaseUrl(getAppComponent().retrofit(), API_DEFAULT);
        NetConstant.API = API_DEFAULT;
        NetConstant.API_SOCKET = API_SOCKET_DEFAULT;
        NetConstant.HOST = HOST_DEFAULT;
        NetConstant.APPROVAL = APPROVAL_API_DEFAULT;
        NetConstant.CHECK = CHECK_API_DEFAULT;

        // The lists are cleared before initData because it appends. Afterwards each list holds
        // only its defaults, flagged against the just-restored NetConstant values.
        mApiList.clear();
        mApiSocketList.clear();
        mHostList.clear();

        mApprovalApiList.clear();
        mCheckApiList.clear();
        initData();

    }
}
