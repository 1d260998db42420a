package cn.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzuser.ZZUser;
import cn.elbedor.zzuser.ZZUserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void validatorChecksMobilesAndEmptiness() {
        assertTrue(ZZValidator.checkMobile("13800000001"));
        assertTrue(ZZValidator.checkMobile("19912345678"));
        assertFalse(ZZValidator.checkMobile("1380000000"));
        assertFalse(ZZValidator.checkMobile("138000000012"));
        assertFalse(ZZValidator.checkMobile("12800000001"));
        assertFalse(ZZValidator.checkMobile("1380000000a"));
        assertFalse(ZZValidator.checkMobile(null));
        assertTrue(ZZValidator.isEmpty((String) null));
        assertTrue(ZZValidator.isEmpty(""));
        assertTrue(ZZValidator.isNotEmpty(" "));
        assertTrue(ZZValidator.isEmpty(Collections.emptyList()));
        assertFalse(ZZValidator.isNotObjectEmpty(Collections.emptyList()));
        assertTrue(ZZValidator.isNotObjectEmpty(Arrays.asList("a")));
        assertFalse(ZZValidator.isNotObjectEmpty(null));
    }

    @Test
    public void dateFormatsAndTellsTimeAgo() throws Exception {
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2018-03-05 08:09:10").getTime();
        assertEquals("2018-03-05", ZZDate.getYearMonDay(millis));
        assertEquals("2018-03-05", ZZDate.getYearMonDay(String.valueOf(millis)));
        assertEquals("2018-03-05 08:09:10", ZZDate.getDate(millis));
        assertEquals("2018-03-05 08:09", ZZDate.getDateRemoveSecond(millis));
        assertEquals("03-05", ZZDate.getMonthAndDay(millis));

        long now = System.currentTimeMillis();
        assertEquals("刚刚", ZZDate.friendly_time(ZZDate.strToDateShort(now - 10_000L)));
        assertEquals("5分钟前", ZZDate.friendly_time(ZZDate.strToDateShort(now - 5 * 60_000L - 1000)));
        assertEquals("3小时前", ZZDate.friendly_time(ZZDate.strToDateShort(now - 3 * 3600_000L - 1000)));
        assertEquals("2天前", ZZDate.friendly_time(ZZDate.strToDateShort(now - 2 * 86400_000L - 1000)));
        assertEquals("2018-03-05", ZZDate.friendly_time(ZZDate.strToDateShort(millis)));
    }

    @Test
    public void userHelperKeepsLoginApartFromProfile() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(ZZUserHelper.isLogin(context));
        ZZUser user = new ZZUser();
        user.setPhone("13800000001");
        user.setNickname("小优");
        user.setKey("123456");
        user.setLvl(3);
        ZZUserHelper.write(context, user);
        // a saved profile is not a login: only the token is
        assertFalse(ZZUserHelper.isLogin(context));
        ZZUserHelper.writeToken(context, "已经登录");
        assertTrue(ZZUserHelper.isLogin(context));
        ZZUser read = ZZUserHelper.read(context);
        assertEquals("13800000001", read.getPhone());
        assertEquals("123456", read.getKey());
        assertEquals(3, read.getLvl());
        assertEquals("", read.getUserid());
        ZZUserHelper.writeToken(context, "");
        assertFalse(ZZUserHelper.isLogin(context));
        ZZUserHelper.clear(context);
        assertEquals("", ZZUserHelper.getPhone(context));
    }
}
