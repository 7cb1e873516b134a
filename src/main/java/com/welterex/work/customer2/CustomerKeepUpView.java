/*
 * Screen that shows a follow-up list model through the shared data callbacks.
 */
package com.welterex.work.customer2;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.CustomerKeepUpModel;

public interface CustomerKeepUpView extends DataCallback<CustomerKeepUpModel> {}
