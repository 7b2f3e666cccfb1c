/*
 * Holds a table of named int constants and nothing else: no methods, no instance fields and no
 * logic. Each field is static, final and set from a literal, so Java treats it as a constant
 * expression and copies the number into any class that reads it. A changed value here therefore
 * reaches those readers only after they are recompiled. The 724 values form one ascending run from
 * 0x7f060000 to 0x7f0602d3, in the same order as the field names sorted by character code. No
 * setup or call order is needed before a field is read.
 */
package com.bs.ecommerce;

/**
 * Declared final, so no subclass can be made from it. With no constructor written, Java adds a
 * public no-argument one, but an instance carries no state. Reading a field through the type name,
 * as in color.black, gives the same value as any other route. The lowercase type name is part of
 * that path and must be written exactly as it stands.
 */
public final class color {
  /**
   * Names that begin with an uppercase letter come first, because ordering goes by character code
   * and 'P' and 'S' fall below every lowercase letter. That is why PrimaryDarkPressed holds the
   * lowest value, 0x7f060000, while the lowercase primary sits far later at 0x7f060295. The two
   * are separate entries, and one cannot be used for the other.
   */
  public static final int PrimaryDarkPressed = 0x7f060000;

  /**
   * SubcategoryTextColor and the later categoryTextColor differ only by a prefix and by letter
   * case, yet they hold unrelated values, 0x7f060001 and 0x7f06004c. Writing one where the other
   * was meant compiles without complaint and silently yields a different entry, seventy-five
   * positions away.
   */
  public static final int SubcategoryTextColor = 0x7f060001;

  /**
   * The abc_ names, from here through abc_tint_switch_track, take twenty-five consecutive values,
   * 0x7f060002 to 0x7f06001a: 0x1a minus 0x02 is 24, plus one. In each _dark and _light pair the
   * dark name comes first because 'd' sorts below 'l', so this pair lands at 0x...002 and
   * 0x...003.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060004;

  public static final int abc_btn_colored_text_material = 0x7f060005;

  public static final int abc_color_highlight_material = 0x7f060006;

  public static final int abc_decor_view_status_guard = 0x7f060007;

  public static final int abc_decor_view_status_guard_light = 0x7f060008;

  public static final int abc_hint_foreground_material_dark = 0x7f060009;

  public static final int abc_hint_foreground_material_light = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;

  public static final int abc_primary_text_material_dark = 0x7f06000d;

  public static final int abc_primary_text_material_light = 0x7f06000e;

  /**
   * A name that is a prefix of others sorts ahead of them. abc_search_url_text therefore takes
   * 0x7f06000f, and its _normal, _pressed and _selected variants follow at 0x010, 0x011 and 0x012.
   * If the run is kept unbroken, a further variant whose suffix sorts after selected would land at
   * 0x013 and push every later value up by one.
   */
  public static final int abc_search_url_text = 0x7f06000f;

  public static final int abc_search_url_text_normal = 0x7f060010;

  public static final int abc_search_url_text_pressed = 0x7f060011;

  public static final int abc_search_url_text_selected = 0x7f060012;

  public static final int abc_secondary_text_material_dark = 0x7f060013;

  public static final int abc_secondary_text_material_light = 0x7f060014;

  /**
   * The six abc_tint_ entries run from 0x015 to 0x01a in suffix order: btn_checkable, default,
   * edittext, seek_thumb, spinner and switch_track. The last of them closes the abc_ group right
   * before about_libraries_card.
   */
  public static final int abc_tint_btn_checkable = 0x7f060015;

  public static final int abc_tint_default = 0x7f060016;

  public static final int abc_tint_edittext = 0x7f060017;

  public static final int abc_tint_seek_thumb = 0x7f060018;

  public static final int abc_tint_spinner = 0x7f060019;

  public static final int abc_tint_switch_track = 0x7f06001a;

  /**
   * Six about_libraries_ entries fill 0x01b to 0x020. Mixed case inside a name follows the same
   * character-code rule, so dividerDark sorts before dividerLight because 'D' is below 'L', giving
   * 0x01c and 0x01d.
   */
  public static final int about_libraries_card = 0x7f06001b;

  public static final int about_libraries_dividerDark_openSource = 0x7f06001c;

  public static final int about_libraries_dividerLight_openSource = 0x7f06001d;

  public static final int about_libraries_special_button_openSource = 0x7f06001e;

  public static final int about_libraries_text_openSource = 0x7f06001f;

  public static final int about_libraries_title_openSource = 0x7f060020;

  /**
   * Here the prefix rule and the case rule work together. The bare accent comes first at 0x021.
   * accentDark follows at 0x022 because 'D' (0x44) is below '_' (0x5f). The two underscored names
   * then take 0x023 and 0x024.
   */
  public static final int accent = 0x7f060021;

  public static final int accentDark = 0x7f060022;

  public static final int accent_material_dark = 0x7f060023;

  public static final int accent_material_light = 0x7f060024;

  public static final int ampm_text_color = 0x7f060025;

  public static final int androidx_core_ripple_material_light = 0x7f060026;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060027;

  /**
   * background_floating_material_* sorts ahead of background_material_* because 'f' is below 'm'
   * in the second word. The floating pair thus holds 0x028 and 0x029 and the plain pair 0x02a and
   * 0x02b. bgFormViewTransparent comes next at 0x02c because "ba" sorts below "bg".
   */
  public static final int background_floating_material_dark = 0x7f060028;

  public static final int background_floating_material_light = 0x7f060029;

  public static final int background_material_dark = 0x7f06002a;

  public static final int background_material_light = 0x7f06002b;

  public static final int bgFormViewTransparent = 0x7f06002c;

  /**
   * black at 0x02d and bpblack at 0x03c are distinct constants, and so are white at 0x7f0602ca and
   * bpWhite at 0x03a. Nothing in this table links the members of such pairs, so a caller gets
   * exactly the entry whose name it writes.
   */
  public static final int black = 0x7f06002d;

  /**
   * The bp entries split into three runs by the character after bp. First come thirteen names with
   * an uppercase third letter, bpBlue to bpWhite at 0x02e to 0x03a. Next comes bp_disabled_day at
   * 0x03b, since '_' sorts after every uppercase letter. Last is bpblack at 0x03c, since lowercase
   * letters sort after '_'.
   */
  public static final int bpBlue = 0x7f06002e;

  public static final int bpBlue_focused = 0x7f06002f;

  public static final int bpDark_gray = 0x7f060030;

  public static final int bpDarker_blue = 0x7f060031;

  public static final int bpDarker_red = 0x7f060032;

  public static final int bpLight_gray = 0x7f060033;

