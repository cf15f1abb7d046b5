/*
 * Receives callbacks from the igexin push SDK's intent service and forwards the two that carry
 * data to the application's message-handling manager. A newly issued client id goes to alias
 * binding. A transmitted payload is decoded to a string and goes to message handling. The other
 * callbacks either log their argument or do nothing.
 */
package com.qualedex.application.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualedex.component.logger.Logger;
import com.qualedex.application.K3Application;

public class GtPushIntentService extends GTIntentService {

    /**
     * The system instantiates services itself, which needs this public no-argument constructor.
     */
    public GtPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.d("GTIntentService", "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
        processReceiveClientId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android, so the sender must encode text the same way.
        String content = new String(msg.getPayload());
        Logger.d("GTIntentService", "pushMessage:" + content);
        processReceiveMessage(content);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.d("GTIntentService", "GTCmdMessage:" + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    /**
     * 处理接收到的clientId
     */
    private void processReceiveClientId(String clientId) {
        // The manager is fetched through the application singleton on every call, so the service
        // holds no reference to it.
        K3Application.getInstance().getMessageHandleManager().handleBandAlias(clientId);
    }

    /**
     * 处理接收到透传消息
     */
    private void processReceiveMessage(String message) {
        K3Application.getInstance().getMessageHandleManager().handleMessage(message);
    }
}
