/*
 * Holds one page of activity entries and an isLastPage flag. Each entry carries a name, an
 * applicable type, start and end dates as Strings, and a nested list of activity ids.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class HomeActivityCouponListBean {

    private List<ListModel> list;
    /**
     * isLastPage is primitive and starts false, so a page whose flag was never set looks as if
     * more pages follow. The accessors are getIsLastPage and setIsLastPage, not the usual
     * isLastPage form.
     */
    private boolean isLastPage;

    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static class ListModel {

        private String activityName;
        private String applicableType;
        /**
         * startDate and endDate are plain Strings with no parsing or ordering checks, so comparing
         * them as dates needs conversion first.
         */
        private String startDate;
        private String endDate;
        private List<AcDtoListDTO> acDtoList;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getApplicableType() {
            return applicableType;
        }

        public void setApplicableType(String applicableType) {
            this.applicableType = applicableType;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<AcDtoListDTO> getAcDtoList() {
            return acDtoList;
        }

        public void setAcDtoList(List<AcDtoListDTO> acDtoList) {
            this.acDtoList = acDtoList;
        }

        public static class AcDtoListDTO {

            /**
             * Each nested entry holds only this activityId String.
             */
            private String activityId;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }
        }
    }
}