  public static final int bpLine_background = 0x7f060034;

  public static final int bpLine_dark = 0x7f060035;

  public static final int bpRed = 0x7f060036;

  public static final int bpRed_focused = 0x7f060037;

  public static final int bpTransparent = 0x7f060038;

  public static final int bpTransparent_black = 0x7f060039;

  public static final int bpWhite = 0x7f06003a;

  public static final int bp_disabled_day = 0x7f06003b;

  public static final int bpblack = 0x7f06003c;

  /**
   * Six bright_foreground_ entries take 0x03d to 0x042. The disabled and inverse pairs sort ahead
   * of the plain pair because 'd' and 'i' fall below 'm'. As a result,
   * bright_foreground_material_dark lands at 0x041, not at the start of its group.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f06003d;

  public static final int bright_foreground_disabled_material_light = 0x7f06003e;

  public static final int bright_foreground_inverse_material_dark = 0x7f06003f;

  public static final int bright_foreground_inverse_material_light = 0x7f060040;

  public static final int bright_foreground_material_dark = 0x7f060041;

  public static final int bright_foreground_material_light = 0x7f060042;

  /**
   * buttonTransparentColor precedes button_material_dark for the same reason as accentDark: 'T'
   * (0x54) sorts below '_' (0x5f). That gives 0x043, followed by the underscored pair at 0x044 and
   * 0x045.
   */
  public static final int buttonTransparentColor = 0x7f060043;

  public static final int button_material_dark = 0x7f060044;

  public static final int button_material_light = 0x7f060045;

  public static final int calendar_header = 0x7f060046;

  public static final int calendar_selected_date_text = 0x7f060047;

  /**
   * The four cardview_ entries run from 0x048 to 0x04b. Within the shadow pair, end sorts before
   * start, so cardview_shadow_end_color has the lower value, 0x04a, and the start color 0x04b.
   */
  public static final int cardview_dark_background = 0x7f060048;

  public static final int cardview_light_background = 0x7f060049;

  public static final int cardview_shadow_end_color = 0x7f06004a;

  public static final int cardview_shadow_start_color = 0x7f06004b;

  public static final int categoryTextColor = 0x7f06004c;

  public static final int checkbox_themeable_attribute_color = 0x7f06004d;

  public static final int circle_background = 0x7f06004e;

  /**
   * The eleven common_google_signin_btn_ entries run from 0x04f to 0x059. Each of text_dark and
   * text_light is followed by its four suffixed forms in text order: default, disabled, focused,
   * pressed. The tint entry closes the group because "ti" sorts after "te". For example,
   * text_light sits at 0x054 and text_light_pressed at 0x058.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f06004f;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060050;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060051;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060052;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060053;

  public static final int common_google_signin_btn_text_light = 0x7f060054;

  public static final int common_google_signin_btn_text_light_default = 0x7f060055;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060056;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060057;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060058;

  public static final int common_google_signin_btn_tint = 0x7f060059;

  public static final int container = 0x7f06005a;

  public static final int countrySelected = 0x7f06005b;

  /**
   * dark_immersive_bars at 0x05c and immersive_bars at 0x0b0 are unrelated values despite their
   * shared stem, because ordering looks only at leading characters. The same is true of
   * dark_nav_bar here at 0x05d and nav_bar at 0x7f06028a.
   */
  public static final int dark_immersive_bars = 0x7f06005c;

  public static final int dark_nav_bar = 0x7f06005d;

  /**
   * Five date_picker_ entries hold 0x05e to 0x062. The two text_ names sit between selector and
   * view_animator because 't' falls between 's' and 'v', and year_selector comes last because 'y'
   * follows 'v'.
   */
  public static final int date_picker_selector = 0x7f06005e;

  public static final int date_picker_text_disabled = 0x7f06005f;

  public static final int date_picker_text_normal = 0x7f060060;

  public static final int date_picker_view_animator = 0x7f060061;

  public static final int date_picker_year_selector = 0x7f060062;

  /**
   * The default_ block spans twelve values, 0x063 to 0x06e. In the button background family the
   * dark and light pair precedes the pressed pair because 'd' and 'l' sort below 'p'. In the text
   * color family each disabled form directly follows its base name instead, because the base is a
   * prefix of it. For example, holo_dark is 0x06b and holo_dark_disabled is 0x06c.
   */
  public static final int default_button_background_dark = 0x7f060063;

  public static final int default_button_background_light = 0x7f060064;

  public static final int default_button_background_pressed_dark = 0x7f060065;

  public static final int default_button_background_pressed_light = 0x7f060066;

  public static final int default_divider_color_dark = 0x7f060067;

  public static final int default_divider_color_light = 0x7f060068;

  public static final int default_keyboard_indicator_color_dark = 0x7f060069;

  public static final int default_keyboard_indicator_color_light = 0x7f06006a;

  public static final int default_text_color_holo_dark = 0x7f06006b;

  public static final int default_text_color_holo_dark_disabled = 0x7f06006c;

  public static final int default_text_color_holo_light = 0x7f06006d;

  public static final int default_text_color_holo_light_disabled = 0x7f06006e;

  public static final int description_divider = 0x7f06006f;

  /**
   * design_ names run from 0x070 to 0x095, thirty-eight entries in all: 0x95 minus 0x70 is 37,
   * plus one. The set-specific names (box_stroke, fab, icon_tint, snackbar) are placed among the
   * two color sets below wherever their leading letters put them, so they split rather than
   * surround those sets.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060070;

  public static final int design_box_stroke_color = 0x7f060071;

  /**
   * design_dark_default_color_ names at 0x072 to 0x07e precede design_default_color_ names at
   * 0x07f to 0x08b because "da" sorts below "de". Both sets carry the same thirteen suffixes in
   * the same order. A suffix's value in the second set is therefore its value in the first plus
   * 13: background goes from 0x072 to 0x07f, and surface from 0x07e to 0x08b.
   */
  public static final int design_dark_default_color_background = 0x7f060072;

  public static final int design_dark_default_color_error = 0x7f060073;

  public static final int design_dark_default_color_on_background = 0x7f060074;

  public static final int design_dark_default_color_on_error = 0x7f060075;

  public static final int design_dark_default_color_on_primary = 0x7f060076;

  public static final int design_dark_default_color_on_secondary = 0x7f060077;

  public static final int design_dark_default_color_on_surface = 0x7f060078;

  public static final int design_dark_default_color_primary = 0x7f060079;

  public static final int design_dark_default_color_primary_dark = 0x7f06007a;

  public static final int design_dark_default_color_primary_variant = 0x7f06007b;

  public static final int design_dark_default_color_secondary = 0x7f06007c;

