/*
 * Gson-mapped model of a JSON object with top-level code, msg and data keys, where data holds five
 * lists of priced line items, each bound to its own nested item class. Gson fills fields
 * reflectively by key, so the Java field names or their @SerializedName values decide which key
 * feeds which list, not the accessor names. All five item classes carry the same fields: sequence
 * ids, category, price, calc type, sort, pic, floorDdwStr, remarks and four audit fields. The
 * first two differ from the rest by an int sort and by using bare field names as keys.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarStyleDetBean {

    /**
     * Declared as Integer rather than int, so a body without a code key leaves null here instead
     * of 0, and unboxing that null throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * Stays null if the msg key is missing; no default text is supplied.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Stays null when the JSON has no data key or sets it to null, and then chained calls such as
     * getData().getFloor() throw NullPointerException.
     */
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Each list field is null when its key is absent, while an empty JSON array gives an empty
     * list. The getters hand back the stored list itself, so edits made through them change this
     * object.
     */
    public static class DataDTO {

        private List<CargoLengthItemDTO> 货物最长;
        /**
         * Same binding rule as the field above: the bare field name is the JSON key, so it must
         * stay in step with the payload.
         */
        private List<CargoHeightItemDTO> 货物最高;
        /**
         * The annotation maps the key 楼层 onto a field with a different Java name, so the field can
         * be renamed without changing which key fills it.
         */
        @SerializedName("楼层")
        private List<FloorDTO> floor;
        /**
         * The annotation repeats the field's own name, so it pins the key, and renaming this field
         * later keeps reading the same key.
         */
        @SerializedName("中转费")
        private List<ExtraChargeItemDTO> 中转费;
        /**
         * Pinned the same way as 中转费 above. Its items use ChargeItemDTO, whose fields match the
         * other annotated item classes.
         */
        @SerializedName("基础搬运费")
        private List<ChargeItemDTO> 基础搬运费;

        /**
         * Accessor names differ from the field they wrap. Gson reads and writes the field
         * directly, so these getter and setter names have no effect on which JSON key fills the
         * list.
         */
        public List<CargoLengthItemDTO> getLongGoods() {
            return 货物最长;
        }

        /**
         * Stores the caller's list reference as is, so a later change to that list is visible
         * through getLongGoods.
         */
        public void setLongGoods(List<CargoLengthItemDTO> longGoods) {
            this.货物最长 = longGoods;
        }
        /**
         * Returns the 货物最高 list. As with getLongGoods, the name here is independent of the JSON
         * key.
         */
        public List<CargoHeightItemDTO> getHeigtGoods() {
            return 货物最高;
        }

        public void setHeigtGoods(List<CargoHeightItemDTO> heigtGoods) {
            this.货物最高 = heigtGoods;
        }
        /**
         * Returns the list read from the 楼层 key, or null when that key was absent.
         */
        public List<FloorDTO> getFloor() {
            return floor;
        }

        public void setFloor(List<FloorDTO> floor) {
            this.floor = floor;
        }

        /**
         * These accessor names carry the non-ASCII field name directly, which Java allows in
         * identifiers, so callers must spell them exactly.
         */
        public List<ExtraChargeItemDTO> get中转费() {
            return 中转费;
        }

        public void set中转费(List<ExtraChargeItemDTO> 中转费) {
            this.中转费 = 中转费;
        }

        /**
         * Returns the list from the 基础搬运费 key, or null when it was absent from the payload.
         */
        public List<ChargeItemDTO> get基础搬运费() {
            return 基础搬运费;
        }

        public void set基础搬运费(List<ChargeItemDTO> 基础搬运费) {
            this.基础搬运费 = 基础搬运费;
        }


        public static class CargoLengthItemDTO {

            private String seqId;
            private String headSeqId;
            private String attachType;
            private String catType;
            private String catItem;
            /**
             * Boxed Double, so a missing price stays null rather than 0.0 and arithmetic on
             * getPrice() needs a null check first. A JSON integer such as 120 is read as 120.0.
             */
            private Double price;
            private String calcType;
            /**
             * Primitive int, unlike the Integer sort in FloorDTO and the other annotated classes.
             * When the key is absent Gson leaves the default 0, so a missing sort cannot be told
             * apart from an explicit 0.
             */
            private int sort;
            /**
             * Typed Object, so Gson stores whatever JSON shape arrives (string, number, object or
             * array) in its generic Java form, and callers must check the runtime type before
             * casting.
             */
            private Object pic;
            /**
             * Plain String, passed through untouched; this class does no parsing of its contents.
             */
            private String floorDdwStr;
            private String remarks;
            /**
             * Like pic, the four audit fields are Object, so any JSON shape is accepted. A date
             * arrives as whatever raw value the payload holds, not as a Date.
             */
            private Object createBy;
            private Object createDate;
            private Object updateBy;
            private Object updateDate;

            public String getSeqId() {
                return seqId;
            }

            /**
             * Sequence ids are plain strings, and no format is checked when setting them.
             */
            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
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
             * Returns 0 both for an explicit sort of 0 and for a missing key, as explained at the
             * field.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public String getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(String floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }
        /**
         * Item type for the 货物最高 list, with the same fields and the same bare-name key rule as
         * CargoLengthItemDTO. The two are separate types, so a list of one cannot be passed to the
         * other's setter.
         */
        public static class CargoHeightItemDTO {

            private String seqId;
            private String headSeqId;
            private String attachType;
            private String catType;
            private String catItem;
            /**
             * Boxed, so it is null when the payload omits price and otherwise holds the parsed
             * number as a double; for example, 35 becomes 35.0.
             */
            private Double price;
            private String calcType;
            /**
             * Primitive again, so an omitted sort reads back as 0 here too.
             */
            private int sort;
            private Object pic;
            private String floorDdwStr;
            private String remarks;
            private Object createBy;
            private Object createDate;
            private Object updateBy;
            private Object updateDate;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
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
             * Cannot return null, so a caller cannot tell from this value whether sort was sent at
             * all.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public String getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(String floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }


        public static class FloorDTO {

            @SerializedName("seqId")
            private String seqId;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Null when absent. Any numeric JSON value, integer or decimal, becomes a Double.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Integer, so an omitted sort stays null here. Sorting or comparing these items by
             * getSort() needs a null check, or auto-unboxing throws NullPointerException.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * Declared after the audit fields here, while CargoLengthItemDTO lists it earlier.
             * Field order does not affect which key fills which field.
             */
            @SerializedName("pic")
            private Object pic;
            @SerializedName("floorDdwStr")
            private String floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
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
             * May return null, unlike getSort in the two unannotated item classes.
             */
            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public String getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(String floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Item type for the 中转费 list. It matches FloorDTO field for field, including the
         * annotations and the boxed Integer sort, but it is a distinct class, so instances are not
         * interchangeable between the two lists.
         */
        public static class ExtraChargeItemDTO {

            @SerializedName("seqId")
            private String seqId;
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
             * Boxed, so null means the key was not sent, while 0 means it was sent as 0.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * Raw JSON value of any shape, so cast it only after an instanceof check.
             */
            @SerializedName("pic")
            private Object pic;
            @SerializedName("floorDdwStr")
            private String floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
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
             * Returns the boxed sort, which can be null.
             */
            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public String getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(String floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }

        /**
         * Item type for the 基础搬运费 list, with the same annotated fields as FloorDTO and
         * ExtraChargeItemDTO.
         */
        public static class ChargeItemDTO {

            @SerializedName("seqId")
            private String seqId;
            @SerializedName("headSeqId")
            private String headSeqId;
            @SerializedName("attachType")
            private String attachType;
            @SerializedName("catType")
            private String catType;
            @SerializedName("catItem")
            private String catItem;
            /**
             * Null when absent; a value such as 80 is stored as 80.0.
             */
            @SerializedName("price")
            private Double price;
            @SerializedName("calcType")
            private String calcType;
            /**
             * Boxed like the other annotated classes, so an absent sort reads back as null instead
             * of 0.
             */
            @SerializedName("sort")
            private Integer sort;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private Object createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private Object updateDate;
            /**
             * Untyped, so the payload decides whether this holds a string, number, map or list.
             */
            @SerializedName("pic")
            private Object pic;
            @SerializedName("floorDdwStr")
            private String floorDdwStr;

            public String getSeqId() {
                return seqId;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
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
             * Returns the stored Double without a default, so null passes straight to the caller.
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

            public Object getPic() {
                return pic;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            /**
             * Returns the raw string as received, or null when the key was absent.
             */
            public String getFloorDdwStr() {
                return floorDdwStr;
            }

            public void setFloorDdwStr(String floorDdwStr) {
                this.floorDdwStr = floorDdwStr;
            }
        }
    }
}
