/*
 * Binds UnAuthorizationLoginListModel entries from the inherited items list to RecyclerView rows
 * built from one data-bound layout. Each row shows terminal type, name, organisation, login date
 * and machine code. A tap on the llAuth view passes the row's id to an OnItemDeleteListener. The
 * adapter itself removes a row only when removeById is called.
 */
package com.welterex.work.ui.view.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.work.R;
import com.welterex.work.binding.AuthorizationInfoBinding;
import com.welterex.work.data.model.UnAuthorizationLoginListModel;
import com.welterex.work.ui.view.adapter.base.BaseListAdapter;

public class UnAuthorizationLoginListAdapter extends BaseListAdapter {

    private OnItemDeleteListener listener;

    public void setListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((UnAuthorizationLoginListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public UnAuthorizationLoginListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        AuthorizationInfoBinding viewHolder = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_un_authorization_login_list, parent, false);

        return new UnAuthorizationLoginListViewHolder(viewHolder);
    }

    public void bindItemView(UnAuthorizationLoginListViewHolder holder, int position) {
        // Calls the base class binding first, then fills this row's views.
        super.onBindViewHolder(holder, position);

        final AuthorizationInfoBinding itemBinding = holder.getBinding();

        // The base adapter is used without a type argument, so each item is cast to
        // UnAuthorizationLoginListModel.
        final UnAuthorizationLoginListModel model = (UnAuthorizationLoginListModel) items.get(position);

        // The terminal type goes into a formatted string resource rather than being shown alone.
        itemBinding.tvTerminalType.setText(itemBinding.getRoot().getContext().getString(R.string.authorization_list_terminal_format,model.getTerminal_type_str()));

        itemBinding.tvAuthorizationName.setText(model.getJob_num_name());

        itemBinding.tvOrgName.setText(model.getCurrent_org_name());

        itemBinding.tvAuthorizationDate.setText(model.getLogin_date_str());

        itemBinding.tvAuthorizationCode.setText(model.getMachine_code());

        // The tap only reports the id. Removing the row is left to whoever handles the report,
        // through removeById.
        itemBinding.llAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemDelete(model.getId());
                }
            }
        });

        itemBinding.executePendingBindings();
    }

    /**
     * Removes only the first item whose id equals the given one and stops. Nothing happens when no
     * id matches. The change is reported at the list index plus one.
     */
    public void removeById(String id) {
        for(int i = 0; i < items.size(); i++){
            UnAuthorizationLoginListModel model = (UnAuthorizationLoginListModel) items.get(i);
            if(model.getId().equals(id)){
                items.remove(model);
                notifyItemRemoved(i + 1);
                return;
            }
        }
    }

    public interface OnItemDeleteListener{
        void onItemDelete(String id);
    }

    /**
     * Keeps the generated binding so bindItemView reaches the row's views without findViewById.
     */
    public class UnAuthorizationLoginListViewHolder extends RecyclerView.ViewHolder{

        private AuthorizationInfoBinding binding;

        public UnAuthorizationLoginListViewHolder(AuthorizationInfoBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public AuthorizationInfoBinding getBinding(){
            return binding;
        }
    }
}