  public static final int design_dark_default_color_secondary_variant = 0x7f06007d;

  public static final int design_dark_default_color_surface = 0x7f06007e;

  public static final int design_default_color_background = 0x7f06007f;

  public static final int design_default_color_error = 0x7f060080;

  public static final int design_default_color_on_background = 0x7f060081;

  public static final int design_default_color_on_error = 0x7f060082;

  public static final int design_default_color_on_primary = 0x7f060083;

  public static final int design_default_color_on_secondary = 0x7f060084;

  public static final int design_default_color_on_surface = 0x7f060085;

  public static final int design_default_color_primary = 0x7f060086;

  public static final int design_default_color_primary_dark = 0x7f060087;

  public static final int design_default_color_primary_variant = 0x7f060088;

  public static final int design_default_color_secondary = 0x7f060089;

  public static final int design_default_color_secondary_variant = 0x7f06008a;

  public static final int design_default_color_surface = 0x7f06008b;

  public static final int design_error = 0x7f06008c;

  /**
   * Seven design_fab_ entries take 0x08d to 0x093. The three shadow colors are ordered end, mid,
   * start. The four stroke colors put end before top and, within each, inner before outer, so
   * design_fab_stroke_top_outer_color is the last at 0x093.
   */
  public static final int design_fab_shadow_end_color = 0x7f06008d;

  public static final int design_fab_shadow_mid_color = 0x7f06008e;

  public static final int design_fab_shadow_start_color = 0x7f06008f;

  public static final int design_fab_stroke_end_inner_color = 0x7f060090;

  public static final int design_fab_stroke_end_outer_color = 0x7f060091;

  public static final int design_fab_stroke_top_inner_color = 0x7f060092;

  public static final int design_fab_stroke_top_outer_color = 0x7f060093;

  public static final int design_icon_tint = 0x7f060094;

  public static final int design_snackbar_background_color = 0x7f060095;

  public static final int dialog_text_color_holo_dark = 0x7f060096;

  public static final int dialog_text_color_holo_light = 0x7f060097;

  public static final int differentButtonColor = 0x7f060098;

  /**
   * Four dim_foreground_ entries sit at 0x099 to 0x09c, with their disabled pair first, mirroring
   * the bright_foreground_ layout. The two blocks are separated by unrelated names, so a dim value
   * cannot be derived from its bright counterpart and must be read here.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f060099;

  public static final int dim_foreground_disabled_material_light = 0x7f06009a;

  public static final int dim_foreground_material_dark = 0x7f06009b;

  public static final int dim_foreground_material_light = 0x7f06009c;

  /**
   * Seven done_ entries hold 0x09d to 0x0a3. done_text_color_dark_disabled at 0x0a0 and
   * done_text_color_disabled at 0x0a2 are separate values although both names end in disabled. The
   * dark trio sorts before the bare disabled and normal forms because 'da' is below 'di'.
   */
  public static final int done_disabled_dark = 0x7f06009d;

  public static final int done_text_color = 0x7f06009e;

  public static final int done_text_color_dark = 0x7f06009f;

  public static final int done_text_color_dark_disabled = 0x7f0600a0;

  public static final int done_text_color_dark_normal = 0x7f0600a1;

  public static final int done_text_color_disabled = 0x7f0600a2;

  public static final int done_text_color_normal = 0x7f0600a3;

  /**
   * The suffixes 1, 10 and 7 sort as text, so emui_color_gray_10 at 0x0a5 comes before
   * emui_color_gray_7 at 0x0a6. The upsdk_color_gray_ set near the end repeats the same three
   * suffixes in the same order at 0x2c7 to 0x2c9.
   */
  public static final int emui_color_gray_1 = 0x7f0600a4;

  public static final int emui_color_gray_10 = 0x7f0600a5;

  public static final int emui_color_gray_7 = 0x7f0600a6;

  /**
   * From here to highlighted_text_material_light, each stem appears as a _dark then _light pair on
   * consecutive values. For example, error_color_material_ takes 0x0a7 and 0x0a8, and
   * foreground_material_ takes 0x0a9 and 0x0aa.
   */
  public static final int error_color_material_dark = 0x7f0600a7;

  public static final int error_color_material_light = 0x7f0600a8;

  public static final int foreground_material_dark = 0x7f0600a9;

  public static final int foreground_material_light = 0x7f0600aa;

  public static final int highlighted_text_material_dark = 0x7f0600ab;

  public static final int highlighted_text_material_light = 0x7f0600ac;

  public static final int homePageFeatureItemBgColor = 0x7f0600ad;

  public static final int homeSliderUnselectedColor = 0x7f0600ae;

  public static final int ic_launcher_background = 0x7f0600af;

  public static final int immersive_bars = 0x7f0600b0;

  /**
   * light_gray at 0x0b1 and light_gray_color at 0x0b2 are two separate entries, not one entry
   * under two names. The longer name comes second only because the shorter one is its prefix.
   */
  public static final int light_gray = 0x7f0600b1;

  public static final int light_gray_color = 0x7f0600b2;

  public static final int likeMe = 0x7f0600b3;

  public static final int loginIcon = 0x7f0600b4;

  public static final int loginText = 0x7f0600b5;

  /**
   * The m3_ entries fill 315 values, 0x0b6 to 0x1f0, since 0x1f0 minus 0x0b6 is 0x13a, or 314,
   * plus one. The whole group precedes mainButtonText and every material_ name because the digit
   * '3' (0x33) sorts below every letter.
   */
  public static final int m3_appbar_overlay_color = 0x7f0600b6;

  public static final int m3_assist_chip_icon_tint_color = 0x7f0600b7;

  public static final int m3_assist_chip_stroke_color = 0x7f0600b8;

  public static final int m3_button_background_color_selector = 0x7f0600b9;

  public static final int m3_button_foreground_color_selector = 0x7f0600ba;

  public static final int m3_button_outline_color_selector = 0x7f0600bb;

  public static final int m3_button_ripple_color = 0x7f0600bc;

  public static final int m3_button_ripple_color_selector = 0x7f0600bd;

  public static final int m3_calendar_item_disabled_text = 0x7f0600be;

  public static final int m3_calendar_item_stroke_color = 0x7f0600bf;

  public static final int m3_card_foreground_color = 0x7f0600c0;

  public static final int m3_card_ripple_color = 0x7f0600c1;

  public static final int m3_card_stroke_color = 0x7f0600c2;

  public static final int m3_chip_assist_text_color = 0x7f0600c3;

  public static final int m3_chip_background_color = 0x7f0600c4;

  public static final int m3_chip_ripple_color = 0x7f0600c5;

