/*
 * Shows a pushed message in a non-cancelable dialog with cancel and positive buttons.
 * showAdvertisement stores the message and fills in the text, and onClick later reads that stored
 * message. The positive button either records the message as read and opens a detail screen, or
 * opens a web view when the message has a URL.
 */
package com.qualedex.application.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.db.MessageEntry;
import com.qualedex.application.model.PushMessage;
import com.qualedex.application.util.K3Utils;

public class AdvertisementDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_dialog_message;
    private PushMessage mPushMessage;

    public AdvertisementDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_advertisement, null);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
        tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);

        setContentView(view);
        // The back key and outside touches do not close it, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showAdvertisement(PushMessage pushMessage) {
        this.mPushMessage = pushMessage;

        // The message text goes through K3Utils.delHTMLTag before it is shown; the stored
        // PushMessage keeps the unaltered text.
        tv_dialog_message.setText(K3Utils.delHTMLTag(pushMessage.getMsg()));
        show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();

                break;
            case R.id.btn_dialog_positive:
                // TextUtils.isEmpty is true for both a null and an empty URL, so either case takes
                // the local detail path.
                if (TextUtils.isEmpty(mPushMessage.getUrl())) {
                    MessageEntry entry = new MessageEntry();
                    entry.setMsgid(mPushMessage.getId());
                    // The entry is written already marked read (1) and stamped with the current
                    // time and user before it is handed to MessageDbHelper.
                    entry.setIsRead(1);
                    entry.setGtype(mPushMessage.getType());
                    entry.setTitle(mPushMessage.getTitle());
                    entry.setContent(mPushMessage.getMsg());
                    entry.setUrl(mPushMessage.getUrl());
                    entry.setLevel(mPushMessage.getLevel());
                    entry.setInsertDate(DatetimeUtils.getCurrentSdateLong());
                    entry.setUsername(K3Application.getInstance().getUserManager().getUsername());
                    MessageDbHelper.readsMsgByID(entry);
                    AppController.startCommonDetailActivity(K3Application.getInstance().getCurrentActivity(),
                            entry.getTitle(), entry.getContent());
                } else {
                    AppController.startWebViewActivity(K3Application.getInstance().getCurrentActivity(),
                            mPushMessage.getTitle(), mPushMessage.getUrl());
                }
                // Both positive paths dismiss the dialog after starting the next screen.
                dismiss();

                break;
        }
    }
}
