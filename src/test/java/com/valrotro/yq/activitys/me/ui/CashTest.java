/*
 * Tests the wallet screens: the balance, the statement with its income and outcome filter, and a
 * recharge code that may be used once. Balance and statement rows are read as text, and the filter
 * is driven through the latest popup window. The cash screen's controller is paused and resumed so
 * it shows the balance after a recharge.
 */
package com.valrotro.yq.activitys.me.ui;

import static com.valrotro.yq.activitys.me.ui.MeViews.rows;
import static com.valrotro.yq.activitys.me.ui.MeViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CashTest extends AppTestBase {

    private static final String PHONE = "13960000002";

    @Test
    public void aRechargeCodeRaisesTheBalanceOnceAndShowsInTheStatement() {
        loginAs(PHONE);
        ActivityController<CashActivity> controller = Robolectric.buildActivity(CashActivity.class).setup();
        CashActivity cash = controller.get();
        // The seeded user holds 50.0, an income of 80.0 less an outcome of 30.0, as the statement
        // below shows.
        until(() -> "50.0".equals(balance(cash)));

        click(cash, R.id.text_title_top_right);
        CashDetailActivity detail = Robolectric.buildActivity(CashDetailActivity.class,
                shadowOf(cash).getNextStartedActivity()).setup().get();
        ListView flows = detail.findViewById(R.id.list_cash_detail);
        until(() -> flows.getAdapter().getCount() == 2);
        // Rows run newest first, and the last column is the balance after each row: 80.0, then
        // 80.0 - 30.0 = 50.0.
        assertEquals(Arrays.asList("支出 -30.0 50.0", "收入 +80.0 80.0"), lines(flows));
        click(detail, R.id.text_title_top_title);
        // The filter is a popup window rather than a screen, so it is reached through the
        // application's latest popup.
        PopupWindow filter = shadowOf(app()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.tv_outcome).performClick();
        until(() -> flows.getAdapter().getCount() == 1);
        assertEquals("支出", ((TextView) detail.findViewById(R.id.text_title_top_title)).getText().toString());
        assertEquals(Arrays.asList("支出 -30.0 50.0"), lines(flows));

        click(cash, R.id.tv_cz);
        Intent toRecharge = shadowOf(cash).getNextStartedActivity();
        CzActivity recharge = Robolectric.buildActivity(CzActivity.class, toRecharge).setup().get();
        click(recharge, R.id.tv_exchange);
        // An empty code is refused with a toast at once, with no waiting.
        assertEquals("请输入兑换码", toast());
        type(recharge, R.id.edt_exchange_code, "YQ96000100");
        click(recharge, R.id.tv_exchange);
        until(recharge::isFinishing);
        controller.pause().resume();
        // The code adds 100.0, raising 50.0 to 150.0.
        until(() -> "150.0".equals(balance(cash)));

        // the same code a second time is refused: one income row, the balance raised once
        CzActivity again = Robolectric.buildActivity(CzActivity.class, toRecharge).setup().get();
        type(again, R.id.edt_exchange_code, "YQ96000100");
        click(again, R.id.tv_exchange);
        until(() -> "该兑换码已被使用".equals(toast()));

        CashDetailActivity statement = Robolectric.buildActivity(CashDetailActivity.class,
                new Intent(cash, CashDetailActivity.class)).setup().get();
        ListView all = statement.findViewById(R.id.list_cash_detail);
        until(() -> all.getAdapter().getCount() == 3);
        // There are three rows: the two seeded ones and a single income for the code, newest on
        // top with the new balance.
        assertEquals("收入 +100.0 150.0", lines(all).get(0));
    }

    @Test
    public void anIncomeFilterWithNoRowsEmptiesTheStatement() {
        loginAs("13960000001");
        CashDetailActivity detail = Robolectric.buildActivity(CashDetailActivity.class).setup().get();
        ListView flows = detail.findViewById(R.id.list_cash_detail);
        until(() -> flows.getAdapter().getCount() > 0);
        click(detail, R.id.text_title_top_title);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_income).performClick();
        // The title is checked at once, while the emptied list and the empty view are waited for.
        assertEquals("收入", text(detail, R.id.text_title_top_title));
        until(() -> detail.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, flows.getAdapter().getCount());
    }

    private static String balance(CashActivity cash) {
        return ((TextView) cash.findViewById(R.id.tv_cash)).getText().toString();
    }

    /** Each row as "type record balance". */
    private static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<>();
        // Rows are drawn through MeViews.rows, one new view for each adapter position.
        for (View row : rows(list)) {
            lines.add(text(row, R.id.tv_pay_type) + " " + text(row, R.id.tv_record) + " " + text(row, R.id.tv_cash));
        }
        return lines;
    }
}