  public static final int m3_chip_stroke_color = 0x7f0600c6;

  public static final int m3_chip_text_color = 0x7f0600c7;

  /**
   * The five m3_dark_ text names (0x0c8 to 0x0cc) match five unprefixed names, but a fixed gap
   * works for only some pairs. m3_default_color_primary_text sits 5 above its dark twin at 0x0cd.
   * m3_highlighted_text at 0x0da is 16 above m3_dark_highlighted_text at 0x0ca, because "hi" sorts
   * past other m3_ stems.
   */
  public static final int m3_dark_default_color_primary_text = 0x7f0600c8;

  public static final int m3_dark_default_color_secondary_text = 0x7f0600c9;

  public static final int m3_dark_highlighted_text = 0x7f0600ca;

  public static final int m3_dark_hint_foreground = 0x7f0600cb;

  public static final int m3_dark_primary_text_disable_only = 0x7f0600cc;

  public static final int m3_default_color_primary_text = 0x7f0600cd;

  public static final int m3_default_color_secondary_text = 0x7f0600ce;

  /**
   * Unlike the pairs above, the m3_dynamic_ text names stay together. The five dynamic_dark_ forms
   * at 0x0cf to 0x0d3 are followed directly by their five counterparts at 0x0d4 to 0x0d8, so each
   * pair differs by exactly 5. For example, m3_dynamic_dark_hint_foreground is 0x0d2 and
   * m3_dynamic_hint_foreground is 0x0d7.
   */
  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0600cf;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0600d0;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f0600d1;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f0600d2;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0600d3;

  public static final int m3_dynamic_default_color_primary_text = 0x7f0600d4;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f0600d5;

  public static final int m3_dynamic_highlighted_text = 0x7f0600d6;

  public static final int m3_dynamic_hint_foreground = 0x7f0600d7;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f0600d8;

  public static final int m3_elevated_chip_background_color = 0x7f0600d9;

  public static final int m3_highlighted_text = 0x7f0600da;

  public static final int m3_hint_foreground = 0x7f0600db;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0600dc;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0600dd;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f0600de;

  public static final int m3_navigation_item_background_color = 0x7f0600df;

  public static final int m3_navigation_item_icon_tint = 0x7f0600e0;

  public static final int m3_navigation_item_text_color = 0x7f0600e1;

  public static final int m3_popupmenu_overlay_color = 0x7f0600e2;

  public static final int m3_primary_text_disable_only = 0x7f0600e3;

  public static final int m3_radiobutton_ripple_tint = 0x7f0600e4;

  /**
   * The m3_ref_palette_dynamic_ block holds five sets of thirteen: neutral, neutral_variant,
   * primary, secondary and tertiary, 65 values from 0x0e5 to 0x125. Within a set the suffixes run
   * 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99 in text order. Tone 100 is therefore third,
   * and primary100 sits at 0x101, between primary10 and primary20.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f0600e5;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0600e6;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f0600e7;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f0600e8;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f0600e9;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f0600ea;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f0600eb;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f0600ec;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f0600ed;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f0600ee;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f0600ef;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0600f0;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0600f1;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0600f2;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0600f3;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0600f4;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0600f5;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0600f6;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0600f7;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0600f8;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0600f9;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0600fa;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0600fb;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0600fc;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0600fd;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0600fe;

  public static final int m3_ref_palette_dynamic_primary0 = 0x7f0600ff;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f060100;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060101;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060102;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060103;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060104;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060105;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060106;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060107;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060108;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060109;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f06010a;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f06010b;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f06010c;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06010d;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06010e;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06010f;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060110;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060111;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060112;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060113;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060114;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060115;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060116;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060117;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060118;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060119;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f06011a;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f06011b;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f06011c;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06011d;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06011e;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06011f;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060120;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060121;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060122;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060123;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060124;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060125;

  /**
   * The plain m3_ref_palette_ block uses the same thirteen-tone layout but adds an error set at
   * its start, giving six sets and 78 values, 0x126 to 0x173. A tone's value is its set's first
   * value plus its position: tertiary99 is position 12, so 0x167 plus 12 gives 0x173. A shared
   * name's plain value is its dynamic value plus 78 (0x4e), as with neutral0 going from 0x0e5 to
   * 0x133.
   */
  public static final int m3_ref_palette_error0 = 0x7f060126;

  public static final int m3_ref_palette_error10 = 0x7f060127;

  public static final int m3_ref_palette_error100 = 0x7f060128;

  public static final int m3_ref_palette_error20 = 0x7f060129;

  public static final int m3_ref_palette_error30 = 0x7f06012a;

  public static final int m3_ref_palette_error40 = 0x7f06012b;

  public static final int m3_ref_palette_error50 = 0x7f06012c;

  public static final int m3_ref_palette_error60 = 0x7f06012d;

  public static final int m3_ref_palette_error70 = 0x7f06012e;

  public static final int m3_ref_palette_error80 = 0x7f06012f;

  public static final int m3_ref_palette_error90 = 0x7f060130;

  public static final int m3_ref_palette_error95 = 0x7f060131;

  public static final int m3_ref_palette_error99 = 0x7f060132;

  public static final int m3_ref_palette_neutral0 = 0x7f060133;

  public static final int m3_ref_palette_neutral10 = 0x7f060134;

  public static final int m3_ref_palette_neutral100 = 0x7f060135;

  public static final int m3_ref_palette_neutral20 = 0x7f060136;

  public static final int m3_ref_palette_neutral30 = 0x7f060137;

  public static final int m3_ref_palette_neutral40 = 0x7f060138;

  public static final int m3_ref_palette_neutral50 = 0x7f060139;

  public static final int m3_ref_palette_neutral60 = 0x7f06013a;

  public static final int m3_ref_palette_neutral70 = 0x7f06013b;

  public static final int m3_ref_palette_neutral80 = 0x7f06013c;

  public static final int m3_ref_palette_neutral90 = 0x7f06013d;

  public static final int m3_ref_palette_neutral95 = 0x7f06013e;

  public static final int m3_ref_palette_neutral99 = 0x7f06013f;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f060140;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f060141;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f060142;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f060143;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f060144;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f060145;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f060146;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f060147;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f060148;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f060149;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f06014a;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f06014b;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f06014c;

  public static final int m3_ref_palette_primary0 = 0x7f06014d;

  public static final int m3_ref_palette_primary10 = 0x7f06014e;

  public static final int m3_ref_palette_primary100 = 0x7f06014f;

  public static final int m3_ref_palette_primary20 = 0x7f060150;

  public static final int m3_ref_palette_primary30 = 0x7f060151;

  public static final int m3_ref_palette_primary40 = 0x7f060152;

