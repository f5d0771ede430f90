/*
 * Gson models for one JSON response: an envelope with an integer code, a message string and a data
 * object, where data groups item records under eight fixed Chinese keys, each holding an array of
 * JiaJuDTO. Gson fills the fields by reflection from the @SerializedName keys, so the getters and
 * setters are plain accessors that neither check nor convert values. Any key missing from the JSON
 * leaves its field null, including whole lists, so readers must null-check every level: getData(),
 * then each list, then each element's boxed fields. The seven CategoryItem…DTO classes repeat
 * JiaJuDTO's JSON keys, and no field in this file has their type.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope read straight from the response body. Gson creates it through the implicit no-argument
 * constructor, so all three fields start null and stay null for any key the JSON lacks. Unknown
 * top-level keys are skipped without error.
 */
public class TestBean {

    /**
     * Boxed, so an absent or null "code" stays null, and comparing getCode() with an int unboxes
     * it and throws NullPointerException. Gson's Integer reading rejects fractions: 200 and 200.0
     * both give 200, while 200.5 fails the whole parse with JsonSyntaxException.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Gson's String reading also accepts a JSON number or boolean and keeps its text, so a numeric
     * 5 arrives as "5". A JSON object or array under "msg" makes the parse throw
     * JsonSyntaxException.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Holds every item list. It is null when "data" is missing or JSON null, so getData() must be
     * checked before any of its getters is called.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the stored box as is, possibly null; no default value is substituted.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Gson does not call setters while parsing; it writes fields directly, so logic added here
     * would not run for parsed objects.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same DataDTO instance on every call, so list changes made through it are seen by
     * every holder of this TestBean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference without copying. Passing null clears the payload, and later
     * getData() calls then return null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static so Gson can construct it without an enclosing TestBean; a non-static inner class has
     * no no-argument constructor that Gson can use. Each field is declared as List, for which Gson
     * builds an ArrayList. An empty JSON array yields an empty list while a missing key yields
     * null, so the two cases need separate handling.
     */
    public static class DataDTO {
        /**
         * Java accepts these Unicode letters as identifiers, but the source must be compiled with
         * the encoding it was saved in or the names break. Matching uses only the annotation
         * string, which must equal the JSON key character for character; the field name itself
         * could change without affecting parsing.
         */
        @SerializedName("家具")
        private List<JiaJuDTO> 家具;
        /**
         * Elements keep the order of the JSON array. A null inside the array becomes a null entry
         * in the list, so loops over it must skip nulls.
         */
        @SerializedName("家电")
        private List<JiaJuDTO> 家电;
        /**
         * All eight lists share the element type JiaJuDTO, so code that handles one category runs
         * unchanged over any other by switching which getter it calls.
         */
        @SerializedName("办公")
        private List<JiaJuDTO> 办公;
        /**
         * Entries repeating the same seqId are kept as separate elements; nothing here merges or
         * deduplicates them.
         */
        @SerializedName("乐器")
        private List<JiaJuDTO> 乐器;
        /**
         * A JSON object given in place of an array under this key makes Gson throw
         * JsonSyntaxException. That fails the parse of the whole TestBean, not only this list.
         */
        @SerializedName("健身")
        private List<JiaJuDTO> 健身;
        /**
         * Gson matches the key exactly, so a response spelling the key with different characters
         * leaves this field null without raising any error.
         */
        @SerializedName("易碎品")
        private List<JiaJuDTO> 易碎品;
        /**
         * Each list is filled independently, so an item appearing under two keys is parsed into
         * two distinct JiaJuDTO objects.
         */
        @SerializedName("其他")
        private List<JiaJuDTO> 其他;
        /**
         * The eight fields are looked up by name, so the order of keys inside the JSON "data"
         * object does not matter.
         */
        @SerializedName("超大超重物品")
        private List<JiaJuDTO> 超大超重物品;

        /**
         * Returns the live list, not a copy; adding or removing elements through it changes this
         * DataDTO for every other reader.
         */
        public List<JiaJuDTO> get家具() {
            return 家具;
        }

        /**
         * Keeps the caller's list itself, so later changes the caller makes to that list show
         * through get家具().
         */
        public void set家具(List<JiaJuDTO> 家具) {
            this.家具 = 家具;
        }

        public List<JiaJuDTO> get家电() {
            return 家电;
        }

        public void set家电(List<JiaJuDTO> 家电) {
            this.家电 = 家电;
        }

        public List<JiaJuDTO> get办公() {
            return 办公;
        }

        public void set办公(List<JiaJuDTO> 办公) {
            this.办公 = 办公;
        }

        public List<JiaJuDTO> get乐器() {
            return 乐器;
        }

        public void set乐器(List<JiaJuDTO> 乐器) {
            this.乐器 = 乐器;
        }

