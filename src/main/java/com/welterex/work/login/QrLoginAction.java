/*
 * Declares the submission of scanned QR code content.
 */
package com.welterex.work.login;

/**
 * @description:接收二维码类型
 */
public interface QrLoginAction {
    void submitQrCode(String qrCode);
}
