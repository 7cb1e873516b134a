/*
 * Collects a user's contact profile (one or more phone numbers, a wx id, a self-introduction and a
 * QR-code picture) in an AlertDialog and passes it to ProfilePresenter.saveProfile.
 * promptIfIncomplete can first ask whether to fill in missing data, then calls show, which
 * inflates the form, fills it from the model and keeps phoneRows in step with the rows in
 * llPhones. The picture path lives in picPath. A tap on the picture starts PhotoPicker under
 * request code 10504. The host forwards the result to handlePickResult, which compresses the image
 * and hands it to the presenter for upload. setPicPath stores a new path and needs show to have
 * run first, since it touches binding.
 */
package com.welterex.work.ui.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.welterex.work.R;
import com.welterex.work.binding.ContactEditBinding;
import com.welterex.work.binding.PhoneInputBinding;
import com.welterex.work.contract.mine.ProfilePresenter;
import com.welterex.work.data.model.EmpConfigModel;
import com.welterex.work.utils.AlertDialogUtil;
import com.welterex.work.utils.ToastUtil;
import com.welterex.work.utils.image.CompressCallback;
import com.welterex.work.utils.image.ImageCompressor;
import com.welterex.work.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class BindInfoDialog implements View.OnClickListener {
    private Context context;

    private ProfilePresenter infoListener;

    private Fragment fragment;

    private ContactEditBinding binding;

    private String picPath;

    /**
     * Holds one binding per phone row, in the same order as the children of binding.llPhones;
     * deletePhoneListener relies on that order to remove the same index from both.
     */
    private List<PhoneInputBinding> phoneRows;

    /**
     * Used only on the first row; each tap appends an empty row that carries the delete action.
     */
    private View.OnClickListener addPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addPhoneRow(null, deletePhoneListener);
        }
    };

    private View.OnClickListener deletePhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in addPhoneRow is the row's own binding. Example: with rows A, B, C,
            // deleting B finds index 1 and removes child 1 and phoneRows[1], so the two stay
            // aligned.
            PhoneInputBinding view = (PhoneInputBinding) v.getTag();
            int index = binding.llPhones.indexOfChild(view.getRoot());
            binding.llPhones.removeViewAt(index);
            phoneRows.remove(index);
        }
    };

    public BindInfoDialog(Context context, ProfilePresenter infoListener) {
        this.context = context;
        this.infoListener = infoListener;
    }

    public BindInfoDialog(Context context, Fragment fragment, ProfilePresenter infoListener) {
        this.context = context;
        this.fragment = fragment;
        this.infoListener = infoListener;
    }

    /**
     * 验证个人信息是否完善
     *
     * @return 返回 true 表示个人信息资料还未填写完整
     */
    public boolean promptIfIncomplete(final EmpConfigModel model) {
        // Returns true when the file path, phone or wx is empty, after showing an alert whose OK
        // button opens the form with the same model. The description is not checked here, though
        // saving requires it.
        if (TextUtils.isEmpty(model.getFile_path())
                || TextUtils.isEmpty(model.getPhone())
                || TextUtils.isEmpty(model.getWx())) {
            AlertDialogUtil.getInstance().showAlert(
                    context,
                    R.string.app_tip,
                    R.string.bind_info_dialog_message,
                    R.string.app_ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            show(model);
                        }
                    },
                    R.string.app_cancel,
                    null);
            return true;
        }
        return false;
    }

    public void show(EmpConfigModel model) {
        picPath = model.getFile_path();

        // Each show starts a fresh row list and a fresh binding, so rows from an earlier dialog do
        // not carry over.
        phoneRows = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bind_info, null, false);
        binding.ivUploadQrCode.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.etWeChat.setText(model.getWx());
        binding.etDesc.setText(model.getMy_introduce());
        // The clear button is shown only when there is a picture to clear.
        if (!TextUtils.isEmpty(model.getFile_path())) {
            binding.ivClose.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(binding.ivUploadQrCode, model.getFile_path(), R.mipmap.ic_add_pic);
        }
        if (!TextUtils.isEmpty(model.getPhone())) {
            // Stored phones are comma separated: "111,222" gives row 111 with the add action and
            // row 222 with the delete action. With no stored phone, one empty row with the add
            // action is shown.
            String[] tempPhones = model.getPhone().split(",");
            for (int i = 0; i < tempPhones.length; i++) {
                addPhoneRow(tempPhones[i], 0 == i ? addPhoneListener : deletePhoneListener);
            }
        } else {
            addPhoneRow(null, addPhoneListener);
        }

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.bind_info_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.app_ok, null)
                .setNegativeButton(R.string.app_cancel, null)
                .show();

        // getButton only returns the button once the dialog is shown. Replacing its listener here
        // keeps the dialog open when a check fails, since the default positive handler would
        // dismiss it.
        Button btnOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the non-empty rows with commas and drops the last comma: rows "111", "",
                // "222" give "111,222".
                StringBuilder phones = new StringBuilder();
                for (PhoneInputBinding phoneRow : phoneRows) {
                    String phone = phoneRow.etPhone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        phones.append(phone).append(",");
                    }
                }
                if (0 < phones.length()) {
                    phones.delete(phones.length() - 1, phones.length());
                }
                if (TextUtils.isEmpty(phones)) {
                    // With several rows that are all blank, the toast asks for at least one
                    // number; with a single blank row, it says the number may not be empty.
                    if (1 < phoneRows.size()) {
                        ToastUtil.showToast(R.string.bind_info_number_least_one_toast);
                    } else {
                        ToastUtil.showToast(R.string.bind_info_number_no_empty_toast);
                    }
                    return;
                }

                String weChat = binding.etWeChat.getText().toString();
                if (TextUtils.isEmpty(weChat)) {
                    ToastUtil.showToast(R.string.bind_info_we_chat_no_empty_toast);
                    return;
                }

                String desc = binding.etDesc.getText().toString();
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showToast(R.string.bind_info_desc_no_empty_toast);
                    return;
                }

                // Checked last, after phones, wx and description. picPath comes from the model or
                // setPicPath, or is cleared by the close button.
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtil.showToast(R.string.bind_info_pic_no_empty_toast);
                    return;
                }
                // The dialog closes only after every field has passed.
                infoListener.saveProfile(weChat, picPath, phones.toString(), desc);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Needs show to have set binding and phoneRows. The listener is compared by identity: rows
     * given deletePhoneListener get the delete icon, and others keep the layout's icon. The row
     * binding is stored as the action view's tag so a click can find its row.
     */
    private void addPhoneRow(String phone, View.OnClickListener listener) {
        PhoneInputBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_bind_info_phone, null, false);
        row.etPhone.setText(phone);
        row.ivAction.setOnClickListener(listener);
        if (listener == deletePhoneListener) {
            row.ivAction.setImageResource(R.mipmap.info_phone_delete);
        }
        row.ivAction.setTag(row);
        phoneRows.add(row);
        binding.llPhones.addView(row.getRoot());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 10504 must match the code handlePickResult checks. With a fragment the result goes
            // to that fragment; otherwise context is cast to Activity and the result goes to the
            // activity.
            case R.id.ivUploadQrCode:
                if (null != fragment) {
                    PhotoPicker.builder()
                            .setShowCamera(true)
                            .setPhotoCount(1)
                            .setPreviewEnabled(false)
                            .start(context, fragment, 10504);
                } else {
                    PhotoPicker.builder()
                            .setShowCamera(true)
                            .setPhotoCount(1)
                            .setPreviewEnabled(false)
                            .start((Activity) context, 10504);

                }
                break;
            // Clearing picPath makes saving fail until a new picture is set; the close button then
            // hides itself.
            case R.id.ivClose:
                picPath = null;
                binding.ivUploadQrCode.setImageResource(R.mipmap.ic_add_pic);
                v.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置图片路径
     */
    public void setPicPath(String picPath) {
        // Requires show to have run, since binding is used.
        this.picPath = picPath;
        binding.ivClose.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(binding.ivUploadQrCode, picPath, R.mipmap.ic_add_pic);
    }


    public void handlePickResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, non-OK results, missing data and an empty selection.
        if (Activity.RESULT_OK == resultCode && 10504 == requestCode) {
            if (null != data) {
                ArrayList<String> picArray = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (null != picArray && 0 < picArray.size()) {
                    // Both outcomes call uploadProfileImage: on success with the compressed file,
                    // on error with a File built from the error string.
                    ImageCompressor.compress(context, picArray, new CompressCallback() {
                        @Override
                        public void onSuccess(File file, String path) {
                            infoListener.uploadProfileImage(file);
                        }

                        @Override
                        public void onError(String e) {
                            infoListener.uploadProfileImage(new File(e));
                        }
                    });
                }
            }
        }
    }
}
