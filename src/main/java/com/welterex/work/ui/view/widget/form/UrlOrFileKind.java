/*
 * Marks whether a form value is a link or a file path.
 */
package com.welterex.work.ui.view.widget.form;

public enum UrlOrFileKind {
    URL,// URL类，如链接
    FILE// 文件，如图片路径等
}
