/*
 * Loads a message list and marks single messages read for a MessageView. The list request uses
 * this presenter as an untyped callback, so onSuccess casts whatever arrives to MessageListModel
 * before showing it. Marking read uses a typed anonymous callback and opens the message's detail
 * only after the server answers with a code above 0. Neither path shows a loading indicator.
 */
package com.welterex.work.contract.mine;

import com.welterex.work.R;
import com.welterex.work.base.ObjectCallback;
import com.welterex.work.data.model.MessageListModel;
import com.welterex.work.data.model.base.BaseModel;
import com.welterex.work.employee2.MessageService;
import com.welterex.work.employee2.MessageServiceImpl;

import java.util.Map;

/**
 * Implements the raw ObjectCallback type, so the list reply must be a MessageListModel for the
 * cast in onSuccess to hold.
 */
public class MessagePresenterImpl implements ObjectCallback, MessagePresenter {
    private MessageView view;
    private MessageService repository;

    @Override
    public void onSuccess(Object model) {
        showMessages((MessageListModel) model);
    }

    public MessagePresenterImpl(MessageView view) {
        this.view = view;
        this.repository = new MessageServiceImpl();
    }

    @Override
    public void loadMessageList(Map<String, Object> params) {
        repository.listMessages(params, this);
    }

    public void showMessages(MessageListModel model) {
        view.showData(model);
    }

    @Override
    public void onUnauthorized(String error) {
        view.showError(error);
    }

    @Override
    public void onNoNetwork() {
        view.showNoNetwork();
    }

    @Override
    public void onFailure(String error) {
        view.showDataError(error);
    }

    @Override
    public void markMessageRead(final MessageListModel message) {
        // The whole message object is kept for openDetail, while only its id goes to the server.
        repository.markMessageRead(message.getId(), new ObjectCallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getCode() > 0) {
                    view.openDetail(message);
                } else {
                    view.showErrorToast(model.getMsg());
                }
            }

            @Override
            public void onUnauthorized(String error) {
                view.showError(error);
            }

            @Override
            public void onNoNetwork() {
                view.showErrorToast(R.string.no_network);
            }

            @Override
            public void onFailure(String error) {
                view.showErrorToast(error);
            }
        });
    }
}
