/*
 * Holds one response with an error code, a description text and a dat payload. The payload carries
 * a single totol count and three lists of active/silence number pairs, one each for the admin,
 * owner and total views. The three inner view classes have identical fields but are separate
 * types, so an item from one list cannot be stored in another list.
 */
package com.calmeto.smartclient.ess.vender.entity;

import java.util.List;

public class AccounRegionViewBean {

    /**
     * dat : {"adminView":[{"active":14,"silence":14}],"ownerView":[{"active":14,"silence":14}],"totolView":[{"active":14,"silence":14}],"totol":6}
     * desc : desc
     * err : 0
     */

    public DatBean dat;
    public String desc;
    public int err;

    public static class DatBean {
        /**
         * adminView : [{"active":14,"silence":14}]
         * ownerView : [{"active":14,"silence":14}]
         * totolView : [{"active":14,"silence":14}]
         * totol : 6
         */

        public int totol;
        /**
         * Each list holds active/silence pairs; in the sample each list has one entry.
         */
        public List<AdminViewBean> adminView;
        public List<OwnerViewBean> ownerView;
        public List<TotolViewBean> totolView;

        public static class AdminViewBean {
            /**
             * active : 14
             * silence : 14
             */

            public int active;
            public int silence;
        }

        public static class OwnerViewBean {
            /**
             * active : 14
             * silence : 14
             */

            public int active;
            public int silence;
        }

        public static class TotolViewBean {
            /**
             * active : 14
             * silence : 14
             */

            public int active;
            public int silence;
        }
    }
}
