/*
 * Robolectric tests of shared helpers: phone and emptiness checks, date formatting and relative
 * "time ago" text, session storage, dialogs, the recycler adapter's list handling, sized image
 * loading, and cancelling API calls. Each test drives the helper directly and asserts what comes
 * back. Tests that wait on the HTTP server poll through until from AppTestBase.
 */
package cn.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.elbedor.ui.adapter.recycle.RecycleAdapter;
import cn.elbedor.ui.dialog.AllScreenDialog;
import cn.elbedor.ui.dialog.BottomIosManyChooseDialog;
import cn.elbedor.zzkit.ZZDate;
import cn.elbedor.zzkit.ZZValidator;
import cn.elbedor.zzkit.ZZWebImage;
import cn.elbedor.zzkit.zzapi.ZZApi;
import cn.elbedor.zzkit.zzapi.ZZApiResult;
import cn.elbedor.zzuser.ZZUser;
import cn.elbedor.zzuser.ZZUserHelper;

import com.elbedor.app.aphone.cn.directseller.R;
import com.valrotro.yq.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestBase {

    @Test
    public void validatorChecksMobilesAndEmptiness() {
        // Accepted: 11-digit numbers starting "13" or "19". Rejected: 10 or 12 digits, a "12"
        // prefix, a letter, and null.
        assertTrue(ZZValidator.checkMobile("13800000001"));
        assertTrue(ZZValidator.checkMobile("19912345678"));
        assertFalse(ZZValidator.checkMobile("1380000000"));
        assertFalse(ZZValidator.checkMobile("138000000012"));
        assertFalse(ZZValidator.checkMobile("12800000001"));
        assertFalse(ZZValidator.checkMobile("1380000000a"));
        assertFalse(ZZValidator.checkMobile(null));
        assertTrue(ZZValidator.isEmpty((String) null));
        assertTrue(ZZValidator.isEmpty(""));
        // A single space counts as not empty, so isNotEmpty does not trim.
        assertTrue(ZZValidator.isNotEmpty(" "));
        assertTrue(ZZValidator.isEmpty(Collections.emptyList()));
        // An empty collection and null both count as empty for isNotObjectEmpty; a one-element
        // list does not.
        assertFalse(ZZValidator.isNotObjectEmpty(Collections.emptyList()));
        assertTrue(ZZValidator.isNotObjectEmpty(Arrays.asList("a")));
        assertFalse(ZZValidator.isNotObjectEmpty(null));
    }

    @Test
    public void dateFormatsAndTellsTimeAgo() throws Exception {
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse("2018-03-05 08:09:10").getTime();
        assertEquals("2018-03-05", ZZDate.getYearMonDay(millis));
        // The same instant passed as a string of milliseconds gives the same day.
        assertEquals("2018-03-05", ZZDate.getYearMonDay(String.valueOf(millis)));
        assertEquals("2018-03-05 08:09:10", ZZDate.getDate(millis));
        assertEquals("2018-03-05 08:09", ZZDate.getDateRemoveSecond(millis));
        assertEquals("03-05", ZZDate.getMonthAndDay(millis));

        long now = System.currentTimeMillis();
        // Each age is a whole number of units plus one second, so the expected count is met even
        // though a few milliseconds pass between reading now and formatting. Ten seconds gives
        // "刚刚"; the 2018 instant is old enough to show as a plain date.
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
        // Writing a profile alone leaves isLogin false; only writeToken with a non-empty value
        // makes it true, and writing "" undoes it.
        ZZUserHelper.write(context, user);
        // a saved profile is not a login: only the token is
        assertFalse(ZZUserHelper.isLogin(context));
        ZZUserHelper.writeToken(context, "已经登录");
        assertTrue(ZZUserHelper.isLogin(context));
        ZZUser read = ZZUserHelper.read(context);
        assertEquals("13800000001", read.getPhone());
        assertEquals("123456", read.getKey());
        assertEquals(3, read.getLvl());
        // A userid never written reads back as "", not null.
        assertEquals("", read.getUserid());
        ZZUserHelper.writeToken(context, "");
        assertFalse(ZZUserHelper.isLogin(context));
        ZZUserHelper.clear(context);
        // clear leaves the stored phone as "".
        assertEquals("", ZZUserHelper.getPhone(context));
    }

    @Test
    public void dialogsShowWithoutTheirOptionalArguments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with only the activity, showing that the dialogs work without their optional
        // arguments.
        AllScreenDialog screen = new AllScreenDialog(activity);
        screen.show();
        assertTrue(screen.isShowing());
        BottomIosManyChooseDialog choose = new BottomIosManyChooseDialog(activity, new String[]{"甲", "乙"});
        choose.show();
        // The looper is run so the dialog's list lays out its rows before childCount is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = choose.findViewById(R.id.listview);
        // Two choices give two rows, with the second row showing "乙".
        assertEquals(2, rows.getChildCount());
        assertEquals("乙", text(rows.getChildAt(1), R.id.item));
    }

    @Test
    public void recycleAdapterHandedItsOwnListKeepsItsItems() {
        List<String> names = new ArrayList<>(Arrays.asList("甲"));
        // The adapter is built around the same list instance the test then changes.
        RecycleAdapter<String, RecyclerView.ViewHolder> adapter = new RecycleAdapter<String, RecyclerView.ViewHolder>(app(), names) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void updateView(RecyclerView.ViewHolder view, int position) {
            }
        };
        // the caller adds to the list it gave and hands it back
        names.add("乙");
        // setList receives the very list the adapter already holds; afterwards the count is 2 and
        // the list still reads 甲, 乙.
        adapter.setList(names);
        assertEquals(2, adapter.getItemCount());
        assertEquals(Arrays.asList("甲", "乙"), names);
    }

    @Test
    public void imageShowsAtTheGivenSize() {
        ImageView view = new ImageView(app());
        // Asks for 30x20; a square picture fitted into that box becomes 20x20, since the smaller
        // side limits both.
        new ZZWebImage(app()).display(server.url() + "/img/sized.png", view, 30, 20);
        // the square picture is scaled to fit 30x20
        until(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 20);
        assertEquals(20, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cancelledRequestsGiveNoAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // Records the code of every callback; a success is recorded as DATA_OK.
        ZZApiResult result = new ZZApiResult() {
            @Override
            public void failed(int code, String info) {
                codes.add(code);
            }

            @Override
            public void succeed(String msg, String info) {
                codes.add(ZZApi.DATA_OK);
            }
        };
        // without a session the server answers "not logged in" (NEED_LOGIN); a cancelled call fails
        ZZApi tagged = isLogin();
        tagged.setTag(activity);
        tagged.request(activity, new HashMap<>(), result);
        // The first call is cancelled through its tag, the second through its own cancelRequest;
        // each must still call failed.
        ZZApi.cancelByTag(activity);
        ZZApi own = isLogin();
        own.request(activity, new HashMap<>(), result);
        own.cancelRequest();
        // Waits for both callbacks, which come back on other threads, before comparing: both must
        // be NET_FAIL.
        until(() -> codes.size() == 2);
        assertEquals(Arrays.asList(ZZApi.NET_FAIL, ZZApi.NET_FAIL), codes);
    }

    /**
     * Builds a ZZApi aimed at the test server's isLogin path; each call gets a fresh instance.
     */
    private static ZZApi isLogin() {
        return new ZZApi() {
            @Override
            protected String getUrl() {
                return "/customer/general/isLogin";
            }

            @Override
            protected String getService() {
                return server.url();
            }
        };
    }
}
