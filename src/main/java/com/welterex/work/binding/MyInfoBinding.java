/*
 * Fills a profile screen from a MyInfoModel: the avatar image, an "org + separator + name" line,
 * role and duty labels, and a count on the ranking cell. A divider is shown only when the model's
 * approval permission is 1. setModel and invalidateAll set dirty bits under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and writes
 * the views only if bit 1 or 2 was set. The constructor resolves every view through mapBindings
 * and ends with invalidateAll, so the first pass runs even before a model is supplied.
 */
package com.welterex.work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welterex.work.R;
import com.welterex.work.data.model.MyInfoModel;
import com.welterex.work.ui.view.widget.CellView;
import com.welterex.work.ui.view.widget.CircleImageView;
import com.welterex.work.ui.view.widget.TranslucentScrollView;
import com.welterex.work.utils.ViewStyleUtils;

public class MyInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for slots 7 to 42. Slots 0 to 6 are absent
     * here: they are the root and the views this class writes to, and the constructor clears their
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.rlHead, 7);
        sViewIds.put(R.id.tv_username, 8);
        sViewIds.put(R.id.rlMySign, 9);
        sViewIds.put(R.id.imgMySign, 10);
        sViewIds.put(R.id.rlMyWages, 11);
        sViewIds.put(R.id.imgMyWages, 12);
        sViewIds.put(R.id.rlMyMessage, 13);
        sViewIds.put(R.id.imgMyMessage, 14);
        sViewIds.put(R.id.rlTravelManagement, 15);
        sViewIds.put(R.id.imgTravelManagement, 16);
        sViewIds.put(R.id.rlMyHouseData, 17);
        sViewIds.put(R.id.imgMyHouseData, 18);
        sViewIds.put(R.id.rlMyCustomer, 19);
        sViewIds.put(R.id.imgMyCustomer, 20);
        sViewIds.put(R.id.rlMySee, 21);
        sViewIds.put(R.id.imgMySee, 22);
        sViewIds.put(R.id.rlMyFollowUp, 23);
        sViewIds.put(R.id.imgMyFollowUp, 24);
        sViewIds.put(R.id.vMonthRankingEndSplit, 25);
        sViewIds.put(R.id.rlMyReward, 26);
        sViewIds.put(R.id.imgMyReward, 27);
        sViewIds.put(R.id.rlMyCollection, 28);
        sViewIds.put(R.id.imgMyCollection, 29);
        sViewIds.put(R.id.rlMyPoints, 30);
        sViewIds.put(R.id.imgMyPoints, 31);
        sViewIds.put(R.id.rlMyAttendance, 32);
        sViewIds.put(R.id.imgMyAttendance, 33);
        sViewIds.put(R.id.cvMicroStoreManagement, 34);
        sViewIds.put(R.id.cvBindInfo, 35);
        sViewIds.put(R.id.cvBindHindTel, 36);
        sViewIds.put(R.id.cvReportPlatform, 37);
        sViewIds.put(R.id.cvModifyPassword, 38);
        sViewIds.put(R.id.cvApply, 39);
        sViewIds.put(R.id.cvSeeHouseTrajectory, 40);
        sViewIds.put(R.id.cvTeamMembers, 41);
        sViewIds.put(R.id.coubt_month_data, 42);
    }

    // views
    @NonNull
    public final CellView applyCell;
    @NonNull
    public final ImageView attendanceIcon;
    @NonNull
    public final RelativeLayout attendanceLayout;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CellView bindHintTelCell;
    @NonNull
    public final CellView bindInfoCell;
    @NonNull
    public final ImageView collectionIcon;
    @NonNull
    public final RelativeLayout collectionLayout;
    // variables
    @Nullable
    private MyInfoModel model;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears them.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final CellView microStoreCell;
    @NonNull
    public final CellView modifyPasswordCell;
    @NonNull
    public final ImageView customerIcon;
    @NonNull
    public final RelativeLayout customerLayout;
    @NonNull
    public final TextView dutyText;
    @NonNull
    private final View divider;
    @NonNull
    public final ImageView followUpIcon;
    @NonNull
    public final RelativeLayout followUpLayout;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView houseDataIcon;
    @NonNull
    public final RelativeLayout houseDataLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final View rankingSplit;
    @NonNull
    public final CellView rankingCell;
    @NonNull
    public final ImageView pointsIcon;
    @NonNull
    public final RelativeLayout pointsLayout;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final RelativeLayout rewardLayout;
    @NonNull
    public final CellView reportPlatformCell;
    @NonNull
    private final TextView roleLabelText;
    @NonNull
    public final ImageView seeIcon;
    @NonNull
    public final RelativeLayout seeLayout;
    @NonNull
    public final RelativeLayout signLayout;
    @NonNull
    public final ImageView signIcon;
    @NonNull
    public final ImageView wagesIcon;
    @NonNull
    public final RelativeLayout wagesLayout;
    @NonNull
    public final ImageView travelIcon;
    @NonNull
    public final RelativeLayout travelLayout;
    @NonNull
    public final CellView seeHouseTrajectoryCell;
    @NonNull
    public final TranslucentScrollView scrollView;
    @NonNull
    public final CellView teamMembersCell;
    @NonNull
    public final CellView monthDataCell;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. That is harmless
            // because executeBindings tests bits 1 and 2 together through the mask 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object modelVal) {
        boolean handled = true;
        if (46 == variableId) {
            setModel((MyInfoModel) modelVal);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setModel(@Nullable MyInfoModel modelVal) {
        // The reference is stored before the dirty bit is set, so the pass that requestRebind
        // schedules reads this model. Later edits made inside the same model object reach the
        // views only after another setModel or invalidateAll.
        this.model = modelVal;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        // The snapshot and the clear happen under the same lock the setters use. A setModel that
        // lands after this point sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        MyInfoModel myInfoModel = this.model;
        long j2 = j & 3L;
        int approvalNumVisibility = 0;
        String orgModelStr = null;
        String rankingCount = null;
        String avatar;
        String roleLabelStr;
        String dutyStr;
        String orgNameStr;
        if (j2 != 0) {
            String dutyLabelStr;
            String roleModelStr;
            String nameModelStr;
            String approvalNumStr;
            int approvalPermission;
            // With a null model every text source stays null and approvalPermission is 0, so the
            // divider ends up hidden.
            if (myInfoModel != null) {
                orgModelStr = myInfoModel.getOrg_name();
                approvalPermission = myInfoModel.getApproval_permission();
                roleModelStr = myInfoModel.getRole_name();
                nameModelStr = myInfoModel.getName();
                avatar = myInfoModel.getImgPath();
                approvalNumStr = myInfoModel.getApproval_num();
                dutyLabelStr = myInfoModel.getDuty_name();
            } else {
                dutyLabelStr = null;
                roleModelStr = null;
                nameModelStr = null;
                avatar = null;
                approvalNumStr = null;
                approvalPermission = 0;
            }
            // String concatenation turns a null operand into the text "null". Example: org
            // "Sales", a half_line string of "-", and name "Ann" give "Sales-Ann".
            String orgPrefixStr = orgModelStr + nameText.getResources().getString(R.string.half_line);
            // Only the exact value 1 counts. A permission of 0, 2 or -1 all lead to the divider
            // being hidden.
            boolean approvalStatus = approvalPermission == 1;
            roleLabelStr = roleLabelText.getResources().getString(R.string.me_role_label) + roleModelStr;
            rankingCount = String.format(rankingCell.getResources().getString(R.string.me_item_count), approvalNumStr);
            dutyStr = dutyText.getResources().getString(R.string.me_jbo_label) + dutyLabelStr;
            if (j2 != 0) {
                if (approvalStatus) {
                    j |= 8L;
                } else {
                    j |= 4L;
                }
            }
            orgNameStr = orgPrefixStr + nameModelStr;
            if (!approvalStatus) {
                // 8 is View.GONE, which removes the divider from layout. Otherwise the value stays
                // 0, which is View.VISIBLE.
                approvalNumVisibility = 8;
            }
        } else {
            avatar = null;
            roleLabelStr = null;
            dutyStr = null;
            orgNameStr = null;
        }
        // This is the same test as j2: views are touched only when bit 1 or 2 was set. A pass
        // started for any other reason leaves them as they are.
        if ((j & 3) != 0) {
            this.rankingCell.setCount(rankingCount);
            // this.avatar is the CircleImageView field, while the bare avatar is the local image
            // path read from the model.
            ViewStyleUtils.loadImage(this.avatar, avatar);
            TextViewBindingAdapter.setText(this.roleLabelText, roleLabelStr);
            this.divider.setVisibility(approvalNumVisibility);
            TextViewBindingAdapter.setText(this.dutyText, dutyStr);
            TextViewBindingAdapter.setText(this.nameText, orgNameStr);
        }
    }

    public MyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 slots cover indices 0 to 42. Each slot is found either through sViewIds or through
        // the layout's own binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewIds);
        this.applyCell = (CellView) bindings[39];
        this.bindHintTelCell = (CellView) bindings[36];
        this.bindInfoCell = (CellView) bindings[35];
        this.microStoreCell = (CellView) bindings[34];
        this.modifyPasswordCell = (CellView) bindings[38];
        this.reportPlatformCell = (CellView) bindings[37];
        this.seeHouseTrajectoryCell = (CellView) bindings[40];
        this.teamMembersCell = (CellView) bindings[41];
        this.rankingCell = (CellView) bindings[5];
        // Only the slot 0 to 6 views have their lookup tag cleared. The id-mapped views keep
        // whatever tag the layout gave them.
        this.rankingCell.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.attendanceIcon = (ImageView) bindings[33];
        this.collectionIcon = (ImageView) bindings[29];
        this.customerIcon = (ImageView) bindings[20];
        this.followUpIcon = (ImageView) bindings[24];
        this.houseDataIcon = (ImageView) bindings[18];
        this.messageIcon = (ImageView) bindings[14];
        this.pointsIcon = (ImageView) bindings[31];
        this.rewardIcon = (ImageView) bindings[27];
        this.seeIcon = (ImageView) bindings[22];
        this.signIcon = (ImageView) bindings[10];
        this.wagesIcon = (ImageView) bindings[12];
        this.travelIcon = (ImageView) bindings[16];
        this.roleLabelText = (TextView) bindings[4];
        this.roleLabelText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.headLayout = (RelativeLayout) bindings[7];
        this.attendanceLayout = (RelativeLayout) bindings[32];
        this.collectionLayout = (RelativeLayout) bindings[28];
        this.customerLayout = (RelativeLayout) bindings[19];
        this.followUpLayout = (RelativeLayout) bindings[23];
        this.houseDataLayout = (RelativeLayout) bindings[17];
        this.messageLayout = (RelativeLayout) bindings[13];
        this.pointsLayout = (RelativeLayout) bindings[30];
        this.rewardLayout = (RelativeLayout) bindings[26];
        this.seeLayout = (RelativeLayout) bindings[21];
        this.signLayout = (RelativeLayout) bindings[9];
        this.wagesLayout = (RelativeLayout) bindings[11];
        this.travelLayout = (RelativeLayout) bindings[15];
        this.scrollView = (TranslucentScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.dutyText = (TextView) bindings[3];
        this.dutyText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.usernameText = (TextView) bindings[8];
        this.rankingSplit = (View) bindings[25];
        this.monthDataCell = (CellView) bindings[42];
        // invalidateAll must come last, after every final field is assigned, because the rebind it
        // requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }
}