  public static final int m3_ref_palette_primary50 = 0x7f060153;

  public static final int m3_ref_palette_primary60 = 0x7f060154;

  public static final int m3_ref_palette_primary70 = 0x7f060155;

  public static final int m3_ref_palette_primary80 = 0x7f060156;

  public static final int m3_ref_palette_primary90 = 0x7f060157;

  public static final int m3_ref_palette_primary95 = 0x7f060158;

  public static final int m3_ref_palette_primary99 = 0x7f060159;

  public static final int m3_ref_palette_secondary0 = 0x7f06015a;

  public static final int m3_ref_palette_secondary10 = 0x7f06015b;

  public static final int m3_ref_palette_secondary100 = 0x7f06015c;

  public static final int m3_ref_palette_secondary20 = 0x7f06015d;

  public static final int m3_ref_palette_secondary30 = 0x7f06015e;

  public static final int m3_ref_palette_secondary40 = 0x7f06015f;

  public static final int m3_ref_palette_secondary50 = 0x7f060160;

  public static final int m3_ref_palette_secondary60 = 0x7f060161;

  public static final int m3_ref_palette_secondary70 = 0x7f060162;

  public static final int m3_ref_palette_secondary80 = 0x7f060163;

  public static final int m3_ref_palette_secondary90 = 0x7f060164;

  public static final int m3_ref_palette_secondary95 = 0x7f060165;

  public static final int m3_ref_palette_secondary99 = 0x7f060166;

  public static final int m3_ref_palette_tertiary0 = 0x7f060167;

  public static final int m3_ref_palette_tertiary10 = 0x7f060168;

  public static final int m3_ref_palette_tertiary100 = 0x7f060169;

  public static final int m3_ref_palette_tertiary20 = 0x7f06016a;

  public static final int m3_ref_palette_tertiary30 = 0x7f06016b;

  public static final int m3_ref_palette_tertiary40 = 0x7f06016c;

  public static final int m3_ref_palette_tertiary50 = 0x7f06016d;

  public static final int m3_ref_palette_tertiary60 = 0x7f06016e;

  public static final int m3_ref_palette_tertiary70 = 0x7f06016f;

  public static final int m3_ref_palette_tertiary80 = 0x7f060170;

  public static final int m3_ref_palette_tertiary90 = 0x7f060171;

  public static final int m3_ref_palette_tertiary95 = 0x7f060172;

  public static final int m3_ref_palette_tertiary99 = 0x7f060173;

  public static final int m3_selection_control_button_tint = 0x7f060174;

  public static final int m3_selection_control_ripple_color_selector = 0x7f060175;

  /**
   * The four m3_slider_ entries at 0x176 to 0x179 run active_track, halo, inactive_track, thumb.
   * The material_slider_ set later has the same four plus two tick-mark names, so positions differ
   * between the two sets.
   */
  public static final int m3_slider_active_track_color = 0x7f060176;

  public static final int m3_slider_halo_color = 0x7f060177;

  public static final int m3_slider_inactive_track_color = 0x7f060178;

  public static final int m3_slider_thumb_color = 0x7f060179;

  public static final int m3_switch_thumb_tint = 0x7f06017a;

  public static final int m3_switch_track_tint = 0x7f06017b;

  /**
   * m3_sys_color_ has four sets in the order dark, dynamic_dark, dynamic_light, light, because
   * "da" < "dy" and "dynamic_d" < "dynamic_l". The plain sets hold 26 names each and the dynamic
   * sets 22, lacking the four error names. As a result, light equals dark plus 70: background goes
   * from 0x17c to 0x1c2. dynamic_light equals dynamic_dark plus 22: background goes from 0x196 to
   * 0x1ac.
   */
  public static final int m3_sys_color_dark_background = 0x7f06017c;

  public static final int m3_sys_color_dark_error = 0x7f06017d;

  public static final int m3_sys_color_dark_error_container = 0x7f06017e;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06017f;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f060180;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f060181;

  public static final int m3_sys_color_dark_on_background = 0x7f060182;

  public static final int m3_sys_color_dark_on_error = 0x7f060183;

  public static final int m3_sys_color_dark_on_error_container = 0x7f060184;

  public static final int m3_sys_color_dark_on_primary = 0x7f060185;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f060186;

  public static final int m3_sys_color_dark_on_secondary = 0x7f060187;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060188;

  public static final int m3_sys_color_dark_on_surface = 0x7f060189;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f06018a;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f06018b;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f06018c;

  public static final int m3_sys_color_dark_outline = 0x7f06018d;

  public static final int m3_sys_color_dark_primary = 0x7f06018e;

  public static final int m3_sys_color_dark_primary_container = 0x7f06018f;

  public static final int m3_sys_color_dark_secondary = 0x7f060190;

  public static final int m3_sys_color_dark_secondary_container = 0x7f060191;

  public static final int m3_sys_color_dark_surface = 0x7f060192;

  public static final int m3_sys_color_dark_surface_variant = 0x7f060193;

  public static final int m3_sys_color_dark_tertiary = 0x7f060194;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f060195;

  public static final int m3_sys_color_dynamic_dark_background = 0x7f060196;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060197;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060198;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060199;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06019a;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06019b;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06019c;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06019d;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06019e;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06019f;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601a0;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601a1;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0601a2;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0601a3;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0601a4;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0601a5;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0601a6;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0601a7;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f0601a8;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0601a9;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0601aa;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0601ab;

  public static final int m3_sys_color_dynamic_light_background = 0x7f0601ac;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0601ad;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0601ae;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0601af;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f0601b0;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0601b1;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0601b2;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0601b3;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0601b4;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0601b5;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0601b6;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0601b7;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0601b8;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f0601b9;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f0601ba;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0601bb;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f0601bc;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0601bd;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f0601be;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0601bf;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0601c0;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0601c1;

  public static final int m3_sys_color_light_background = 0x7f0601c2;

  public static final int m3_sys_color_light_error = 0x7f0601c3;

  public static final int m3_sys_color_light_error_container = 0x7f0601c4;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f0601c5;

  public static final int m3_sys_color_light_inverse_primary = 0x7f0601c6;

  public static final int m3_sys_color_light_inverse_surface = 0x7f0601c7;

  public static final int m3_sys_color_light_on_background = 0x7f0601c8;

  public static final int m3_sys_color_light_on_error = 0x7f0601c9;

  public static final int m3_sys_color_light_on_error_container = 0x7f0601ca;

  public static final int m3_sys_color_light_on_primary = 0x7f0601cb;

  public static final int m3_sys_color_light_on_primary_container = 0x7f0601cc;

