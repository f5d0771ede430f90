/*
 * Wraps fastjson to turn objects into JSON text under several null-handling presets, and to parse
 * JSON, JSONP and arrays back into generic values, maps, beans and lists. The JSONP parsers cut
 * out the text between the first "(" and the last ")". They pass that text to the same fastjson
 * parsers used for plain JSON.
 */
package com.quanelio.hbb.user.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static final String toJSONString(Object obj) {
        // Keeps null map and bean fields, and writes null strings as "" and null lists as []. With
        // reference detection off, an object that appears twice is written out in full each time
        // instead of as a "$ref" pointer.
        return JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    public static Map parseJSONP(String jsonp) {
        // For cb({"a":1}) this parses {"a":1}. With no "(" indexOf gives -1, so the cut starts at
        // 0, but with no ")" substring throws.
        return JSON.parseObject(jsonp.substring(jsonp.indexOf("(")+1, jsonp.lastIndexOf(")")));
    }

    public static List<Map> parseJSONPList(String jsonp) {
        return parseArray(jsonp.substring(jsonp.indexOf("(")+1, jsonp.lastIndexOf(")")), Map.class);
    }

    public static final String toJSONStringIgnoreNull(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * 排除空值对象属性
     */
    public static final String toJsonExcludeBlank(Object obj) {
        // Uses the same presets as toJSONString without WriteMapNullValue.
        return JSON.toJSONString(obj,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.DisableCircularReferenceDetect);
    }

    public static final String toJSONStringPrettyFormat(Object obj) {
        // Adds zero for null numbers and indented, multi-line output.
        return JSON.toJSONString(obj, SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.WriteNullNumberAsZero, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.PrettyFormat);
    }

    public static final Object parseObject(String jsonString) {
        return JSON.parse(jsonString);
    }

    public static final <T> T parseObject(String jsonString, Class<T> clazz) {
        // OrderedField keeps the input's key order in any JSONObject built while parsing.
        return JSON.parseObject(jsonString, clazz, Feature.OrderedField);
    }

    public static final <T> T toBean(JSONObject jsonObject, Class<T> clazz) {
        return JSONObject.toJavaObject(jsonObject, clazz);
    }

    public static <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        return JSON.parseArray(jsonString, clazz);
    }

    public static final JSONObject toJSONObject(Object obj) {
        // 先尝试转换成JSONObject.如果失败的话 转换成JsonArray
        try {
            // JSON.toJSON yields a JSONObject for maps and beans, a JSONArray for collections and
            // arrays, and the value itself for strings and numbers. The cast therefore throws for
            // the last two kinds and falls through to the wrappers below. A list becomes
            // {"jsonArray":[...]}, and the string "abc" becomes {"jsonObj":"abc"}.
            return (JSONObject) JSON.toJSON(obj);
        } catch (Exception e) {
            JSONArray jsonArray = null;
            try {
                jsonArray = (JSONArray) JSON.toJSON(obj);

            } catch (Exception ee) {
                Map m = new HashMap(1);
                m.put("jsonObj", String.valueOf(obj));
                return (JSONObject) JSON.toJSON(m);
            }
            Map m = new HashMap(1);
            m.put("jsonArray", jsonArray);
            return (JSONObject) JSON.toJSON(m);
        }
    }
}
