/*
 * Shows customer rows in a RecyclerView. createHolder inflates the item layout and stores its
 * binding in the holder. bindHolder then reads the CustomerListModel at the position from the
 * inherited items list and fills the name, region, house type, price and tag views by hand. The
 * context field is captured in createHolder and read by bindHolder and buildTags, so binding
 * depends on a holder having been created first. Row clicks pass the row's model to the inherited
 * itemClickListener.
 */
package com.welterex.work.ui.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.CustomerListItemBinding;
import com.welterex.work.data.model.CustomerListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;
import com.welterex.work.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CustomerListAdapter extends BaseListAdapter {
    /**
     * Context of the last parent passed to createHolder, used to resolve string resources while
     * binding; it is null until the first holder is created.
     */
    private Context context;

    /**
     * The holder gets its binding after construction through setBinding, so getBinding returns
     * null for a holder that skipped that call.
     */
    public static class CustomerListViewHolder extends RecyclerView.ViewHolder {
        private CustomerListItemBinding binding;

        public CustomerListViewHolder(View view) {
            super(view);
        }

        public CustomerListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(CustomerListItemBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Create new views (invoked by the layout manager)
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CustomerListViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // create a new view
        CustomerListItemBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_customer_list, parent, false);
        CustomerListViewHolder viewHolder = new CustomerListViewHolder(viewDataBinding.getRoot());
        viewHolder.setBinding(viewDataBinding);
        return viewHolder;

    }

    // 替换view的内容
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomerListViewHolder) holder, position);
    }

    public void bindHolder(CustomerListViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final CustomerListModel model = (CustomerListModel) items.get(position);
        CustomerListItemBinding dataBinding = holder.getBinding();
        // The title is the customer code, then the separator resource, then the name; for example,
        // code C01 and name Li give C01, separator, Li.
        dataBinding.nameView.setText(model.getCode() + context.getString(R.string.space_vertical_symbol_space) + model.getName());
        // The region is a comma_english separated string, and each comma is shown as the
        // vertical-bar separator. The area view is cleared when the region is empty.
        if (!TextUtils.isEmpty(model.getNeed_region())) {
            dataBinding.areaView.setText(model.getNeed_region().replace(context.getString(R.string.comma_english), context.getString(R.string.space_vertical_symbol_space)));
        } else {
            dataBinding.areaView.setText("");
        }
        StringBuilder houseTypeBuilder = new StringBuilder();
        // Room and hall names are appended as they are; a null name appends nothing.
        houseTypeBuilder.append(model.getNeed_room_name() == null ? "" : model.getNeed_room_name())
                .append(model.getNeed_hall_name() == null ? "" : model.getNeed_hall_name());
        boolean isMinAreaEmpty = TextUtils.isEmpty(model.getNeed_minarea());
        boolean isMaxAreaEmpty = TextUtils.isEmpty(model.getNeed_maxarea());
        // Three cases decide the area suffix. With bounds 80 and 120 it appends the separator, 80,
        // the half_line resource, 120 and the unit. With only 80 it appends the separator, the
        // minimum label, 80 and the unit. With only 120 it uses the highest label instead. With
        // neither bound, the text is just room plus hall, which may be empty.
        if (!isMinAreaEmpty && !isMaxAreaEmpty) {
            houseTypeBuilder.append(context.getString(R.string.space_vertical_symbol_space)).append(model.getNeed_minarea())
                    .append(context.getString(R.string.half_line))
                    .append(model.getNeed_maxarea())
                    .append(context.getString(R.string.square_meter_unit));
        } else if (!isMinAreaEmpty) {
            houseTypeBuilder.append(context.getString(R.string.space_vertical_symbol_space)).append(context.getString(R.string.customer_list_minimum))
                    .append(model.getNeed_minarea()).append(context.getString(R.string.square_meter_unit));
        } else if (!isMaxAreaEmpty) {
            houseTypeBuilder.append(context.getString(R.string.space_vertical_symbol_space)).append(context.getString(R.string.customer_list_highest))
                    .append(model.getNeed_maxarea()).append(context.getString(R.string.square_meter_unit));
        }
        dataBinding.houseTypeView.setText(houseTypeBuilder.toString());
        dataBinding.priceView.setText(CommonUtils.valueOrNotAvailable(model.getNeed_price()));
        // The tag flags are a took-see count above zero, a down-payment count above zero, and a
        // level_id of exactly 1; a level of 0 or 2 gives no quality tag.
        boolean isTookSee = model.getSeeNum() > 0;
        boolean isDownPayment = model.getXdNum() > 0;
        boolean isHighQuality = model.getLevel_id() == 1;
        dataBinding.tagLayout.setDataList(buildTags(model.getTags_name(), model.getS_is_public(), isTookSee, isDownPayment, isHighQuality));
        // The listener is attached only if itemClickListener is non-null at bind time, and it
        // captures this bind's final model, so the row reports the model it currently shows.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(model);
                }
            });
        }
        dataBinding.executePendingBindings();
    }

    /**
     * Splits the comma-separated tags into a list, then inserts entries at index 0 one after
     * another, so the last insert ends up first. With tags a,b, public value P and all three flags
     * true, the result is high quality, down payment, took see, P, a, b. With empty or null tags,
     * only the inserted entries remain.
     */
    private List<String> buildTags(String tags, String isPublic, boolean isTookSee, boolean isDownPayment, boolean isHighQuality) {
        List list;
        if (TextUtils.isEmpty(tags)) {
            list = new ArrayList();
        } else {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
            // add is called.
            list = new ArrayList(Arrays.asList(tags.split(",")));
        }
        // The public value is inserted whatever it holds, and any flag tags added afterwards push
        // it back.
        list.add(0, isPublic);
        if (isTookSee) {
            list.add(0, context.getString(R.string.customer_list_took_see));
        }
        if (isDownPayment) {
            list.add(0, context.getString(R.string.customer_list_down_payment));
        }
        if (isHighQuality) {
            list.add(0, context.getString(R.string.customer_list_high_quality));
        }
        return list;
    }
}