  public static final int m3_sys_color_light_on_secondary = 0x7f0601cd;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f0601ce;

  public static final int m3_sys_color_light_on_surface = 0x7f0601cf;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f0601d0;

  public static final int m3_sys_color_light_on_tertiary = 0x7f0601d1;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f0601d2;

  public static final int m3_sys_color_light_outline = 0x7f0601d3;

  public static final int m3_sys_color_light_primary = 0x7f0601d4;

  public static final int m3_sys_color_light_primary_container = 0x7f0601d5;

  public static final int m3_sys_color_light_secondary = 0x7f0601d6;

  public static final int m3_sys_color_light_secondary_container = 0x7f0601d7;

  public static final int m3_sys_color_light_surface = 0x7f0601d8;

  public static final int m3_sys_color_light_surface_variant = 0x7f0601d9;

  public static final int m3_sys_color_light_tertiary = 0x7f0601da;

  public static final int m3_sys_color_light_tertiary_container = 0x7f0601db;

  public static final int m3_tabs_icon_color = 0x7f0601dc;

  public static final int m3_tabs_ripple_color = 0x7f0601dd;

  public static final int m3_text_button_background_color_selector = 0x7f0601de;

  public static final int m3_text_button_foreground_color_selector = 0x7f0601df;

  public static final int m3_text_button_ripple_color_selector = 0x7f0601e0;

  public static final int m3_textfield_filled_background_color = 0x7f0601e1;

  public static final int m3_textfield_indicator_text_color = 0x7f0601e2;

  public static final int m3_textfield_input_text_color = 0x7f0601e3;

  public static final int m3_textfield_label_color = 0x7f0601e4;

  public static final int m3_textfield_stroke_color = 0x7f0601e5;

  /**
   * Ten m3_timepicker_ entries take 0x1e6 to 0x1ef. The secondary_text_button pair comes last
   * because 's' sorts after the button, clock and display stems.
   * m3_tonal_button_ripple_color_selector then closes the m3_ group at 0x1f0.
   */
  public static final int m3_timepicker_button_background_color = 0x7f0601e6;

  public static final int m3_timepicker_button_ripple_color = 0x7f0601e7;

  public static final int m3_timepicker_button_text_color = 0x7f0601e8;

  public static final int m3_timepicker_clock_text_color = 0x7f0601e9;

  public static final int m3_timepicker_display_background_color = 0x7f0601ea;

  public static final int m3_timepicker_display_ripple_color = 0x7f0601eb;

  public static final int m3_timepicker_display_stroke_color = 0x7f0601ec;

  public static final int m3_timepicker_display_text_color = 0x7f0601ed;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0601ee;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0601ef;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f0601f0;

  public static final int mainButtonText = 0x7f0601f1;

  public static final int markerSelected = 0x7f0601f2;

  /**
   * material_ names span 100 values, 0x1f3 to 0x256: 0x256 minus 0x1f3 is 0x63, or 99, plus one.
   * The group sits between markerSelected and the mtrl_ names because "mat" sorts after "mar" and
   * "ma" sorts before "mt".
   */
  public static final int material_blue_grey_800 = 0x7f0601f3;

  public static final int material_blue_grey_900 = 0x7f0601f4;

  public static final int material_blue_grey_950 = 0x7f0601f5;

  public static final int material_cursor_color = 0x7f0601f6;

  public static final int material_deep_teal_200 = 0x7f0601f7;

  public static final int material_deep_teal_500 = 0x7f0601f8;

  public static final int material_divider_color = 0x7f0601f9;

  /**
   * material_dynamic_ repeats the five-set, thirteen-tone layout of m3_ref_palette_dynamic_, from
   * 0x1fa to 0x23a. Each name here therefore equals the matching m3_ref_palette_dynamic_ value
   * plus 0x115 (277). For example, neutral0 goes from 0x0e5 to 0x1fa, and tertiary99 from 0x125 to
   * 0x23a.
   */
  public static final int material_dynamic_neutral0 = 0x7f0601fa;

  public static final int material_dynamic_neutral10 = 0x7f0601fb;

  public static final int material_dynamic_neutral100 = 0x7f0601fc;

  public static final int material_dynamic_neutral20 = 0x7f0601fd;

  public static final int material_dynamic_neutral30 = 0x7f0601fe;

  public static final int material_dynamic_neutral40 = 0x7f0601ff;

  public static final int material_dynamic_neutral50 = 0x7f060200;

  public static final int material_dynamic_neutral60 = 0x7f060201;

  public static final int material_dynamic_neutral70 = 0x7f060202;

  public static final int material_dynamic_neutral80 = 0x7f060203;

  public static final int material_dynamic_neutral90 = 0x7f060204;

  public static final int material_dynamic_neutral95 = 0x7f060205;

  public static final int material_dynamic_neutral99 = 0x7f060206;

  public static final int material_dynamic_neutral_variant0 = 0x7f060207;

  public static final int material_dynamic_neutral_variant10 = 0x7f060208;

  public static final int material_dynamic_neutral_variant100 = 0x7f060209;

  public static final int material_dynamic_neutral_variant20 = 0x7f06020a;

  public static final int material_dynamic_neutral_variant30 = 0x7f06020b;

  public static final int material_dynamic_neutral_variant40 = 0x7f06020c;

  public static final int material_dynamic_neutral_variant50 = 0x7f06020d;

  public static final int material_dynamic_neutral_variant60 = 0x7f06020e;

  public static final int material_dynamic_neutral_variant70 = 0x7f06020f;

  public static final int material_dynamic_neutral_variant80 = 0x7f060210;

  public static final int material_dynamic_neutral_variant90 = 0x7f060211;

  public static final int material_dynamic_neutral_variant95 = 0x7f060212;

  public static final int material_dynamic_neutral_variant99 = 0x7f060213;

  public static final int material_dynamic_primary0 = 0x7f060214;

  public static final int material_dynamic_primary10 = 0x7f060215;

  public static final int material_dynamic_primary100 = 0x7f060216;

  public static final int material_dynamic_primary20 = 0x7f060217;

  public static final int material_dynamic_primary30 = 0x7f060218;

  public static final int material_dynamic_primary40 = 0x7f060219;

  public static final int material_dynamic_primary50 = 0x7f06021a;

  public static final int material_dynamic_primary60 = 0x7f06021b;

  public static final int material_dynamic_primary70 = 0x7f06021c;

  public static final int material_dynamic_primary80 = 0x7f06021d;

  public static final int material_dynamic_primary90 = 0x7f06021e;

  public static final int material_dynamic_primary95 = 0x7f06021f;

  public static final int material_dynamic_primary99 = 0x7f060220;

