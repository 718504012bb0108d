/*
 * Holds named int constants for strings, one public static final field each. Read in declaration
 * order, the sixteen values rise by exactly one from 2131492984 to 2131492999 with no gaps, and
 * each is copied into callers at compile time.
 */
package android.support.v7.a;

public final class Strings {
	public static final int abc_action_bar_home_description = 2131492984;
	public static final int abc_action_bar_home_description_format = 2131492985;
	public static final int abc_action_bar_home_subtitle_description_format = 2131492986;
	public static final int abc_action_bar_up_description = 2131492987;
	public static final int abc_action_menu_overflow_description = 2131492988;
	public static final int abc_action_mode_done = 2131492989;
	public static final int abc_activity_chooser_view_see_all = 2131492990;
	public static final int abc_activitychooserview_choose_application = 2131492991;
	public static final int abc_searchview_description_clear = 2131492992;
	public static final int abc_searchview_description_query = 2131492993;
	public static final int abc_searchview_description_search = 2131492994;
	public static final int abc_searchview_description_submit = 2131492995;
	public static final int abc_searchview_description_voice = 2131492996;
	public static final int abc_shareactionprovider_share_with = 2131492997;
	public static final int abc_shareactionprovider_share_with_application = 2131492998;
	/**
	 * Last entry, ending the run at 2131492999.
	 */
	public static final int abc_toolbar_collapse_description = 2131492999;
}
