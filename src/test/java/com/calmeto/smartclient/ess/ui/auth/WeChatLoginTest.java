package com.calmeto.smartclient.ess.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.calmeto.smartclient.ess.AppRun;
import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.MainActivityV3;
import com.calmeto.smartclient.ess.utils.SharedPreferencesUtils;
import com.calmeto.smartclient.ess.vender.VenderMainActivity;
import com.calmeto.smartclient.ess.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Logging in with WeChat. No WeChat app is on the phone, so the login screen's button only says so; WeChat's
 * answer then comes as the SDK hands it to the app's WXEntryActivity (its IWXAPIEventHandler.onResp). An openid
 * bound to no account is bound by a code sent to an account's phone or e-mail, or registers a new account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeChatLoginTest {
    private Application app;
    /** Screens left behind, destroyed after the test (the login screen listens on EventBus until then). */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startTheApp() {
        app = AppRun.app();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<? extends Activity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        screens.clear();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The login screen's WeChat button, then WeChat's answer to its SendAuth request: the screen it leads to. */
    private ActivityController<? extends Activity> weChatAnswers(int errCode, String code, Class<? extends Activity> screen) {
        ActivityController<? extends Activity> login = AppRun.loginScreen(app);
        screens.add(login);
        login.get().findViewById(R.id.login_wechat).performClick();
        assertEquals(app.getString(R.string.pay_wechat_tip), ShadowToast.getTextOfLatestToast());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return AppRun.followTo(app, login, screen);
    }

    /** On the bind screen: the account's number or address, the code sent to it, "bind". */
    private Intent bind(ActivityController<? extends Activity> screen, String to) {
        assertEquals(WxBindAccountActivity.class, screen.get().getClass());
        type(screen.get(), R.id.account_num_et, to);
        ShadowToast.reset();
        screen.get().findViewById(R.id.get_vcc_code_tv).performClick();
        // the code of this send, once the app says it is sent (a test before may have had one sent to the same address)
        assertTrue(AppRun.until(() -> ShadowToast.getLatestToast() != null && StandInServer.lastCode(to) != null));
        type(screen.get(), R.id.ver_code_et, StandInServer.lastCode(to));
        screen.get().findViewById(R.id.bind_account_tv).performClick();
        return AppRun.settle(app, AppRun.WAIT);
    }

    @Test
    public void aNewOpenidBoundByPhoneLogsInToTheOwnersMainScreen() {
        ActivityController<? extends Activity> screen = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-bind-phone", WxLoginBindActivity.class);
        assertEquals(WxLoginBindActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.to_bind_account_tv).performClick();
        screen = AppRun.next(app, screen);
        assertEquals(WxChooseBindActivity.class, screen.get().getClass());
        screen.get().findViewById(R.id.to_bind_phone_tv).performClick();
        Intent main = bind(AppRun.next(app, screen), "13800000009");
        assertEquals(MainActivityV3.class.getName(), main.getComponent().getClassName());
        assertTrue(SharedPreferencesUtils.get(app, "USER_WX_OPENID").startsWith("o"));
        assertEquals("forgetful", SharedPreferencesUtils.get(app, "ems_user_name"));
    }

    @Test
    public void anOpenidBoundByEmailLogsInByTheAccountsRole() {
        Intent intent = new Intent(app, WxChooseBindActivity.class).putExtra("wei_xin_openid", "oWxAgentBindsByMail");
        ActivityController<? extends Activity> screen = AppRun.start(intent);
        screens.add(screen);
        screen.get().findViewById(R.id.to_bind_email_tv).performClick();
        Intent main = bind(AppRun.next(app, screen), "agent@mail.example");
        assertEquals(VenderMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("oWxAgentBindsByMail", SharedPreferencesUtils.get(app, "USER_WX_OPENID"));
    }

    @Test
    public void aNewOpenidRegistersAnAccountThatWeChatThenLogsIn() {
        ActivityController<? extends Activity> screen = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-register", WxLoginBindActivity.class);
        screen.get().findViewById(R.id.to_register_bind_tv).performClick();
        screen = AppRun.next(app, screen);
        Activity register = screen.get();
        assertEquals(RegisterActivity2.class, register.getClass());
        type(register, R.id.username_et, "wxnewbie");
        type(register, R.id.phone_et, "wxnewbie@mail.example");
        register.findViewById(R.id.regist_get_ems_code).performClick();
        assertTrue(AppRun.until(() -> StandInServer.lastCode("wxnewbie@mail.example") != null));
        type(register, R.id.reg_verification_et, StandInServer.lastCode("wxnewbie@mail.example"));
        type(register, R.id.reg_password_et, "secret1");
        type(register, R.id.reg_username_again_et, "secret1");
        register.findViewById(R.id.policy_re).performClick();
        register.findViewById(R.id.regist_btn).performClick();
        assertEquals(SuccessRegister.class, AppRun.followTo(app, screen, SuccessRegister.class).get().getClass());

        // the next WeChat login of that openid goes straight to the new account's main screen
        closeTheScreens();
        screen = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-register", MainActivityV3.class);
        assertEquals(MainActivityV3.class, screen.get().getClass());
        assertEquals("wxnewbie", SharedPreferencesUtils.get(app, "ems_user_name"));
    }

    @Test
    public void aRefusedAuthorisationStaysOnTheLoginScreen() {
        ActivityController<? extends Activity> screen = weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null, LoginActivityV3.class);
        assertEquals(LoginActivityV3.class, screen.get().getClass());
        AppRun.until(() -> app.getString(R.string.action_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.action_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