  public static final int material_dynamic_secondary0 = 0x7f060221;

  public static final int material_dynamic_secondary10 = 0x7f060222;

  public static final int material_dynamic_secondary100 = 0x7f060223;

  public static final int material_dynamic_secondary20 = 0x7f060224;

  public static final int material_dynamic_secondary30 = 0x7f060225;

  public static final int material_dynamic_secondary40 = 0x7f060226;

  public static final int material_dynamic_secondary50 = 0x7f060227;

  public static final int material_dynamic_secondary60 = 0x7f060228;

  public static final int material_dynamic_secondary70 = 0x7f060229;

  public static final int material_dynamic_secondary80 = 0x7f06022a;

  public static final int material_dynamic_secondary90 = 0x7f06022b;

  public static final int material_dynamic_secondary95 = 0x7f06022c;

  public static final int material_dynamic_secondary99 = 0x7f06022d;

  public static final int material_dynamic_tertiary0 = 0x7f06022e;

  public static final int material_dynamic_tertiary10 = 0x7f06022f;

  public static final int material_dynamic_tertiary100 = 0x7f060230;

  public static final int material_dynamic_tertiary20 = 0x7f060231;

  public static final int material_dynamic_tertiary30 = 0x7f060232;

  public static final int material_dynamic_tertiary40 = 0x7f060233;

  public static final int material_dynamic_tertiary50 = 0x7f060234;

  public static final int material_dynamic_tertiary60 = 0x7f060235;

  public static final int material_dynamic_tertiary70 = 0x7f060236;

  public static final int material_dynamic_tertiary80 = 0x7f060237;

  public static final int material_dynamic_tertiary90 = 0x7f060238;

  public static final int material_dynamic_tertiary95 = 0x7f060239;

  public static final int material_dynamic_tertiary99 = 0x7f06023a;

  /**
   * The material_grey_ suffixes sort as text, giving 100, 300, 50, 600, 800, 850, 900. grey_50
   * therefore sits at 0x23d, between grey_300 at 0x23c and grey_600 at 0x23e, not at the start of
   * the run.
   */
  public static final int material_grey_100 = 0x7f06023b;

  public static final int material_grey_300 = 0x7f06023c;

  public static final int material_grey_50 = 0x7f06023d;

  public static final int material_grey_600 = 0x7f06023e;

  public static final int material_grey_800 = 0x7f06023f;

  public static final int material_grey_850 = 0x7f060240;

  public static final int material_grey_900 = 0x7f060241;

  /**
   * Ten material_on_ entries take 0x242 to 0x24b. Each of background, primary and surface carries
   * disabled, emphasis_high_type and emphasis_medium in that order. material_on_surface_stroke
   * follows last because "st" sorts after "em".
   */
  public static final int material_on_background_disabled = 0x7f060242;

  public static final int material_on_background_emphasis_high_type = 0x7f060243;

  public static final int material_on_background_emphasis_medium = 0x7f060244;

  public static final int material_on_primary_disabled = 0x7f060245;

  public static final int material_on_primary_emphasis_high_type = 0x7f060246;

  public static final int material_on_primary_emphasis_medium = 0x7f060247;

  public static final int material_on_surface_disabled = 0x7f060248;

  public static final int material_on_surface_emphasis_high_type = 0x7f060249;

  public static final int material_on_surface_emphasis_medium = 0x7f06024a;

  public static final int material_on_surface_stroke = 0x7f06024b;

  public static final int material_slider_active_tick_marks_color = 0x7f06024c;

  public static final int material_slider_active_track_color = 0x7f06024d;

  public static final int material_slider_halo_color = 0x7f06024e;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06024f;

  public static final int material_slider_inactive_track_color = 0x7f060250;

  public static final int material_slider_thumb_color = 0x7f060251;

  public static final int material_timepicker_button_background = 0x7f060252;

  public static final int material_timepicker_button_stroke = 0x7f060253;

  public static final int material_timepicker_clock_text_color = 0x7f060254;

  public static final int material_timepicker_clockface = 0x7f060255;

  public static final int material_timepicker_modebutton_tint = 0x7f060256;

  /**
   * mtrl_ names hold 51 values, 0x257 to 0x289. The eight mtrl_btn_ entries come first (0x257 to
   * 0x25e) and the five mtrl_textinput_ entries close the group (0x285 to 0x289), with chip, fab,
   * navigation and tabs names between them in text order.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f060257;

  public static final int mtrl_btn_ripple_color = 0x7f060258;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060259;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06025a;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06025b;

  public static final int mtrl_btn_text_color_disabled = 0x7f06025c;

  public static final int mtrl_btn_text_color_selector = 0x7f06025d;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06025e;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06025f;

  public static final int mtrl_calendar_selected_range = 0x7f060260;

  public static final int mtrl_card_view_foreground = 0x7f060261;

  public static final int mtrl_card_view_ripple = 0x7f060262;

  public static final int mtrl_chip_background_color = 0x7f060263;

  public static final int mtrl_chip_close_icon_tint = 0x7f060264;

  public static final int mtrl_chip_surface_color = 0x7f060265;

  public static final int mtrl_chip_text_color = 0x7f060266;

  public static final int mtrl_choice_chip_background_color = 0x7f060267;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060268;

  public static final int mtrl_choice_chip_text_color = 0x7f060269;

  public static final int mtrl_error = 0x7f06026a;

  public static final int mtrl_fab_bg_color_selector = 0x7f06026b;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f06026c;

  public static final int mtrl_fab_ripple_color = 0x7f06026d;

  public static final int mtrl_filled_background_color = 0x7f06026e;

  public static final int mtrl_filled_icon_tint = 0x7f06026f;

  public static final int mtrl_filled_stroke_color = 0x7f060270;

  public static final int mtrl_indicator_text_color = 0x7f060271;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060272;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060273;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060274;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060275;

  public static final int mtrl_navigation_item_background_color = 0x7f060276;

  public static final int mtrl_navigation_item_icon_tint = 0x7f060277;

  public static final int mtrl_navigation_item_text_color = 0x7f060278;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060279;

  public static final int mtrl_on_surface_ripple_color = 0x7f06027a;

  public static final int mtrl_outlined_icon_tint = 0x7f06027b;

  public static final int mtrl_outlined_stroke_color = 0x7f06027c;

  public static final int mtrl_popupmenu_overlay_color = 0x7f06027d;

  public static final int mtrl_scrim_color = 0x7f06027e;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f06027f;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060280;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060281;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060282;

  public static final int mtrl_tabs_ripple_color = 0x7f060283;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060284;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060285;

  public static final int mtrl_textinput_disabled_color = 0x7f060286;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060287;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060288;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060289;

  /**
   * nav_bar at 0x28a precedes navigationBarColor at 0x28b because '_' (0x5f) sorts below 'i'.
   * navigationBarTitleColor follows at 0x28c because 'T' sorts after 'C'.
   */
  public static final int nav_bar = 0x7f06028a;

