/*
 * Form for adding a follow-up record to a house listing. The intent supplies the house id and
 * code, whether back navigation is allowed, and whether this is a price-cut follow-up. Follow type
 * "2" shows the old and new price fields and the audio attachment; in onSave those prices are
 * merged into the content text. The reminder switch shows or hides the reminder date and content.
 * One audio file can be attached, either a house recording chosen from a list or a local file that
 * the presenter uploads. The presenter's clearPhoto callback clears the follow-up flag and closes
 * the screen.
 */
package com.welterex.work.ui.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.manager.FollowUpState;
import com.welterex.work.manager.config.AppConfig;
import com.welterex.work.mvp.house.HouseDataPresenter;
import com.welterex.work.mvp.house.LoadContract;
import com.welterex.work.mvp.house.PhotoUploadView;
import com.welterex.work.data.local.AttachmentSpec;
import com.welterex.work.data.model.BaseDataModel;
import com.welterex.work.ui.activity.base.FormActivity;
import com.welterex.work.ui.view.widget.dialog.ListChoiceDialog;
import com.welterex.work.ui.view.widget.form.AudioForm;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DateTimeForm;
import com.welterex.work.ui.view.widget.form.EditForm;
import com.welterex.work.ui.view.widget.form.EditVerticalForm;
import com.welterex.work.ui.view.widget.form.LineForm;
import com.welterex.work.ui.view.widget.form.OnItemSelectedListener;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SwitchForm;
import com.welterex.work.ui.view.widget.form.TextForm;
import com.welterex.work.utils.LogUtils;
import com.welterex.work.utils.MediaPlayerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to the follow_type row (onValueChanged), the reminder switch (onItemSelected), the audio
 * add button (onAddClick) and the presenter's upload callbacks (showPhoto, clearPhoto).
 */
