/*
 * Republishes the module's Android resource identifiers in nested holder classes grouped by
 * resource kind, so callers can write ResourceIds.color.x in place of R.color.x. The color, view
 * id, drawable, dimension, layout, integer, string and style holders copy each value from an R
 * field. The attr and styleable holders spell out integer literals instead. Each styleable array
 * pairs with index constants that name its slots, and most attr constants repeat entries of those
 * arrays, so an array, its indices and the matching attr values have to be edited together.
 */
package gov.fendabex.mobileapp.global.data;

import gov.fendabex.mobileapp.R;

/** Resource identifiers of this module. */
public final class ResourceIds {
  /**
   * This private constructor, and the one in every nested holder below, stops anyone from creating
   * these constant-only classes, so all access goes through the static fields.
   */
  private ResourceIds() {}

  /** Color resources. */
  public static final class color {
    private color() {}

    /**
     * Each color value is the same int as the R.color field it reads, so ResourceIds.color.x ==
     * R.color.x holds. Removing or renaming that resource makes this line fail to compile, not
     * fail at run time.
     */
    public static final int androidx_core_ripple_material_light = R.color.androidx_core_ripple_material_light;

    public static final int androidx_core_secondary_text_default_material_light = R.color.androidx_core_secondary_text_default_material_light;

    public static final int call_notification_answer_color = R.color.call_notification_answer_color;

    public static final int call_notification_decline_color = R.color.call_notification_decline_color;

    public static final int notification_action_color_filter = R.color.notification_action_color_filter;

    public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
  }

  /** Id resources. */
  public static final class ViewIds {
    private ViewIds() {}

    /**
     * Each id here holds the value of the R.id field named on its right-hand side, so comparing an
     * id from this class with that R field gives equality.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    /**
     * There are thirty-two custom-action ids, numbered 0 to 31. They are listed in string order
     * (0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, 4 to 9), not numeric order, so scan the whole block
     * when adding or looking for one.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    public static final int action_container = R.id.action_container;

    public static final int action_divider = R.id.action_divider;

    public static final int action_image = R.id.action_image;

    public static final int action_text = R.id.action_text;

    public static final int actions = R.id.actions;

    public static final int async = R.id.async;

    public static final int blocking = R.id.blocking;

    public static final int chronometer = R.id.chronometer;

    public static final int dialog_button = R.id.dialog_button;

    public static final int edit_text_id = R.id.edit_text_id;

    public static final int forever = R.id.forever;

    public static final int hide_ime_id = R.id.hide_ime_id;

    /**
     * icon takes its value from R.id.badge_icon, not from a field named icon. In this class only
     * icon, right_icon, text and title read an R field whose name differs from their own, so a
     * search by the R name finds these lines only under that other name.
     */
    public static final int icon = R.id.badge_icon;

    public static final int icon_group = R.id.icon_group;

    public static final int info = R.id.info;

    public static final int italic = R.id.italic;

    public static final int line1 = R.id.line1;

    public static final int line3 = R.id.line3;

    public static final int normal = R.id.normal;

    public static final int notification_background = R.id.notification_background;

    public static final int notification_main_column = R.id.notification_main_column;

    public static final int notification_main_column_container = R.id.notification_main_column_container;

    /**
     * right_icon resolves to the same int as R.id.right_icon_03aa. Renaming the field on either
     * side means updating this pairing by hand.
     */
    public static final int right_icon = R.id.right_icon_03aa;

    public static final int right_side = R.id.right_side;

    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    public static final int tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;

    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    public static final int tag_state_description = R.id.tag_state_description;

    public static final int tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;

    public static final int tag_transition_group = R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

    /**
     * text reads R.id.text_0441, so ResourceIds.ViewIds.text and R.id.text_0441 are the same id.
     */
    public static final int text = R.id.text_0441;

    public static final int text2 = R.id.text2;

    public static final int time = R.id.time;

    /**
     * title resolves to R.id.subtitle_text_4. Code that compares against ResourceIds.ViewIds.title
     * is therefore matching that subtitle id, not an R field named title.
     */
    public static final int title = R.id.subtitle_text_4;

    public static final int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;

    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
  }

  /** Drawable resources. */
  public static final class drawable {
    private drawable() {}

    /**
     * The call icons come in plain and _low pairs for answer, answer_video and decline. Both
     * members of all three pairs are copied, so a caller can pick either one without touching R.
     */
    public static final int ic_call_answer = R.drawable.ic_call_answer;

