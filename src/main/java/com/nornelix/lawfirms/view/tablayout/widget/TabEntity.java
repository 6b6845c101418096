/*
 * Holds a tab's fixed title and two icon resource ids and hands them to CommonTabLayout through
 * CustomTabEntity.
 */
package com.nornelix.lawfirms.view.tablayout.widget;

import com.nornelix.lawfirms.view.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private final String title;
    private final int unselectedIcon;
    private final int selectedIcon;

    /**
     * The constructor takes the unselected icon before the selected one, the reverse of the getter
     * order in CustomTabEntity.
     */
    public TabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
