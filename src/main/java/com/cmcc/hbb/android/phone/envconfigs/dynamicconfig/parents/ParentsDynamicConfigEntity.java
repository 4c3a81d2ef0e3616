/*
 * Object form of a parent's dynamic config: three nested sections, each a plain holder whose
 * getters and setters pass values straight through. Most entries are DynamicConfigFeatureEntity
 * objects, but payment_manage and business_open are plain Strings. With no name annotations, each
 * field name is the config key it stands for, so spellings such as class_monments must stay as
 * they are. Nothing here supplies defaults, so every field is null until set, and callers have to
 * check each level before reading further down.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;

/**
 * A parent's dynamic config (the JSON kept in DYNAMIC_CONFIG_DBMODEL): the features of the "mine"
 * and "class_monments" sections, and the addresses under "parent_data".
 */
public class ParentsDynamicConfigEntity {

    /**
     * Section of feature entries for the parent's own page.
     */
    private MineEntity mine;
    /**
     * Section for the class feed. Its name has to equal the config key exactly.
     */
    private ClassMonmentsEntity class_monments;
    /**
     * Holds switches and entries nested one level further, under its own mine object.
     */
    private ParentDataEntity parent_data;

    public MineEntity getMine() {
        return mine;
    }

    public void setMine(MineEntity mine) {
        this.mine = mine;
    }

    public ClassMonmentsEntity getClass_monments() {
        return class_monments;
    }

    public void setClass_monments(ClassMonmentsEntity class_monments) {
        this.class_monments = class_monments;
    }

    public ParentDataEntity getParent_data() {
        return parent_data;
    }

    public void setParent_data(ParentDataEntity parent_data) {
        this.parent_data = parent_data;
    }

    /**
     * Twenty entries, all of them DynamicConfigFeatureEntity except payment_manage. Each pair of
     * accessors only reads or replaces its field, with no copying or checks.
     */
    public static class MineEntity {

        private DynamicConfigFeatureEntity attendance;
        private DynamicConfigFeatureEntity attendance_card;
        private DynamicConfigFeatureEntity apply_for_leave;
        private DynamicConfigFeatureEntity baby_grow;
        private DynamicConfigFeatureEntity behavior_records_view;
        /**
         * Distinct from ParentDataMineEntity.collection. The two come from different sections and
         * are set separately.
         */
        private DynamicConfigFeatureEntity collection;
        private DynamicConfigFeatureEntity grow_archive;
        private DynamicConfigFeatureEntity healthy_children;
        private DynamicConfigFeatureEntity home_activity_reply;
        private DynamicConfigFeatureEntity intelligence_laboratory;
        private DynamicConfigFeatureEntity live_classroom;
        private DynamicConfigFeatureEntity member_business;
        // A plain value (MineFragment hands it to DynamicPresenter.getRedirect_to as a String).
        private String payment_manage;
        private DynamicConfigFeatureEntity principal_mailbox;
        private DynamicConfigFeatureEntity safe_car;
        private DynamicConfigFeatureEntity sign;
        private DynamicConfigFeatureEntity smart_lab_wearable_device;
        private DynamicConfigFeatureEntity sync_to_class_circle;
        private DynamicConfigFeatureEntity temperature;
        private DynamicConfigFeatureEntity video_monitor;

        /**
         * The result can be null when the config has no attendance entry, so check it before
         * reading its viewable flag or strategy. The same holds for every feature getter below.
         */
        public DynamicConfigFeatureEntity getAttendance() {
            return attendance;
        }

        public void setAttendance(DynamicConfigFeatureEntity attendance) {
            this.attendance = attendance;
        }

        public DynamicConfigFeatureEntity getAttendance_card() {
            return attendance_card;
        }

        public void setAttendance_card(DynamicConfigFeatureEntity attendance_card) {
            this.attendance_card = attendance_card;
        }

        public DynamicConfigFeatureEntity getApply_for_leave() {
            return apply_for_leave;
        }

        public void setApply_for_leave(DynamicConfigFeatureEntity apply_for_leave) {
            this.apply_for_leave = apply_for_leave;
        }

        public DynamicConfigFeatureEntity getBaby_grow() {
            return baby_grow;
        }

        public void setBaby_grow(DynamicConfigFeatureEntity baby_grow) {
            this.baby_grow = baby_grow;
        }

        public DynamicConfigFeatureEntity getBehavior_records_view() {
            return behavior_records_view;
        }

        public void setBehavior_records_view(DynamicConfigFeatureEntity behavior_records_view) {
            this.behavior_records_view = behavior_records_view;
        }

        public DynamicConfigFeatureEntity getCollection() {
            return collection;
        }

        public void setCollection(DynamicConfigFeatureEntity collection) {
            this.collection = collection;
        }

        public DynamicConfigFeatureEntity getGrow_archive() {
            return grow_archive;
        }

        public void setGrow_archive(DynamicConfigFeatureEntity grow_archive) {
            this.grow_archive = grow_archive;
        }

        public DynamicConfigFeatureEntity getHealthy_children() {
            return healthy_children;
        }

        public void setHealthy_children(DynamicConfigFeatureEntity healthy_children) {
            this.healthy_children = healthy_children;
        }