    public static final int ic_call_answer_low = R.drawable.ic_call_answer_low;

    public static final int ic_call_answer_video = R.drawable.ic_call_answer_video;

    public static final int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;

    public static final int ic_call_decline = R.drawable.ic_call_decline;

    public static final int ic_call_decline_low = R.drawable.ic_call_decline_low;

    public static final int notification_action_background = R.drawable.notification_action_background;

    /**
     * The notification_bg family has a base entry plus _low, _low_normal, _low_pressed, _normal
     * and _normal_pressed. These are six separate R.drawable values, and all six resources must
     * exist for this class to compile.
     */
    public static final int notification_bg = R.drawable.notification_bg;

    public static final int notification_bg_low = R.drawable.notification_bg_low;

    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

    public static final int notification_bg_normal = R.drawable.notification_bg_normal;

    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

    public static final int notification_icon_background = R.drawable.notification_icon_background;

    public static final int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;

    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

    public static final int notification_tile_bg = R.drawable.notification_tile_bg;

    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
  }

  /** Styleable resources. */
  public static final class styleable {
    private styleable() {}

    /**
     * Capability is an attribute array whose slots are named by the two index constants below. For
     * example, Capability[Capability_queryPatterns] is Capability[0], 0x7f040442, the same literal
     * as attr.queryPatterns. Every array in this holder lists its literals in ascending order, so
     * inserting one shifts each later slot, and the index constants for those slots must be raised
     * by one.
     */
    public static final int[] Capability = {0x7f040442, 0x7f040491};

    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    /**
     * The index constants for this array are listed alphabetically, not by slot.
     * ColorStateListItem_alpha = 3 picks 0x7f040031, the literal that attr.alpha also holds, while
     * ColorStateListItem_android_color = 0 picks the first entry.
     */
    public static final int[] ColorStateListItem = {
      0x10101a5, 0x101031f, 0x1010647, 0x7f040031, 0x7f04027c
    };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    /**
     * Eight consecutive literals, from 0x7f04020d to 0x7f040214. Slots 0 to 7 line up one to one
     * with the eight fontProvider attr constants; for example, FontFamily_fontProviderFetchTimeout
     * = 4 selects 0x7f040211, which is also attr.fontProviderFetchTimeout.
     */
    public static final int[] FontFamily = {
      0x7f04020d,
      0x7f04020e,
      0x7f04020f,
      0x7f040210,
      0x7f040211,
      0x7f040212,
      0x7f040213,
      0x7f040214
    };

    /**
     * An index must stay below its array's length, 8 here. Reading the array with a larger index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    /**
     * Ten slots. The first five (0x1010532 to 0x1010570) have android_-prefixed index names. The
     * last five hold the same literals as attr.font, fontStyle, fontVariationSettings, fontWeight
     * and ttcIndex, at indices 5 to 9.
     */
    public static final int[] FontFamilyFont = {
      0x1010532,
      0x1010533,
      0x101053f,
      0x101056f,
      0x1010570,
      0x7f04020b,
      0x7f040215,
      0x7f040216,
      0x7f040217,
      0x7f0405a6
    };

    /**
     * The android_ indices do not follow the order of the lines: android_font is 0,
     * android_fontWeight 1, android_fontStyle 2, android_ttcIndex 3 and
     * android_fontVariationSettings 4. Rely on the number, not on where the line sits.
     */
    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    /**
     * All three literals also appear in other arrays. Slots 0 and 1 equal FontFamily slots 6 and
     * 7, and slot 2 equals FontFamilyFont slot 7. Editing one copy without the others makes the
     * arrays disagree.
     */
    public static final int[] FontFamilyProviderFallback = {0x7f040213, 0x7f040214, 0x7f040216};

    public static final int FontFamilyProviderFallback_fontProviderQuery = 0;

    public static final int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;

    public static final int FontFamilyProviderFallback_fontVariationSettings = 2;

    /**
     * Twelve literals in ascending order. For example, GradientColor_android_endX = 10 selects
     * 0x1010512, and GradientColor_android_startColor = 0 selects 0x101019d.
     */
    public static final int[] GradientColor = {
      0x101019d,
      0x101019e,
      0x10101a1,
      0x10101a2,
      0x10101a3,
      0x10101a4,
      0x1010201,
      0x101020b,
      0x1010510,
      0x1010511,
      0x1010512,
      0x1010513
    };

