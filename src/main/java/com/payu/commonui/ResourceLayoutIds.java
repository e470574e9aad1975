/*
 * Exposes the layout resource ids of the generated R.layout class as public static int fields,
 * each field named exactly as the layout whose id it copies. The class has no methods and no
 * instance state. Every value is read from R.layout once, while the class is being initialized,
 * which happens on the first access to any of its fields. After that each field holds its own copy
 * and is never re-read. The fields are not final, so any code can reassign one, and every later
 * reader in the process then sees the new value instead of the R.layout id.
 */
package com.payu.commonui;

/**
 * Abstract and holding only static members, so callers read the ids through the class name and
 * never need an instance. Adding a layout means adding one more field in the same shape. Removing
 * a layout from the resources while its field stays here stops this class from compiling, because
 * every initializer refers to R.layout by name.
 */
public abstract class ResourceLayoutIds {

    /**
     * The abc_ entries run through abc_tooltip in alphabetical order. The order of fields changes
     * nothing about their values: each initializer reads only R.layout and never another field of
     * this class, so no field depends on an earlier one being set first.
     */
    public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

    public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

    public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

    public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;

    public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;

    public static int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;

    public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

    public static int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;

    public static int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;

    public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

    public static int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;

    /**
     * Both the cascading and the expanded menu layouts are plain ids here. Nothing in this class
     * ties one to the other or chooses between them; the choice is left entirely to the code that
     * reads the field.
     */
    public static int abc_cascading_menu_item_layout = R.layout.abc_cascading_menu_item_layout;

    public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;

    public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

    public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

    public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

    public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

    public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

    public static int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;

    public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

    /**
     * The four abc_screen_ entries are independent ids. Reassigning one does not affect the
     * others, since each field is a separate static slot.
     */
    public static int abc_screen_content_include = R.layout.abc_screen_content_include;

    public static int abc_screen_simple = R.layout.abc_screen_simple;

    public static int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;

    public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;

    public static int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;

    public static int abc_search_view = R.layout.abc_search_view;

    public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;

    public static int abc_tooltip = R.layout.abc_tooltip;

    /**
     * A layout without a group prefix, placed by alphabetical order between the abc_ and design_
     * entries. It behaves exactly like every other field.
     */
    public static int custom_dialog = R.layout.custom_dialog;

    /**
     * The design_ entries run through design_text_input_start_icon. Like the rest, each is copied
     * from R.layout at class initialization and then stays fixed unless some code assigns it.
     */
    public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;

    public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;

    public static int design_layout_snackbar = R.layout.design_layout_snackbar;

    public static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;

    public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;

    public static int design_layout_tab_text = R.layout.design_layout_tab_text;

    public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;

    public static int design_navigation_item = R.layout.design_navigation_item;

    public static int design_navigation_item_header = R.layout.design_navigation_item_header;

    public static int design_navigation_item_separator = R.layout.design_navigation_item_separator;

    public static int design_navigation_item_subheader = R.layout.design_navigation_item_subheader;

    public static int design_navigation_menu = R.layout.design_navigation_menu;

    public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;

    /**
     * The end-icon and start-icon layouts are separate fields with separate ids. Swapping one for
     * the other at a call site changes which layout gets inflated.
     */
    public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;

    public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;


    /**
     * The m3_ entries are four fields. Their alert-dialog names parallel the mtrl_alert_dialog
     * entries further down, but each one copies its own R.layout id, and reassigning one leaves
     * the other untouched.
     */
    public static int m3_alert_dialog = R.layout.m3_alert_dialog;

    public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;

    public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;

    public static int m3_auto_complete_simple_item = R.layout.m3_auto_complete_simple_item;

    /**
     * The material_ entries run through material_timepicker_textinput_display and mostly cover
     * clock and time-picker pieces.
     */
    public static int material_chip_input_combo = R.layout.material_chip_input_combo;

    public static int material_clock_display = R.layout.material_clock_display;

    public static int material_clock_display_divider = R.layout.material_clock_display_divider;

    public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;

    /**
     * The _land entry is a separate field with its own id. This class does no orientation check,
     * so any choice between this id and material_clock_period_toggle is made by whoever reads the
     * fields.
     */
    public static int material_clock_period_toggle_land = R.layout.material_clock_period_toggle_land;

    public static int material_clockface_textview = R.layout.material_clockface_textview;

    public static int material_clockface_view = R.layout.material_clockface_view;

    public static int material_radial_view_group = R.layout.material_radial_view_group;

