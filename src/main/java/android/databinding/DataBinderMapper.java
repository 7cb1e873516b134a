package android.databinding;

import android.view.View;

import com.welterex.work.R;

import java.lang.reflect.InvocationTargetException;

/**
 * What the data binding compiler would generate for this app: every binding layout's id with the
 * binding class (com.welterex.work.binding) that binds it. DataBindingUtil 1.3.1 creates it by this
 * name. The classes are made by name so that a binding left out of the build stops only its own
 * layout from binding, not every other.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    private static final String PACKAGE = "com.welterex.work.binding.";
    /** Layout names (the root view's tag is "layout/" + name + "_0"), ids and binding classes, by index. */
    private static final String[] NAMES = {
            "activity_contract_updata",
            "activity_customer_detail_bottom",
            "activity_find_password",
            "activity_house_detail_bottom",
            "activity_house_detail_other_house_list",
            "activity_job_list",
            "activity_login",
            "activity_main",
            "activity_modify_password",
            "activity_mycount_data",
            "activity_new_house",
            "activity_org_report",
            "activity_scan_result",
            "activity_sec_house_bargain_layout",
            "activity_universal_web_view",
            "fragment_customer_detail",
            "fragment_employee_wages_detail",
            "fragment_home_page",
            "fragment_house_detail_default",
            "fragment_house_detail_office_building",
            "fragment_house_detail_shop",
            "fragment_house_detail_villa",
            "fragment_house_pic",
            "fragment_me",
            "fragment_new_house_detail",
            "fragment_new_more",
            "include_bargain_bottom_layout",
            "include_bargain_cost_layout",
            "include_bargain_customer_layout",
            "include_bargain_head_layout",
            "include_bargain_loan_info_layout",
            "include_bargain_sec_house_layout",
            "include_new_house_bargain_loan_info_layout",
            "include_new_house_detail",
            "include_new_house_step_layout",
            "item_address_book",
            "item_alert_dialog_list",
            "item_apply_list",
            "item_approval_list",
            "item_approval_record_list",
            "item_area_yj_ranking_list",
            "item_attendance_record_list",
            "item_authorization_login_list",
            "item_authorization_terminal_list",
            "item_bai_du_select_address",
            "item_bargain_list",
            "item_bargain_progress_list",
            "item_customer_keep_up",
            "item_customer_list",
            "item_customer_look_tel_record",
            "item_customer_see_house_list",
            "item_department_statistics",
            "item_employee_commission_list",
            "item_employee_wages_list",
            "item_employee_wages_project_detail",
            "item_filter_more",
            "item_hide_tel_dialog_list",
            "item_hide_tel_list",
            "item_home_page_month_data_statistical",
            "item_home_page_week_turnover_report",
            "item_house_collection_list",
            "item_house_keep_up_list",
            "item_house_key",
            "item_house_list",
            "item_house_list_tag",
            "item_house_look_tel_record",
            "item_house_pic",
            "item_image_list",
            "item_job_list",
            "item_new_house_dynamic_list",
            "item_new_house_list",
            "item_new_house_pic",
            "item_new_house_report_list",
            "item_new_house_see_house_list",
            "item_notification_list",
            "item_post_bar_detail",
            "item_post_bar_list",
            "item_post_bar_reply_list",
            "item_see_house_trajectory",
            "item_select_address_book",
            "item_select_address_book_head_list",
            "item_sign_list",
            "item_simple_popup",
            "item_store_profit_list",
            "item_store_yj_ranking_list",
            "item_tax_guiding_price",
            "item_team_members_list",
            "item_training_list",
            "item_tree_list",
            "item_un_authorization_login_list",
            "item_wait_approval_record_list_start_end",
            "item_week_transaction_performance_list",
            "layout_bind_info",
            "layout_bind_info_phone",
            "popup_house_shop_management",
    };
    private static final int[] LAYOUTS = {
            R.layout.activity_contract_updata,
            R.layout.activity_customer_detail_bottom,
            R.layout.activity_find_password,
            R.layout.activity_house_detail_bottom,
            R.layout.activity_house_detail_other_house_list,
            R.layout.activity_job_list,
            R.layout.activity_login,
            R.layout.activity_main,
            R.layout.activity_modify_password,
            R.layout.activity_mycount_data,
            R.layout.activity_new_house,
            R.layout.activity_org_report,
            R.layout.activity_scan_result,
            R.layout.activity_sec_house_bargain_layout,
            R.layout.activity_universal_web_view,
            R.layout.fragment_customer_detail,
            R.layout.fragment_employee_wages_detail,
            R.layout.fragment_home_page,
            R.layout.fragment_house_detail_default,
            R.layout.fragment_house_detail_office_building,
            R.layout.fragment_house_detail_shop,
            R.layout.fragment_house_detail_villa,
            R.layout.fragment_house_pic,
            R.layout.fragment_me,
            R.layout.fragment_new_house_detail,
            R.layout.fragment_new_more,
            R.layout.include_bargain_bottom_layout,
            R.layout.include_bargain_cost_layout,
            R.layout.include_bargain_customer_layout,
            R.layout.include_bargain_head_layout,
            R.layout.include_bargain_loan_info_layout,
            R.layout.include_bargain_sec_house_layout,
            R.layout.include_new_house_bargain_loan_info_layout,
            R.layout.include_new_house_detail,
            R.layout.include_new_house_step_layout,
            R.layout.item_address_book,
            R.layout.item_alert_dialog_list,
            R.layout.item_apply_list,
            R.layout.item_approval_list,
            R.layout.item_approval_record_list,
            R.layout.item_area_yj_ranking_list,
            R.layout.item_attendance_record_list,
            R.layout.item_authorization_login_list,
            R.layout.item_authorization_terminal_list,
            R.layout.item_bai_du_select_address,
            R.layout.item_bargain_list,
            R.layout.item_bargain_progress_list,
            R.layout.item_customer_keep_up,
            R.layout.item_customer_list,
            R.layout.item_customer_look_tel_record,
            R.layout.item_customer_see_house_list,
            R.layout.item_department_statistics,
            R.layout.item_employee_commission_list,
            R.layout.item_employee_wages_list,
            R.layout.item_employee_wages_project_detail,
            R.layout.item_filter_more,
            R.layout.item_hide_tel_dialog_list,
            R.layout.item_hide_tel_list,
            R.layout.item_home_page_month_data_statistical,
            R.layout.item_home_page_week_turnover_report,
            R.layout.item_house_collection_list,
            R.layout.item_house_keep_up_list,
            R.layout.item_house_key,
            R.layout.item_house_list,
            R.layout.item_house_list_tag,
            R.layout.item_house_look_tel_record,
            R.layout.item_house_pic,
            R.layout.item_image_list,
            R.layout.item_job_list,
            R.layout.item_new_house_dynamic_list,
            R.layout.item_new_house_list,
            R.layout.item_new_house_pic,
            R.layout.item_new_house_report_list,
            R.layout.item_new_house_see_house_list,
            R.layout.item_notification_list,
            R.layout.item_post_bar_detail,
            R.layout.item_post_bar_list,
            R.layout.item_post_bar_reply_list,
            R.layout.item_see_house_trajectory,
            R.layout.item_select_address_book,
            R.layout.item_select_address_book_head_list,
            R.layout.item_sign_list,
            R.layout.item_simple_popup,
            R.layout.item_store_profit_list,
            R.layout.item_store_yj_ranking_list,
            R.layout.item_tax_guiding_price,
            R.layout.item_team_members_list,
            R.layout.item_training_list,
            R.layout.item_tree_list,
            R.layout.item_un_authorization_login_list,
            R.layout.item_wait_approval_record_list_start_end,
            R.layout.item_week_transaction_performance_list,
            R.layout.layout_bind_info,
            R.layout.layout_bind_info_phone,
            R.layout.popup_house_shop_management,
    };
    private static final String[] CLASSES = {
            "HousePicFragmentBinding",
            "CustomerDetailActionsBinding",
            "LoginBinding",
            "HouseDetailBinding8",
            "OtherHouseListBinding",
            "JobListBinding",
            "FindPasswordBinding",
            "MainNavigationBinding",
            "ChangePasswordBinding",
            "DepartmentMouthBinding",
            "NewHouseDetailBinding3",
            "OrgReportBinding",
            "HeadTextBinding",
            "BargainDetailBinding6",
            "WebViewBinding",
            "CustomerDetailBinding",
            "EmployeeWagesDetailBinding",
            "HomePageBinding",
            "HouseDetailBinding",
            "ActivityHouseDetailBinding",
            "HouseDetailBinding2",
            "VillaHouseDetailBinding",
            "HousePicBinding",
            "MyInfoBinding",
            "NewHouseDetailBinding",
            "PersonalSettingsBinding",
            "BargainDetailBinding",
            "BargainDetailPriceBinding",
            "BargainDetailPhoneBinding",
            "BargainDetailAttachmentBinding",
            "BargainDetailLoanBinding",
            "BargainDetailContractBinding",
            "BargainDetailBinding3",
            "NewHouseDetailBinding2",
            "StepIndicatorBinding",
            "AddressBookItemBinding",
            "BaseDataItemBinding",
            "ApplyListItemBinding",
            "ApprovalDetailBinding",
            "ApprovalRecordItemBinding",
            "AreaRankingItemBinding",
            "ScheduleItemBinding",
            "TerminalAuthDetailBinding",
            "AuthItemBinding",
            "PoiItemBinding",
            "BargainListItemBinding",
            "BargainProgressItemBinding",
            "CustomerKeepUpItemBinding",
            "CustomerListItemBinding",
            "CustomerTelRecordItemBinding",
            "SeeHouseListItemBinding",
            "HouseDetailItemBinding",
            "CommissionItemBinding",
            "WagesItemBinding",
            "WagesProjectDetailItemBinding",
            "NoScrollGridBinding",
            "CallItemBinding",
            "ActionItemBinding",
            "DataStatisticsBinding",
            "HomePageInfoBinding",
            "HouseListItemBinding",
            "HouseKeepUpItemBinding",
            "HouseKeyItemBinding",
            "HouseListSelectedItemBinding",
            "TagTextBinding",
            "HouseTelRecordItemBinding",
            "HousePicItemBinding",
            "ImageUrlBinding",
            "TreeListItemBinding",
            "NewHouseDynamicItemBinding",
            "NewHouseListItemBinding",
            "NewHousePicItemBinding",
            "NewHouseReportItemBinding",
            "NewHouseSeeHouseItemBinding",
            "NotificationItemBinding",
            "PostBarInfoItemBinding",
            "PostBarListItemBinding",
            "PostBarReplyItemBinding",
            "SeeHouseTrajectoryBinding",
            "AddressBookItemBinding2",
            "AvatarBinding",
            "SignListItemBinding",
            "ContentItemBinding",
            "StoreProfitBinding",
            "StoreRankingItemBinding",
            "TaxGuidingPriceBinding",
            "TeamMembersListBinding",
            "TrainingTitleBinding",
            "TreeListItemBinding",
            "AuthorizationInfoBinding",
            "ApprovalRecordItemBinding2",
            "WeekTransactionPerformanceBinding",
            "ContactEditBinding",
            "PhoneInputBinding",
            "ToggleVisibilityBinding",
    };

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return create(CLASSES[i], bindingComponent, view);
            }
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only layouts with a <merge> root bind several views; none of the app's does.
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // The bindings use literal variable ids; there is no BR to name them.
        return null;
    }

    private static ViewDataBinding create(String className, DataBindingComponent bindingComponent, View view) {
        try {
            return (ViewDataBinding) Class.forName(PACKAGE + className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("binding class " + className + " is not in the build", e);
        }
    }
}
