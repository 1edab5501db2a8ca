/*
 * Integer resource identifiers kept as named constants. Most are compile-time constants, so their
 * values are inlined into the code that reads them. The three fastscroll fields are blank finals
 * assigned in the static block instead. That makes them non-constant expressions: they cannot be
 * used as switch case labels, and other classes read them at run time after this class is
 * initialized.
 */
package app.ui.resources;

public final class ResourceIds {
    public static final int compat_button_inset_horizontal_material = 0x7f0602e2;
    public static final int compat_button_inset_vertical_material = 0x7f0602e3;
    public static final int compat_button_padding_horizontal_material = 0x7f0602e4;
    public static final int compat_button_padding_vertical_material = 0x7f0602e5;
    public static final int compat_control_corner_material = 0x7f0602e6;
    public static final int compat_notification_large_icon_max_height = 0x7f0602e7;
    public static final int compat_notification_large_icon_max_width = 0x7f0602e8;
    /**
     * Declared without a value, so the static initializer must assign it exactly once or the class
     * fails to compile.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060322;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060323;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f060324;
    public static final int notification_action_icon_size = 0x7f060356;
    public static final int notification_action_text_size = 0x7f060357;
    public static final int notification_big_circle_margin = 0x7f060358;
    public static final int notification_content_margin_start = 0x7f060359;
    public static final int notification_large_icon_height = 0x7f06035a;
    public static final int notification_large_icon_width = 0x7f06035b;
    public static final int notification_main_column_padding_top = 0x7f06035c;
    public static final int notification_media_narrow_margin = 0x7f06035d;
    public static final int notification_right_icon_size = 0x7f06035e;
    public static final int notification_right_side_padding_top = 0x7f06035f;
    public static final int notification_small_icon_background_padding = 0x7f060360;
    public static final int notification_small_icon_size_as_large = 0x7f060361;
    public static final int notification_subtext_size = 0x7f060362;
    public static final int notification_top_pad = 0x7f060363;
    public static final int notification_top_pad_large_text = 0x7f060364;

    static {
        fastscroll_default_thickness = 0x7f060317;
        fastscroll_margin = 0x7f060318;
        fastscroll_minimum_range = 0x7f060319;
    }
}
