package com.calmeto.smartclient.ess.bean;

import java.util.List;

/**
 * Answer of queryDeviceDataOneDayPaging: the titles and a page of rows.
 */
public class DataDetailBeanRsp {
    private int err;
    private DatBean dat;

    public int getErr() {
        return err;
    }

    public DatBean getDat() {
        return dat;
    }

    public static class DatBean {
        private int total;
        private List<TitleBean> title;
        private List<RowBean> row;

        public int getTotal() {
            return total;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public List<RowBean> getRow() {
            return row;
        }

        /**
         * A column; isDisplay 0 hides it.
         */
        public static class TitleBean {
            private String title;
            private String unit;
            private int isDisplay;

            public String getTitle() {
                return title;
            }

            public String getUnit() {
                return unit;
            }

            public int getIsDisplay() {
                return isDisplay;
            }
        }

        /**
         * A row: field[0] is its id, field[1] its time, the values follow in the order of the
         * titles.
         */
        public static class RowBean {
            private String[] field;

            public String[] getField() {
                return field;
            }

            public void setField(String[] field) {
                this.field = field;
            }
        }
    }
}