        public DynamicConfigFeatureEntity getHome_activity_reply() {
            return home_activity_reply;
        }

        public void setHome_activity_reply(DynamicConfigFeatureEntity home_activity_reply) {
            this.home_activity_reply = home_activity_reply;
        }

        public DynamicConfigFeatureEntity getIntelligence_laboratory() {
            return intelligence_laboratory;
        }

        public void setIntelligence_laboratory(DynamicConfigFeatureEntity intelligence_laboratory) {
            this.intelligence_laboratory = intelligence_laboratory;
        }

        public DynamicConfigFeatureEntity getLive_classroom() {
            return live_classroom;
        }

        public void setLive_classroom(DynamicConfigFeatureEntity live_classroom) {
            this.live_classroom = live_classroom;
        }

        public DynamicConfigFeatureEntity getMember_business() {
            return member_business;
        }

        public void setMember_business(DynamicConfigFeatureEntity member_business) {
            this.member_business = member_business;
        }

        /**
         * This entry has no viewable flag or strategy, so whatever it holds is handed out
         * untouched.
         */
        public String getPayment_manage() {
            return payment_manage;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setPayment_manage(String payment_manage) {
            this.payment_manage = payment_manage;
        }

        public DynamicConfigFeatureEntity getPrincipal_mailbox() {
            return principal_mailbox;
        }

        public void setPrincipal_mailbox(DynamicConfigFeatureEntity principal_mailbox) {
            this.principal_mailbox = principal_mailbox;
        }

        public DynamicConfigFeatureEntity getSafe_car() {
            return safe_car;
        }

        public void setSafe_car(DynamicConfigFeatureEntity safe_car) {
            this.safe_car = safe_car;
        }

        public DynamicConfigFeatureEntity getSign() {
            return sign;
        }

        public void setSign(DynamicConfigFeatureEntity sign) {
            this.sign = sign;
        }

        public DynamicConfigFeatureEntity getSmart_lab_wearable_device() {
            return smart_lab_wearable_device;
        }

        public void setSmart_lab_wearable_device(DynamicConfigFeatureEntity smart_lab_wearable_device) {
            this.smart_lab_wearable_device = smart_lab_wearable_device;
        }

        public DynamicConfigFeatureEntity getSync_to_class_circle() {
            return sync_to_class_circle;
        }

        public void setSync_to_class_circle(DynamicConfigFeatureEntity sync_to_class_circle) {
            this.sync_to_class_circle = sync_to_class_circle;
        }

        public DynamicConfigFeatureEntity getTemperature() {
            return temperature;
        }

        public void setTemperature(DynamicConfigFeatureEntity temperature) {
            this.temperature = temperature;
        }

        /**
         * Like every setter here, the matching setter stores the passed object itself, so later
         * changes to that object show through this getter.
         */
        public DynamicConfigFeatureEntity getVideo_monitor() {
            return video_monitor;
        }

        public void setVideo_monitor(DynamicConfigFeatureEntity video_monitor) {
            this.video_monitor = video_monitor;
        }
    }

    /**
     * Three feature entries for the class feed section, with the same pass-through accessors as
     * MineEntity.
     */
    public static class ClassMonmentsEntity {

        private DynamicConfigFeatureEntity highlight_save_picture;
        private DynamicConfigFeatureEntity notice_receipt;
        /**
         * Name kept as it is, because it has to equal the config key.
         */
        private DynamicConfigFeatureEntity zambia;

        public DynamicConfigFeatureEntity getHighlight_save_picture() {
            return highlight_save_picture;
        }

        public void setHighlight_save_picture(DynamicConfigFeatureEntity highlight_save_picture) {
            this.highlight_save_picture = highlight_save_picture;
        }

        public DynamicConfigFeatureEntity getNotice_receipt() {
            return notice_receipt;
        }

        public void setNotice_receipt(DynamicConfigFeatureEntity notice_receipt) {
            this.notice_receipt = notice_receipt;
        }

        public DynamicConfigFeatureEntity getZambia() {
            return zambia;
        }

        public void setZambia(DynamicConfigFeatureEntity zambia) {
            this.zambia = zambia;
        }
    }

    /**
     * Wrapper around a single mine entry. Reaching business_open takes
     * getParent_data().getMine().getBusiness_open(), and each step can return null.
     */
    public static class ParentDataEntity {

        private ParentDataMineEntity mine;

        public ParentDataMineEntity getMine() {
            return mine;
        }

        public void setMine(ParentDataMineEntity mine) {
            this.mine = mine;
        }
    }

    /**
     * Unlike the other sections, mixes a plain String switch with a feature entry.
     */
    public static class ParentDataMineEntity {

        /**
         * A plain String, not a feature object. This class does not interpret its value.
         */
        private String business_open;
        private DynamicConfigFeatureEntity collection;

        public String getBusiness_open() {
            return business_open;
        }

        public void setBusiness_open(String business_open) {
            this.business_open = business_open;
        }

        /**
         * Separate from MineEntity.getCollection(). Setting one leaves the other unchanged.
         */
        public DynamicConfigFeatureEntity getCollection() {
            return collection;
        }

        public void setCollection(DynamicConfigFeatureEntity collection) {
            this.collection = collection;
        }
    }
}
