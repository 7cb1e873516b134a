/*
 * Maps layout resource ids to binding classes for the data binding runtime, and maps a root view's
 * tag back to its layout id. The static block runs once at class load and fills two tables through
 * bind; after that they are only read. getDataBinder looks up a class name by layout id and has
 * create build it by reflection through its (DataBindingComponent, View) constructor. getLayoutId
 * parses a "layout/<name>_0" tag into the name key of the second table. Both lookups answer only
 * for layouts registered in the static block.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.welterex.work.R;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * What the data binding compiler would generate for this app: every binding layout's id with the
 * binding class (com.welterex.work.binding) that binds it. DataBindingUtil 1.3.1 creates it by this
 * name. The classes are made by name so that a binding left out of the build stops only its own
 * layout from binding, not every other.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * The trailing dot lets create append a bare class name, so "HousePicFragmentBinding" loads as
     * com.welterex.work.binding.HousePicFragmentBinding.
     */
    private static final String PACKAGE = "com.welterex.work.binding.";
    /** Binding layouts: layout id and name (the root view's tag is "layout/" + name + "_0"), and the binding class. */
    private static final SparseArray<String> CLASSES = new SparseArray<>();
    /**
     * Inverse of CLASSES, keyed by the bare layout name without the "layout/" prefix or "_0"
     * suffix, and read only by getLayoutId.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        // Each call fills both tables. A repeated layout id or name would overwrite the earlier
        // entry, because SparseArray.put and HashMap.put both replace. Two layouts may share one
        // class name (NotificationBinding appears twice, and so does TreeListItemBinding). Each
        // view still gets its own instance.
        bind(R.layout.activity_contract_updata, "activity_contract_updata", "HousePicFragmentBinding");
        bind(R.layout.activity_customer_detail, "activity_customer_detail", "CustomerDetailBinding2");
        bind(R.layout.activity_customer_detail_bottom, "activity_customer_detail_bottom", "CustomerDetailActionsBinding");
        bind(R.layout.activity_find_password, "activity_find_password", "LoginBinding");
        bind(R.layout.activity_house_detail_bottom, "activity_house_detail_bottom", "HouseDetailBinding8");
        bind(R.layout.activity_house_detail_other_house_list, "activity_house_detail_other_house_list", "OtherHouseListBinding");
        bind(R.layout.activity_job_list, "activity_job_list", "JobListBinding");
        bind(R.layout.activity_login, "activity_login", "FindPasswordBinding");
        bind(R.layout.activity_main, "activity_main", "MainNavigationBinding");
        bind(R.layout.activity_message_detail, "activity_message_detail", "NotificationBinding");
        bind(R.layout.activity_micro_marketing, "activity_micro_marketing", "MicroMarketingBinding");
        bind(R.layout.activity_modify_password, "activity_modify_password", "ChangePasswordBinding");
        bind(R.layout.activity_mycount_data, "activity_mycount_data", "DepartmentMouthBinding");
        bind(R.layout.activity_new_house, "activity_new_house", "NewHouseDetailBinding3");
        bind(R.layout.activity_new_house_bargain_layout, "activity_new_house_bargain_layout", "BargainDetailBinding5");
        bind(R.layout.activity_notification_detail, "activity_notification_detail", "NotificationBinding");
        bind(R.layout.activity_org_report, "activity_org_report", "OrgReportBinding");
        bind(R.layout.activity_photo_water_time, "activity_photo_water_time", "CameraPreviewBinding");
        bind(R.layout.activity_scan_result, "activity_scan_result", "HeadTextBinding");
        bind(R.layout.activity_sec_house_bargain_layout, "activity_sec_house_bargain_layout", "BargainDetailBinding6");
        bind(R.layout.activity_sign_in, "activity_sign_in", "SignInBinding");
        bind(R.layout.activity_universal_web_view, "activity_universal_web_view", "WebViewBinding");
        bind(R.layout.fragment_customer_detail, "fragment_customer_detail", "CustomerDetailBinding");
        bind(R.layout.fragment_employee_wages_detail, "fragment_employee_wages_detail", "EmployeeWagesDetailBinding");
        bind(R.layout.fragment_home_page, "fragment_home_page", "HomePageBinding");
        bind(R.layout.fragment_house_detail_default, "fragment_house_detail_default", "HouseDetailBinding");
        bind(R.layout.fragment_house_detail_office_building, "fragment_house_detail_office_building", "ActivityHouseDetailBinding");
        bind(R.layout.fragment_house_detail_shop, "fragment_house_detail_shop", "HouseDetailBinding2");
        bind(R.layout.fragment_house_detail_villa, "fragment_house_detail_villa", "VillaHouseDetailBinding");
        bind(R.layout.fragment_house_pic, "fragment_house_pic", "HousePicBinding");
        bind(R.layout.fragment_me, "fragment_me", "MyInfoBinding");
        bind(R.layout.fragment_new_house_detail, "fragment_new_house_detail", "NewHouseDetailBinding");
        bind(R.layout.fragment_new_more, "fragment_new_more", "PersonalSettingsBinding");
        bind(R.layout.include_bargain_bottom_layout, "include_bargain_bottom_layout", "BargainDetailBinding");
        bind(R.layout.include_bargain_cost_layout, "include_bargain_cost_layout", "BargainDetailPriceBinding");
        bind(R.layout.include_bargain_customer_layout, "include_bargain_customer_layout", "BargainDetailPhoneBinding");
        bind(R.layout.include_bargain_head_layout, "include_bargain_head_layout", "BargainDetailAttachmentBinding");
        bind(R.layout.include_bargain_loan_info_layout, "include_bargain_loan_info_layout", "BargainDetailLoanBinding");
        bind(R.layout.include_bargain_sec_house_layout, "include_bargain_sec_house_layout", "BargainDetailContractBinding");
        bind(R.layout.include_new_house_bargain_loan_info_layout, "include_new_house_bargain_loan_info_layout", "BargainDetailBinding3");
        bind(R.layout.include_new_house_detail, "include_new_house_detail", "NewHouseDetailBinding2");
        bind(R.layout.include_new_house_step_layout, "include_new_house_step_layout", "StepIndicatorBinding");
        bind(R.layout.item_address_book, "item_address_book", "AddressBookItemBinding");
        bind(R.layout.item_alert_dialog_list, "item_alert_dialog_list", "BaseDataItemBinding");
        bind(R.layout.item_apply_list, "item_apply_list", "ApplyListItemBinding");
        bind(R.layout.item_approval_list, "item_approval_list", "ApprovalDetailBinding");
        bind(R.layout.item_approval_record_list, "item_approval_record_list", "ApprovalRecordItemBinding");
        bind(R.layout.item_area_yj_ranking_list, "item_area_yj_ranking_list", "AreaRankingItemBinding");
        bind(R.layout.item_article_list, "item_article_list", "ArticleListItemBinding");
        bind(R.layout.item_attendance_record_list, "item_attendance_record_list", "ScheduleItemBinding");
        bind(R.layout.item_authorization_login_list, "item_authorization_login_list", "TerminalAuthDetailBinding");
        bind(R.layout.item_authorization_terminal_list, "item_authorization_terminal_list", "AuthItemBinding");
        bind(R.layout.item_bai_du_select_address, "item_bai_du_select_address", "PoiItemBinding");
        bind(R.layout.item_bargain_list, "item_bargain_list", "BargainListItemBinding");
        bind(R.layout.item_bargain_progress_list, "item_bargain_progress_list", "BargainProgressItemBinding");
        bind(R.layout.item_customer_keep_up, "item_customer_keep_up", "CustomerKeepUpItemBinding");
        bind(R.layout.item_customer_list, "item_customer_list", "CustomerListItemBinding");
        bind(R.layout.item_customer_look_tel_record, "item_customer_look_tel_record", "CustomerTelRecordItemBinding");
        bind(R.layout.item_customer_see_house_list, "item_customer_see_house_list", "SeeHouseListItemBinding");
        bind(R.layout.item_department_statistics, "item_department_statistics", "HouseDetailItemBinding");
        bind(R.layout.item_employee_commission_list, "item_employee_commission_list", "CommissionItemBinding");
        bind(R.layout.item_employee_wages_list, "item_employee_wages_list", "WagesItemBinding");
        bind(R.layout.item_employee_wages_project_detail, "item_employee_wages_project_detail", "WagesProjectDetailItemBinding");
        bind(R.layout.item_filter_more, "item_filter_more", "NoScrollGridBinding");
        bind(R.layout.item_hide_tel_dialog_list, "item_hide_tel_dialog_list", "CallItemBinding");
        bind(R.layout.item_hide_tel_list, "item_hide_tel_list", "ActionItemBinding");
        bind(R.layout.item_home_page_month_data_statistical, "item_home_page_month_data_statistical", "DataStatisticsBinding");
        bind(R.layout.item_home_page_week_turnover_report, "item_home_page_week_turnover_report", "HomePageInfoBinding");
        bind(R.layout.item_house_collection_list, "item_house_collection_list", "HouseListItemBinding");
        bind(R.layout.item_house_keep_up_list, "item_house_keep_up_list", "HouseKeepUpItemBinding");
        bind(R.layout.item_house_key, "item_house_key", "HouseKeyItemBinding");
        bind(R.layout.item_house_list, "item_house_list", "HouseListSelectedItemBinding");
        bind(R.layout.item_house_list_tag, "item_house_list_tag", "TagTextBinding");
        bind(R.layout.item_house_look_tel_record, "item_house_look_tel_record", "HouseTelRecordItemBinding");
        bind(R.layout.item_house_pic, "item_house_pic", "HousePicItemBinding");
        bind(R.layout.item_house_shop_list, "item_house_shop_list", "HouseShopListItemBinding");
        bind(R.layout.item_image_list, "item_image_list", "ImageUrlBinding");
        bind(R.layout.item_integral_list, "item_integral_list", "IntegralItemBinding");
        bind(R.layout.item_job_list, "item_job_list", "TreeListItemBinding");
        bind(R.layout.item_list_entry, "item_list_entry", "ListEntryItemBinding");
        bind(R.layout.item_message_list, "item_message_list", "MessageListItemBinding");
        bind(R.layout.item_my_house_keep_up_list, "item_my_house_keep_up_list", "HouseKeepUpItemBinding2");
        bind(R.layout.item_new_house_dynamic_list, "item_new_house_dynamic_list", "NewHouseDynamicItemBinding");
        bind(R.layout.item_new_house_list, "item_new_house_list", "NewHouseListItemBinding");
        bind(R.layout.item_new_house_pic, "item_new_house_pic", "NewHousePicItemBinding");
        bind(R.layout.item_new_house_report_list, "item_new_house_report_list", "NewHouseReportItemBinding");
        bind(R.layout.item_new_house_see_house_list, "item_new_house_see_house_list", "NewHouseSeeHouseItemBinding");
        bind(R.layout.item_notification_list, "item_notification_list", "NotificationItemBinding");
        bind(R.layout.item_post_bar_detail, "item_post_bar_detail", "PostBarInfoItemBinding");
        bind(R.layout.item_post_bar_list, "item_post_bar_list", "PostBarListItemBinding");
        bind(R.layout.item_post_bar_reply_list, "item_post_bar_reply_list", "PostBarReplyItemBinding");
        bind(R.layout.item_ranking_head, "item_ranking_head", "HeadInfoBinding");
        bind(R.layout.item_ranking_list, "item_ranking_list", "RankingListItemBinding");
        bind(R.layout.item_reply_record_list, "item_reply_record_list", "ReplyRecordItemBinding");
        bind(R.layout.item_report_list, "item_report_list", "ReportItemBinding");
        bind(R.layout.item_reward_list, "item_reward_list", "RewardItemBinding");
        bind(R.layout.item_see_house_trajectory, "item_see_house_trajectory", "SeeHouseTrajectoryBinding");
        bind(R.layout.item_see_house_trajectory_page, "item_see_house_trajectory_page", "SeeHouseTrajectoryItemBinding");
        bind(R.layout.item_select_address_book, "item_select_address_book", "AddressBookItemBinding2");
        bind(R.layout.item_select_address_book_head_list, "item_select_address_book_head_list", "AvatarBinding");
        bind(R.layout.item_sign_list, "item_sign_list", "SignListItemBinding");
        bind(R.layout.item_simple_popup, "item_simple_popup", "ContentItemBinding");
        bind(R.layout.item_store_profit_list, "item_store_profit_list", "StoreProfitBinding");
        bind(R.layout.item_store_yj_ranking_list, "item_store_yj_ranking_list", "StoreRankingItemBinding");
        bind(R.layout.item_tax_guiding_price, "item_tax_guiding_price", "TaxGuidingPriceBinding");
        bind(R.layout.item_team_members_list, "item_team_members_list", "TeamMembersListBinding");
        bind(R.layout.item_training_list, "item_training_list", "TrainingTitleBinding");
        bind(R.layout.item_tree_list, "item_tree_list", "TreeListItemBinding");
        bind(R.layout.item_un_authorization_login_list, "item_un_authorization_login_list", "AuthorizationInfoBinding");
        bind(R.layout.item_wait_approval_record_list_start_end, "item_wait_approval_record_list_start_end", "ApprovalRecordItemBinding2");
        bind(R.layout.item_week_transaction_performance_list, "item_week_transaction_performance_list", "WeekTransactionPerformanceBinding");
        bind(R.layout.layout_bind_info, "layout_bind_info", "ContactEditBinding");
        bind(R.layout.layout_bind_info_phone, "layout_bind_info_phone", "PhoneInputBinding");
        bind(R.layout.popup_house_shop_management, "popup_house_shop_management", "ToggleVisibilityBinding");
    }

    /**
     * Both tables are written together, so any id that getLayoutId returns also resolves to a
     * class name in getDataBinder.
     */
    private static void bind(int layoutId, String name, String className) {
        CLASSES.put(layoutId, className);
        LAYOUTS.put(name, layoutId);
    }

    /**
     * An id missing from CLASSES gives null, with no reflection. A registered id whose class
     * cannot be loaded or constructed throws from create instead, so a null result here only ever
     * means the layout is unregistered.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String className = CLASSES.get(layoutId);
        return className == null ? null : create(className, bindingComponent, view);
    }

    /**
     * Always returns null, whatever the views or id, so multi-view binding is never available
     * through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none of the app's does.
        return null;
    }

    /**
     * Returns 0 for a null tag, a tag of another shape, or a name that is not registered.
     * Otherwise it returns the layout id registered by bind.
     */
    int getLayoutId(String tag) {
        // "layout/" ends in '/', so it cannot overlap an "_0" suffix. Any tag that passes is at
        // least 9 characters long, which keeps the substring start at or before its end.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Drops 7 characters in front and 2 at the end. For example, "layout/activity_main_0" (22
        // chars) gives substring(7, 20), which is "activity_main", and LAYOUTS maps that to
        // R.layout.activity_main. A tag ending in "_1" fails the check above and yields 0.
        String name = tag.substring("layout/".length(), tag.length() - 2);
        Integer layoutId = LAYOUTS.get(name);
        // The explicit null check avoids unboxing a null Integer, which would throw
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    String convertBrIdToString(int id) {
        // The bindings use literal variable ids; there is no BR to name them.
        return null;
    }

    /**
     * Builds one binding per call by loading the class by name. It needs a public constructor
     * taking exactly (DataBindingComponent, View). Any other signature fails with
     * NoSuchMethodException and lands in the last catch.
     */
    private static ViewDataBinding create(String className, DataBindingComponent bindingComponent, View view) {
        try {
            // If the loaded class is not a ViewDataBinding, the cast throws ClassCastException.
            // That exception is not caught below and reaches the caller.
            return (ViewDataBinding) Class.forName(PACKAGE + className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            // InvocationTargetException only wraps what the binding's constructor itself threw.
            // Unwrapping it lets the caller see the constructor's real failure, such as a
            // ClassCastException from mapBindings, rather than the reflection wrapper.
            Throwable cause = e.getCause();
            // Unchecked exceptions are rethrown as they are, keeping their type and stack trace.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Errors are rethrown unchanged too, so an OutOfMemoryError is not wrapped into a
            // RuntimeException.
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // Only a checked cause remains here. It is wrapped because create declares no checked
            // exceptions.
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // This must come after the InvocationTargetException catch, since that class is a
            // subclass of ReflectiveOperationException. This branch covers a missing class, a
            // missing constructor, an abstract class and an inaccessible constructor, all under
            // the same "not in the build" message.
            throw new IllegalStateException("binding class " + className + " is not in the build", e);
        }
    }
}