    /**
     * The twelve index constants cover slots 0 to 11 once each (centerColor 7, centerX 3, centerY
     * 4 and so on). A new slot needs a new unused index, and no existing index may be reused.
     */
    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    /**
     * Slot 0, 0x10101a5, is the same literal as slot 0 of ColorStateListItem. So both
     * android_color indices are 0, and both point at equal values.
     */
    public static final int[] GradientColorItem = {0x10101a5, 0x1010514};

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;
  }

  /** Dimension resources. */
  public static final class dimen {
    private dimen() {}

    /**
     * Dimension constants are resource ids, not sizes. The pixel value comes only from resolving
     * the id through Resources at run time.
     */
    public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;

    public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;

    public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;

    public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;

    public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;

    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;

    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;

    public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;

    public static final int notification_action_text_size = R.dimen.notification_action_text_size;

    public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;

    public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;

    public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;

    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;

    public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;

    public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;

    public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;

    public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;

    public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;

    public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;

    public static final int notification_subtext_size = R.dimen.notification_subtext_size;

    public static final int notification_top_pad = R.dimen.notification_top_pad;

    public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
  }

  /** Attribute resources. */
  public static final class attr {
    private attr() {}

    /**
     * Unlike the R-backed holders, these are literal ints. Read in alphabetical order they also
     * ascend, from alpha 0x7f040031 to ttcIndex 0x7f0405a6, and each one must equal the styleable
     * slot that repeats it, such as ColorStateListItem[3] for alpha.
     */
    public static final int alpha = 0x7f040031;

    public static final int font = 0x7f04020b;

    public static final int fontProviderAuthority = 0x7f04020d;

    public static final int fontProviderCerts = 0x7f04020e;

    public static final int fontProviderFallbackQuery = 0x7f04020f;

    public static final int fontProviderFetchStrategy = 0x7f040210;

    public static final int fontProviderFetchTimeout = 0x7f040211;

    public static final int fontProviderPackage = 0x7f040212;

    public static final int fontProviderQuery = 0x7f040213;

    public static final int fontProviderSystemFontFamily = 0x7f040214;

    public static final int fontStyle = 0x7f040215;

    public static final int fontVariationSettings = 0x7f040216;

    public static final int fontWeight = 0x7f040217;

    public static final int lStar = 0x7f04027c;

    /**
     * nestedScrollViewStyle is the only attr here whose literal appears in none of the styleable
     * arrays, so changing it does not require touching them.
     */
    public static final int nestedScrollViewStyle = 0x7f0403f4;

    public static final int queryPatterns = 0x7f040442;

    public static final int shortcutMatchRequired = 0x7f040491;

    public static final int ttcIndex = 0x7f0405a6;
  }

  /** Layout resources. */
  public static final class layout {
    private layout() {}

    /**
     * Each layout constant is the value of its R.layout field, including the two ime_ split test
     * layouts. Removing any of these resources breaks the compile of this class.
     */
    public static final int custom_dialog = R.layout.custom_dialog;

    public static final int ime_base_split_test_activity = R.layout.ime_base_split_test_activity;

    public static final int ime_secondary_split_test_activity = R.layout.ime_secondary_split_test_activity;

    public static final int notification_action = R.layout.notification_action;

    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

    public static final int notification_template_part_time = R.layout.notification_template_part_time;
  }

  /** Integer resources. */
  public static final class integer {
    private integer() {}

    /**
     * This is the id of an integer resource, not the number itself. The limit is read by resolving
     * the id through Resources at run time.
     */
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
  }

  /** String resources. */
  public static final class string {
    private string() {}

    /**
     * String constants are ids as well. The text is looked up per locale when resolved, so these
     * ints stay the same in every language.
     */
    public static final int call_notification_answer_action = R.string.call_notification_answer_action;

    public static final int call_notification_answer_video_action = R.string.call_notification_answer_video_action;

    public static final int call_notification_decline_action = R.string.call_notification_decline_action;

    public static final int call_notification_hang_up_action = R.string.call_notification_hang_up_action;

    public static final int call_notification_incoming_text = R.string.call_notification_incoming_text;

    public static final int call_notification_ongoing_text = R.string.call_notification_ongoing_text;

    public static final int call_notification_screening_text = R.string.call_notification_screening_text;

    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
  }

  /** Style resources. */
  public static final class style {
    private style() {}

    /**
     * Five TextAppearance styles and two Widget styles, each holding the value of the R.style
     * field with the same name.
     */
    public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;

    public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;

    public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;

    public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;

    public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;

    public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;

    public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
  }
}
