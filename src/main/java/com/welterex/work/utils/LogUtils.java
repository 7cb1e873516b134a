/*
 * Swallows all log messages, since log has an empty body.
 */
package com.welterex.work.utils;

public final class LogUtils {

    // 日志输出已关闭
    public static void log(String content) {
    }
}
