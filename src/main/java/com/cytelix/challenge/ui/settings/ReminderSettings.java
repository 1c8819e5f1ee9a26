/*
 * Declares the reminder switch and the reminder time and days, the time and days each held as a
 * string.
 */
package com.cytelix.challenge.ui.settings;

public interface ReminderSettings {

    /**
     * Read-only here; changes go through setReminderStatus.
     */
    boolean isReminderAllowed();

    void setReminderStatus(boolean value);

    String getReminderTime();

    void setReminderTime(String value);

    String getReminderDays();

    void setReminderDays(String value);
}
