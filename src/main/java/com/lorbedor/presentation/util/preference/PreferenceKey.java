/*
 * Constant string keys under which settings and cached data are stored. Every value is distinct,
 * so no two constants address the same entry. Renaming a constant is harmless, but changing a
 * value makes data saved under the old string unreachable.
 */
package com.lorbedor.presentation.util.preference;

/**
 * Interface fields are implicitly public static final compile-time constants, so callers inline
 * the values and must be recompiled when one changes.
 */
public interface PreferenceKey {
    String LANGUAGE = "key_language";
    String HOST = "host";
    String HOST_LIST = "host_list";
    String API = "api";
    String API_LIST = "api_list";
    String COMPANY_CURRENT = "company_current";

    String CACHE_MAIN_TASK_LIST = "cache_main_task_list";
    String CACHE_MAIN_SCHEDULE_LIST = "cache_main_schedule_list";

    //push
    String PUSH_REGISTER_TYPE = "push_register_type1";
    String PUSH_DEVICE = "push_device";
    String PUSH_BDAGE = "push_badge";
    /**
     * Like the push register type key above, the value ends in 1, a suffix the constant name
     * lacks. Storage sees only the value.
     */
    String IS_UMENG_REGISTER = "is_umeng_register1";

    String ONBOARD_HR_CREATED = "onboard_hr_created";
    String ONBOARD_SCHEDULE_CREATED = "onboard_schedule_created";
    String ONBOARD_TASK_CREATED = "onboard_task_created";
    String ONBOARD_GROUP_CREATED = "onboard_group_created";
    String ONBOARD_SHARE_FOLDER_CREATED = "onboard_share_folder_created";

    String PROJECT_TASK_FILTER = "project_task_filter";//项目下任务模块筛选记录
    String TASK_TAB = "task_tab";

    String TASK_KNOWLEDGE = "task_knowledge";

    String YTYM_TOKEN = "ytym_token";

    String IS_DEV = "app_is_dev";
    String NotificationSound = "notification_sound";
    String NotificationShake = "notification_shake";

    String COMPANY_AND_MINE_FRIENDS = "company_and_my_friends";
    String COMPANY_WITHOUT_MINE_FRIENDS = "company_without_my_friends";

    String COMPANY_PROJECT_EXPAND_PREFIX = "company_project_expand_prefix";

    String COOPERATION_CARDS_ORDER = "cooperation_cards_order";//首页cell 排列配置信息

    String APPROVAL_API = "approval_api";
    String APPROVAL_API_LIST = "approval_api_list";
    String APPROVAL_NEW = "approval_new";

    String API_SOCKET = "api_socket";
    String API_SOCKET_LIST = "api_socket_list";

    String CHECK_API = "check_api";
    String CHECK_API_LIST = "check_api_list";

    String APPROVAL_WHITE_SHOW = "approval_white_show";

    String RECENT_INSTALLED_APPS = "recent_installed_apps";

    String SESSION_AVATAR_MAIN_COLOR = "session_avatar_main_color";

    String LAST_CLIP_URL = "last_clip_url";

    /**
     * The name ends in PREFIX but the value has no such suffix; only the value reaches storage.
     */
    String COMMON_CONTACT_CACHE_PREFIX = "common_contact_cache";
    String LATEST_POST_CACHE_PREFIX = "latest_post_cache";
    String LAST_CREATE_TASK_COMPANY_ID = "last_create_task_company_id";
    String LAST_CREATE_PROJECT_COMPANY_ID = "last_create_project_company_id";
    String LAST_CREATE_SHARE_FOLDER_COMPANY_ID = "last_create_share_folder_company_id";

    String UPDATE_VERSION_CODE = "update_version_code";
    String FILE_SELECT_PATH = "file_select_path";

    String KF5_CHAT_NEW_MESSAGE = "kf5_chat_new_message";
    String KF5_FEEDBACK_NEW_MESSAGE = "kf5_feedback_new_message";

    String FIRST_SECURITY_SETTING = "first_security_setting";
    String CARD_LOADER_CACHE = "card_loader_cache";
    String CACHE_RECENT_USED_FILE = "cache_recent_used_file";
}
