/*
 * Shows a dialog holding a single EditText whose positive and negative buttons do not close the
 * dialog on their own. The four showInputDialog overloads resolve string ids and call
 * buildInputDialog, using -1 for the default input type and null for no prefilled text, always
 * with cancelable true. buildInputDialog replaces the button click handlers in its OnShowListener.
 * A ConfirmCallback therefore receives the typed text and must dismiss the dialog itself, for
 * example after validating it. Dismissal by any route hides the soft keyboard.
 */
package com.welterex.work.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welterex.work.R;

/**
 * 插入对话框(点击确定后也不自动消失)
 */

public class InputDialogHelper {

    /**
     * 确定事件监听器
     */
    public interface ConfirmCallback {
        /**
         * Receives the dialog and the current EditText text; the dialog stays open unless this
         * calls dismiss on it.
         */
        void onConfirm(DialogInterface dialog, String value);
    }

    /**
     * 取消事件监听器
     */
    public interface CancelCallback {
        /**
         * Runs only for the negative button, not for back-press or outside touches, and the dialog
         * stays open unless this dismisses it.
         */
        void onCancel(DialogInterface dialog);
    }

    private InputDialogHelper() {
    }

    /**
     * Lazily created in getInstance; the helper keeps no per-dialog state, so one instance serves
     * all dialogs.
     */
    private static InputDialogHelper instance;

    public static InputDialogHelper getInstance() {

        if (instance == null) {
            synchronized (InputDialogHelper.class) {
                if (instance == null) {
                    instance = new InputDialogHelper();
                }
            }
        }
        return instance;
    }

    public AlertDialog showInputDialog(Context context,
                                       @StringRes int titleRes,
                                       @StringRes int hintRes,
                                       @StringRes int okRes,
                                       ConfirmCallback ok,
                                       @StringRes int cancelRes,
                                       CancelCallback cancel) {

        String title = context.getString(titleRes);
        String hint = context.getString(hintRes);
        String ok_btn = context.getString(okRes);
        String cancel_btn = context.getString(cancelRes);

        // -1 keeps the EditText's own input type, and null leaves the field empty so only the hint
        // shows.
        return buildInputDialog(context, title, null, hint, -1, ok_btn, ok, cancel_btn, cancel, true);
    }

    public AlertDialog showInputDialog(Context context,
                                       @StringRes int titleRes,
                                       @StringRes int hintRes,
                                       int inputType,
                                       @StringRes int okRes,
                                       ConfirmCallback ok,
                                       @StringRes int cancelRes,
                                       CancelCallback cancel) {

        String title = context.getString(titleRes);
        String hint = context.getString(hintRes);
        String ok_btn = context.getString(okRes);
        String cancel_btn = context.getString(cancelRes);

        // inputType takes android.text.InputType flags, such as a number-only type, and is applied
        // only when it is not -1.
        return buildInputDialog(context, title, null, hint, inputType, ok_btn, ok, cancel_btn, cancel, true);
    }

    public AlertDialog showInputDialog(Context context,
                                       @StringRes int titleRes,
                                       String inputValue,
                                       @StringRes int hintRes,
                                       @StringRes int okRes,
                                       ConfirmCallback ok,
                                       @StringRes int cancelRes,
                                       CancelCallback cancel) {

        String title = context.getString(titleRes);
        String hint = context.getString(hintRes);
        String ok_btn = context.getString(okRes);
        String cancel_btn = context.getString(cancelRes);

        // Prefills the field with inputValue, for editing an existing value.
        return buildInputDialog(context, title, inputValue, hint, -1, ok_btn, ok, cancel_btn, cancel, true);
    }

    public AlertDialog showInputDialog(Context context,
                                       @StringRes int titleRes,
                                       String inputValue,
                                       @StringRes int hintRes,
                                       int inputType,
                                       @StringRes int okRes,
                                       ConfirmCallback ok,
                                       @StringRes int cancelRes,
                                       CancelCallback cancel) {

        String title = context.getString(titleRes);
        String hint = context.getString(hintRes);
        String ok_btn = context.getString(okRes);
        String cancel_btn = context.getString(cancelRes);

        return buildInputDialog(context, title, inputValue, hint, inputType, ok_btn, ok, cancel_btn, cancel, true);
    }

    public AlertDialog buildInputDialog(Context context,
                                        String title,
                                        String inputValue,
                                        String hint,
                                        int inputType,
                                        String okStr,
                                        final ConfirmCallback ok,
                                        String cancelStr,
                                        final CancelCallback cancel,
                                        boolean cancelable) {

        // The content is a vertical LinearLayout wrapping the EditText, so the layout padding
        // insets the field from the dialog edges.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // dpToPx uses the system density, so at a scale of 3.0 the 10dp left padding becomes 30px.
        layout.setPadding(
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(6),
                DensityUtils.dpToPx(6), DensityUtils.dpToPx(10));

        final EditText editText = new EditText(context);
        editText.setText(inputValue);
        editText.setTextSize(15);
        editText.setHint(hint);
        editText.setPadding(
                DensityUtils.dpToPx(8), DensityUtils.dpToPx(6),
                DensityUtils.dpToPx(6), DensityUtils.dpToPx(8));
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setBackgroundResource(R.drawable.edit_stroke_shape_bg);
        // -1 is the sentinel for no override; any other value replaces the default input type.
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        layout.addView(editText);

        builder.setTitle(title)
                .setView(layout);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(okStr)) {
            // The null listeners are placeholders: the buttons must exist so onShow can fetch them
            // and install the real handlers.
            builder.setPositiveButton(okStr, null);
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            builder.setNegativeButton(cancelStr, null);
        }

        // The dismiss listener runs however the dialog closes, so the keyboard opened for the
        // EditText is hidden each time.
        final AlertDialog dialog = builder
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                })
                .setCancelable(cancelable)
                .create();

        // Button views are only available once the dialog is shown, so the handlers are replaced
        // here rather than right after create.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(final DialogInterface dialogInterface) {
                Button ok_button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button cancel_button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    if (ok_button != null) {
                        // Setting the button's own OnClickListener replaces the AlertDialog's
                        // internal handler that dismisses after a click, which is what keeps the
                        // dialog open when a callback is given.
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (ok != null) {
                                    ok.onConfirm(dialogInterface, editText.getText().toString());
                                } else {
                                    // Without a callback the button falls back to plain dismissal.
                                    dialogInterface.dismiss();
                                }
                            }
                        });
                    }

                    if (cancel_button != null) {
                        cancel_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (cancel != null) {
                                    cancel.onCancel(dialogInterface);
                                } else {
                                    dialogInterface.dismiss();
                                }
                            }
                        });
                    }
            }
        });
        // The dialog is shown before it is returned, so the caller gets a live dialog it can
        // dismiss from its callbacks or elsewhere.
        dialog.show();

        return dialog;
    }
}
