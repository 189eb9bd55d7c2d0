/*
 * Builds the onboarding slides as three entries, each with a title, a description and an
 * illustration read from resources. The list is returned in the order the entries are added.
 */
package app.ticket

import android.content.Context
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.WelcomeSlideItem

object WelcomeSlides {
    @JvmStatic
    fun createSlides(context: Context): List<WelcomeSlideItem> {
        return mutableListOf<WelcomeSlideItem>().apply {
            // Both strings get the same literal format argument, while the later slides use plain
            // strings.
            add(WelcomeSlideItem(
                title = context.getString(R.string.legacy_what_s_new_in_app, "NICE"),
                description = context.getString(R.string.legacy_enjoy_your_work_with_the_new_layout_of_app_mobile, "NICE"),
                icon = R.drawable.ic_illustration_onboarding1
            ))
            add(WelcomeSlideItem(
                title = context.getString(R.string.legacy_all_regions_are_now_connected),
                description = context.getString(R.string.legacy_with_the_app_you_can_monitor_your_site_in_real_time_and_increase_efficiency),
                icon = R.drawable.ic_illustration_onboarding2
            ))
            add(WelcomeSlideItem(
                title = context.getString(R.string.legacy_your_data_is_secure),
                description = context.getString(R.string.legacy_don_t_worry_about_your_data_be_alerted_on_any_change_with_the_user_account),
                icon = R.drawable.ic_illustration_onboarding3
            ))
        }
    }
}
