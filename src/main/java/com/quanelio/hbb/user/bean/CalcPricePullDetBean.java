/*
 * Extends ResultOkBean with a nested price breakdown. data holds payMoney, routeKilometer and a
 * map object whose two lists share one entry type. Nothing here computes or checks totals, so any
 * sum of feeMoney values against payMoney is left to callers.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class CalcPricePullDetBean extends ResultOkBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * payMoney and routeKilometer are boxed Double and can be null, so check them before
         * unboxing.
         */
        private Double payMoney;
        private Double routeKilometer;
        private MapDTO map;

        public Double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Double payMoney) {
            this.payMoney = payMoney;
        }

        public Double getRouteKilometer() {
            return routeKilometer;
        }

        public void setRouteKilometer(Double routeKilometer) {
            this.routeKilometer = routeKilometer;
        }

        public MapDTO getMap() {
            return map;
        }

        public void setMap(MapDTO map) {
            this.map = map;
        }

        public static class MapDTO {

            /**
             * 基础费用 and 额外费用 both use 基础费用DTO as element type, so one loop or adapter can handle
             * either list. Either list may be null when unset.
             */
            private List<基础费用DTO> 基础费用;
            private List<基础费用DTO> 额外费用;

            public List<基础费用DTO> get基础费用() {
                return 基础费用;
            }

            public void set基础费用(List<基础费用DTO> 基础费用) {
                this.基础费用 = 基础费用;
            }

            public List<基础费用DTO> get额外费用() {
                return 额外费用;
            }

            public void set额外费用(List<基础费用DTO> 额外费用) {
                this.额外费用 = 额外费用;
            }

            public static class 基础费用DTO {

                private String name;
                private String name2;
                /**
                 * feeMoney is a boxed Double and may be null. Summing entries such as 10.0 and
                 * null throws NullPointerException on unboxing unless nulls are skipped.
                 */
                private Double feeMoney;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName2() {
                    return name2;
                }

                public void setName2(String name2) {
                    this.name2 = name2;
                }

                public Double getFeeMoney() {
                    return feeMoney;
                }

                public void setFeeMoney(Double feeMoney) {
                    this.feeMoney = feeMoney;
                }
            }
        }
    }
}
