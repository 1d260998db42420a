/*
 * Runs straight on RobolectricTestRunner, without AppTestBase, and checks three helpers: JSON_TYPE
 * sorting server text, SPUtils search history and MaxTextLengthFilter.
 */
package com.valrotro.yq.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.text.InputFilter;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void jsonTypeTellsAnswersFromErrorTexts() {
        // A leading space still counts as an object, while {broken below is an error, so text must
        // parse, not just start right.
        assertEquals(JSON_TYPE.JSON_TYPE_OBJECT, JSON_TYPE.getJSONType(" {\"status\":0,\"msg\":\"\"}"));
        assertEquals(JSON_TYPE.JSON_TYPE_ARRAY, JSON_TYPE.getJSONType("[1,2]"));
        assertEquals(JSON_TYPE.JSON_TYPE_ERROR, JSON_TYPE.getJSONType("网络请求失败"));
        assertEquals(JSON_TYPE.JSON_TYPE_ERROR, JSON_TYPE.getJSONType("{broken"));
        assertEquals(JSON_TYPE.JSON_TYPE_ERROR, JSON_TYPE.getJSONType(null));
    }

    @Test
    public void searchHistoryKeepsTenNewestWithoutRepeats() {
        for (int i = 1; i <= 11; i++) {
            SPUtils.saveSearchHistory("火锅" + i);
        }
        // After 11 saves, 火锅1 is dropped. The padded 火锅5 is trimmed and moved to the front, not
        // added twice. Saving an empty string only returns the list.
        SPUtils.saveSearchHistory(" 火锅5 ");
        assertEquals(Arrays.asList("火锅5", "火锅11", "火锅10", "火锅9", "火锅8", "火锅7", "火锅6", "火锅4", "火锅3", "火锅2"),
                SPUtils.saveSearchHistory(""));
        // Removing the share_data key empties the history.
        SPUtils.remove("share_data");
        assertEquals(0, SPUtils.saveSearchHistory("").size());
    }

    @Test
    public void textLengthFilterCutsAtItsLengthAndSays() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new MaxTextLengthFilter(RuntimeEnvironment.getApplication(), 5)});
        edit.setText("优趣");
        edit.append("探店达人推荐");
        // 优趣 plus 探店达人推荐 is 8 characters, cut to the first 5.
        assertEquals("优趣探店达", edit.getText().toString());
        assertEquals("最多只能输入5个字", ShadowToast.getTextOfLatestToast());
    }
}
