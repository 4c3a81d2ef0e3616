/*
 * Keeps the three switch values as raw strings, exactly as read. No comparison with "1" happens
 * here, so each caller decides on or off itself. A missing key leaves null, which a caller's
 * string compare must allow for.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

/**
 * The "switch_configs" group: raw switch strings, "1" meaning on.
 */
public class SwitchConfigEntity {

    private String bugtags_switcher;
    private String czda_switcher;
    private String parent_activity_switcher;

    public String getBugtags_switcher() {
        return bugtags_switcher;
    }

    public void setBugtags_switcher(String bugtags_switcher) {
        this.bugtags_switcher = bugtags_switcher;
    }

    public String getCzda_switcher() {
        return czda_switcher;
    }

    public void setCzda_switcher(String czda_switcher) {
        this.czda_switcher = czda_switcher;
    }

    public String getParent_activity_switcher() {
        return parent_activity_switcher;
    }

    public void setParent_activity_switcher(String parent_activity_switcher) {
        this.parent_activity_switcher = parent_activity_switcher;
    }
}
