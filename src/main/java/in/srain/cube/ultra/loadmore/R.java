package in.srain.cube.ultra.loadmore;

public final class R {

    public static final class attr {
        public static final int matProg_barColor = 2130968880;
        public static final int matProg_barSpinCycleTime = 2130968881;
        public static final int matProg_barWidth = 2130968882;
        public static final int matProg_circleRadius = 2130968883;
        public static final int matProg_fillRadius = 2130968884;
        public static final int matProg_linearProgress = 2130968885;
        public static final int matProg_progressIndeterminate = 2130968886;
        public static final int matProg_rimColor = 2130968887;
        public static final int matProg_rimWidth = 2130968888;
        public static final int matProg_spinSpeed = 2130968889;
    }

    public static final class color {
        public static final int loadmore_bgcolor = 2131099963;
        public static final int loadmore_fgcolor = 2131099964;
        public static final int loadmore_vertical_line_color = 2131099965;
        public static final int progress_color = 2131100032;
    }

    public static final class id {
        public static final int loading_text = 2131296724;
        public static final int progress_wheel = 2131296823;
        public static final int vVerticalLine = 2131297206;
    }

    public static final class layout {
        public static final int layout_loadingmore = 2131427570;
    }

    public static final class string {
        public static final int action_settings = 2131624049;
        public static final int cube_views_load_more_click_to_load_more = 2131624195;
        public static final int cube_views_load_more_error = 2131624196;
        public static final int cube_views_load_more_loaded_empty = 2131624197;
        public static final int cube_views_load_more_loaded_no_more = 2131624198;
        public static final int cube_views_load_more_loading = 2131624199;
        public static final int hello_world = 2131624376;
    }

    public static final class styleable {
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        public static final int[] ProgressWheel = {R.attr.matProg_barColor, R.attr.matProg_barSpinCycleTime, R.attr.matProg_barWidth, R.attr.matProg_circleRadius, R.attr.matProg_fillRadius, R.attr.matProg_linearProgress, R.attr.matProg_progressIndeterminate, R.attr.matProg_rimColor, R.attr.matProg_rimWidth, R.attr.matProg_spinSpeed};
    }
}
