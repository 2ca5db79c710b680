package gov.fendabex.mobileapp.global.data;

/** Resource identifiers of this module. */
public final class ResourceIds {
  /**
   * Every int below is a compile-time constant, so classes that read it hold the number itself.
   * After a value changes, those classes must be recompiled, or they keep using the old id.
   */
  private ResourceIds() {}

  /** Color resources. */
  public static final class color {
    private color() {}

    /**
     * Android resource ids read as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry
     * index. 0x7f is the app's own package, and every color here has type 0x06, so 0x7f060029 is
     * color entry 0x0029. An id moved into the wrong nested class would carry the wrong type byte.
     */
    public static final int androidx_core_ripple_material_light = 0x7f060029;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f06002a;

    public static final int call_notification_answer_color = 0x7f060054;

    public static final int call_notification_decline_color = 0x7f060055;

    public static final int notification_action_color_filter = 0x7f0603ca;

    public static final int notification_icon_bg_color = 0x7f0603cb;
  }

  /** Id resources. */
  public static final class ViewIds {
    private ViewIds() {}

    /**
     * View ids share type 0x0a. Entries are numbered in text order of the names, not numeric
     * order: custom_action_0 is 0x7f0a0014, _1 is 0x7f0a0015, _10 is 0x7f0a0016 and _2 is
     * 0x7f0a0020. Never compute action N as action_0 + N; look it up by name.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0013;

    public static final int accessibility_custom_action_0 = 0x7f0a0014;

    public static final int accessibility_custom_action_1 = 0x7f0a0015;

    public static final int accessibility_custom_action_10 = 0x7f0a0016;

    public static final int accessibility_custom_action_11 = 0x7f0a0017;

    public static final int accessibility_custom_action_12 = 0x7f0a0018;

    public static final int accessibility_custom_action_13 = 0x7f0a0019;

    public static final int accessibility_custom_action_14 = 0x7f0a001a;

    public static final int accessibility_custom_action_15 = 0x7f0a001b;

    public static final int accessibility_custom_action_16 = 0x7f0a001c;

    public static final int accessibility_custom_action_17 = 0x7f0a001d;

    public static final int accessibility_custom_action_18 = 0x7f0a001e;

    public static final int accessibility_custom_action_19 = 0x7f0a001f;

    public static final int accessibility_custom_action_2 = 0x7f0a0020;

    public static final int accessibility_custom_action_20 = 0x7f0a0021;

    public static final int accessibility_custom_action_21 = 0x7f0a0022;

    public static final int accessibility_custom_action_22 = 0x7f0a0023;

    public static final int accessibility_custom_action_23 = 0x7f0a0024;

    public static final int accessibility_custom_action_24 = 0x7f0a0025;

    public static final int accessibility_custom_action_25 = 0x7f0a0026;

    public static final int accessibility_custom_action_26 = 0x7f0a0027;

    public static final int accessibility_custom_action_27 = 0x7f0a0028;

    public static final int accessibility_custom_action_28 = 0x7f0a0029;

    public static final int accessibility_custom_action_29 = 0x7f0a002a;

    public static final int accessibility_custom_action_3 = 0x7f0a002b;

    public static final int accessibility_custom_action_30 = 0x7f0a002c;

    public static final int accessibility_custom_action_31 = 0x7f0a002d;

    public static final int accessibility_custom_action_4 = 0x7f0a002e;

    public static final int accessibility_custom_action_5 = 0x7f0a002f;

    public static final int accessibility_custom_action_6 = 0x7f0a0030;

    public static final int accessibility_custom_action_7 = 0x7f0a0031;

    public static final int accessibility_custom_action_8 = 0x7f0a0032;

    public static final int accessibility_custom_action_9 = 0x7f0a0033;

    /**
     * Entry numbers need not be consecutive: action_container is entry 0x003c and action_divider
     * is 0x003e.
     */
    public static final int action_container = 0x7f0a003c;

    public static final int action_divider = 0x7f0a003e;

    public static final int action_image = 0x7f0a003f;

    public static final int action_text = 0x7f0a0045;

    public static final int actions = 0x7f0a0046;

    public static final int async = 0x7f0a007a;

    public static final int blocking = 0x7f0a0098;

    public static final int chronometer = 0x7f0a012e;

    public static final int dialog_button = 0x7f0a0195;

    public static final int edit_text_id = 0x7f0a01b2;

    public static final int forever = 0x7f0a022b;

    public static final int hide_ime_id = 0x7f0a0254;

    public static final int icon = 0x7f0a0260;

    public static final int icon_group = 0x7f0a0262;

    public static final int info = 0x7f0a027e;

    public static final int italic = 0x7f0a0289;

