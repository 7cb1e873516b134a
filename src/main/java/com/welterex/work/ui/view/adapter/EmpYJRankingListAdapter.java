/*
 * Fills the two ranking layouts from an EmpYJRankingListModel: bindDetailItem fills a
 * RankingListItemBinding row and bindSummaryItem fills a HeadInfoBinding header. Both show the
 * photo and total_moneys followed by the set_unit suffix.
 */
package com.welterex.work.ui.view.adapter;

import com.welterex.work.R;
import com.welterex.work.binding.HeadInfoBinding;
import com.welterex.work.binding.RankingListItemBinding;
import com.welterex.work.data.model.EmpYJRankingListModel;

public class EmpYJRankingListAdapter extends RankingListAdapter<EmpYJRankingListModel> {

    @Override
    protected void bindDetailItem(EmpYJRankingListModel model, RankingListItemBinding rankingBinding) {
        rankingBinding.setHeadImg(model.getPhoto());
        rankingBinding.setValue(model.getOrg_name() + " " + model.getUser_name());
        rankingBinding.setName(model.getTotal_moneys() + rankingBinding.getRoot().getContext().getString(R.string.set_unit));
        rankingBinding.setSubtitle(rankingBinding.getRoot().getContext().getString(R.string.emp_yj_ranking_list_label));
    }

    @Override
    protected void bindSummaryItem(EmpYJRankingListModel model, HeadInfoBinding headBinding) {
        headBinding.setAvatarUrl(model.getPhoto());
        headBinding.setContent(model.getUser_name());
        // The header label joins the org code and org name with a space, while the detail row
        // joins the org name and the user name.
        headBinding.setLabel(model.getOrg_code() + " " + model.getOrg_name());
        headBinding.setNickname(model.getTotal_moneys() + headBinding.getRoot().getContext().getString(R.string.set_unit));
    }
}
