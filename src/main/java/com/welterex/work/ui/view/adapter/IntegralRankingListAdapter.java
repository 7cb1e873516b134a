/*
 * Fills the two row kinds of RankingListAdapter from an IntegralRankingListModel, using the same
 * four fields for both: row 0 through bindSummaryItem and every later row through bindDetailItem.
 */
package com.welterex.work.ui.view.adapter;

import com.welterex.work.binding.HeadInfoBinding;
import com.welterex.work.binding.RankingListItemBinding;
import com.welterex.work.data.model.IntegralRankingListModel;

/**
 * Points ranking: the leader in the header, then one row per employee with store, duty and points.
 */
public class IntegralRankingListAdapter extends RankingListAdapter<IntegralRankingListModel> {

    @Override
    protected void bindDetailItem(IntegralRankingListModel model, RankingListItemBinding rankingBinding) {
        rankingBinding.setHeadImg(model.getFile_path());
        rankingBinding.setName(model.getEname());
        // Joins store name and duty name with one space.
        rankingBinding.setSubtitle(model.getSname() + " " + model.getDuty_name());
        rankingBinding.setValue(model.getIntegral());
    }

    @Override
    protected void bindSummaryItem(IntegralRankingListModel model, HeadInfoBinding headBinding) {
        headBinding.setAvatarUrl(model.getFile_path());
        headBinding.setContent(model.getEname());
        headBinding.setLabel(model.getSname() + " " + model.getDuty_name());
        // The points go into the header's nickname slot, so the leader's score shows wherever the
        // head layout places its nickname.
        headBinding.setNickname(model.getIntegral());
    }
}
