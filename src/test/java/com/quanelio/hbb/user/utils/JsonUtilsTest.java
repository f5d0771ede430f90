/*
 * Checks three JsonUtils behaviours on OrderPriceBean and plain maps: parsing ignores unknown keys
 * and leaves absent fields null, writing turns null strings into empty strings, and JSONP callback
 * wrappers are stripped before parsing.
 */
package com.quanelio.hbb.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quanelio.hbb.user.bean.OrderPriceBean;

import org.junit.Test;

import java.util.Map;

/** The JSON rules that the screens' hand-offs (EventBus messages, order bodies) rest on. */
public class JsonUtilsTest {

    @Test
    public void parseObjectFillsTheBeanAndLeavesMissingFieldsNull() {
        OrderPriceBean bean = JsonUtils.parseObject(
                "{\"propName\":\"搬出楼层\",\"qty\":3,\"price\":12.5,\"unknown\":1}", OrderPriceBean.class);
        assertEquals("搬出楼层", bean.getPropName());
        assertEquals(3, bean.getQty());
        assertEquals(12.5, bean.getPrice(), 0);
        // refSeqId was absent from the input.
        assertNull(bean.getRefSeqId());
    }

    @Test
    public void toJsonStringWritesNullStringsAsEmpty() {
        OrderPriceBean bean = new OrderPriceBean();
        bean.setPropName("x");
        // The round trip through a Map shows what the writer emitted for the unset refSeqId.
        Map<?, ?> map = JsonUtils.parseObject(JsonUtils.toJSONString(bean), Map.class);
        assertEquals("", map.get("refSeqId"));
        assertEquals("x", map.get("propName"));
    }

    @Test
    public void parseJsonpUnwrapsTheCallback() {
        // Passes only if the parsed value equals an Integer, so small whole numbers have to come
        // back as Integer rather than Long or Double.
        assertEquals(1, JsonUtils.parseJSONP("cb({\"a\":1})").get("a"));
        assertEquals(2, JsonUtils.parseJSONPList("cb([{\"a\":2}])").get(0).get("a"));
    }
}