public class AddHouseKeepUpActivity extends FormActivity implements PhotoUploadView,
        AudioForm.OnAddClickListener, RowForm.OnValueChangedListener, OnItemSelectedListener {

    private EditVerticalForm remindContentForm;
    private DateTimeForm remindDateForm;
    private EditForm oldPriceForm;
    private EditForm nowPriceForm;

    private LineForm lineForm;
    private AudioForm audioForm;
    private LoadContract presenter;

    private String houseId;
    /**
     * When false, the toolbar has no back arrow and onKeyDown swallows the back key.
     */
    private boolean isBack = true;

    // 弹框获取音频的位置来源
    private ListChoiceDialog priceTypeDialog;
    /**
     * "0" means a house recording and "1" means a local recording. The value is set from the audio
     * source dialog and is sent as price_type only for follow type "2". It stays "0" if no source
     * was chosen.
     */
    private String priceType = "0";

    @Override
    protected void provideForms(List<BaseForm> forms) {

        // Built first because onSave, onActivityResult and the dialog callbacks all use it.
        presenter = new HouseDataPresenter(this);

        Intent intent = getIntent();
        isBack = intent.getBooleanExtra("isBack", true);
        boolean isLowerPrices = intent.getBooleanExtra("isLowerPrices", false);

        // 获取房源ID
        houseId = intent.getStringExtra("houseId");

        // 房源编码
        String houseCode = intent.getStringExtra("houseCode");
        setupToolbarWithRes(R.string.add_keep_up, isBack);

        // 房源编号
        forms.add(new TextForm(this)
                .withTitleRes(R.string.keep_up_house_code)
                .withValueText(houseCode));

        // 跟进类型
        if (isLowerPrices) {

            forms.add(new TextForm(this)
                    .withName("follow_type")
                    .withTitleRes(R.string.keep_up_type)
                    .withValueRes(R.string.add_lower_prices_keep_up)
                    .withDataValue("2"));
        } else {

            // With company type 2 the query also leaves out value '2', so type "2" cannot be
            // picked here, and the price fields only appear when isLowerPrices is passed in.
            // Otherwise only '1' and '3' are excluded.
            if (App.companyType == 2) {

                // 跟进类型
                forms.add(new RowForm(this)
                        .withName("follow_type")
                        .withTitleRes(R.string.keep_up_type)
                        .withOptionsByKey("select name , value from basedata where code = 'h_follow_type' and value!='1'and value !='2'and value !='3'")
                        .withValueListener(this)
                        .setRequired(true));
            } else {

                // 跟进类型
                forms.add(new RowForm(this)
                        .withName("follow_type")
                        .withTitleRes(R.string.keep_up_type)
                        .withOptionsByKey("select name , value from basedata where code = 'h_follow_type' and value!='1'and value !='3'")
                        .withValueListener(this)
                        .setRequired(true));
            }
        }

        // A rent listing's prices are monthly rents (App.detailHouseType: the detail that opened this).
        int priceUnit = App.detailHouseType == 2 ? R.string.how_much_per_month_unit : R.string.million_unit;
        // 原价格
        forms.add((oldPriceForm = new EditForm(this)
                .setName("oldPrice")
                .setTitleRes(R.string.keep_up_old_price)
                .setHintRes(R.string.keep_up_old_price_hint)
                .setDetailRes(priceUnit))
                .setRequired(true));

        // 降价后价格
        forms.add((nowPriceForm = new EditForm(this)
                .setName("nowPrice")
                .setTitleRes(R.string.keep_up_now_price)
                .setHintRes(R.string.keep_up_now_price_hint)
                .setDetailRes(priceUnit))
                .setRequired(true));

        // 跟进内容
        forms.add(new EditVerticalForm(this)
                .setName("contents")
                .setTitleRes(R.string.keep_up_content)
                .setHintRes(R.string.keep_up_content_hint)
                .setMaxLength(AppConfig.getFollowUpMinNumber())
                .setSplitVisible(true));

        // 分界线
        forms.add(lineForm = new LineForm(this));

        // Holds at most one audio item. The parameter name starts as file_id and is switched to
        // rfile_id or file_id by the source chosen in onAddClick.
        forms.add((audioForm = new AudioForm(this)
                .setParamName("file_id")
                .setTitleResource(R.string.keep_up_sound_recording)
                .setMaxCount(1)
                .setAddClickListener(this)
                .setShowDelete(true))
                .setRequired(true));

        // 分界线
        forms.add(new LineForm(this));

        // 提示跟进开关
        forms.add(new SwitchForm(this).withName("is_tx").withTitleRes(R.string.keep_up_remind).withChangeListener(this));

        // 提示时间
        forms.add((remindDateForm = new DateTimeForm(this)
                .setName("remind_date")
                .setTitleRes(R.string.keep_up_remind_date))
                .setRequired(true));

        // 提示内容
        forms.add((remindContentForm = new EditVerticalForm(this)
                .setName("remind_content")
                .setTitleRes(R.string.keep_up_remind_content)
                .setHintRes(R.string.keep_up_remind_content_hint))
                .setRequired(true)
                .setSplitVisible(true));

        // 分界线
        forms.add(new LineForm(this).setSplitVisible(false));

        // The initial visibility follows the same rule as onValueChanged: the price and audio
        // fields show only for a price-cut follow-up.
        if (isLowerPrices) {
            audioForm.setVisibility(View.VISIBLE);
            lineForm.setVisibility(View.VISIBLE);
            oldPriceForm.setVisibility(View.VISIBLE);
            nowPriceForm.setVisibility(View.VISIBLE);
        } else {
            audioForm.setVisibility(View.GONE);
            lineForm.setVisibility(View.GONE);
            oldPriceForm.setVisibility(View.GONE);
            nowPriceForm.setVisibility(View.GONE);
        }

        // 默认隐藏提醒时间
        remindDateForm.setVisibility(View.GONE);
        // Both stay hidden until the is_tx switch reports "true" in onItemSelected.
        remindContentForm.setVisibility(View.GONE);
    }

    @Override
    public void onSave() {

        // 保存跟进
        // 整理参数
        HashMap<String, Object> params = collectFormValues();
        // A null map ends the save with nothing sent.
        if (params == null) {
            return;
        }

        // 如果是降价跟进，将降价信息拼接到跟进
        if (params.containsKey("follow_type") && "2".equals(params.get("follow_type"))) {

            // 跟进内容直接拼接
            String content = String.format(getString(App.detailHouseType == 2 ? R.string.keep_up_rent_content_format : R.string.keep_up_content_format),
                    params.get("oldPrice"), params.get("nowPrice"), params.get("contents"));

            // For example, old 120 and new 110 with contents "owner agreed" become one formatted
            // contents string, using the rent wording when App.detailHouseType is 2. The separate
            // price keys are then removed.
            params.remove("oldPrice");
            params.remove("nowPrice");
            params.put("contents", content);
            // Sent only with a price cut, so the server can tell whether the audio is a house
            // recording ("0") or an uploaded local file ("1").
            params.put("price_type", priceType);
        }

        // Added after the price merge, so every follow-up is tied to the house id from the intent.
        params.put("house_id", houseId);
        presenter.requestData(params);
    }

    @Override
    public void clearPhoto() {
        // Runs when the presenter reports back through this callback; it clears the house
        // follow-up flag before closing.
        FollowUpState.setWriteHouseFollowUp(false);
        finish();
    }

    @Override
    public void onItemSelected(BaseDataModel model) {

        // Only the string "true" shows the reminder fields; any other value hides them.
        boolean visible = "true".equals(model.getValue());
        remindDateForm.setVisibility(visible ? View.VISIBLE : View.GONE);
        remindContentForm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onValueChanged(String name, String value) {

        // Only follow type "2" shows the prices and audio; choosing any other type hides them
        // again.
        if ("2".equals(value)) {

            audioForm.setVisibility(View.VISIBLE);
            lineForm.setVisibility(View.VISIBLE);
            oldPriceForm.setVisibility(View.VISIBLE);
            nowPriceForm.setVisibility(View.VISIBLE);
        } else {
            audioForm.setVisibility(View.GONE);
            lineForm.setVisibility(View.GONE);
            oldPriceForm.setVisibility(View.GONE);
            nowPriceForm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPhoto(String id, File file) {
        // 添加音频记录
        audioForm.addItem(new AttachmentSpec(id, file));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // 从文件中选
        if (requestCode == 10506 &&
                resultCode == Activity.RESULT_OK) {

            // The picker runs in single mode, so only the first path is used. The upload result
            // comes back through showPhoto.
            ArrayList<String> audioPathList = intent.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
            // 默认只取第一个
            File audioFile = new File(audioPathList.get(0));
            // 上传文件
            presenter.uploadFile(audioFile);
            LogUtils.log("audioFilePath ===== >>>>>   " + audioPathList.get(0));

        } else if (requestCode == 10507 &&
                resultCode == Activity.RESULT_OK) {

            // 获取房源录音
            String attachmentId = intent.getStringExtra("id");
            // The recording list returns an id already known to the server and its url, so no
            // upload is needed.
            String attachmentPath = intent.getStringExtra("url");

            // 添加音频记录
            audioForm.addItem(new AttachmentSpec(attachmentId, attachmentPath));
        }
    }

    @Override
    protected void onPause() {
        // Stops any recording being played, so audio does not continue after the screen loses
        // focus.
        MediaPlayerUtil.getInstance().stop();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key only when isBack is false; other keys go to the
        // default handling.
        if (!isBack && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAddClick(View v) {

        // 初始化
        if (priceTypeDialog == null) {

            // The dialog is built once on the first tap and reused for later taps. Its two options
            // carry the values "0" and "1" that priceType takes.
            List<BaseDataModel> priceTypes = new ArrayList<>();
            priceTypes.add(new BaseDataModel(getString(R.string.keep_up_house_sound_recording), "0"));
            priceTypes.add(new BaseDataModel(getString(R.string.keep_up_local_sound_recording), "1"));

            priceTypeDialog = new ListChoiceDialog(v.getContext(), priceTypes, v.getContext().getString(R.string.please_select));
            priceTypeDialog.setOnDialogItemClickListener(new ListChoiceDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(String name, String value) {

                    // Stored before the source screen opens, so onSave sends the matching
                    // price_type even if the user chooses again later.
                    priceType = value;

                    // 房源录音
                    if ("0".equals(priceType)) {

                        // House recordings are sent under rfile_id; the list screen gets the house
                        // id and returns through request 10507.
                        audioForm.setParamName("rfile_id");
                        Intent intent = new Intent(AddHouseKeepUpActivity.this, HouseSoundRecordingListActivity.class);
                        intent.putExtra("houseId", houseId);
                        startActivityForResult(intent, 10507);
                    }
                    // 本地录音
                    else if ("1".equals(priceType)) {

                        // Local files are sent under file_id. The picker allows one file, filtered
                        // by the audio types array, and returns through request 10506.
                        audioForm.setParamName("file_id");

                        new com.leon.lfilepickerlibrary.LFilePicker().withActivity(AddHouseKeepUpActivity.this)
                                .withRequestCode(10506)
                                .withMutilyMode(false)
                                .withFileFilter(getResources().getStringArray(R.array.audioFileTypeArray))
                                .start();
                    }
                }
            });
        }

        // Shown on every tap, including after the dialog has been built.
        priceTypeDialog.show();
    }
}
