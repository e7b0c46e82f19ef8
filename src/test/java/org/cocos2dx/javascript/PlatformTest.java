/*
 * Robolectric tests drive startup and the vivo flows through the SDK stubs, which keep what they
 * are handed and let a test answer by calling the kept callbacks. Each test then checks the
 * toasts, dialogs, retries, exit and finishing that those answers cause.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import com.lnm.scyyjj.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * setup() drives the activity through create, start and resume; JUnit makes a new instance of
     * this class, and so a new activity, for every test.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    @Test
    public void start() {
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        VivoAdManager ad = VivoAdManager.getInstance();
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", ad.mediaId);
        assertTrue(VOpenLog.enabled);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        // Ad init retries are capped: a failure on pass 0, 1 or 2 registers a fresh callback
        // within three seconds of main-looper time, while the failure on pass 3 registers none.
        for (int retry = 0; retry < 4; retry++) {
            VInitCallback failed = ad.callback;
            failed.failed(new VivoAdError());
            // The retry is not run inside failed(); it waits on the main looper.
            assertSame(failed, ad.callback);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(retry < 3, failed != ad.callback);
        }
    }

    @Test
    public void loginRunsTheRealNameCheck() {
        // Cleared so the loop below proves that login itself starts a new real-name check.
        VivoUnionSDK.realNameCallback = null;
        VivoUnionSDK.accountCallback.onVivoAccountLogin("name", "openId", "token");
        String[] texts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        // Statuses 0 to 5 each raise a toast with the matching text, in this order.
        for (int status = 0; status < texts.length; status++) {
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(texts[status], ShadowToast.getTextOfLatestToast());
        }
        // Statuses outside 0 to 5 raise no toast, so the count stays at six.
        VivoUnionSDK.realNameCallback.onRealNameStatus(6);
        VivoUnionSDK.realNameCallback.onRealNameStatus(-1);
        assertEquals(texts.length, ShadowToast.shownToastCount());
    }

    @Test
    public void cancelledLoginAndLogoutAskToLogInAgain() {
        for (Runnable answer : new Runnable[] {
                VivoUnionSDK.accountCallback::onVivoAccountLoginCancel,
                () -> VivoUnionSDK.accountCallback.onVivoAccountLogout(0)}) {
            answer.run();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            ImageView icon = dialog.findViewById(android.R.id.icon);
            assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Cleared so the check after the click proves the positive button calls login again
            // with this activity.
            VivoUnionSDK.loginActivity = null;
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(activity, VivoUnionSDK.loginActivity);
        }
        // The negative button on the logout dialog should finish the activity and exit with status
        // 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // System.exit becomes an exception so the test JVM keeps running; checkPermission allows
        // everything else, including removing this manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Finishing must be requested before the exit call, because the thrown exception stops
        // anything after it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensTheExitGuide() {
        // Back opens vivo's exit dialog: cancel keeps the activity, and confirm finishes it.
        activity.onBackPressed();
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
