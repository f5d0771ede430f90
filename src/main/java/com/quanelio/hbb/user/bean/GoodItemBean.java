/*
 * Holds a list of entries, each with a headSeqId, an itemType, five disassembly strings and a
 * checked flag. The five disassembly values are separate properties rather than a list, so code
 * handling all of them must go through each getter or setter by name.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class GoodItemBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String headSeqId;
        private String itemType;
        /**
         * disassemblyOne through disassemblyFive are independent Strings. Any of them may be null
         * when unset, so check each one before display or comparison.
         */
        private String disassemblyOne;
        private String disassemblyTwo;
        private String disassemblyThree;
        private String disassemblyFour;
        private String disassemblyFive;
        /**
         * checked starts false and is stored per entry. Nothing here clears other entries when one
         * is set, so any single-choice rule must come from the caller.
         */
        private boolean checked;

        public String getHeadSeqId() {
            return headSeqId;
        }

        public void setHeadSeqId(String headSeqId) {
            this.headSeqId = headSeqId;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getDisassemblyOne() {
            return disassemblyOne;
        }

        public void setDisassemblyOne(String disassemblyOne) {
            this.disassemblyOne = disassemblyOne;
        }

        public String getDisassemblyTwo() {
            return disassemblyTwo;
        }

        public void setDisassemblyTwo(String disassemblyTwo) {
            this.disassemblyTwo = disassemblyTwo;
        }

        public String getDisassemblyThree() {
            return disassemblyThree;
        }

        public void setDisassemblyThree(String disassemblyThree) {
            this.disassemblyThree = disassemblyThree;
        }

        public String getDisassemblyFour() {
            return disassemblyFour;
        }

        public void setDisassemblyFour(String disassemblyFour) {
            this.disassemblyFour = disassemblyFour;
        }

        public String getDisassemblyFive() {
            return disassemblyFive;
        }

        public void setDisassemblyFive(String disassemblyFive) {
            this.disassemblyFive = disassemblyFive;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
