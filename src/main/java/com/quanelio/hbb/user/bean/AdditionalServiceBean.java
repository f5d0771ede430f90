/*
 * Holds the parsed form of a JSON response. Gson fills it by matching each @SerializedName key to
 * the field beside it. The top level carries a numeric status code, a message and one data block.
 * The data block splits line items into eight category lists, and all eight element types declare
 * the same fifteen keys. Nothing here validates or computes anything: callers read the getters
 * once Gson has filled the object, and any key absent from the JSON leaves its field null.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope that Gson builds through the implicit no-argument constructor. Every field
 * therefore starts null and stays null unless the JSON supplies that key, and unknown keys in the
 * payload are ignored rather than rejected.
 */
public class AdditionalServiceBean {

    /**
     * Boxed Integer, so a missing or JSON-null "code" stays null instead of defaulting to 0. A
     * caller comparing it with an int literal unboxes it and throws NullPointerException in that
     * case.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Taken verbatim from the JSON string. It may be null when the key is absent, so callers that
     * display it need their own fallback.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Nested object holding the category lists. It is null when the response has no "data" key or
     * sets it to JSON null, so every read through getData needs a null check first.
     */
    @SerializedName("data")
    private DataDTO data;

    /**
     * Returns the boxed value unchanged. Writing getCode() == 200 unboxes it and throws if the
     * field was never filled, while Integer.valueOf(200).equals(getCode()) is false for null
     * without throwing.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Used when a bean is built by hand rather than by Gson. No range or value check is made, so
     * any Integer, including null, is accepted.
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
     * Returns the same DataDTO instance Gson created, so changes made through its setters are seen
     * by every holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the reference it receives without copying, so later changes to the passed DataDTO
     * show through getData.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static so that Gson can create it without an enclosing AdditionalServiceBean instance. It
     * groups the items into eight lists, one per JSON key, each with its own element class of
     * identical shape. Gson builds each list as an ArrayList. A JSON array of length zero gives an
     * empty list, while a missing key gives null, so callers must handle both before iterating.
     */
    public static class DataDTO {
        /**
         * Filled from the "furniture" array. Each element becomes a FurnitureDTO, and element
         * order follows the JSON array order.
         */
        @SerializedName("furniture")
        private List<FurnitureDTO> furniture;
        /**
         * The serialized key is the quoted text exactly as written, including every character,
         * because Gson matches keys by exact string comparison.
         */
        @SerializedName("electrical ")
        private List<ElectricalDTO> electrical;
        /**
         * Filled from the "huge" array. Its element type differs from the others in one field: pic
         * is declared as Object rather than String.
         */
        @SerializedName("huge")
        private List<HugeDTO> huge;
        /**
         * Filled from the "work" array into WorkDTO elements. It is null when the key is absent.
         */
        @SerializedName("work")
        private List<WorkDTO> work;
        /**
         * Filled from the "music" array into MusicDTO elements. It is null when the key is absent.
         */
        @SerializedName("music")
        private List<MusicDTO> music;
        /**
         * Filled from the "bodybuild" array into BodybuildDTO elements. It is null when the key is
         * absent.
         */
        @SerializedName("bodybuild")
        private List<BodybuildDTO> bodybuild;
        /**
         * Filled from the "fragile" array into FragileDTO elements. It is null when the key is
         * absent.
         */
        @SerializedName("fragile")
        private List<FragileDTO> fragile;
        /**
         * Filled from the "other" array into OtherDTO elements. It is null when the key is absent.
         */
        @SerializedName("other")
        private List<OtherDTO> other;

        /**
         * Returns the live list, not a copy, so adding or removing elements through it changes
         * what every later caller of this getter sees.
         */
        public List<FurnitureDTO> getFurniture() {
            return furniture;
        }

        /**
         * Keeps the caller's list object itself. Mutating that list afterwards also changes this
         * bean's contents.
         */
        public void setFurniture(List<FurnitureDTO> furniture) {
            this.furniture = furniture;
        }

        public List<ElectricalDTO> getElectrical() {
            return electrical;
        }

        public void setElectrical(List<ElectricalDTO> electrical) {
            this.electrical = electrical;
        }

        /**
         * Returns the live WorkDTO list, which may be null or empty depending on the JSON.
         */
        public List<WorkDTO> getWork() {
            return work;
        }

        public void setWork(List<WorkDTO> work) {
            this.work = work;
        }

        public List<MusicDTO> getMusic() {
            return music;
        }

        public void setMusic(List<MusicDTO> music) {
            this.music = music;
        }

        public List<BodybuildDTO> getBodybuild() {
            return bodybuild;
        }

        public void setBodybuild(List<BodybuildDTO> bodybuild) {
            this.bodybuild = bodybuild;
        }

        public List<FragileDTO> getFragile() {
            return fragile;
        }

        public void setFragile(List<FragileDTO> fragile) {
            this.fragile = fragile;
        }

        public List<OtherDTO> getOther() {
            return other;
        }

        public void setOther(List<OtherDTO> other) {
            this.other = other;
        }

        /**
         * Declared after the other accessors, but its behaviour matches them: it returns the live
         * list or null.
         */
        public List<HugeDTO> getHuge() {
            return huge;
        }

        public void setHuge(List<HugeDTO> huge) {
            this.huge = huge;
        }

        /**
         * One element of the "huge" array. It has the same keys as the other seven element
         * classes, but its pic is typed Object, so Gson keeps whatever JSON type arrives there. A
         * JSON string becomes a String, a number becomes a Double, an object becomes a map, and an
         * array becomes a list.
         */
        public static class HugeDTO {

