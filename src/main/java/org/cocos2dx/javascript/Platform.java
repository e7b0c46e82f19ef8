/*
 * Connects the Android game to the vivo union account SDK, the vivo ad SDK and Umeng analytics
 * through static entry points. The init_ methods start each SDK against the application object,
 * and the ad init re-posts itself when it fails. onInit then drives login: a successful login asks
 * for real-name status, while a logout or a cancelled login raises a blocking dialog that either
 * retries login or ends the process. onExit shows the SDK exit prompt and finishes the activity
 * only on confirm. The instance methods all run on one lazily created shared object.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lnm.scyyjj.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    private static Platform instance;
    /**
     * Counts failed ad inits for the whole process. It is only ever incremented, so every call to
     * init_game_ad shares one retry limit, and the limit is not reset per call.
     */
    private static int adInitRetries;

    public static void init_game_core(){
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    public static void init_game_ad(){
        VivoAdManager.getInstance().init(Mapplication.getInstance(),"YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError error) {
                // A failed ad init starts a new init 3 seconds later, at most 3 times.
                VOpenLog.e("SDKInit", "failed: " + error.toString());
                //SDK初始化失败后重新init
                if (adInitRetries++ < 3) {
                    // The retry is posted on the main looper, so the new init runs on the UI
                    // thread whichever thread reported the failure.
                    new Handler(Looper.getMainLooper()).postDelayed(Platform::init_game_ad, 3000);
                }
            }
        });
// 设置是否打印日志
        VOpenLog.setEnableLog(true);
    }

    public static void init_um(){
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        /** 开启页面采集模式为自动模式 **/
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void moreGame(Activity activity){
    }

    public static void onInit(Activity activity){
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity){
        Platform.getInstance().close_yindao(activity);
    }

    /**
     * Creates the object on first use, so onInit and onExit work on the same instance.
     */
    public static Platform getInstance(){
        if (instance == null){
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity){
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListener(final Activity mainActivity){
        // The callback is registered before login is called, so the very first login result is
        // already handled. Each branch keeps reacting to mainActivity.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String token) {
                // Real-name status is checked only after a successful login, and its toasts use
                // the same activity.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+name+openId);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: "+code);
                // A logout and a cancelled login both lead to this dialog. Its confirm button
                // calls login again, so the player loops here until they log in or refuse.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        //登录
        VivoUnionSDK.login(mainActivity);
    }

    /**
     * 显示登录提示的Dialog并且控制登录dialog
     */
    private void showLoginTips(final Activity mainActivity){
        // The dialog cannot be dismissed by the back key or by tapping outside it, so the player
        // must pick one of the two buttons.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        //手动结束当前进程
                        System.exit(0);
                    }
                })
                .setCancelable(false).create().show();
    }

    public void fillRealName(Activity activity){
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Status codes 0 to 5 each show a short toast, and any other value shows nothing.
                // For example, status 2 shows the real-name-failed message.
                switch (status) {
                    case 0:
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    public void close_yindao(final Activity activity){
        //退出引导
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                //退出游戏
                activity.finish();
            }

            // Cancelling the exit prompt does nothing, so the game keeps running.
            @Override
            public void onExitCancel() {
            }
        });
    }
}
