/*
 * One process-wide instance, created when the class loads, holds the last count passed to
 * updateCount.
 */
package base.app.common.ui.reminder;

/**
 * Keeps the reminder count of the profile entry.
 */
public class ReminderManager {

    private static final ReminderManager INSTANCE = new ReminderManager();

    private int count;

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void updateCount(int count) {
        this.count = count;
    }
}
