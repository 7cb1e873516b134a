/*
 * Holds string helpers that fall back to the "not available" text, intent launchers for dialing
 * and URLs, an asset-to-file copier and toolbar coloring. It also holds the form collector that
 * turns a list of BaseForm widgets into a request-parameter map. The three public collect methods
 * all delegate to collectFormParamsImpl. They differ only in whether validity is checked and
 * whether form names are gathered. The collector both reads the forms and changes them, by showing
 * or hiding their error state.
 */
package com.welterex.work.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.welterex.work.App;
import com.welterex.work.R;
import com.welterex.work.ui.view.widget.form.BaseForm;
import com.welterex.work.ui.view.widget.form.DetailForm;
import com.welterex.work.ui.view.widget.form.DoorplateForm;
import com.welterex.work.ui.view.widget.form.EditAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.HouseAreaForm;
import com.welterex.work.ui.view.widget.form.NumberPickerForm;
import com.welterex.work.ui.view.widget.form.OrgStoreTreeAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.RowAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.RowForm;
import com.welterex.work.ui.view.widget.form.SwitchMultiForm;
import com.welterex.work.ui.view.widget.form.TwoDateAndSelectTitleForm;
import com.welterex.work.ui.view.widget.form.TwoDateForm;
import com.welterex.work.ui.view.widget.form.TwoEditForm;
import com.welterex.work.ui.view.widget.form.TwoTimeForm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class CommonUtils {

    public static final String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Null and whitespace-only strings count as empty, so "  " is empty but " a " is not.
     */
    public static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }

        if (s.trim().equals("")) {
            return true;
        }

        return s.trim().length() == 0;
    }

    /**
     * Only the empty check decides; a non-empty value is returned as given, untrimmed.
     */
    public static String valueOrNotAvailable(String value) {
        if (isEmpty(value)) {
            return App.getInstance().getString(R.string.not_available);
        } else {
            return value;
        }
    }

    /**
     * Only source is checked: an empty source gives the fallback text even when appended has
     * content, and appended is added without any check.
     */
    public static String concatOrNotAvailable(String source, String appended) {
        if (isEmpty(source)) {
            return App.getInstance().getString(R.string.not_available);
        } else {
            return source + appended;
        }
    }

    public static String joinWithDash(String left, String right) {
        return joinWithSeparator(left, right, "-");
    }

    public static String joinWithSeparator(String left, String right, String separator) {
        return joinWithSeparatorAndSuffix(left, right, separator, "");
    }

    /**
     * return the concatenation of the non-empty values of left and right using the specified
     * separator, followed by the suffix, or the "not available" text if both are empty
     */
    public static String joinWithSeparatorAndSuffix(String left, String right, String separator,
                                                    String suffix) {
        // Worked cases with separator "-" and suffix "m": ("3","5") gives "3-5m", ("","5") gives
        // "5m", ("3",null) gives "3m", and (null,"  ") gives the not-available text with no
        // suffix.
        StringBuilder builder = new StringBuilder();
        if (!isEmpty(left)) {
            builder.append(left);
        }
        // The separator is added only after left has contributed text, so a missing side never
        // leaves a dangling separator.
        if (builder.length() != 0) {
            if (!isEmpty(right)) {
                builder.append(separator);
                builder.append(right);
            }
        } else {
            if (!isEmpty(right)) {
                builder.append(right);
            }
        }
        if (builder.length() == 0) {
            return App.getInstance().getString(R.string.not_available);
        } else {
            return builder.append(suffix).toString();
        }
    }

    /**
     * Open phone app
     */
    public static void dialPhone(String phone, Context context) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Deletes any file already at path, then copies the named asset into a new file at path in 1
     * KB chunks. The asset is found through the class loader under the "assets/" prefix. Returns
     * the file on success, and null after an I/O error, which is only printed.
     */
    public static File copyAssetToFile(String path, String assetFileName) {
        StorageUtils.deleteFile(path);
        File file = new File(path);

        InputStream inputStream = App.getInstance().getClass().getClassLoader().getResourceAsStream("assets/" + assetFileName); //读取assets中的资源

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file); //实例化输出流
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
                fos.flush();
            }
            inputStream.close();
            fos.close();
            return file;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // The finally block runs on every exit, including after the successful return, and
            // close failures here are only printed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Passing -1 selects the default head-layout start color. On Lollipop and later the status bar
     * gets the same color, which needs context to be an Activity because of the cast.
     */
    public static void setToolbarColor(Context context, Toolbar toolbar, @ColorInt int color) {
        if (color == -1) {
            color = ContextCompat.getColor(context, R.color.bgHeadLayoutStartColor);
        }

        toolbar.setBackgroundColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        }
    }

    /**
     * Checks validity, so any invalid enabled form makes the result null.
     */
    public static HashMap<String, Object> collectFormParams(@NonNull List<BaseForm> formList) {
        return collectFormParamsImpl(formList, false, null);
    }

    /**
     * Skips the validity check, so invalid but editable enabled forms are still collected; a
     * non-editable form still makes the result null.
     */
    public static HashMap<String, Object> collectAllFormParams(@NonNull List<BaseForm> formList) {
        return collectFormParamsImpl(formList, true, null);
    }

    /**
     * Same collection as collectAllFormParams, and also fills formNamesBuilder when it is
     * non-null.
     */
    public static HashMap<String, Object> collectFormParamsWithNames(@NonNull List<BaseForm> formList,
                                                                     @Nullable StringBuilder formNamesBuilder) {
        return collectFormParamsImpl(formList, true, formNamesBuilder);
    }

    /**
     * Walks every form without stopping early, so each problem form shows its own error. result
     * turns false for an invalid form or a DetailForm without params; editable turns false for a
     * non-editable form. The map is returned only when both stay true.
     */
    private static HashMap<String, Object> collectFormParamsImpl(@NonNull List<BaseForm> formList,
                                                                 boolean collectAll,
                                                                 @Nullable StringBuilder formNamesBuilder) {
        final boolean allEnabledFieldsEditableAndValid = true;
        final boolean allEnabledFieldsEditable = true;
        final String splitRegex = "#";

        HashMap<String, Object> params = new HashMap<>();
        boolean result = allEnabledFieldsEditableAndValid;
        boolean editable = allEnabledFieldsEditable;

        for (int i = 0, len = formList.size(); i < len; ++i) {
            BaseForm baseForm = formList.get(i);
            String formName = baseForm.getNameAndValue();
            // Each non-empty name is followed by the underscore string resource; the trailing
            // separator is trimmed after the loop.
            if (formNamesBuilder != null && !TextUtils.isEmpty(formName)) {
                formNamesBuilder.append(baseForm.getNameAndValue());
                formNamesBuilder.append(App.getInstance().getString(R.string.underscore));
            }
            // A DetailForm is tested before the visibility and enabled checks, so its map is
            // merged even when it is hidden or disabled.
            if (baseForm instanceof DetailForm) {
                HashMap<String, Object> detailFormParams = ((DetailForm) baseForm).getParams();
                if (detailFormParams != null) {
                    params.putAll(detailFormParams);
                } else {
                    result = false;
                }
            } else if (baseForm.getVisibility() == View.GONE || !baseForm.isEnabled()) {
                // don't collect disabled field data
            } else if (!baseForm.isEditable()) {
                baseForm.showError();
                editable = false;
            } else if (!collectAll && !baseForm.isValid()) {
                baseForm.showError();
                result = false;
            } else {
                // A null name or empty value adds nothing and skips hideError below, so an error
                // shown earlier stays visible.
                if (baseForm.getParamName() == null || TextUtils.isEmpty(baseForm.getParamValue())) {
                    continue;
                } else if (baseForm instanceof DoorplateForm || baseForm instanceof NumberPickerForm
                        || baseForm instanceof TwoEditForm || baseForm instanceof SwitchMultiForm
                        || baseForm instanceof TwoDateForm || baseForm instanceof TwoTimeForm || baseForm instanceof HouseAreaForm) {
                    // These forms hold "#"-joined keys and "_"-joined values matched by position.
                    // Name "min#max" with value "10_20" puts min=10 and max=20; value "_20" puts
                    // only max, because empty pieces are skipped.
                    String[] keys = baseForm.getParamName().split(splitRegex);
                    String[] values = baseForm.getParamValue().split("_");
                    for (int j = 0; j < values.length; j++) {
                        if (!isEmpty(values[j])) {
                            params.put(keys[j], values[j]);
                        }
                    }
                } else if (baseForm instanceof RowForm) {
                    // Row forms join values with "-" instead, so value "3-5" under name "from#to"
                    // gives from=3 and to=5.
                    String[] keys = baseForm.getParamName().split(splitRegex);
                    String[] values = baseForm.getParamValue().split("-");
                    for (int j = 0; j < values.length; j++) {
                        if (!isEmpty(values[j])) {
                            params.put(keys[j], values[j]);
                        }
                    }
                } else if (baseForm instanceof EditAndSelectTitleForm) {
                    // Select-title forms add two pairs: their own value, and the chosen title
                    // under the key from getTitleParams.
                    EditAndSelectTitleForm selectTitleForm = (EditAndSelectTitleForm) baseForm;
                    params.put(selectTitleForm.getParamName(), selectTitleForm.getParamValue());
                    params.put(selectTitleForm.getTitleParams(), selectTitleForm.getTitleValue());
                } else if (baseForm instanceof RowAndSelectTitleForm) {
                    RowAndSelectTitleForm selectTitleForm = (RowAndSelectTitleForm) baseForm;
                    params.put(selectTitleForm.getParamName(), selectTitleForm.getParamValue());
                    params.put(selectTitleForm.getTitleParams(), selectTitleForm.getTitleValue());
                } else if (baseForm instanceof OrgStoreTreeAndSelectTitleForm) {
                    OrgStoreTreeAndSelectTitleForm selectTitleForm = (OrgStoreTreeAndSelectTitleForm) baseForm;
                    params.put(selectTitleForm.getParamName(), selectTitleForm.getParamValue());
                    params.put(selectTitleForm.getTitleParams(), selectTitleForm.getTitleValue());
                } else if (baseForm instanceof TwoDateAndSelectTitleForm) {
                    // Adds the title pair first, then splits the dates by position exactly as the
                    // multi-part forms above do.
                    TwoDateAndSelectTitleForm twoDateAndSelectTitleForm = (TwoDateAndSelectTitleForm) baseForm;
                    params.put(twoDateAndSelectTitleForm.getTitleParams(), twoDateAndSelectTitleForm.getTitleValue());
                    String[] keys = baseForm.getParamName().split(splitRegex);
                    String[] values = baseForm.getParamValue().split("_");
                    for (int j = 0; j < values.length; j++) {
                        if (!isEmpty(values[j])) {
                            params.put(keys[j], values[j]);
                        }
                    }
                } else {
                    // construct a key-value pair for normal forms
                    params.put(baseForm.getParamName(), baseForm.getParamValue());
                }
                baseForm.hideError();
            }
        }

        if (formNamesBuilder != null && formNamesBuilder.length() > 0){
            // Removes a single character, which equals the trailing separator when the underscore
            // resource is one character long.
            formNamesBuilder.delete(formNamesBuilder.length() - 1, formNamesBuilder.length());
        }

        // A non-editable form returns null without any toast; only invalid input or missing detail
        // params show the toast asking the user to fill in everything.
        if (editable) {
            if (result) {
                return params;
            }
            ToastUtil.showToast("请把所有内容填写完整");
        }
        return null;
    }
}