        public List<JiaJuDTO> get健身() {
            return 健身;
        }

        public void set健身(List<JiaJuDTO> 健身) {
            this.健身 = 健身;
        }

        /**
         * May return null as well as an empty list; checking only isEmpty() throws
         * NullPointerException when the key was absent.
         */
        public List<JiaJuDTO> get易碎品() {
            return 易碎品;
        }

        public void set易碎品(List<JiaJuDTO> 易碎品) {
            this.易碎品 = 易碎品;
        }

        public List<JiaJuDTO> get其他() {
            return 其他;
        }

        public void set其他(List<JiaJuDTO> 其他) {
            this.其他 = 其他;
        }

        /**
         * Returns the stored reference, which may be null, the same as the other seven list
         * getters.
         */
        public List<JiaJuDTO> get超大超重物品() {
            return 超大超重物品;
        }

        /**
         * Accepts null, which makes this category read as absent rather than empty.
         */
        public void set超大超重物品(List<JiaJuDTO> 超大超重物品) {
            this.超大超重物品 = 超大超重物品;
        }

        /**
         * One entry of a category list, with fifteen JSON keys. Strings and boxed numbers are
         * typed, while remarks, createBy, createDate, updateBy, updateDate and floorDdwStr are
         * declared Object, so their runtime class depends on the JSON value Gson meets.
         */
        public static class JiaJuDTO {
            /**
             * A numeric id is kept as its text, so 123 in the JSON becomes the string "123". A
             * quoted id such as "007" keeps its leading zeros, which a number type would drop.
             */
            @SerializedName("seqId")
            private String seqId;
            /**
             * Declared Object, so Gson picks the runtime class from the JSON value. A string gives
             * String, a number gives Double, true or false gives Boolean, an array gives ArrayList
             * and an object gives a LinkedTreeMap; null stays null.
             */
            @SerializedName("remarks")
            private Object remarks;
            /**
             * Any cast of this value must match what Gson produced. Casting a Double result to
             * String throws ClassCastException, so toString() or an instanceof check is the
             * reliable way to read it.
             */
            @SerializedName("createBy")
            private Object createBy;
            /**
             * A numeric value arrives as Double even when written without a decimal point, so 42
             * reads back as 42.0 and needs longValue() before integer use. A string value stays a
             * String and is not parsed as a date.
             */
            @SerializedName("createDate")
            private Object createDate;
            /**
             * Same Object mapping as createBy; an empty JSON object here becomes an empty Map, not
             * null.
             */
            @SerializedName("updateBy")
            private Object updateBy;
            /**
             * Gson's default Object handling never produces Integer or Long, so an instanceof Long
             * test on this field is false even for whole-number input.
             */
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * Plain String, read like seqId; nothing in these classes checks that it refers to any
             * other record.
             */
            @SerializedName("headSeqId")
            private String headSeqId;
            /**
             * Kept exactly as sent, without trimming or case folding. Comparisons need equals(),
             * since == on separately parsed strings compares references.
             */
            @SerializedName("attachType")
            private String attachType;
            /**
             * No enum or allowed set restricts this value, so unexpected values pass through
             * unchanged.
             */
            @SerializedName("catType")
            private String catType;
            /**
             * Read like catType, and null when absent.
             */
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double, null when the key is absent, so unboxing it for arithmetic throws
             * NullPointerException on such items. Binary floating point applies: 0.1 + 0.2
             * evaluates to 0.30000000000000004, and serializing a price of 10 with Gson writes
             * 10.0.
             */
            @SerializedName("price")
            private Double price;
            /**
             * Plain String with no parsing or validation in these classes.
             */
            @SerializedName("calcType")
            private String calcType;
            /**
             * Boxed, so a missing value is null, and ordering with Integer.compare or any
             * comparator that unboxes throws NullPointerException on such items. Comparing two
             * Integer values with == is only reliable between -128 and 127, where boxes are
             * cached; two boxes of 200 may compare unequal.
             */
            @SerializedName("sort")
            private Integer sort;
            /**
             * String here, unlike the Object-typed pic in CategoryItemOneDTO. A JSON number is
             * stored as its text, and a JSON object under this key fails the parse.
             */
            @SerializedName("pic")
            private String pic;
            /**
             * Object-typed like remarks, so its runtime class follows the JSON value.
             */
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            /**
             * Plain field read. Gson neither calls these getters while parsing nor uses them when
             * serializing; it works on the fields.
             */
            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            /**
             * May return null; code that adds prices must guard before unboxing.
             */
            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            /**
             * Returns the box itself, possibly null, never a default of 0.
             */
            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * The runtime type varies with the JSON, as for remarks.
             */
            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            /**
             * Takes any Object, so a setter call can store a value of a class Gson would never
             * produce, such as an Integer.
             */
            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Same fifteen keys and annotations as JiaJuDTO, differing only in pic, which is Object
         * here. The types are unrelated, so a JiaJuDTO cannot be assigned or cast to this class.
         * Moving data between them means copying each field, or parsing the same JSON again with
         * this class as the target.
         */
        public static class CategoryItemOneDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Same Double rules as JiaJuDTO's price: null when absent, and binary rounding on
             * sums.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("sort")
            private Integer sort;
            /**
             * Object, so a JSON string arrives as String, a number as Double and an object as Map.
             * Reading it as text needs an instanceof String check or toString(), and toString() on
             * a Double 3 gives "3.0".
             */
            @SerializedName("pic")
            private Object pic;
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            /**
             * Returns Object, so callers cast; a cast to String throws ClassCastException whenever
             * the JSON held a number or object here.
             */
            public Object getPic() {
                return pic;
            }

