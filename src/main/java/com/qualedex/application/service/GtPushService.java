/*
 * Exposes the igexin SDK's push service as an app class, adding no behaviour.
 */
package com.qualedex.application.service;

import com.igexin.sdk.PushService;

public class GtPushService extends PushService {
    public GtPushService() {
    }
}
