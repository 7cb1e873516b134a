/*
 * Builds the bargain search form and returns the filled-in values to the caller as an activity
 * result. provideForms appends the form widgets to the given list in display order. The code
 * field, the pay types and the owner/developer option change with the "bargainType" extra.
 * onSearch gathers every form value with collectFormValuesWithText, wraps them in a
 * BundleParamsData, adds the chosen status on its own, and finishes with result code 20301.
 * statusForm is set while the forms are built and read again in onSearch, so onSearch depends on
 * provideForms having already run.
 */
package com.welterex.work.ui.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.welterex.work.R;
import com.welterex.work.data.local.BundleParamsData;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.manager.dictionary.BasicDataDbManager;
import com.welterex.work.manager.intent.SearchIntentKeys;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.EditAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.TwoDateAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.TwoDateForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BargainSearchActivity extends FormActivity {

    /**
     * Kept so onSearch can read the selected status directly. It stays null until provideForms has
     * run.
     */
    private RowForm statusForm;

    @Override
    protected void provideForms(List<BaseForm> forms) {
        saveMode = false;
        // The extra may be absent. Each check below puts the literal first, so a null type takes
        // the second-hand branches instead of throwing.
        String type = getIntent().getStringExtra("bargainType");
        setupToolbarWithRes(R.string.title_bargain_search, true);
        //编号
        forms.add(new LineForm(this));
        List<BaseDataModel> codesDataModels;

        // A new-house search gets one plain contract-code box. Any other type gets a box whose
        // title selector chooses whether the text is matched as a contract code ("bargain") or a
        // house code ("house").
        if ("new_house_bargain".equals(type)) {
            //新房只显示合同编号
            forms.add(new EditForm(this)
                    .setName("bargain")
                    .setTitleRes(R.string.bargain_search_code));
        } else {
            // The instance-initializer block fills the list in place. getString works here because
            // the anonymous ArrayList subclass can reach the enclosing activity.
            codesDataModels = new ArrayList<BaseDataModel>() {
                {
                    add(new BaseDataModel(getString(R.string.bargain_search_code), "bargain"));
                    add(new BaseDataModel(getString(R.string.bargain_search_house_code), "house"));
                }
            };
            forms.add(new EditAndSelectTitleForm(this)
                    .setName("code")
                    .setParams("code_type")
                    .setDialogTitle(R.string.please_select)
                    .setOptions(codesDataModels));
        }

        //合同签约日期
        forms.add(new TwoDateForm(this)
                .setKey("contract_start_date#contract_end_date")
                .setTitleRes(R.string.bargain_search_contract_date));

        //付款类型
        BasicDataDbManager dbManager = new BasicDataDbManager();
        // The pay types are looked up with the same type string, so new-house and second-hand
        // searches can offer different lists.
        List<BaseDataModel> payTypes = dbManager.getPayTypes(type);
        forms.add(new RowForm(this)
                .withName("pay_type")
                .withTitleRes(R.string.bargain_search_pay_type)
                .withDataModels(payTypes));

        //成交状态
        List<BaseDataModel> switchList = dbManager.getStates();
        // The assignment inside add keeps a reference to this row for onSearch, while the row is
        // still added in its place in the layout.
        forms.add((statusForm = new RowForm(this)
                .withName("status_id")
                .withTitleRes(R.string.bargain_search_status)
                .withDataModels(switchList)).setSplitVisible(true));
        //组织架构
        forms.add(new LineForm(this));
        List<BaseDataModel> orgDataModels = new ArrayList<BaseDataModel>() {
            {
                add(new BaseDataModel(getString(R.string.bargain_search_contract_org), "contract_org"));
                add(new BaseDataModel(getString(R.string.bargain_search_house_org), "house_org"));
                add(new BaseDataModel(getString(R.string.bargain_search_contract_house_org), "contract_house_org"));
            }
        };
        // The selected option value ("contract_org", "house_org" or "contract_house_org") goes
        // under contract_house_type, and the chosen node goes under contract_house_org_id.
        forms.add(new OrgStoreTreeAndSelectTitleForm(this)
                .setName("contract_house_org_id")
                .setType("OrgStoreTreeTxt")
                .setTitleParams("contract_house_type")
                .setTitleRes(R.string.please_select)
                .setModels(orgDataModels));

        //业主
        List<BaseDataModel> ownerDataModels = new ArrayList<BaseDataModel>() {
            {
                // "customer" is always the first option. The second option depends on the bargain
                // type.
                add(new BaseDataModel(getString(R.string.bargain_search_customer), "customer"));
            }
        };
        //判断二手房还是新房应该有客户或开发商
        if ("new_house_bargain".equals(type)) {
            // A new-house bargain offers "developer" as the other party. Every other type,
            // including a null type, offers the seller ("sell").
            ownerDataModels.add(
                    new BaseDataModel(getString(R.string.bargain_search_developers), "developer"));
        } else {
            ownerDataModels.add(new BaseDataModel(getString(R.string.bargain_search_owner_user), "sell"));
        }
        forms.add(new EditAndSelectTitleForm(this)
                .setName("cus_sell_info")
                .setParams("cus_sell_type")
                .setDialogTitle(R.string.please_select)
                .setOptions(ownerDataModels));

        //经办人
        List<BaseDataModel> agentDataModels = new ArrayList<BaseDataModel>() {
            {
                // The four handler roles share one text box. The role picked in the title selector
                // is sent under contract_agency_create_type.
                add(new BaseDataModel(getString(R.string.bargain_search_contract_user), "contract"));
                add(new BaseDataModel(getString(R.string.bargain_search_agency_user), "agency"));
                add(new BaseDataModel(getString(R.string.bargain_search_create_user), "create"));
                add(new BaseDataModel(getString(R.string.bargain_search_transfer_user), "transfer"));
            }
        };
        forms.add(new EditAndSelectTitleForm(this)
                .setName("contract_agency_create_info")
                .setParams("contract_agency_create_type")
                .setDialogTitle(R.string.please_select)
                .setOptions(agentDataModels));

        //其他
        List<BaseDataModel> otherDataModels = new ArrayList<BaseDataModel>() {
            {
                add(new BaseDataModel(getString(R.string.bargain_search_nothing), ""));
                // Each flag comes as an is_/no_ pair, so the single title selector can filter
                // either way. The chosen value is sent under common_status_type together with the
                // common date range.
                add(new BaseDataModel(getString(R.string.bargain_search_transfer), "is_transfer"));
                add(new BaseDataModel(getString(R.string.bargain_search_no_transfer), "no_transfer"));
                add(new BaseDataModel(getString(R.string.bargain_search_penny), "is_penny"));
                add(new BaseDataModel(getString(R.string.bargain_search_no_penny), "no_penny"));
                add(new BaseDataModel(getString(R.string.bargain_search_assess), "is_assess"));
                add(new BaseDataModel(getString(R.string.bargain_search_no_assess), "no_assess"));
            }
        };
        forms.add(new TwoDateAndSelectTitleForm(this)
                .setKey("common_start_date#common_end_date")
                .setTitleParams("common_status_type")
                .setDialogTitleRes(R.string.please_select)
                .setDataModels(otherDataModels).setSplitVisible(true));

        //成交价
        forms.add(new LineForm(this));
        // The price range is in the million unit shown as detail text. The input type allows
        // decimals, and without TYPE_NUMBER_FLAG_SIGNED no minus sign can be typed.
        forms.add(new TwoEditForm(this)
                .setKey("start_bprice#end_bprice")
                .setTitleRes(R.string.bargain_search_price)
                .setSeparatorRes(R.string.half_line)
                .setDetailRes(R.string.million_unit)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));

        //面积
        forms.add(new TwoEditForm(this)
                .setKey("start_area#end_area")
                .setTitleRes(R.string.bargain_search_area)
                .setDetailRes(R.string.square_meter_unit)
                .setSeparatorRes(R.string.half_line)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        //地址
        forms.add(new EditForm(this)
                .setName("addr")
                .setTitleRes(R.string.bargain_search_address)
                .setHintRes(R.string.bargain_search_address_hint)
                .setSplitVisible(true));
        forms.add(new LineForm(this));
    }

    @Override
    public void onSearch() {
        // Every form value, including its display text, ends up as the params of the
        // BundleParamsData parcel put into the result.
        HashMap<String, Object> result = collectFormValuesWithText();
        BundleParamsData extra = new BundleParamsData();
        extra.setParams(result);

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        //传回成交状态的KEY值
        bundle.putString("fsx.intent.extra.BARGAIN_STATE",statusForm.getValue());
        bundle.putParcelable(SearchIntentKeys.searchBargainExtra, extra);
        data.putExtras(bundle);
        // The result code is the literal 20301, not RESULT_OK, so the caller has to check for this
        // exact number.
        setResult(20301, data);
        finish();
    }
}