            /**
             * Plain String copied from JSON. No format, length or uniqueness is checked here.
             */
            @SerializedName("headSeqId")
            private String headSeqId;
            /**
             * Plain String copied from JSON. Two elements may carry the same value, since nothing
             * here deduplicates.
             */
            @SerializedName("seqId")
            private String seqId;
            /**
             * Boxed Integer read from a JSON number. A value with a fractional part such as 2.5
             * makes Gson throw while parsing, and a missing key leaves null. Nothing in this class
             * orders the list by it.
             */
            @SerializedName("sort")
            private Integer sort;
            /**
             * String read as-is from JSON. It is null when the key is absent.
             */
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            /**
             * String read as-is from JSON. No set of allowed values is enforced by this class.
             */
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double, so an integer JSON value such as 120 arrives as 120.0. A missing key
             * leaves null, and arithmetic on it then throws NullPointerException when unboxed.
             */
            @SerializedName("price")
            private Double price;
            /**
             * Typed Object, so its runtime class depends on the JSON. For example, "x" gives a
             * String, 5 gives the Double 5.0, and {} gives a map, so callers must check the type
             * before casting.
             */
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            /**
             * Typed Object like the other audit-style fields. Gson does not parse a date here: a
             * JSON string stays a String, and a JSON number becomes a Double.
             */
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * Unlike pic in the other seven element classes, this is Object. Reading it as text
             * needs an instanceof String check, because a cast would fail if the JSON carries a
             * number or object here.
             */
            @SerializedName("pic")
            private Object pic;
            /**
             * Typed Object, so the same runtime-type rule as remarks applies: String, Double, map,
             * list or null, depending on the JSON.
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

            /**
             * Returns the boxed Double. Summing prices across elements needs a null guard on each
             * one, otherwise the first absent price throws during unboxing.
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
             * Returns the boxed Integer or null. Sorting with a comparator that unboxes it throws
             * if any element lacks the key.
             */
            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            /**
             * Returns Object, because the field's type is whatever Gson produced from the JSON
             * value.
             */
            public Object getPic() {
                return pic;
            }

            /**
             * Accepts any Object, so a hand-built element can hold a non-String value here that
             * code written for the String-typed pic of the other classes would not expect.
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
         * One element of the "other" array, with the same fifteen keys as the remaining element
         * classes and pic typed as String. Absent keys leave their fields null.
         */
        public static class OtherDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double. For example, a JSON value of 30 becomes 30.0, and an absent key gives
             * null.
             */
            @SerializedName("price")
            private Double price;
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
             * String-typed, so Gson reads a JSON string here directly. A JSON object in this
             * position would make parsing of the whole response fail rather than just this field.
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

            /**
             * Returns the String or null. No URL or path check is made on it.
             */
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
         * One element of the "fragile" array. Its shape matches OtherDTO key for key, so the same
         * null and type rules apply to each field.
         */
        public static class FragileDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            /**
             * Boxed Integer from JSON. It is null when absent, and parsing fails on a fractional
             * number.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            @SerializedName("price")
            private Double price;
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
             * String-typed like pic in the other non-huge classes, and null when the JSON omits
             * it.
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

            /**
             * Returns the boxed price, or null when the key was missing.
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
         * One element of the "bodybuild" array. It has the same fifteen keys and types as
         * OtherDTO, with every field left null when the JSON omits it.
         */
        public static class BodybuildDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double. An integer JSON number such as 80 is held as 80.0.
             */
            @SerializedName("price")
            private Double price;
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
             * String-typed pic. A non-string JSON value here makes Gson fail to parse the
             * response.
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

            /**
             * Returns the boxed sort value, which may be null.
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

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * One element of the "music" array, with fields and null rules identical to OtherDTO.
         */
        public static class MusicDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double that stays null when "price" is absent, so unboxing must be guarded.
             */
            @SerializedName("price")
            private Double price;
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
            @SerializedName("pic")
            private String pic;
            /**
             * Typed Object, so its runtime class follows the JSON value type as described for
             * remarks.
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

            /**
             * Returns the Double as parsed, with no rounding or currency handling applied.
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
         * One element of the "work" array, with fields and null rules identical to OtherDTO.
         */
        public static class WorkDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double, null when the key is absent.
             */
            @SerializedName("price")
            private Double price;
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
             * String-typed pic, read directly from a JSON string.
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

            /**
             * Returns the boxed sort value or null. Nothing in this class uses it to order
             * elements.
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

            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * One element of the list read from the JSON key on the electrical field. Its fields and
         * null rules are identical to OtherDTO.
         */
        public static class ElectricalDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double, so integer JSON values arrive with a fractional part of zero, for
             * example 45 becomes 45.0.
             */
            @SerializedName("price")
            private Double price;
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
             * String-typed pic that is null when absent.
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

            /**
             * Returns the parsed Double or null.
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
         * One element of the "furniture" array, with fields and null rules identical to OtherDTO.
         * Gson fills one instance per array entry in array order.
         */
        public static class FurnitureDTO {

            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("seqId")
            private String seqId;
            /**
             * Boxed Integer. It is null when absent, and a fractional JSON number makes parsing
             * fail.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("calcType")
            private String calcType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Boxed Double, null when "price" is missing from the element.
             */
            @SerializedName("price")
            private Double price;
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
             * String-typed pic, read directly from a JSON string.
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

            /**
             * Returns the boxed price. Callers that total furniture prices must skip or default
             * null entries before unboxing.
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
             * Returns Object whose runtime type follows the JSON value, so it must be type-checked
             * before use.
             */
            public Object getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(Object floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }
    }
}
