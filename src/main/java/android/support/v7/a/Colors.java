/*
 * Holds named int constants for colours, one public static final field per name, with no methods
 * and no other state. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it, and a changed number here reaches only callers that are recompiled. Most
 * names come in _dark and _light pairs, and in every such pair the _light value is exactly one
 * above the _dark value, for example 2131230819 and 2131230820 on the first pair.
 */
package android.support.v7.a;

/**
 * Declared final, so it cannot be subclassed; callers read its fields statically and need no
 * instance.
 */
public final class Colors {
	public static final int abc_background_cache_hint_selector_material_dark = 2131230819;
	public static final int abc_background_cache_hint_selector_material_light = 2131230820;
	/**
	 * This value, 2131230747, is lower than the entries on either side, because fields are listed
	 * alphabetically rather than by value. Code must not assume the numbers rise down the list.
	 */
	public static final int abc_input_method_navigation_guard = 2131230747;
	public static final int abc_primary_text_disable_only_material_dark = 2131230821;
	public static final int abc_primary_text_disable_only_material_light = 2131230822;
	public static final int abc_primary_text_material_dark = 2131230823;
	public static final int abc_primary_text_material_light = 2131230824;
	/**
	 * Two numeric runs interleave here: 2131230825 belongs to the run that also holds the first
	 * abc_ pairs, while the three state-suffixed names after it take 2131230748 to 2131230750.
	 */
	public static final int abc_search_url_text = 2131230825;
	public static final int abc_search_url_text_normal = 2131230748;
	public static final int abc_search_url_text_pressed = 2131230749;
	public static final int abc_search_url_text_selected = 2131230750;
	public static final int abc_secondary_text_material_dark = 2131230826;
	public static final int abc_secondary_text_material_light = 2131230827;
	public static final int accent_material_dark = 2131230751;
	public static final int accent_material_light = 2131230752;
	public static final int background_floating_material_dark = 2131230753;
	public static final int background_floating_material_light = 2131230754;
	public static final int background_material_dark = 2131230755;
	public static final int background_material_light = 2131230756;
	public static final int bright_foreground_disabled_material_dark = 2131230757;
	public static final int bright_foreground_disabled_material_light = 2131230758;
	public static final int bright_foreground_inverse_material_dark = 2131230759;
	public static final int bright_foreground_inverse_material_light = 2131230760;
	public static final int bright_foreground_material_dark = 2131230761;
	public static final int bright_foreground_material_light = 2131230762;
	public static final int button_material_dark = 2131230763;
	public static final int button_material_light = 2131230764;
	/**
	 * Values jump from 2131230764 on the line above to 2131230775 here, so the numbers are not
	 * dense. A colour must be looked up by its own field, never by counting from a neighbour.
	 */
	public static final int dim_foreground_disabled_material_dark = 2131230775;
	public static final int dim_foreground_disabled_material_light = 2131230776;
	public static final int dim_foreground_material_dark = 2131230777;
	public static final int dim_foreground_material_light = 2131230778;
	public static final int highlighted_text_material_dark = 2131230779;
	public static final int highlighted_text_material_light = 2131230780;
	public static final int hint_foreground_material_dark = 2131230781;
	public static final int hint_foreground_material_light = 2131230782;
	public static final int link_text_material_dark = 2131230783;
	public static final int link_text_material_light = 2131230784;
	/**
	 * These five palette names have no dark or light partner and take the consecutive values
	 * 2131230785 to 2131230789.
	 */
	public static final int material_blue_grey_800 = 2131230785;
	public static final int material_blue_grey_900 = 2131230786;
	public static final int material_blue_grey_950 = 2131230787;
	public static final int material_deep_teal_200 = 2131230788;
	public static final int material_deep_teal_500 = 2131230789;
	public static final int primary_dark_material_dark = 2131230790;
	public static final int primary_dark_material_light = 2131230791;
	public static final int primary_material_dark = 2131230792;
	public static final int primary_material_light = 2131230793;
	public static final int primary_text_default_material_dark = 2131230794;
	public static final int primary_text_default_material_light = 2131230795;
	public static final int primary_text_disabled_material_dark = 2131230796;
	public static final int primary_text_disabled_material_light = 2131230797;
	public static final int ripple_material_dark = 2131230798;
	public static final int ripple_material_light = 2131230799;
	public static final int secondary_text_default_material_dark = 2131230800;
	public static final int secondary_text_default_material_light = 2131230801;
	public static final int secondary_text_disabled_material_dark = 2131230802;
	public static final int secondary_text_disabled_material_light = 2131230803;
	/**
	 * Final pair in the table; like the pairs before it, dark at 2131230804 and light one higher
	 * at 2131230805.
	 */
	public static final int switch_thumb_normal_material_dark = 2131230804;
	public static final int switch_thumb_normal_material_light = 2131230805;
}
