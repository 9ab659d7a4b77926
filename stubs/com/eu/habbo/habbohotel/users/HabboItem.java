/** Stand-in for the emulator's item and its base item. */
package com.eu.habbo.habbohotel.users;

public class HabboItem
{
    private final String fullName;

    public HabboItem(String fullName)
    {
        this.fullName = fullName;
    }

    public HabboItem getBaseItem()
    {
        return this;
    }

    public String getFullName()
    {
        return fullName;
    }
}
