/*
 * Adds no members; all behavior comes from the inherited support class.
 */
package cn.k3.tongxie.wxapi;

import com.qualedex.application.wx.WXEntryActivitySupport;

public class WXEntryActivity extends WXEntryActivitySupport {
}