    public static final int line1 = 0x7f0a02aa;

    public static final int line3 = 0x7f0a02ab;

    public static final int normal = 0x7f0a0330;

    public static final int notification_background = 0x7f0a0335;

    public static final int notification_main_column = 0x7f0a0336;

    public static final int notification_main_column_container = 0x7f0a0337;

    public static final int right_icon = 0x7f0a03aa;

    public static final int right_side = 0x7f0a03ab;

    public static final int tag_accessibility_actions = 0x7f0a0432;

    public static final int tag_accessibility_clickable_spans = 0x7f0a0433;

    public static final int tag_accessibility_heading = 0x7f0a0434;

    public static final int tag_accessibility_pane_title = 0x7f0a0435;

    public static final int tag_compat_insets_dispatch = 0x7f0a0436;

    public static final int tag_on_apply_window_listener = 0x7f0a0437;

    public static final int tag_on_receive_content_listener = 0x7f0a0438;

    public static final int tag_on_receive_content_mime_types = 0x7f0a0439;

    public static final int tag_screen_reader_focusable = 0x7f0a043a;

    public static final int tag_state_description = 0x7f0a043b;

    public static final int tag_system_bar_state_monitor = 0x7f0a043c;

    public static final int tag_transition_group = 0x7f0a043d;

    public static final int tag_unhandled_key_event_manager = 0x7f0a043e;

    public static final int tag_unhandled_key_listeners = 0x7f0a043f;

    public static final int tag_window_insets_animation_callback = 0x7f0a0440;

    public static final int text = 0x7f0a0441;

    public static final int text2 = 0x7f0a0442;

    public static final int time = 0x7f0a045f;

    public static final int title = 0x7f0a0461;

    public static final int view_tree_disjoint_parent = 0x7f0a04c1;

    public static final int view_tree_lifecycle_owner = 0x7f0a04c2;
  }

  /** Drawable resources. */
  public static final class drawable {
    private drawable() {}

    /**
     * Drawable ids carry type 0x08; each _low variant directly follows its base name, as in 0x0208
     * and 0x0209.
     */
    public static final int ic_call_answer = 0x7f080208;

    public static final int ic_call_answer_low = 0x7f080209;

    public static final int ic_call_answer_video = 0x7f08020a;

    public static final int ic_call_answer_video_low = 0x7f08020b;

    public static final int ic_call_decline = 0x7f08020c;

    public static final int ic_call_decline_low = 0x7f08020d;

    public static final int notification_action_background = 0x7f080415;

    public static final int notification_bg = 0x7f080416;

    public static final int notification_bg_low = 0x7f080417;

    public static final int notification_bg_low_normal = 0x7f080418;

    public static final int notification_bg_low_pressed = 0x7f080419;

    public static final int notification_bg_normal = 0x7f08041a;

    public static final int notification_bg_normal_pressed = 0x7f08041b;

    public static final int notification_icon_background = 0x7f08041c;

    public static final int notification_oversize_large_icon_bg = 0x7f08041d;

    public static final int notification_template_icon_bg = 0x7f08041e;

    public static final int notification_template_icon_low_bg = 0x7f08041f;

    public static final int notification_tile_bg = 0x7f080420;

    public static final int notify_panel_notification_icon_bg = 0x7f080421;
  }

  /** Styleable resources. */
  public static final class styleable {
    private styleable() {}

    /**
     * Each styleable array lists attribute ids in ascending order, and each Name_attr constant is
     * an index into Name's array, not an id. Capability_queryPatterns = 0 picks 0x7f040442, which
     * is attr.queryPatterns. Moving or inserting an element without renumbering the indices makes
     * lookups read the wrong attribute.
     */
    public static final int[] Capability = {0x7f040442, 0x7f040491};

    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    /**
     * Ids starting 0x0101 belong to the android framework package and sort before the app's 0x7f
     * ids, so the android_* entries come first. The ids set the indices: android_color 0
     * (0x10101a5), android_alpha 1, android_lStar 2, alpha 3 (attr.alpha, 0x7f040031), lStar 4
     * (attr.lStar).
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
     * The eight entries are the consecutive ids 0x7f04020d to 0x7f040214,
     * attr.fontProviderAuthority through attr.fontProviderSystemFontFamily, so here indices 0 to 7
     * happen to run in name order.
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

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    /**
     * Indices 0 to 4 point at framework attributes, 5 to 9 at this app's: FontFamilyFont_font = 5
     * picks 0x7f04020b, attr.font. The framework ids are not in name order, so android_fontWeight
     * is 1 and android_fontStyle is 2.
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
     * These three ids also appear in FontFamily and FontFamilyFont, but the indices differ per
     * array: fontProviderQuery is 0 here and 6 in FontFamily.
     */
    public static final int[] FontFamilyProviderFallback = {0x7f040213, 0x7f040214, 0x7f040216};