  public static final int navigationBarColor = 0x7f06028b;

  public static final int navigationBarTitleColor = 0x7f06028c;

  public static final int neutral_pressed = 0x7f06028d;

  public static final int newPrimaryDark = 0x7f06028e;

  public static final int newPrimaryLight = 0x7f06028f;

  public static final int notification_action_color_filter = 0x7f060290;

  public static final int notification_icon_bg_color = 0x7f060291;

  public static final int notification_material_background_media_default_color = 0x7f060292;

  public static final int numbers_text_color = 0x7f060293;

  public static final int opensource_divider = 0x7f060294;

  /**
   * primary, primaryDark, primaryLight and primaryText take 0x295 to 0x298. Uppercase
   * continuations sort below '_', so they come ahead of the eight primary_*_material_* entries at
   * 0x299 to 0x2a0. secondary follows the same pattern, with four names at 0x2aa to 0x2ad and its
   * four secondary_text_ entries at 0x2ae to 0x2b1.
   */
  public static final int primary = 0x7f060295;

  public static final int primaryDark = 0x7f060296;

  public static final int primaryLight = 0x7f060297;

  public static final int primaryText = 0x7f060298;

  public static final int primary_dark_material_dark = 0x7f060299;

  public static final int primary_dark_material_light = 0x7f06029a;

  public static final int primary_material_dark = 0x7f06029b;

  public static final int primary_material_light = 0x7f06029c;

  public static final int primary_text_default_material_dark = 0x7f06029d;

  public static final int primary_text_default_material_light = 0x7f06029e;

  public static final int primary_text_disabled_material_dark = 0x7f06029f;

  public static final int primary_text_disabled_material_light = 0x7f0602a0;

  public static final int promotionChildContainer = 0x7f0602a1;

  public static final int radial_gray_light = 0x7f0602a2;

  public static final int radiobutton_themeable_attribute_color = 0x7f0602a3;

  public static final int recurrence_bubble_text_color = 0x7f0602a4;

  public static final int recurrence_bubble_text_normal = 0x7f0602a5;

  public static final int recurrence_picker_background = 0x7f0602a6;

  public static final int recurrence_spinner_text_color = 0x7f0602a7;

  public static final int ripple_material_dark = 0x7f0602a8;

  public static final int ripple_material_light = 0x7f0602a9;

  public static final int secondary = 0x7f0602aa;

  public static final int secondaryDark = 0x7f0602ab;

  public static final int secondaryLight = 0x7f0602ac;

  public static final int secondaryText = 0x7f0602ad;

  public static final int secondary_text_default_material_dark = 0x7f0602ae;

  public static final int secondary_text_default_material_light = 0x7f0602af;

  public static final int secondary_text_disabled_material_dark = 0x7f0602b0;

  public static final int secondary_text_disabled_material_light = 0x7f0602b1;

  public static final int selectedBottomMenuItem = 0x7f0602b2;

  /**
   * Six switch_thumb_ entries hold 0x2b3 to 0x2b8 in the order disabled, material, normal, each as
   * a dark then light pair. The plain switch_thumb_material_dark therefore sits in the middle at
   * 0x2b5.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f0602b3;

  public static final int switch_thumb_disabled_material_light = 0x7f0602b4;

  public static final int switch_thumb_material_dark = 0x7f0602b5;

  public static final int switch_thumb_material_light = 0x7f0602b6;

  public static final int switch_thumb_normal_material_dark = 0x7f0602b7;

  public static final int switch_thumb_normal_material_light = 0x7f0602b8;

  public static final int test_color = 0x7f0602b9;

  public static final int test_mtrl_calendar_day = 0x7f0602ba;

  public static final int test_mtrl_calendar_day_selected = 0x7f0602bb;

  /**
   * textHintColor, textPrimaryColor and textSecondaryColor take 0x2bc to 0x2be and follow every
   * test_ entry because "tex" sorts after "tes". They come before titleEndColor at 0x2bf because
   * 'e' is below 'i'.
   */
  public static final int textHintColor = 0x7f0602bc;

  public static final int textPrimaryColor = 0x7f0602bd;

  public static final int textSecondaryColor = 0x7f0602be;

  public static final int titleEndColor = 0x7f0602bf;

  public static final int tooltip_background_dark = 0x7f0602c0;

  public static final int tooltip_background_light = 0x7f0602c1;

  /**
   * The four translucent_scrim_ entries run bottom, bottom_center, top, top_center at 0x2c2 to
   * 0x2c5. Each base name comes before its _center form because the base is a prefix of it.
   */
  public static final int translucent_scrim_bottom = 0x7f0602c2;

  public static final int translucent_scrim_bottom_center = 0x7f0602c3;

  public static final int translucent_scrim_top = 0x7f0602c4;

  public static final int translucent_scrim_top_center = 0x7f0602c5;

  /**
   * unSelectedBottomMenuItem at 0x2c6 and selectedBottomMenuItem at 0x2b2 are separate entries
   * twenty positions apart. A name differing only by this prefix therefore holds an unrelated
   * value.
   */
  public static final int unSelectedBottomMenuItem = 0x7f0602c6;

  public static final int upsdk_color_gray_1 = 0x7f0602c7;

  public static final int upsdk_color_gray_10 = 0x7f0602c8;

  public static final int upsdk_color_gray_7 = 0x7f0602c9;

  public static final int white = 0x7f0602ca;

  /**
   * Nine wocr_ entries close the table at 0x2cb to 0x2d3, with wocr_primary before
   * wocr_primary_dark by the prefix rule. wocr_tablet_screen_bg holds 0x7f0602d3, the top of the
   * run. If the run stays unbroken, a new name sorting after it would take 0x7f0602d4 and leave
   * every other value unchanged.
   */
  public static final int wocr_accent = 0x7f0602cb;

  public static final int wocr_card_shadow_color = 0x7f0602cc;

  public static final int wocr_default_window_background = 0x7f0602cd;

  public static final int wocr_manual_input_color = 0x7f0602ce;

  public static final int wocr_manual_input_color_pressed = 0x7f0602cf;

  public static final int wocr_paycards_link_color = 0x7f0602d0;

  public static final int wocr_primary = 0x7f0602d1;

  public static final int wocr_primary_dark = 0x7f0602d2;

  public static final int wocr_tablet_screen_bg = 0x7f0602d3;
}
