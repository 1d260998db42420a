/*
 * Static helpers around Handler messages. The handle methods wrap a code and payload into a
 * Message and send it. parserOtherMessage maps such codes to shared UI responses: a network-error
 * dialog, clearing the stored token and starting a given activity class, or a toast. One dialog
 * instance is held statically and reused until it is dismissed or fails to show.
 */
package cn.elbedor.ui.activity.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzuser.ZZUserHelper;

import com.elbedor.app.aphone.cn.directseller.R;

public class AgencyHelper {

    /**
     * Shared across calls, so repeated -100 messages reuse one dialog; set back to null on dismiss
     * or on a failed show, so the next error builds a new one with the context passed then.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomAlertDialog dialog;

    /**
     * A null context returns before msg is read. Codes not listed reach no case and do nothing.
     * Codes 202 and 401 start cls.
     */
    public static void parserOtherMessage(Activity activity, Context context, Class<?> cls, Message msg){
        if (context == null) {
            return;
        }
        switch (msg.what){
            //网络异常
            case -100:{
                if (dialog == null) {
                    dialog = new CustomAlertDialog(context);
                }
                dialog.setMessage(context.getString(R.string.error_net_hint));
                dialog.setTitle(context.getString(R.string.system_hint));
                dialog.setPositive(context.getString(R.string.positive),null);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AgencyHelper.dialog = null;
                    }
                });
                // Skipping show while the dialog is already showing keeps a burst of -100 messages
                // to one visible dialog.
                if (dialog != null && !dialog.isShowing()) {
                    try {
                        dialog.show();
                    }catch (Exception e){
                        dialog = null;
                    }
                }
                break;
            }

            //用户 token 失效
            case 202:
            // Both codes share this branch: the token is emptied before cls is started.
            case 401:{
                ZZUserHelper.writeToken(context,"");
                Intent intent = new Intent(context, cls);
                context.startActivity(intent);
                break;
            }

            case 209:{
                ZZUtil.showToast(context,"余额不足");
                break;
            }

            case 201:
            case -99:{
                // msg.obj is cast to String, so senders of 201 and -99 must put text there, as
                // handleFailedMessage does.
                ZZUtil.showToast(context, (String) msg.obj);
                break;
            }
        }
    }

    /**
     * 处理请求失败返回事务
     * @param message
     */
    public static void handleFailedMessage(@NonNull Handler handler, int reason, @NonNull String message){
        // The failure reason becomes msg.what and the text becomes msg.obj, the form
        // parserOtherMessage reads for 201 and -99.
        handleSuccessMessage(handler, reason, message);
    }

    /**
     * 处理请求成功返回事务
     * @param handler
     * @param what
     * @param message
     */
    public static void handleSuccessMessage(@NonNull Handler handler, int what, @NonNull Object message){
        // Despite @NonNull, a null handler is checked for, and the call then does nothing.
        if (handler != null) {
            // Message.obtain takes a Message from the platform pool instead of allocating one.
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    /**
     * Same as the three-argument form, with the extra int carried in msg.arg1.
     */
    public static void handleSuccessMessage(@NonNull Handler handler, int what, int arg1, @NonNull Object message){
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = message;
            msg.arg1 = arg1;
            handler.sendMessage(msg);
        }
    }


}
