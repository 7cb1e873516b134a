/*
 * Marks a value as a URL such as a link, or as a file path.
 */
package com.welterex.work.ui.view.widget.form;

public enum UrlOrFileType {
    URL,// URL类，如链接
    FILE// 文件，如图片路径等
}