    public static final int FontFamilyProviderFallback_fontProviderQuery = 0;

    public static final int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;

    public static final int FontFamilyProviderFallback_fontVariationSettings = 2;

    /**
     * All twelve entries are framework attributes, and each index from 0 to 11 is used exactly
     * once. startX is 8 and endX is 10 because the ids, not the names, set the order.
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
     * android_color is index 0 here and in ColorStateListItem, since both arrays begin with the
     * same id, 0x10101a5.
     */
    public static final int[] GradientColorItem = {0x10101a5, 0x1010514};

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;
  }

  /** Dimension resources. */
  public static final class dimen {
    private dimen() {}

    /**
     * Dimension ids carry type 0x07.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0700d6;

    public static final int compat_button_inset_vertical_material = 0x7f0700d7;

    public static final int compat_button_padding_horizontal_material = 0x7f0700d8;

    public static final int compat_button_padding_vertical_material = 0x7f0700d9;

    public static final int compat_control_corner_material = 0x7f0700da;

    public static final int compat_notification_large_icon_max_height = 0x7f0700db;

    public static final int compat_notification_large_icon_max_width = 0x7f0700dc;

    public static final int notification_action_icon_size = 0x7f070518;

    public static final int notification_action_text_size = 0x7f070519;

    public static final int notification_big_circle_margin = 0x7f07051a;

    public static final int notification_content_margin_start = 0x7f070521;

    public static final int notification_large_icon_height = 0x7f070529;

    public static final int notification_large_icon_width = 0x7f07052a;

    public static final int notification_main_column_padding_top = 0x7f07052b;

    public static final int notification_media_narrow_margin = 0x7f07052c;

    public static final int notification_right_icon_size = 0x7f070531;

    public static final int notification_right_side_padding_top = 0x7f070532;

    public static final int notification_small_icon_background_padding = 0x7f070533;

    public static final int notification_small_icon_size_as_large = 0x7f070534;

    public static final int notification_subtext_size = 0x7f070535;

    public static final int notification_top_pad = 0x7f070537;

    public static final int notification_top_pad_large_text = 0x7f070538;
  }

  /** Attribute resources. */
  public static final class attr {
    private attr() {}

    /**
     * Attribute ids carry type 0x04. The styleable arrays above repeat these numbers as literals,
     * so a value changed here must be changed there too.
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

    public static final int nestedScrollViewStyle = 0x7f0403f4;

    public static final int queryPatterns = 0x7f040442;

    public static final int shortcutMatchRequired = 0x7f040491;

    public static final int ttcIndex = 0x7f0405a6;
  }

  /** Layout resources. */
  public static final class layout {
    private layout() {}

    /**
     * Layout ids carry type 0x0d.
     */
    public static final int custom_dialog = 0x7f0d0165;

    public static final int ime_base_split_test_activity = 0x7f0d02cb;

    public static final int ime_secondary_split_test_activity = 0x7f0d02cc;

    public static final int notification_action = 0x7f0d034f;

    public static final int notification_action_tombstone = 0x7f0d0350;

    public static final int notification_template_custom_big = 0x7f0d0357;

    public static final int notification_template_icon_group = 0x7f0d0358;

    public static final int notification_template_part_chronometer = 0x7f0d035c;

    public static final int notification_template_part_time = 0x7f0d035d;
  }

  /** Integer resources. */
  public static final class integer {
    private integer() {}

    /**
     * Integer ids carry type 0x0b.
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0b0049;
  }

  /** String resources. */
  public static final class string {
    private string() {}

    /**
     * String ids carry type 0x13.
     */
    public static final int call_notification_answer_action = 0x7f1300b1;

    public static final int call_notification_answer_video_action = 0x7f1300b2;

    public static final int call_notification_decline_action = 0x7f1300b3;

    public static final int call_notification_hang_up_action = 0x7f1300b4;

    public static final int call_notification_incoming_text = 0x7f1300b5;

    public static final int call_notification_ongoing_text = 0x7f1300b6;

    public static final int call_notification_screening_text = 0x7f1300b7;

    public static final int status_bar_notification_info_overflow = 0x7f130576;
  }

  /** Style resources. */
  public static final class style {
    private style() {}

    /**
     * Style ids carry type 0x14. Each underscore stands for a dot in the style's name, so this
     * constant refers to TextAppearance.Compat.Notification.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f140299;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f14029a;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f14029c;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f14029f;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f1402a1;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f140438;

    public static final int Widget_Compat_NotificationActionText = 0x7f140439;
  }
}