            /**
             * Accepts any Object, including values Gson itself never produces.
             */
            public void setPic(Object pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Field set, key names and types match JiaJuDTO exactly, pic included, so one JSON object
         * parses into either class. Gson chooses the class from the requested type, never from the
         * content.
         */
        public static class CategoryItemTwoDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed, and null when absent.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Boxed. A fractional value such as 2.5 makes Gson throw JsonSyntaxException for the
             * whole parse, while 2.0 is accepted as 2.
             */
            @SerializedName("sort")
            private Integer sort;
            /**
             * String, as in JiaJuDTO.
             */
            @SerializedName("pic")
            private String pic;
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Identical in fields and keys to CategoryItemTwoDTO. These matching classes share no base
         * class, so a change to a JSON key or type has to be made in each of them separately.
         */
        public static class CategoryItemThreeDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Kept as Double, so whole prices such as 15 print as 15.0 through toString().
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * A nullable box; code that sorts by it must decide where nulls go.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("pic")
            private String pic;
            /**
             * Object-typed; a JSON array here becomes an ArrayList whose elements follow the same
             * Object mapping.
             */
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Same fifteen-key layout as JiaJuDTO, with String pic. Gson leaves any field whose key is
         * missing at null and ignores keys this class does not declare.
         */
        public static class CategoryItemFourDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * String kept as sent; no lookup against seqId values happens here.
             */
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Boxed Integer: a missing value is null, and a value beyond int range such as
             * 3000000000 makes Gson throw JsonSyntaxException rather than wrap around.
             */
            @SerializedName("sort")
            private Integer sort;
            /**
             * String, like the pic in JiaJuDTO.
             */
            @SerializedName("pic")
            private String pic;
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Another copy of the JiaJuDTO layout. Serializing an instance with a default Gson writes
         * only non-null fields, so a bean with just seqId set produces a single-key object.
         */
        public static class CategoryItemFiveDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Double price; Gson's Double reading also accepts a quoted numeric string such as
             * "9.5" and stores 9.5.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Integer; a quoted "3" is likewise accepted and becomes 3.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("pic")
            private String pic;
            /**
             * Object; numbers become Double and strings stay String.
             */
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Same structure again. Renaming one of its JSON keys here affects only this class, and
         * JiaJuDTO and the other copies go on reading the old key.
         */
        public static class CategoryItemSixDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Double, null when missing, with the same unboxing hazard as in JiaJuDTO.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("sort")
            private Integer sort;
            /**
             * String, read as in JiaJuDTO.
             */
            @SerializedName("pic")
            private String pic;
            /**
             * Object-typed, with the runtime class chosen by Gson from the JSON value.
             */
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Last copy of the JiaJuDTO layout, with String pic. Like the others it has only the
         * implicit constructor, so a fresh instance starts with all fifteen fields null.
         */
        public static class CategoryItemSevenDTO {
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Double; arithmetic on it is binary floating point, so 1.1 * 3 gives
             * 3.3000000000000003.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Integer; equals() compares values, while == on boxes outside -128 to 127 can be
             * false for equal numbers.
             */
            @SerializedName("sort")
            private Integer sort;
            /**
             * String; an empty JSON string gives "", which differs from the null left by an absent
             * key.
             */
            @SerializedName("pic")
            private String pic;
            /**
             * Object; a JSON object arrives as a Map keyed by its property names.
             */
            @SerializedName("floorDdwStr")
            private Object floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public String getHeadSeqId() {
                return headSeqId;
            }

            public void setHeadSeqId(String headSeqId) {
                this.headSeqId = headSeqId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Double getPrice() {
                return price;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public String getCalcType() {
                return calcType;
            }

            public void setCalcType(String calcType) {
                this.calcType = calcType;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            /**
             * Stores whatever it is given, with no type restriction beyond Object.
             */
            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }
    }
}
