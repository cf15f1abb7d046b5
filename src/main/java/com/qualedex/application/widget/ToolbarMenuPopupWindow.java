/*
 * Popup menu for the home page title with three entries (messages, home and contact) and a badge
 * showing the count from MessageDbHelper. The view is inflated and the count read once in the
 * constructor, so the badge reflects the database only at creation time. Each click hands off to
 * AppController or starts MessageManageActivity, then closes the popup. These calls cast the
 * stored Context to Activity, so the popup must be built with an Activity.
 */
package com.qualedex.application.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.ui.message.MessageManageActivity;

/**
 * 主页标题点击弹出框
 */
public class ToolbarMenuPopupWindow extends MyPopupWindow implements View.OnClickListener {

    private final Context mContext;

    private TextView btnMessage;
    private TextView btnHome;
    private TextView btnOnline;
    private TextView tvMessageTips;
    private View view_line;

    public ToolbarMenuPopupWindow(Context context) {
        this(context, null);
    }

    public ToolbarMenuPopupWindow(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ToolbarMenuPopupWindow(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View layout = layoutInflater.inflate(R.layout.popup_toolbar_menu, null);
        btnMessage = (TextView) layout.findViewById(R.id.btn_message);
        tvMessageTips = (TextView) layout.findViewById(R.id.tv_message_tips);
        btnHome = (TextView) layout.findViewById(R.id.btn_home);
        btnOnline = (TextView) layout.findViewById(R.id.btn_online);
        view_line = layout.findViewById(R.id.view_line);

        btnMessage.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnOnline.setOnClickListener(this);

        // A positive count shows as plain text, so 3 becomes "3"; zero or less hides the badge.
        int num = MessageDbHelper.getCountMsg(mContext);
        if (num > 0) {
            tvMessageTips.setText(num + "");
            tvMessageTips.setVisibility(View.VISIBLE);
        } else {
            tvMessageTips.setVisibility(View.GONE);
        }

        setContentView(layout);
        // Fixed width of 195 dp converted to pixels; the height follows the content, so hiding the
        // home entry shrinks the popup.
        setWidth(UIUtils.dipToPx(195));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.PopupAnimationAtTop);
    }

    //隐藏首页tab
    public void hideHomeTab() {
        // The divider is hidden with the button so no stray separator is left.
        btnHome.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message: {
                // A user who is not logged in is sent to the login screen instead of the message
                // list.
                boolean isLogin = K3Application.getInstance().getUserManager().isLogin();
                if (!isLogin) {
                    AppController.startUserLoginActivity((Activity) mContext);
                } else {
                    Intent intent = new Intent(mContext, MessageManageActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            }
            case R.id.btn_home: {
                AppController.backHomePage((Activity) mContext);
                break;
            }
            case R.id.btn_online: {
                AppController.startContactUs((Activity) mContext);
                break;
            }
        }
        // Runs after every click, including an id not listed above.
        dismiss();
    }
}
