/*
 * Walks the bank card screens for a user who starts with one default card. A second card is bound
 * through the bank picker, the new card is made default, and the old one is deleted from its swipe
 * menu. The list is checked through lines, which draws every row with MeViews and reduces it to
 * bank, last four digits and a default mark.
 */
package com.valrotro.yq.activitys.me.ui;

import static com.valrotro.yq.activitys.me.ui.MeViews.rows;
import static com.valrotro.yq.activitys.me.ui.MeViews.tapRow;
import static com.valrotro.yq.activitys.me.ui.MeViews.text;
import static com.valrotro.yq.activitys.me.ui.MeViews.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BankCardTest extends AppTestBase {

    private static final String PHONE = "13960000003";

    @Test
    public void aCardAddedFromTheBankListShowsAndCanBeDefaultAndTheOtherDeleted() {
        loginAs(PHONE);
        // The controller is kept so the list can be paused and resumed once the bind screen
        // closes.
        ActivityController<BankCardManageActivity> controller = Robolectric.buildActivity(BankCardManageActivity.class).setup();
        BankCardManageActivity manage = controller.get();
        SwipeMenuListView cards = manage.findViewById(R.id.list_bank_card);
        until(() -> cards.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("中国工商银行 1234 default"), lines(cards));

        click(manage, R.id.text_title_top_right);
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        click(bind, R.id.tv_bank_name);
        Intent toBanks = shadowOf(bind).getNextStartedActivity();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, toBanks).setup().get();
        ListView bankList = banks.findViewById(R.id.list_bank);
        until(() -> bankList.getAdapter().getCount() > 0);
        // The bank's position is looked up by name, not fixed; with repeats the last match wins,
        // and -1 remains if no row has that name.
        int cmb = -1;
        for (int i = 0; i < bankList.getAdapter().getCount(); i++) {
            if ("招商银行".equals(text(rows(bankList).get(i), R.id.tv_bank_name))) {
                cmb = i;
            }
        }
        tapRow(bankList, cmb);
        until(banks::isFinishing);
        // The picked bank comes back as an activity result, which Robolectric does not deliver
        // between hand-built screens, so it is passed on here.
        shadowOf(bind).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());
        type(bind, R.id.edt_name, "张三");
        // Only the last four digits, 5678, show on the list.
        type(bind, R.id.edt_bank_num, "6225880212345678");
        type(bind, R.id.edt_person_num, "510104199001011234");
        click(bind, R.id.tv_confirm);
        until(bind::isFinishing);

        // back on the list, the new card shows
        controller.pause().resume();
        until(() -> cards.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("中国工商银行 1234 default", "招商银行 5678 -"), lines(cards));

        rows(cards).get(1).findViewById(R.id.img_select_bank).performClick();
        // Making the new card default takes the mark off the old one, so just one row says
        // default.
        until(() -> lines(cards).contains("招商银行 5678 default"));
        assertEquals(Arrays.asList("中国工商银行 1234 -", "招商银行 5678 default"), lines(cards));

        // 删除 in the old card's swipe menu
        withText(rows(cards).get(0), "删除").performClick();
        until(() -> cards.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("招商银行 5678 default"), lines(cards));
    }

    /** Each card as "bank last-4 default|-". */
    private static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<>();
        for (View row : rows(list)) {
            // A row counts as default when its select image is in the selected state.
            lines.add(text(row, R.id.tv_bank_name) + " " + text(row, R.id.tv_bank_end_number) + " "
                    + (row.findViewById(R.id.img_select_bank).isSelected() ? "default" : "-"));
        }
        return lines;
    }
}
