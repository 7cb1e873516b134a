/*
 * Screen contract for the bargain detail presenter: base loading, toast and detail states, plus
 * showing image paths and a phone number.
 */
package com.welterex.work.bargain2;

import com.welterex.work.base.DetailView;
import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.BargainDetailModel;

import java.util.ArrayList;

public interface BargainDetailView extends LoadingView, ToastView, DetailView<BargainDetailModel> {
    void showImages(ArrayList<String> imagePaths);
    void showPhone(String phone);
}
