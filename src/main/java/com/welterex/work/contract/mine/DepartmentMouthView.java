package com.welterex.work.contract.mine;

import com.welterex.work.base.LoadingView;
import com.welterex.work.base.ToastView;
import com.welterex.work.data.model.DepartmentMouthModel;

/**
 * View To show department mouth data
 *
 * @see DepartmentMouthPresenter
 */

public interface DepartmentMouthView extends LoadingView,
        ToastView {
        /**
         * Called after each successful fetch, once loading has been hidden.
         */
        void showDepartmentMouth(DepartmentMouthModel departmentMouthModel);
}
