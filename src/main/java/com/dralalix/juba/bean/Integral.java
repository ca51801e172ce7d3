/*
 * Models a points summary: a current point total, a check-in block with a streak count and per-day
 * entries, and two task lists. The two task types carry the same twelve fields but share no
 * supertype, so code that handles both must be written for each type separately. All classes are
 * plain holders with no checks; unset ints read 0 and unset references read null.
 */
package com.dralalix.juba.bean;

import java.util.List;

/**
 * 我的中心--积分
 *
 */

public class Integral {

    /**
     * Held as an int, so caller arithmetic that pushes it past 2,147,483,647 overflows to a
     * negative number.
     */
    private int integral;
    /**
     * Null until set; getCheckIns().getContDays() throws NullPointerException when the block was
     * never filled.
     */
    private CheckInsBean checkIns;
    /**
     * Both task lists are stored by reference; null and an empty list are distinct states the
     * caller must handle.
     */
    private List<EveryDayTaskBean> everyDayTask;
    private List<GroupUpTaskBean> groupUpTask;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public CheckInsBean getCheckIns() {
        return checkIns;
    }

    public void setCheckIns(CheckInsBean checkIns) {
        this.checkIns = checkIns;
    }

    public List<EveryDayTaskBean> getEveryDayTask() {
        return everyDayTask;
    }

    public void setEveryDayTask(List<EveryDayTaskBean> everyDayTask) {
        this.everyDayTask = everyDayTask;
    }

    public List<GroupUpTaskBean> getGroupUpTask() {
        return groupUpTask;
    }

    public void setGroupUpTask(List<GroupUpTaskBean> groupUpTask) {
        this.groupUpTask = groupUpTask;
    }

    /**
     * Groups today's check-in flag, the streak length and a list of dated entries.
     */
    public static class CheckInsBean {

        /**
         * Boxed Boolean, so it has three states: true, false, or null when never set. Writing if
         * (getCheckIn()) on null throws NullPointerException during unboxing, while
         * Boolean.TRUE.equals(getCheckIn()) treats null as false.
         */
        private Boolean checkIn;
        /**
         * Plain int, so an unset streak reads 0, the same value as a real streak of zero days.
         */
        private int contDays;
        private List<CheckInListBean> checkInList;

        public Boolean getCheckIn() {
            return checkIn;
        }

        public void setCheckIn(Boolean checkIn) {
            this.checkIn = checkIn;
        }

        public int getContDays() {
            return contDays;
        }

        public void setContDays(int contDays) {
            this.contDays = contDays;
        }

        public List<CheckInListBean> getCheckInList() {
            return checkInList;
        }

        public void setCheckInList(List<CheckInListBean> checkInList) {
            this.checkInList = checkInList;
        }

        /**
         * Per-day entry pairing a point amount with its monthDay label.
         */
        public static class CheckInListBean {

            private int integral;
            /**
             * Free text; nothing here checks its form or sorts the list by it.
             */
            private String monthDay;

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getMonthDay() {
                return monthDay;
            }

            public void setMonthDay(String monthDay) {
                this.monthDay = monthDay;
            }
        }
    }

    /**
     * Task entry whose type, taskType and status are integer codes; their meanings are not defined
     * in this class.
     */
    public static class EveryDayTaskBean {

        private int id;
        private String title;
        private int type;
        /**
         * limitIntegral and the three reward fields colonelIntegral, selfIntegral and
         * storeIntegral are independent ints; no rule here keeps a reward within limitIntegral.
         */
        private int limitIntegral;
        private String xibName;
        private String desc;
        private int status;

        private String connector;
        private int colonelIntegral;
        private int selfIntegral;
        private int taskType;
        private int storeIntegral;

        public int getStoreIntegral() {
            return storeIntegral;
        }

        public void setStoreIntegral(int storeIntegral) {
            this.storeIntegral = storeIntegral;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getSelfIntegral() {
            return selfIntegral;
        }

        public void setSelfIntegral(int selfIntegral) {
            this.selfIntegral = selfIntegral;
        }

        public String getConnector() {
            return connector;
        }

        public void setConnector(String connector) {
            this.connector = connector;
        }

        public int getColonelIntegral() {
            return colonelIntegral;
        }

        public void setColonelIntegral(int colonelIntegral) {
            this.colonelIntegral = colonelIntegral;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLimitIntegral() {
            return limitIntegral;
        }

        public void setLimitIntegral(int limitIntegral) {
            this.limitIntegral = limitIntegral;
        }

        public String getXibName() {
            return xibName;
        }

        public void setXibName(String xibName) {
            this.xibName = xibName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Same twelve fields as EveryDayTaskBean, declared in a different order; field order does not
     * affect how the getters and setters behave.
     */
    public static class GroupUpTaskBean {

        private int id;
        private String title;
        private int colonelIntegral;
        private int storeIntegral;
        private int type;
        private int selfIntegral;
        private int taskType;
        private int limitIntegral;
        private String xibName;
        private String desc;
        private int status;

        public int getStoreIntegral() {
            return storeIntegral;
        }

        public void setStoreIntegral(int storeIntegral) {
            this.storeIntegral = storeIntegral;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getSelfIntegral() {
            return selfIntegral;
        }

        public void setSelfIntegral(int selfIntegral) {
            this.selfIntegral = selfIntegral;
        }

        public String getConnector() {
            return connector;
        }

        public void setConnector(String connector) {
            this.connector = connector;
        }

        /**
         * Declared after its accessors; Java lets methods use a field declared below them, so this
         * placement changes nothing.
         */
        private String connector;



        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getColonelIntegral() {
            return colonelIntegral;
        }

        public void setColonelIntegral(int colonelIntegral) {
            this.colonelIntegral = colonelIntegral;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLimitIntegral() {
            return limitIntegral;
        }

        public void setLimitIntegral(int limitIntegral) {
            this.limitIntegral = limitIntegral;
        }

        public String getXibName() {
            return xibName;
        }

        public void setXibName(String xibName) {
            this.xibName = xibName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