    public static int material_textinput_timepicker = R.layout.material_textinput_timepicker;

    public static int material_time_chip = R.layout.material_time_chip;

    public static int material_time_input = R.layout.material_time_input;

    public static int material_timepicker = R.layout.material_timepicker;

    public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;

    public static int material_timepicker_textinput_display = R.layout.material_timepicker_textinput_display;


    /**
     * The mtrl_ group is the largest block. It covers alert dialogs, calendars, snackbars, a
     * navigation rail item and the date-picker pieces that run through
     * mtrl_picker_text_input_date_range.
     */
    public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;

    public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;

    public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;

    public static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;

    public static int mtrl_alert_select_dialog_multichoice = R.layout.mtrl_alert_select_dialog_multichoice;

    public static int mtrl_alert_select_dialog_singlechoice = R.layout.mtrl_alert_select_dialog_singlechoice;

    public static int mtrl_auto_complete_simple_item = R.layout.mtrl_auto_complete_simple_item;

    /**
     * The calendar layouts run from mtrl_calendar_day through mtrl_calendar_year, each a distinct
     * id.
     */
    public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;

    public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;

    public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;

    public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;

    public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;

    public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;

    public static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;

    public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;

    public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;

    public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;

    public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;

    public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;

    public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;

    /**
     * The mtrl_picker_ entries run through the two text-input date layouts.
     */
    public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;

    public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;

    public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;

    public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;

    public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;

    public static int mtrl_picker_header_selection_text = R.layout.mtrl_picker_header_selection_text;

    public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;

    public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;

    public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;

    public static int mtrl_picker_text_input_date_range = R.layout.mtrl_picker_text_input_date_range;


    /**
     * The notification_ entries cover action, template and template-part layouts. They are copied
     * exactly like the other ids.
     */
    public static int notification_action = R.layout.notification_action;

    public static int notification_action_tombstone = R.layout.notification_action_tombstone;

    public static int notification_template_custom_big = R.layout.notification_template_custom_big;

    public static int notification_template_icon_group = R.layout.notification_template_icon_group;

    public static int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

    public static int notification_template_part_time = R.layout.notification_template_part_time;

    /**
     * The only payu-prefixed layout in the list. It is read from the same R.layout class as every
     * other entry, so it needs no special handling.
     */
    public static int payu_footer_layout = R.layout.payu_footer_layout;

    /**
     * The three select_dialog_ layouts, item, multichoice and singlechoice, are distinct ids.
     */
    public static int select_dialog_item_material = R.layout.select_dialog_item_material;

    public static int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;

    public static int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;

    public static int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;

    /**
     * The test_ entries run through test_toolbar_surface. Class initialization reads them along
     * with every other field, so the layouts must exist in R.layout for this class to compile.
     */
    public static int test_action_chip = R.layout.test_action_chip;

    public static int test_chip_zero_corner_radius = R.layout.test_chip_zero_corner_radius;

    public static int test_design_checkbox = R.layout.test_design_checkbox;

    public static int test_design_radiobutton = R.layout.test_design_radiobutton;

    public static int test_exposed_dropdown_menu = R.layout.test_exposed_dropdown_menu;

    public static int test_navigation_bar_item_layout = R.layout.test_navigation_bar_item_layout;

    public static int test_reflow_chipgroup = R.layout.test_reflow_chipgroup;

    public static int test_toolbar = R.layout.test_toolbar;

    public static int test_toolbar_custom_background = R.layout.test_toolbar_custom_background;

    public static int test_toolbar_elevation = R.layout.test_toolbar_elevation;

    public static int test_toolbar_surface = R.layout.test_toolbar_surface;

    /**
     * Five text_view_ line-height layouts run through text_view_without_line_height. Each is a
     * separate id chosen by the caller.
     */
    public static int text_view_with_line_height_from_appearance = R.layout.text_view_with_line_height_from_appearance;

    public static int text_view_with_line_height_from_layout = R.layout.text_view_with_line_height_from_layout;

    public static int text_view_with_line_height_from_style = R.layout.text_view_with_line_height_from_style;

    public static int text_view_with_theme_line_height = R.layout.text_view_with_theme_line_height;

    public static int text_view_without_line_height = R.layout.text_view_without_line_height;

    /**
     * Last field in the class; a new layout can be added anywhere in the list, since the order has
     * no effect.
     */
    public static int user_cancellation_feedback_bottomsheet = R.layout.user_cancellation_feedback_bottomsheet;
}
