/*
 * Unit tests for JsonUtils under Robolectric: parsed maps print nested values back as valid JSON,
 * and input that is not JSON gives null.
 */
package cn.brimetec.chat.kit.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void nestedValuesPrintAsJsonAndWholeNumbersStayWhole() {
        Map<String, Object> map = JsonUtils.getMapForJson("{\"code\":1,\"data\":{\"k\":{\"count\":2}},\"list\":[{\"a\":\"b\"}],\"none\":null}");
        // Whole numbers come back as "1" and "2", not as floating-point text such as "1.0".
        assertEquals("1", String.valueOf(map.get("code")));
        assertEquals("{\"k\":{\"count\":2}}", String.valueOf(map.get("data")));
        // Nested objects print as JSON, so feeding that text back into getMapForJson twice reaches
        // the inner count.
        assertEquals("2", String.valueOf(JsonUtils.getMapForJson(String.valueOf(JsonUtils.getMapForJson(String.valueOf(map.get("data"))).get("k"))).get("count")));
        List<Map<String, Object>> list = JsonUtils.getlistForJson(String.valueOf(map.get("list")));
        assertEquals("b", list.get(0).get("a"));
        // A JSON null is kept as a null map value, which String.valueOf prints as "null".
        assertEquals("null", String.valueOf(map.get("none")));
    }

    @Test
    public void textThatIsNotJsonGivesNull() {
        assertNull(JsonUtils.getMapForJson("null"));
        assertNull(JsonUtils.getMapForJson(null));
        // Object text passed to the list parser yields null rather than a list.
        assertNull(JsonUtils.getlistForJson("{\"a\":1}"));
    }
}
