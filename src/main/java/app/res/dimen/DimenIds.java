/*
 * Holds integer identifiers for dimension values used by compat buttons and controls, fast
 * scrolling, drag and swipe handling, and notification layout. Callers read the public fields
 * directly, and the class keeps no state beyond these constants.
 */
package app.res.dimen;

public final class DimenIds {
	public static final int compat_button_inset_horizontal_material = 2131165295;

	public static final int compat_button_inset_vertical_material = 2131165296;

	public static final int compat_button_padding_horizontal_material = 2131165297;

	public static final int compat_button_padding_vertical_material = 2131165298;

	public static final int compat_control_corner_material = 2131165299;

	public static final int compat_notification_large_icon_max_height = 2131165300;

	public static final int compat_notification_large_icon_max_width = 2131165301;

	/**
	 * Declared without a value, so the static block below assigns it. It is then not a
	 * compile-time constant: it cannot be used as a switch case label, and other classes read it
	 * at run time instead of copying the number in.
	 */
	public static final int fastscroll_default_thickness;

	public static final int fastscroll_margin;

	public static final int fastscroll_minimum_range;

	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165358;

	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165359;

	public static final int item_touch_helper_swipe_escape_velocity = 2131165360;

	public static final int notification_action_icon_size = 2131165425;

	public static final int notification_action_text_size = 2131165426;

	public static final int notification_big_circle_margin = 2131165427;

	public static final int notification_content_margin_start = 2131165428;

	public static final int notification_large_icon_height = 2131165429;

	public static final int notification_large_icon_width = 2131165430;

	public static final int notification_main_column_padding_top = 2131165431;

	public static final int notification_media_narrow_margin = 2131165432;

	public static final int notification_right_icon_size = 2131165433;

	public static final int notification_right_side_padding_top = 2131165434;

	public static final int notification_small_icon_background_padding = 2131165435;

	public static final int notification_small_icon_size_as_large = 2131165436;

	public static final int notification_subtext_size = 2131165437;

	public static final int notification_top_pad = 2131165438;

	public static final int notification_top_pad_large_text = 2131165439;

	static {
		fastscroll_default_thickness = 2131165348;
		fastscroll_margin = 2131165349;
		fastscroll_minimum_range = 2131165350;
	}
}
