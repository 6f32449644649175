/*
 * Routes Xiaomi MiPush callbacks to MiPushHelper, dropping any callback whose context or message
 * is null. Pass-through messages are forwarded only when the helper's check accepts them, clicks
 * go straight through, and command and registration results share one handler.
 */
package com.evnemex.app.core.utils.moengage

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import nd.MiPushHelper

/**
 * Xiaomi MiPush 消息接收器。
 * 接收 push 注册结果、命令结果、透传消息与通知点击事件。
 */
class MiPushReceiver : PushMessageReceiver() {

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        if (message == null || context == null) return
        // Messages that this check rejects are dropped with no fallback.
        if (MiPushHelper.isPassThroughHandled(message)) {
            MiPushHelper.handlePassThroughMessage(context, message)
        }
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        if (message == null || context == null) return
        MiPushHelper.handleNotificationClick(context, message)
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        if (message == null || context == null) return
        MiPushHelper.handleCommandResult(context, message)
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        if (message == null || context == null) return
        // Registration results reuse the command-result handler, so a change there affects both
        // callbacks.
        MiPushHelper.handleCommandResult(context, message)
    }
}
