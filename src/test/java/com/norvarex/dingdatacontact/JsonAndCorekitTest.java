/*
 * Plain JUnit with no Robolectric. Checks JsonArray's packed and indented printing, including the
 * switch to one element per line once the packed form would reach JsonValue.MAX_INLINE_LENGTH.
 * Also checks that toALLReportItem builds one report map from the basic and module info plus its
 * own keys.
 */
package com.norvarex.dingdatacontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.yunxin.kit.corekit.report.BasicInfo;
import com.netease.yunxin.kit.corekit.report.ModelInfoKt;
import com.netease.yunxin.kit.corekit.report.ModuleInfo;

import org.junit.Test;

import java.util.HashMap;

import json.array.JsonArray;
import json.array.JsonValue;

public class JsonAndCorekitTest {

    @Test
    public void jsonArrayPrintsPackedOrOneElementALine() {
        JsonValue array = JsonArray.fromChars("ab".toCharArray());
        assertEquals("[\"a\", \"b\"]", array.toString());
        assertEquals("[\"a\", \"b\"]", array.toIndentedString(4, 0));
        // With the second argument 1 even a short array opens; elements are indented four spaces
        // and the closing bracket two.
        assertEquals("[\n    \"a\",\n    \"b\"\n  ]", array.toIndentedString(2, 1));
        // An empty array still opens, leaving one blank line between the brackets.
        assertEquals("[\n\n]", JsonArray.fromChars(new char[0]).toIndentedString(0, 1));
    }

    @Test
    public void jsonArrayOpensUpWhenThePackedFormReachesTheLimit() {
        char[] chars = new char[16];
        java.util.Arrays.fill(chars, 'x');
        JsonValue array = JsonArray.fromChars(chars);
        int length = array.toString().length();
        // Worked edge: at MAX_INLINE_LENGTH - length - 1 the packed form still fits, while one
        // more opens it, so reaching the limit exactly already counts as too long.
        assertEquals(array.toString(), array.toIndentedString(JsonValue.MAX_INLINE_LENGTH - length - 1, 0));
        assertTrue(array.toIndentedString(JsonValue.MAX_INLINE_LENGTH - length, 0).startsWith("[\n"));
    }

    @Test
    public void reportItemMergesBothInfosThenAddsItsOwnKeys() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("api", "login");
        HashMap<String, Object> report = ModelInfoKt.toALLReportItem(data, new BasicInfo("key-1"),
                new ModuleInfo("im", "9.1.0"), "apiEvent");
        assertEquals("key-1", report.get("appKey"));
        assertEquals("im", report.get("moduleName"));
        assertEquals("9.1.0", report.get("versionName"));
        // The data map is stored by reference, not copied.
        assertSame(data, report.get("data"));
        assertEquals("apiEvent", report.get("reportType"));
        assertEquals("Android", report.get("platform"));
        // Only the type is checked, since the value differs on every run.
        assertTrue(report.get("timeStamp") instanceof Long);
    }
}
