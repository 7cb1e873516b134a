/*
 * Feeds an expandable list of printed contracts: each entry of the list is a group row, and the
 * entries returned by its getChildren() are its child rows. Group rows open ContractBookActivity
 * with extras built from the tapped entry and from the shared model's permissions. They also show
 * an action button whose label and visibility depend on the entry's status and those permissions,
 * and a tap on it is passed to the OnActionClickListener. Child rows only display data. Both row
 * kinds reuse their views through holder objects stored as the view tag.
 */
package com.welterex.work.ui.view.contract;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.PrintContractListModel;
import com.welterex.work.ui.activity.bargain.ContractBookActivity;

import java.util.List;

public class PrintContractListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group rows, indexed by the group position. Click handlers read data.get(position) when
     * tapped, not when bound, so they see whatever entry is at that index at tap time.
     */
    private List<PrintContractListModel.ListBean> data;
    /**
     * Receives taps on the group row's action button. It is set on every bind, so it is expected
     * to be non-null.
     */
    private OnActionClickListener listener;
    /**
     * Only getPermission() is read from it: upload is forwarded to ContractBookActivity, and
     * approve and submit decide the action button.
     */
    private PrintContractListModel model;

    public PrintContractListAdapter(Context context, List<PrintContractListModel.ListBean> data, OnActionClickListener listener, PrintContractListModel model) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls size() directly on the child list, so each entry's getChildren() is expected to
        // return a list (possibly empty), not null.
        return data.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: group id equals groupPosition.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only childPosition, so the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list view that the position-based ids above stay tied to the same items.
        return true;
    }

    @Override

    public View getGroupView(final int position, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Standard holder reuse: views are inflated and looked up once, cached in the tag, and
        // later binds only read the tag.
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the list view add the row itself while
            // keeping the parent's layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_parent, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.allLayout = convertView.findViewById(R.id.rl_all);
            groupViewHolder.bodyLayout = convertView.findViewById(R.id.rlbody);
            groupViewHolder.arrowIcon = convertView.findViewById(R.id.ivArrow);
            groupViewHolder.bargainCode = convertView.findViewById(R.id.tvBargainCode);
            //打印次数
            groupViewHolder.printTime = convertView.findViewById(R.id.tv_print_time);
            groupViewHolder.contractType = convertView.findViewById(R.id.tvContractType);
            groupViewHolder.contractName = convertView.findViewById(R.id.tvContractName);
            groupViewHolder.time = convertView.findViewById(R.id.tv_time);
            groupViewHolder.status = convertView.findViewById(R.id.tvZT);
            groupViewHolder.suggest = convertView.findViewById(R.id.tv_suggest);
            groupViewHolder.button = convertView.findViewById(R.id.btn);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Set on every bind, for this row's position, as rows are recycled. Groups with children
        // make the whole row (rl_all) open the contract. Childless groups only make the body
        // (rlbody) clickable. Both handlers send the same extras to ContractBookActivity.
        if (data.get(position).getChildren() != null && data.get(position).getChildren().size() > 0) {
            // Clearing the body listener and its clickability matters because a recycled row may
            // have belonged to a childless group that set them.
            groupViewHolder.bodyLayout.setOnClickListener(null);
            groupViewHolder.bodyLayout.setClickable(false);
            groupViewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContractBookActivity.class);
                    // Passes the model's upload permission so the opened page can decide about
                    // uploading.
                    intent.putExtra("uploadP", model.getPermission().getUpload());
                    intent.putExtra("pdf_url", data.get(position).getFilePath());
                    intent.putExtra("pdf_url", data.get(position).getFilePath());
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("code", data.get(position).getCode());
                    intent.putExtra("houseCode", data.get(position).getHouseCode());
                    // Maps the displayed contract type text to a category key. A null or unmatched
                    // type adds no "category" extra. For example, a type of "补充协议" sends
                    // "b_printOtherBargain".
                    if (data.get(position).getBargainType() == null) {
                        // no category
                    } else if (data.get(position).getBargainType().equals("房屋买卖合同")) {
                        intent.putExtra("category", "b_printSecBargain");
                    } else if (data.get(position).getBargainType().equals("补充协议")) {
                        intent.putExtra("category", "b_printOtherBargain");
                    } else if (data.get(position).getBargainType().equals("居间服务合同")) {
                        intent.putExtra("category", "b_printServiceBargain");
                    } else if (data.get(position).getBargainType().equals("过户、按揭委托代理合同")) {
                        intent.putExtra("category", "b_printDelegateBargain");
                    } else if (data.get(position).getBargainType().equals("费用承诺书（甲方）")) {
                        intent.putExtra("category", "b_printFeeJBargain");
                    } else if (data.get(position).getBargainType().equals("费用承诺书（乙方）")) {
                        intent.putExtra("category", "b_printFeeYBargain");
                    } else if (data.get(position).getBargainType().equals("购房资格承诺书")) {
                        intent.putExtra("category", "b_printProBook");
                    }else if (data.get(position).getBargainType().equals("房屋租赁合同")) {
                        intent.putExtra("category", "b_printRentBargain");
                    }
                    // A null or empty status gives "未提交". "pass" and "undo" get their own labels,
                    // and any other value, such as "nopass", gives "审核被拒绝". The status label
                    // further down uses the same mapping.
                    if (!TextUtils.isEmpty(data.get(position).getStatus())) {
                        if (data.get(position).getStatus().equals("pass")) {
                            intent.putExtra("audit", "审核通过");
                        } else if (data.get(position).getStatus().equals("undo")) {
                            intent.putExtra("audit", "未审核");
                        } else {
                            intent.putExtra("audit", "审核被拒绝");
                        }
                    } else {
                        intent.putExtra("audit", "未提交");
                    }
                    context.startActivity(intent);
                }
            });
        } else {
            // The mirror of the other branch: the whole-row listener is removed so a recycled row
            // cannot keep opening a previous group's contract.
            groupViewHolder.allLayout.setOnClickListener(null);
            groupViewHolder.allLayout.setClickable(false);
            groupViewHolder.bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContractBookActivity.class);
                    // Builds the same extras as the whole-row handler, except that pdf_url is
                    // written once here.
                    intent.putExtra("uploadP", model.getPermission().getUpload());
                    intent.putExtra("pdf_url", data.get(position).getFilePath());
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("code", data.get(position).getCode());
                    intent.putExtra("houseCode", data.get(position).getHouseCode());
                    if (data.get(position).getBargainType() == null) {
                        // no category
                    } else if (data.get(position).getBargainType().equals("房屋买卖合同")) {
                        intent.putExtra("category", "b_printSecBargain");
                    } else if (data.get(position).getBargainType().equals("补充协议")) {
                        intent.putExtra("category", "b_printOtherBargain");
                    } else if (data.get(position).getBargainType().equals("居间服务合同")) {
                        intent.putExtra("category", "b_printServiceBargain");
                    } else if (data.get(position).getBargainType().equals("过户、按揭委托代理合同")) {
                        intent.putExtra("category", "b_printDelegateBargain");
                    } else if (data.get(position).getBargainType().equals("费用承诺书（甲方）")) {
                        intent.putExtra("category", "b_printFeeJBargain");
                    } else if (data.get(position).getBargainType().equals("费用承诺书（乙方）")) {
                        intent.putExtra("category", "b_printFeeYBargain");
                    } else if (data.get(position).getBargainType().equals("购房资格承诺书")) {
                        intent.putExtra("category", "b_printProBook");
                    }else if (data.get(position).getBargainType().equals("房屋租赁合同")) {
                        intent.putExtra("category", "b_printRentBargain");
                    }
                    if (!TextUtils.isEmpty(data.get(position).getStatus())) {
                        if (data.get(position).getStatus().equals("pass")) {
                            intent.putExtra("audit", "审核通过");
                        } else if (data.get(position).getStatus().equals("undo")) {
                            intent.putExtra("audit", "未审核");
                        } else {
                            intent.putExtra("audit", "审核被拒绝");
                        }
                    } else {
                        intent.putExtra("audit", "未提交");
                    }
                    context.startActivity(intent);
                }
            });
        }
        // The branch order decides the button. A rent contract hides it whatever its status.
        // "pass" hides it. "undo" shows "审核" only when approve is "1". Any other status, empty
        // included, shows "提交审核" when submit is "1", and otherwise hides it. For example, with
        // status "undo", approve "0" and submit "1", the check falls through to the branch below
        // it and shows "提交审核".
        if ("房屋租赁合同".equals(data.get(position).getBargainType())) {
            groupViewHolder.button.setVisibility(View.GONE);
        } else if ("pass".equals(data.get(position).getStatus())) {
            groupViewHolder.button.setVisibility(View.GONE);
        } else if ("undo".equals(data.get(position).getStatus()) && model.getPermission().getApprove().equals("1")) {
            groupViewHolder.button.setVisibility(View.VISIBLE);
            groupViewHolder.button.setText("审核");
        } else if ("nopass".equals(data.get(position).getStatus()) && model.getPermission().getSubmit().equals("1")) {
            groupViewHolder.button.setVisibility(View.VISIBLE);
            groupViewHolder.button.setText("提交审核");
        } else if (model.getPermission().getSubmit().equals("1")) {
            groupViewHolder.button.setVisibility(View.VISIBLE);
            groupViewHolder.button.setText("提交审核");
        } else {
            groupViewHolder.button.setVisibility(View.GONE);
        }
        // Attached even when the button is hidden. It forwards the raw status, which may be null
        // or empty, together with the house code, and leaves it to the listener to decide between
        // review and submission.
        groupViewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClick(data.get(position).getStatus(), data.get(position).getHouseCode());
            }
        });
        // Code, type, name and time are set only when non-empty; empty values clear the view.
        if (!TextUtils.isEmpty(data.get(position).getCode())) {
            groupViewHolder.bargainCode.setText("合同编号:" + data.get(position).getCode());
        } else {
            groupViewHolder.bargainCode.setText("");
        }
        // Appended without any check, so a null print count shows as the text "null" after the
        // label.
        groupViewHolder.printTime.setText("打印次数:" + data.get(position).getPrintCount());
        if (!TextUtils.isEmpty(data.get(position).getBargainType())) {
            groupViewHolder.contractType.setText("合同类型:" + data.get(position).getBargainType());
        } else {
            groupViewHolder.contractType.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            groupViewHolder.contractName.setText("登记人:" + data.get(position).getName());
        } else {
            groupViewHolder.contractName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getTime())) {
            groupViewHolder.time.setText(data.get(position).getTime());
        } else {
            groupViewHolder.time.setText("");
        }
        // Unlike the button logic, every non-empty status that is neither "pass" nor "undo" is
        // shown as rejected.
        if (!TextUtils.isEmpty(data.get(position).getStatus())) {
            if (data.get(position).getStatus().equals("pass")) {
                groupViewHolder.status.setText("审核通过");
            } else if (data.get(position).getStatus().equals("undo")) {
                groupViewHolder.status.setText("未审核");
            } else {
                groupViewHolder.status.setText("审核被拒绝");
            }
        } else {
            groupViewHolder.status.setText("未提交");
        }
        // The review remark line takes up no space unless there is a remark to show.
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            groupViewHolder.suggest.setVisibility(View.VISIBLE);
            groupViewHolder.suggest.setText("审核意见:" + data.get(position).getRemark());
        } else {
            groupViewHolder.suggest.setVisibility(View.GONE);
        }
        // The expanded state picks the arrow image: ic_pt_jh when open, ic_pt_add when closed.
        if (isExpanded) {
            groupViewHolder.arrowIcon.setBackgroundResource(R.mipmap.ic_pt_jh);
        } else if (!isExpanded) {
            groupViewHolder.arrowIcon.setBackgroundResource(R.mipmap.ic_pt_add);
        }
        // This runs after the expanded check and overrides it, so a group with no children always
        // shows ic_pt_jh and never looks expandable.
        if (data.get(position).getChildren().size() == 0) {
            groupViewHolder.arrowIcon.setBackgroundResource(R.mipmap.ic_pt_jh);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        // Same holder reuse as the group rows, with a child layout that has no arrow, click areas
        // or button.
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_item_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.bargainCode = convertView.findViewById(R.id.tvBargainCode);
            //打印次数
            childViewHolder.printTime = convertView.findViewById(R.id.tv_print_time);
            childViewHolder.contractType = convertView.findViewById(R.id.tvContractType);
            childViewHolder.contractName = convertView.findViewById(R.id.tvContractName);
            childViewHolder.time = convertView.findViewById(R.id.tv_time);
            childViewHolder.status = convertView.findViewById(R.id.tvZT);
            childViewHolder.suggest = convertView.findViewById(R.id.tv_suggest);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Every value is read through data.get(groupPosition).getChildren().get(childPosition).
        // The positions come from the list view and must fall within getChildrenCount for that
        // group.
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getCode())) {
            childViewHolder.bargainCode.setText("合同编号:" + data.get(groupPosition).getChildren().get(childPosition).getCode());
        } else {
            childViewHolder.bargainCode.setText("");
        }
        // As for groups, the print count is appended directly after its label.
        childViewHolder.printTime.setText("打印次数:" + data.get(groupPosition).getChildren().get(childPosition).getPrintCount());
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getBargainType())) {
            childViewHolder.contractType.setText("合同类型:" + data.get(groupPosition).getChildren().get(childPosition).getBargainType());
        } else {
            childViewHolder.contractType.setText("");
        }
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getName())) {
            childViewHolder.contractName.setText("登记人:" + data.get(groupPosition).getChildren().get(childPosition).getName());
        } else {
            childViewHolder.contractName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getTime())) {
            childViewHolder.time.setText(data.get(groupPosition).getChildren().get(childPosition).getTime());
        } else {
            childViewHolder.time.setText("");
        }
        // Only "pass", "undo" and "nopass" set a label here, and an empty status gives "未提交". Any
        // other non-empty value leaves the label's text untouched by this bind.
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getStatus())) {
            if (data.get(groupPosition).getChildren().get(childPosition).getStatus().equals("pass")) {
                childViewHolder.status.setText("审核通过");
            } else if (data.get(groupPosition).getChildren().get(childPosition).getStatus().equals("undo")) {
                childViewHolder.status.setText("未审核");
            } else if (data.get(groupPosition).getChildren().get(childPosition).getStatus().equals("nopass")) {
                childViewHolder.status.setText("审核被拒绝");
            }
        } else {
            childViewHolder.status.setText("未提交");
        }
        // The remark line is visible only when the child has a non-empty remark, so children
        // without one take no space for it.
        if (!TextUtils.isEmpty(data.get(groupPosition).getChildren().get(childPosition).getRemark())) {
            childViewHolder.suggest.setVisibility(View.VISIBLE);
            childViewHolder.suggest.setText("审核意见:" + data.get(groupPosition).getChildren().get(childPosition).getRemark());
        } else {
            childViewHolder.suggest.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as selectable, but this adapter attaches no click handling to
        // child rows itself.
        return true;
    }

    // Called when the review button of a group row is tapped
    public interface OnActionClickListener {
        /**
         * status is the group entry's raw status string. houseCode identifies the contract's house
         * record for the caller.
         */
        void onActionClick(String status, String houseCode);
    }

    /**
     * Caches a group row's views. allLayout and bodyLayout are the two alternative tap targets,
     * and button is the status-dependent action.
     */
    static class GroupViewHolder {
        RelativeLayout allLayout;//全部
        RelativeLayout bodyLayout;//主体内容
        ImageView arrowIcon;//箭头
        TextView bargainCode;//合同编号
        TextView printTime;//打印次数
        TextView contractType;//合同类型
        TextView contractName;//登记人
        TextView time;//时间
        TextView status;//状态
        TextView suggest;//审核意见
        TextView button;//按钮
    }

    /**
     * Caches a child row's views: the group's text fields, without the arrow, tap areas or action
     * button.
     */
    static class ChildViewHolder {
        TextView bargainCode;//合同编号
        TextView printTime;
        TextView contractType;//合同类型
        TextView contractName;//登记人
        TextView time;//时间
        TextView status;//状态
        TextView suggest;//审核意见
    }
}
